package com.renvenia.stargazer;

public final class MathUtil {

    /**
     * Returns random value from range
     *
     * @param beg range begin
     * @param end range end
     * @return random value from range
     */
    public static float randomRange(float beg, float end) {
        // The result lies in [beg, end); end itself is never returned.
        return (float) (Math.random() * (end - beg)) + beg;
    }

    /**
     * Returns random bit (0 or 1)
     * @return random bit
     */
    public static int randomBit() {
        // Math.random() * 2 truncates to 0 or 1 with equal odds.
        return 0 + (int) (Math.random() * ((1 - 0) + 1));
    }

}
