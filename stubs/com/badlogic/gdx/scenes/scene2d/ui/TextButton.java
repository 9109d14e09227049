/* Stand-in for the 2012 libGDX TextButton: a button that shows a label in its style's font. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class TextButton extends Button {
    public static class TextButtonStyle {
        public BitmapFont font;
        public Color fontColor, downFontColor, checkedFontColor;
        public float pressedOffsetY;
    }

    private final Label label;

    public TextButton(String text, TextButtonStyle style) {
        super(null, null);
        label = new Label(text, new Label.LabelStyle(style.font, style.fontColor));
    }

    public Label getLabel() {
        return label;
    }

    public void setText(String text) {
        label.setText(text);
    }

    /**
     * Draws just the label at the button's corner, with no background, pressed offset or down and
     * checked font colours, unlike libGDX.
     */
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        label.x = x;
        label.y = y;
        label.draw(batch, color.a * parentAlpha);
    }
}
