/* Stand-in for the 2012 libGDX FPSLogger: called once a frame, it logs the frame rate once a second. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;

public class FPSLogger {
    private float time;
    private int frames;

    public void log() {
        time += Gdx.graphics.getDeltaTime();
        frames++;
        if (time >= 1) {
            Gdx.app.log("FPSLogger", "fps: " + Math.round(frames / time));
            time = 0;
            frames = 0;
        }
    }
}
