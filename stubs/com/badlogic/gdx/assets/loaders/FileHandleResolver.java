/* Stand-in for the 2012 libGDX FileHandleResolver: turns an asset's name into a file. */
package com.badlogic.gdx.assets.loaders;

import com.badlogic.gdx.files.FileHandle;

public interface FileHandleResolver {
    FileHandle resolve(String fileName);
}
