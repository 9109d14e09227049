/* Stand-in for the 2012 libGDX FadeIn: takes the target's alpha to 1 over the duration. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.AnimationAction;

public class FadeIn extends AnimationAction {
    private float startAlpha;

    public static FadeIn $(float duration) {
        FadeIn action = new FadeIn();
        action.duration = duration;
        action.invDuration = 1 / duration;
        return action;
    }

    @Override
    public void setTarget(Actor actor) {
        target = actor;
        startAlpha = actor.color.a;
    }

    @Override
    public void act(float delta) {
        target.color.a = startAlpha + (1 - startAlpha) * createInterpolatedAlpha(delta);
    }

    @Override
    public Action copy() {
        return $(duration);
    }
}
