/* Stand-in for the 2012 libGDX Application: logging, exit and preferences. */
package com.badlogic.gdx;

public interface Application {
    void log(String tag, String message);

    void error(String tag, String message);

    void error(String tag, String message, Exception exception);

    void exit();

    Preferences getPreferences(String name);
}
