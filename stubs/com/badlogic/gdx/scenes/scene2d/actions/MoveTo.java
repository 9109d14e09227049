/* Stand-in for the 2012 libGDX MoveTo: moves the target to x, y over the duration. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class MoveTo extends Move {
    private MoveTo(float x, float y, float duration) {
        super(x, y, duration, false);
    }

    public static MoveTo $(float x, float y, float duration) {
        return new MoveTo(x, y, duration);
    }

    @Override
    public Action copy() {
        return $(x, y, duration);
    }
}
