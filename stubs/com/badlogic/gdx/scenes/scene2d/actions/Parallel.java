/* Stand-in for the 2012 libGDX Parallel: runs its actions together until all are done. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Parallel extends Action {
    private Action[] actions;
    private final List<Action> running = new ArrayList<Action>();

    public static Parallel $(Action... actions) {
        // Each call builds a new Parallel in this stub, where the libGDX action of that time takes
        // one from a pool.
        Parallel parallel = new Parallel();
        parallel.actions = actions;
        return parallel;
    }

    @Override
    public void setTarget(Actor actor) {
        running.clear();
        running.addAll(Arrays.asList(actions));
        for (Action action : actions) action.setTarget(actor);
    }

    @Override
    public void act(float delta) {
        for (Action action : new ArrayList<Action>(running)) {
            action.act(delta);
            if (action.isDone()) {
                running.remove(action);
                action.finish();
            }
        }
    }

    @Override
    public boolean isDone() {
        return running.isEmpty();
    }

    @Override
    public Action copy() {
        Action[] copies = new Action[actions.length];
        for (int i = 0; i < actions.length; i++) copies[i] = actions[i].copy();
        return $(copies);
    }
}
