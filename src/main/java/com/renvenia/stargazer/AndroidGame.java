/*
 * Starts the game activity. It builds the container and its analytics tracker, makes the window
 * full screen without a title, and hosts the libGDX view for StargazerGame inside a
 * RelativeLayout. AdsHandler later adds an ad view to that same layout.
 */
package com.renvenia.stargazer;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.google.ads.AdView;

public class AndroidGame extends AndroidApplication {
    AndroidContainer container;
    RelativeLayout layout;
    AdView adView;
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        /* run a toast */
        Toast.makeText(this, "apkmania.com", Toast.LENGTH_LONG).show();
        
    	super.onCreate(savedInstanceState);
        
        // The container must exist before StargazerGame is built with it.
        container = new AndroidContainer(this);
        container.tracker = new AnalyticsTracker("UA-XXXXXXXX-X", this);
        
        layout = new RelativeLayout(this);
        
        // Window features have to be requested before setContentView, which is why these steps
        // come first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN , WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        
        View curView = initializeForView(new StargazerGame(container), false);
        
        layout.addView(curView);
        
        setContentView(layout);
    }
}
