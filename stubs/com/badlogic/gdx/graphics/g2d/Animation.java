/* Stand-in for the 2012 libGDX Animation: picks a key frame by the time played. */
package com.badlogic.gdx.graphics.g2d;

import java.util.List;

public class Animation {
    private final float frameDuration;
    private final List<? extends TextureRegion> keyFrames;

    public Animation(float frameDuration, List<? extends TextureRegion> keyFrames) {
        this.frameDuration = frameDuration;
        this.keyFrames = keyFrames;
    }

    public TextureRegion getKeyFrame(float stateTime, boolean looping) {
        int frame = (int) (stateTime / frameDuration);
        frame = looping ? frame % keyFrames.size() : Math.min(frame, keyFrames.size() - 1);
        return keyFrames.get(frame);
    }
}
