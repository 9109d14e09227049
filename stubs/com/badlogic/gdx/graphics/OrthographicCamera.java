/* Stand-in for the 2012 libGDX OrthographicCamera: a viewport of the given size centred on its position. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;

public class OrthographicCamera {
    public final Vector3 position = new Vector3();
    private final float viewportWidth, viewportHeight;

    public OrthographicCamera(float viewportWidth, float viewportHeight) {
        this.viewportWidth = viewportWidth;
        this.viewportHeight = viewportHeight;
    }

    public void update() {
    }

    /** Screen pixels (y down) to world coordinates. */
    public void unproject(Vector3 vector) {
        vector.set(position.x + (vector.x / Gdx.graphics.getWidth() - 0.5f) * viewportWidth,
            position.y + (0.5f - vector.y / Gdx.graphics.getHeight()) * viewportHeight, position.z);
    }
}
