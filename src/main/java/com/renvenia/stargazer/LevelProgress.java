package com.renvenia.stargazer;

import com.badlogic.gdx.utils.Json;

/**
 * Per-level state persisted as JSON under "progress". Level numbers are 1-based; slot [0] is the
 * unlock flag (1 = unlocked) and slot [1] the score.
 */
public final class LevelProgress {

    private Json json;
    private int levelCount;
    private int[][] levelStates;
    private String savedJson;

    private StargazerGame game;

    public LevelProgress(StargazerGame game) {
        this.game = game;

        json = new Json();
        // The lite build has 24 levels, the full build 72.
        if (game.platform.isLite()) {
            levelCount = 24;
        } else {
            levelCount = 72;
        }
    }

    /**
     * Resets saved progress.
     */
    public void reset() {
        levelStates = new int[levelCount][4];
        for (int i=0;i<levelCount;i++) {
            levelStates[i][0] = 0;
            levelStates[i][1] = 0;
            levelStates[i][2] = 0;
            levelStates[i][3] = 0;
        }
        // Only level 1 starts unlocked.
        levelStates[0][0] = 1;

        game.prefs.putInteger("current_level", 1);

        save();
    }

    /**
     * Sets level score
     * @param levelNo level number
     * @param score score
     */
    public void setScore(int levelNo, int score) {
        // Changes here and in unlock stay in memory until save() is called.
        levelStates[levelNo-1][1] = score;
    }

    /**
     * Returns level lock status.
     * @param levelNo  level number
     * @return level lock status
     */
    public boolean isLocked(int levelNo) {
        return 0==levelStates[levelNo-1][0];
    }

    /**
     * Returns level score
     * @param levelNo level number
     * @return score
     */
    public int getScore(int levelNo) {
        return levelStates[levelNo - 1][1];
    }

    /**
    * Saves progress in preferences.
    */
    public void save() {
        savedJson = json.toJson(levelStates);
        game.prefs.putString("progress", savedJson);
        game.prefs.flush();
    }

    /**
     * Loads progress from preferences.
     */
    public void load() {
        if (game.prefs.contains("progress")) {
            savedJson = game.prefs.getString("progress");
            levelStates = json.fromJson(int[][].class, savedJson);
            // A save with fewer rows than levelCount, such as 24 rows where 72 are expected, is
            // widened. Added levels start locked with score 0 and are written back at once. Longer
            // saves are kept as loaded.
            if (levelStates.length<levelCount) {
                int[][] old = levelStates;
                levelStates = new int[levelCount][4];
                for (int i=0;i<old.length;i++) {
                    levelStates[i][0] = old[i][0];
                    levelStates[i][1] = old[i][1];
                    levelStates[i][2] = old[i][2];
                    levelStates[i][3] = old[i][3];
                }
                save();
            }
        } else {
            reset();
        }

    }

    /**
     * Unlocks level with given number.
     * @param levelNo level number
     */
    public void unlock(int levelNo) {
        levelStates[levelNo - 1][0] = 1;
    }

    /**
     * Returns current level to play.
     * @return current level to play
     */
    public int getCurrentLevel() {
        // Defaults to 1 when nothing is stored.
        return game.prefs.getInteger("current_level", 1);
    }

    /**
     * Sets current level for player.
     * @param level level number
     */
    public void setCurrentLevel(int level) {
        game.prefs.putInteger("current_level", level);
        game.prefs.flush();
    }

    /**
     * Returns the level that playing on opens: the current level, or 1 once every level is done.
     * @return level number
     */
    public int getLevelToPlay() {
        int level = getCurrentLevel();
        return level > levelCount ? 1 : level;
    }

    public int getLevelCount() {
        return levelCount;
    }
}
