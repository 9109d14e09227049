/*
 * Plays the level select screen through GameDriver: tapping locked and unlocked buttons, paging 24
 * levels at a time, the stars drawn for a score, and the ways back to the main menu. The field
 * initialiser builds a new driver, and with it a new game, for each test method.
 */
package com.renvenia.stargazer.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelSelectTest {
    private final GameDriver play = new GameDriver();

    /**
     * This main menu spot opens level select; the cast fails if any other screen comes up.
     */
    private LevelSelectScreen open() {
        play.touch(463, 438);
        return (LevelSelectScreen) play.screen();
    }

    @Test
    public void anUnlockedLevelTappedBecomesCurrentAndPlays() {
        open();
        // The second button is locked at first, so tapping it leaves level select showing; tapping
        // the first button then opens level 1.
        play.touch(310, 1110);
        assertTrue(play.screen() instanceof LevelSelectScreen);
        play.touch(130, 1110);
        assertEquals(1, GameDriver.field(play.screen(), "level"));
        // After level 2 is unlocked and the screen reopened, its button opens level 2 and also
        // makes it the current level.
        play.game.progress.unlock(2);
        play.key(KeyEvent.KEYCODE_BACK);
        open();
        play.touch(310, 1110);
        assertEquals(2, GameDriver.field(play.screen(), "level"));
        assertEquals(2, play.game.progress.getCurrentLevel());
    }

    @Test
    public void pagesOf24WithArrowsOnlyWhereThereIsAPage() {
        LevelSelectScreen select = open();
        Object next = GameDriver.field(select, "nextButton"), prev = GameDriver.field(select, "prevButton");
        LevelButton first = play.actor(LevelButton.class, 0), second = play.actor(LevelButton.class, 1);
        assertEquals(1, first.getLevel());
        // Unlocked buttons draw at full alpha and locked ones at 0.3.
        assertEquals(1f, first.color.a, 0);
        assertEquals(0.3f, second.color.a, 0);
        assertTrue(select.stage.getActors().contains(next));
        assertFalse(select.stage.getActors().contains(prev));
        // Two taps on next move the first button from level 1 to 49, so each page holds 24 levels.
        // On that last page the next arrow is removed; one tap on prev goes back to 25, where both
        // arrows are present.
        play.touch(690, 65);
        play.touch(690, 65);
        assertEquals(49, first.getLevel());
        assertFalse(select.stage.getActors().contains(next));
        assertTrue(select.stage.getActors().contains(prev));
        play.touch(110, 65);
        assertEquals(25, first.getLevel());
        assertTrue(select.stage.getActors().contains(next));
        assertTrue(select.stage.getActors().contains(prev));
    }

    @Test
    public void starsFollowTheScore() {
        LevelSelectScreen select = open();
        LevelButton first = play.actor(LevelButton.class, 0), second = play.actor(LevelButton.class, 1);
        final List<TextureRegion> drawn = new ArrayList<TextureRegion>();
        // A SpriteBatch whose five-argument draw records each region instead of drawing it, so the
        // stars a button draws can be counted.
        SpriteBatch batch = new SpriteBatch() {
            @Override
            public void draw(TextureRegion region, float x, float y, float width, float height) {
                drawn.add(region);
            }
        };
        // Each row is a level 1 score, then the full and half stars expected: 0 gives none, 15
        // gives three full, 22 two and a half, 30 two full, and 200 only a half.
        int[][] scoreFullHalf = {{0, 0, 0}, {15, 3, 0}, {22, 2, 1}, {30, 2, 0}, {200, 0, 1}};
        for (int[] expected : scoreFullHalf) {
            play.game.progress.setScore(1, expected[0]);
            drawn.clear();
            first.draw(batch, 1);
            assertEquals(expected[1], Collections.frequency(drawn, select.starRegion));
            assertEquals(expected[2], Collections.frequency(drawn, select.halfStarRegion));
        }
        // Level 2 is still locked, so its button draws no star of either kind even with a score
        // set.
        play.game.progress.setScore(2, 10);
        drawn.clear();
        second.draw(batch, 1);
        assertFalse(drawn.contains(select.starRegion) || drawn.contains(select.halfStarRegion));
    }

    @Test
    public void menuAndBackGoToTheMainMenu() {
        open();
        // The on-screen menu button and the back key each lead from level select to the main menu.
        play.touch(400, 62);
        assertTrue(play.screen() instanceof MainMenuScreen);
        open();
        play.key(KeyEvent.KEYCODE_BACK);
        assertTrue(play.screen() instanceof MainMenuScreen);
    }
}
