package net.limbeo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import gameserver.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ActionHandler5;
import unnamed.Actor;
import unnamed.ConfirmDialog3;
import unnamed.GameConnectionController;
import unnamed.GameContext;
import unnamed.GameScreen3;
import unnamed.GuildScreen;
import unnamed.GuildTab;
import unnamed.NodeGroup;

/** The guild's window from its master, and what the guild and the party offer beyond founding and joining. */
@RunWith(RobolectricTestRunner.class)
public class GuildPartyJobsTest extends JobTest {

    /** The guild ABC ("Abbey"), which the stand-in keeps with these members, the first leading. */
    static StandInServer.Guild abbey(StandInServer server, String... members) {
        StandInServer.Guild guild = new StandInServer.Guild();
        guild.tag = "ABC";
        guild.name = "Abbey";
        guild.description = "The first guild";
        guild.members.addAll(java.util.Arrays.asList(members));
        server.guilds.put(guild.tag, guild);
        return guild;
    }

    /** A click on the guild master (the stand-in's npc 4) opens the guild's window. */
    GuildScreen openGuild(GameConnectionController controller, StandInServer server) throws InterruptedException {
        clickNpc(controller, server.npcs.get(3).number);
        GuildScreen screen = (GuildScreen) controller.context.disposables.get(GuildScreen.class);
        renderUntil(() -> screen.stage != null);
        return screen;
    }

    /** The guild's prompt (ConfirmDialog3) that the panel shows. */
    ConfirmDialog3 promptOf(GameConnectionController controller) {
        for (Object child : panelOf(controller).leftAttachment.children) {
            if (child instanceof ConfirmDialog3) {
                return (ConfirmDialog3) child;
            }
        }
        return null;
    }

    /** On the home page, presses its button at that place (0 information, 1 administration, 2 management, 3 bank), which shows the page. */
    static void openFromHome(GuildScreen screen, int place, GuildTab page) {
        assertEquals(GuildTab.HOME, screen.currentTab);
        click((unnamed.StyledButton) ((NodeGroup) screen.tabs.get(GuildTab.HOME)).children.get(place));
        assertEquals(page, screen.currentTab);
    }

    /** The first actor of that class under the group, or null. */
    static <T> T find(NodeGroup group, Class<T> type) {
        for (Object child : group.children) {
            if (type.isInstance(child)) {
                return type.cast(child);
            } else if (child instanceof NodeGroup && find((NodeGroup) child, type) != null) {
                return find((NodeGroup) child, type);
            }
        }
        return null;
    }

    /**
     * Touches the party tab's button (the off hand button of the main menu), then presses the
     * marker in the tab through its own click listener: a touch through the view cannot reach it,
     * as the tab's list is laid out as narrow as its scroll bar, which covers it (the main menu's
     * cells share one row, and it gets less than its width).
     */
    void pressMarker(GameConnectionController controller, Actor marker) throws InterruptedException {
        unnamed.MainMenuScreen menu = panelOf(controller).mainMenu;
        float[] tab = pixelsOf(menu.offHandButton, panelOf(controller).gameScreen);
        touch(tab[0], tab[1]);
        renderUntil(() -> menu.panel.stage != null && marker.stage != null);
        assertNotNull(marker.stage);
        for (Object each : marker.listeners) {
            if (each instanceof unnamed.ClickHandler) {
                ((unnamed.ClickHandler) each).onClick(null, 0, 0);
            }
        }
    }

    @Test
    public void theGuildMasterOpensTheGuildsWindow() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        assertEquals("Guild master", context.playerRoster.getNpcData(server.npcs.get(3).kind).name);
        GuildScreen screen = openGuild(controller, server);
        assertNotNull(screen.stage);
        assertEquals(GuildTab.HOME, screen.currentTab);
        // The session's number is the master's, which the guild's requests carry.
        assertEquals(4, context.match.status);
    }

    @Test
    public void aMemberLeavesTheGuild() throws Exception {
        StandInServer server = startServer();
        StandInServer.Guild guild = abbey(server, "other", "hero");
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        assertEquals("ABC", context.match.cache.title);
        GuildScreen screen = openGuild(controller, server);
        // Home, administration, leave (its gate lets a member in): the leave page's link asks to
        // confirm; OK leaves, and the client drops the guild.
        openFromHome(screen, 1, GuildTab.ADMIN);
        click(screen.leaveButton);
        assertEquals(GuildTab.LEAVE, screen.currentTab);
        click(screen.leaveLinkButton);
        unnamed.Dialog confirm = (unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class);
        assertNotNull(confirm.parent);
        click(confirm.okButton);
        renderUntil(() -> context.match.cache.title.trim().isEmpty());
        assertEquals("", context.match.cache.title.trim());
        assertEquals(java.util.Arrays.asList("other"), guild.members);
    }

    @Test
    public void theLeaderDisbandsTheGuildAndTheMembersAreTold() throws Exception {
        StandInServer server = startServer();
        abbey(server, "hero", "other");
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GuildScreen screen = openGuild(controller, server);
        SecondPlayer second = enterSecondPlayer(server);
        // Home, management, disband (its gate lets the leader in): the disband page's link asks
        // to confirm; OK disbands the guild, and the second player is told as its client reads
        // it (FillByteOp).
        openFromHome(screen, 2, GuildTab.MANAGE);
        click(screen.disbandButton);
        assertEquals(GuildTab.DISBAND, screen.currentTab);
        click(screen.disbandLink);
        unnamed.Dialog confirm = (unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class);
        assertNotNull(confirm.parent);
        click(confirm.okButton);
        assertTrue(new unnamed.FieldDecoder(12).apply(second.frameOf(unnamed.FieldType.CODE_37, unnamed.Opcode.CODE_28)) instanceof unnamed.FillByteOp);
        renderUntil(() -> context.match.cache.title.trim().isEmpty());
        assertEquals("", context.match.cache.title.trim());
        assertEquals(null, server.guilds.get("ABC"));
        second.close();
    }

    @Test
    public void theLookupShowsAGuildsPageAndItsMembersByTag() throws Exception {
        StandInServer server = startServer();
        StandInServer.Guild guild = abbey(server, "other", "second");
        guild.bank = 700;
        GameConnectionController controller = enterTheGame(server);
        GuildScreen screen = openGuild(controller, server);
        // Home, information: the lookup asks for a tag; its page shows the guild's name, tag,
        // description and bank.
        openFromHome(screen, 0, GuildTab.LOOKUP);
        click(screen.lookupButton);
        answer(promptOf(controller), "abc");
        renderUntil(() -> screen.currentTab == GuildTab.LOOKUP_INFO);
        assertEquals(GuildTab.LOOKUP_INFO, screen.currentTab);
        String page = ((unnamed.DialogWindow) ((NodeGroup) screen.tabs.get(GuildTab.LOOKUP_INFO)).children.get(0)).getText().toString();
        assertTrue(page, page.startsWith("Abbey [ABC]"));
        assertTrue(page, page.contains("The first guild") && page.contains("700"));
        // Back to the information page: the member list asks for a tag too; its page has a row
        // for each member.
        click(screen.backButton);
        assertEquals(GuildTab.LOOKUP, screen.currentTab);
        click(screen.memberListButton);
        answer(promptOf(controller), "ABC");
        renderUntil(() -> screen.currentTab == GuildTab.LOOKUP_MEMBERS);
        assertEquals(GuildTab.LOOKUP_MEMBERS, screen.currentTab);
        assertEquals(2, ((NodeGroup) screen.tabs.get(GuildTab.LOOKUP_MEMBERS)).children.size);
    }

    @Test
    public void theLeaderSeesTheRanksAndAssignsAMembersRank() throws Exception {
        StandInServer server = startServer();
        StandInServer.Guild guild = abbey(server, "hero", "other");
        GameConnectionController controller = enterTheGame(server);
        GuildScreen screen = openGuild(controller, server);
        // Home, management: the rankings button shows the nine rank names, five rows at a time.
        openFromHome(screen, 2, GuildTab.MANAGE);
        click(screen.rankingsButton);
        NodeGroup root = panelOf(controller).stage.root;
        renderUntil(() -> find(root, unnamed.RankingList.class) != null);
        unnamed.RankingList ranks = find(root, unnamed.RankingList.class);
        assertEquals(guild.ranks, ranks.names);
        assertEquals("Leader", ((unnamed.TextInputWidget) ranks.rowValues.get(0)).content);
        assertEquals("Fighter", ((unnamed.TextInputWidget) ranks.rowValues.get(4)).content);
        // The assign button (its gate lets the leader in) shows the assign page, whose link asks
        // for a member's name and a rank; OK assigns it and the stand-in's answer says the guild
        // is updated.
        click(screen.assignRanksButton);
        assertEquals(GuildTab.ASSIGN_RANKS, screen.currentTab);
        click(screen.assignRanksLink);
        unnamed.InputDialog form = null;
        for (Object child : panelOf(controller).leftAttachment.children) {
            if (child instanceof unnamed.InputDialog) {
                form = (unnamed.InputDialog) child;
            }
        }
        ((unnamed.TextInputWidget) form.rowValues.get(0)).content = "other";
        ((unnamed.TextInputWidget) form.rowValues.get(1)).content = "3";
        form.okButton.hoverTimer.onClick(null, 0, 0);
        unnamed.Dialog told = (unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class);
        renderUntil(() -> told.stage != null);
        assertEquals(Integer.valueOf(3), guild.rankOf.get("other"));
        assertEquals(controller.context.getLocale().getMessage(unnamed.ServerMessage.GUILD_UPDATED), told.messageLabel.getText().toString());
    }

    @Test
    public void aMemberSeesTheGuildBankAndDepositsGold() throws Exception {
        StandInServer server = startServer();
        StandInServer.Guild guild = abbey(server, "other", "hero");
        guild.bank = 700;
        server.startItems.clear();
        server.startItems.put(1, 5000);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GuildScreen screen = openGuild(controller, server);
        // The home page's bank button shows the bank's gold on the bank page.
        click(screen.bankButton);
        renderUntil(() -> screen.currentTab == GuildTab.BANK);
        assertEquals(GuildTab.BANK, screen.currentTab);
        unnamed.BulletLabel gold = (unnamed.BulletLabel) screen.bankField.content;
        assertTrue(gold.getText().toString(), gold.getText().toString().endsWith(" 700"));
        // The deposit link asks how much in the amount dialog; OK deposits it, and the page
        // and the inventory follow.
        click(screen.bankLink);
        unnamed.AmountDialog howMany = (unnamed.AmountDialog) controller.context.disposables.get(unnamed.AmountDialog.class);
        howMany.slider.setValue(2000);
        okOf(howMany).hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> gold.getText().toString().endsWith(" 2700"));
        assertTrue(gold.getText().toString(), gold.getText().toString().endsWith(" 2700"));
        assertEquals(2700, guild.bank);
        assertEquals(3000, context.match.scheduler.getCount(1));
    }

    @Test
    public void theLeaderKicksAMemberWhoIsTold() throws Exception {
        StandInServer server = startServer();
        StandInServer.Guild guild = abbey(server, "hero", "other");
        GameConnectionController controller = enterTheGame(server);
        GuildScreen screen = openGuild(controller, server);
        SecondPlayer second = enterSecondPlayer(server);
        // Home, management, remove (its gate lets the leader in): the remove page's link asks for
        // the member's name; OK removes it: the kicked one is told as its client reads it
        // (FillByteOp), and the leader's message names it.
        openFromHome(screen, 2, GuildTab.MANAGE);
        click(screen.removeMemberButton);
        assertEquals(GuildTab.REMOVE_MEMBER, screen.currentTab);
        click(screen.removeMemberLink);
        answer(promptOf(controller), "other");
        assertTrue(new unnamed.FieldDecoder(12).apply(second.frameOf(unnamed.FieldType.CODE_37, unnamed.Opcode.CODE_28)) instanceof unnamed.FillByteOp);
        assertEquals(java.util.Arrays.asList("hero"), guild.members);
        unnamed.Dialog told = (unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class);
        renderUntil(() -> told.stage != null);
        String message = told.messageLabel.getText().toString();
        assertTrue(message, message.startsWith("Other "));
        second.close();
    }

    @Test
    public void eachGuildPagesBackButtonGoesToItsParentPage() throws Exception {
        StandInServer server = startServer();
        abbey(server, "hero");
        GameConnectionController controller = enterTheGame(server);
        GuildScreen screen = openGuild(controller, server);
        // Home, administration, leave: back goes to the administration, then home.
        openFromHome(screen, 1, GuildTab.ADMIN);
        click(screen.leaveButton);
        assertEquals(GuildTab.LEAVE, screen.currentTab);
        click(screen.backButton);
        assertEquals(GuildTab.ADMIN, screen.currentTab);
        click(screen.backButton);
        assertEquals(GuildTab.HOME, screen.currentTab);
        // Management, disband: back goes to the management, then home.
        openFromHome(screen, 2, GuildTab.MANAGE);
        click(screen.disbandButton);
        assertEquals(GuildTab.DISBAND, screen.currentTab);
        click(screen.backButton);
        assertEquals(GuildTab.MANAGE, screen.currentTab);
        click(screen.backButton);
        assertEquals(GuildTab.HOME, screen.currentTab);
    }

    @Test
    public void thePartyLeaderRemovesAMemberByItsMarker() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        int self = context.match.events.selectedId;
        SecondPlayer second = enterSecondPlayer(server);
        formParty(controller, second, 6);
        // The leader sees both members' portraits.
        unnamed.IntObjectMap markers = panelOf(controller).mainMenu.view.markers;
        assertTrue(!((unnamed.StatusPanel) markers.get(self)).portrait.disabled);
        assertTrue(!((unnamed.StatusPanel) markers.get(second.number)).portrait.disabled);
        // Each marker holds one click listener however often it is refreshed.
        Actor marker = (Actor) markers.get(second.number);
        int clicks = 0;
        for (int i = 0; i < marker.listeners.size; i++) {
            if (marker.listeners.get(i) instanceof ActionHandler5 && ((ActionHandler5) marker.listeners.get(i)).target instanceof unnamed.DispatchConsumer) {
                clicks++;
            }
        }
        assertEquals(1, clicks);
        // A press of the other's marker in the party tab removes it: it is told as its client
        // reads it (IntPayload2, the party's end), and so is the leader, left alone.
        pressMarker(controller, (Actor) markers.get(second.number));
        assertTrue(new unnamed.FieldDecoder(17).apply(second.frameOf(unnamed.FieldType.CODE_22, unnamed.Opcode.CODE_15)) instanceof unnamed.IntPayload2);
        renderUntil(() -> markers.size == 0);
        assertEquals(0, ((unnamed.OrderedObjectMap) context.match.lookup.context).size);
        assertEquals(0, markers.size);
        second.close();
    }

    @Test
    public void aPartyMemberLeavesByItsOwnMarker() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        int self = context.match.events.selectedId;
        SecondPlayer second = enterSecondPlayer(server);
        formParty(controller, second, 5);
        // A member who does not lead sees its own portrait, not the leader's.
        unnamed.IntObjectMap markers = panelOf(controller).mainMenu.view.markers;
        assertTrue(((unnamed.StatusMessage) ((unnamed.OrderedObjectMap) context.match.lookup.context).get(second.number)).active);
        assertTrue(!((unnamed.StatusPanel) markers.get(self)).portrait.disabled);
        assertTrue(((unnamed.StatusPanel) markers.get(second.number)).portrait.disabled);
        // A press of its own marker in the party tab leaves: the leader, left alone, is told
        // (IntPayload2).
        pressMarker(controller, (Actor) markers.get(self));
        assertTrue(new unnamed.FieldDecoder(17).apply(second.frameOf(unnamed.FieldType.CODE_22, unnamed.Opcode.CODE_15)) instanceof unnamed.IntPayload2);
        renderUntil(() -> markers.size == 0);
        assertEquals(0, ((unnamed.OrderedObjectMap) context.match.lookup.context).size);
        second.close();
    }

    @Test
    public void theGuildMembersTalkInTheirGuild() throws Exception {
        StandInServer server = startServer();
        abbey(server, "hero", "other");
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        GameScreen3 world = worldOf(controller);
        int self = context.match.events.selectedId;
        SecondPlayer second = secondPlayerInView(server, world);
        // The other talks to the guild (StringArg, as its client sends it): a line of the
        // program's group tab under its name.
        unnamed.TradePanel panel = panelOf(controller);
        NodeGroup group = (NodeGroup) ((unnamed.IconWidget) panel.mainMenu.toolbar.widgets.get(unnamed.ResourceScope.GRP)).slider.child;
        unnamed.StringArg said = new unnamed.StringArg();
        said.text = "hello guild";
        second.send(said);
        renderUntil(() -> group.children.size == 1);
        assertEquals("Other", ((unnamed.ServerLoginScreen) group.children.get(0)).nameField.text.toString());
        assertEquals("hello guild", ((unnamed.ServerLoginScreen) group.children.get(0)).addressField.text.toString());
        // The player types a guild line ("&", CommandDispatcher's guild prefix) and Enter sends
        // it: its own line in the group tab, and the other gets it as its client reads it
        // (PacketNamedEntry: hero's number and the text).
        say(panel, "&hi guild");
        unnamed.PacketNamedEntry heard = (unnamed.PacketNamedEntry) new unnamed.FieldDecoder(19).apply(second.frameOf(unnamed.FieldType.CODE_37, unnamed.Opcode.CODE_2));
        assertEquals(self, heard.count.intValue());
        assertEquals("hi guild", heard.label);
        assertEquals(2, group.children.size);
        assertEquals("hi guild", ((unnamed.ServerLoginScreen) group.children.get(1)).addressField.text.toString());
        second.close();
    }

    @Test
    public void theLeaderRewritesTheGuildsDescription() throws Exception {
        StandInServer server = startServer();
        StandInServer.Guild guild = abbey(server, "hero", "other");
        GameConnectionController controller = enterTheGame(server);
        GuildScreen screen = openGuild(controller, server);
        // The management page's modify button shows the description that the stand-in keeps.
        openFromHome(screen, 2, GuildTab.MANAGE);
        screen.manageButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> screen.currentTab == GuildTab.MODIFY_DESCRIPTION);
        unnamed.BulletLabel page = (unnamed.BulletLabel) screen.modifyDescriptionField.content;
        assertTrue(page.getText().toString(), page.getText().toString().endsWith("\nThe first guild"));
        // Its link asks for the new one; OK sends it (InfoPacket 1): the stand-in keeps it, says
        // the guild is updated, and the page shows it.
        screen.modifyDescriptionLink.hoverTimer.onClick(null, 0, 0);
        answer(promptOf(controller), "Friends of the abbey");
        unnamed.Dialog told = (unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class);
        renderUntil(() -> told.stage != null);
        assertNotNull(told.stage);
        assertEquals(controller.context.getLocale().getMessage(unnamed.ServerMessage.GUILD_UPDATED), told.messageLabel.getText().toString());
        assertEquals("Friends of the abbey", guild.description);
        assertEquals(GuildTab.MANAGE, screen.currentTab);
        screen.manageButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> page.getText().toString().endsWith("\nFriends of the abbey"));
        assertTrue(page.getText().toString(), page.getText().toString().endsWith("\nFriends of the abbey"));
    }

    @Test
    public void theLeaderRenamesTheGuildsRanks() throws Exception {
        StandInServer server = startServer();
        StandInServer.Guild guild = abbey(server, "hero", "other");
        GameConnectionController controller = enterTheGame(server);
        GuildScreen screen = openGuild(controller, server);
        NodeGroup root = panelOf(controller).stage.root;
        // The management page's rankings button shows the rank names; a touch on the first and
        // a typed letter rename it, and OK sends the nine (InfoPacket 2).
        openFromHome(screen, 2, GuildTab.MANAGE);
        screen.rankingsButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> find(root, unnamed.RankingList.class) != null);
        unnamed.RankingList ranks = find(root, unnamed.RankingList.class);
        launcher.inputHost.onDrawFrame(null);
        unnamed.TextInputWidget first = (unnamed.TextInputWidget) ranks.rowValues.get(0);
        float[] at = pixelsOf(first, panelOf(controller).gameScreen);
        touch(at[0], at[1]);
        renderUntil(() -> first.stage.keyboardFocus == first);
        android.view.View view = launcher.getWindow().getDecorView();
        unnamed.PixmapLoader.displayManager.onKey(view, android.view.KeyEvent.KEYCODE_UNKNOWN, new android.view.KeyEvent(android.os.SystemClock.uptimeMillis(), "s", 0, 0));
        renderUntil(() -> "Leaders".equals(first.content));
        assertEquals("Leaders", ranks.names.get(0));
        ranks.okButton.hoverTimer.onClick(null, 0, 0);
        // The stand-in keeps them and says the guild is updated; the rankings show the new name.
        unnamed.Dialog told = (unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class);
        renderUntil(() -> told.stage != null);
        assertNotNull(told.stage);
        assertEquals(controller.context.getLocale().getMessage(unnamed.ServerMessage.GUILD_UPDATED), told.messageLabel.getText().toString());
        assertEquals("Leaders", guild.ranks.get(0));
        assertEquals("Recruiter", guild.ranks.get(1));
        screen.rankingsButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> find(root, unnamed.RankingList.class) != null && find(root, unnamed.RankingList.class) != ranks);
        assertEquals("Leaders", ((unnamed.TextInputWidget) find(root, unnamed.RankingList.class).rowValues.get(0)).content);
    }

    @Test
    public void foundingAGuildWithoutItsPriceInGoldIsRefused() throws Exception {
        StandInServer server = startServer();
        server.startItems.clear();
        server.startItems.put(1, server.guildPrice - 1);
        GameConnectionController controller = enterTheGame(server);
        GuildScreen screen = openGuild(controller, server);
        // The administration page's create button, then its link: the form asks for the tag, the
        // name and the description; OK without the price in gold is refused where the form checks
        // it: the form stays open, and nothing reaches the stand-in.
        openFromHome(screen, 1, GuildTab.ADMIN);
        screen.createButton.hoverTimer.onClick(null, 0, 0);
        assertEquals(GuildTab.CREATE, screen.currentTab);
        screen.createLinkButton.hoverTimer.onClick(null, 0, 0);
        unnamed.InputDialog form = find(panelOf(controller).leftAttachment, unnamed.InputDialog.class);
        ((unnamed.TextInputWidget) form.rowValues.get(0)).content = "ABC";
        ((unnamed.TextInputWidget) form.rowValues.get(1)).content = "Abbey";
        ((unnamed.TextInputWidget) form.rowValues.get(2)).content = "The first guild";
        form.okButton.hoverTimer.onClick(null, 0, 0);
        unnamed.Dialog told = (unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class);
        renderUntil(() -> told.stage != null);
        assertNotNull(told.stage);
        assertEquals(controller.context.getLocale().getMessage(unnamed.ServerMessage.YOU_HAVE_NOT_ENOUGH), told.messageLabel.getText().toString());
        assertNotNull(form.stage);
        assertEquals(GuildTab.CREATE, screen.currentTab);
        assertTrue(server.guilds.isEmpty());
        assertEquals(Integer.valueOf(server.guildPrice - 1), server.inventoryOf("hero").get(1));
    }
}
