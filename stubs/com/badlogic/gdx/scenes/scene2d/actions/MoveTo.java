/* Stand-in for the 2012 libGDX MoveTo: moves the target to x, y over the duration. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.AnimationAction;

public class MoveTo extends AnimationAction {
    private float x, y, startX, startY;

    public static MoveTo $(float x, float y, float duration) {
        MoveTo action = new MoveTo();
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
        target.x = startX + (x - startX) * alpha;
        target.y = startY + (y - startY) * alpha;
    }

    @Override
    public Action copy() {
        return $(x, y, duration);
    }
}
