/* Stand-in for the 2012 libGDX Label: a text in a font and colour; draw shows nothing. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
    public static class LabelStyle {
        public BitmapFont font;
        public Color fontColor;

        public LabelStyle(BitmapFont font, Color fontColor) {
            this.font = font;
            this.fontColor = fontColor;
        }
    }

    private final LabelStyle style;
    private CharSequence text;
    private int alignment;

    public Label(CharSequence text, LabelStyle style) {
        this.style = style;
        this.text = text;
    }

    public void setText(CharSequence text) {
        this.text = text;
    }

    /**
     * The alignment is only stored and never used when drawing, unlike libGDX's Label, which
     * positions its text by it.
     */
    public void setAlignment(int alignment) {
        this.alignment = alignment;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        style.font.setColor(style.fontColor.r, style.fontColor.g, style.fontColor.b, style.fontColor.a * color.a * parentAlpha);
        style.font.draw(batch, text, x, y);
    }
}
