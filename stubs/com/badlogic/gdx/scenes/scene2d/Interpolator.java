/* Stand-in for the 2012 libGDX Interpolator: maps an action's progress 0..1 to another curve. */
package com.badlogic.gdx.scenes.scene2d;

public interface Interpolator {
    float getInterpolation(float input);

    Interpolator copy();
}
