/*
 * Shows a paged 6 by 4 grid of level buttons over a background, with MENU, next and previous
 * buttons, and opens the chosen level if it is unlocked. The constructor queues the atlases for
 * loading, and createScreen fetches them, builds the grid and calls showPage. showPage numbers and
 * dims the buttons and decides which arrow buttons are on stage. click moves the page index under
 * the same bounds check. LevelButton reads the package-visible font, glyph arrays and star regions
 * while drawing.
 */
package com.renvenia.stargazer.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.utils.FloatArray;
import com.renvenia.stargazer.StargazerGame;

/**
 * The user can select the level manually on this screen.
 * 
 */
public final class LevelSelectScreen extends BaseScreen {
    /**
     * Package-visible so every LevelButton can draw its stars and label with these shared regions,
     * font and scratch arrays.
     */
    TextureRegion starRegion;
    TextureRegion halfStarRegion;
    private TextureAtlas levelsAtlas;
    private TextureAtlas fontAtlas;
    private Image background;
    private TextButton menuButton;
    private Button nextButton;
    private Button prevButton;
    BitmapFont font;

    private LevelButton[][] levelButtons;
    /**
     * Scratch buffers refilled by each LevelButton draw. Because all buttons share them, the
     * buttons must be drawn one at a time.
     */
    FloatArray glyphAdvances = new FloatArray(2);
    FloatArray glyphPositions = new FloatArray(2);

    /**
     * Zero-based page index. The last valid index is getLevelCount() / 24 - 1, so 72 levels give
     * pages 0 to 2.
     */
    private int page = 0;

    public LevelSelectScreen(StargazerGame game) {
        super(game);
        game.trackEvent("/select");

        assets.load("levels/pack", TextureAtlas.class);
        assets.load("fonts/pack", TextureAtlas.class);
    }

    private void showPage(int page) {
        for (int col = 0; col < 6; col++) {
            for (int row = 0; row < 4; row++) {
                // The outer index col picks the screen row, top first, and row picks the position
                // within it, so levels run left to right and then down. Page 1, col 2, row 3 gives
                // 24 + 8 + 3 + 1 = 36.
                int level = page * 24 + col * 4 + row + 1;
                levelButtons[col][row].setLevel(level);
                // Locked levels are dimmed to 30% alpha. LevelButton carries that alpha into its
                // text and draws no stars for them.
                if (game.progress.isLocked(level)) {
                    levelButtons[col][row].color.a = 0.3f;
                } else {
                    levelButtons[col][row].color.a = 1.0f;
                }
            }
        }
        // Both arrows are removed first and re-added only when a page exists in that direction, so
        // only the valid arrows are on stage.
        stage.removeActor(nextButton);
        stage.removeActor(prevButton);
        if (page < game.progress.getLevelCount() / 24 - 1) {
            stage.addActor(nextButton);
        }
        if (page > 0) {
            stage.addActor(prevButton);
        }
    }

    @Override
    final void createScreen() {
        super.createScreen();

        // AssetManager.get throws if an asset has not finished loading, so this step depends on
        // the loads queued in the constructor.
        levelsAtlas = assets.get("levels/pack", TextureAtlas.class);
        fontAtlas = assets.get("fonts/pack", TextureAtlas.class);
        font = new BitmapFont(Gdx.files.internal("fonts/foo60.fnt"),
            fontAtlas.findRegion("foo60"), false);
        background = new Image(levelsAtlas.findRegion("background"));
        background.x = 0;
        background.y = 0;
        background.width = 800;
        background.height = 1280;
        stage.addActor(background);

        menuButton = new TextButton("MENU", buttonStyle);
        menuButton.x = 305;
        menuButton.y = 20;
        menuButton.width = 190;
        menuButton.height = 85;
        menuButton.setClickListener(this);
        stage.addActor(menuButton);

        nextButton = new Button(levelsAtlas.findRegion("rightoff"), levelsAtlas
            .findRegion("righton"));
        nextButton.x = 630;
        nextButton.y = 20;
        nextButton.width = 120;
        nextButton.height = 90;
        nextButton.setClickListener(this);
        stage.addActor(nextButton);

        prevButton = new Button(levelsAtlas.findRegion("leftoff"), levelsAtlas
            .findRegion("lefton"));
        prevButton.x = 50;
        prevButton.y = 20;
        prevButton.width = 120;
        prevButton.height = 90;
        prevButton.setClickListener(this);
        stage.addActor(prevButton);

        starRegion = levelsAtlas.findRegion("stargold");
        halfStarRegion = levelsAtlas.findRegion("halfstargold");

        // x = row * 180 + 40 and y = 1020 - col * 180 tile the buttons edge to edge: four across
        // from x 40 to 760, and six down from y 1020 to 120.
        levelButtons = new LevelButton[6][4];
        for (int col = 0; col < 6; col++) {
            for (int row = 0; row < 4; row++) {
                levelButtons[col][row] = new LevelButton(this, levelsAtlas.findRegion("buttonoff"),
                    levelsAtlas.findRegion("buttonon"), row * 180 + 40,
                    1020 - col * 180);
                levelButtons[col][row].setClickListener(this);
                stage.addActor(levelButtons[col][row]);
            }
        }

        // Must come after the grid is built, because showPage writes into every button.
        showPage(page);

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
        if (actor == menuButton) {
            game.setScreen(new MainMenuScreen(game));
        } else if (actor instanceof LevelButton) {
            int level = ((LevelButton) actor).getLevel();
            // Clicks on locked levels are ignored. The chosen level is stored and prefs is flushed
            // before the screen switch.
            if (!game.progress.isLocked(level)) {
                game.progress.setCurrentLevel(level);
                game.prefs.flush();
                game.setScreen(new LevelScreen(game, level));
            }
        } else if (actor == nextButton) {
            // Same bound as in showPage, so a click cannot move past the last page.
            if (page < game.progress.getLevelCount() / 24 - 1) {
                showPage(++page);
            }
        } else if (actor == prevButton) {
            if (page > 0) {
                showPage(--page);
            }
        }
    }
}
