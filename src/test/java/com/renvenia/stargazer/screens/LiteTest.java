/*
 * Runs the game built with the lite resources and checks where it differs: 24 levels, its own
 * preference file, an ad banner on level screens only, an upgrade screen before some levels, and
 * the choices offered after the last level. finishLevel plays a level, solves it and taps next,
 * leaving the test on whatever screen follows.
 */
package com.renvenia.stargazer.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;

import com.google.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Runs against the lite resources apk (package com.renvenia.stargazer.lite). */
@RunWith(RobolectricTestRunner.class)
public class LiteTest {
    private final GameDriver play = new GameDriver();

    private String nextButtonText() {
        return GameDriver.text(GameDriver.field(play.screen(), "nextButton"));
    }

    private void finishLevel(int level) {
        play.playLevel(level);
        play.solve();
        play.touch(655, 62);
    }

    @Test
    public void startsWith24LevelsAndItsOwnPreferences() {
        // The lite package keeps progress in preferences.lite and leaves the plain preferences
        // file without it. Level select shows no next arrow, since 24 levels fit on one page.
        assertEquals("com.renvenia.stargazer.lite", play.activity.getPackageName());
        assertTrue(play.screen() instanceof MainMenuScreen);
        assertEquals(24, play.game.progress.getLevelCount());
        assertTrue(play.activity.getSharedPreferences("preferences.lite", 0).contains("progress"));
        assertFalse(play.activity.getSharedPreferences("preferences", 0).contains("progress"));
        play.touch(463, 438);
        assertFalse(play.screen().stage.getActors().contains(GameDriver.field(play.screen(), "nextButton")));
    }

    @Test
    public void theBannerShowsOnLevelScreensOnly() {
        // The layout holding the game view has one child until a level opens. An ad view is then
        // added as its second child and removed again when the level is left.
        ViewGroup layout = (ViewGroup) ((ViewGroup) play.activity.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(1, layout.getChildCount());
        play.playLevel(1);
        assertTrue(layout.getChildAt(1) instanceof AdView);
        play.key(KeyEvent.KEYCODE_BACK);
        assertEquals(1, layout.getChildCount());
    }

    @Test
    public void upgradeComesBeforeOddLevelsAbove12AndLeadsOnToThem() {
        // After level 12 the upgrade screen appears with a NEXT LEVEL button. Its other button
        // starts an activity whose data string is checked, and NEXT LEVEL goes on to level 13.
        // Finishing 13 then leads straight to 14, with no upgrade screen.
        finishLevel(12);
        assertTrue(play.screen() instanceof UpgradeScreen);
        assertEquals("NEXT LEVEL", nextButtonText());
        play.touch(500, 192);
        assertEquals("market://details?id=com.example.stargazer",
            shadowOf(play.activity).getNextStartedActivity().getDataString());
        play.touch(500, 62);
        assertEquals(13, GameDriver.field(play.screen(), "level"));
        play.solve();
        play.touch(655, 62);
        assertEquals(14, GameDriver.field(play.screen(), "level"));

        // Finishing 14 again brings up the screen where back opens level 15, while the menu key
        // leads to the main menu.
        finishLevel(14);
        play.key(KeyEvent.KEYCODE_BACK);
        assertEquals(15, GameDriver.field(play.screen(), "level"));
        play.key(KeyEvent.KEYCODE_BACK);
        finishLevel(14);
        play.key(KeyEvent.KEYCODE_MENU);
        assertTrue(play.screen() instanceof MainMenuScreen);
    }

    @Test
    public void afterTheLastLevelTryHardModeThenPlayAgainAndBackStartsAtLevel1() {
        // The first finish of level 24 offers TRY HARD MODE, which opens level 1 at difficulty 3.
        // A second finish offers PLAY AGAIN, which does the same, and on a third finish the back
        // key also opens level 1.
        finishLevel(24);
        assertEquals("TRY HARD MODE", nextButtonText());
        play.touch(500, 62);
        assertEquals(1, GameDriver.field(play.screen(), "level"));
        assertEquals(3, GameDriver.field(play.screen(), "difficulty"));
        play.key(KeyEvent.KEYCODE_BACK);
        finishLevel(24);
        assertEquals("PLAY AGAIN", nextButtonText());
        play.touch(500, 62);
        assertEquals(1, GameDriver.field(play.screen(), "level"));
        assertEquals(3, GameDriver.field(play.screen(), "difficulty"));
        play.key(KeyEvent.KEYCODE_BACK);
        finishLevel(24);
        play.key(KeyEvent.KEYCODE_BACK);
        assertEquals(1, GameDriver.field(play.screen(), "level"));
    }
}
