/* Stand-in for the 2012 libGDX Vector3; matrix products are handed on to JOML. */
package com.badlogic.gdx.math;

import org.joml.Vector3f;

public class Vector3 {
    public float x, y, z;

    public Vector3() {
    }

    public Vector3(float x, float y, float z) {
        set(x, y, z);
    }

    public Vector3 set(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
        return this;
    }

    public Vector3 set(Vector3 vector) {
        return set(vector.x, vector.y, vector.z);
    }

    public Vector3 add(float x, float y, float z) {
        return set(this.x + x, this.y + y, this.z + z);
    }

    public Vector3 scale(float scaleX, float scaleY, float scaleZ) {
        return set(x * scaleX, y * scaleY, z * scaleZ);
    }

    /** Multiplies by the matrix and divides by w, as a projection does. */
    public Vector3 prj(Matrix4 matrix) {
        Vector3f v = matrix.val.transformProject(new Vector3f(x, y, z));
        return set(v.x, v.y, v.z);
    }

    /** Multiplies by the matrix's rotation part, leaving its translation out. */
    public Vector3 rot(Matrix4 matrix) {
        Vector3f v = matrix.val.transformDirection(new Vector3f(x, y, z));
        return set(v.x, v.y, v.z);
    }
}
