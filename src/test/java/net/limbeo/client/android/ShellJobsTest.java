package net.limbeo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gameserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionHandler5;
import unnamed.Actor;
import unnamed.EmptyScreen2;
import unnamed.Event;
import unnamed.GameClient;
import unnamed.GameConnectionController;
import unnamed.GameContext;
import unnamed.InfoDialog;

/** The game's shell: leaving, the settings, sound and music, help and report, notices, the map view. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest extends JobTest {

    /** Clicks the actor as a finger does: each click listener it holds gets the event. */
    static void click(Actor actor) {
        Object[] listeners = new Object[actor.listeners.size];
        for (int i = 0; i < listeners.length; i++) {
            listeners[i] = actor.listeners.get(i);
        }
        for (Object each : listeners) {
            if (each instanceof ActionHandler5) {
                ((ActionHandler5) each).accepts(new Event());
            }
        }
    }

    @Test
    public void theExitBoxEndsTheSessionAndTheLoginPageComesBack() throws Exception {
        StandInServer server = new StandInServer(0);
        server.start();
        try {
            server.passwords.put("tester", "secret1");
            GameConnectionController controller = enterTheGame(server);
            GameClient game = (GameClient) launcher.game;
            GameContext context = controller.accountStore.context;
            worldOf(controller);
            assertTrue(server.inGame("hero"));
            // The exit control opens the exit box; its OK leaves.
            click(panelOf(controller).itemPanel.statusPanel);
            EmptyScreen2 box = (EmptyScreen2) controller.context.disposables.get(EmptyScreen2.class);
            assertNotNull(box.stage);
            click(box.okButton);
            // A new login page shows; the world is disposed, the session ends and the server
            // sees the character go.
            renderUntil(() -> game.screen != controller.context);
            assertNotSame(controller.context, game.screen);
            InfoDialog login = (InfoDialog) game.screen;
            assertNotNull(login.connectionController.loginWindows.stage);
            renderUntil(() -> !server.inGame("hero"));
            assertFalse(server.inGame("hero"));
            assertNull(context.match);
            assertNull(controller.context.uiRoot);
            // The login page logs in again.
            new unnamed.ActionDispatcher3(login.connectionController, 9).accept(null);
            renderUntil(() -> context.match != null && context.match.level == 2);
            login(login.connectionController, "tester", "secret1");
            renderUntil(() -> context.match.level == 3);
            assertEquals(3, context.match.level);
        } finally {
            server.close();
        }
    }

    @Test
    public void afterALostConnectionTheLoginPageComesBack() throws Exception {
        StandInServer server = new StandInServer(0);
        server.start();
        try {
            server.passwords.put("tester", "secret1");
            GameConnectionController controller = enterTheGame(server);
            GameClient game = (GameClient) launcher.game;
            worldOf(controller);
            // The server goes away: the connection-lost box shows on the world; its OK brings the
            // login page back.
            server.close();
            unnamed.ConnectionLostHandler lost = null;
            for (Object owned : (unnamed.Array2) controller.context.tempDisposables.target) {
                if (owned instanceof unnamed.ConnectionLostHandler) {
                    lost = (unnamed.ConnectionLostHandler) owned;
                }
            }
            unnamed.ConnectionLostHandler handler = lost;
            renderUntil(() -> handler.dialog != null);
            assertNotNull(handler.dialog.stage);
            click(handler.dialog.okButton);
            renderUntil(() -> game.screen != controller.context);
            InfoDialog login = (InfoDialog) game.screen;
            assertNotSame(controller.context, login);
            assertNotNull(login.connectionController.loginWindows.stage);
            renderUntil(() -> controller.context.uiRoot == null);
            assertNull(controller.context.uiRoot);
        } finally {
            server.close();
        }
    }

    /** Clicks a settings chooser as a finger does: it moves to its next option. */
    static void choose(unnamed.OptionSelector chooser) {
        for (Object each : chooser.listeners) {
            if (each instanceof unnamed.OptionClick) {
                ((unnamed.OptionClick) each).onClick(null, 0, 0);
            }
        }
    }

    @Test
    public void theSettingsAreSavedTakeEffectAndComeBackOnTheNextEntry() throws Exception {
        StandInServer server = new StandInServer(0);
        server.start();
        try {
            server.passwords.put("tester", "secret1");
            GameConnectionController controller = enterTheGame(server);
            GameClient game = (GameClient) launcher.game;
            GameContext context = controller.accountStore.context;
            worldOf(controller);
            unnamed.ActionBarLayout settings = panelOf(controller).mainMenu.menu;
            // With nothing saved, sound and music are on, and the chat filter is at its first mode.
            assertTrue(game.renderer.enabled);
            assertNotNull(game.audioBridge.player);
            assertEquals(1, settings.slotOne.value);
            assertEquals(1, context.sequence.mode);
            // Sound off and the chat filter's next mode take effect at once.
            choose(settings.slotOne);
            choose(settings.slotSix);
            assertFalse(game.renderer.enabled);
            assertEquals(0, settings.slotOne.value);
            assertEquals(2, context.sequence.mode);
            // Leaving saves them; the next entry reads them back.
            click(panelOf(controller).itemPanel.statusPanel);
            click(((EmptyScreen2) controller.context.disposables.get(EmptyScreen2.class)).okButton);
            renderUntil(() -> game.screen != controller.context && context.match == null);
            assertFalse(context.settings().getBoolean("game.sound", true));
            context.sequence.mode = 1;
            game.renderer.setEnabled(true);
            GameConnectionController again = ((InfoDialog) game.screen).connectionController;
            new unnamed.ActionDispatcher3(again, 9).accept(null);
            renderUntil(() -> context.match != null && context.match.level == 2);
            login(again, "tester", "secret1");
            renderUntil(() -> context.match.level == 3);
            ((unnamed.AccountScreen) again.loginWindows.accountPanel.buttons.get(0)).presenter.activate();
            renderUntil(() -> context.match.level == 5);
            worldOf(again);
            unnamed.ActionBarLayout shown = panelOf(again).mainMenu.menu;
            assertEquals(0, shown.slotOne.value);
            assertFalse(game.renderer.enabled);
            assertEquals(1, shown.slotSix.value);
            assertEquals(2, context.sequence.mode);
        } finally {
            server.close();
        }
    }
}
