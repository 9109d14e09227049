/* Stand-in for the 2012 libGDX Sequence: runs its actions one after another, each given the target as it starts. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Sequence extends Action {
    private Action[] actions;
    private int current;
    private Actor target;

    public static Sequence $(Action... actions) {
        // Each call builds a new Sequence in this stub, where the libGDX action of that time takes
        // one from a pool.
        Sequence sequence = new Sequence();
        sequence.actions = actions;
        return sequence;
    }

    @Override
    public void setTarget(Actor actor) {
        target = actor;
        current = 0;
        if (actions.length > 0) actions[0].setTarget(actor);
    }

    @Override
    public void act(float delta) {
        if (isDone()) return;
        Action action = actions[current];
        action.act(delta);
        if (action.isDone()) {
            action.finish();
            if (++current < actions.length) actions[current].setTarget(target);
        }
    }

    @Override
    public boolean isDone() {
        return current >= actions.length;
    }

    @Override
    public Action copy() {
        Action[] copies = new Action[actions.length];
        for (int i = 0; i < actions.length; i++) copies[i] = actions[i].copy();
        return $(copies);
    }
}
