/* Part of the 2012 libGDX stand-in: what MoveTo and MoveBy share, moving the target over the duration. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.AnimationAction;

abstract class Move extends AnimationAction {
    final float x, y;
    private final boolean relative;
    private float startX, startY;

    Move(float x, float y, float duration, boolean relative) {
        this.x = x;
        this.y = y;
        this.relative = relative;
        this.duration = duration;
        invDuration = 1 / duration;
    }

    @Override
    public void setTarget(Actor actor) {
        // Taken and done are left as they are, where libGDX's setTarget resets both.
        target = actor;
        startX = actor.x;
        startY = actor.y;
    }

    @Override
    public void act(float delta) {
        float alpha = createInterpolatedAlpha(delta);
        target.x = startX + (relative ? x : x - startX) * alpha;
        target.y = startY + (relative ? y : y - startY) * alpha;
    }
}
