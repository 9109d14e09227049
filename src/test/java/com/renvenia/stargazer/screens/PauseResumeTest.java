/*
 * Plays level 1 for a while, pauses and resumes the app, then checks that the same level screen
 * carries on with the same constellation object, the same actor count and its timeSeconds field at
 * 2.
 */
package com.renvenia.stargazer.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PauseResumeTest {
    @Test
    public void theScreenWaitsForItsAssetsAndGoesOnWhereItWas() {
        GameDriver play = new GameDriver();
        LevelScreen level = play.playLevel(1);
        play.frames(1500);
        int actors = level.stage.getActors().size();
        Object constellation = level.constellation;

        play.controller.pause();
        play.controller.resume();
        // Read through reflection right after resume(), before the driver runs more frames, so it
        // shows what resume() itself left.
        assertTrue((Boolean) GameDriver.field(level, "resumed"));
        play.frames(600);

        assertSame(level, play.screen());
        assertSame(constellation, level.constellation);
        assertEquals(actors, level.stage.getActors().size());
        assertEquals(2, GameDriver.field(level, "timeSeconds"));
    }
}
