/* Stand-in for the 2012 libGDX scene2d Group: acts its children and draws them with its own alpha. */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
    final List<Actor> children = new ArrayList<Actor>();

    public void addActor(Actor actor) {
        actor.parent = this;
        children.add(actor);
    }

    public void removeActor(Actor actor) {
        if (children.remove(actor)) actor.parent = null;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : new ArrayList<Actor>(children)) child.act(delta);
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        // Children are drawn at their own x, y, where libGDX's Group offsets them by the group's
        // position.
        for (Actor child : new ArrayList<Actor>(children)) child.draw(batch, parentAlpha * color.a);
    }
}
