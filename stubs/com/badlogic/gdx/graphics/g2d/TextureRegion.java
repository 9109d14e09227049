/* Stand-in for the 2012 libGDX TextureRegion: a rectangle of a texture. */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.graphics.Texture;

public class TextureRegion {
    final Texture texture;

    public TextureRegion(Texture texture) {
        this.texture = texture;
    }
}
