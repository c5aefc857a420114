package net.limbeo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gameserver.StandInServer;

import org.junit.After;
import org.junit.Test;

import unnamed.AccountScreen2;
import unnamed.Actor;
import unnamed.BinaryReader;
import unnamed.ConfirmDialog3;
import unnamed.Dialog;
import unnamed.FieldType;
import unnamed.GameConnectionController;
import unnamed.GameContext;
import unnamed.GameScreen3;
import unnamed.HairStyleScreen;
import unnamed.HelpTab;
import unnamed.IntTagS;
import unnamed.LabeledItem;
import unnamed.MarriageMenuScreen;
import unnamed.MenuCommandHandler;
import unnamed.NodeGroup;
import unnamed.Opcode;
import unnamed.SkillMasterScreen;

/** The npcs' services, each entered where the user enters it: the npc clicked, the window's buttons. */
public class ServiceJobsTest extends JobTest {
    StandInServer server = new StandInServer(0);
    GameConnectionController controller;
    GameContext context;
    GameScreen3 world;

    /** The hero enters the game carrying that much gold (item 1). */
    void enter(int gold) throws Exception {
        server.start();
        server.passwords.put("tester", "secret1");
        server.passwords.put("second", "secret2");
        server.startItems.clear();
        server.startItems.put(1, gold);
        controller = enterTheGame(server);
        context = controller.accountStore.context;
        world = worldOf(controller);
    }

    @After
    public void stop() throws Exception {
        server.close();
    }

    /** Types the text into the open prompt and presses its OK button. */
    void answer(String text) throws InterruptedException {
        ConfirmDialog3 prompt = (ConfirmDialog3) controller.context.disposables.get(ConfirmDialog3.class);
        renderUntil(() -> prompt.stage != null);
        assertNotNull(prompt.stage);
        answer(prompt, text);
    }

    @Test
    public void thePlayerForgetsHealAtTheSkillMaster() throws Exception {
        server.skillsOf("hero").put(1, 0);
        enter(10);
        renderUntil(() -> context.match.timers.map.contains(1));
        clickNpc(controller, 2);
        SkillMasterScreen screen = (SkillMasterScreen) controller.context.disposables.get(SkillMasterScreen.class);
        renderUntil(() -> screen.stage != null);
        NodeGroup learn = (NodeGroup) screen.pageContents.get(HelpTab.LEARN);
        assertEquals(0, learn.children.size);
        // The forget button asks for the spell's name; OK forgets it, and the master's list
        // offers it again without reopening.
        click(screen.forgetButton);
        answer("heal");
        renderUntil(() -> !context.match.timers.map.contains(1));
        assertFalse(context.match.timers.map.contains(1));
        assertFalse(server.skillsOf("hero").containsKey(1));
        assertEquals(1, learn.children.size);
    }

    /** The inn window's button (or link) whose click runs that menu command. */
    static unnamed.StyledButton innButton(AccountScreen2 inn, int command) {
        return (unnamed.StyledButton) buttonOf(inn, each -> each instanceof MenuCommandHandler && ((MenuCommandHandler) each).commandId == command);
    }

    @Test
    public void thePlayerBecomesACitizenAtTheInnSleepsAndLeavesTheTown() throws Exception {
        enter(10);
        clickNpc(controller, 5);
        AccountScreen2 inn = (AccountScreen2) controller.context.disposables.get(AccountScreen2.class);
        renderUntil(() -> inn.stage != null);
        assertNotNull(inn.stage);
        assertEquals("Innkeeper", inn.titleField.text.toString());
        // Registration, subscribe, then the link opens the three questions, each answered in the prompt.
        click(innButton(inn, 0));
        click(innButton(inn, 3));
        click(innButton(inn, 6));
        answer("start");
        answer("item 1");
        answer("innkeeper");
        renderUntil(() -> server.citizens.contains("hero"));
        assertTrue(server.citizens.contains("hero"));
        Dialog dialog = (Dialog) controller.context.disposables.get(Dialog.class);
        renderUntil(() -> dialog.stage != null);
        assertNotNull(dialog.stage);
        // The session state stays in the game, so leaving saves.
        assertEquals(5, context.match.level);
        // The window closed and opened again; a night costs 5 of the 10 gold.
        click(dialog.okButton);
        click(inn.cancelButton);
        assertNull(inn.stage);
        clickNpc(controller, 5);
        renderUntil(() -> inn.stage != null);
        assertNotNull(inn.stage);
        click(innButton(inn, 1));
        renderUntil(() -> context.match.scheduler.count(1) == 5);
        assertEquals(5, context.match.scheduler.count(1));
        assertEquals(Integer.valueOf(5), server.inventoryOf("hero").get(1));
        // The night hid the window, and its overlay ("zzzz ..") covers the world for five seconds
        // of the game's clock; then the innkeeper opens it again: unsubscribe, and its link.
        assertNull(inn.stage);
        for (int second = 0; second < 6; second++) {
            unnamed.PixmapLoader.settings.lastFrameTime -= 1000000000L;
            launcher.inputHost.onDrawFrame(null);
        }
        clickNpc(controller, 5);
        renderUntil(() -> inn.stage != null);
        assertNotNull(inn.stage);
        click(innButton(inn, 0));
        click(innButton(inn, 4));
        click(innButton(inn, 5));
        renderUntil(() -> !server.citizens.contains("hero"));
        assertFalse(server.citizens.contains("hero"));
    }

    @Test
    public void thePlayerMarriesTheOtherAtThePriest() throws Exception {
        enter(10);
        try (SecondPlayer second = enterSecondPlayer(server)) {
            clickNpc(controller, 7);
            LabeledItem priest = (LabeledItem) controller.context.disposables.get(LabeledItem.class);
            renderUntil(() -> priest.stage != null);
            assertNotNull(priest.stage);
            // OK asks for the partner's name; the partner is asked, with the priest's number.
            click(priest.okButton);
            answer("other");
            BinaryReader asked = second.frameOf(FieldType.CODE_44, Opcode.CODE_2);
            assertEquals(7, asked.readInt16());
            assertEquals("hero", asked.readRemainingString());
            // The partner's yes; the hero is asked "do you", and its OK marries the two.
            IntTagS yes = new IntTagS();
            yes.value = 7;
            second.send(yes);
            Dialog dialog = (Dialog) controller.context.disposables.get(Dialog.class);
            renderUntil(() -> dialog.stage != null && dialog.onConfirm != null);
            click(dialog.okButton);
            renderUntil(() -> server.marriages.containsKey("hero"));
            assertEquals("other", server.marriages.get("hero"));
        }
    }

    @Test
    public void theLawApprovesAMarriage() throws Exception {
        enter(10);
        clickNpc(controller, 8);
        MarriageMenuScreen law = (MarriageMenuScreen) controller.context.disposables.get(MarriageMenuScreen.class);
        renderUntil(() -> law.stage != null);
        assertNotNull(law.stage);
        assertEquals("Law", law.titleField.text.toString());
        // Registration, then the request, which asks for the partner's name; the approval costs 5 gold.
        click((unnamed.StyledButton) law.rootMenu.children.get(0));
        click((unnamed.StyledButton) law.rootMenu.children.get(0));
        answer("other");
        renderUntil(() -> context.match.scheduler.count(1) == 5);
        assertEquals(5, context.match.scheduler.count(1));
        assertEquals("other", server.approvals.get("hero"));
        Dialog dialog = (Dialog) controller.context.disposables.get(Dialog.class);
        assertNotNull(dialog.stage);
    }

    @Test
    public void thePlayerBuysAHairStyleAtTheBarber() throws Exception {
        enter(300);
        clickNpc(controller, 6);
        HairStyleScreen barber = (HairStyleScreen) controller.context.disposables.get(HairStyleScreen.class);
        renderUntil(() -> barber.stage != null);
        assertNotNull(barber.stage);
        // The next style, then buy, and OK in the confirmation: 200 gold at level 0.
        int before = barber.styleIndex;
        click(barber.hairStyleButton);
        int style = barber.styleIndex;
        assertTrue(style != before);
        click(barber.buyButton);
        click(((Dialog) controller.context.disposables.get(Dialog.class)).okButton);
        renderUntil(() -> server.hair.containsKey("hero") && context.match.events.getCurrent().thirdByte == style);
        assertEquals(style, server.hair.get("hero")[0]);
        assertEquals(style, context.match.events.getCurrent().thirdByte.intValue());
        assertEquals(100, context.match.scheduler.count(1));
    }

    @Test
    public void thePlayerTakesAQuestOnAndSeesItInTheQuestBook() throws Exception {
        enter(10);
        clickNpc(controller, 9);
        unnamed.SelectionScreen dialog = (unnamed.SelectionScreen) controller.context.disposables.get(unnamed.SelectionScreen.class);
        renderUntil(() -> dialog.stage != null);
        assertNotNull(dialog.stage);
        assertEquals("Find the stone - Quest giver", dialog.titleField.text.toString());
        // The prev button titles the dialog again; the offer's link takes the quest on, and the
        // next page comes; OK ends the talk.
        click(dialog.prevButton);
        assertEquals("Find the stone - Quest giver", dialog.titleField.text.toString());
        Actor link = buttonOf((Actor) dialog.selectionStack.peek(), each -> each instanceof unnamed.CaseAction && ((unnamed.CaseAction) each).caseId == 16);
        click((unnamed.StyledButton) link);
        renderUntil(() -> server.quests.get("hero").containsKey(server.questNumber) && dialog.stage != null);
        assertEquals(Integer.valueOf(1), server.quests.get("hero").get(server.questNumber));
        assertNull(buttonOf((Actor) dialog.selectionStack.peek(), each -> each instanceof unnamed.CaseAction && ((unnamed.CaseAction) each).caseId == 16));
        click(dialog.okButton);
        assertNull(dialog.stage);
        // The quest book opens on the quests in progress.
        click(panelOf(controller).itemPanel.secondaryButton);
        unnamed.QuestPanel book = (unnamed.QuestPanel) controller.context.disposables.get(unnamed.QuestPanel.class);
        assertNotNull(book.stage);
        renderUntil(() -> book.activeList.children.size == 1 && book.activeList.children.get(0) instanceof unnamed.BlankGroup);
        assertEquals(1, book.activeList.children.size);
    }

    @Test
    public void theLearnedSpellShowsOnTheBarAndCastsFromKeyOneAndItsTile() throws Exception {
        server.skillsOf("hero").put(1, 0);
        enter(10);
        // Heal, learned before, is on the bar's first place.
        unnamed.SelectableActor tile = panelOf(controller).mainMenu.statusBar.tiles[0][0];
        renderUntil(() -> tile.selectedIndex == 1);
        assertEquals(1, tile.selectedIndex);
        // A touch on the game view gives it the keys; key 1 casts Heal: the hero says its words.
        int hero = context.match.events.selectedId;
        renderUntil(() -> world.getSpell(hero) != null);
        focus(controller);
        key(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_1);
        renderUntil(() -> world.getSpell(hero).hud.dialog.text.length() > 0);
        key(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_1);
        assertEquals("Light heals", world.getSpell(hero).hud.dialog.text.toString());
        // Once the cast is over, the hands tab shows the bar; a touch on the tile shows Heal in
        // the bar's header and casts again.
        Object first = context.match.stats.limiter.pendingCast;
        renderUntil(() -> ((unnamed.RepeatingTimerTask) first).isFinished() && context.match.stats.timerA.isReady()
                && ((unnamed.Cooldown) context.match.stats.limiter.castCooldown).isReady());
        click(panelOf(controller).mainMenu.handsButton);
        assertNotNull(tile.stage);
        touchOn(tile, controller);
        assertEquals("Heal", panelOf(controller).mainMenu.statusBar.header.topBar.text.toString());
        assertTrue(context.match.stats.limiter.pendingCast != first);
    }

    @Test
    public void theJukeboxPlaysASongForItsGold() throws Exception {
        enter(100);
        unnamed.GameClient game = (unnamed.GameClient) launcher.game;
        // The jukebox's cell takes touches; a touch on it asks the stand-in, whose answer opens the
        // jukebox with its price, ready as no one asked for a song.
        tapCell(controller, server.jukeboxX, server.jukeboxY);
        unnamed.SettingsDialog jukebox = (unnamed.SettingsDialog) controller.context.disposables.get(unnamed.SettingsDialog.class);
        renderUntil(() -> jukebox.stage != null);
        assertNotNull(jukebox.stage);
        assertTrue(jukebox.playButton.secondaryLabel.text.toString().contains("25"));
        assertEquals(controller.context.getLocale().get(unnamed.ClientMessage.JUKEBOX_IS_READY), jukebox.header.getText().toString());
        // Browsing the one unnamed song keeps it chosen; play, and OK in the confirmation: the
        // stand-in takes 25 gold and the song plays.
        click(jukebox.browseButton);
        assertEquals(0, jukebox.selection);
        click(jukebox.playButton);
        click(((Dialog) controller.context.disposables.get(Dialog.class)).okButton);
        renderUntil(() -> game.audioBridge.current != null && game.audioBridge.current.type == 2);
        assertEquals(2, game.audioBridge.current.type);
        assertEquals(1, game.audioBridge.current.number);
        assertEquals(1, server.song);
        assertEquals(75, context.match.scheduler.count(1));
        // Closed (it holds the touches while open) and opened again, the jukebox names who asked
        // for the song that plays.
        click((unnamed.StyledButton) buttonOf(jukebox, each -> each instanceof unnamed.CaseAction && ((unnamed.CaseAction) each).caseId == 3));
        renderUntil(() -> jukebox.stage == null);
        tapCell(controller, server.jukeboxX, server.jukeboxY);
        renderUntil(() -> jukebox.header.getText().toString().contains("hero"));
        assertTrue(jukebox.header.getText().toString().contains("hero"));
        assertEquals("hero", server.songAskedBy);
    }
}
