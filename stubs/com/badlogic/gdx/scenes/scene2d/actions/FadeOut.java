/* Stand-in for the 2012 libGDX FadeOut: takes the target's alpha to 0 over the duration. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class FadeOut extends Fade {
    private FadeOut(float duration) {
        super(0, duration);
    }

    public static FadeOut $(float duration) {
        return new FadeOut(duration);
    }

    @Override
    public Action copy() {
        return $(duration);
    }
}
