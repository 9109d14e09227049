/* Stand-in for the 2012 libGDX Image: draws a region over its bounds; with a ClickListener it takes touches. */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Image extends Actor {
    private TextureRegion region;
    private ClickListener clickListener;

    public Image() {
    }

    public Image(TextureRegion region) {
        this.region = region;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Draws the whole region stretched over the actor's bounds, ignoring rotation and scale, which
     * libGDX's Image applies.
     */
    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(region, x, y, width, height);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        return clickListener != null;
    }

    @Override
    public void touchUp(float x, float y, int pointer) {
        if (hit(x, y) != null) clickListener.click(this, x, y);
    }
}
