package net.limbeo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import gameserver.StandInServer;

import org.junit.Test;

import unnamed.Actor;
import unnamed.CallbackWidget;
import unnamed.ClickAction;
import unnamed.ConfirmDialog3;
import unnamed.DialogWindow;
import unnamed.FriendsListPanel;
import unnamed.GameConnectionController;
import unnamed.GameScreen3;
import unnamed.NodeGroup;
import unnamed.TradePanel;

/** The players' jobs: friends, ignore, who is online, another player's paperdoll and book, the
 * chat's channels and commands, the party talk's bubble, and the trade that the one asked accepts. */
public class SocialJobsTest extends JobTest {

    /** The listener of the row that a click of that mouse button reaches. */
    static CallbackWidget clickOf(Actor row, int button) {
        for (Object each : row.listeners) {
            if (each instanceof CallbackWidget && ((CallbackWidget) each).button == button) {
                return (CallbackWidget) each;
            }
        }
        return null;
    }

    /** The text of the chat tab's line. */
    static String lineOf(unnamed.IconWidget tab, int index) {
        return ((unnamed.ServerLoginScreen) ((NodeGroup) tab.slider.child).children.get(index)).addressField.text.toString();
    }

    @Test
    public void thePlayerAddsAFriendSeesItOnlineAndRemovesIt() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameScreen3 world = worldOf(controller);
        SecondPlayer second = secondPlayerInView(server, world);
        TradePanel panel = panelOf(controller);
        // The friends button shows the list and asks who is online (TerminatorPacket); the
        // stand-in answers with the names in the game.
        FriendsListPanel friends = (FriendsListPanel) controller.context.disposables.get(FriendsListPanel.class);
        panel.mainMenu.headButton.hoverTimer.onClick(null, 0, 0);
        assertNotNull(friends.parent);
        unnamed.DataFiles social = controller.accountStore.context.match.social;
        renderUntil(() -> social.classData.toString().contains("other"));
        assertEquals(new java.util.HashSet(java.util.Arrays.asList("hero", "other")), new java.util.HashSet((java.util.List) social.classData));
        // Its ADD asks for the name; the prompt's OK makes "other" a friend, shown online.
        dispatchButtonOf(friends, 16).hoverTimer.onClick(null, 0, 0);
        ConfirmDialog3 prompt = (ConfirmDialog3) controller.context.disposables.get(ConfirmDialog3.class);
        assertNotNull(prompt.parent);
        prompt.summary.setText("other");
        dispatchButtonOf(prompt, 23).hoverTimer.onClick(null, 0, 0);
        assertNull(prompt.parent);
        assertEquals(1, friends.header.children.size);
        ClickAction row = (ClickAction) friends.friendsById.get("other");
        assertEquals("Other", ((DialogWindow) row.content).text.toString());
        assertSame(friends.highlightStyle, ((DialogWindow) row.content).style);
        // A right click on the row takes the friend off the list.
        clickOf(row, 1).onClick(null, 0, 0);
        assertEquals(0, friends.header.children.size);
        assertNull(friends.friendsById.get("other"));
        second.close();
    }

    @Test
    public void thePlayersButtonShowsWhoIsOnline() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameScreen3 world = worldOf(controller);
        SecondPlayer second = secondPlayerInView(server, world);
        // The players button shows the list and asks for it (EndOp); the stand-in answers with
        // the characters in the game, one row each, by name.
        TradePanel panel = panelOf(controller);
        unnamed.Resources online = panel.mainMenu.footer;
        panel.mainMenu.mainHandButton.hoverTimer.onClick(null, 0, 0);
        assertNotNull(online.parent);
        renderUntil(() -> online.table.children.size == 2);
        assertEquals(2, online.table.children.size);
        assertEquals("Hero", ((unnamed.KeypadScreen) online.table.children.get(0)).key1.text.toString());
        assertEquals("Other", ((unnamed.KeypadScreen) online.table.children.get(1)).key1.text.toString());
        second.close();
    }

    @Test
    public void thePlayerIgnoresTheOtherAndTakesItOffTheList() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameScreen3 world = worldOf(controller);
        SecondPlayer second = secondPlayerInView(server, world);
        TradePanel panel = panelOf(controller);
        // The ignore button shows the list; its ADD asks for the name, and the prompt's OK puts
        // "other" on it.
        unnamed.IgnoreListWindow ignored = (unnamed.IgnoreListWindow) controller.context.disposables.get(unnamed.IgnoreListWindow.class);
        panel.mainMenu.chestButton.hoverTimer.onClick(null, 0, 0);
        assertNotNull(ignored.parent);
        dispatchButtonOf(ignored, 20).hoverTimer.onClick(null, 0, 0);
        ConfirmDialog3 prompt = (ConfirmDialog3) controller.context.disposables.get(ConfirmDialog3.class);
        assertNotNull(prompt.parent);
        prompt.summary.setText("other");
        dispatchButtonOf(prompt, 23).hoverTimer.onClick(null, 0, 0);
        assertNull(prompt.parent);
        assertEquals(1, ignored.flow.children.size);
        ClickAction row = (ClickAction) ignored.entries.get("other");
        assertEquals("Other", ((DialogWindow) row.content).text.toString());
        // What it says is dropped; once a right click takes it off the list, it is heard.
        NodeGroup lines = (NodeGroup) ((unnamed.IconWidget) panel.mainMenu.toolbar.widgets.get(unnamed.ResourceScope.SCR)).slider.child;
        unnamed.StringPacket3 say = new unnamed.StringPacket3();
        say.text = "can you hear me";
        second.send(say);
        // (Its step after the talk shows when the talk is through.)
        unnamed.WalkRequest step = new unnamed.WalkRequest();
        step.direction = unnamed.Tier.fromIndex(3);
        step.destination = new unnamed.PairPacket2();
        step.destination.first = server.startX + 1;
        step.destination.second = server.startY;
        second.send(step);
        renderUntil(() -> world.getSpell(second.number).position.x == server.startX + 1);
        assertEquals(0, lines.children.size);
        clickOf(row, 1).onClick(null, 0, 0);
        assertEquals(0, ignored.flow.children.size);
        say.text = "now you do";
        second.send(say);
        renderUntil(() -> lines.children.size == 1);
        assertEquals("now you do", ((unnamed.ServerLoginScreen) lines.children.get(0)).addressField.text.toString());
        second.close();
    }

    @Test
    public void theOtherAsksToTradeAndThePlayerAccepts() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        unnamed.GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        int self = context.match.events.selectedId;
        SecondPlayer second = secondPlayerInView(server, world);
        // The second player asks to trade (TradeRequest, as its character menu sends it): the
        // program's player is asked with OK and Cancel.
        unnamed.TradeRequest ask = new unnamed.TradeRequest();
        ask.targetId = self;
        second.send(ask);
        unnamed.Dialog asked = (unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class);
        renderUntil(() -> asked.parent != null);
        assertEquals(2, asked.mode);
        assertNotNull(asked.cancelButton.parent);
        assertTrue(asked.messageLabel.text.toString().startsWith("Other "));
        // Its OK accepts: the trade opens on both sides.
        asked.okButton.hoverTimer.onClick(null, 0, 0);
        unnamed.MixedRecord opened = (unnamed.MixedRecord) new unnamed.MessageParser(10).apply(second.frameOf(unnamed.FieldType.CODE_30, unnamed.Opcode.CODE_14));
        assertEquals(second.number, opened.width.intValue());
        assertEquals("hero", opened.caption);
        unnamed.TradeState rules = context.match.rules;
        renderUntil(() -> ((unnamed.TradeState) rules.right).group == second.number);
        assertEquals("other", ((unnamed.TradeState) rules.right).left);
        assertNotNull(((unnamed.ConfirmDialog4) controller.context.disposables.get(unnamed.ConfirmDialog4.class)).parent);
        second.close();
    }

    @Test
    public void aPlayerOfLevelThreeTalksOnTheAtAndPlusChannels() throws Exception {
        StandInServer server = startServer();
        server.startLevel = 3;
        GameConnectionController controller = enterTheGame(server);
        GameScreen3 world = worldOf(controller);
        SecondPlayer second = secondPlayerInView(server, world);
        TradePanel panel = panelOf(controller);
        unnamed.IconWidget screenTab = (unnamed.IconWidget) panel.mainMenu.toolbar.widgets.get(unnamed.ResourceScope.SCR);
        // "@": the line is the player's own in the screen tab, and the other hears it as talk
        // aloud (TextPair).
        say(panel, "@hello near");
        unnamed.TextPair near = (unnamed.TextPair) new unnamed.MessageDecoder(26).apply(second.frameOf(unnamed.FieldType.CODE_17, unnamed.Opcode.CODE_16));
        assertEquals("hero", near.first);
        assertEquals("hello near", near.second);
        assertEquals("hello near", lineOf(screenTab, 0));
        // "+": the other gets it as StringPairPacket2.
        say(panel, "+hello all");
        unnamed.StringPairPacket2 all = (unnamed.StringPairPacket2) new unnamed.MessageDecoder(23).apply(second.frameOf(unnamed.FieldType.CODE_17, unnamed.Opcode.CODE_18));
        assertEquals("hero", all.key);
        assertEquals("hello all", all.value);
        assertEquals("hello all", lineOf(screenTab, 1));
        // The other's "+" (StringPayload, as its client sends it) is a line of the screen tab.
        unnamed.StringPayload back = new unnamed.StringPayload();
        back.text = "hi hero";
        second.send(back);
        NodeGroup lines = (NodeGroup) screenTab.slider.child;
        renderUntil(() -> lines.children.size == 3);
        assertEquals("Other", ((unnamed.ServerLoginScreen) lines.children.get(2)).nameField.text.toString());
        assertEquals("hi hero", lineOf(screenTab, 2));
        second.close();
    }

    @Test
    public void theChatCommandsShowTheEngineThePingAndWhoIsNotFound() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        worldOf(controller);
        TradePanel panel = panelOf(controller);
        unnamed.IconWidget systemTab = (unnamed.IconWidget) panel.mainMenu.toolbar.widgets.get(unnamed.ResourceScope.SYS);
        NodeGroup system = (NodeGroup) systemTab.slider.child;
        // "#engine" shows or hides the engine's figures.
        unnamed.DebugOverlay figures = controller.context.debugOverlay;
        boolean shown = figures.visible;
        say(panel, "#engine");
        assertEquals(!shown, figures.visible);
        // "#ping": the stand-in's answer gives the time it took, a line of the system tab.
        int before = system.children.size;
        say(panel, "#ping");
        renderUntil(() -> system.children.size == before + 1);
        assertTrue(lineOf(systemTab, before).endsWith(" ms"));
        // "#find": no one of that name is in the game, and the system tab says so.
        say(panel, "#find nobody");
        renderUntil(() -> system.children.size == before + 2);
        assertTrue(lineOf(systemTab, before + 1).startsWith("Nobody "));
        assertTrue(server.talk.isEmpty());
    }

    @Test
    public void theCharacterMenuMakesTheOtherAFriendAndIgnoresIt() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameScreen3 world = worldOf(controller);
        SecondPlayer second = secondPlayerInView(server, world);
        FriendsListPanel friends = (FriendsListPanel) controller.context.disposables.get(FriendsListPanel.class);
        unnamed.IgnoreListWindow ignored = (unnamed.IgnoreListWindow) controller.context.disposables.get(unnamed.IgnoreListWindow.class);
        // The friend row makes the other a friend, and again takes it off the list.
        chooseFromMenu(controller, second.number, 9);
        renderUntil(() -> friends.friendsById.get("other") != null);
        assertEquals(1, friends.header.children.size);
        chooseFromMenu(controller, second.number, 9);
        renderUntil(() -> friends.friendsById.get("other") == null);
        assertEquals(0, friends.header.children.size);
        // The ignore row puts it on the ignore list, and again takes it off.
        chooseFromMenu(controller, second.number, 10);
        renderUntil(() -> ignored.entries.get("other") != null);
        assertEquals(1, ignored.flow.children.size);
        chooseFromMenu(controller, second.number, 10);
        renderUntil(() -> ignored.entries.get("other") == null);
        assertEquals(0, ignored.flow.children.size);
        second.close();
    }

    @Test
    public void theCharacterMenuShowsTheOthersPaperdoll() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameScreen3 world = worldOf(controller);
        SecondPlayer second = secondPlayerInView(server, world);
        // The paperdoll row asks for the other's paperdoll; the window shows it.
        unnamed.EquipmentWindow paperdoll = (unnamed.EquipmentWindow) controller.context.disposables.get(unnamed.EquipmentWindow.class);
        chooseFromMenu(controller, second.number, 3);
        renderUntil(() -> paperdoll.parent != null);
        assertNotNull(paperdoll.parent);
        assertEquals("Other", paperdoll.nameLabel.text.toString());
        second.close();
    }

    @Test
    public void theCharacterMenuOpensTheOthersBook() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameScreen3 world = worldOf(controller);
        SecondPlayer second = secondPlayerInView(server, world);
        // The book row asks for the other's book (ShiftTask); the book window opens with it.
        unnamed.BookPanel book = (unnamed.BookPanel) controller.context.disposables.get(unnamed.BookPanel.class);
        chooseFromMenu(controller, second.number, 4);
        renderUntil(() -> book.parent != null);
        assertNotNull(book.parent);
        assertEquals("other", book.profile.firstText);
        assertEquals(0, book.pages.children.size);
        second.close();
    }

    @Test
    public void theLocalCommandsLetThePlayerThroughAWallAndShowThePlaceAndThePlayTime() throws Exception {
        StandInServer server = startServer();
        server.addWall(server.startX, server.startY + 1);
        GameConnectionController controller = enterTheGame(server);
        unnamed.GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        int self = context.match.events.selectedId;
        TradePanel panel = panelOf(controller);
        unnamed.IconWidget systemTab = (unnamed.IconWidget) panel.mainMenu.toolbar.widgets.get(unnamed.ResourceScope.SYS);
        NodeGroup system = (NodeGroup) systemTab.slider.child;
        // The wall below the player stops the walk down.
        focus(controller);
        renderUntil(() -> context.match.stats.timerA.isReady());
        key(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_DOWN);
        for (int i = 0; i < 3; i++) {
            launcher.inputHost.onDrawFrame(null);
        }
        key(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(server.startY, world.getSpell(self).position.y);
        // "#nowall": the walk down now takes the player onto the wall.
        say(panel, "#nowall");
        focus(controller);
        key(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_DPAD_DOWN);
        renderUntil(() -> server.placeOf("hero").y == server.startY + 1);
        key(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(server.startY + 1, world.getSpell(self).position.y);
        // "#loc" shows the map and the cell in the system tab, "#usage" the time played.
        int before = system.children.size;
        say(panel, "#loc");
        assertEquals(before + 1, system.children.size);
        assertEquals(server.mapId + " " + server.startX + "," + (server.startY + 1), lineOf(systemTab, before));
        say(panel, "#usage");
        assertEquals("0m.", lineOf(systemTab, before + 1));
        assertTrue(server.talk.isEmpty());
    }

    @Test
    public void aPressOfAChatTabShowsItsLines() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        worldOf(controller);
        TradePanel panel = panelOf(controller);
        // The chat button shows the chat, on the screen tab.
        unnamed.MenuScreen2 chat = panel.mainMenu.toolbar;
        float[] at = pixelsOf(panel.mainMenu.leftRingButton, panel.gameScreen);
        touch(at[0], at[1]);
        renderUntil(() -> chat.stage != null);
        launcher.inputHost.onDrawFrame(null);
        assertSame(chat.widgets.get(unnamed.ResourceScope.SCR), chat.panel.content);
        // A touch on the system tab shows the system lines, the first naming the map entered.
        unnamed.IconWidget systemTab = (unnamed.IconWidget) chat.widgets.get(unnamed.ResourceScope.SYS);
        renderUntil(() -> ((NodeGroup) systemTab.slider.child).children.size != 0);
        at = pixelsOf((Actor) chat.clients.get(unnamed.ResourceScope.SYS), panel.gameScreen);
        touch(at[0], at[1]);
        renderUntil(() -> chat.panel.content == systemTab);
        assertSame(systemTab, chat.panel.content);
        assertTrue(lineOf(systemTab, 0).endsWith("Start"));
    }

    @Test
    public void aLeftClickOnAFriendsRowStartsAWhisper() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        worldOf(controller);
        TradePanel panel = panelOf(controller);
        // The friends button shows the list; its ADD and the prompt's OK make "other" a friend.
        FriendsListPanel friends = (FriendsListPanel) controller.context.disposables.get(FriendsListPanel.class);
        float[] at = pixelsOf(panel.mainMenu.headButton, panel.gameScreen);
        touch(at[0], at[1]);
        renderUntil(() -> friends.stage != null);
        dispatchButtonOf(friends, 16).hoverTimer.onClick(null, 0, 0);
        ConfirmDialog3 prompt = (ConfirmDialog3) controller.context.disposables.get(ConfirmDialog3.class);
        prompt.summary.setText("other");
        dispatchButtonOf(prompt, 23).hoverTimer.onClick(null, 0, 0);
        Actor row = (Actor) friends.friendsById.get("other");
        launcher.inputHost.onDrawFrame(null);
        // A touch on the row puts the whisper to it into the chat input, which takes the keys.
        at = pixelsOf(row, panel.gameScreen);
        touch(at[0], at[1]);
        unnamed.TextInputWidget input = panel.mainMenu.titleBar.textView;
        renderUntil(() -> "!Other ".equals(input.content));
        assertEquals("!Other ", input.content);
        assertSame(input, input.stage.keyboardFocus);
    }

    /** The second player asks to trade and the player's OK in the question accepts: the trade dialog, once open. */
    unnamed.ConfirmDialog4 tradeWith(GameConnectionController controller, SecondPlayer second) throws Exception {
        unnamed.TradeRequest ask = new unnamed.TradeRequest();
        ask.targetId = controller.accountStore.context.match.events.selectedId;
        second.send(ask);
        unnamed.Dialog asked = (unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class);
        renderUntil(() -> asked.parent != null);
        asked.okButton.hoverTimer.onClick(null, 0, 0);
        unnamed.ConfirmDialog4 trade = (unnamed.ConfirmDialog4) controller.context.disposables.get(unnamed.ConfirmDialog4.class);
        renderUntil(() -> trade.parent != null);
        assertNotNull(trade.parent);
        return trade;
    }

    @Test
    public void theTradesCancelBeforeAgreeingClosesItAndTheOtherIsTold() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        SecondPlayer second = secondPlayerInView(server, worldOf(controller));
        unnamed.ConfirmDialog4 trade = tradeWith(controller, second);
        assertNotNull(server.offerOf("hero"));
        // Cancel, before agreeing, closes the trade: the stand-in ends it and tells the other
        // (IndexedInteger: the player's number).
        trade.cancelButton.hoverTimer.onClick(null, 0, 0);
        assertNull(trade.parent);
        unnamed.IndexedInteger closed = (unnamed.IndexedInteger) new unnamed.MessageParser(8).apply(second.frameOf(unnamed.FieldType.CODE_30, unnamed.Opcode.CODE_15));
        assertEquals(controller.accountStore.context.match.events.selectedId, closed.value.intValue());
        assertNull(server.offerOf("hero"));
        assertNull(server.offerOf("other"));
        second.close();
    }

    @Test
    public void theTradesCancelTakesBackTheAgreementAndTheOtherIsTold() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        unnamed.TradeState rules = controller.accountStore.context.match.rules;
        SecondPlayer second = secondPlayerInView(server, worldOf(controller));
        unnamed.ConfirmDialog4 trade = tradeWith(controller, second);
        // OK and the question's OK agree; the other is told.
        trade.okButton.hoverTimer.onClick(null, 0, 0);
        ((unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class)).okButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> ((unnamed.TradeState) rules.left).dirty);
        assertTrue(((unnamed.IntBoolPacket) new unnamed.MessageParser(7).apply(second.frameOf(unnamed.FieldType.CODE_30, unnamed.Opcode.CODE_6))).enabled);
        // Cancel, once agreed, takes the agreement back (BoolValue false): the trade stays open,
        // the own side shows TRADING again, and the other is told.
        trade.cancelButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> !((unnamed.TradeState) rules.left).dirty);
        org.junit.Assert.assertFalse(((unnamed.TradeState) rules.left).dirty);
        assertNotNull(trade.parent);
        assertEquals(controller.context.getLocale().get(unnamed.ClientMessage.TRADING), trade.subtitle.subtitleLabel.getText().toString());
        org.junit.Assert.assertFalse(((unnamed.IntBoolPacket) new unnamed.MessageParser(7).apply(second.frameOf(unnamed.FieldType.CODE_30, unnamed.Opcode.CODE_6))).enabled);
        assertNotNull(server.offerOf("hero"));
        second.close();
    }

    @Test
    public void thePlayerTakesAnOfferedItemBackOutOfTheTrade() throws Exception {
        StandInServer server = startServer();
        server.startItems.put(2, 2);
        GameConnectionController controller = enterTheGame(server);
        unnamed.TradeState rules = controller.accountStore.context.match.rules;
        SecondPlayer second = secondPlayerInView(server, worldOf(controller));
        unnamed.ConfirmDialog4 trade = tradeWith(controller, second);
        // A stone dragged onto the trade dialog and the amount dialog's OK offer it.
        float[] stones = itemOnScreen(controller, 2);
        float[] onTheTrade = pixelsOf(trade, panelOf(controller).gameScreen);
        drag(stones[0], stones[1], onTheTrade[0], onTheTrade[1]);
        unnamed.AmountDialog howMany = (unnamed.AmountDialog) controller.context.disposables.get(unnamed.AmountDialog.class);
        renderUntil(() -> howMany.parent != null);
        okOf(howMany).hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> ((java.util.List) ((unnamed.TradeState) rules.left).right).size() == 1);
        assertEquals(Integer.valueOf(1), server.offerOf("hero").get(2));
        second.frameOf(unnamed.FieldType.CODE_30, unnamed.Opcode.CODE_4);
        // A right click on the stone's row in the own side takes it back out (TradeSlotPacket):
        // the row goes, and the other sees the offer empty.
        NodeGroup rows = (NodeGroup) trade.subtitle.pageList.slider.child;
        assertEquals(1, rows.children.size);
        launcher.inputHost.onDrawFrame(null);
        float[] row = pixelsOf((Actor) rows.children.get(0), panelOf(controller).gameScreen);
        rightClick(row[0], row[1]);
        renderUntil(() -> rows.children.size == 0);
        assertEquals(0, rows.children.size);
        assertTrue(server.offerOf("hero").isEmpty());
        unnamed.TradeListRecord seen = (unnamed.TradeListRecord) new unnamed.MessageParser(11).apply(second.frameOf(unnamed.FieldType.CODE_30, unnamed.Opcode.CODE_4));
        assertEquals(0, ((unnamed.EntryListMessage) seen.tradeItems.get(1)).entries.size());
        second.close();
    }
}
