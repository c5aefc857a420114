package net.limbeo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gameserver.StandInServer;

import java.io.DataInputStream;
import java.net.InetAddress;
import java.net.Socket;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Test;

import unnamed.AccountScreen2;
import unnamed.ActionHandler5;
import unnamed.Actor;
import unnamed.BinaryReader;
import unnamed.ConfirmDialog3;
import unnamed.Dialog;
import unnamed.DispatchConsumer4;
import unnamed.FieldType;
import unnamed.GameConnectionController;
import unnamed.GameContext;
import unnamed.GameScreen3;
import unnamed.HairStyleScreen;
import unnamed.HelpTab;
import unnamed.IntTagS;
import unnamed.LabeledItem;
import unnamed.Layout;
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

    /** A click on the npc of that number on the map, through the listener the npc holds. */
    void clickNpc(int number) {
        unnamed.NpcEntity npc = (unnamed.NpcEntity) world.buildings.get(number);
        for (Object each : npc.listeners) {
            if (each instanceof unnamed.TextFieldListener) {
                ((unnamed.TextFieldListener) each).onClick(null, 0, 0);
            }
        }
    }

    /** A click on the actor: each click listener it holds hears the change event a button fires. */
    static void click(Actor actor) {
        java.util.List<Object> heard = new java.util.ArrayList<Object>();
        for (Object each : actor.listeners) {
            heard.add(each);
        }
        for (Object each : heard) {
            if (each instanceof ActionHandler5) {
                ((ActionHandler5) each).accepts(new unnamed.UiEvent());
            }
        }
    }

    /** The first actor in the tree whose click listener hands the click to a target that matches. */
    static Actor find(Actor actor, Predicate<Object> target) {
        for (Object each : actor.listeners) {
            if (each instanceof ActionHandler5 && target.test(((ActionHandler5) each).target)) {
                return actor;
            }
        }
        if (actor instanceof Layout && ((Layout) actor).content != null) {
            return find(((Layout) actor).content, target);
        }
        if (actor instanceof NodeGroup) {
            for (Object child : ((NodeGroup) actor).children) {
                Actor found = find((Actor) child, target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Types the text into the open prompt and presses its OK button. */
    void answer(String text) throws InterruptedException {
        ConfirmDialog3 prompt = (ConfirmDialog3) controller.context.disposables.get(ConfirmDialog3.class);
        renderUntil(() -> prompt.stage != null);
        assertNotNull(prompt.stage);
        prompt.summary.content = text;
        click(find(prompt, each -> each instanceof DispatchConsumer4 && ((DispatchConsumer4) each).kind == 23));
    }

    @Test
    public void thePlayerForgetsHealAtTheSkillMaster() throws Exception {
        server.skillsOf("hero").put(1, 0);
        enter(10);
        renderUntil(() -> context.match.timers.map.contains(1));
        clickNpc(2);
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
    static Actor innButton(AccountScreen2 inn, int command) {
        return find(inn, each -> each instanceof MenuCommandHandler && ((MenuCommandHandler) each).commandId == command);
    }

    @Test
    public void thePlayerBecomesACitizenAtTheInnSleepsAndLeavesTheTown() throws Exception {
        enter(10);
        clickNpc(5);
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
        clickNpc(5);
        renderUntil(() -> inn.stage != null);
        click(innButton(inn, 1));
        renderUntil(() -> context.match.scheduler.count(1) == 5);
        assertEquals(5, context.match.scheduler.count(1));
        assertEquals(Integer.valueOf(5), server.inventoryOf("hero").get(1));
        // The night hid the window; opened again: unsubscribe, and its link.
        assertNull(inn.stage);
        clickNpc(5);
        renderUntil(() -> inn.stage != null);
        click(innButton(inn, 0));
        click(innButton(inn, 4));
        click(innButton(inn, 5));
        renderUntil(() -> !server.citizens.contains("hero"));
        assertFalse(server.citizens.contains("hero"));
    }

    @Test
    public void thePlayerMarriesTheOtherAtThePriest() throws Exception {
        enter(10);
        try (Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.port())) {
            socket.setSoTimeout(20000);
            DataInputStream in = new DataInputStream(socket.getInputStream());
            enterAsSecond(server, socket, in);
            clickNpc(7);
            LabeledItem priest = (LabeledItem) controller.context.disposables.get(LabeledItem.class);
            renderUntil(() -> priest.stage != null);
            assertNotNull(priest.stage);
            // OK asks for the partner's name; the partner is asked, with the priest's number.
            click(priest.okButton);
            answer("other");
            BinaryReader asked = frameOf(in, FieldType.CODE_44, Opcode.CODE_2);
            assertEquals(7, asked.readInt16());
            assertEquals("hero", asked.readRemainingString());
            // The partner's yes; the hero is asked "do you", and its OK marries the two.
            IntTagS yes = new IntTagS();
            yes.value = 7;
            send(socket.getOutputStream(), yes);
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
        clickNpc(8);
        MarriageMenuScreen law = (MarriageMenuScreen) controller.context.disposables.get(MarriageMenuScreen.class);
        renderUntil(() -> law.stage != null);
        assertNotNull(law.stage);
        assertEquals("Law", law.titleField.text.toString());
        // Registration, then the request, which asks for the partner's name; the approval costs 5 gold.
        click((Actor) law.rootMenu.children.get(0));
        click((Actor) law.rootMenu.children.get(0));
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
        clickNpc(6);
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
        clickNpc(9);
        unnamed.SelectionScreen dialog = (unnamed.SelectionScreen) controller.context.disposables.get(unnamed.SelectionScreen.class);
        renderUntil(() -> dialog.stage != null);
        assertNotNull(dialog.stage);
        assertEquals("Find the stone - Quest giver", dialog.titleField.text.toString());
        // The prev button titles the dialog again; the offer's link takes the quest on, and the
        // next page comes; OK ends the talk.
        click(dialog.prevButton);
        assertEquals("Find the stone - Quest giver", dialog.titleField.text.toString());
        Actor link = find((Actor) dialog.selectionStack.peek(), each -> each instanceof unnamed.CaseAction && ((unnamed.CaseAction) each).caseId == 16);
        click(link);
        renderUntil(() -> server.quests.get("hero").containsKey(server.questNumber) && dialog.stage != null);
        assertEquals(Integer.valueOf(1), server.quests.get("hero").get(server.questNumber));
        assertNull(find((Actor) dialog.selectionStack.peek(), each -> each instanceof unnamed.CaseAction && ((unnamed.CaseAction) each).caseId == 16));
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
        unnamed.GameScreen4 view = panelOf(controller).gameScreen;
        touch(300, 150);
        renderUntil(() -> view.stage.keyboardFocus == view);
        key(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_1);
        renderUntil(() -> world.getSpell(hero).hud.dialog.text.length() > 0);
        key(android.view.KeyEvent.ACTION_UP, android.view.KeyEvent.KEYCODE_1);
        assertEquals("Light heals", world.getSpell(hero).hud.dialog.text.toString());
        // Once the cast is over, a click on the tile shows Heal in the bar's header and casts again.
        Object first = context.match.stats.limiter.pendingCast;
        renderUntil(() -> ((unnamed.RepeatingTimerTask) first).isFinished() && context.match.stats.timerA.isReady()
                && ((unnamed.Cooldown) context.match.stats.limiter.castCooldown).isReady());
        tile.scroll.onClick(null, 0, 0);
        assertEquals("Heal", panelOf(controller).mainMenu.statusBar.header.topBar.text.toString());
        assertTrue(context.match.stats.limiter.pendingCast != first);
    }

    @Test
    public void theJukeboxPlaysASongForItsGold() throws Exception {
        enter(100);
        unnamed.GameClient game = (unnamed.GameClient) launcher.game;
        // The jukebox's cell takes taps; a click on it opens the jukebox with its price.
        unnamed.GestureAction onTheJukebox = null;
        for (Object child : world.markerGroup.children) {
            for (Object each : ((Actor) child).listeners) {
                if (each instanceof unnamed.GestureAction && ((unnamed.Point2) ((unnamed.GestureAction) each).point).x == server.jukeboxX
                        && ((unnamed.Point2) ((unnamed.GestureAction) each).point).y == server.jukeboxY) {
                    onTheJukebox = (unnamed.GestureAction) each;
                }
            }
        }
        assertNotNull(onTheJukebox);
        onTheJukebox.onClick(null, 0, 0);
        unnamed.SettingsDialog jukebox = (unnamed.SettingsDialog) controller.context.disposables.get(unnamed.SettingsDialog.class);
        renderUntil(() -> jukebox.stage != null);
        assertNotNull(jukebox.stage);
        assertTrue(jukebox.playButton.secondaryLabel.text.toString().contains("25"));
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
    }
}
