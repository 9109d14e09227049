/* Stand-in for the 2012 libGDX Music: opens its file and keeps play, pause, looping and volume as state; no sound is made. */
package com.badlogic.gdx.audio;

import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;

public class Music {
    private boolean playing;
    private boolean looping;
    private float volume = 1;

    public Music(FileHandle file) {
        try (InputStream in = file.read()) {
            in.read();
        } catch (IOException e) {
            throw new RuntimeException("Couldn't open music " + file.path(), e);
        }
    }

    public void play() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float volume) {
        this.volume = volume;
    }

    public void dispose() {
        playing = false;
    }
}
