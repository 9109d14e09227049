/*
 * Stand-in for the 2012 libGDX TextureAtlas: reads a pack file in the engine's text format (a page
 * image's name, then blocks of a region's name and its indented rotate, xy, size, orig, offset and
 * index lines; a blank line starts the next page) and opens each page image beside the pack file.
 */
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public class TextureAtlas {
    public static class AtlasRegion extends TextureRegion {
        public final String name;
        public int index = -1;

        AtlasRegion(Texture texture, String name) {
            super(texture);
            this.name = name;
        }
    }

    private final List<AtlasRegion> regions = new ArrayList<AtlasRegion>();

    public TextureAtlas(FileHandle packFile) {
        String dir = packFile.path().substring(0, packFile.path().lastIndexOf('/') + 1);
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(packFile.read(), "UTF-8"))) {
            Texture page = null;
            AtlasRegion region = null;
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.trim().isEmpty()) {
                    page = null;
                } else if (page == null) {
                    page = new Texture(Gdx.files.internal(dir + line.trim()));
                } else if (!Character.isWhitespace(line.charAt(0))) {
                    regions.add(region = new AtlasRegion(page, line));
                } else {
                    // Nothing is drawn, so of a region's lines only its index is kept.
                    String[] field = line.trim().split(":\\s*");
                    if (field[0].equals("index")) region.index = Integer.parseInt(field[1]);
                }
            }
        } catch (IOException e) {
            throw new RuntimeException("Couldn't read atlas " + packFile.path(), e);
        }
    }

    public AtlasRegion findRegion(String name) {
        for (AtlasRegion region : regions) {
            if (region.name.equals(name)) return region;
        }
        return null;
    }

    public List<AtlasRegion> findRegions(String name) {
        List<AtlasRegion> matched = new ArrayList<AtlasRegion>();
        for (AtlasRegion region : regions) {
            if (region.name.equals(name)) matched.add(region);
        }
        matched.sort(Comparator.comparingInt(region -> region.index));
        return matched;
    }
}
