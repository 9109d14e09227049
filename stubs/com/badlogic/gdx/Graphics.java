/* Stand-in for the 2012 libGDX Graphics: the screen's size and the frame time. */
package com.badlogic.gdx;

public interface Graphics {
    int getWidth();

    int getHeight();

    float getDeltaTime();
}
