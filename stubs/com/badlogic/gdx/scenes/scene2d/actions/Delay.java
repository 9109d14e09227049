/* Stand-in for the 2012 libGDX Delay: waits the duration, then runs its action on the target. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Delay extends Action {
    private Action action;
    private float duration, taken;
    private Actor target;

    public static Delay $(Action action, float duration) {
        Delay delay = new Delay();
        delay.action = action;
        delay.duration = duration;
        return delay;
    }

    @Override
    public void setTarget(Actor actor) {
        target = actor;
        taken = 0;
    }

    @Override
    public void act(float delta) {
        if (taken < duration) {
            taken += delta;
            if (taken < duration) return;
            // The action starts from the target as it is once the wait is over.
            action.setTarget(target);
            delta = taken - duration;
        }
        action.act(delta);
    }

    @Override
    public boolean isDone() {
        return taken >= duration && action.isDone();
    }

    @Override
    public void finish() {
        action.finish();
        super.finish();
    }

    @Override
    public Action copy() {
        return $(action.copy(), duration);
    }
}
