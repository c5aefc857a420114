package net.limbeo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.KeyEvent;

import gameserver.StandInServer;

import org.junit.Test;

import unnamed.ActionState;
import unnamed.ActorBase;
import unnamed.BinaryReader;
import unnamed.BlockTagI;
import unnamed.CharacterActor;
import unnamed.CompositeRecord;
import unnamed.FieldType;
import unnamed.GameConnectionController;
import unnamed.GameContext;
import unnamed.GameScreen3;
import unnamed.GameScreen4;
import unnamed.ItemPanel;
import unnamed.MatchHolder;
import unnamed.Opcode;
import unnamed.PairPacket2;
import unnamed.SitAction;
import unnamed.SitActionType;
import unnamed.Tier;
import unnamed.WalkRequest;
import unnamed.TextUtils;
import unnamed.ServerLoginScreen;
import unnamed.ResourceScope;
import unnamed.PayloadMessage;
import unnamed.NodeGroup;
import unnamed.LogScreen;
import unnamed.IconWidget;
import unnamed.ClientMessage;

/** The world's jobs: turning, sitting, attacking the monster, and what the npcs and the map do. */
public class WorldJobsTest extends JobTest {

    /**
     * Presses the key once the player may act again and lets it go once it has acted: the turn,
     * the sit and the attack each start the player's action timer.
     */
    void tap(GameContext context, int keyCode) throws InterruptedException {
        renderUntil(() -> context.match.stats.timerA.isReady());
        key(KeyEvent.ACTION_DOWN, keyCode);
        renderUntil(() -> !context.match.stats.timerA.isReady());
        key(KeyEvent.ACTION_UP, keyCode);
    }

    @Test
    public void theArrowKeyTurnsThePlayerAndTheOthersSeeTheTurns() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        int self = context.match.events.selectedId;
        SecondPlayer second = secondPlayerInView(server, world);
        // The up arrow turns the character, which faces down, up: the server keeps the way and
        // the second player is told.
        focus(controller);
        tap(context, KeyEvent.KEYCODE_DPAD_UP);
        renderUntil(() -> server.placeOf("hero").facing == 2);
        assertEquals(2, world.getSpell(self).facing.index);
        assertEquals(2, server.placeOf("hero").facing);
        BinaryReader turned = second.frameOf(FieldType.CODE_8, Opcode.CODE_9);
        assertEquals(self, turned.readInt16());
        assertEquals(2, turned.readInt8());
        // The second player's turn to the left shows on its actor.
        BlockTagI turn = new BlockTagI();
        turn.child = Tier.fromIndex(1);
        second.send(turn);
        renderUntil(() -> world.getSpell(second.number).facing.index == 1);
        assertEquals(1, world.getSpell(second.number).facing.index);
        second.close();
    }

    @Test
    public void theSitKeySeatsThePlayerAndStandsItUpAndTheOthersSitToo() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        int self = context.match.events.selectedId;
        SecondPlayer second = secondPlayerInView(server, world);
        // X sits the character down on the floor; X again stands it up.
        focus(controller);
        tap(context, KeyEvent.KEYCODE_X);
        renderUntil(() -> world.getSpell(self).state == ActionState.SIT);
        assertEquals(ActionState.SIT, world.getSpell(self).state);
        assertTrue(server.placeOf("hero").seated);
        tap(context, KeyEvent.KEYCODE_X);
        renderUntil(() -> world.getSpell(self).state == ActionState.STAND);
        assertEquals(ActionState.STAND, world.getSpell(self).state);
        assertTrue(!server.placeOf("hero").seated);
        // The second player sits down too.
        SitAction sit = new SitAction();
        sit.sitAction = new SitActionType(1);
        sit.sitActionData = new MatchHolder();
        sit.sitActionData.value = new PairPacket2();
        sit.sitActionData.value.first = server.startX;
        sit.sitActionData.value.second = server.startY;
        second.send(sit);
        renderUntil(() -> world.getSpell(second.number).state == ActionState.SIT);
        assertEquals(ActionState.SIT, world.getSpell(second.number).state);
        second.close();
    }

    @Test
    public void theAttackKeyHitsAndKillsTheMonsterForExperienceAndALevel() throws Exception {
        StandInServer server = startServer();
        StandInServer.Npc monster = server.addMonster();
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        renderUntil(() -> world.getNpc(monster.number) != null);
        ActorBase shown = world.getNpc(monster.number);
        // The monster stands above the start: the up arrow turns to it, space swings.
        focus(controller);
        tap(context, KeyEvent.KEYCODE_DPAD_UP);
        renderUntil(() -> server.placeOf("hero").facing == 2);
        tap(context, KeyEvent.KEYCODE_SPACE);
        // The hit shows its damage over the monster, and the monster's bar what is left.
        renderUntil(() -> shown.mainMenu.body.text.length() > 0);
        assertEquals(String.valueOf(server.hitDamage), shown.mainMenu.body.text.toString());
        assertEquals(monster.hp * 100 / monster.maxHp, shown.mainMenu.topBar.scalePercent);
        // The second blow kills it: it fades out, the player gets its experience and a level.
        tap(context, KeyEvent.KEYCODE_SPACE);
        renderUntil(() -> world.getNpc(monster.number) == null);
        assertNull(world.getNpc(monster.number));
        assertEquals(server.killExperience, context.match.cache.stats.value);
        assertEquals(1, context.match.cache.stats.level);
        renderUntil(() -> shown.parent == null);
        assertNull(shown.parent);
    }

    @Test
    public void theMonsterWalksUpAndHitsThePlayerWhoseBarsFollow() throws Exception {
        StandInServer server = startServer();
        StandInServer.Npc monster = server.addMonster();
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        int self = context.match.events.selectedId;
        // The panel's bars show the hit and tech points of the welcome.
        ItemPanel bars = panelOf(controller).itemPanel;
        renderUntil(() -> bars.bar1.label.text.toString().equals(server.maxHp + " / " + server.maxHp));
        assertEquals(server.maxHp + " / " + server.maxHp, bars.bar1.label.text.toString());
        assertEquals(server.maxTp + " / " + server.maxTp, bars.bar2.label.text.toString());
        // The player steps down, away from the monster; the monster follows and hits it.
        focus(controller);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN);
        renderUntil(() -> server.placeOf("hero").y == server.startY + 1);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN);
        server.npcMillis = 300;
        renderUntil(() -> ((CompositeRecord) context.match.events.outboundStates.get(monster.number)).header.second == server.startY);
        assertEquals(server.startY, ((CompositeRecord) context.match.events.outboundStates.get(monster.number)).header.second.intValue());
        renderUntil(() -> server.hitPointsOf("hero") < server.maxHp);
        server.npcMillis = 0;
        Thread.sleep(400);
        int left = server.hitPointsOf("hero");
        renderUntil(() -> bars.bar1.label.text.toString().equals(left + " / " + server.maxHp));
        assertEquals(left + " / " + server.maxHp, bars.bar1.label.text.toString());
        assertTrue(world.getSpell(self).mainMenu.visible);
        assertEquals(String.valueOf(server.npcDamage), world.getSpell(self).mainMenu.body.text.toString());
    }

    @Test
    public void theKilledPlayerFadesOutAndComesBackThroughTheWarpOnTheOtherMap() throws Exception {
        StandInServer server = startServer();
        server.addMonster();
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        int self = context.match.events.selectedId;
        CharacterActor dying = world.getSpell(self);
        // The monster next to the start kills the player with one blow: the character fades out.
        server.npcDamage = server.maxHp;
        server.npcMillis = 300;
        renderUntil(() -> world.getSpell(self) != dying);
        server.npcMillis = 0;
        renderUntil(() -> dying.parent == null);
        assertNull(dying.parent);
        // It comes back on the other map, which the client fetches for the warp.
        renderUntil(() -> world.getSpell(self) != null && world.getSpell(self) != dying);
        assertEquals("Respawn", context.match.events.layout.title);
        assertEquals(server.respawnX, world.getSpell(self).position.x);
        assertEquals(server.respawnY, world.getSpell(self).position.y);
        assertEquals(server.respawnMap, server.placeOf("hero").map);
    }

    @Test
    public void theArenaLaunchesWarnsAndShowsTheKillAndTheWin() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        worldOf(controller);
        SecondPlayer second = enterSecondPlayer(server);
        NodeGroup lines = (NodeGroup) ((IconWidget) panelOf(controller).mainMenu.toolbar.widgets.get(ResourceScope.SCR)).slider.child;
        // Two steps down reach the arena's gate: the player is warped into the arena, alone.
        focus(controller);
        tap(context, KeyEvent.KEYCODE_DPAD_DOWN);
        renderUntil(() -> server.placeOf("hero").y == server.startY + 1);
        tap(context, KeyEvent.KEYCODE_DPAD_DOWN);
        renderUntil(() -> context.match.events.layout.title.equals("Arena") && lines.children.size == 1);
        assertEquals("Arena", context.match.events.layout.title);
        assertEquals(1, lines.children.size);
        // The second player comes through the gate too, and the arena is launched.
        for (int y = server.startY + 1; y <= server.arenaGateY; y++) {
            WalkRequest step = new WalkRequest();
            step.direction = Tier.fromIndex(0);
            step.destination = new PairPacket2();
            step.destination.first = server.startX;
            step.destination.second = y;
            second.send(step);
        }
        BinaryReader warp = second.frameOf(FieldType.CODE_18, Opcode.CODE_2);
        warp.readInt8();
        PayloadMessage take = new PayloadMessage();
        take.first = warp.readInt16();
        take.second = server.mapId;
        second.send(take);
        renderUntil(() -> lines.children.size == 2);
        assertEquals(2, lines.children.size);
        // The player turns right to the second player and strikes it out of the arena: the
        // kill line and the win show.
        tap(context, KeyEvent.KEYCODE_DPAD_RIGHT);
        tap(context, KeyEvent.KEYCODE_SPACE);
        NodeGroup system = (NodeGroup) ((IconWidget) panelOf(controller).mainMenu.toolbar.widgets.get(ResourceScope.SYS)).slider.child;
        renderUntil(() -> lines.children.size == 3);
        assertEquals(3, lines.children.size);
        assertTrue(((ServerLoginScreen) lines.children.get(2)).addressField.text.toString().startsWith("Hero"));
        String kill = ((ServerLoginScreen) system.children.get(system.children.size - 2)).addressField.text.toString();
        assertTrue(kill.startsWith("Other") && kill.contains("Hero"));
        // Standing on the arena's cell, the player is warned not to block it.
        LogScreen footer = panelOf(controller).mainMenu.footerPanel;
        String warning = TextUtils.format("[ %s ] %s", controller.context.getLocale().translate(ClientMessage.WARNING),
                controller.context.getLocale().translate(ClientMessage.DO_NOT_BLOCK_ARENA));
        renderUntil(() -> warning.equals(footer.window.text.toString()));
        assertEquals(warning, footer.window.text.toString());
        second.close();
    }

    /** Presses the key of the spell bar's place until the spell waits for its target, and lets it go. */
    void spellKey(GameContext context, int keyCode, int spell) throws InterruptedException {
        key(KeyEvent.ACTION_DOWN, keyCode);
        renderUntil(() -> context.match.stats.limiter.selectedSpell == spell);
        key(KeyEvent.ACTION_UP, keyCode);
    }

    /** Waits until the last cast is over and the timers let a new one start. */
    void whenCastReady(GameContext context) throws InterruptedException {
        renderUntil(() -> context.match.stats.timerA.isReady() && ((unnamed.Cooldown) context.match.stats.limiter.castCooldown).isReady()
                && (context.match.stats.limiter.pendingCast == null || ((unnamed.RepeatingTimerTask) context.match.stats.limiter.pendingCast).isFinished()));
    }

    /** Casts the spell of the bar's first place on the npc, once the last cast is over: key 1, then a click on the npc. */
    void castOnNpc(GameConnectionController controller, int spell, int npc) throws InterruptedException {
        GameContext context = controller.accountStore.context;
        whenCastReady(context);
        spellKey(context, KeyEvent.KEYCODE_1, spell);
        clickNpc(controller, npc);
    }

    @Test
    public void theSparkKeyAndAClickOnTheMonsterHitAndKillItWithTheSpell() throws Exception {
        StandInServer server = startServer();
        StandInServer.Npc monster = server.addMonster();
        server.skillsOf("hero").put(2, 0);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        renderUntil(() -> world.getNpc(monster.number) != null && context.match.timers.map.contains(2));
        ActorBase shown = world.getNpc(monster.number);
        // Key 1 takes Spark, which waits for its target; a touch on the monster casts it there.
        focus(controller);
        castOnNpc(controller, 2, monster.number);
        // The damage shows over the monster, its bar what is left, and the TP bar what Spark cost.
        renderUntil(() -> shown.mainMenu.body.text.length() > 0);
        assertEquals("4", shown.mainMenu.body.text.toString());
        assertEquals(60, shown.mainMenu.topBar.scalePercent);
        assertEquals(6, monster.hp);
        ItemPanel bars = panelOf(controller).itemPanel;
        renderUntil(() -> bars.bar2.label.text.toString().equals((server.maxTp - 2) + " / " + server.maxTp));
        assertEquals((server.maxTp - 2) + " / " + server.maxTp, bars.bar2.label.text.toString());
        assertEquals(server.maxTp - 2, server.techPointsOf("hero"));
        // Two more kill it: it fades out, and the player gets its experience.
        castOnNpc(controller, 2, monster.number);
        renderUntil(() -> monster.hp == 2);
        castOnNpc(controller, 2, monster.number);
        renderUntil(() -> world.getNpc(monster.number) == null);
        assertNull(world.getNpc(monster.number));
        assertEquals(server.killExperience, context.match.cache.stats.value);
        renderUntil(() -> shown.parent == null);
        assertNull(shown.parent);
    }

    @Test
    public void theMendKeyAndATouchOnTheOtherPlayerHealIt() throws Exception {
        StandInServer server = startServer();
        server.skillsOf("hero").put(3, 0);
        server.hitPoints.put("other", 5);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        SecondPlayer second = secondPlayerInView(server, world);
        CharacterActor other = world.getSpell(second.number);
        // The other player steps right, off the hero's cell.
        WalkRequest step = new WalkRequest();
        step.direction = Tier.fromIndex(3);
        step.destination = new PairPacket2();
        step.destination.first = server.startX + 1;
        step.destination.second = server.startY;
        second.send(step);
        renderUntil(() -> other.position.x == server.startX + 1 && other.activeAction == other.fallback);
        // Key 1 takes Mend; a touch on the other player heals it by 6 of its 20 hit points.
        GameScreen4 view = focus(controller);
        whenCastReady(context);
        spellKey(context, KeyEvent.KEYCODE_1, 3);
        launcher.inputHost.onDrawFrame(null);
        float[] at = pixelsOf(other, view);
        touch(at[0], at[1]);
        renderUntil(() -> other.mainMenu.body.text.length() > 0);
        assertEquals("6", other.mainMenu.body.text.toString());
        assertEquals(55, other.mainMenu.topBar.scalePercent);
        assertEquals(11, server.hitPointsOf("other"));
        // The other player's client reads the heal with its hit points.
        BinaryReader healed = second.frameOf(FieldType.CODE_12, Opcode.CODE_31);
        assertEquals(second.number, healed.readInt16());
        assertEquals(context.match.events.selectedId, healed.readInt16());
        healed.readInt8();
        assertEquals(3, healed.readInt16());
        assertEquals(6, healed.readInt32());
        assertEquals(55, healed.readInt8());
        assertEquals(11, healed.readInt16());
        second.close();
    }

    @Test
    public void theGroupHealKeyHealsTheParty() throws Exception {
        StandInServer server = startServer();
        server.skillsOf("hero").put(4, 0);
        server.hitPoints.put("hero", 10);
        server.hitPoints.put("other", 5);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        SecondPlayer second = secondPlayerInView(server, world);
        formParty(controller, second, 6);
        int self = context.match.events.selectedId;
        // Key 1 casts Group heal at once on the party: each member is healed by 5.
        focus(controller);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1);
        renderUntil(() -> context.match.stats.limiter.pendingCast != null);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_1);
        renderUntil(() -> world.getSpell(second.number).mainMenu.body.text.length() > 0 && world.getSpell(self).mainMenu.body.text.length() > 0);
        assertEquals("5", world.getSpell(self).mainMenu.body.text.toString());
        assertEquals(75, world.getSpell(self).mainMenu.topBar.scalePercent);
        assertEquals("5", world.getSpell(second.number).mainMenu.body.text.toString());
        assertEquals(50, world.getSpell(second.number).mainMenu.topBar.scalePercent);
        assertEquals(15, server.hitPointsOf("hero"));
        assertEquals(10, server.hitPointsOf("other"));
        ItemPanel bars = panelOf(controller).itemPanel;
        renderUntil(() -> bars.bar2.label.text.toString().equals((server.maxTp - 3) + " / " + server.maxTp));
        assertEquals((server.maxTp - 3) + " / " + server.maxTp, bars.bar2.label.text.toString());
        BinaryReader healed = second.frameOf(FieldType.CODE_12, Opcode.CODE_32);
        assertEquals(4, healed.readInt16());
        assertEquals(self, healed.readInt16());
        second.close();
    }

    @Test
    public void theTuneKeyOpensTheHarpsNotesAndANoteIsHeardByAll() throws Exception {
        StandInServer server = startServer();
        int harp = server.addWearable("Harp", 10, 49);
        server.equipmentOf("hero")[8] = harp;
        server.skillsOf("hero").put(5, 0);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        int self = context.match.events.selectedId;
        SecondPlayer second = secondPlayerInView(server, world);
        // With the harp held, key 1 (Tune) opens the notes' window.
        unnamed.MenuScreen notes = (unnamed.MenuScreen) controller.context.disposables.get(unnamed.MenuScreen.class);
        focus(controller);
        key(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_1);
        renderUntil(() -> notes.stage != null);
        key(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_1);
        assertTrue(notes.stage != null);
        launcher.inputHost.onDrawFrame(null);
        // The third key plays the harp's third note: the player plays it and the others hear it.
        ((unnamed.StyledButton) notes.children.get(2)).hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> world.getSpell(self).state == ActionState.SHOOT);
        assertEquals(ActionState.SHOOT, world.getSpell(self).state);
        BinaryReader heard = second.frameOf(FieldType.CODE_19, Opcode.CODE_16);
        assertEquals(self, heard.readInt16());
        heard.readInt8();
        assertEquals(49, heard.readInt8());
        assertEquals(3, heard.readInt8());
        second.close();
    }
}
