/* Stand-in for the 2012 libGDX FadeIn: takes the target's alpha to 1 over the duration. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class FadeIn extends Fade {
    private FadeIn(float duration) {
        super(1, duration);
    }

    public static FadeIn $(float duration) {
        return new FadeIn(duration);
    }

    @Override
    public Action copy() {
        return $(duration);
    }
}
