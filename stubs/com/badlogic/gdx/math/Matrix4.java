/* Stand-in for the 2012 libGDX Matrix4: a 4x4 float matrix, its work handed on to JOML. */
package com.badlogic.gdx.math;

import org.joml.Matrix4f;

public class Matrix4 {
    public final Matrix4f val = new Matrix4f();

    /** Angles in degrees: yaw about Y, then pitch about X, then roll about Z. */
    public Matrix4 setFromEulerAngles(float yaw, float pitch, float roll) {
        val.rotationYXZ((float) Math.toRadians(yaw), (float) Math.toRadians(pitch), (float) Math.toRadians(roll));
        return this;
    }
}
