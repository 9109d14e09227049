/*
 * Plays one level, in which the player drags to rotate a constellation until its rotations on both
 * axes are near zero. touchDragged updates the rotation and sets aligned while both angles are
 * within 2 degrees. render counts the aligned time and, after more than a second, finishes the
 * level: it saves the score, unlocks the next level, swaps HELP for NEXT and switches the
 * monster's animation. Each frame render also advances the on-screen clock, the comet and the
 * shining stars before BaseScreen acts and draws the stage. The constructor reads the difficulty
 * and queues atlases, and createScreen builds every actor once they are loaded.
 */
package com.renvenia.stargazer.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.MoveBy;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.renvenia.stargazer.AnimatedImage;
import com.renvenia.stargazer.ConstellationActor;
import com.renvenia.stargazer.MathUtil;
import com.renvenia.stargazer.MonsterActor;
import com.renvenia.stargazer.RotateToAction;
import com.renvenia.stargazer.ShapeCatalog;
import com.renvenia.stargazer.StargazerGame;

public final class LevelScreen extends BaseScreen {
  // Possible monster positions (x, y)
  int[][] spawnPoints = new int[][]
      {
          {550, 110},
          {300, 40},
          {500, 40},
          {60, 90},
      };

  /**
   * Indexed with difficulty - 1, so difficulty must be 1, 2 or 3.
   */
  private static String difficultyNames[] = new String[]{"Easy", "Medium", "Hard"};
  private TextureAtlas fontAtlas;
  private BitmapFont font;
  private int difficulty;
  private TextureAtlas gameloopAtlas;
  ConstellationActor constellation;
  MonsterActor monster;
  private Image background;
  /**
   * Written by touchDragged and read by render; alignedTime adds up frame time only while aligned
   * stays true.
   */
  private boolean aligned;
  private float alignedTime;
  private int level;
  /**
   * Once true, the clock stops, drags no longer rotate the constellation and getSlowFactor returns
   * 1.
   */
  private boolean finished;
  private TextButton menuButton;
  private TextButton nextButton;
  private TextButton helpButton;
  /**
   * Last touch position in stage coordinates, used as the start of the next drag delta.
   */
  private float touchX, touchY;
  private Vector3 touchPoint;
  private float elapsed;
  private Image[] shiningStars;
  private Label timeLabel;
  /**
   * Whole seconds shown on the label and saved as the level's score.
   */
  private int timeSeconds;
  private float[] shineTimers;
  private float cometTimer;
  private AnimatedImage comet;

  public LevelScreen(final StargazerGame game, int level) {
    super(game);
    game.trackEvent("/level-1-" + level);
    // Stored as 1 to 3: createScreen compares it with 3 for Hard and indexes difficultyNames with
    // difficulty - 1.
    difficulty = game.prefs.getInteger("difficulty", 2); // Default is MEDIUM (2)
    this.level = level;
    finished = false;
    elapsed = 0.0f;
    timeSeconds = 0;
    touchPoint = new Vector3();
    assets.load("gameloop/pack", TextureAtlas.class);
    assets.load("monsters/pack", TextureAtlas.class);
    assets.load("fonts/pack", TextureAtlas.class);
  }

  /**
   * Each of the 10 stars has its own countdown; when it runs out the star moves to a random spot
   * in the upper sky (x 100 to 700, y 700 to 1200), gets a random tint of 0.5 to 1 per channel,
   * fades in and out over 2 s, and waits 2 to 4 s more. The loop bound matches the arrays sized in
   * createScreen, which must run first.
   */
  private void updateShine(float delta) {
    for (int i = 0; i < 10; i++) {
      shineTimers[i] -= delta;
      if (shineTimers[i] <= 0.0f) {
        shiningStars[i].x = MathUtil.randomRange(100f, 700f);
        shiningStars[i].y = MathUtil.randomRange(700f, 1200f);
        shiningStars[i].color.r = MathUtil.randomRange(0.5f, 1f);
        shiningStars[i].color.g = MathUtil.randomRange(0.5f, 1f);
        shiningStars[i].color.b = MathUtil.randomRange(0.5f, 1f);
        shiningStars[i].color.a = 0;
        shiningStars[i].action(Sequence.$(FadeIn.$(1), FadeOut.$(1)));
        shineTimers[i] = MathUtil.randomRange(2.0f, 4.0f);
      }
    }
  }

  @Override
  final void createScreen() {
    super.createScreen();
    gameloopAtlas = assets.get("gameloop/pack", TextureAtlas.class);
    fontAtlas = assets.get("fonts/pack", TextureAtlas.class);
    font = new BitmapFont(Gdx.files.internal("fonts/foo30.fnt"), fontAtlas.findRegion("foo30"), false);


    background = new Image(gameloopAtlas.findRegion("background"));
    background.x = 0;
    background.y = 0;
    background.width = 800;
    background.height = 1280;
    stage.addActor(background);

    // The first comet appears 2 s after loading, and later ones every 10 to 15 s.
    cometTimer = 2.0f;
    comet = new AnimatedImage(assets, "gameloop/pack", "cometred");
    stage.addActor(comet);

    constellation = new ConstellationActor(150, 300, 500, 500, gameloopAtlas.findRegion("star"));
    constellation.loadShape(ShapeCatalog.getShapePath(level));
    // Sets the starting zoom from the current rotation, so an Easy level already shows its slowed
    // scale.
    constellation.setZoom(getSlowFactor());
    // Hard (3) draws the stars at half visibility and the other difficulties at full.
    constellation.updateVisibility(3 == difficulty ? 0.5f : 1.0f);
    stage.addActor(constellation);

    shineTimers = new float[10];
    shiningStars = new Image[10];
    for (int i = 0; i < 10; i++) {
      // Staggered start times between 0 and 2 s keep the stars from all flashing at once.
      shineTimers[i] = MathUtil.randomRange(0.0f, 2.0f);
      shiningStars[i] = new Image(gameloopAtlas.findRegion("shiningstar"));
      shiningStars[i].width = shiningStars[i].height = MathUtil.randomRange(40f, 80f);
      stage.addActor(shiningStars[i]);
    }

    // For example, level 4 on Medium reads "Level: 1-4", "Medium", "Time: 0".
    timeLabel = new Label("Level: 1-" + level + "\n" + difficultyNames[difficulty - 1] + "\nTime: " + 0,
        new Label.LabelStyle(font, Color.WHITE));
    timeLabel.x = 600;
    // The position is taken from the viewport's long side, the stage's height, so the label
    // follows the top edge. Large screens move it a further 125 units down.
    timeLabel.y = game.viewport.getViewportWidth() - 120;
    if (game.platform.isLargeScreen()) {
      timeLabel.y -= 125;
    }
    stage.addActor(timeLabel);

    int[][][] animFrames = new int[][][]{{{1, 50}, {11, 50}}, {{2, 100}}, {{3, 100}},
        {{4, 90}, {18, 10}}, {{5, 90}, {19, 10}}, {{6, 90}, {20, 10}}, {{7, 90}, {21, 10}}, {{8, 100}}, {{9, 100}},
        {{0, 100}}, {{11, 100}}, {{12, 100}}, {{13, 100}}, {{14, 100}}, {{15, 100}}, {{16, 100}}, {{17, 100}},
        {{1, 100}}, {{5, 100}}, {{6, 100}}, {{7, 100}}, {{8, 100}}, {{11, 100}}, {{11, 100}}, {{11, 100}}, {{1, 100}}};
    int[][][] animFrames2 = new int[][][]{{{1, 50}, {12, 50}}, {{2, 100}}, {{3, 90}, {4, 10}},
        {{5, 90}, {6, 10}}, {{5, 100}}, {{7, 90}, {8, 10}}, {{7, 100}}, {{9, 100}}, {{9, 100}}, {{10, 100}},
        {{11, 100}}, {{0, 100}}, {{13, 100}}, {{14, 100}}, {{15, 90}, {16, 10}}, {{17, 90}, {18, 10}}, {{17, 100}},
        {{19, 90}, {20, 10}}, {{19, 100}}, {{20, 90}, {21, 10}}, {{21, 100}}, {{23, 100}}, {{23, 100}}, {{24, 100}},
        {{25, 100}}, {{0, 100}}};

    // Math.random is below 1, so the index ranges over 0 to 3 for the four spawn points.
    int spawnIndex = (int) (Math.random() * spawnPoints.length);

    monster = new MonsterActor(assets, "monsters/pack", "maleidle", animFrames,
        spawnPoints[spawnIndex][0], spawnPoints[spawnIndex][1], 178, 148);
    monster.setClickListener(new MonsterShuffleListener(this));
    stage.addActor(monster);

    // Built now but added to the stage only when render finishes the level.
    nextButton = new TextButton("NEXT", buttonStyle);
    nextButton.x = 560;
    nextButton.y = 20;
    nextButton.width = 190;
    nextButton.height = 85;
    nextButton.setClickListener(this);

    // Sits at the same spot as NEXT, which replaces it when the level is finished.
    helpButton = new TextButton("HELP", buttonStyle);
    helpButton.x = 560;
    helpButton.y = 20;
    helpButton.width = 190;
    helpButton.height = 85;
    helpButton.setClickListener(this);
    stage.addActor(helpButton);

    menuButton = new TextButton("MENU", buttonStyle);
    menuButton.x = 50;
    menuButton.y = 20;
    menuButton.width = 190;
    menuButton.height = 85;
    menuButton.setClickListener(this);
    stage.addActor(menuButton);

    // Fade in the entire scene.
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
    } else if (actor == helpButton) {
      // Saves the current angles, shows the full constellation at zoom 1, rotates it to 0,0 over
      // 0.3 s, waits 0.3 s and rotates back, and HelpCompletedListener receives the end of the
      // sequence.
      float rotX = constellation.rotationX;
      float rotY = constellation.rotationY;
      constellation.setZoom(1.0f);
      constellation.setShowHidden(true);
      Action action = Sequence.$(RotateToAction.obtain(0, 0, 0.3f), Delay.$(RotateToAction.obtain(rotX, rotY, 0.3f), 0.3f));
      action.setCompletionListener(new HelpCompletedListener(this));
      constellation.action(action);
    } else if (actor == nextButton) {
      int nextLevel = game.progress.getCurrentLevel();
      // Moving on can show the upgrade screen instead of the next level. Past the last level NEXT
      // goes where PLAY goes, to level 1.
      if (UpgradeScreen.shouldShowUpgrade(game, nextLevel)) {
        game.setScreen(new UpgradeScreen(game));
      } else {
        game.setScreen(new LevelScreen(game, game.progress.getLevelToPlay()));
      }
    }
  }

  /**
   * Only Easy (1) slows the constellation, and only before the level is finished. An offset of 30 +
   * 15 = 45 degrees gives (90 - 45) / 90 = 0.5, and any offset of 90 or more gives 0.
   */
  final float getSlowFactor() {
    float factor = 1.0f;

    if (!finished) {
      switch (difficulty) {
        default:
        case 3:
          // Medium and hard keep a factor of 1.
          break;
        case 1:
          // The sum of both absolute angles, which can reach 180 + 165 = 345.
          float offset = Math.abs(constellation.rotationX) + Math.abs(constellation.rotationY);
          // Falls from 1 at no offset to 0 at an offset of 90 degrees
          factor = offset < 90 ? (90 - offset) / 90 : 0;
          break;
      }
    }
    return factor;
  }

  @Override
  public final void hide() {
    // Ads stay visible only while this screen is shown, from show until here.
    game.platform.hideAds();
    game.input.removeProcessor(this);
    super.hide();
  }

  @Override
  public final void render(float delta) {
    elapsed += delta;

    // Lifting the finger does not clear aligned, so a release inside the 2 degree window still
    // completes the level after a second.
    if (aligned) {
      alignedTime += delta;
      if (alignedTime > 1) {
        // Snaps the constellation exactly to 0,0 over 0.1 s and shows all stars.
        constellation.action(RotateToAction.obtain(0, 0, 0.1f));
        constellation.updateVisibility(1.0f);
        // Background alpha drops to 0 and fades back in over 0.3 s as a flash.
        background.color.a = 0;
        background.action(FadeIn.$(0.3f));
        game.vibrateIfEnabled();
        game.progress.setScore(level, timeSeconds);
        // Only levels below the level count unlock a successor, but the current level still moves
        // to level + 1.
        if (level < game.progress.getLevelCount()) {
          game.progress.unlock(level + 1);
        }
        game.progress.setCurrentLevel(level + 1);
        game.progress.save();
        stage.removeActor(helpButton);
        nextButton.color.a = 0;
        nextButton.action(FadeIn.$(0.8f));
        stage.addActor(nextButton);
        // Switch the monster to its rolling animation.
        int[][][] animFrames = new int[][][]{{{1, 100}}, {{2, 100}}, {{3, 100}},
            {{4, 90}, {9, 10}}, {{5, 90}, {10, 10}}, {{6, 90}, {11, 10}}, {{7, 90}, {12, 10}}, {{8, 100}},
            {{1, 100}}, {{5, 100}}, {{6, 100}}, {{7, 100}}, {{0, 100}}};
        monster.setLevel("monsters/pack", "maleroll", animFrames);
        // Clearing aligned and setting finished makes this block run only once.
        aligned = false;
        finished = true;
      }
    }

    if (!finished) {
      // Updates the text only when a whole second passes: elapsed 3.2 changes the label from 2 to
      // 3, and 3.7 leaves it alone.
      if ((int)elapsed > timeSeconds) {
        timeSeconds = (int)elapsed;
        timeLabel.setText("Level: 1-" + level + "\n" + difficultyNames[difficulty - 1] + "\nTime: " + timeSeconds);
      }
    }


    // A start angle of 0 to 30 or 60 to 90 plus 225 gives a heading of 225 to 255 (down-left) or
    // 285 to 315 (down-right), so the comet always falls. For example, 15 becomes 240, so over 1 s
    // it moves about -400, -693 while fading out.
    cometTimer -= delta;
    if (cometTimer <= 0.0f) {
      float startAngle;
      if (MathUtil.randomBit() == 1) {
        startAngle = MathUtil.randomRange(0, 30);
      } else {
        startAngle = MathUtil.randomRange(60, 90);
      }

      float scale = MathUtil.randomRange(0.5f, 1.0f);
      if (MathUtil.randomBit() == 1) {
        comet.setFrames("gameloop/pack", "cometred");
      } else {
        comet.setFrames("gameloop/pack", "cometblue");
      }

      comet.setRotation(startAngle);
      comet.setScale(scale);
      startAngle += 225;
      // Headings of 270 or more start at 400 - r, left of centre, and the rest at 400 + r, so the
      // comet begins on the side opposite its drift.
      comet.x = (startAngle >= 270 ? -1 : 1) * MathUtil.randomRange(0, 500) + 400;
      comet.y = 1280;
      comet.color.a = 1.0f;
      // Base size is 100 by 100 before the 0.5 to 1 scale.
      comet.width = comet.height = 100f;
      comet.action(Parallel.$(
          MoveBy.$(800 * (float)Math.cos(startAngle * Math.PI / 180f), 800 * (float)Math.sin(startAngle * Math.PI / 180f), 1),
          FadeOut.$(1.0f)));

      cometTimer = MathUtil.randomRange(10.0f, 15.0f);
    }

    // Runs before super.render so fade actions added this frame are acted on in the same frame.
    updateShine(delta);
    super.render(delta);
  }

  @Override
  public final void show() {
    super.show();
    game.input.addProcessor(this);
    game.platform.showAds();
  }

  @Override
  public final boolean touchDown(int x, int y, int pointer, int button) {
    // Only records the start point in stage coordinates; returning true consumes the touch.
    camera.unproject(touchPoint.set(x, y, 0));
    touchX = touchPoint.x;
    touchY = touchPoint.y;
    return true;
  }

  @Override
  public final boolean touchDragged(int x, int y, int pointer) {
    camera.unproject(touchPoint.set(x, y, 0));

    if (!finished) {
      // Clamp Y rotation between -165 and 165 degrees.
      float rotationY = constellation.rotationY
          - ((touchPoint.y - touchY) / constellation.height) * 180;
      rotationY = Math.max(Math.min(rotationY, 165.0f), -165.0f);

      float rotationX = constellation.rotationX
          + ((touchPoint.x - touchX) / constellation.width) * 180;

      // Keep X rotation within -180..180 degrees
      if (rotationX > 180) {
        rotationX -= 360;
      }

      if (rotationX < -180) {
        rotationX += 360;
      }

      constellation.setRotation(rotationX, rotationY);
      constellation.setZoom(getSlowFactor());

      // Both angles within 2 degrees count as aligned, and any move outside that window resets the
      // aligned timer.
      if (Math.abs(rotationX) <= 2 && Math.abs(rotationY) <= 2) {
        aligned = true;
      } else {
        aligned = false;
        alignedTime = 0;
      }
    }

    // Updated even after the level is finished so the next delta starts from the current finger
    // position.
    touchX = touchPoint.x;
    touchY = touchPoint.y;
    return true;
  }

  @Override
  public final boolean touchUp(int x, int y, int pointer, int button) {
    camera.unproject(touchPoint.set(x, y, 0));
    // -1 marks no active touch until touchDown records a new start point.
    touchX = -1;
    touchY = -1;
    return true;
  }
}
