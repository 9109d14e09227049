/*
 * Builds the main menu: a layered background scene, ten twinkling star images, five buttons and
 * two animated monsters, then fades the whole stage in. The buttons open the game, level select,
 * credits or settings screens, or toggle music; the back and menu keys quit the app. render drives
 * the stars from per-star countdown timers before calling the base render. It therefore needs the
 * star arrays that createScreen sets up.
 */
package com.renvenia.stargazer.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.renvenia.stargazer.MonsterActor;
import com.renvenia.stargazer.StargazerGame;

public final class MainMenuScreen extends BaseScreen {
    private Button soundButton;
    private Button playButton;
    private Button creditsButton;
    private Button levelsButton;
    private Button settingsButton;
    private TextureAtlas menuAtlas;
    private Image background;
    private MonsterActor maleMonster;
    private MonsterActor femaleMonster;
    /**
     * Parallel arrays of length 10: starTimers[i] is the number of seconds left before stars[i] is
     * moved and faded again.
     */
    private float[] starTimers;
    private Image[] stars;

    public MainMenuScreen(StargazerGame game) {
        super(game);
        game.trackEvent("/mainmenu");

        assets.load("mainmenu/pack", TextureAtlas.class);
        assets.load("monsters/pack", TextureAtlas.class);
    }

    @Override
    final void createScreen() {
        super.createScreen();

        menuAtlas = assets.get("mainmenu/pack", TextureAtlas.class);
        background = new Image(menuAtlas.findRegion("background"));
        background.x = 0;
        background.y = 0;
        background.width = 800;
        background.height = 1280;
        stage.addActor(background);

        // Initial timers of 0 to 2 seconds stagger the first twinkles. Each star gets a fixed
        // square size from 40 to 79 pixels.
        starTimers = new float[10];
        stars = new Image[10];
        for (int i = 0; i < 10; i++) {
            starTimers[i] = (float) Math.random() * 2;
            stars[i] = new Image(menuAtlas.findRegion("shiningstar"));
            stars[i].width = stars[i].height = (int) (40 + Math.random() * 40);
            stage.addActor(stars[i]);
        }

        // The stars are added before the cliff, wheel and title, so those layers draw over them.
        // background is reused and ends up holding only the last image.
        background = new Image(menuAtlas.findRegion("cliff"));
        background.x = 0;
        background.y = 0;
        background.width = 376;
        background.height = 559;
        stage.addActor(background);

        background = new Image(menuAtlas.findRegion("wheel"));
        background.x = 18;
        background.y = 0;
        background.width = 782;
        background.height = 655;
        stage.addActor(background);

        background = new Image(menuAtlas.findRegion("stargazer"));
        background.x = 50;
        background.y = 920;
        background.width = 696;
        background.height = 139;
        stage.addActor(background);

        playButton = new Button(menuAtlas.findRegion("playoff"), menuAtlas
            .findRegion("playon"));
        playButton.x = 590;
        playButton.y = 486;
        playButton.width = 139;
        playButton.height = 80;
        playButton.setClickListener(this);
        stage.addActor(playButton);

        creditsButton = new Button(menuAtlas.findRegion("creditsoff"), menuAtlas
            .findRegion("creditson"));
        creditsButton.x = 130;
        creditsButton.y = 9;
        creditsButton.width = 106;
        creditsButton.height = 185;
        creditsButton.setClickListener(this);
        stage.addActor(creditsButton);

        levelsButton = new Button(menuAtlas.findRegion("levelsoff"), menuAtlas
            .findRegion("levelson"));
        levelsButton.x = 389;
        levelsButton.y = 380;
        levelsButton.width = 148;
        levelsButton.height = 117;
        levelsButton.setClickListener(this);
        stage.addActor(levelsButton);

        settingsButton = new Button(menuAtlas.findRegion("settingsoff"), menuAtlas
            .findRegion("settingson"));
        settingsButton.x = 224;
        settingsButton.y = 209;
        settingsButton.width = 156;
        settingsButton.height = 175;
        settingsButton.setClickListener(this);
        stage.addActor(settingsButton);

        // The three regions fill Button's up, down and checked slots. The checked state follows
        // the "music" preference, which defaults to true.
        soundButton = new Button(menuAtlas.findRegion("soundoff"), menuAtlas.findRegion("soundoff"),
            menuAtlas.findRegion("soundon"));
        soundButton.x = 640;
        soundButton.y = 10;
        soundButton.width = 117;
        soundButton.height = 101;
        soundButton.setClickListener(this);
        if (game.prefs.getBoolean("music", true)) {
            soundButton.setChecked(true);
        }
        stage.addActor(soundButton);

        // Twelve rows of integer pairs, shared by both monsters. In every row the second numbers
        // add up to 100, and every first number lies between 0 and 11, the range of the row
        // indices.
        int[][][] transitions = {
            {
                { 0, 65 }, { 1, 25 }, { 8, 10 }
            },
            {
                { 0, 10 }, { 1, 10 }, { 2, 80 }
            },
            {
                { 1, 5 }, { 2, 5 }, { 3, 90 }
            },
            {
                { 2, 10 }, { 3, 50 }, { 4, 20 }, { 9, 20 }
            },
            {
                { 3, 10 }, { 4, 50 }, { 5, 20 }, { 10, 20 }
            },
            {
                { 4, 10 }, { 5, 50 }, { 6, 20 }, { 11, 20 }
            },
            {
                { 5, 20 }, { 6, 20 }, { 7, 60 }
            },
            {
                { 6, 10 }, { 7, 10 }, { 8, 80 }
            },

            {
                { 0, 80 }, { 7, 10 }, { 8, 10 }
            },
            {
                { 3, 90 }, { 9, 9 }, { 10, 1 }
            },

            {
                { 3, 10 }, { 4, 20 }, { 5, 60 }, { 10, 8 }, { 11, 2 }
            },
            {
                { 4, 10 }, { 5, 80 }, { 6, 9 }, { 11, 1 }
            }
        };

        // Both monsters get the atlas path queued in the constructor and the same transition
        // table.
        maleMonster = new MonsterActor(assets, "monsters/pack", "male", transitions, 165, 480, 158, 201);
        stage.addActor(maleMonster);

        femaleMonster = new MonsterActor(assets, "monsters/pack", "female", transitions, 10, 465, 203,
            175);
        stage.addActor(femaleMonster);

        // Need to change alpha of all actors in the stage to make
        // transitions look good.
        stage.getRoot().color.a = 0;
        stage.getRoot().action(FadeIn.$(0.2f));
    }

    /**
     * On the main menu, the menu and back keys both quit the app.
     */
    @Override
    final boolean onMenuKey() {
        Gdx.app.exit();
        return true;
    }

    @Override
    final boolean onBackKey() {
        Gdx.app.exit();
        return true;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        super.click(actor, x, y);
        if (actor == playButton) {
            game.setScreen(new LevelScreen(game, game.progress.getLevelToPlay()));
        } else if (actor == creditsButton) {
            game.setScreen(new CreditsScreen(game));
        } else if (actor == levelsButton) {
            game.setScreen(new LevelSelectScreen(game));
        } else if (actor == settingsButton) {
            game.setScreen(new SettingsScreen(game));
        } else if (actor == soundButton) {
            // The new state is the negated preference, not the button's own toggle. It is set on
            // the button explicitly and then handed to setMusicEnabled.
            boolean enabled = game.prefs.getBoolean("music", true);
            soundButton.setChecked(enabled = !enabled);
            game.setMusicEnabled(enabled);
        }
    }

    @Override
    public final void render(float delta) {
        // When a star's timer runs out, the star is placed at x 100 to 700 and y 700 to 1200,
        // tinted with each channel in 0.5 to 1, reset to alpha 0, then faded in and out over 1 + 1
        // seconds. The new timer of 2 to 4 seconds is never shorter than that sequence, so each
        // twinkle finishes before the next starts.
        for (int i = 0; i < 10; i++) {
            starTimers[i] -= delta;
            if (starTimers[i] <= 0) {
                stars[i].x = 100 + (float) (Math.random() * 600);
                stars[i].y = 1200 - (float) (Math.random() * 500);
                stars[i].color.r = 0.5f + (float) (Math.random() * 0.5f);
                stars[i].color.g = 0.5f + (float) (Math.random() * 0.5f);
                stars[i].color.b = 0.5f + (float) (Math.random() * 0.5f);
                stars[i].color.a = 0.0f;
                stars[i].action(Sequence.$(FadeIn.$(1), FadeOut.$(1)));
                starTimers[i] = 2 + (float) (Math.random() * 2);
            }
        }
        super.render(delta);
    }
}
