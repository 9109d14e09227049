/*
 * Supplies the Android behaviour behind BaseContainer for the game activity: ad requests, lite
 * detection, screen size, importing lite preferences and opening the store page. The ad calls only
 * post message codes to an AdsHandler. That handler is built with the container, so it is bound to
 * the looper of the constructing thread, which in AndroidGame is the onCreate thread. Lite status
 * is decided once, from the package name, at construction.
 */
package com.renvenia.stargazer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Handler;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.android.AndroidPreferences;

public final class AndroidContainer extends BaseContainer {
    AndroidGame game;
    boolean liteVersion;
    
    /**
     * These codes must match the cases in AdsHandler.handleMessage.
     */
    private final int showAdsMessage = 1;
    private final int hideAdsMessage = 0;
    
    private Handler handler = new AdsHandler(this);
    
    public AndroidContainer(AndroidGame game) {
        this.game = game;
        // Any package name containing "lite" in any case counts, for example one ending in
        // ".Lite".
        this.liteVersion = game.getPackageName().toLowerCase().contains("lite");
    }

    @Override
    public final void showAds() {
        handler.sendEmptyMessage(showAdsMessage);
    }

    @Override
    public final void hideAds() {
        handler.sendEmptyMessage(hideAdsMessage);
    }

    @Override
    public final boolean isLite() {
        return liteVersion;
    }

    @Override
    public final boolean isLargeScreen() {
        // Keeps only the size bits of screenLayout; large and any larger size value compare as at
        // least large.
        int size = game.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    @Override
    public final boolean upgradeFromLite(Preferences prefs) {
        boolean result = false;
        try {
            // Looks for a package named after this one plus ".lite" and reads its
            // "preferences.lite" store. A missing package is logged and gives false, and so does a
            // null store.
            String liteName = game.getPackageName().toLowerCase() + ".lite";
            SharedPreferences lite = game.createPackageContext(liteName, 0).getSharedPreferences("preferences.lite", 0);
            if (lite == null) {
                Gdx.app.log("upgradeFromLite", "lite version is found, but can't access preferences");
            }
            else {
                // Copies every lite entry into prefs and flushes before reporting success.
                prefs.put(new AndroidPreferences(lite).get());
                prefs.flush();
                result = true;
            }
            
        } catch (PackageManager.NameNotFoundException e) {
            Gdx.app.log("upgradeFromLite", "lite version is not found");
        }
        
        return result;
    }

    @Override
    public final void goToMarket() {
        Gdx.app.log("AndroidContainer", "goToMarket()");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse("market://details?id=com.example.stargazer"));
        game.startActivity(intent);
    }
}
