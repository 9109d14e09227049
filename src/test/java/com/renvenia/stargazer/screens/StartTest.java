/*
 * Starts the game and checks the start-up state: a toast with a fixed text, the fullscreen window
 * flag, a RelativeLayout as the content's first child, and a built main menu with actors. Progress
 * must already be saved at this point. BACK on the main menu must then finish the activity.
 */
package com.renvenia.stargazer.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startReachesTheBuiltMainMenuAndBackLeaves() {
        GameDriver play = new GameDriver();

        assertEquals("apkmania.com", ShadowToast.getTextOfLatestToast());
        assertTrue((play.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        ViewGroup content = play.activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof RelativeLayout);
        assertTrue(play.screen() instanceof MainMenuScreen);
        assertFalse(play.screen().stage.getActors().isEmpty());
        // Progress is in the preferences file before any level is played.
        assertTrue(play.activity.getSharedPreferences("preferences", 0).contains("progress"));

        play.key(KeyEvent.KEYCODE_BACK);
        assertTrue(play.activity.isFinishing());
    }
}
