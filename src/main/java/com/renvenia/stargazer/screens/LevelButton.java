/*
 * Draws one 180 by 180 level-select button: the button image, its level number centred near the
 * top, and, for an unlocked level with a nonzero score, a row of up to three full or half stars.
 * The font, the glyph scratch arrays and the star regions all belong to the owning
 * LevelSelectScreen. That screen must create them, and must call setLevel, before the first draw.
 */
package com.renvenia.stargazer.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Button;

/**
 * Level selection button class.
 * 
 */
final class LevelButton extends Button {
    /**
     * level and its cached decimal text are set together in setLevel, and levelText stays null
     * until then.
     */
    private int level;
    private String levelText;
    private LevelSelectScreen owner;

    public LevelButton(LevelSelectScreen owner, TextureRegion buttonOff, TextureRegion buttonOn,
        float x, float y) {
        super(buttonOff, buttonOn);
        this.owner = owner;

        this.x = x;
        this.y = y;
        this.width = 180;
        this.height = 180;
    }

    public final int getLevel() {
        return level;
    }

    public final void setLevel(int level) {
        this.level = level;
        this.levelText = Integer.toString(level);
    }

    @Override
    public final void draw(SpriteBatch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        // The tint is the button's alpha times parentAlpha, so the dimmed alpha of a locked level
        // and the stage fade-in both reach the number and the stars.
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        owner.font.computeGlyphAdvancesAndPositions(levelText, owner.glyphAdvances,
            owner.glyphPositions);

        // Sums the glyph advances. Each += narrows to int and textWidth / 2 is integer division,
        // so centring on x + 90 (half the 180 width) can be off by a pixel.
        int textWidth = 0;

        for (int i = 0; i < owner.glyphAdvances.size; i++) {
            textWidth += owner.glyphAdvances.get(i);
        }

        owner.font.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        owner.font.draw(batch, levelText, x + 90 - textWidth / 2, y + 130);

        int score = owner.game.progress.getScore(level);
        if (!owner.game.progress.isLocked(level) && score != 0) {
            float stars;
            // A score of 15 or less earns three stars. Above that, every 15 points costs one star,
            // down to a floor of half a star. Score 30 gives 3 - 15*0.5/7.5 = 2, two full stars;
            // 22 gives about 2.53, two full and a half; 53 or more gives 0.5.
            if (score <= 15) {
                stars = 3;
            } else {
                stars = Math.max(3.0f - (score - 15.0f) * 0.5f / 7.5f, 0.5f);
            }

            // Three star slots, each drawn full, half or not at all
            // depending on the rating.
            if (stars >= 1) {
                batch.draw(owner.starRegion, x + 30, y + 35, 40, 40);
            } else if (stars >= 0.5) {
                batch.draw(owner.halfStarRegion, x + 30, y + 35, 40, 40);
            }
            if (stars >= 2) {
                batch.draw(owner.starRegion, x + 30 + 40, y + 35, 40, 40);
            } else if (stars >= 1.5) {
                batch.draw(owner.halfStarRegion, x + 30 + 40, y + 35, 40, 40);
            }
            if (stars >= 3) {
                batch.draw(owner.starRegion, x + 30 + 40 * 2, y + 35, 40, 40);
            } else if (stars >= 2.5) {
                batch.draw(owner.halfStarRegion, x + 30 + 40 * 2, y + 35, 40, 40);
            }
        }
    }

    @Override
    public final Actor hit(float x, float y) {
        return super.hit(x, y);
    }
}
