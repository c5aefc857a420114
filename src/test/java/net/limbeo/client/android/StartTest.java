package net.limbeo.client.android;

import static org.junit.Assert.assertNotNull;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.GameClient;

/** The start: the launcher builds its parts, the renderer creates the game and shows its first screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void launcherStartsTheGameAndShowsTheFirstScreen() throws InterruptedException {
        // A device has an Android ID; the emulated one has none until it is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "9774d56d682e549c");
        AndroidLauncher launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        launcher.inputHost.onSurfaceCreated(null, null);
        launcher.inputHost.onSurfaceChanged(null, 800, 480);
        GameClient game = (GameClient) launcher.game;
        for (int i = 0; i < 200 && game.screen == null; i++) {
            launcher.inputHost.onDrawFrame(null);
            // The assets load on a worker thread; the frames pick up what it has done.
            Thread.sleep(20);
        }
        assertNotNull(game.screen);
        // The screen draws its frames.
        for (int i = 0; i < 10; i++) {
            launcher.inputHost.onDrawFrame(null);
        }
    }
}
