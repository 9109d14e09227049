package com.renvenia.stargazer;

import com.badlogic.gdx.math.Vector3;

/**
 * Position starts at z = 0 and displayPosition at zero; depth defaults to 0.
 */
public final class Star {

    public Vector3 position;
    public Vector3 displayPosition;
    public float depth;

    public Star(float x, float y) {
        position = new Vector3(x, y, 0);
        displayPosition = new Vector3();
    }
}
