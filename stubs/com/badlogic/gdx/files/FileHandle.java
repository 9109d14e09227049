/* Stand-in for the 2012 libGDX FileHandle: a path that the backend knows how to open. */
package com.badlogic.gdx.files;

import java.io.InputStream;

public abstract class FileHandle {
    private final String path;

    public FileHandle(String path) {
        this.path = path;
    }

    public String path() {
        return path;
    }

    public abstract InputStream read();
}
