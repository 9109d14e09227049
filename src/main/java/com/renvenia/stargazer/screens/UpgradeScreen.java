/*
 * Shows the lite build's upsell page. It queues the level and monster atlases, then builds a
 * background, banner, message, two buttons and an animated monster, and fades the whole stage in.
 * When the current level is past the last level, it congratulates the player and offers a harder
 * replay from level 1. Otherwise it offers to continue to the current level. The full-game button
 * sends the player to the platform's market.
 */
package com.renvenia.stargazer.screens;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.renvenia.stargazer.MonsterActor;
import com.renvenia.stargazer.StargazerGame;

public final class UpgradeScreen extends BaseScreen {

    private static String[] LITE_MESSAGE = {
            "You are playing a free, limited edition of\nthe STARGAZER. Please support the development" +
                    "\nof the game by upgrading to full version today!\n\n" +
                    "Full version features many additional levels\n" +
                    "and we are constantly designing and delivering\n" +
                    "more levels through free periodic updates along\n" +
                    "with fixes and new features and is also ad-free!\n\n" +
                    "Help us make STARGAZER even more enjoyable and\n" +
                    "fun for you to play, buy full version now!\n\n"
    };

    private static String[] COMPLETE_MESSAGE = {
            "Wow! Congratulations!\n\nYou have mastered all the levels available in" +
            "\nthis lite version. We can change game difficulty\n" +
                    "level and let you replay it, but have you\n" +
                    "considered getting a full version of the game\n" +
                    "which is ad free and has many new levels?\n" +
                    "We are also constantly working on new levels\n" +
                    "and deliver them throuhg our periodic updates.\n\n" +
                    "Help us make STARGAZER even more enjoyable and\n" +
                    "fun for you to play, buy full version now!\n\n"
    };

    private TextButton nextButton;
    private Image background;
    private TextButton fullGameButton;
    private Label messageLabel;
    private TextureAtlas levelsAtlas;
    private Image upgradeImage;
    private boolean canAdvance;

    private static String[] DIFFICULTY_NAMES = {"EASY", "MEDIUM", "HARD"};

    public UpgradeScreen(StargazerGame game) {
        super(game);

        game.trackEvent("/upgrade");

        // createScreen reads both atlases with assets.get, so these loads must have finished
        // before it runs.
        assets.load("levels/pack", TextureAtlas.class);
        assets.load("monsters/pack", TextureAtlas.class);


    }

    public static boolean shouldShowUpgrade(StargazerGame game, int levelNo) {
        // True for lite levels above 12 that are odd: 13 and 15 show the page, while 12 and 14 do
        // not.
        return (game.platform.isLite() && levelNo>12 && 1==(levelNo % 2));
    }

    private void openLevel() {
        // getLevelToPlay gives the current level, or 1 when that is past the last level.
        game.setScreen(new LevelScreen(game, game.progress.getLevelToPlay()));
    }

    @Override
    void createScreen() {
        super.createScreen();

        levelsAtlas = assets.get("levels/pack", TextureAtlas.class);

        background = new Image(levelsAtlas.findRegion("background"));
        background.x = 0f;
        background.y = 0;
        background.width = 800;
        background.height = 1280;
        stage.addActor(background);

        upgradeImage = new Image(levelsAtlas.findRegion("upgrade"));
        upgradeImage.x = 120f;
        upgradeImage.y = 950;
        upgradeImage.width = 539;
        upgradeImage.height = 110;
        stage.addActor(upgradeImage);

        // A current level beyond the count means every level is done; in the lite build, with 24
        // levels, a current level of 25 sets this.
        canAdvance = game.progress.getCurrentLevel() > game.progress.getLevelCount();

        if (canAdvance) {
            messageLabel = new Label(COMPLETE_MESSAGE[0], new Label.LabelStyle(smallFont, Color.WHITE));
        } else {
            messageLabel = new Label(LITE_MESSAGE[0], new Label.LabelStyle(smallFont, Color.WHITE));
        }

        messageLabel.x = 60;
        messageLabel.y = 420f;
        stage.addActor(messageLabel);

        fullGameButton = new TextButton("GET FULL GAME", buttonStyle);
        fullGameButton.getLabel().setAlignment(8);
        fullGameButton.x = 210f;
        fullGameButton.y = 150;
        fullGameButton.width = 720f;
        fullGameButton.height = 85;
        fullGameButton.setClickListener(this);
        stage.addActor(fullGameButton);

        if (canAdvance) {
            // Difficulty defaults to 2 when never stored. Values below 3 name the mode at that
            // index of DIFFICULTY_NAMES, so 1 gives TRY MEDIUM MODE, while 3 gives PLAY AGAIN.
            int difficulty = game.prefs.getInteger("difficulty", 2);

            if (difficulty<3)
                nextButton = new TextButton("TRY "+DIFFICULTY_NAMES[difficulty]+" MODE", buttonStyle);
            else
                nextButton = new TextButton("PLAY AGAIN", buttonStyle);
        } else {
            nextButton = new TextButton("NEXT LEVEL", buttonStyle);
        }

        nextButton.getLabel().setAlignment(8);
        nextButton.x = 210f;
        nextButton.y = 20;
        nextButton.width = 720f;
        nextButton.height = 85;
        nextButton.setClickListener(this);
        stage.addActor(nextButton);

        // Each row is one monster frame of {next frame, percent} pairs totalling 100. Rows 0 to 8
        // form a cycle, and side frames 9 to 11 are reached from rows 3 to 5. The male region set
        // therefore needs at least 12 regions.
        int[][][] transitions = {
                {{0, 65}, {1, 25}, {8, 10}},
                {{0, 10}, {1, 10}, {2, 80}},
                {{1, 5}, {2, 5}, {3, 90}},
                {{2, 10}, {3, 50}, {4, 20}, {9, 20}},
                {{3, 10}, {4, 50}, {5, 20}, {10, 20}},
                {{4, 10}, {5, 50}, {6, 20}, {11, 20}},
                {{5, 20}, {6, 20}, {7, 60}},
                {{6, 10}, {7, 10}, {8, 80}},
                {{0, 80}, {7, 10}, {8, 10}},

                {{3, 90}, {9, 9}, {10, 1}},
                {{3, 10}, {4, 20}, {5, 60}, {10, 8}, {11, 2}},
                {{4, 10}, {5, 80}, {6, 9}, {11, 1}}
        };
        MonsterActor actor = new MonsterActor(assets, "monsters/pack", "male", transitions, 40f, 30f, 158, 201);
        stage.addActor(actor);

        // Root alpha starts at 0 so FadeIn brings the page up over half a second.
        stage.getRoot().color.a = 0f;
        stage.getRoot().action(FadeIn.$(0.5f));
    }

    @Override
    boolean onMenuKey() {
        game.setScreen(new MainMenuScreen(game));
        return true;
    }

    @Override
    boolean onBackKey() {
        // Back skips the upsell and continues with the current level, or level 1 once every level is
        // done.
        openLevel();
        return true;
    }

    @Override
    public void click(Actor actor, float x, float y) {
        super.click(actor, x, y);

        // What the next button does follows canAdvance, which was fixed when the screen was built.
        if (actor == nextButton) {
            if (canAdvance) {
                int difficulty = game.prefs.getInteger("difficulty", 2);

                // Raises difficulty by one, up to 3, and persists it before restarting at level 1;
                // at 3 the replay keeps that difficulty.
                if (difficulty<3) {
                    difficulty++;
                    game.prefs.putInteger("difficulty", difficulty);
                    game.prefs.flush();
                }

                game.setScreen(new LevelScreen(game, 1));
            } else {
                openLevel();
            }

        } else if (actor == fullGameButton) {
            game.platform.goToMarket();
        }
    }
}
