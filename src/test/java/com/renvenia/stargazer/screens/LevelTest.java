/*
 * Plays real levels through GameDriver. The tests cover solving by dragging, the score, unlock and
 * saved progress that follow, wrap-around past the last level, drag limits, the one-second hold,
 * help, the ways out, the clock and ambient actors, the monster tap and difficulty effects. solve
 * drags by the constellation's rotation scaled to its size, so a test that sets the rotation first
 * decides where its own drag ends.
 */
package com.renvenia.stargazer.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.renvenia.stargazer.AnimatedImage;
import com.renvenia.stargazer.Link;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LevelTest {
    private final GameDriver play = new GameDriver();

    @Test
    public void turningTheShapeToItsSolutionCompletesTheLevel() {
        LevelScreen level = play.playLevel(1);
        play.solve();

        // timeSeconds, which includes the second held at the solution, becomes the level 1 score.
        // Level 2 is then unlocked and current, and the saved progress text must begin with an
        // entry holding that score, followed by a second entry.
        int seconds = (Integer) GameDriver.field(level, "timeSeconds");
        assertTrue(seconds >= 1);
        assertEquals(seconds, play.game.progress.getScore(1));
        assertFalse(play.game.progress.isLocked(2));
        assertEquals(2, play.game.progress.getCurrentLevel());
        assertTrue(play.activity.getSharedPreferences("preferences", 0).getString("progress", "").startsWith("[[1," + seconds + ",0,0],[1,"));
        // Once solved, the next button is on the stage and the help button is gone, and the
        // monster is expected to hold 13 regions.
        List<?> actors = level.stage.getActors();
        assertTrue(actors.contains(GameDriver.field(level, "nextButton")));
        assertFalse(actors.contains(GameDriver.field(level, "helpButton")));
        assertEquals(13, ((List<?>) GameDriver.field(level.monster, "regions")).size());

        // During play this spot is help; once the level is finished, the same spot is next and
        // opens level 2.
        play.touch(655, 62);
        assertEquals(2, GameDriver.field(play.screen(), "level"));
    }

    @Test
    public void nextAfterTheLastLevelOpensLevelOne() {
        // Solving level 72 makes 73 current, and next then wraps round to level 1.
        play.playLevel(72);
        play.solve();
        assertEquals(73, play.game.progress.getCurrentLevel());
        play.touch(655, 62);
        assertEquals(1, GameDriver.field(play.screen(), "level"));
    }

    @Test
    public void dragWrapsXPast180AndHoldsYWithin165() {
        LevelScreen level = play.playLevel(1);
        // The drag is sized for 20 degrees on each axis. X goes from 170 past 180 and wraps to
        // about -170, while Y, raised from 160 by 20, stops at 165.
        level.constellation.setRotation(170, 160);
        play.touch(400, 600, 400 + 20 / 180f * 500, 600 - 20 / 180f * 500);
        assertEquals(-170, level.constellation.rotationX, 1.5f);
        assertEquals(165, level.constellation.rotationY, 0);
    }

    @Test
    public void leavingTheSolutionBeforeASecondRestartsTheHold() {
        LevelScreen level = play.playLevel(1);
        // The first drag brings the shape from 0, 10 to its solution at 0, 0 and holds it there
        // for 600 ms. The second drag moves it off, and 800 ms more leave the level unfinished and
        // level 2 still locked, so the held second must be unbroken.
        level.constellation.setRotation(0, 10);
        play.touch(400, 600, 400, 600 + 10 / 180f * 500);
        play.frames(600);
        play.touch(400, 600, 400, 650);
        play.frames(800);
        assertFalse((Boolean) GameDriver.field(level, "finished"));
        assertTrue(play.game.progress.isLocked(2));
    }

    @Test
    public void helpTurnsTheShapeToItsSolutionAndBack() {
        LevelScreen level = play.playLevel(1);
        float x = level.constellation.rotationX, y = level.constellation.rotationY;
        // With the level unsolved, this spot is help. After 250 ms the shape sits at rotation 0, 0
        // with hidden lines shown. After 800 ms more it is back at its starting rotation with
        // hidden lines off, matching what HelpCompletedListener sets, and the level is still not
        // finished.
        play.touch(655, 62);
        play.frames(250);
        assertEquals(0, level.constellation.rotationX, 0);
        assertEquals(0, level.constellation.rotationY, 0);
        assertTrue((Boolean) GameDriver.field(level.constellation, "showHidden"));
        play.frames(800);
        assertEquals(x, level.constellation.rotationX, 0);
        assertEquals(y, level.constellation.rotationY, 0);
        assertFalse((Boolean) GameDriver.field(level.constellation, "showHidden"));
        assertFalse((Boolean) GameDriver.field(level, "finished"));
    }

    @Test
    public void menuButtonBackAndMenuKeysGoToTheMainMenu() {
        play.playLevel(1);
        play.touch(145, 62);
        assertTrue(play.screen() instanceof MainMenuScreen);
        play.playLevel(1);
        play.key(KeyEvent.KEYCODE_BACK);
        assertTrue(play.screen() instanceof MainMenuScreen);
        play.playLevel(1);
        play.key(KeyEvent.KEYCODE_MENU);
        assertTrue(play.screen() instanceof MainMenuScreen);
        // In a level, the menu key returns to the main menu instead of finishing the activity, and
        // the game view's parent still holds a single child.
        assertFalse(play.activity.isFinishing());
        assertEquals(1, ((android.view.ViewGroup) play.gameView().getParent()).getChildCount());
    }

    @Test
    public void clockCountsSecondsWhileCometsFlyAndStarsShine() {
        LevelScreen level = play.playLevel(1);
        // 3050 ms give three whole seconds. The first Label must read the level, the difficulty
        // and the time on three lines, with its y placed 120 below the value of getViewportWidth.
        play.frames(3050);
        assertEquals(3, GameDriver.field(level, "timeSeconds"));
        Label clock = play.actor(Label.class, 0);
        assertEquals("Level: 1-1\nMedium\nTime: 3", GameDriver.text(clock));
        assertEquals(play.game.viewport.getViewportWidth() - 120, clock.y, 0);
        // After three seconds, the first AnimatedImage is expected below 1280 and partly
        // transparent. The third Image must lie within x 100 to 700 and y 700 to 1200.
        AnimatedImage comet = play.actor(AnimatedImage.class, 0);
        assertTrue(comet.y < 1280 && comet.color.a < 1);
        Image star = play.actor(Image.class, 2);
        assertTrue(star.x >= 100 && star.x <= 700 && star.y >= 700 && star.y <= 1200);
    }

    @Test
    public void tappingTheMonsterMovesItToASpawnPoint() {
        LevelScreen level = play.playLevel(1);
        // The tap is offset 89, 74 from the monster's corner so it lands on the monster, and the
        // fade-out has begun. After 600 ms, the three 0.2-second steps from MonsterShuffleListener
        // (0.6 s) have run, leaving the monster at full alpha on one of the spawn points.
        play.touch(level.monster.x + 89, level.monster.y + 74);
        assertTrue(level.monster.color.a < 1);
        play.frames(600);
        boolean atSpawnPoint = false;
        for (int[] point : level.spawnPoints) {
            atSpawnPoint |= point[0] == level.monster.x && point[1] == level.monster.y;
        }
        assertTrue(atSpawnPoint);
        assertEquals(1, level.monster.color.a, 0);
    }

    @Test
    public void easyBrightensTheLinesNearTheSolutionAndHardHidesSome() {
        // With difficulty 1 and the shape at 30, 15 from its solution, a one-unit drag is enough
        // for zoom to be recomputed, and it is expected near 0.5.
        play.game.prefs.putInteger("difficulty", 1);
        play.game.prefs.flush();
        LevelScreen level = play.playLevel(1);
        level.constellation.setRotation(30, 15);
        play.touch(400, 600, 400, 601);
        assertEquals(0.5f, (Float) GameDriver.field(level.constellation, "zoom"), 0.02f);

        play.key(KeyEvent.KEYCODE_BACK);
        // With difficulty 3, level 13 is expected to have some but not all of its lines active,
        // and zoom left at 1.
        play.game.prefs.putInteger("difficulty", 3);
        play.game.prefs.flush();
        level = play.playLevel(13);
        int active = 0;
        List<?> lines = (List<?>) GameDriver.field(level.constellation, "lines");
        for (Object line : lines) active += ((Link) line).active ? 1 : 0;
        assertTrue(active > 0 && active < lines.size());
        assertEquals(1f, (Float) GameDriver.field(level.constellation, "zoom"), 0);
    }
}
