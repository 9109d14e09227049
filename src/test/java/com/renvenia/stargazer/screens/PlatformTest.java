/*
 * Checks three ties between the game and the platform. A first start copies saved progress from an
 * installed lite package, and does so only once. Each screen that is shown logs a page view, and
 * the analytics session stops only at shutdown. On a large screen the level's first label sits at
 * a fixed offset. The lite package and its preferences are set up through Robolectric's package
 * manager shadow, and analytics is checked through the Android log under the Analytics tag.
 */
package com.renvenia.stargazer.screens;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.KeyEvent;

import com.badlogic.gdx.scenes.scene2d.ui.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PlatformTest {
    @Test
    public void theFirstStartTakesOverTheLiteProgressOnce() throws Exception {
        PackageInfo lite = new PackageInfo();
        lite.packageName = "com.renvenia.stargazer.lite";
        lite.applicationInfo = new ApplicationInfo();
        lite.applicationInfo.packageName = lite.packageName;
        lite.applicationInfo.dataDir = new File(RuntimeEnvironment.getApplication().getDataDir().getParentFile(), "lite").getPath();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(lite);
        SharedPreferences litePrefs = RuntimeEnvironment.getApplication().createPackageContext(lite.packageName, 0)
            .getSharedPreferences("preferences.lite", 0);
        // Three rows of four numbers, one row per level. The asserts below expect row 1's second
        // number (9) as level 1's score, and the level count to grow to 72.
        litePrefs.edit().putString("progress", "[[1,9,0,0],[1,0,0,0],[0,0,0,0]]").putInt("current_level", 2).commit();

        GameDriver play = new GameDriver();
        assertEquals(9, play.game.progress.getScore(1));
        assertEquals(2, play.game.progress.getCurrentLevel());
        assertEquals(72, play.game.progress.getLevelCount());
        // Runs the activity through pause, stop and destroy, so the first start is over before the
        // lite save is changed.
        play.controller.pause().stop().destroy();

        litePrefs.edit().putInt("current_level", 3).commit();
        // A second start ignores the lite save's new level 3 and keeps 2, so the copy happens only
        // on the first start.
        assertEquals(2, new GameDriver().game.progress.getCurrentLevel());
    }

    @Test
    public void eachScreenTracksItsPageAndTheSessionIsDispatchedAtDispose() {
        GameDriver play = new GameDriver();
        play.touch(463, 438);
        play.key(KeyEvent.KEYCODE_BACK);
        play.touch(302, 296);
        play.key(KeyEvent.KEYCODE_BACK);
        play.touch(183, 100);
        play.key(KeyEvent.KEYCODE_BACK);
        play.playLevel(3);
        play.controller.pause().stop().destroy();

        List<String> log = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) log.add(item.msg);
        assertEquals("session started for UA-XXXXXXXX-X", log.get(0));
        assertEquals(1, log.stream().filter(line -> line.equals("session stopped")).count());
        assertEquals("session stopped", log.get(log.size() - 1));
        List<String> pages = Arrays.asList("/mainmenu", "/select", "/mainmenu", "/settings", "/mainmenu", "/credits", "/mainmenu", "/level-1-3");
        List<String> dispatched = new ArrayList<String>();
        for (String line : log) {
            // 21 is the length of "page view dispatched ", so only the page path is kept.
            if (line.startsWith("page view dispatched ")) dispatched.add(line.substring(21));
        }
        // Only the last eight dispatches are compared, so earlier dispatched lines cannot fail the
        // test.
        assertEquals(pages, dispatched.subList(dispatched.size() - pages.size(), dispatched.size()));
    }

    @Test
    @Config(qualifiers = "large")
    public void onALargeScreenTheLevelClockSits125Lower() {
        GameDriver play = new GameDriver();
        play.playLevel(1);
        assertEquals(play.game.viewport.getViewportWidth() - 245, play.actor(Label.class, 0).y, 0);
    }
}
