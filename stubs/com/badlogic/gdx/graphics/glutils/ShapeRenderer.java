/* Stand-in for the 2012 libGDX ShapeRenderer: the renderer draws nothing, so its calls are taken and do nothing else. */
package com.badlogic.gdx.graphics.glutils;

import com.badlogic.gdx.math.Matrix4;

public class ShapeRenderer {
    public enum ShapeType {
        Line, Rectangle
    }

    public void setProjectionMatrix(Matrix4 matrix) {
    }

    public void begin(ShapeType type) {
    }

    public void setColor(float r, float g, float b, float a) {
    }

    public void line(float x1, float y1, float x2, float y2) {
    }

    public void rect(float x, float y, float width, float height) {
    }

    public void end() {
    }
}
