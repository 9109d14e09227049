/*
 * Pool of RotateToAction instances with an initial capacity of 1 and at most 100 kept, creating
 * new ones through newObject.
 */
package com.renvenia.stargazer;

import com.badlogic.gdx.scenes.scene2d.actions.ActionResetingPool;

final class RotateToActionPool extends ActionResetingPool {
    RotateToActionPool() {
        super(1, 100);
    }

    @Override
    protected final Object newObject() {
        return new RotateToAction();
    }
}
