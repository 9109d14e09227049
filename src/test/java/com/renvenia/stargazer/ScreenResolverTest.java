/*
 * Tests ScreenResolver: the viewport size and centre it picks for a given screen size, and how it
 * prefixes asset names with the resolution folder.
 */
package com.renvenia.stargazer;

import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import org.junit.Test;

import java.io.InputStream;

public class ScreenResolverTest {
    @Test
    public void eachAspectRatioGetsItsViewport() {
        // Each row is screen width and height, then the expected viewport width, viewport height,
        // centre X and centre Y. Centre X is half the viewport width (1200 gives 600, 1280 gives
        // 640), while centre Y is 400 in every row, even for a height of 720.
        float[][] screenViewportCentre = {
            {320, 480, 1200, 800, 600, 400}, {480, 768, 1280, 800, 640, 400}, {480, 800, 1200, 720, 600, 400},
            {480, 854, 1280, 720, 640, 400}, {1080, 2400, 1280, 720, 640, 400}};
        for (float[] expected : screenViewportCentre) {
            ScreenResolver resolver = new ScreenResolver(expected[0], expected[1]);
            assertEquals(expected[2], resolver.getViewportWidth(), 0);
            assertEquals(expected[3], resolver.getViewportHeight(), 0);
            assertEquals(expected[4], resolver.getCenterX(), 0);
            assertEquals(expected[5], resolver.getCenterY(), 0);
        }
    }

    @Test
    public void namesAreResolvedUnder320x480Once() {
        // Replaces Gdx.files so that any path becomes a FileHandle whose read returns null,
        // letting resolve run without real files.
        Gdx.files = path -> new FileHandle(path) {
            @Override
            public InputStream read() {
                return null;
            }
        };
        ScreenResolver resolver = new ScreenResolver(320, 480);
        // A bare name gains the 320x480 folder in front, and a name that already starts with it
        // comes back unchanged rather than prefixed twice.
        assertEquals("320x480/levels/pack", resolver.resolve("levels/pack").path());
        assertEquals("320x480/levels/pack", resolver.resolve("320x480/levels/pack").path());
    }
}
