/* Stand-in for the 2012 libGDX MoveBy: moves the target by x, y over the duration. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class MoveBy extends Move {
    private MoveBy(float x, float y, float duration) {
        super(x, y, duration, true);
    }

    public static MoveBy $(float x, float y, float duration) {
        return new MoveBy(x, y, duration);
    }

    @Override
    public Action copy() {
        return $(x, y, duration);
    }
}
