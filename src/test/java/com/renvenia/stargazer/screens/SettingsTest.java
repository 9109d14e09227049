/*
 * Drives the settings screen, opened by a touch on the main menu. Difficulty must step MEDIUM,
 * HARD, EASY and round again, each with a matching hint and saved number. Music and vibrate must
 * toggle and be saved. Reset must lock level 5 again and clear its score and the current level.
 * Both the menu button and BACK must return to the main menu.
 */
package com.renvenia.stargazer.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.view.KeyEvent;

import com.renvenia.stargazer.ConstellationActor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own game and reads the
     * same preferences file that game writes.
     */
    private final GameDriver play = new GameDriver();
    private final SharedPreferences saved = play.activity.getSharedPreferences("preferences", 0);

    /**
     * Expects the main menu to be showing; the cast fails if the touch leads anywhere other than
     * settings.
     */
    private SettingsScreen open() {
        play.touch(302, 296);
        return (SettingsScreen) play.screen();
    }

    @Test
    public void difficultyGoesRoundFromMediumAndIsRemembered() {
        SettingsScreen settings = open();
        Object button = GameDriver.field(settings, "difficultyButton"), hint = GameDriver.field(settings, "hintLabel");
        assertEquals("MEDIUM", GameDriver.text(button));
        String[] names = {"HARD", "EASY", "MEDIUM"};
        for (int i = 0; i < 3; i++) {
            play.touch(530, 942);
            assertEquals(names[i], GameDriver.text(button));
            assertTrue(GameDriver.text(hint).startsWith("In " + names[i]));
            // Worked out: i = 0 gives (0 + 2) % 3 + 1 = 3 for HARD, i = 1 gives 1 for EASY, and i
            // = 2 gives 2 for MEDIUM.
            assertEquals((i + 2) % 3 + 1, saved.getInt("difficulty", 0));
        }
        play.touch(530, 942);
        ConstellationActor shape = (ConstellationActor) GameDriver.field(settings, "shape");
        float angle = shape.rotationX;
        play.frames(100);
        // The fourth touch has set HARD again, and the shape's rotation must change over 100
        // frames.
        assertTrue(shape.rotationX != angle);
        play.key(KeyEvent.KEYCODE_BACK);
        assertEquals("HARD", GameDriver.text(GameDriver.field(open(), "difficultyButton")));
    }

    @Test
    public void musicAndVibrateTurnOffAndOn() {
        SettingsScreen settings = open();
        play.touch(320, 562);
        assertEquals("OFF", GameDriver.text(GameDriver.field(settings, "musicButton")));
        assertFalse(saved.getBoolean("music", true));
        play.touch(380, 462);
        assertEquals("OFF", GameDriver.text(GameDriver.field(settings, "vibrateButton")));
        assertFalse(saved.getBoolean("vibrate", true));
        play.touch(320, 562);
        play.touch(380, 462);
        assertTrue(saved.getBoolean("music", false) && saved.getBoolean("vibrate", false));
    }

    @Test
    public void resetLeavesOnlyLevelOneOpen() {
        play.game.progress.unlock(5);
        play.game.progress.setScore(4, 20);
        play.game.progress.setCurrentLevel(5);
        // Saved first, so reset has stored progress to undo and not only values in memory.
        play.game.progress.save();
        open();
        play.touch(480, 362);
        assertTrue(play.game.progress.isLocked(5));
        assertFalse(play.game.progress.isLocked(1));
        assertEquals(0, play.game.progress.getScore(4));
        assertEquals(1, play.game.progress.getCurrentLevel());
    }

    @Test
    public void menuAndBackGoToTheMainMenu() {
        open();
        play.touch(655, 62);
        assertTrue(play.screen() instanceof MainMenuScreen);
        open();
        play.key(KeyEvent.KEYCODE_BACK);
        assertTrue(play.screen() instanceof MainMenuScreen);
    }
}
