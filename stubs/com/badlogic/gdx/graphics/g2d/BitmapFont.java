/*
 * Stand-in for the 2012 libGDX BitmapFont: its font file is a TrueType font, read with java.awt.Font,
 * which measures each character's advance at SIZE points. draw shows nothing.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.FloatArray;

import java.awt.Font;
import java.awt.FontFormatException;
import java.awt.font.FontRenderContext;
import java.io.IOException;
import java.io.InputStream;

public class BitmapFont {
    static final float SIZE = 60;
    private static final FontRenderContext CONTEXT = new FontRenderContext(null, true, true);

    private final Font font;

    /**
     * Region and flip are ignored here.
     */
    public BitmapFont(FileHandle fontFile, TextureRegion region, boolean flip) {
        try (InputStream in = fontFile.read()) {
            font = Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(SIZE);
        } catch (IOException | FontFormatException e) {
            throw new RuntimeException("Couldn't load font " + fontFile.path(), e);
        }
    }

    public void computeGlyphAdvancesAndPositions(CharSequence str, FloatArray glyphAdvances, FloatArray glyphPositions) {
        glyphAdvances.clear();
        glyphPositions.clear();
        float x = 0;
        for (int i = 0; i < str.length(); i++) {
            float advance = (float) font.getStringBounds(String.valueOf(str.charAt(i)), CONTEXT).getWidth();
            glyphAdvances.add(advance);
            glyphPositions.add(x);
            x += advance;
        }
    }

    public void setColor(float r, float g, float b, float a) {
    }

    /**
     * Draws nothing, where libGDX's BitmapFont draws the text at x, y.
     */
    public void draw(SpriteBatch batch, CharSequence str, float x, float y) {
    }
}
