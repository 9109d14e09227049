/*
 * Sets up the game's shared services in create, in this order: resolution helper, asset manager
 * with its atlas loader, input multiplexer, preferences, music, analytics session and level
 * progress. It then opens the main menu. Screens and other classes reach these services through
 * the public fields. render hands each frame to the current screen, and dispose closes the session
 * and frees the music and assets.
 */
package com.renvenia.stargazer;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetErrorListener;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.assets.loaders.TextureAtlasLoader;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.renvenia.stargazer.screens.BaseScreen;
import com.renvenia.stargazer.screens.MainMenuScreen;

public final class StargazerGame extends Game implements AssetErrorListener {

    public BaseContainer platform;
    private Tracker tracker;

    public ScreenResolver viewport;
    public AssetManager assets;
    public Preferences prefs;
    public InputMultiplexer input;

    public LevelProgress progress;

    private Screen startScreen;

    private Music music;

    public StargazerGame(BaseContainer platform) {
        this.platform=platform;
        this.tracker=platform.getTracker();
    }

    /**
     * Vibration is on unless the preference turns it off; each pulse lasts 50 ms.
     */
    public void vibrateIfEnabled() {
        if (prefs.getBoolean("vibrate", true)) Gdx.input.vibrate(50);
    }

    public void trackEvent(String event) {
        tracker.trackPage(event);
    }

    /**
     * Needs create to have run, since prefs and music are set there.
     */
    public void setMusicEnabled(boolean value) {
        prefs.putBoolean("music", value);
        prefs.flush();

        if (value) music.play(); else music.pause();
    }

    @Override
    public void create() {
        viewport = new ScreenResolver(Gdx.graphics.getWidth(), Gdx.graphics.getHeight());

        // initialize asset manager
        assets = new AssetManager();
        // The viewport is built first because the atlas loader is given it.
        assets.setLoader(TextureAtlas.class, new TextureAtlasLoader(viewport));

        assets.setErrorListener(this);
        Texture.setAssetManager(assets);

        // set up input delivery
        input = new InputMultiplexer();
        Gdx.input.setCatchBackKey(true);
        Gdx.input.setCatchMenuKey(true);
        Gdx.input.setInputProcessor(input);

        String prefsName = "preferences";
        // Lite and full builds keep separate preference files.
        if (platform.isLite()) prefsName+=".lite";

        prefs = Gdx.app.getPreferences(prefsName);

        // Runs only on the full build's first launch, before any version is stored; writing the
        // version next keeps it from repeating.
        if (!prefs.contains("version") && !platform.isLite()) platform.upgradeFromLite(prefs);
        prefs.putString("version", BuildInfo.version);
        prefs.flush();

        music = Gdx.audio.newMusic(Gdx.files.internal("wordly_undertones.ogg"));
        music.setLooping(true);
        music.setVolume(0.4f);

        if (prefs.getBoolean("music", true)) music.play();

        tracker.startSession();

        // Built after prefs, which LevelProgress reads and writes; load restores saved progress or
        // resets it when none exists.
        progress = new LevelProgress(this);
        progress.load();

        startScreen = new MainMenuScreen(this);
        setScreen(startScreen);
    }

    @Override
    public void dispose() {
        tracker.dispatch();
        tracker.stopSession();
        super.dispose();
        music.dispose();
        assets.dispose();
    }

    public void error(String filename, Class type, Throwable throwable) {
        Gdx.app.error("Stargazer", "couldn't load asset '" + filename + "'", (Exception) throwable);
    }

    @Override
    public void render() {
        // Every screen set on the game must be a BaseScreen, or this cast fails.
        BaseScreen screen = (BaseScreen) getScreen();
        if (screen != null) {
            screen.runFrame(Gdx.graphics.getDeltaTime());
        }
    }
}
