/* Stand-in for the 2012 libGDX TextureAtlasLoader: loads an atlas from the file its resolver gives for the name. */
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;

public class TextureAtlasLoader {
    private final FileHandleResolver resolver;

    public TextureAtlasLoader(FileHandleResolver resolver) {
        this.resolver = resolver;
    }

    public TextureAtlas load(String fileName) {
        return new TextureAtlas(resolver.resolve(fileName));
    }
}
