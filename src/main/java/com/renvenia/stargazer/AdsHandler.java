/*
 * Carries out ad changes on the handler's thread in response to the empty messages
 * AndroidContainer posts. Code 0 removes the game's ad view, and code 1 builds a new view,
 * requests an ad for it and adds it to the layout. Both cases act only when the container reports
 * a lite package, and any other code is ignored.
 */
package com.renvenia.stargazer;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

import com.badlogic.gdx.Gdx;
import com.google.ads.AdView;
import com.google.ads.aq;
import com.google.ads.at;

final class AdsHandler extends Handler {
    /**
     * Source of the game whose layout and ad view are changed.
     */
    private AndroidContainer container;
    
    AdsHandler(AndroidContainer container) {
        this.container = container;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 0:
                // Hide: removes the current ad view from the layout and then calls a() on it;
                // nothing happens if no view was ever shown.
                AndroidGame game = container.game;
                if (game.container.liteVersion == true) {
                    Gdx.app.log("Ads", "hideAds()");
                    if (game.adView != null) {
                        game.layout.removeView(game.adView);
                        game.adView.a();
                    }
                }
                
                break;
    
            case 1:
                // Show: each message replaces game.adView with a new view, and a view left in the
                // layout by an earlier show is not removed here.
                game = container.game;
                if (game.container.liteVersion == true) {
                    Gdx.app.log("Ads", "showAds()");
                    
                    /* creating a new adView */
                    game.adView = new AdView(game, at.a, "YOUR_AD_UNIT_ID");

                    // The request collects the listed device identifiers before it is handed to
                    // the view with a(request).
                    aq request = new aq();
                    request.b(aq.a);

                    /* emulator (test ad) */
                    request.b("B7D3CCFFBD84562F2B784E78F63F53E6");
                    
                    /* nexus */
                    request.b("1709EACA06923644645888682AEF1987");
                    
                    /* galaxy */
                    request.b("414C8BAED29916069CB6C8B4E31AF873");
                    game.adView.a(request);
                    
                    /* add ad to a layout */
                    RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    adParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    adParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    game.layout.addView(game.adView, adParams);
                }
                
                break;
        }
    }
}
