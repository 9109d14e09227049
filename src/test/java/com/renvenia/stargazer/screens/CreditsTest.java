/*
 * Drives the real game to the credits screen. It checks that the screen shows the build details,
 * and that the on-screen button, the back key and the menu key each return to the main menu.
 */
package com.renvenia.stargazer.screens;

import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.renvenia.stargazer.BuildInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CreditsTest {
    @Test
    public void creditsShowTheBuildAndEveryWayOutLeadsToTheMainMenu() {
        GameDriver play = new GameDriver();
        play.touch(183, 100);
        // The fourth Label on the stage is expected to contain both the version and the build date
        // from BuildInfo.
        String build = GameDriver.text(play.actor(Label.class, 3));
        assertTrue(build.contains(BuildInfo.version) && build.contains(BuildInfo.buildDate));
        play.touch(145, 62);
        assertTrue(play.screen() instanceof MainMenuScreen);
        // Credits are reopened from the main menu before each key, so every key is tried from a
        // fresh credits screen.
        for (int key : new int[] {KeyEvent.KEYCODE_BACK, KeyEvent.KEYCODE_MENU}) {
            play.touch(183, 100);
            play.key(key);
            assertTrue(play.screen() instanceof MainMenuScreen);
        }
    }
}
