/*
 * Shows the credits page. The constructor logs a tracking event and queues the credits and font
 * atlases. When the base class finishes loading, createScreen builds a full-size background, a
 * MENU button and four text labels, then fades the whole scene in over half a second. The menu
 * key, the back key and any click routed to this screen each open a new MainMenuScreen.
 */
package com.renvenia.stargazer.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.renvenia.stargazer.BuildInfo;
import com.renvenia.stargazer.StargazerGame;

public final class CreditsScreen extends BaseScreen {
  private TextureAtlas fontAtlas;
  private TextureAtlas creditsAtlas;
  private BitmapFont font;
  private Image background;
  private TextButton menuButton;
  private Label label;

  public CreditsScreen(final StargazerGame game) {
    super(game);
    game.trackEvent("/credits");
    assets.load("credits/pack", TextureAtlas.class);
    // The base constructor queues this atlas too, and createScreen fetches it again under its own
    // field.
    assets.load("fonts/pack", TextureAtlas.class);
  }

  @Override
  final void createScreen() {
    super.createScreen();
    creditsAtlas = assets.get("credits/pack", TextureAtlas.class);
    fontAtlas = assets.get("fonts/pack", TextureAtlas.class);
    // A separate font from the base class's smallFont, built from the same files and region.
    font = new BitmapFont(Gdx.files.internal("fonts/foo30.fnt"), fontAtlas.findRegion("foo30"), false);

    background = new Image(creditsAtlas.findRegion("background"));
    background.x = 0;
    background.y = 0;
    // Covers the whole 800 by 1280 stage, and is added first so everything else draws on top of
    // it.
    background.width = 800;
    background.height = 1280;
    stage.addActor(background);


    menuButton = new TextButton("MENU", buttonStyle);
    menuButton.x = 50;
    menuButton.y = 20;
    menuButton.width = 190;
    menuButton.height = 85;
    // click below does not check which actor was clicked, because this button is the only one that
    // reports to this screen.
    menuButton.setClickListener(this);
    stage.addActor(menuButton);

    // The label variable is reused; each Label stays in the stage after addActor, so overwriting
    // the field does not remove earlier ones.
    label = new Label("STARGAZER (c) 2012 ACME GAMES",
                      new Label.LabelStyle(font, Color.WHITE));
    label.x = 120;
    label.y = 950;
    stage.addActor(label);

    label = new Label("Game design:\n" +
                          "      Alex Doe\n\n" +
                          "Programming:\n" +
                          "      Chris Roe\n" +
                          "      Pat Moe\n",
        new Label.LabelStyle(font, Color.WHITE));
    label.x = 120;
    label.y = 700;
    stage.addActor(label);

    label = new Label("Graphics:\n" +
                          "      Jamie Poe\n\n" +
                          "Special thanks:\n" +
                          "      Mario Zechner\n" +
                          "      libGDX\n",
                      new Label.LabelStyle(font, Color.WHITE));
    label.x = 450;
    label.y = 700;
    stage.addActor(label);

    label = new Label("Build info:\n" +
                      BuildInfo.version + "\n" + BuildInfo.buildDate + " " + BuildInfo.buildTime,
        new Label.LabelStyle(font, Color.WHITE));
    label.x = 450;
    label.y = 500;
    stage.addActor(label);

    // Fade in the entire scene.
    stage.getRoot().color.a = 0;
    // Alpha starts at 0, so the stage is invisible on its first frame and reaches full opacity
    // after 0.5 s.
    stage.getRoot().action(FadeIn.$(0.5f));
  }

  @Override
  final boolean onMenuKey() {
    game.setScreen(new MainMenuScreen(game));
    // Returning true consumes the key so BaseScreen reports it handled.
    return true;
  }

  @Override
  final boolean onBackKey() {
    game.setScreen(new MainMenuScreen(game));
    return true;
  }

  @Override
  public final void click(Actor actor, float x, float y) {
    // Vibrates through BaseScreen, then leaves whichever actor was clicked.
    super.click(actor, x, y);
    game.setScreen(new MainMenuScreen(game));
  }
}
