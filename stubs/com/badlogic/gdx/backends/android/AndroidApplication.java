/*
 * Stand-in for the 2012 libGDX Android backend's AndroidApplication: the Activity that runs the game.
 * Frames run on the main looper about every 16 ms (the first calls create() and resize()); the
 * game's View hands its touches, and the Activity the caught BACK and MENU keys, to the input
 * processor; pause, resume and dispose follow the Activity. Nothing is rendered.
 */
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.GL10;

import java.io.IOException;
import java.io.InputStream;

public class AndroidApplication extends Activity implements Application, Graphics, Input, Files, Audio {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ApplicationListener listener;
    private InputProcessor processor;
    private View view;
    private boolean created, catchBack, catchMenu;
    private long lastFrame;
    private float deltaTime;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            long now = SystemClock.uptimeMillis();
            deltaTime = lastFrame == 0 ? 0 : (now - lastFrame) / 1000f;
            lastFrame = now;
            if (!created) {
                listener.create();
                listener.resize(getWidth(), getHeight());
                created = true;
            }
            listener.render();
            handler.postDelayed(this, 16);
        }
    };

    /**
     * useGL20 is ignored and Gdx.gl is always a GL10, while libGDX sets up GL20 when it is asked
     * for and the device has it.
     */
    public View initializeForView(ApplicationListener listener, boolean useGL20) {
        this.listener = listener;
        Gdx.app = this;
        Gdx.graphics = this;
        Gdx.input = this;
        Gdx.files = this;
        Gdx.audio = this;
        Gdx.gl = new GL10();
        view = new View(this) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                int x = (int) event.getX(), y = (int) event.getY();
                if (processor == null) return true;
                // Touches go straight to the processor on the main thread as pointer 0, button 0,
                // while the libGDX backend queues them for the next frame and tracks each pointer.
                switch (event.getActionMasked()) {
                    case MotionEvent.ACTION_DOWN:
                        processor.touchDown(x, y, 0, 0);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        processor.touchDragged(x, y, 0);
                        break;
                    case MotionEvent.ACTION_UP:
                        processor.touchUp(x, y, 0, 0);
                        break;
                }
                return true;
            }
        };
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (created) listener.resume();
        lastFrame = 0;
        handler.post(frame);
    }

    @Override
    protected void onPause() {
        handler.removeCallbacks(frame);
        if (created) listener.pause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(frame);
        if (created) listener.dispose();
        super.onDestroy();
    }

    private boolean caught(int keyCode) {
        return processor != null && (keyCode == KeyEvent.KEYCODE_BACK && catchBack || keyCode == KeyEvent.KEYCODE_MENU && catchMenu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a caught BACK or MENU key reaches the processor here, while libGDX passes every key
        // to it and uses catching only to keep those two keys from the system.
        if (!caught(keyCode)) return super.onKeyDown(keyCode, event);
        processor.keyDown(keyCode);
        return true;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (!caught(keyCode)) return super.onKeyUp(keyCode, event);
        processor.keyUp(keyCode);
        return true;
    }

    @Override
    public void log(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void error(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void error(String tag, String message, Exception exception) {
        Log.e(tag, message, exception);
    }

    @Override
    public void exit() {
        finish();
    }

    @Override
    public Preferences getPreferences(String name) {
        return new AndroidPreferences(getSharedPreferences(name, MODE_PRIVATE));
    }

    @Override
    public int getWidth() {
        return view.getWidth() > 0 ? view.getWidth() : getResources().getDisplayMetrics().widthPixels;
    }

    @Override
    public int getHeight() {
        return view.getHeight() > 0 ? view.getHeight() : getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public float getDeltaTime() {
        return deltaTime;
    }

    @Override
    public void setCatchBackKey(boolean catchBack) {
        this.catchBack = catchBack;
    }

    @Override
    public void setCatchMenuKey(boolean catchMenu) {
        this.catchMenu = catchMenu;
    }

    @Override
    public void setInputProcessor(InputProcessor processor) {
        this.processor = processor;
    }

    @Override
    public void vibrate(int milliseconds) {
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(milliseconds);
    }

    @Override
    public FileHandle internal(final String path) {
        return new FileHandle(path) {
            @Override
            public InputStream read() {
                try {
                    return getAssets().open(path);
                } catch (IOException e) {
                    throw new RuntimeException("Couldn't open asset " + path, e);
                }
            }
        };
    }

    @Override
    public Music newMusic(FileHandle file) {
        return new Music(file);
    }
}
