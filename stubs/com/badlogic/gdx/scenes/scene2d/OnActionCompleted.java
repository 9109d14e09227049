/* Stand-in for the 2012 libGDX OnActionCompleted: told once when an action is done. */
package com.badlogic.gdx.scenes.scene2d;

public interface OnActionCompleted {
    void completed(Action action);
}
