package com.renvenia.stargazer.screens;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;

/**
 * Updates the constellation's zoom and turns off its hidden lines once the action has completed.
 * 
 */
final class HelpCompletedListener implements OnActionCompleted {
    private LevelScreen screen;

    HelpCompletedListener(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void completed(Action action) {
        screen.constellation.setZoom(screen.getSlowFactor());
        screen.constellation.setShowHidden(false);
    }
}
