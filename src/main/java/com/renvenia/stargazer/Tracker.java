/*
 * Analytics calls reached through BaseContainer.getTracker and implemented on Android by
 * AnalyticsTracker.
 */
package com.renvenia.stargazer;

public interface Tracker {
    void startSession();
    void trackPage(String page);
    void dispatch();
    void stopSession();
}
