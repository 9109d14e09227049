/* Stand-in for the 2012 libGDX Input: the key codes, key catching, the input processor and vibration. */
package com.badlogic.gdx;

public interface Input {
    class Keys {
        public static final int BACK = 4;
        public static final int MENU = 82;
    }

    void setCatchBackKey(boolean catchBack);

    void setCatchMenuKey(boolean catchMenu);

    void setInputProcessor(InputProcessor processor);

    void vibrate(int milliseconds);
}
