/* Stand-in for the 2012 libGDX AnimationAction: an action that runs over a duration. */
package com.badlogic.gdx.scenes.scene2d;

public abstract class AnimationAction extends Action {
    protected float duration;
    protected float invDuration;
    protected float taken;
    protected boolean done;
    protected Actor target;
    protected Interpolator interpolator;

    @Override
    public boolean isDone() {
        return done;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    /** Adds delta to the time taken and returns the progress 0..1, through the interpolator if set. */
    protected float createInterpolatedAlpha(float delta) {
        taken += delta;
        if (taken >= duration) {
            taken = duration;
            done = true;
        }
        float alpha = taken * invDuration;
        return interpolator == null ? alpha : interpolator.getInterpolation(alpha);
    }
}
