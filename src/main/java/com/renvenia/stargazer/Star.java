package com.renvenia.stargazer;

import com.badlogic.gdx.math.Vector3;

/**
 * Position starts at z = 0 and velocity at zero; depth defaults to 0.
 */
public final class Star {

    public Vector3 position;
    public Vector3 velocity;
    public float depth;

    public Star(float x, float y) {
        position = new Vector3(x, y, 0);
        velocity = new Vector3();
    }
}
