/*
 * Checks the main menu: the screen each button opens, wrap-around of the current level, the music
 * toggle and its saved value, the menu key finishing the activity, and the animated monsters and
 * twinkling stars.
 */
package com.renvenia.stargazer.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.renvenia.stargazer.MonsterActor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest {
    private final GameDriver play = new GameDriver();

    @Test
    public void buttonsOpenTheirScreens() {
        // Back returns to the main menu between taps, so each touch point is read on the same
        // screen.
        play.touch(463, 438);
        assertTrue(play.screen() instanceof LevelSelectScreen);
        play.key(KeyEvent.KEYCODE_BACK);
        play.touch(302, 296);
        assertTrue(play.screen() instanceof SettingsScreen);
        play.key(KeyEvent.KEYCODE_BACK);
        play.touch(183, 100);
        assertTrue(play.screen() instanceof CreditsScreen);
        play.key(KeyEvent.KEYCODE_BACK);
        play.touch(659, 526);
        assertTrue(play.screen() instanceof LevelScreen);
        assertEquals(1, GameDriver.field(play.screen(), "level"));
    }

    @Test
    public void playPastTheLastLevelOpensLevelOne() {
        // A current level of 73, one past the last, opens level 1.
        assertEquals(1, GameDriver.field(play.playLevel(73), "level"));
    }

    @Test
    public void soundTurnsTheMusicOffAndOnAndRemembersIt() {
        // Each tap flips the saved music flag. The two reads use opposite defaults, so each
        // assertion passes only if a value was actually stored.
        play.touch(698, 60);
        assertFalse(play.activity.getSharedPreferences("preferences", 0).getBoolean("music", true));
        play.touch(698, 60);
        assertTrue(play.activity.getSharedPreferences("preferences", 0).getBoolean("music", false));
    }

    @Test
    public void menuKeyLeavesTheGame() {
        // On the main menu the menu key finishes the activity, whereas in a level it only returns
        // here.
        play.key(KeyEvent.KEYCODE_MENU);
        assertTrue(play.activity.isFinishing());
    }

    @Test
    public void starsTwinkleAndMonstersAnimate() {
        MonsterActor male = play.actor(MonsterActor.class, 0);
        Image star = play.actor(Image.class, 1);
        Set<Object> states = new HashSet<Object>();
        Set<Integer> alphas = new HashSet<Integer>();
        // Forty 250 ms frames cover ten seconds. The monster must pass through more than one
        // state, and the star's alpha, rounded to tenths, through more than two values.
        for (int i = 0; i < 40; i++) {
            play.frames(250);
            states.add(GameDriver.field(male, "state"));
            alphas.add(Math.round(star.color.a * 10));
        }
        assertTrue(states.size() > 1);
        assertTrue(alphas.size() > 2);
        assertTrue(star.x >= 100 && star.x <= 700 && star.y >= 700 && star.y <= 1200);
    }
}
