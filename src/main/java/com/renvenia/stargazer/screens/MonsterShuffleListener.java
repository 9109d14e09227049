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
final class MonsterShuffleListener implements ClickListener {
    private LevelScreen screen;

    MonsterShuffleListener(LevelScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void click(Actor actor, float x, float y) {
        int i = (int) (Math.random() * screen.spawnPoints.length);
        screen.monster.action(Sequence.$(FadeOut.$(0.2f),
            MoveTo.$(screen.spawnPoints[i][0], screen.spawnPoints[i][1], 0.2f), FadeIn.$(0.2f)));
    }
}
