/*
 * Stand-in for the 2012 libGDX scene2d Actor: public bounds and colour, actions run by act(), and
 * the touch calls that the Stage makes in the actor's own coordinates.
 */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public abstract class Actor {
    public Group parent;
    public float x, y, width, height;
    public final Color color = new Color(1, 1, 1, 1);
    private final List<Action> actions = new ArrayList<Action>();

    /** Runs the actions, and finishes and drops those that are done. */
    public void act(float delta) {
        for (int i = 0; i < actions.size(); i++) {
            Action action = actions.get(i);
            action.act(delta);
            if (action.isDone()) {
                actions.remove(i--);
                action.finish();
            }
        }
    }

    public abstract void draw(SpriteBatch batch, float parentAlpha);

    public void action(Action action) {
        action.setTarget(this);
        actions.add(action);
    }

    /** This actor if x, y (its own coordinates) lie within its bounds, else null. */
    public Actor hit(float x, float y) {
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public boolean touchDown(float x, float y, int pointer) {
        return false;
    }

    public void touchDragged(float x, float y, int pointer) {
    }

    public void touchUp(float x, float y, int pointer) {
    }
}
