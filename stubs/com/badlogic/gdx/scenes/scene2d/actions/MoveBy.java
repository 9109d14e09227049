/* Stand-in for the 2012 libGDX MoveBy: moves the target by x, y over the duration. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.AnimationAction;

public class MoveBy extends AnimationAction {
    private float x, y, startX, startY;

    public static MoveBy $(float x, float y, float duration) {
        MoveBy action = new MoveBy();
        action.x = x;
        action.y = y;
        action.duration = duration;
        action.invDuration = 1 / duration;
        return action;
    }

    @Override
    public void setTarget(Actor actor) {
        target = actor;
        startX = actor.x;
        startY = actor.y;
    }

    @Override
    public void act(float delta) {
        float alpha = createInterpolatedAlpha(delta);
        target.x = startX + x * alpha;
        target.y = startY + y * alpha;
    }

    @Override
    public Action copy() {
        return $(x, y, duration);
    }
}
