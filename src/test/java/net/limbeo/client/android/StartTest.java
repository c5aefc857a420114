package net.limbeo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;
import android.view.View;

import gameserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.AccountScreen;
import unnamed.BinaryReader;
import unnamed.DataFiles;
import unnamed.DataRegistry;
import unnamed.FieldType;
import unnamed.Actor;
import unnamed.AmountDialog;
import unnamed.ArrayIterable;
import unnamed.ItemRecord2;
import unnamed.MapEntity;
import unnamed.MapScreen;
import unnamed.TileEntry;
import unnamed.TradeRowWidget;
import unnamed.CharacterActor;
import unnamed.GameClient;
import unnamed.GameConnectionController;
import unnamed.GameContext;
import unnamed.GameScreen3;
import unnamed.GameScreen4;
import unnamed.IconWidget;
import unnamed.InfoDialog;
import unnamed.Opcode;
import unnamed.PairPacket2;
import unnamed.ServerLoginScreen;
import unnamed.ServerMessage;
import unnamed.StringPacket3;
import unnamed.Tier;
import unnamed.WalkRequest;
import unnamed.NodeGroup;
import unnamed.PixmapLoader;
import unnamed.ResourceScope;
import unnamed.TextInputWidget;
import unnamed.TradePanel;
import unnamed.TradeWindow;

/** The start and the login: the launcher builds its parts, the renderer creates the game and shows
 * its first screen, and the login runs through the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class StartTest extends JobTest {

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
        StandInServer server = startServer();
        GameConnectionController controller = connect(server);
        GameContext context = controller.accountStore.context;
        // A wrong password clears the password field, an unknown name the name field.
        login(controller, "tester", "wrong12");
        renderUntil(() -> controller.loginWindows.loginPanel.loginForm.portField.content.isEmpty());
        assertEquals("", controller.loginWindows.loginPanel.loginForm.portField.content);
        login(controller, "nobody", "secret1");
        renderUntil(() -> controller.loginWindows.loginPanel.loginForm.hostField.content.isEmpty());
        assertEquals("", controller.loginWindows.loginPanel.loginForm.hostField.content);
        login(controller, "tester", "secret1");
        renderUntil(() -> context.match.level == 3);
        assertEquals(3, context.match.level);
        // The server going away ends the session.
        server.close();
        renderUntil(() -> context.match == null);
        assertNull(context.match);
    }

    /** Starts the program pointed at the stand-in; the login page's new-account button connects and opens the account form. */
    GameConnectionController openTheAccountForm(StandInServer server) throws InterruptedException {
        GameClient game = start();
        game.layoutHolder.settings().edit().putString("game.host", "localhost").putInt("game.port", server.port()).commit();
        GameConnectionController controller = ((InfoDialog) game.screen).connectionController;
        click(controller.loginWindows.loginPanel.createAccountButton);
        renderUntil(() -> controller.loginWindows.panel.currentPage == controller.loginWindows.tradeWindow);
        assertTrue(controller.loginWindows.panel.currentPage == controller.loginWindows.tradeWindow);
        return controller;
    }

    /** Types the account form's six fields (name, password, its repetition, real name, location, email) and presses create. */
    static void create(TradeWindow form, String... fields) {
        form.nameLabel.content = fields[0];
        form.levelLabel.content = fields[1];
        form.classLabel.content = fields[2];
        form.goldLabel.content = fields[3];
        form.statusLabel.content = fields[4];
        form.descriptionLabel.content = fields[5];
        click(form.createButton);
    }

    @Test
    public void registrationCreatesTheAccountAndThePasswordChanges() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = openTheAccountForm(server);
        create(controller.loginWindows.tradeWindow, "newbie", "secret1", "secret1", "New Bie", "Here", "newbie@example.org");
        // The server approves the name; the approval notice's bar fills in two minutes (each
        // frame here spans a second of the game's clock), and then the account goes out.
        renderUntil(() -> controller.chatWindows.stage != null);
        assertNotNull(controller.chatWindows.stage);
        for (int i = 0; i < 500 && !server.passwords.containsKey("newbie"); i++) {
            PixmapLoader.settings.lastFrameTime -= 1000000000L;
            launcher.inputHost.onDrawFrame(null);
            Thread.sleep(5);
        }
        renderUntil(() -> server.passwords.containsKey("newbie"));
        assertEquals("secret1", server.passwords.get("newbie"));
        // The new account logs in; its password button opens the password form: name, old
        // password, new password and its repetition.
        renderUntil(() -> controller.notifications.stage != null);
        click(controller.notifications.okButton);
        click(controller.loginWindows.backButton);
        login(controller, "newbie", "secret1");
        renderUntil(() -> controller.accountStore.context.match.level == 3);
        click(controller.loginWindows.accountPanel.passwordButton);
        assertNotNull(controller.mainMenu.stage);
        controller.mainMenu.row1.content = "newbie";
        controller.mainMenu.row2.content = "secret1";
        controller.mainMenu.row3.content = "hidden2";
        controller.mainMenu.row4.content = "hidden2";
        click(controller.mainMenu.okButton);
        renderUntil(() -> "hidden2".equals(server.passwords.get("newbie")));
        assertEquals("hidden2", server.passwords.get("newbie"));
    }

    @Test
    public void characterEntersTheGame() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        assertEquals("hero", context.match.cache.name);
        assertNull(controller.shopWindows.stage);
        // The map and the four data files came from the server on the way.
        assertTrue(context.preferences.loadMap(server.mapId).exists());
        DataFiles files = context.playerRoster;
        for (Object file : new Object[] {files.enabledNames, files.disabledNames, files.spellData, files.classData}) {
            assertEquals(file == files.enabledNames ? StandInServer.ITEM_NAMES.length : file == files.disabledNames ? StandInServer.NPC_NAMES.length
                    : file == files.spellData ? StandInServer.SPELL_NAMES.length : 1, ((DataRegistry) file).items.size());
        }
        // The map's scene loads: the world view keeps its key, and its camera holds the
        // map's sprites, the ground layer's floor of 10 by 10 tiles.
        GameScreen3 world = worldOf(controller);
        assertNotNull(world.sceneKey);
        assertEquals(100, world.hud.objects.size);
        // Each shows the floor graphic (TILES 101, 64 by 32).
        assertEquals(64.0f, world.hud.objects.get(0).width, 0.0f);
        for (Object tile : world.hud.objects) {
            assertTrue(world.camera.items.contains(tile));
        }
        // The welcome's in-view list holds the player's own character, on the start cell.
        CharacterActor own = world.getSpell(context.match.events.selectedId);
        assertNotNull(own);
        assertTrue(own.tracked);
        assertEquals(server.startX, own.position.x);
        assertEquals(server.startY, own.position.y);
        // The world draws its frames.
        for (int i = 0; i < 10; i++) {
            launcher.inputHost.onDrawFrame(null);
        }
    }

    @Test
    public void thePlayerWalksOneCellWithTheArrowKey() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        int self = context.match.events.selectedId;
        // A touch on the game view gives it the keys. The character starts facing down; the
        // down arrow steps it one cell down at once, and the server takes the step.
        focus(controller);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        renderUntil(() -> context.match.events.getEntry(self).leaderInfo.second != server.startY);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN);
        assertEquals(server.startY + 1, context.match.events.getEntry(self).leaderInfo.second.intValue());
        renderUntil(() -> server.placeOf("hero").y == server.startY + 1 && context.match.stats.pending.count == 0);
        assertEquals(server.startX, server.placeOf("hero").x);
        assertEquals(server.startY + 1, server.placeOf("hero").y);
        assertEquals(0, context.match.stats.pending.count);
        // The actor walks to the new cell.
        renderUntil(() -> world.getSpell(self).position.y == server.startY + 1);
        assertEquals(server.startX, world.getSpell(self).position.x);
        assertEquals(server.startY + 1, world.getSpell(self).position.y);
        // The step's animation plays out and the character stands again.
        renderUntil(() -> world.getSpell(self).activeAction == world.getSpell(self).fallback);
        assertTrue(world.getSpell(self).activeAction == world.getSpell(self).fallback);
    }

    @Test
    public void thePlayerTalksAndReadsItInTheChat() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        worldOf(controller);
        TradePanel panel = panelOf(controller);
        // A touch on the chat input gives it the keys; the typed text and Enter send it.
        TextInputWidget input = panel.mainMenu.titleBar.textView;
        float[] at = pixelsOf(input, panel.gameScreen);
        touch(at[0], at[1]);
        renderUntil(() -> input.stage.keyboardFocus == input);
        View view = launcher.getWindow().getDecorView();
        PixmapLoader.displayManager.onKey(view, KeyEvent.KEYCODE_UNKNOWN, new KeyEvent(android.os.SystemClock.uptimeMillis(), "hello all", 0, 0));
        renderUntil(() -> "hello all".equals(input.content));
        assertEquals("hello all", input.content);
        PixmapLoader.displayManager.onKey(view, KeyEvent.KEYCODE_UNKNOWN, new KeyEvent(android.os.SystemClock.uptimeMillis(), "\n", 0, 0));
        renderUntil(() -> !server.talk.isEmpty());
        assertEquals(java.util.Arrays.asList("hero: hello all"), server.talk);
        assertEquals("", input.content);
        // The player's own chat log (the screen tab) shows the line.
        NodeGroup lines = (NodeGroup) ((IconWidget) panel.mainMenu.toolbar.widgets.get(ResourceScope.SCR)).slider.child;
        assertEquals(1, lines.children.size);
    }

    @Test
    public void theProgramsPlayerInvitesTheOtherAndTheyFormAParty() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        int self = context.match.events.selectedId;
        SecondPlayer second = secondPlayerInView(server, world);
        // A right click on the other character opens its menu; its invite row (the fourth)
        // sends the party request.
        chooseFromMenu(controller, second.number, 6);
        // The second player is asked as its client reads it (ChatMessage): hero invites it.
        unnamed.ChatMessage asked = (unnamed.ChatMessage) new unnamed.ProtoDecoder(4).apply(second.frameOf(FieldType.CODE_22, Opcode.CODE_2));
        assertEquals(unnamed.IndexPair.SECOND, asked.header);
        assertEquals(self, asked.index.intValue());
        assertEquals("hero", asked.text);
        // It says yes as its client's dialog does (ValueSetterTask) and gets the party as its
        // client reads it (StatusList): hero, who leads, and itself.
        unnamed.NestedIntPacket yes = new unnamed.NestedIntPacket();
        yes.payload = asked.header;
        yes.value = asked.index;
        second.send(yes);
        unnamed.StatusList list = (unnamed.StatusList) new unnamed.PayloadDecoder(9).apply(second.frameOf(FieldType.CODE_22, Opcode.CODE_19));
        assertEquals(2, list.entries.size());
        assertEquals("hero", ((unnamed.StatusMessage) list.entries.get(0)).name);
        assertTrue(((unnamed.StatusMessage) list.entries.get(0)).active);
        assertEquals(second.number, ((unnamed.StatusMessage) list.entries.get(1)).id.intValue());
        // The program's party holds both, hero leading, and its party view shows both.
        unnamed.OrderedObjectMap party = (unnamed.OrderedObjectMap) context.match.lookup.context;
        renderUntil(() -> party.size == 2);
        assertEquals(2, party.size);
        assertTrue(((unnamed.StatusMessage) party.get(self)).active);
        assertEquals("other", ((unnamed.StatusMessage) party.get(second.number)).name);
        assertFalse(((unnamed.StatusMessage) party.get(second.number)).active);
        assertEquals(2, panelOf(controller).mainMenu.view.markers.size);
        // The second player's leaving ends the party of one.
        second.close();
        renderUntil(() -> party.size == 0);
        assertEquals(0, party.size);
        assertEquals(0, panelOf(controller).mainMenu.view.markers.size);
    }

    @Test
    public void thePlayersOnTheMapSeeEachOtherWalkTalkAndLeave() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameScreen3 world = worldOf(controller);
        // A second player on a plain socket enters the game.
        SecondPlayer second = secondPlayerInView(server, world);
        // The program's world shows the other character on its cell.
        assertEquals(server.startX, world.getSpell(second.number).position.x);
        // Its step one cell right moves its actor there.
        WalkRequest step = new WalkRequest();
        step.direction = Tier.fromIndex(3);
        step.destination = new PairPacket2();
        step.destination.first = server.startX + 1;
        step.destination.second = server.startY;
        second.send(step);
        renderUntil(() -> world.getSpell(second.number).position.x == server.startX + 1);
        assertEquals(server.startX + 1, world.getSpell(second.number).position.x);
        // What it says aloud is a line of the screen tab.
        StringPacket3 say = new StringPacket3();
        say.text = "hi hero";
        second.send(say);
        NodeGroup lines = (NodeGroup) ((IconWidget) panelOf(controller).mainMenu.toolbar.widgets.get(ResourceScope.SCR)).slider.child;
        renderUntil(() -> lines.children.size == 1);
        assertEquals("hi hero", ((ServerLoginScreen) lines.children.get(0)).addressField.text.toString());
        // Its leaving takes it off the map.
        second.close();
        renderUntil(() -> world.getSpell(second.number) == null);
        assertNull(world.getSpell(second.number));
    }

    @Test
    public void thePlayerDropsAStoneAndPicksItUpAgain() throws Exception {
        StandInServer server = startServer();
        // The new character carries two stones.
        server.startItems.put(2, 2);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        // The welcome's inventory holds the stones (item 2 of the item file), and the
        // inventory panel shows them.
        ArrayIterable inventory = context.match.scheduler;
        assertEquals(2, inventory.count(2));
        assertEquals("Stone", ((TileEntry) inventory.slots.get(2)).chest.name);
        MapScreen panel = panelOf(controller).mainMenu.trailer.titleBar;
        assertTrue(panel.entities.containsKey(2));
        // The stones dragged from the panel onto the game view (the view's drop target) ask
        // how many; the amount dialog's OK drops the one it offers, on the character's cell.
        float[] stones = itemOnScreen(controller, 2);
        drag(stones[0], stones[1], 300, 150);
        AmountDialog howMany = (AmountDialog) controller.context.disposables.get(AmountDialog.class);
        renderUntil(() -> howMany.parent != null);
        assertNotNull(howMany.parent);
        assertEquals(1, (int) howMany.slider.value);
        okOf(howMany).hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> context.match.events.inboundStates.size == 1);
        assertEquals(1, inventory.count(2));
        assertTrue(panel.entities.containsKey(2));
        ItemRecord2 lying = (ItemRecord2) context.match.events.inboundStates.values().next();
        assertEquals(2, lying.secondValue.intValue());
        assertEquals(1, lying.lastValue.intValue());
        assertEquals(server.startX, lying.nestedList.first.intValue());
        assertEquals(server.startY, lying.nestedList.second.intValue());
        // The world view shows it there.
        TradeRowWidget shown = (TradeRowWidget) world.units.get(lying.firstValue);
        renderUntil(() -> shown.parent != null);
        assertNotNull(shown.parent);
        assertEquals(Integer.valueOf(1), server.inventoryOf("hero").get(2));
        assertEquals(1, server.mapItems.size());
        assertEquals(2, server.mapItems.get(lying.firstValue).item);
        // The player steps off the stone's cell, where it stands over it; a touch on the stone
        // lying there picks it up: it leaves the map, and the inventory holds both again.
        int self = context.match.events.selectedId;
        focus(controller);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        renderUntil(() -> context.match.events.getEntry(self).leaderInfo.second != server.startY);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN);
        renderUntil(() -> server.placeOf("hero").y == server.startY + 1 && world.getSpell(self).activeAction == world.getSpell(self).fallback);
        touchOn(shown, controller);
        renderUntil(() -> context.match.events.inboundStates.size == 0);
        assertEquals(0, context.match.events.inboundStates.size);
        assertNull(world.units.get(lying.firstValue));
        assertEquals(2, inventory.count(2));
        assertTrue(panel.entities.containsKey(2));
        assertTrue(server.mapItems.isEmpty());
        assertEquals(Integer.valueOf(2), server.inventoryOf("hero").get(2));
    }

    @Test
    public void theAccountFormRefusesWhatTheServerWouldNot() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = openTheAccountForm(server);
        TradeWindow form = controller.loginWindows.tradeWindow;
        // Each refused form shows its notice (whose OK closes it) and sends nothing.
        Object[][] refused = {
            {ServerMessage.ACCOUNT_USERNAME_SHORT, "new", "secret1", "secret1", "New Bie", "Here", "n@example.org"},
            {ServerMessage.ACCOUNT_PASSWORD_MISMATCH, "newbie", "secret1", "secret2", "New Bie", "Here", "n@example.org"},
            {ServerMessage.ACCOUNT_PASSWORD_SHORT, "newbie", "short", "short", "New Bie", "Here", "n@example.org"},
            {ServerMessage.ACCOUNT_PASSWORD_OBVIOUS, "newbie", "xnewbiex", "xnewbiex", "New Bie", "Here", "n@example.org"},
            {ServerMessage.ACCOUNT_EMAIL_INVALID, "newbie", "secret1", "secret1", "New Bie", "Here", "n@example"},
            {ServerMessage.ACCOUNT_EMAIL_INVALID, "newbie", "secret1", "secret1", "New Bie", "Here", "@example.org"},
            {ServerMessage.ACCOUNT_MISSING_FIELDS, "newbie", "secret1", "secret1", "", "Here", "n@example.org"}};
        for (Object[] each : refused) {
            create(form, java.util.Arrays.copyOfRange(each, 1, 7, String[].class));
            assertNotNull(controller.notifications.stage);
            assertEquals(controller.context.getLocale().getMessage((ServerMessage) each[0]), controller.notifications.inputField.getText().toString());
            click(controller.notifications.okButton);
            assertNull(controller.notifications.stage);
        }
        // A form that passes asks the stand-in about its name: the first request to reach it.
        create(form, "newbie", "secret1", "secret1", "New Bie", "Here", "n@example.org");
        renderUntil(() -> !server.namesAsked.isEmpty());
        assertEquals(java.util.Arrays.asList("newbie"), server.namesAsked);
    }

    @Test
    public void thePartyMembersTalkInTheirParty() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        int self = context.match.events.selectedId;
        SecondPlayer second = secondPlayerInView(server, world);
        // The party is formed as in the party's test: hero invites through the other's menu,
        // the other says yes.
        formParty(controller, second, 6);
        assertEquals(2, ((unnamed.OrderedObjectMap) context.match.lookup.context).size);
        // The other talks to the party (PartyChatPacket, as its client sends it): a line of the
        // program's group tab under its name, and its bubble over its character.
        TradePanel panel = panelOf(controller);
        unnamed.MenuScreen2 tabs = panel.mainMenu.toolbar;
        NodeGroup group = (NodeGroup) ((IconWidget) tabs.widgets.get(ResourceScope.GRP)).slider.child;
        unnamed.PartyChatPacket said = new unnamed.PartyChatPacket();
        said.text = "hello party";
        second.send(said);
        renderUntil(() -> group.children.size == 1);
        assertEquals("Other", ((ServerLoginScreen) group.children.get(0)).nameField.text.toString());
        assertEquals("hello party", ((ServerLoginScreen) group.children.get(0)).addressField.text.toString());
        assertEquals("hello party", world.getSpell(second.number).statsPanel.header.getText().toString());
        // The player types a party line ("'", CommandDispatcher's party prefix) and Enter sends
        // it: its own line in the group tab, and the other gets it as its client reads it
        // (PageKey: hero's number and the text).
        say(panel, "'hi other");
        unnamed.PageKey heard = (unnamed.PageKey) new unnamed.MessageDecoder(28).apply(second.frameOf(FieldType.CODE_17, Opcode.PAGE_KEY));
        assertEquals(self, heard.pageNumber.intValue());
        assertEquals("hi other", heard.title);
        assertEquals(2, group.children.size);
        assertEquals("hi other", ((ServerLoginScreen) group.children.get(1)).addressField.text.toString());
        assertEquals(java.util.Arrays.asList("other: hello party", "hero: hi other"), server.partyTalk);
        second.close();
    }

    @Test
    public void thePlayerLearnsHealAtTheSkillMasterAndCastsIt() throws Exception {
        StandInServer server = startServer();
        // The new character carries 10 gold; the master teaches Heal (spell 1) for 5.
        server.startItems.clear();
        server.startItems.put(1, 10);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        assertEquals("Heal", context.playerRoster.getSpellData(1).name);
        // A click on the skill master opens its list, which offers Heal.
        StandInServer.Npc master = server.npcs.get(1);
        assertEquals("Skill master", context.playerRoster.getNpcData(master.kind).name);
        unnamed.NpcEntity npc = (unnamed.NpcEntity) world.buildings.get(master.number);
        assertNotNull(npc);
        clickNpc(controller, master.number);
        unnamed.SkillMasterScreen screen = (unnamed.SkillMasterScreen) controller.context.disposables.get(unnamed.SkillMasterScreen.class);
        renderUntil(() -> screen.stage != null);
        assertNotNull(screen.stage);
        unnamed.SkillTreeController skills = (unnamed.SkillTreeController) context.serviceLocator.get(unnamed.SkillTreeController.class);
        assertEquals(1, skills.getAvailableSkills().size());
        // The learn button shows the skills to learn; a click on Heal asks to confirm, and OK
        // learns it: the skill is in the client's list and 5 gold is paid.
        click(screen.learnButton);
        NodeGroup learn = (NodeGroup) screen.pageContents.get(unnamed.HelpTab.LEARN);
        assertEquals(1, learn.children.size);
        click((unnamed.StyledButton) learn.children.get(0));
        unnamed.Dialog confirm = (unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class);
        assertNotNull(confirm.onConfirm);
        click(confirm.okButton);
        renderUntil(() -> context.match.timers.map.contains(1));
        assertTrue(context.match.timers.map.contains(1));
        assertEquals(1, context.match.timers.keys[0]);
        assertEquals(0, skills.getAvailableSkills().size());
        assertEquals(5, context.match.scheduler.count(1));
        // The inventory's gold shows the 5 left.
        MapEntity gold = (MapEntity) panelOf(controller).mainMenu.trailer.titleBar.entities.get(1);
        assertTrue(((unnamed.ItemBadge) gold.animator.entity).label.text.toString().startsWith("5 "));
        assertEquals(Integer.valueOf(0), server.skillsOf("hero").get(1));
        assertEquals(Integer.valueOf(5), server.inventoryOf("hero").get(1));
        // The master's window closes; the other player comes in; the hero casts Heal with key 1,
        // its first spell slot: the other sees the cast start and land, and the hero sees its
        // words and the effect.
        click(screen.cancelButton);
        try (SecondPlayer second = enterSecondPlayer(server)) {
            int hero = context.match.events.selectedId;
            renderUntil(() -> world.getSpell(hero) != null && world.spells.size == 2);
            focus(controller);
            key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1);
            // The effect starts on the hero; its frames load and draw over the next frames.
            renderUntil(() -> world.effects.active.size > 0);
            key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_1);
            assertEquals(1, world.effects.active.size);
            for (int i = 0; i < 10; i++) {
                launcher.inputHost.onDrawFrame(null);
                Thread.sleep(20);
            }
            assertEquals("Light heals", world.getSpell(hero).hud.dialog.text.toString());
            BinaryReader started = second.frameOf(FieldType.CODE_12, Opcode.CODE_2);
            assertEquals(hero, started.readInt16());
            assertEquals(1, started.readInt16());
            BinaryReader landed = second.frameOf(FieldType.CODE_12, Opcode.CODE_30);
            assertEquals(hero, landed.readInt16());
            assertEquals(1, landed.readInt16());
        }
    }

    @Test
    public void thePlayerPutsOnASwordAndTakesItOff() throws Exception {
        StandInServer server = startServer();
        // The item file gets a sword (kind 10, a weapon, graphic 1), and the new character
        // carries one, and two stones.
        int sword = server.addWearable("Sword", 10, 1);
        server.startItems.put(sword, 1);
        server.startItems.put(2, 2);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        worldOf(controller);
        ArrayIterable inventory = context.match.scheduler;
        assertEquals(1, inventory.count(sword));
        assertEquals(unnamed.EquipmentSlot.WEAPON, unnamed.EquipmentSlot.fromItem(context.playerRoster.getItemData(sword).category, 0));
        // A right click on the player's own character opens its equipment window (the
        // character menu's paperdoll row); the sword dragged from the inventory panel onto
        // the window's weapon slot is put on.
        GameScreen4 view = panelOf(controller).gameScreen;
        int own = context.match.events.selectedId;
        launcher.inputHost.onDrawFrame(null);
        float[] self = pixelsOf(view.game.getSpell(own), view);
        rightClick(self[0], self[1]);
        unnamed.EquipmentWindow window = (unnamed.EquipmentWindow) controller.context.disposables.get(unnamed.EquipmentWindow.class);
        renderUntil(() -> window.parent != null);
        assertNotNull(window.parent);
        // A second player in the game, who sees the hero's look change; it enters on the
        // hero's cell, over the hero, once the window is open.
        SecondPlayer second = enterSecondPlayer(server);
        MapScreen panel = panelOf(controller).mainMenu.trailer.titleBar;
        float[] held = itemOnScreen(controller, sword);
        float[] weaponSlot = pixelsOf((Actor) window.slotViews.get(unnamed.EquipmentSlot.WEAPON), view);
        // Dropped on the slot's right part: the window's labels, laid out around the
        // placeholder window's small size, lie over the rest of the slot.
        drag(held[0], held[1], weaponSlot[0] + 30, weaponSlot[1]);
        renderUntil(() -> context.match.sender.get(unnamed.EquipmentSlot.WEAPON) == sword);
        assertEquals(sword, context.match.sender.get(unnamed.EquipmentSlot.WEAPON));
        assertEquals(0, inventory.count(sword));
        assertNull(server.inventoryOf("hero").get(sword));
        assertEquals(sword, server.equipmentOf("hero")[8]);
        // The character's look carries the sword's graphic as its weapon, here and for the other player.
        assertEquals(1, ((unnamed.GuildData) context.match.events.entries.get(own)).extraRecord.fourth.intValue());
        BinaryReader look = second.frameOf(FieldType.CODE_21, Opcode.CODE_6);
        assertEquals(own, look.readInt16());
        assertEquals(1, look.readUnsignedByte());
        look.readBytes(6);
        assertEquals(1, look.readInt16());
        // The equipment window shows the sword in the weapon slot.
        unnamed.Layout weapon = (unnamed.Layout) window.slotViews.get(unnamed.EquipmentSlot.WEAPON);
        renderUntil(() -> weapon.content instanceof MapEntity);
        assertEquals(sword, ((MapEntity) weapon.content).tileId);
        // The sword dragged off the window's slot (by its right part, beside the labels) onto
        // an empty cell of the inventory, its last, is taken off: it is back in the inventory.
        launcher.inputHost.onDrawFrame(null);
        float[] worn = pixelsOf(weapon, view);
        assertNull(((unnamed.StyleParams) panel.cells.get(4 * 14 - 1)).chatContext);
        float[] empty = pixelsAt(panel, panel.width - 13, 13, view);
        drag(worn[0] + 30, worn[1], empty[0], empty[1]);
        renderUntil(() -> inventory.count(sword) == 1);
        assertEquals(1, inventory.count(sword));
        assertEquals(0, context.match.sender.get(unnamed.EquipmentSlot.WEAPON));
        assertEquals(Integer.valueOf(1), server.inventoryOf("hero").get(sword));
        assertEquals(0, server.equipmentOf("hero")[8]);
        assertEquals(0, ((unnamed.GuildData) context.match.events.entries.get(own)).extraRecord.fourth.intValue());
        look = second.frameOf(FieldType.CODE_21, Opcode.CODE_6);
        look.readBytes(9);
        assertEquals(0, look.readInt16());
        second.close();
    }

    @Test
    public void thePlayerTradesAStoneWithTheOther() throws Exception {
        StandInServer server = startServer();
        // Each new character carries two stones.
        server.startItems.put(2, 2);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        int self = context.match.events.selectedId;
        SecondPlayer second = secondPlayerInView(server, world);
        // A right click on the other character opens its menu; its trade row (the fifth)
        // sends the trade request.
        chooseFromMenu(controller, second.number, 7);
        // The second player is asked as its client reads it (ClanNamePacket) and says yes as
        // its client's request dialog does (ZeroPrefixedIntRecord); the trade opens on both
        // sides (MixedRecord: the own side first).
        unnamed.ClanNamePacket asked = (unnamed.ClanNamePacket) new unnamed.MessageParser(13).apply(second.frameOf(FieldType.CODE_30, Opcode.CODE_2));
        assertEquals(self, asked.number.intValue());
        assertEquals("hero", asked.text);
        unnamed.ZeroPrefixedIntRecord yes = new unnamed.ZeroPrefixedIntRecord();
        yes.value = asked.number;
        second.send(yes);
        unnamed.MixedRecord opened = (unnamed.MixedRecord) new unnamed.MessageParser(10).apply(second.frameOf(FieldType.CODE_30, Opcode.CODE_14));
        assertEquals(second.number, opened.width.intValue());
        assertEquals("hero", opened.caption);
        unnamed.TradeState rules = context.match.rules;
        renderUntil(() -> ((unnamed.TradeState) rules.right).group == second.number);
        assertEquals(self, ((unnamed.TradeState) rules.left).group);
        assertEquals("other", ((unnamed.TradeState) rules.right).left);
        unnamed.ConfirmDialog4 trade = (unnamed.ConfirmDialog4) controller.context.disposables.get(unnamed.ConfirmDialog4.class);
        assertNotNull(trade.parent);
        // The stones dragged from the inventory panel onto the trade dialog ask how many; the
        // amount dialog's OK puts in the one it offers, and both sides see the offer.
        float[] stones = itemOnScreen(controller, 2);
        float[] onTheTrade = pixelsOf(trade, panelOf(controller).gameScreen);
        drag(stones[0], stones[1], onTheTrade[0], onTheTrade[1]);
        AmountDialog howMany = (AmountDialog) controller.context.disposables.get(AmountDialog.class);
        renderUntil(() -> howMany.parent != null);
        assertEquals(1, (int) howMany.slider.value);
        okOf(howMany).hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> ((java.util.List) ((unnamed.TradeState) rules.left).right).size() == 1);
        unnamed.Span stone = (unnamed.Span) ((java.util.List) ((unnamed.TradeState) rules.left).right).get(0);
        assertEquals(2, stone.start.intValue());
        assertEquals(1, stone.end.intValue());
        unnamed.TradeListRecord seen = (unnamed.TradeListRecord) new unnamed.MessageParser(11).apply(second.frameOf(FieldType.CODE_30, Opcode.CODE_4));
        assertEquals(self, ((unnamed.EntryListMessage) seen.tradeItems.get(1)).id.intValue());
        assertEquals(1, ((unnamed.EntryListMessage) seen.tradeItems.get(1)).entries.size());
        // The trade dialog's OK asks to agree; the question's OK agrees.
        trade.okButton.hoverTimer.onClick(null, 0, 0);
        unnamed.Dialog agree = (unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class);
        assertNotNull(agree.onConfirm);
        agree.okButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> ((unnamed.TradeState) rules.left).dirty);
        assertTrue(((unnamed.TradeState) rules.left).dirty);
        unnamed.IntBoolPacket heroAgrees = (unnamed.IntBoolPacket) new unnamed.MessageParser(7).apply(second.frameOf(FieldType.CODE_30, Opcode.CODE_6));
        assertEquals(self, heroAgrees.index.intValue());
        assertTrue(heroAgrees.enabled);
        // The second player agrees too: the stone changes hands, and both are told.
        unnamed.BoolValue agreed = new unnamed.BoolValue();
        agreed.value = Boolean.TRUE;
        second.send(agreed);
        ArrayIterable inventory = context.match.scheduler;
        renderUntil(() -> inventory.count(2) == 1);
        assertEquals(1, inventory.count(2));
        assertEquals(0, ((unnamed.TradeState) rules.right).group);
        assertFalse(((unnamed.TradeState) rules.left).dirty);
        // The trade dialog closes, and the message box tells of the finished trade.
        assertNull(trade.parent);
        assertNotNull(agree.parent);
        unnamed.TradeSyncEvent done = (unnamed.TradeSyncEvent) new unnamed.MessageParser(15).apply(second.frameOf(FieldType.CODE_30, Opcode.CODE_11));
        assertEquals(self, ((unnamed.EntryListMessage) done.items.get(1)).id.intValue());
        assertEquals(Integer.valueOf(1), server.inventoryOf("hero").get(2));
        assertEquals(Integer.valueOf(3), server.inventoryOf("other").get(2));
        second.close();
    }

    @Test
    public void theWelcomeBringsTheLearnedSpellsBack() throws Exception {
        StandInServer server = startServer();
        server.startItems.clear();
        server.startItems.put(1, 10);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        // Heal is learned at the skill master, through its list and the confirmation.
        StandInServer.Npc master = server.npcs.get(1);
        clickNpc(controller, master.number);
        unnamed.SkillMasterScreen screen = (unnamed.SkillMasterScreen) controller.context.disposables.get(unnamed.SkillMasterScreen.class);
        renderUntil(() -> screen.stage != null);
        click(screen.learnButton);
        NodeGroup learn = (NodeGroup) screen.pageContents.get(unnamed.HelpTab.LEARN);
        click((unnamed.StyledButton) learn.children.get(0));
        click(((unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class)).okButton);
        renderUntil(() -> server.skillsOf("hero").containsKey(1));
        assertEquals(Integer.valueOf(0), server.skillsOf("hero").get(1));
        // The client has it on its bar before it leaves, so the bar's places are saved.
        renderUntil(() -> context.match.timers.keys[0] == 1);
        // The player leaves through the exit box, which closes the connection.
        click(panelOf(controller).itemPanel.statusPanel.panel);
        click(((unnamed.EmptyScreen2) controller.context.disposables.get(unnamed.EmptyScreen2.class)).okButton);
        renderUntil(() -> !server.inGame("hero"));
        assertFalse(server.inGame("hero"));
        // Meanwhile Heal rises to level 3. A second run of the program (a new connection) logs
        // in and enters with hero again: the welcome brings Heal and its level.
        server.skillsOf("hero").put(1, 3);
        GameConnectionController again = connect(server);
        GameContext next = again.accountStore.context;
        login(again, "tester", "secret1");
        renderUntil(() -> next.match.level == 3 && !((java.util.List) next.match.session.entries).isEmpty());
        loginButtonOf((AccountScreen) again.loginWindows.accountPanel.buttons.get(0)).hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> next.match.level == 5);
        assertEquals(5, next.match.level);
        renderUntil(() -> next.match.timers.map.contains(1));
        assertTrue(next.match.timers.map.contains(1));
        assertEquals(1, next.match.timers.keys[0]);
        assertEquals(3, ((unnamed.Span2) next.match.timers.map.get(1)).end.intValue());
    }

    @Test
    public void thePlayerFoundsAGuildAndTheOtherJoinsIt() throws Exception {
        StandInServer server = startServer();
        // The new character carries the guild's price in gold (item 1).
        server.startItems.clear();
        server.startItems.put(1, server.guildPrice);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        unnamed.MessageHandlerRegistry registry = (unnamed.MessageHandlerRegistry) context.serviceLocator.get(unnamed.MessageHandlerRegistry.class);
        // A click on the guild master opens the guild's window; its administration page, the
        // create page, and its link opens the create form: tag, name and description.
        clickNpc(controller, server.npcs.get(3).number);
        unnamed.GuildScreen screen = (unnamed.GuildScreen) controller.context.disposables.get(unnamed.GuildScreen.class);
        renderUntil(() -> screen.stage != null);
        click((unnamed.StyledButton) buttonOf(screen, each -> each instanceof unnamed.TeamRoleAction && ((unnamed.TeamRoleAction) each).action == 2));
        click(screen.createButton);
        assertEquals(unnamed.GuildTab.CREATE, screen.currentTab);
        click(screen.createLinkButton);
        unnamed.InputDialog form = null;
        for (Object child : panelOf(controller).leftAttachment.children) {
            if (child instanceof unnamed.InputDialog) {
                form = (unnamed.InputDialog) child;
            }
        }
        assertNotNull(form);
        ((unnamed.TextInputWidget) form.rowValues.get(0)).content = "ABC";
        ((unnamed.TextInputWidget) form.rowValues.get(1)).content = "Abbey";
        ((unnamed.TextInputWidget) form.rowValues.get(2)).content = "The first guild";
        form.okButton.hoverTimer.onClick(null, 0, 0);
        // The stand-in takes the request (the create list shows), then asks to confirm; OK
        // founds the guild, which the client keeps as its character's guild.
        renderUntil(() -> screen.currentTab == unnamed.GuildTab.CREATE_LIST);
        assertEquals(unnamed.GuildTab.CREATE_LIST, screen.currentTab);
        unnamed.Dialog confirm = (unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class);
        renderUntil(() -> confirm.onConfirm instanceof unnamed.PostTask);
        assertTrue(confirm.onConfirm instanceof unnamed.PostTask);
        click(confirm.okButton);
        unnamed.PlayerStats2 own = context.match.cache;
        renderUntil(() -> "ABC".equals(own.title));
        assertEquals("ABC", own.title);
        assertEquals("Abbey", own.description);
        assertTrue(registry.requireGuildMembership());
        StandInServer.Guild guild = server.guilds.get("ABC");
        assertEquals("Abbey", guild.name);
        assertEquals("The first guild", guild.description);
        assertEquals(java.util.Arrays.asList("hero"), guild.members);
        assertNull(server.inventoryOf("hero").get(1));
        // The second player asks to join with hero as its recruiter, as its client's join form
        // does (NamePacket); hero is asked and says yes, and the second player gets the
        // guild's page as its client reads it (PageKeyV2).
        SecondPlayer second = enterSecondPlayer(server);
        unnamed.NamePacket join = new unnamed.NamePacket();
        join.kind = second.number;
        join.firstName = "ABC";
        join.secondName = "hero";
        second.send(join);
        unnamed.LabeledItem asked = (unnamed.LabeledItem) controller.context.disposables.get(unnamed.LabeledItem.class);
        renderUntil(() -> asked.onConfirm instanceof unnamed.MessageSender);
        assertTrue(asked.onConfirm instanceof unnamed.MessageSender);
        click(asked.okButton);
        unnamed.PageKeyV2 page = (unnamed.PageKeyV2) new unnamed.FieldDecoder(9).apply(second.frameOf(FieldType.CODE_37, Opcode.CODE_6));
        assertEquals("ABC", page.title);
        assertEquals("Abbey", page.author);
        assertEquals(java.util.Arrays.asList("hero", "other"), guild.members);
        second.close();
    }

    @Test
    public void thePlayerPutsAStoneInTheChestAndTakesItOut() throws Exception {
        StandInServer server = startServer();
        // The new character carries two stones; the chest a cell above the start is empty.
        server.startItems.put(2, 2);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        ArrayIterable inventory = context.match.scheduler;
        assertEquals(2, inventory.count(2));
        StandInServer.Chest chest = server.chests.get(0);
        // A tap on the chest's cell opens it: the chest's items come back and the chest's
        // window shows them, none yet.
        tapCell(controller, chest.x, chest.y);
        unnamed.ListHolder shown = context.match.bucketA;
        renderUntil(() -> shown.header != null);
        assertEquals(chest.x, shown.header.first.intValue());
        assertEquals(chest.y, shown.header.second.intValue());
        assertTrue(shown.items.isEmpty());
        unnamed.ListDialog window = (unnamed.ListDialog) controller.context.disposables.get(unnamed.ListDialog.class);
        assertNotNull(window.parent);
        assertEquals(0, window.listView.children.size);
        // The stones dragged from the inventory panel onto the chest's window ask how many;
        // the amount dialog's OK puts in the one it offers.
        float[] stones = itemOnScreen(controller, 2);
        float[] onTheChest = pixelsOf(window.scrollPane, panelOf(controller).gameScreen);
        drag(stones[0], stones[1], onTheChest[0], onTheChest[1]);
        AmountDialog howMany = (AmountDialog) controller.context.disposables.get(AmountDialog.class);
        renderUntil(() -> howMany.parent != null);
        assertEquals(1, (int) howMany.slider.value);
        okOf(howMany).hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> inventory.count(2) == 1);
        assertEquals(1, inventory.count(2));
        assertEquals(1, shown.items.size());
        unnamed.EventArgs stone = (unnamed.EventArgs) shown.items.get(0);
        assertEquals(2, stone.itemId.intValue());
        assertEquals(1, stone.amount.intValue());
        assertEquals(1, window.listView.children.size);
        assertEquals(Integer.valueOf(1), chest.items.get(2));
        assertEquals(Integer.valueOf(1), server.inventoryOf("hero").get(2));
        // A touch on the stone's row takes it out again (the row shows in the small window's
        // list, whose middle it fills).
        touchOn(window.scrollPane, controller);
        renderUntil(() -> inventory.count(2) == 2);
        assertEquals(2, inventory.count(2));
        assertTrue(shown.items.isEmpty());
        assertEquals(0, window.listView.children.size);
        assertTrue(chest.items.isEmpty());
        assertEquals(Integer.valueOf(2), server.inventoryOf("hero").get(2));
    }

    @Test
    public void thePlayersWhisperAndTalkToEveryone() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameScreen3 world = worldOf(controller);
        SecondPlayer second = secondPlayerInView(server, world);
        TradePanel panel = panelOf(controller);
        unnamed.MenuScreen2 tabs = panel.mainMenu.toolbar;
        TextInputWidget input = panel.mainMenu.titleBar.textView;
        View view = launcher.getWindow().getDecorView();
        // The whisper row (the sixth) of the other character's menu, opened by a right click,
        // puts "!" and its name (CommandDispatcher's private prefix) in the chat input and
        // gives it the keys; the player types the rest, and Enter sends it: the other gets it
        // as its client reads it (StringPairPacket), and the whisper tab of the other opens
        // with the line. The second whisper is typed whole.
        chooseFromMenu(controller, second.number, 8);
        renderUntil(() -> "!Other ".equals(input.content));
        assertEquals("!Other ", input.content);
        String[] typed = {"psst", "!nobody hello", "~hi all"};
        String[] sent = {"!Other psst", "!nobody hello"};
        for (int i = 0; i < 2; i++) {
            String text = typed[i];
            String line = sent[i];
            PixmapLoader.displayManager.onKey(view, KeyEvent.KEYCODE_UNKNOWN, new KeyEvent(android.os.SystemClock.uptimeMillis(), text, 0, 0));
            renderUntil(() -> line.equals(input.content));
            PixmapLoader.displayManager.onKey(view, KeyEvent.KEYCODE_UNKNOWN, new KeyEvent(android.os.SystemClock.uptimeMillis(), "\n", 0, 0));
            renderUntil(() -> "".equals(input.content));
            if (i == 0) {
                unnamed.StringPairPacket whisper = (unnamed.StringPairPacket) new unnamed.MessageParser(5).apply(second.frameOf(FieldType.CODE_17, Opcode.CODE_20));
                assertEquals("hero", whisper.name);
                assertEquals("psst", whisper.value);
            }
        }
        NodeGroup whispers = (NodeGroup) ((IconWidget) tabs.reservedB.get("other")).slider.child;
        assertEquals(1, whispers.children.size);
        assertEquals("Hero", ((ServerLoginScreen) whispers.children.get(0)).nameField.text.toString());
        assertEquals("psst", ((ServerLoginScreen) whispers.children.get(0)).addressField.text.toString());
        // No one of the second name is in the game: its tab closes again and the system tab
        // says so.
        Actor nobody = (Actor) tabs.reservedA.get("nobody");
        renderUntil(() -> nobody.parent == null);
        assertNull(nobody.parent);
        NodeGroup system = (NodeGroup) ((IconWidget) tabs.widgets.get(ResourceScope.SYS)).slider.child;
        assertTrue(((ServerLoginScreen) system.children.get(system.children.size - 1)).addressField.text.toString().startsWith("Nobody "));
        // The other whispers back (NamedStringPacket, as its client sends it): a line of the
        // whisper tab.
        unnamed.NamedStringPacket back = new unnamed.NamedStringPacket();
        back.prefix = "hero";
        back.value = "hi hero";
        second.send(back);
        renderUntil(() -> whispers.children.size == 2);
        assertEquals("Other", ((ServerLoginScreen) whispers.children.get(1)).nameField.text.toString());
        assertEquals("hi hero", ((ServerLoginScreen) whispers.children.get(1)).addressField.text.toString());
        assertNotNull(((Actor) tabs.reservedA.get("other")).parent);
        // The other talks to everyone (BanNotice): a line of the global tab.
        unnamed.BanNotice global = new unnamed.BanNotice();
        global.text = "hello world";
        second.send(global);
        NodeGroup everyone = (NodeGroup) ((IconWidget) tabs.widgets.get(ResourceScope.GLB)).slider.child;
        renderUntil(() -> everyone.children.size == 1);
        assertEquals("Other", ((ServerLoginScreen) everyone.children.get(0)).nameField.text.toString());
        assertEquals("hello world", ((ServerLoginScreen) everyone.children.get(0)).addressField.text.toString());
        // The player's own talk to everyone ("~") is its line there, and the other gets it
        // (ChatTextPacket).
        say(panel, typed[2]);
        unnamed.ChatTextPacket heard = (unnamed.ChatTextPacket) new unnamed.MessageParser(2).apply(second.frameOf(FieldType.CODE_17, Opcode.CODE_2));
        assertEquals("hero", heard.sender);
        assertEquals("hi all", heard.message);
        assertEquals(2, everyone.children.size);
        assertEquals("hi all", ((ServerLoginScreen) everyone.children.get(1)).addressField.text.toString());
        assertEquals(java.util.Arrays.asList("other: hello world", "hero: hi all"), server.globalTalk);
        second.close();
    }

    @Test
    public void thePlayerSpendsAStatPointOnStrength() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        worldOf(controller);
        // The welcome gives the new character its stat points and its base stats, all 0.
        unnamed.PlayerStats2 stats = context.match.cache;
        assertEquals(server.startStatPoints, stats.charm);
        assertEquals(0, stats.skin.primary.intValue());
        // The stats button (the main menu's right ring button) opens the stats window, whose
        // raise buttons show while there are points; a press of the first, strength's, sends the
        // stat update (IndexPair2's second, 1): the stand-in takes the point and answers with the
        // stats, and the player's stats show the new strength and one point fewer.
        unnamed.MainMenuScreen menu = panelOf(controller).mainMenu;
        float[] at = pixelsOf(menu.rightRingButton, panelOf(controller).gameScreen);
        touch(at[0], at[1]);
        renderUntil(() -> menu.sidebar.stage != null);
        assertNotNull(menu.sidebar.stage);
        assertTrue(menu.sidebar.musicRow.contentTable.visible);
        menu.sidebar.musicRow.contentTable.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> stats.charm == server.startStatPoints - 1);
        assertEquals(server.startStatPoints - 1, stats.charm);
        assertEquals(1, stats.skin.primary.intValue());
        assertEquals(0, stats.skin.senary.intValue());
        assertEquals(server.maxWeight, stats.sync.second.intValue());
        assertEquals(java.util.Arrays.toString(new int[] {server.startStatPoints - 1, 1, 0, 0, 0, 0, 0}), java.util.Arrays.toString(server.statsOf("hero")));
    }

    @Test
    public void thePlayerReadsTheBoardPostsOnItAndReadsAPost() throws Exception {
        StandInServer server = startServer();
        // The map's board holds one post of another character.
        server.post(server.board, "elder", "Welcome", "Be kind.");
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        // The main menu covers the board's cell while the player stands on the start; a step down
        // brings the cell above the menu.
        int self = context.match.events.selectedId;
        focus(controller);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        renderUntil(() -> context.match.events.getEntry(self).leaderInfo.second != server.startY);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN);
        renderUntil(() -> world.getSpell(self).position.y == server.startY + 1 && world.getSpell(self).activeAction == world.getSpell(self).fallback);
        // A touch on the board's cell (ClientListener.loadMap puts an actor there) opens the
        // board: the stand-in sends its posts, and the board panel lists them.
        tapCell(controller, server.boardX, server.boardY);
        unnamed.OptionsPanel board = (unnamed.OptionsPanel) controller.context.disposables.get(unnamed.OptionsPanel.class);
        renderUntil(() -> board.stage != null);
        assertNotNull(board.stage);
        assertEquals(Integer.valueOf(server.board), context.match.state.threadId);
        assertEquals(1, board.firstSection.rootGroup.children.size);
        // The add button opens the compose section; the subject and body typed, its OK posts,
        // and the board comes back with the new post first.
        board.firstSection.okButton.hoverTimer.onClick(null, 0, 0);
        assertTrue(board.contentTable.content == board.thirdSection);
        board.thirdSection.body.setText("Hello");
        board.thirdSection.scrollList.setText("My first post.");
        board.thirdSection.okButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> board.firstSection.rootGroup.children.size == 2);
        assertEquals(2, board.firstSection.rootGroup.children.size);
        assertTrue(board.contentTable.content == board.firstSection);
        StandInServer.Post mine = server.postsOn(server.board).get(0);
        assertEquals("hero", mine.author);
        assertEquals("Hello", mine.subject);
        assertEquals("My first post.", mine.body);
        assertEquals(2, server.postsOn(server.board).size());
        assertEquals("Hello", ((unnamed.TaggedMessage) context.match.state.posts.get(0)).value);
        // A click on the post's row reads it: the stand-in sends the body, and the panel shows
        // the post.
        Actor row = ((unnamed.ClickAction) board.firstSection.rootGroup.children.get(0)).content;
        for (Object each : row.listeners) {
            if (each instanceof unnamed.CallbackWidget) {
                ((unnamed.CallbackWidget) each).onClick(null, 0, 0);
            }
        }
        renderUntil(() -> board.contentTable.content == board.secondSection);
        assertTrue(board.contentTable.content == board.secondSection);
        assertEquals(mine.number, board.secondSection.scrollOffset);
        assertEquals("Hello", board.secondSection.labelB.text.toString());
        assertEquals("My first post.", board.secondSection.labelC.text.toString());
    }

    @Test
    public void thePlayerBuysAStoneAtTheMerchantsShopAndSellsItBack() throws Exception {
        StandInServer server = startServer();
        // The new character carries 10 gold (item 1) and nothing else.
        server.startItems.clear();
        server.startItems.put(1, 10);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        ArrayIterable inventory = context.match.scheduler;
        assertEquals(10, inventory.count(1));
        // The welcome lists the merchant, whose record in the npc file makes it a shop-keeper.
        StandInServer.Npc merchant = server.npcs.get(0);
        unnamed.NpcEntity npc = (unnamed.NpcEntity) world.buildings.get(merchant.number);
        assertNotNull(npc);
        unnamed.CompositeRecord seen = (unnamed.CompositeRecord) context.match.events.outboundStates.get(merchant.number);
        assertEquals(merchant.x, seen.header.first.intValue());
        assertEquals(merchant.y, seen.header.second.intValue());
        assertEquals("Merchant", context.playerRoster.getNpcData(merchant.kind).name);
        // A click on it opens the shop: the stand-in sends its goods and the shop's window shows.
        clickNpc(controller, merchant.number);
        unnamed.ShopScreen shop = (unnamed.ShopScreen) controller.context.disposables.get(unnamed.ShopScreen.class);
        renderUntil(() -> shop.stage != null);
        assertNotNull(shop.stage);
        unnamed.ShopCatalog catalog = context.match.catalog;
        assertEquals(server.shopName, catalog.name);
        assertEquals(1, catalog.cards.size());
        unnamed.StatusRecord stone = (unnamed.StatusRecord) catalog.cards.get(0);
        assertEquals(2, stone.kind.intValue());
        assertEquals(10, stone.level.intValue());
        // The buy button opens the list of goods; the stone's button asks to confirm one stone
        // for 10 gold (all the gold buys), and OK buys it.
        click(shop.buyButton);
        assertTrue(shop.listView.slider.child == shop.buyList);
        assertEquals(1, shop.buyList.children.size);
        touchOn((Actor) shop.buyList.children.get(0), controller);
        unnamed.Dialog confirm = (unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class);
        assertNotNull(confirm.onConfirm);
        click(confirm.okButton);
        renderUntil(() -> inventory.count(2) == 1);
        assertEquals(1, inventory.count(2));
        assertEquals(0, inventory.count(1));
        assertEquals(Integer.valueOf(1), server.inventoryOf("hero").get(2));
        assertNull(server.inventoryOf("hero").get(1));
        // The stone is in the shop's sell list now (the sell button opens it); selling it back
        // brings 4 gold.
        click(shop.sellButton);
        assertTrue(shop.listView.slider.child == shop.sellList);
        assertEquals(1, shop.sellList.children.size);
        touchOn((Actor) shop.sellList.children.get(0), controller);
        assertNotNull(confirm.onConfirm);
        click(confirm.okButton);
        renderUntil(() -> inventory.count(2) == 0);
        assertEquals(0, inventory.count(2));
        assertEquals(4, inventory.count(1));
        assertNull(server.inventoryOf("hero").get(2));
        assertEquals(Integer.valueOf(4), server.inventoryOf("hero").get(1));
    }
}
