/* Stand-in for the 2012 libGDX PerspectiveCamera: looks down -Z from its position; the matrix work is JOML's. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public class PerspectiveCamera {
    public final Vector3 position = new Vector3();
    public final Matrix4 invProjectionView = new Matrix4();
    public float near = 1, far = 100;
    private final float fieldOfView, viewportWidth, viewportHeight;
    private final Matrix4 combined = new Matrix4();

    public PerspectiveCamera(float fieldOfView, float viewportWidth, float viewportHeight) {
        this.fieldOfView = fieldOfView;
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    public void update() {
        combined.val.setPerspective((float) Math.toRadians(fieldOfView), viewportWidth / viewportHeight, near, far)
            .translate(-position.x, -position.y, -position.z);
        combined.val.invert(invProjectionView.val);
    }

    /** World coordinates to window coordinates in the given viewport, with depth from 0 (near) to 1 (far). */
    public void project(Vector3 vector, float viewportX, float viewportY, float viewportWidth, float viewportHeight) {
        vector.prj(combined);
        vector.set(viewportWidth * (vector.x + 1) / 2 + viewportX, viewportHeight * (vector.y + 1) / 2 + viewportY,
            (vector.z + 1) / 2);
    }
}
