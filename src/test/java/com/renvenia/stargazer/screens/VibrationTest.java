/*
 * Checks that a click on the settings screen buzzes the vibrator for 50 ms, and that once the
 * vibrate toggle is off, a click leaves the vibrator still.
 */
package com.renvenia.stargazer.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Vibrator;
import android.view.MotionEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowVibrator;

@RunWith(RobolectricTestRunner.class)
public class VibrationTest {
    @Test
    public void eachClickBuzzes50MillisecondsWhileVibrationIsOn() {
        GameDriver play = new GameDriver();
        ShadowVibrator vibrator = shadowOf((Vibrator) play.activity.getSystemService(Context.VIBRATOR_SERVICE));
        play.touch(302, 296);
        play.send(MotionEvent.ACTION_DOWN, 320, 562);
        play.send(MotionEvent.ACTION_UP, 320, 562);
        assertTrue(vibrator.isVibrating());
        assertEquals(50, vibrator.getMilliseconds());

        play.touch(380, 462);
        // Runs 100 frames between turning vibration off and the next click, so the final check is
        // not made while the earlier buzz is still going.
        play.frames(100);
        play.send(MotionEvent.ACTION_DOWN, 320, 562);
        play.send(MotionEvent.ACTION_UP, 320, 562);
        assertFalse(vibrator.isVibrating());
    }
}
