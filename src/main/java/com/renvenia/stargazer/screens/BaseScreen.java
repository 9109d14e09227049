/*
 * Serves as the base for the game's screens, loading assets in steps and then building and drawing
 * a scene2d stage. The constructor queues the font atlas on the shared AssetManager and sets up
 * the camera, sprite batch and stage. Each call to runFrame clears the screen and, while loading
 * is true, advances the asset manager. Once every queued asset is ready it calls createScreen, and
 * later frames go to render. show and hide add and remove the stage and this screen as input
 * processors, and keyDown routes BACK and MENU to hooks that subclasses override.
 */
package com.renvenia.stargazer.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.renvenia.stargazer.StargazerGame;

public class BaseScreen implements InputProcessor, Screen, ClickListener {
  private TextureAtlas atlas;
  BitmapFont titleFont;
  BitmapFont smallFont;
  TextButton.TextButtonStyle buttonStyle;
  private TextButton.TextButtonStyle selectedButtonStyle;
  private boolean debugDraw = false;
  /**
   * Starts true, so the first frames only load assets, and resume sets it back to true.
   */
  private boolean loading = true;
  /**
   * Set by resume so the reload that follows skips createScreen and does not add the stage's
   * actors a second time.
   */
  private boolean resumed = false;
  private ShapeRenderer shapeRenderer;
  private SpriteBatch batch;
  private FPSLogger fpsLogger;
  Stage stage;
  AssetManager assets;
  StargazerGame game;
  OrthographicCamera camera;


  public BaseScreen(final StargazerGame game) {
    this.game = game;
    fpsLogger = new FPSLogger();
    assets = game.assets;
    // Only queued here; the atlas is fetched in createScreen once runFrame sees assets.update
    // return true.
    assets.load("fonts/pack", TextureAtlas.class);
    camera = new OrthographicCamera(game.viewport.getViewportHeight(), game.viewport.getViewportWidth());
    camera.position.set(game.viewport.getCenterY(), game.viewport.getCenterX(), 0);

    batch = new SpriteBatch();

    if (debugDraw) {
      shapeRenderer = new ShapeRenderer();
    }

    // Both the stage and the debug outlines in render draw through this shared batch.
    stage = new Stage(800, 1280, false, batch);
    stage.setCamera(camera);
  }

  /**
   * Needs every queued asset loaded, because AssetManager.get fails for assets that are not
   * loaded; subclasses call this first so buttonStyle and the fonts exist before they build
   * buttons.
   */
  void createScreen() {
    atlas = assets.get("fonts/pack", TextureAtlas.class);
    smallFont = new BitmapFont(Gdx.files.internal("fonts/foo30.fnt"), atlas.findRegion("foo30"), false);
    titleFont = new BitmapFont(Gdx.files.internal("fonts/foo60outline.fnt"), atlas.findRegion("foo60outline"), false);

    buttonStyle = new TextButton.TextButtonStyle();
    buttonStyle.font = titleFont;
    buttonStyle.fontColor = Color.WHITE;
    buttonStyle.downFontColor = Color.YELLOW;
    buttonStyle.pressedOffsetY = 2;

    // Same as buttonStyle plus a checked colour, so a checked button shows yellow text.
    selectedButtonStyle = new TextButton.TextButtonStyle();
    selectedButtonStyle.font = titleFont;
    selectedButtonStyle.fontColor = Color.WHITE;
    selectedButtonStyle.checkedFontColor = Color.YELLOW;
    selectedButtonStyle.downFontColor = Color.YELLOW;
    selectedButtonStyle.pressedOffsetY = 2;
  }

  public final void runFrame(float delta) {
    Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
    camera.update();

    if (loading) {
      // Each update call does a slice of loading and returns true only when the whole queue is
      // done, so loading is spread over frames.
      if (assets.update()) {
        if (!resumed) {
          createScreen();
        }

        // Cleared after createScreen, so render never runs before the screen's actors exist.
        loading = false;
      }
    } else {
      render(delta);
    }
  }

  boolean onMenuKey() {
    return false;
  }

  boolean onBackKey() {
    return false;
  }

  /**
   * Subclasses call this first so every click vibrates before their own handling.
   */
  @Override
  public void click(Actor actor, float x, float y) {
    game.vibrateIfEnabled();
  }

  @Override
  public void dispose() {
  }

  @Override
  public void hide() {
    game.input.removeProcessor(this);
    game.input.removeProcessor(stage);
  }

  @Override
  public boolean keyDown(int keycode) {
    // Returns the hook's result, so a screen that returns true consumes the key and the base
    // returns false.
    if (keycode == Keys.BACK) {
      return onBackKey();
    } else if (keycode == Keys.MENU) {
      return onMenuKey();
    }
    return false;
  }

  @Override
  public boolean keyTyped(char character) {
    return false;
  }

  @Override
  public boolean keyUp(int keycode) {
    return false;
  }

  @Override
  public void pause() {
  }

  @Override
  public void render(float delta) {
    fpsLogger.log();
    stage.act(delta);
    stage.draw();

    if (debugDraw) {
      // Uses the batch's projection so the outlines line up with the actors the stage draws.
      shapeRenderer.setProjectionMatrix(batch.getProjectionMatrix());
      shapeRenderer.begin(ShapeRenderer.ShapeType.Rectangle);
      shapeRenderer.setColor(1, 1, 1, 0.5f);
      for (final Actor actor : stage.getActors()) {
        shapeRenderer.rect(actor.x, actor.y, actor.width, actor.height);
      }
      shapeRenderer.end();
    }
  }

  @Override
  public void resize(int width, int height) {
  }

  @Override
  public void resume() {
    // Forces runFrame back into its loading branch on resume, and resumed keeps it from calling
    // createScreen again.
    loading = true;
    resumed = true;
  }

  @Override
  public boolean scrolled(int amount) {
    return false;
  }

  @Override
  public void show() {
    game.input.addProcessor(stage);
    game.input.addProcessor(this);
  }

  @Override
  public boolean touchDown(int x, int y, int pointer, int button) {
    // The touch and key callbacks here return false so the event is not consumed.
    return false;
  }

  @Override
  public boolean touchDragged(int x, int y, int pointer) {
    return false;
  }

  @Override
  public boolean touchMoved(int x, int y) {
    return false;
  }

  @Override
  public boolean touchUp(int x, int y, int pointer, int button) {
    return false;
  }
}
