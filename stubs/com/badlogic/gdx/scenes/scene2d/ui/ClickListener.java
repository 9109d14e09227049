/* Stand-in for the 2012 libGDX ClickListener: told of a touch that ends inside the actor. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.scenes.scene2d.Actor;

public interface ClickListener {
    void click(Actor actor, float x, float y);
}
