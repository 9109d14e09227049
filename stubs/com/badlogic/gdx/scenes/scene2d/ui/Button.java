/*
 * Stand-in for the 2012 libGDX Button: draws its up, down or checked region; with a ClickListener it
 * takes touches, and a touch that ends inside it is a click.
 */
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Button extends Actor {
    private final TextureRegion up, down, checked;
    private ClickListener clickListener;
    private boolean pressed, isChecked;

    public Button(TextureRegion up, TextureRegion down) {
        this(up, down, down);
    }

    public Button(TextureRegion up, TextureRegion down, TextureRegion checked) {
        this.up = up;
        this.down = down;
        this.checked = checked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setClickListener(ClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void draw(SpriteBatch batch, float parentAlpha) {
        batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
        batch.draw(pressed ? down : isChecked ? checked : up, x, y, width, height);
    }

    @Override
    public boolean touchDown(float x, float y, int pointer) {
        pressed = clickListener != null;
        return pressed;
    }

    @Override
    public void touchUp(float x, float y, int pointer) {
        pressed = false;
        if (hit(x, y) != null) clickListener.click(this, x, y);
    }
}
