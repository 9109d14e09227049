/*
 * Loads small shape texts into a ConstellationActor through a replaced Gdx.files and checks the
 * stars it builds. The tests cover scaling into the actor's box, extra stars added for long paths,
 * relative path commands and the rotate line. The private points list is read by reflection
 * through GameDriver.field.
 */
package com.renvenia.stargazer.screens;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.renvenia.stargazer.ConstellationActor;
import com.renvenia.stargazer.Star;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class ConstellationActorTest {
    private static ConstellationActor load(final String shape) {
        // Every path opened yields the same shape text, so the name passed to loadShape does not
        // affect what is read.
        Gdx.files = path -> new FileHandle(path) {
            @Override
            public InputStream read() {
                return new ByteArrayInputStream(shape.getBytes(StandardCharsets.UTF_8));
            }
        };
        ConstellationActor actor = new ConstellationActor(0, 0, 100, 100, null);
        actor.loadShape("shapes/test.shape");
        return actor;
    }

    private static List<?> points(ConstellationActor actor) {
        return (List<?>) GameDriver.field(actor, "points");
    }

    @Test
    public void aShapeBelowZeroIsCentredAndScaledToTheActor() {
        // The triangle lies between -30 and -10 on both axes, yet its display positions are
        // expected to span -50 to 50 to within half a unit: centred on the actor and stretched to
        // its 100-unit size.
        ConstellationActor actor = load("path M -10,-10 L -30,-10 -30,-30 z\nrotate 0 0\n");
        float minX = 999, maxX = -999, minY = 999, maxY = -999;
        for (Object point : points(actor)) {
            Star star = (Star) point;
            minX = Math.min(minX, star.displayPosition.x);
            maxX = Math.max(maxX, star.displayPosition.x);
            minY = Math.min(minY, star.displayPosition.y);
            maxY = Math.max(maxY, star.displayPosition.y);
        }
        assertEquals(-50, minX, 0.5f);
        assertEquals(50, maxX, 0.5f);
        assertEquals(-50, minY, 0.5f);
        assertEquals(50, maxY, 0.5f);
    }

    @Test
    public void oneExtraStarForEveryTenOfTheShape() {
        // Builds a path of 95 points: M 0,0, then L through x from 1 to 94, with y alternating
        // between 1 and 0.
        StringBuilder path = new StringBuilder("path M 0,0 L");
        for (int i = 1; i < 95; i++) path.append(' ').append(i).append(',').append(i % 2);
        ConstellationActor actor = load(path + "\n");
        // The expected count is the 95 path points plus 9 extra stars, one for each full ten (95 /
        // 10 rounded down).
        assertEquals(95 + 9, points(actor).size());
    }

    @Test
    public void relativePathsFollowThePreviousPointAndZClosesTheSubpath() {
        // The lower-case m and l are relative, so 10,0 then 0,10 reach (10,0) and then (10,10)
        // before z closes the subpath. The rotate line must set rotationX to 20 and rotationY to
        // 30, and four points are expected in all.
        ConstellationActor actor = load("path m 0,0 l 10,0 0,10 z\nline 0 10 10 10\nrotate 20 30\n");
        assertEquals(20, actor.rotationX, 0);
        assertEquals(30, actor.rotationY, 0);
        assertEquals(4, points(actor).size());
    }
}
