/* Stand-in for the 2012 libGDX ActionResetingPool: keeps up to max freed actions, their completion listeners cleared. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

import java.util.ArrayList;
import java.util.List;

public abstract class ActionResetingPool {
    private final List<Object> freeObjects;
    private final int max;

    public ActionResetingPool(int initialCapacity, int max) {
        freeObjects = new ArrayList<Object>(initialCapacity);
        this.max = max;
    }

    protected abstract Object newObject();

    public Object obtain() {
        // Nothing is reset here, unlike libGDX's pool, which resets each action it hands out.
        return freeObjects.isEmpty() ? newObject() : freeObjects.remove(freeObjects.size() - 1);
    }

    public void free(Object object) {
        ((Action) object).setCompletionListener(null);
        if (freeObjects.size() < max) freeObjects.add(object);
    }
}
