package com.renvenia.stargazer;

import android.content.Context;

public final class AnalyticsTracker implements Tracker {
    private String accountId;
    private Context context;
    private com.google.android.apps.analytics.l tracker;
    
    /**
     * Every call goes to one instance fetched here. The account id and context are used only when
     * startSession runs.
     */
    public AnalyticsTracker(String accountId, Context context) {
        this.context = context;
        this.accountId = accountId;
        
        this.tracker = com.google.android.apps.analytics.l.a();
    }
    
    @Override
    public final void startSession() {
        tracker.a(accountId, context);
    }

    @Override
    public final void trackPage(String page) {
        tracker.a(page);
    }

    @Override
    public final void dispatch() {
        tracker.d();
    }

    @Override
    public final void stopSession() {
        tracker.b();
    }
}
