/*
 * Default platform hooks: the ad calls do nothing, the queries return false, and goToMarket only
 * logs. The tracker stays null unless the owner sets it, as AndroidGame does.
 */
package com.renvenia.stargazer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class BaseContainer {
    protected Tracker tracker;
    
    public void showAds() {
    }

    public void hideAds() {
    }

    public boolean isLite() {
        return false;
    }
    
    public boolean upgradeFromLite(Preferences prefs) {
        return false;
    }
    
    public boolean isLargeScreen() {
        return false;
    }

    public void goToMarket() {
        Gdx.app.log("container", "goToMarket() stub");
    }
    
    public final Tracker getTracker() {
        return tracker;
    }
}
