/*
 * Build version and timestamp strings held as static, mutable fields.
 */
package com.renvenia.stargazer;

public final class BuildInfo {
    public static String version = "v0.9.2.1";
    public static String buildDate = "2012-04-07";
    public static String buildTime = "14:45";
}
