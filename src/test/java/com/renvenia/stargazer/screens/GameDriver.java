package com.renvenia.stargazer.screens;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.renvenia.stargazer.AndroidGame;
import com.renvenia.stargazer.StargazerGame;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

/**
 * Starts AndroidGame under Robolectric and plays it as a player does: frames on the main looper,
 * touches at places on the stage (taken through the camera to screen pixels) and keys.
 */
final class GameDriver {
    final ActivityController<AndroidGame> controller;
    final AndroidGame activity;
    final StargazerGame game;

    GameDriver() {
        controller = Robolectric.buildActivity(AndroidGame.class).setup();
        activity = controller.get();
        game = (StargazerGame) field(activity, "listener");
        frames(100);
    }

    void frames(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    BaseScreen screen() {
        return (BaseScreen) game.getScreen();
    }

    View gameView() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return ((ViewGroup) content.getChildAt(0)).getChildAt(0);
    }

    /** Touches down at the first stage point, moves through the others and lifts at the last. */
    void touch(float... stagePoints) {
        for (int i = 0; i < stagePoints.length; i += 2) {
            send(i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, stagePoints[i], stagePoints[i + 1]);
            frames(20);
        }
        send(MotionEvent.ACTION_UP, stagePoints[stagePoints.length - 2], stagePoints[stagePoints.length - 1]);
        frames(100);
    }

    void send(int action, float stageX, float stageY) {
        float width = game.viewport.getViewportHeight(), height = game.viewport.getViewportWidth();
        float left = game.viewport.getCenterY() - width / 2, bottom = game.viewport.getCenterX() - height / 2;
        float x = (stageX - left) / width * Gdx.graphics.getWidth();
        float y = (1 - (stageY - bottom) / height) * Gdx.graphics.getHeight();
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        gameView().dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags the level's constellation to its solution and holds it there past a second. */
    void solve() {
        LevelScreen level = (LevelScreen) screen();
        float dx = -level.constellation.rotationX / 180 * level.constellation.width, dy = level.constellation.rotationY / 180 * level.constellation.height;
        touch(400, 600, 400 + dx / 2, 600 + dy / 2, 400 + dx, 600 + dy);
        frames(1200);
    }

    /** Opens the given level with PLAY from the main menu. */
    LevelScreen playLevel(int level) {
        game.progress.setCurrentLevel(level);
        touch(659, 526);
        return (LevelScreen) screen();
    }

    <T> T actor(Class<T> type, int n) {
        for (Object actor : screen().stage.getActors()) {
            if (type.isInstance(actor) && n-- == 0) return type.cast(actor);
        }
        return null;
    }

    void key(int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        frames(100);
    }

    /** The text that a Label or a TextButton shows. */
    static String text(Object actor) {
        return field(actor instanceof TextButton ? ((TextButton) actor).getLabel() : actor, "text").toString();
    }

    static Object field(Object object, String name) {
        for (Class<?> type = object.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(object);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }
}
