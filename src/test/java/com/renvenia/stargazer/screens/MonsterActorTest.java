/*
 * Builds MonsterActors directly from transition tables, where row i holds pairs of a state and a
 * weight for state i. The tests check the warning logged for a bad row sum and how the state steps
 * over time.
 */
package com.renvenia.stargazer.screens;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.renvenia.stargazer.MonsterActor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MonsterActorTest {
    private final GameDriver play = new GameDriver();

    @Test
    public void aRowThatDoesNotAddUpTo100IsLoggedWithItsSum() {
        new MonsterActor(play.game.assets, "monsters/pack", "male", new int[][][] {{{0, 100}}, {{0, 60}, {1, 30}}}, 0, 0, 10, 10);
        assertEquals("Sum at line 1 is 90!", ShadowLog.getLogsForTag("Monster").get(0).msg);
    }

    @Test
    public void eachFrameIntervalStepsAlongTheTransitions() {
        MonsterActor monster = new MonsterActor(play.game.assets, "monsters/pack", "male",
            new int[][][] {{{1, 100}}, {{2, 100}}, {{0, 100}}}, 0, 0, 10, 10);
        SpriteBatch batch = new SpriteBatch();
        // Each row sends its state to the next: 0 to 1, 1 to 2, and 2 to 0. At running totals of
        // 0.2, 0.3, 0.4 and 0.9 seconds the states read 0, 1, 1 and 0, so the final act of 0.5
        // seconds moves two steps, through 2 back to 0.
        int[] expected = {0, 1, 1, 0};
        float[] deltas = {0.2f, 0.1f, 0.1f, 0.5f};
        for (int i = 0; i < deltas.length; i++) {
            monster.act(deltas[i]);
            monster.draw(batch, 1);
            assertEquals(expected[i], GameDriver.field(monster, "state"));
        }
    }
}
