/*
 * Animates a figure as a random walk over frames. Each row of transitions lists {next frame,
 * percent} pairs for one frame, and for each elapsed frame period draw picks the next frame by
 * weighted chance. act only records the time step, so frames advance only while the actor is
 * drawn. setLevel swaps the frame set and table and restarts from frame 0.
 */
package com.renvenia.stargazer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import java.util.List;

public final class MonsterActor extends Image {

    private TextureAtlas atlas;
    private List regions;
    private float frameDuration;
    private float elapsed;
    private AssetManager assets;
    private float delta;
    private int state;
    private int[][][] transitions;

    public MonsterActor(AssetManager assets, String atlasName, String monsterName,
                        int[][][] transitions, float x, float y, float width, float height) {
        this.assets = assets;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.transitions = transitions;
        this.frameDuration = 0.25f;
        this.elapsed = 0f;

        atlas = assets.get(atlasName, TextureAtlas.class);
        regions = atlas.findRegions(monsterName);

        checkSums();
    }

    /**
     * Logs each row whose percentages do not total 100, without stopping construction.
     */
    private void checkSums() {
        for (int i=0; i<transitions.length; i++) {
            int sum = 0;
            for (int j=0; j<transitions[i].length; j++) {
                sum += transitions[i][j][1];
            }
            if (sum!=100) Gdx.app.error("Monster", "Sum at line "+i+" is "+sum+"!");
        }
    }

    public void setLevel(String atlasName, String monsterName, int[][][] transitions) {
        this.transitions = transitions;

        atlas = assets.get(atlasName, TextureAtlas.class);
        regions = atlas.findRegions(monsterName);

        state = 0;
        elapsed = 0f;

        checkSums();
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        this.delta = delta;
    }

    @Override
    public void draw(SpriteBatch batch, float alpha) {
        batch.setColor(color.r, color.g, color.b, color.a * alpha);

        // advance frame(s)
        int frameIndex = (int) ((elapsed + delta) / frameDuration);
        while (frameIndex-- > 0) {
            int newState = state;
            int selector = (int) (Math.random()*100);
            int sum = 0;
            for (int i=0;i<transitions[state].length;i++) {
                sum+=transitions[state][i][1];
                // Cumulative pick on a selector from 0 to 99. For row {{0,65},{1,25},{8,10}}, 0-65
                // stays on 0, 66-90 goes to 1 and 91-99 goes to 8. If no pair is reached, the
                // frame is kept.
                if (selector<=sum) {
                    newState = transitions[state][i][0];
                    break;
                }
            }

            state = newState;
        }

        // Keeps the leftover fraction for the next draw, 0.05 in the example above.
        elapsed = (elapsed + delta) % frameDuration;
        // The state indexes the region list directly, so every frame named in the table must be a
        // valid region index.
        batch.draw((TextureRegion) regions.get(state), x, y, width, height);
    }

    @Override
    public Actor hit(float x, float y) {
        return super.hit(x, y);
    }
}
