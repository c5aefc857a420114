package net.limbeo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import gameserver.StandInServer;

import java.util.List;

import org.junit.Test;

import android.view.MotionEvent;
import android.view.View;

import unnamed.AccountScreen;
import unnamed.AmountDialog;
import unnamed.ArrayIterable;
import unnamed.FloatPoint;
import unnamed.GameScreen3;
import unnamed.MapEntity;
import unnamed.PixmapLoader;
import unnamed.Actor;
import unnamed.GameConnectionController;
import unnamed.GameContext;
import unnamed.ModeCallback;
import unnamed.StyledButton;

/** The character and item jobs: delete, junk, use, item info, craft, bank, locker, doors, chests. */
public class ItemJobsTest extends JobTest {

    @Test
    public void theSlotsDeleteButtonDeletesTheCharacterAfterTwoConfirmations() throws Exception {
        StandInServer server = startServer();
        GameConnectionController controller = connect(server);
        GameContext context = controller.accountStore.context;
        login(controller, "tester", "secret1");
        renderUntil(() -> context.match.level == 3);
        controller.loginWindows.accountPanel.createButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> controller.playerWindows.stage != null);
        controller.playerWindows.redSlider.content = "hero";
        controller.playerWindows.okButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> !((List) context.match.session.entries).isEmpty());
        // The first slot's delete button asks; a second press sends the request and asks
        // again; that question's OK deletes the character: the slot is empty.
        AccountScreen slot = (AccountScreen) controller.loginWindows.accountPanel.buttons.get(0);
        StyledButton delete = (StyledButton) buttonOf(slot, target -> target instanceof ModeCallback && ((ModeCallback) target).mode == 1);
        delete.hoverTimer.onClick(null, 0, 0);
        assertNotNull(controller.notifications.parent);
        delete.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> context.match.currentId != 0);
        controller.notifications.okButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> ((List) context.match.session.entries).isEmpty());
        assertTrue(((List) context.match.session.entries).isEmpty());
        assertNull(server.characterNamed("hero"));
        assertEquals("", slot.nameLabel.text.toString());
        assertEquals(0, context.match.selection.second);
    }

    @Test
    public void aStackDraggedOntoTheJunkButtonIsJunkedThroughTheAmountDialog() throws Exception {
        StandInServer server = startServer();
        server.startItems.put(2, 3);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        worldOf(controller);
        ArrayIterable inventory = context.match.scheduler;
        // The stones dragged from the inventory onto the junk button (shown while a drag
        // holds an item) ask how many; OK junks the two the dialog is set to.
        float[] from = itemOnScreen(controller, 2);
        float[] to = pixelsOf(panelOf(controller).mainMenu.trailer.rightSlot, panelOf(controller).gameScreen);
        drag(from[0], from[1], to[0], to[1]);
        AmountDialog howMany = (AmountDialog) controller.context.disposables.get(AmountDialog.class);
        renderUntil(() -> howMany.parent != null);
        assertNotNull(howMany.parent);
        howMany.slider.setValue(2);
        okOf(howMany).hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> inventory.count(2) == 1);
        assertEquals(1, inventory.count(2));
        assertEquals(Integer.valueOf(1), server.inventoryOf("hero").get(2));
        assertEquals(1, context.match.cache.sync.first.intValue());
        assertEquals(server.maxWeight, context.match.cache.sync.second.intValue());
    }

    @Test
    public void aStoneDraggedToAnEmptyInventoryCellLiesThere() throws Exception {
        StandInServer server = startServer();
        server.startItems.put(2, 3);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        worldOf(controller);
        unnamed.TileEntry held = (unnamed.TileEntry) context.match.scheduler.slots.get(2);
        // The stones dragged onto the empty cell two rows down and five columns on (the grid's
        // cells are 26 apart) lie in that cell.
        float[] from = itemOnScreen(controller, 2);
        unnamed.MapScreen grid = panelOf(controller).mainMenu.trailer.titleBar;
        Actor stones = (Actor) grid.entities.get(2);
        int cell = held.position + 2 * 14 + 5;
        assertTrue(held.row() + 2 < 4 && held.column() + 5 < 14);
        float[] to = pixelsAt(grid, 26 * (cell % 14) + 13 + stones.width / 2, grid.height - 26 * (cell / 14) - 13 - stones.height / 2, panelOf(controller).gameScreen);
        drag(from[0], from[1], to[0], to[1]);
        renderUntil(() -> held.position == cell);
        assertEquals(cell, held.position);
        renderUntil(() -> ((unnamed.StyleParams) grid.cells.get(cell)).chatContext == stones);
        assertTrue(((unnamed.StyleParams) grid.cells.get(cell)).chatContext == stones);
        // And are drawn there, on the grid that the highlight and the drops count.
        launcher.inputHost.onDrawFrame(null);
        assertEquals(26 * (cell % 14), stones.x, 0.5f);
        assertEquals(grid.height - 26 * (cell / 14) - stones.height, stones.y, 0.5f);
        assertEquals(3, context.match.scheduler.count(2));
    }

    @Test
    public void aDoubleTapOnASwordPutsItOn() throws Exception {
        StandInServer server = startServer();
        // A sword (kind 10, a weapon) that the new character carries; no equipment window has
        // been opened, so none has a profile to show.
        int sword = server.addWearable("Sword", 10, 1);
        server.startItems.put(sword, 1);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        worldOf(controller);
        // Two taps on the sword in the inventory put it on.
        float[] at = itemOnScreen(controller, sword);
        touch(at[0], at[1]);
        launcher.inputHost.onDrawFrame(null);
        touch(at[0], at[1]);
        renderUntil(() -> context.match.sender.get(unnamed.EquipmentSlot.WEAPON) == sword);
        assertEquals(sword, context.match.sender.get(unnamed.EquipmentSlot.WEAPON));
        assertEquals(sword, server.equipmentOf("hero")[8]);
        assertEquals(0, context.match.scheduler.count(sword));
    }

    @Test
    public void aDoubleTapOnAPotionUsesOne() throws Exception {
        StandInServer server = startServer();
        // A potion (kind 3, which heals), two of which the new character carries.
        int potion = server.addWearable("Potion", 3, 0);
        server.startItems.put(potion, 2);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        worldOf(controller);
        ArrayIterable inventory = context.match.scheduler;
        assertEquals(2, inventory.count(potion));
        // Two taps on the potions use one: the count held is the one the answer gives.
        float[] at = itemOnScreen(controller, potion);
        touch(at[0], at[1]);
        launcher.inputHost.onDrawFrame(null);
        touch(at[0], at[1]);
        renderUntil(() -> inventory.count(potion) == 1);
        assertEquals(1, inventory.count(potion));
        assertEquals(Integer.valueOf(1), server.inventoryOf("hero").get(potion));
    }

    @Test
    public void aFingerOnAnItemShowsItsNameAndAmount() throws Exception {
        StandInServer server = startServer();
        server.startItems.put(2, 2);
        GameConnectionController controller = enterTheGame(server);
        worldOf(controller);
        MapEntity stones = (MapEntity) panelOf(controller).mainMenu.trailer.titleBar.entities.get(2);
        float[] at = itemOnScreen(controller, 2);
        // The finger down on the stones: the log line names them, and the badge shows above them.
        View view = launcher.getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        PixmapLoader.displayManager.onTouch(view, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, at[0], at[1], 0));
        Actor badge = stones.animator.entity;
        FloatPoint item = stones.localToStageCoordinates(new FloatPoint(0, 0));
        renderUntil(() -> badge.x == item.x + 8);
        assertTrue(badge.visible);
        assertEquals(item.x + 8, badge.x, 0.5f);
        assertEquals(item.y + stones.getLevel() + 2, badge.y, 0.5f);
        String label = ((unnamed.ItemBadge) badge).label.text.toString();
        assertTrue(label.startsWith("Stone"));
        assertTrue(panelOf(controller).mainMenu.footerPanel.window.text.toString().endsWith("] " + label));
        // Let go: the badge hides.
        PixmapLoader.displayManager.onTouch(view, MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, at[0], at[1], 0));
        renderUntil(() -> !badge.visible);
        assertFalse(badge.visible);
    }

    @Test
    public void aTapOnALockedChestWithoutItsKeyShowsTheLockedMessage() throws Exception {
        StandInServer server = startServer();
        // The key of the second chest's lock (a key, kind 9, of graphic 2), which the character lacks.
        server.addWearable("Key", 9, 2);
        GameConnectionController controller = enterTheGame(server);
        StandInServer.Chest locked = server.chests.get(1);
        unnamed.Dialog message = (unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class);
        tapCell(controller, locked.x, locked.y);
        renderUntil(() -> message.parent != null);
        assertNotNull(message.parent);
        assertTrue(panelOf(controller).mainMenu.footerPanel.window.text.toString().endsWith(" - Key"));
        assertNull(controller.context.disposables.get(unnamed.ListDialog.class).parent);
    }

    @Test
    public void aTapOnADoorOpensItAndALockedOneWithoutItsKeyShowsTheLockedMessage() throws Exception {
        StandInServer server = startServer();
        // The key of the second door's lock (kind 9, graphic 2), which the character lacks.
        server.addWearable("Key", 9, 2);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        // The open door: the stand-in opens it, and the client keeps it open for a while.
        int[] door = server.doors.get(0);
        tapCell(controller, door[0], door[1]);
        renderUntil(() -> context.match.events.primaryBank.get(door[0], door[1]) != null);
        assertNotNull(context.match.events.primaryBank.get(door[0], door[1]));
        // The locked door asks for its key, which the character lacks: the locked message.
        int[] locked = server.doors.get(1);
        unnamed.Dialog message = (unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class);
        tapCell(controller, locked[0], locked[1]);
        renderUntil(() -> message.parent != null);
        assertNotNull(message.parent);
        assertNull(context.match.events.primaryBank.get(locked[0], locked[1]));
    }

    @Test
    public void aClickOnTheBankerOpensTheBankWhoseButtonsDepositWithdrawAndUpgradeTheLocker() throws Exception {
        StandInServer server = startServer();
        server.startItems.clear();
        server.startItems.put(1, 1010);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        ArrayIterable inventory = context.match.scheduler;
        // A click on the banker opens the bank: its window shows the gold in the bank, none.
        clickNpc(controller, server.npcs.get(2).number);
        unnamed.BankPanel bank = (unnamed.BankPanel) controller.context.disposables.get(unnamed.BankPanel.class);
        renderUntil(() -> bank.parent != null);
        assertNotNull(bank.parent);
        assertEquals("0", bank.balanceLabel.text.toString());
        // The deposit button asks how much; OK banks the 10 asked for.
        bank.depositButton.hoverTimer.onClick(null, 0, 0);
        AmountDialog howMuch = (AmountDialog) controller.context.disposables.get(AmountDialog.class);
        assertNotNull(howMuch.parent);
        howMuch.slider.setValue(10);
        okOf(howMuch).hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> inventory.count(1) == 1000);
        assertEquals(1000, inventory.count(1));
        assertEquals("10", bank.balanceLabel.text.toString());
        // The upgrade button asks to pay 1000 for the locker's next level; OK pays it.
        bank.upgradeButton.hoverTimer.onClick(null, 0, 0);
        unnamed.Dialog pay = (unnamed.Dialog) controller.context.disposables.get(unnamed.Dialog.class);
        assertNotNull(pay.parent);
        pay.okButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> context.match.counter.second == 1);
        assertEquals(1, context.match.counter.second);
        assertEquals(0, inventory.count(1));
        // The withdraw button asks how much; OK takes the 10 back.
        bank.withdrawButton.hoverTimer.onClick(null, 0, 0);
        assertNotNull(howMuch.parent);
        howMuch.slider.setValue(10);
        okOf(howMuch).hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> inventory.count(1) == 10);
        assertEquals(10, inventory.count(1));
        assertEquals("0", bank.balanceLabel.text.toString());
        assertEquals(0, server.banks.get("hero")[0]);
        assertEquals(1, server.banks.get("hero")[1]);
    }

    @Test
    public void theCraftRowAtTheMerchantMakesAPotionOfTwoStones() throws Exception {
        StandInServer server = startServer();
        // The merchant crafts a potion of two stones; the new character carries three.
        int potion = server.addWearable("Potion", 3, 0);
        server.shopRecipes.add(new int[] {potion, 2, 2});
        server.startItems.put(2, 3);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        clickNpc(controller, server.npcs.get(0).number);
        unnamed.ShopScreen shop = (unnamed.ShopScreen) controller.context.disposables.get(unnamed.ShopScreen.class);
        renderUntil(() -> shop.stage != null);
        // The craft button lists the recipes; a touch on the potion's row asks to put the
        // ingredients together, and OK makes it.
        assertTrue(shop.craftButton.visible);
        shop.craftButton.hoverTimer.onClick(null, 0, 0);
        assertTrue(shop.listView.slider.child == shop.craftList);
        assertEquals(1, shop.craftList.children.size);
        launcher.inputHost.onDrawFrame(null);
        float[] row = pixelsOf((Actor) shop.craftList.children.get(0), panelOf(controller).gameScreen);
        touch(row[0], row[1]);
        unnamed.LabeledItem ask = (unnamed.LabeledItem) controller.context.disposables.get(unnamed.LabeledItem.class);
        renderUntil(() -> ask.parent != null);
        assertNotNull(ask.parent);
        ask.okButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> context.match.scheduler.count(potion) == 1);
        assertEquals(1, context.match.scheduler.count(potion));
        assertEquals(1, context.match.scheduler.count(2));
        assertEquals(Integer.valueOf(1), server.inventoryOf("hero").get(potion));
        assertEquals(Integer.valueOf(1), server.inventoryOf("hero").get(2));
    }

    @Test
    public void theLockerOpensFromItsCellTakesAStoneByADragAndGivesItBackByARow() throws Exception {
        StandInServer server = startServer();
        server.startItems.put(2, 2);
        GameConnectionController controller = enterTheGame(server);
        GameContext context = controller.accountStore.context;
        ArrayIterable inventory = context.match.scheduler;
        // A tap on the locker's cell opens the locker's window, empty.
        tapCell(controller, server.lockerX, server.lockerY);
        unnamed.GameScreen window = (unnamed.GameScreen) controller.context.disposables.get(unnamed.GameScreen.class);
        renderUntil(() -> context.match.bucketB.header != null && window.parent != null);
        assertNotNull(window.parent);
        assertEquals(0, window.listView2.children.size);
        // The stones dragged from the inventory onto the locker's list ask how many; OK puts one in.
        float[] from = itemOnScreen(controller, 2);
        float[] to = pixelsOf(window.listView.slider, panelOf(controller).gameScreen);
        drag(from[0], from[1], to[0], to[1]);
        AmountDialog howMany = (AmountDialog) controller.context.disposables.get(AmountDialog.class);
        renderUntil(() -> howMany.parent != null);
        assertNotNull(howMany.parent);
        okOf(howMany).hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> inventory.count(2) == 1);
        assertEquals(1, inventory.count(2));
        assertEquals(1, window.listView2.children.size);
        assertEquals(Integer.valueOf(1), server.lockers.get("hero").get(2));
        // A touch on the stone's row in the locker takes it out again.
        launcher.inputHost.onDrawFrame(null);
        float[] row = pixelsOf((Actor) window.listView2.children.get(0), panelOf(controller).gameScreen);
        touch(row[0], row[1]);
        renderUntil(() -> inventory.count(2) == 2);
        assertEquals(2, inventory.count(2));
        assertEquals(0, window.listView2.children.size);
        assertTrue(server.lockers.get("hero").isEmpty());
    }

    @Test
    public void aTapOnAChestOfFiveKindsShowsARowForEach() throws Exception {
        StandInServer server = startServer();
        // The chest holds gold, stones and three potions, some above 65535 (an amount takes
        // three bytes, an item five).
        StandInServer.Chest chest = server.chests.get(0);
        chest.items.put(1, 70000);
        chest.items.put(2, 2);
        for (int i = 0; i < 3; i++) {
            chest.items.put(server.addWearable("Potion", 3, 0), 100000 + i);
        }
        GameConnectionController controller = enterTheGame(server);
        tapCell(controller, chest.x, chest.y);
        unnamed.ListDialog window = (unnamed.ListDialog) controller.context.disposables.get(unnamed.ListDialog.class);
        renderUntil(() -> window.parent != null && window.listView.children.size >= 5);
        assertEquals(5, window.listView.children.size);
        List shown = controller.accountStore.context.match.bucketA.items;
        int row = 0;
        for (java.util.Map.Entry<Integer, Integer> kept : chest.items.entrySet()) {
            unnamed.EventArgs item = (unnamed.EventArgs) shown.get(row++);
            assertEquals(kept.getKey(), item.itemId);
            assertEquals(kept.getValue(), item.amount);
        }
    }
}
