/*
 * Stand-in for the 2012 libGDX AssetManager: load() queues a name, update() loads what is queued
 * through the loader set for its type and tells the error listener of a file that fails.
 */
package com.badlogic.gdx.assets;

import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AssetManager {
    private final Map<Class, TextureAtlasLoader> loaders = new HashMap<Class, TextureAtlasLoader>();
    private final Map<String, Class> queued = new LinkedHashMap<String, Class>();
    private final Map<String, Object> loaded = new HashMap<String, Object>();
    private AssetErrorListener errorListener;

    public void setLoader(Class type, TextureAtlasLoader loader) {
        loaders.put(type, loader);
    }

    public void setErrorListener(AssetErrorListener listener) {
        errorListener = listener;
    }

    public void load(String fileName, Class type) {
        if (!loaded.containsKey(fileName)) queued.put(fileName, type);
    }

    /** Loads everything queued; true once nothing is left. */
    public boolean update() {
        for (Map.Entry<String, Class> asset : queued.entrySet()) {
            try {
                TextureAtlasLoader loader = loaders.get(asset.getValue());
                if (loader == null) throw new IllegalStateException("No loader for type " + asset.getValue().getSimpleName());
                loaded.put(asset.getKey(), loader.load(asset.getKey()));
            } catch (RuntimeException e) {
                if (errorListener == null) throw e;
                errorListener.error(asset.getKey(), asset.getValue(), e);
            }
        }
        queued.clear();
        return true;
    }

    public <T> T get(String fileName, Class<T> type) {
        Object asset = loaded.get(fileName);
        if (asset == null) throw new IllegalStateException("Asset not loaded: " + fileName);
        return type.cast(asset);
    }

    /** Unloads everything, queued or loaded. */
    public void dispose() {
        queued.clear();
        loaded.clear();
    }
}
