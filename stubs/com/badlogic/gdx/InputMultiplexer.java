/* Stand-in for the 2012 libGDX InputMultiplexer: each event goes to the processors in the order added until one takes it. */
package com.badlogic.gdx;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

public class InputMultiplexer implements InputProcessor {
    private final List<InputProcessor> processors = new ArrayList<InputProcessor>();

    public void addProcessor(InputProcessor processor) {
        processors.add(processor);
    }

    public void removeProcessor(InputProcessor processor) {
        processors.remove(processor);
    }

    private boolean offer(Predicate<InputProcessor> event) {
        for (InputProcessor processor : new ArrayList<InputProcessor>(processors)) {
            if (event.test(processor)) return true;
        }
        return false;
    }

    @Override
    public boolean keyDown(int keycode) {
        return offer(p -> p.keyDown(keycode));
    }

    @Override
    public boolean keyUp(int keycode) {
        return offer(p -> p.keyUp(keycode));
    }

    @Override
    public boolean keyTyped(char character) {
        return offer(p -> p.keyTyped(character));
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        return offer(p -> p.touchDown(x, y, pointer, button));
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return offer(p -> p.touchUp(x, y, pointer, button));
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return offer(p -> p.touchDragged(x, y, pointer));
    }

    @Override
    public boolean touchMoved(int x, int y) {
        return offer(p -> p.touchMoved(x, y));
    }

    @Override
    public boolean scrolled(int amount) {
        return offer(p -> p.scrolled(amount));
    }
}
