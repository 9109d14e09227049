/* Stand-in for the ad SDK's ad size, kept under the obfuscated name the game calls: a is the 320 x 50 banner. */
package com.google.ads;

public class at {
    public static final at a = new at(320, 50);
    final int width, height;

    private at(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
