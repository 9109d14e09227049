/*
 * Animates a ConstellationActor's rotation from its current angles to target angles over a
 * duration, reusing instances from a shared pool. obtain sets the end angles and timing. setTarget
 * must follow, because it reads the start angles from the actor and resets progress. act then
 * interpolates on each frame, and finish returns the action to the pool.
 */
package com.renvenia.stargazer;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.AnimationAction;
import com.badlogic.gdx.scenes.scene2d.actions.ActionResetingPool;

public final class RotateToAction extends AnimationAction {
    private static final ActionResetingPool pool = new RotateToActionPool();
    
    private float startX;
    private float startY;
    
    private float endX;
    private float endY;
    
    private float deltaX;
    private float deltaY;

    private ConstellationActor constellation;
    
    public static RotateToAction obtain(float x, float y, float duration) {
        RotateToAction action = (RotateToAction) pool.obtain();
        action.endX = x;
        action.endY = y;
        action.duration = duration;
        // For example, a duration of 2 gives 0.5; a duration of 0 gives float infinity rather than
        // an exception.
        action.invDuration = 1f / duration;
        return action;
    }

    @Override
    public final void act(float delta) {
        float percent = createInterpolatedAlpha(delta);
        // Once done is set, the end angles are applied as they are instead of through the
        // interpolated percent.
        if (done == true) {
            constellation.setRotation(endX, endY);
        } else {
            // For example, start 0, end 130 and percent 0.5 give 65.
            constellation.setRotation(startX + deltaX * percent, startY + deltaY * percent);
        }
    }

    @Override
    public final Action copy() {
        // The copy gets the end angles, duration and a copy of the interpolator but no target, so
        // setTarget must still be called on it.
        RotateToAction action = obtain(endX, endY, duration);
        if (interpolator != null) action.setInterpolator(interpolator.copy());
        return action;
    }

    @Override
    public final void finish() {
        super.finish();
        pool.free(this);
    }

    @Override
    public final void setTarget(Actor target) {
        this.target = target;
        // Casts without a check, so any other actor type throws ClassCastException.
        this.constellation = (ConstellationActor) target;

        startX = constellation.rotationX;
        startY = constellation.rotationY;
        // Deltas are measured from the actor's rotation at this moment, so an action reused from
        // the pool starts from wherever the actor is now.
        deltaX = endX - constellation.rotationX;
        deltaY = endY - constellation.rotationY;

        taken = 0;
        done = false;
    }
}
