/* Stand-in for the 2012 libGDX AssetErrorListener: told of each asset that fails to load. */
package com.badlogic.gdx.assets;

public interface AssetErrorListener {
    void error(String fileName, Class type, Throwable throwable);
}
