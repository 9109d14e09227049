/* Stand-in for the 2012 libGDX scene2d Action: run on its target actor until done, then finished once. */
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
    private OnActionCompleted listener;

    public abstract void setTarget(Actor actor);

    public abstract void act(float delta);

    public abstract boolean isDone();

    public abstract Action copy();

    /** Called once the action is done; tells the completion listener. */
    public void finish() {
        if (listener != null) listener.completed(this);
    }

    public void setCompletionListener(OnActionCompleted listener) {
        this.listener = listener;
    }
}
