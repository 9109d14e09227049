/*
 * Checks that progress and settings reach the saved preferences. A solved level's score, unlock
 * and current level, together with a changed difficulty and music setting, must survive a restart.
 * A save holding 24 levels must load as 72, with the extra levels locked, and be written back in
 * full.
 */
package com.renvenia.stargazer.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ProgressTest {
    @Test
    public void scoresUnlocksCurrentLevelAndSettingsSurviveARestart() {
        GameDriver play = new GameDriver();
        play.playLevel(1);
        play.solve();
        play.key(android.view.KeyEvent.KEYCODE_BACK);
        play.touch(302, 296);
        // One difficulty touch from the default MEDIUM gives HARD, which is stored as 3, the value
        // the difficulty assert below expects.
        play.touch(530, 942);
        play.touch(320, 562);
        play.controller.pause().stop().destroy();

        GameDriver again = new GameDriver();
        assertTrue(again.game.progress.getScore(1) > 0);
        assertFalse(again.game.progress.isLocked(2));
        assertTrue(again.game.progress.isLocked(3));
        assertEquals(2, again.game.progress.getCurrentLevel());
        assertEquals(3, again.game.prefs.getInteger("difficulty", 0));
        assertFalse(again.game.prefs.getBoolean("music", true));
    }

    @Test
    public void aSaveOf24LevelsLoadsInto72() {
        StringBuilder rows = new StringBuilder("[[1,12,0,0]");
        for (int i = 1; i < 24; i++) rows.append(",[1,0,0,0]");
        SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("preferences", 0);
        saved.edit().putString("progress", rows.append("]").toString()).commit();

        GameDriver play = new GameDriver();
        assertEquals(72, play.game.progress.getLevelCount());
        assertEquals(12, play.game.progress.getScore(1));
        assertFalse(play.game.progress.isLocked(24));
        assertTrue(play.game.progress.isLocked(25) && play.game.progress.isLocked(72));
        // Splitting on "],[" counts the rows, so the stored string itself must have been rewritten
        // with 72 rows.
        assertEquals(72, saved.getString("progress", "").split("\\],\\[").length);
    }
}
