package com.renvenia.stargazer.screens;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;

/**
 * On click, fades the actor out, moves it to a random spawn point and fades it back in.
 * 
 */
final class StarShuffleListener implements ClickListener {
    private LevelScreen game;

    StarShuffleListener(LevelScreen game) {
        this.game = game;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        int i = (int) (Math.random() * game.spawnPoints.length);
        game.monster.action(Sequence.$(FadeOut.$(0.2f),
            MoveTo.$(game.spawnPoints[i][0], game.spawnPoints[i][1], 0.2f), FadeIn.$(0.2f)));
    }
}
