package net.limbeo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;
import android.provider.Settings;

import gameserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.ActionDispatcher3;
import unnamed.GameClient;
import unnamed.GameConnectionController;
import unnamed.InfoDialog;

/** The start and the login: the launcher builds its parts, the renderer creates the game and shows
 * its first screen, and the login runs through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private AndroidLauncher launcher;

    /** Renders frames until done holds; the assets and the network answer on other threads. */
    private void renderUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            launcher.inputHost.onDrawFrame(null);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private GameClient start() throws InterruptedException {
        // A device has an Android ID; the emulated one has none until it is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "9774d56d682e549c");
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        launcher.inputHost.onSurfaceCreated(null, null);
        launcher.inputHost.onSurfaceChanged(null, 800, 480);
        GameClient game = (GameClient) launcher.game;
        renderUntil(() -> game.screen != null);
        return game;
    }

    @Test
    public void launcherStartsTheGameAndShowsTheFirstScreen() throws InterruptedException {
        GameClient game = start();
        assertNotNull(game.screen);
        // The screen draws its frames.
        for (int i = 0; i < 10; i++) {
            launcher.inputHost.onDrawFrame(null);
        }
    }

    @Test
    public void loginThroughTheStandInServerBringsTheCharacterList() throws Exception {
        StandInServer server = new StandInServer(0);
        server.start();
        try {
            server.passwords.put("tester", "secret1");
            GameClient game = start();
            game.layoutHolder.settings().edit().putString("game.host", "localhost").putInt("game.port", server.port()).commit();
            GameConnectionController controller = ((InfoDialog) game.screen).connectionController;
            // The play button connects; the handshake answer opens the session.
            new ActionDispatcher3(controller, 9).accept(null);
            renderUntil(() -> game.layoutHolder.match.level == 2);
            assertEquals(2, game.layoutHolder.match.level);
            controller.loginWindows.loginPanel.loginForm.hostField.content = "tester";
            controller.loginWindows.loginPanel.loginForm.portField.content = "secret1";
            new ActionDispatcher3(controller, 2).accept(null);
            renderUntil(() -> game.layoutHolder.match.level == 3);
            assertEquals(3, game.layoutHolder.match.level);
        } finally {
            server.close();
        }
    }
}
