/*
 * Picks a virtual viewport size and centre point from the screen's aspect ratio, and resolves
 * asset names into the "320x480" folder. All values are fixed in the constructor, and the getters
 * only return them.
 */
package com.renvenia.stargazer;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.loaders.FileHandleResolver;
import com.badlogic.gdx.files.FileHandle;

public final class ScreenResolver implements FileHandleResolver {
    private float viewportWidth;
    private float viewportHeight;
    private float centerY;
    private float centerX;
    private float screenWidth;
    private float screenHeight;
    private float aspectRatio;
    
    public ScreenResolver(float width, float height) {
        screenWidth = width;
        screenHeight = height;
        
        // The ratio is height / width. For example, 480 wide by 800 high gives 1.667, which
        // selects 1200 x 720. Ratios above 1.7 take the tallest viewport, 1280 x 720.
        aspectRatio = screenHeight / screenWidth;
        
        // Ratios up to 1.5 take 1200 x 800 and up to 1.6 take 1280 x 800; a 320 x 480 screen gives
        // exactly 1.5 and the first band.
        if (aspectRatio <= 1.5f) {
            viewportWidth = 1200f;
            viewportHeight = 800f;
            
            centerY = viewportHeight / 2f;
            centerX = viewportWidth / 2f;
        } else if (aspectRatio <= 1.6f) {
            viewportWidth = 1280f;
            viewportHeight = 800f;
            
            centerY = viewportHeight / 2f;
            centerX = viewportWidth / 2f;
        } else if (aspectRatio <= 1.7f) {
            viewportWidth = 1200f;
            viewportHeight = 720f;
            
            // The 720-high viewports keep centreY at 400, as in the 800-high ones, rather than
            // half their height (360).
            centerY = 400f;
            centerX = viewportWidth / 2f;
        } else {
            viewportWidth = 1280f;
            viewportHeight = 720f;
            
            centerY = 400f;
            centerX = viewportWidth / 2f;
        }
    }

    public final float getViewportWidth() {
        return viewportWidth;
    }

    public final float getViewportHeight() {
        return viewportHeight;
    }

    public final float getCenterY() {
        return centerY;
    }

    public final float getCenterX() {
        return centerX;
    }

    @Override
    public final FileHandle resolve(String fileName) {
        FileHandle result;
        // Names already starting with the folder are kept, so resolving twice does not double the
        // prefix; "shapes/house.shape" becomes "320x480/shapes/house.shape".
        if (fileName.startsWith("320x480")) {
            result = Gdx.files.internal(fileName);
        } else {
            result = Gdx.files.internal("320x480/" + fileName);
        }

        return result;
    }
}
