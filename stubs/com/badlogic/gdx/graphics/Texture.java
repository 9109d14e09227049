/* Stand-in for the 2012 libGDX Texture: opens its PNG file and checks it; nothing is uploaded or drawn. */
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.files.FileHandle;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public class Texture {
    private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'};

    public Texture(FileHandle file) {
        try (InputStream in = file.read()) {
            if (!Arrays.equals(in.readNBytes(PNG.length), PNG)) throw new IOException("not a PNG image");
        } catch (IOException e) {
            throw new RuntimeException("Couldn't load texture " + file.path(), e);
        }
    }

    public static void setAssetManager(AssetManager manager) {
    }
}
