/*
 * Stand-in for the analytics SDK's tracker, kept under the obfuscated name the game calls: a() the
 * one tracker, a(accountId, context) starts a session, a(page) queues a page view, d() dispatches
 * the queue, b() stops the session. Each page is logged as it is queued and dispatched; nothing
 * goes to a network.
 */
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class l {
    private static final String TAG = "Analytics";
    private static final l tracker = new l();
    private final List<String> pages = new ArrayList<String>();

    public static l a() {
        return tracker;
    }

    public void a(String accountId, Context context) {
        Log.i(TAG, "session started for " + accountId);
    }

    public void a(String page) {
        Log.i(TAG, "page view queued " + page);
        pages.add(page);
    }

    public boolean d() {
        for (String page : pages) Log.i(TAG, "page view dispatched " + page);
        pages.clear();
        return true;
    }

    public void b() {
        Log.i(TAG, "session stopped");
    }
}
