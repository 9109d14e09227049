/* Stand-in for the 2012 libGDX ApplicationListener: the calls a backend makes on the game. */
package com.badlogic.gdx;

public interface ApplicationListener {
    void create();

    void resize(int width, int height);

    void render();

    void pause();

    void resume();

    void dispose();
}
