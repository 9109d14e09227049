/*
 * Lets the player cycle the difficulty, toggle music and vibration, reset score progress and
 * return to the menu, using game.prefs and game.progress. In render, a ConstellationActor demo
 * shape swings its rotation back and forth. computeHintAlpha turns the current angle into the
 * value passed to setZoom, and that value varies only on difficulty 1. A difficulty change updates
 * the button text, the hint text and the shape together, so all three match the stored preference.
 */
package com.renvenia.stargazer.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.renvenia.stargazer.ConstellationActor;
import com.renvenia.stargazer.StargazerGame;

/**
 * Game settings: difficulty level, music, vibration and score reset.
 * 
 */
public final class SettingsScreen extends BaseScreen {
    /**
     * Both arrays are indexed by difficulty - 1, so the stored difficulty must be 1, 2 or 3.
     */
    private static String[] difficultyNames = new String[] {
        "EASY", "MEDIUM", "HARD"
    };

    private static String[] difficultyHints = new String[] {
        "In EASY the helper lines\n" + "between the stars appear and\n"
            + "become brighter as you get\n" + "closer to the right angle.",

        "In MEDIUM the helper lines\n" + "are always there, it is helpful\n"
            + "but it does require skill and\n" + "some training to see the shape\n",

        "In HARD only some lines are\n" + "shown. Your mind has to guess\n"
            + "the rest, it is challenging but\n" + "not impossible. Give it a try!\n", };

    private TextureAtlas settingsAtlas;
    private TextButton menuButton;
    private Image background;
    private Label captionLabel;
    private Label hintLabel;
    private TextButton difficultyButton;
    private TextButton musicButton;
    private TextButton vibrateButton;
    private TextButton resetButton;

    private ConstellationActor shape;
    private int difficulty; // 1..3
    /**
     * Sign of the spin step in render. It flips each time the angle reaches +90 or -90.
     */
    private int spinDirection = 1; // +/- 1

    public SettingsScreen(StargazerGame game) {
        super(game);
        game.trackEvent("/settings");

        assets.load("settings/pack", TextureAtlas.class);
        assets.load("fonts/pack", TextureAtlas.class);
    }

    /**
     * On difficulty 1 the value falls linearly from 1 at angle 0 to 0 at 30 or beyond, so angle 15
     * gives 0.5. On difficulties 2 and 3 it stays 1.
     */
    private float computeHintAlpha() {
        float hintAlpha = 1;
        switch (difficulty) {
        case 1:
            float angle = Math.abs(shape.rotationX);
            hintAlpha = angle < 30 ? (30 - angle) / 30 : 0;
            break;

        default:
        }
        return hintAlpha;
    }

    @Override
    final void createScreen() {
        super.createScreen();

        // Defaults to 2 when no difficulty has been saved.
        difficulty = game.prefs.getInteger("difficulty", 2);
        settingsAtlas = assets.get("settings/pack", TextureAtlas.class);
        background = new Image(settingsAtlas.findRegion("background"));
        background.x = 0;
        background.y = 0;
        background.width = 800;
        background.height = 1280;
        stage.addActor(background);
        captionLabel = new Label("DIFFICULTY", new Label.LabelStyle(titleFont, Color.YELLOW));
        captionLabel.x = 50;
        captionLabel.y = 900;
        captionLabel.width = 350;
        captionLabel.height = 85;
        stage.addActor(captionLabel);
        difficultyButton = new TextButton(difficultyNames[difficulty - 1], buttonStyle);
        difficultyButton.getLabel().setAlignment(8); // left
        difficultyButton.x = 420;
        difficultyButton.y = 900;
        difficultyButton.width = 220;
        difficultyButton.height = 85;
        difficultyButton.setClickListener(this);
        stage.addActor(difficultyButton);

        // The shape starts unrotated, so on difficulty 1 computeHintAlpha yields 1. Difficulty 3
        // passes 0.5 to updateVisibility; the others pass 1.
        shape = new ConstellationActor(50, 650,
            250, 250, settingsAtlas.findRegion("star"));
        shape.loadShape("shapes/house.shape");
        shape.setRotation(0, 0);
        shape.setZoom(computeHintAlpha());
        shape.updateVisibility(difficulty == 3 ? 0.5f : 1);
        stage.addActor(shape);
        hintLabel = new Label(difficultyHints[difficulty - 1], new Label.LabelStyle(smallFont,
            Color.WHITE));
        hintLabel.x = 320;
        hintLabel.y = 650;
        hintLabel.width = 400;
        hintLabel.height = 250;
        stage.addActor(hintLabel);

        captionLabel = new Label("MUSIC", new Label.LabelStyle(titleFont, Color.YELLOW));
        captionLabel.x = 50;
        captionLabel.y = 520;
        captionLabel.width = 200;
        captionLabel.height = 85;
        stage.addActor(captionLabel);
        musicButton = new TextButton(game.prefs.getBoolean("music", true) ? "ON" : "OFF",
            buttonStyle);
        musicButton.x = 270;
        musicButton.y = 520;
        musicButton.width = 100;
        musicButton.height = 85;
        musicButton.setClickListener(this);
        stage.addActor(musicButton);

        captionLabel = new Label("VIBRATE", new Label.LabelStyle(titleFont, Color.YELLOW));
        captionLabel.x = 50;
        captionLabel.y = 420;
        captionLabel.width = 250;
        captionLabel.height = 85;
        stage.addActor(captionLabel);
        vibrateButton = new TextButton(game.prefs.getBoolean("vibrate", true) ? "ON" : "OFF",
            buttonStyle);
        vibrateButton.x = 330;
        vibrateButton.y = 420;
        vibrateButton.width = 100;
        vibrateButton.height = 85;
        vibrateButton.setClickListener(this);
        stage.addActor(vibrateButton);

        menuButton = new TextButton("MENU", buttonStyle);
        menuButton.x = 560;
        menuButton.y = 20;
        menuButton.width = 190;
        menuButton.height = 85;
        menuButton.setClickListener(this);
        stage.addActor(menuButton);

        captionLabel = new Label("SCORE", new Label.LabelStyle(titleFont, Color.YELLOW));
        captionLabel.x = 50;
        captionLabel.y = 320;
        captionLabel.width = 250;
        captionLabel.height = 85;
        stage.addActor(captionLabel);
        resetButton = new TextButton("RESET", buttonStyle);
        resetButton.getLabel().setAlignment(8); // left
        resetButton.x = 280;
        resetButton.y = 320;
        resetButton.width = 400;
        resetButton.height = 85;
        resetButton.setClickListener(this);
        stage.addActor(resetButton);

        // Need to change alpha of all actors in the stage to make
        // transitions look good.
        stage.getRoot().color.a = 0;
        stage.getRoot().action(FadeIn.$(0.5f));
    }

    @Override
    final boolean onMenuKey() {
        game.setScreen(new MainMenuScreen(game));
        return true;
    }

    @Override
    final boolean onBackKey() {
        game.setScreen(new MainMenuScreen(game));
        return true;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        super.click(actor, x, y);
        if (actor == difficultyButton) {
            // Cycles 1 to 2, 2 to 3 and 3 back to 1. It then refreshes the button, hint and shape
            // before saving and flushing the preference.
            difficulty = (difficulty % 3) + 1;
            difficultyButton.setText(difficultyNames[difficulty - 1]);
            hintLabel.setText(difficultyHints[difficulty - 1]);
            shape.setZoom(computeHintAlpha());
            shape.updateVisibility(difficulty == 3 ? 0.5f : 1);
            game.prefs.putInteger("difficulty", difficulty);
            game.prefs.flush();
        } else if (actor == musicButton) {
            // The new value is the negated stored preference. This branch writes nothing to prefs
            // itself, so the label and the next toggle depend on setMusicEnabled recording the
            // value.
            boolean enable = !game.prefs.getBoolean("music", true);
            musicButton.setText(enable ? "ON" : "OFF");
            game.setMusicEnabled(enable);
        } else if (actor == vibrateButton) {
            boolean enable = !game.prefs.getBoolean("vibrate", true);
            vibrateButton.setText(enable ? "ON" : "OFF");
            // The preference is stored and flushed before vibrateIfEnabled runs.
            game.prefs.putBoolean("vibrate", enable);
            game.prefs.flush();
            game.vibrateIfEnabled();
        } else if (actor == resetButton) {
            // Progress is reset at once, with no confirmation step.
            game.progress.reset();
        } else if (actor == menuButton) {
            game.setScreen(new MainMenuScreen(game));
        }
    }

    @Override
    public final void render(float delta) {
        // The angle moves at 90 per second, slowing to 30 while within 10 of zero. The speed is
        // chosen from the angle before the step.
        float gamma = shape.rotationX;
        float speed = 90;

        if (Math.abs(gamma) < 10) {
            speed = 30;
        }

        gamma += spinDirection * speed * delta;

        // Clamping lands the angle exactly on ±90 so the reversal check fires. From 85 with delta
        // 0.1, the step gives 94, which is clamped to 90, and the direction flips.
        gamma = Math.min(gamma, 90);
        gamma = Math.max(gamma, -90);

        if (Math.abs(gamma) >= 90) {
            spinDirection *= -1;
        }

        // Both rotation arguments get the same angle. The zoom value is refreshed every frame so
        // the difficulty 1 fade follows the spin.
        shape.setRotation(gamma, gamma);
        shape.setZoom(computeHintAlpha());

        super.render(delta);
    }
}
