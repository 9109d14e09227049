/* Stand-in for the 2012 libGDX Preferences: puts are seen after flush(). */
package com.badlogic.gdx;

import java.util.Map;

/**
 * Has fewer calls than the libGDX interface, which also has long and float calls, remove and
 * clear.
 */
public interface Preferences {
    void putBoolean(String key, boolean value);

    void putInteger(String key, int value);

    void putString(String key, String value);

    void put(Map<String, ?> values);

    boolean getBoolean(String key, boolean defValue);

    int getInteger(String key, int defValue);

    String getString(String key);

    Map<String, ?> get();

    boolean contains(String key);

    void flush();
}
