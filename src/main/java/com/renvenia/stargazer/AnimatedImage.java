/*
 * Draws a looping frame animation from a named atlas region set. act advances its clock, and draw
 * shows the frame for the accumulated time, rotated and scaled about its centre. It ignores
 * touches.
 */
package com.renvenia.stargazer;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class AnimatedImage extends Image {

    private Animation animation;
    private AssetManager assets;
    private TextureAtlas atlas;
    private float stateTime;
    private float frameDuration;
    private float rotation;
    private float scale;

    public AnimatedImage(AssetManager assets, String atlasName, String regionName) {
        super();

        this.assets = assets;
        this.frameDuration = 0.25f;
        this.rotation = 0f;
        this.scale = 1f;
        this.stateTime = 0f;

        atlas = assets.get(atlasName, TextureAtlas.class);

        // Each region with that name becomes one frame shown for 0.25 seconds, so four frames loop
        // once a second.
        this.animation = new Animation(frameDuration, atlas.findRegions(regionName));
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }

    public void setFrames(String atlasName, String regionName) {
        atlas = assets.get(atlasName, TextureAtlas.class);

        this.animation = new Animation(frameDuration, atlas.findRegions(regionName));
        // Restart the clock so the new animation begins at its first frame.
        this.stateTime = 0f;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        stateTime += delta;
    }

    public void setScale(float scale) {

        this.scale = scale;
    }

    @Override
    public void draw(SpriteBatch batch, float alpha) {
        batch.setColor(color.r, color.g, color.b, color.a * alpha);

        // Looping keyframe: at stateTime 1.1 with 0.25s frames, index 4 wraps to frame 0 of a
        // four-frame animation.
        TextureRegion region = animation.getKeyFrame(stateTime, true);

        // An origin of half the width and height makes rotation and scale pivot on the centre,
        // using this class's own rotation and scale fields.
        batch.draw(region, x, y, width/2, height/2, width, height, scale, scale, rotation);
    }

    @Override
    public Actor hit(float x, float y) {
        // Returning null keeps this image from ever being hit by touches.
        return null;
    }
}
