package com.renvenia.stargazer.screens;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

/**
 * Updates the star's zoom and turns off its hidden lines once the action has completed.
 * 
 */
final class LevelCompletedListener implements OnActionCompleted {
    private LevelScreen game;

    LevelCompletedListener(LevelScreen game) {
        this.game = game;
    }

    @Override
    public final void completed(Action action) {
        game.star.setZoom(game.getSlowFactor());
        game.star.setShowHidden(false);
    }
}
