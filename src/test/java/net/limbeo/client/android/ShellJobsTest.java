package net.limbeo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gameserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.EmptyScreen2;
import unnamed.GameClient;
import unnamed.GameConnectionController;
import unnamed.GameContext;
import unnamed.InfoDialog;

/** The game's shell: leaving, the settings, sound and music, help and report, notices, the map view. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest extends JobTest {

    @Test
    public void theExitBoxEndsTheSessionAndTheLoginPageComesBack() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameClient game = (GameClient) launcher.game;
        GameContext context = controller.accountStore.context;
        worldOf(controller);
        assertTrue(server.inGame("hero"));
        // The exit control opens the exit box; its OK leaves.
        click(panelOf(controller).itemPanel.statusPanel.panel);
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
        // The login page's play button connects again, and the login follows.
        click(login.connectionController.loginWindows.loginPanel.playButton);
        renderUntil(() -> context.match != null && context.match.level == 2);
        login(login.connectionController, "tester", "secret1");
        renderUntil(() -> context.match.level == 3);
        assertEquals(3, context.match.level);
    }

    @Test
    public void afterALostConnectionTheLoginPageComesBack() throws Exception {
        StandInServer server = startServer();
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
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameClient game = (GameClient) launcher.game;
        GameContext context = controller.accountStore.context;
        worldOf(controller);
        unnamed.ActionBarLayout settings = panelOf(controller).mainMenu.menu;
        // The waist tab shows the settings. With nothing saved, sound and music are on, and the
        // chat filter is at its first mode.
        click((unnamed.StyledButton) buttonOf(panelOf(controller).mainMenu, each -> each instanceof unnamed.TabClickListener && ((unnamed.TabClickListener) each).index == 6));
        assertNotNull(settings.stage);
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
        // Leaving saves them; the next run of the program reads them back.
        click(panelOf(controller).itemPanel.statusPanel.panel);
        click(((EmptyScreen2) controller.context.disposables.get(EmptyScreen2.class)).okButton);
        renderUntil(() -> game.screen != controller.context && context.match == null);
        assertFalse(context.settings().getBoolean("game.sound", true));
        GameConnectionController again = connect(server);
        GameClient next = (GameClient) launcher.game;
        GameContext nextContext = again.accountStore.context;
        login(again, "tester", "secret1");
        renderUntil(() -> nextContext.match.level == 3);
        click(loginButtonOf((unnamed.AccountScreen) again.loginWindows.accountPanel.buttons.get(0)));
        renderUntil(() -> nextContext.match.level == 5);
        worldOf(again);
        unnamed.ActionBarLayout shown = panelOf(again).mainMenu.menu;
        assertEquals(0, shown.slotOne.value);
        assertFalse(next.renderer.enabled);
        assertEquals(1, shown.slotSix.value);
        assertEquals(2, nextContext.sequence.mode);
    }

    /** The box of that class on the stage's root, or null. */
    static <T> T onStage(unnamed.Bounds stage, Class<T> type) {
        for (Object child : stage.root.children) {
            if (type.isInstance(child)) {
                return type.cast(child);
            }
        }
        return null;
    }

    @Test
    public void thePlayerReportsAPlayerAndWritesToTheAdminFromTheHelp() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        worldOf(controller);
        unnamed.TradePanel panel = panelOf(controller);
        // HELP opens the help window.
        click(panel.mainMenu.ammoButton);
        unnamed.HelpDialog help = (unnamed.HelpDialog) controller.context.disposables.get(unnamed.HelpDialog.class);
        assertNotNull(help.stage);
        // Its report row asks for the name and the text; OK sends the report.
        click(help.reportButton);
        unnamed.InputDialog report = onStage(panel.stage, unnamed.InputDialog.class);
        ((unnamed.TextInputWidget) report.rowValues.get(0)).content = "other";
        ((unnamed.TextInputWidget) report.rowValues.get(1)).content = "spams the chat";
        click(report.okButton);
        renderUntil(() -> !server.reports.isEmpty());
        assertEquals(java.util.Arrays.asList("hero: other: spams the chat"), server.reports);
        assertTrue(server.talk.isEmpty());
        // Its message-admin row asks for the text; OK sends it.
        click(help.messageAdminButton);
        unnamed.ConfirmDialog3 prompt = onStage(panel.stage, unnamed.ConfirmDialog3.class);
        answer(prompt, "my sword is gone");
        renderUntil(() -> !server.adminMessages.isEmpty());
        assertEquals(java.util.Arrays.asList("hero: my sword is gone"), server.adminMessages);
    }

    @Test
    public void theServersNoticesShowInTheChatTheStatusBarAndTheMessageWindow() throws Exception {
        StandInServer server = startServer();
        unnamed.StringValuePacket server1 = new unnamed.StringValuePacket();
        server1.text = "The server restarts soon";
        unnamed.StringPacket announcement = new unnamed.StringPacket();
        announcement.text = "A new map is open";
        unnamed.StringNode admin = new unnamed.StringNode();
        admin.value = "The admin is here";
        unnamed.StringBlock status = new unnamed.StringBlock();
        status.text = "Welcome back";
        unnamed.MessageBlock message = new unnamed.MessageBlock();
        message.messages = new java.util.ArrayList<Object>(java.util.Arrays.asList("News", "The shop is open.", "Have fun", ""));
        server.notices.addAll(java.util.Arrays.asList(server1, announcement, admin, status, message, new unnamed.RequestPacket()));
        GameConnectionController controller = enterTheGame(server);
        worldOf(controller);
        unnamed.TradePanel panel = panelOf(controller);
        unnamed.HelpDialog window = (unnamed.HelpDialog) controller.context.disposables.get(unnamed.HelpDialog.class);
        renderUntil(() -> window.stage != null && server.requestsAnswered == 1);
        // The message window shows the title and each line, whole.
        assertEquals("News", window.titleField.getText().toString());
        String shown = String.valueOf(((unnamed.DialogWindow) ((unnamed.NodeGroup) window.listView.slider.child).children.get(0)).getText());
        assertTrue(shown, shown.contains("The shop is open.") && shown.contains("Have fun"));
        // The status bar shows its text, the chat's system tab the three lines.
        assertTrue(panel.mainMenu.footerPanel.window.getText().toString().endsWith("Welcome back"));
        unnamed.NodeGroup lines = (unnamed.NodeGroup) ((unnamed.IconWidget) panel.mainMenu.toolbar.widgets.get(unnamed.ResourceScope.SYS)).slider.child;
        java.util.List<String> said = new java.util.ArrayList<String>();
        for (Object line : lines.children) {
            said.add(String.valueOf(((unnamed.ServerLoginScreen) line).addressField.getText()));
        }
        assertTrue(said.toString(), said.containsAll(java.util.Arrays.asList("The server restarts soon", "A new map is open", "The admin is here")));
        // The server's request was answered.
        assertEquals(1, server.requestsAnswered);
    }

    @Test
    public void theMapButtonShowsAndHidesTheMapView() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        unnamed.GameScreen3 world = worldOf(controller);
        assertFalse(world.mapRenderer.visible);
        // The stand-in's map has its view: MAP shows it, centred on the player, and hides it.
        click(panelOf(controller).mainMenu.feetButton);
        assertTrue(world.mapRenderer.visible);
        renderUntil(() -> world.mapRenderer.lastX == server.startX);
        assertEquals(server.startX, world.mapRenderer.lastX);
        click(panelOf(controller).mainMenu.feetButton);
        assertFalse(world.mapRenderer.visible);
    }

    @Test
    public void aSecureConnectionTalksTlsAndTheLoginPageNamesTheHostItDials() throws Exception {
        GameClient game = start();
        GameConnectionController controller = ((InfoDialog) game.screen).connectionController;
        // With nothing stored the login page names the host that the connection dials.
        assertEquals("0.0.3 - game.server.example:8078", controller.loginWindows.loginPanel.versionLabel.getText().toString());
        // A SECURE connection opens with a TLS handshake record (22, version 3.x).
        java.net.ServerSocket plain = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress());
        try {
            game.layoutHolder.settings().edit().putString("game.host", "localhost").putInt("game.port", plain.getLocalPort())
                    .putString("game.connection.type", "SECURE").commit();
            int[] first = {-2, -2};
            Thread reader = new Thread(() -> {
                try (java.net.Socket socket = plain.accept()) {
                    first[0] = socket.getInputStream().read();
                    first[1] = socket.getInputStream().read();
                } catch (java.io.IOException closed) {
                    first[0] = -1;
                }
            });
            reader.start();
            click(controller.loginWindows.loginPanel.playButton);
            renderUntil(() -> first[1] != -2);
            assertEquals(22, first[0]);
            assertEquals(3, first[1]);
        } finally {
            plain.close();
        }
    }

    @Test
    public void theMapsTunePlaysAndAClosingWindowSounds() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameClient game = (GameClient) launcher.game;
        worldOf(controller);
        // The settings turned music on; the stand-in's map queues its tune, mfx001.
        renderUntil(() -> game.audioBridge.current != null);
        assertEquals(1, game.audioBridge.current.type);
        assertEquals(1, game.audioBridge.current.number);
        // HELP opens the help window; its close button plays sound 3 (sfx/sfx003.wav).
        click(panelOf(controller).mainMenu.ammoButton);
        unnamed.HelpDialog help = (unnamed.HelpDialog) controller.context.disposables.get(unnamed.HelpDialog.class);
        click((unnamed.StyledButton) buttonOf(help, each -> each instanceof unnamed.CaseAction && ((unnamed.CaseAction) each).caseId == 3));
        assertNull(help.stage);
        renderUntil(() -> game.renderer.sounds.get(3) != null);
        assertNotNull(game.renderer.sounds.get(3));
    }

    @Test
    public void theLoginPagesQuitButtonClosesTheProgram() throws Exception {
        GameClient game = start();
        GameConnectionController controller = ((InfoDialog) game.screen).connectionController;
        assertFalse(launcher.isFinishing());
        controller.loginWindows.loginPanel.quitButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> launcher.isFinishing());
        assertTrue(launcher.isFinishing());
    }

    /** Presses the key on the launcher's view, lets it go and draws a frame. */
    void press(int keyCode) {
        key(android.view.KeyEvent.ACTION_DOWN, keyCode);
        key(android.view.KeyEvent.ACTION_UP, keyCode);
        launcher.inputHost.onDrawFrame(null);
    }

    @Test
    public void theF9F10AndSysRqKeysShowTheFiguresAndTheOutlinesAndPlayASound() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameClient game = (GameClient) launcher.game;
        worldOf(controller);
        unnamed.TradePanel panel = panelOf(controller);
        // F9 shows the debug overlay with the engine's figures, and hides it again.
        unnamed.DebugOverlay figures = controller.context.debugOverlay;
        boolean shown = figures.visible;
        press(android.view.KeyEvent.KEYCODE_F9);
        assertEquals(!shown, figures.visible);
        press(android.view.KeyEvent.KEYCODE_F9);
        assertEquals(shown, figures.visible);
        // F10 outlines every actor of the stage, and takes the outlines off again.
        press(android.view.KeyEvent.KEYCODE_F10);
        launcher.inputHost.onDrawFrame(null);
        assertTrue(panel.debug && panel.mainMenu.headButton.debug);
        press(android.view.KeyEvent.KEYCODE_F10);
        assertFalse(panel.debug || panel.mainMenu.headButton.debug);
        // SysRq plays sound 8 (sfx/sfx008.wav).
        assertNull(game.renderer.sounds.get(8));
        press(android.view.KeyEvent.KEYCODE_SYSRQ);
        renderUntil(() -> game.renderer.sounds.get(8) != null);
        assertNotNull(game.renderer.sounds.get(8));
    }
}
