/* Stand-in for the 2012 libGDX GL10: the renderer draws nothing, so its calls are taken and do nothing else. */
package com.badlogic.gdx.graphics;

public class GL10 {
    public static final int GL_COLOR_BUFFER_BIT = 0x4000;
    public static final int GL_LINE_SMOOTH_HINT = 0x0C52;
    public static final int GL_NICEST = 0x1102;
    public static final int GL_LINE_SMOOTH = 0x0B20;
    public static final int GL_BLEND = 0x0BE2;

    public void glClear(int mask) {
    }

    public void glHint(int target, int mode) {
    }

    public void glEnable(int cap) {
    }
}
