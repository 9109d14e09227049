/*
 * Stand-in for the 2012 libGDX scene2d Stage: a root group seen through a camera. As an input
 * processor it maps screen pixels into stage coordinates, gives a touch to the topmost actor that
 * is hit there and takes it, and gives that actor the drag and the touch's end.
 */
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

import java.util.List;

public class Stage implements InputProcessor {
    private final Group root = new Group();
    private final SpriteBatch batch;
    private final Vector3 point = new Vector3();
    /**
     * Null until setCamera, where libGDX's Stage makes its own camera.
     */
    private OrthographicCamera camera;
    private Actor touchFocus;

    /**
     * Stretch is ignored here, where libGDX's Stage uses it to set the viewport.
     */
    public Stage(float width, float height, boolean stretch, SpriteBatch batch) {
        this.batch = batch;
        root.width = width;
        root.height = height;
    }

    public void setCamera(OrthographicCamera camera) {
        this.camera = camera;
    }

    public void addActor(Actor actor) {
        root.addActor(actor);
    }

    public void removeActor(Actor actor) {
        root.removeActor(actor);
    }

    public List<Actor> getActors() {
        return root.children;
    }

    public Group getRoot() {
        return root;
    }

    public void act(float delta) {
        root.act(delta);
    }

    /**
     * Unlike libGDX, the camera is not updated and its projection is not set on the batch.
     */
    public void draw() {
        batch.begin();
        root.draw(batch, 1);
        batch.end();
    }

    private Vector3 toStage(int x, int y) {
        camera.unproject(point.set(x, y, 0));
        return point;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        toStage(x, y);
        for (int i = root.children.size() - 1; i >= 0; i--) {
            Actor actor = root.children.get(i);
            float localX = point.x - actor.x, localY = point.y - actor.y;
            if (actor.hit(localX, localY) != null && actor.touchDown(localX, localY, pointer)) {
                touchFocus = actor;
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        if (touchFocus == null) return false;
        toStage(x, y);
        touchFocus.touchDragged(point.x - touchFocus.x, point.y - touchFocus.y, pointer);
        return true;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        Actor actor = touchFocus;
        if (actor == null) return false;
        touchFocus = null;
        toStage(x, y);
        actor.touchUp(point.x - actor.x, point.y - actor.y, pointer);
        return true;
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }
}
