/* Part of the 2012 libGDX stand-in: what FadeIn and FadeOut share, taking the target's alpha to an end value over the duration. */
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.AnimationAction;

abstract class Fade extends AnimationAction {
    private final float endAlpha;
    private float startAlpha;

    Fade(float endAlpha, float duration) {
        this.endAlpha = endAlpha;
        this.duration = duration;
        invDuration = 1 / duration;
    }

    @Override
    public void setTarget(Actor actor) {
        target = actor;
        startAlpha = actor.color.a;
    }

    @Override
    public void act(float delta) {
        target.color.a = startAlpha + (endAlpha - startAlpha) * createInterpolatedAlpha(delta);
    }
}
