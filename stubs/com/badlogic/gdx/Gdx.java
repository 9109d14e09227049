/* Stand-in for the 2012 libGDX Gdx: the backend's services, set by AndroidApplication.initializeForView. */
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;

public class Gdx {
    public static Application app;
    public static Graphics graphics;
    public static Input input;
    public static Files files;
    public static Audio audio;
    public static GL10 gl;
}
