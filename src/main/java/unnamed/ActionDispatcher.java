/*
 * Routes callbacks from text fields, asset loading, menu actions, skill and slot selection and
 * paperdoll hovers to the object stored in target, casting it to the class the callback expects.
 * The int type chosen at construction selects the branch in onChar, onLoaded and get, while
 * onSelected, onIndexChanged and onAction have one branch each and cast target unconditionally.
 * Most branches read state from a game client, then either show a Dialog on every registered
 * listener when a check fails or send one packet when it passes. A target of the wrong class for
 * the branch that runs fails with ClassCastException.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

/** Dispatches several small callbacks, selected by {@code type}, to the object in {@code target}. */
public final class ActionDispatcher implements ValueSupplier, AssetLoadedCallback, Factory11, CharHandler, ActionListener3, IndexListener {

    /**
     * Owner of the callback; its runtime class must match the branch that type selects, for
     * example GameConnectionController for onChar with type 10.
     */
    public final Object target;
    /**
     * Branch selector: onChar uses 10 or anything else, onLoaded uses 2, 3, 4 or anything else,
     * and get uses 0, 1, 9, 12 or anything else.
     */
    public final int type;

    public ActionDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public void onChar(TextInputWidget widget, char character) {
        switch (type) {
            case 10: {
                GameConnectionController screen = (GameConnectionController) target;
                // Enter submits the entered credentials
                if (character == '\n') {
                    // The host field content is passed as the first argument to connect and the
                    // port field content as the second; any character other than a newline does
                    // nothing in this branch.
                    ConnectDialog form = screen.loginWindows.loginPanel.loginForm;
                    String username = form.hostField.content;
                    String password = form.portField.content;
                    screen.itemStore.connect(username, password);
                }
                return;
            }
            default: {
                AmountDialog dialog = (AmountDialog) target;
                TextInputWidget amountField = dialog.valueField;
                ValueSlider amountSlider = dialog.slider;
                // Clamp the typed amount to the slider range and keep field and slider in sync
                if (!widget.content.isEmpty()) {
                    // Example: with a slider range of 1 to 100 and typed text 250, the result is
                    // 100, so the field is rewritten as 100, the cursor moves to index 3 and the
                    // slider is set to 100. Text that Long.parseLong rejects throws
                    // NumberFormatException out of onChar, and the long is narrowed to int before
                    // clamping.
                    int min = (int) amountSlider.min;
                    int max = (int) amountSlider.max;
                    int amount = MathHelper.clamp((int) Long.parseLong(widget.content), min, max);
                    amountField.setText(String.valueOf(amount));
                    amountField.setCursorPosition(amountField.content.length());
                    amountSlider.setValue(amount);
                }
                return;
            }
        }
    }

    @Override
    public void onLoaded(AssetManager2 assets, String fileName) {
        // Each case fetches the asset just loaded under fileName and hands it, cast to the type
        // the callback takes, to target; any type other than 2, 3 or 4 is treated as a tile grid.
        switch (type) {
            case 2:
                ((SkinLoadCallback) target).accept((com.badlogic.gdx.scenes.scene2d.ui.Skin) assets.get(fileName));
                return;
            case 3:
                ((ScreenGroupLoadCallback) target).accept((ScreenGroup) assets.get(fileName));
                return;
            case 4:
                ((Handler2) target).accept((MapState) assets.get(fileName));
                return;
            default:
                ((Consumer2) target).accept((TileGrid) assets.get(fileName));
                return;
        }
    }

    @Override
    public Object get() {
        // Every branch returns Boolean.TRUE, so the result carries no success or failure; the
        // effects are the dialogs and packets.
        switch (type) {
            case 0: {
                UpgradeController controller = ((ActionContext) target).controller;
                GameClient client = controller.client;
                ServiceRegistry2 state = ((ActionContext) target).bridge.engine.match;
                int level = state.counter.second;
                // Level 7 and above does nothing. Example: level 3 needs 4000 of item 1; if the
                // scheduler lacks it, every ActionContext in the registry shows cannot-afford on
                // its panel's empty stage, otherwise an UpgradePacket is sent.
                if (level < 7) {
                    // The upgrade costs (level + 1) * 1000 of item 1
                    if (!state.scheduler.has(1, level * 1000 + 1000)) {
                        ObjectMapIterator iterator = ((ListenerSet) controller.registry.store).iterator();
                        while (iterator.hasNext()) {
                            ActionContext context = (ActionContext) iterator.next();
                            Dialog message = context.screen.components.get(Dialog.class);
                            message.setCannotAfford();
                            message.showAt(context.panel.emptyStage);
                        }
                    } else {
                        client.send(new UpgradePacket());
                    }
                }
                return Boolean.TRUE;
            }
            case 1: {
                // The packet carries the player's own character id as source and the current
                // target's id as target.
                GameClient client = (GameClient) ((ChoiceMenu) target).context.game;
                GameState state = client.state;
                int characterId = state.characterId;
                int targetId = state.target.id;
                InteractPacket packet = new InteractPacket();
                packet.sourceId = characterId;
                packet.targetId = targetId;
                client.send(packet);
                break;
            }
            case 9: {
                JukeboxController jukebox = (JukeboxController) target;
                TrainerController trainer = jukebox.controller;
                int index = jukebox.entity.components.get(SettingsDialog.class).selection;
                DataStore registry = trainer.registry;
                GameClient client = trainer.client;
                // A selection outside 0 to 20 does nothing; inside that range, the index becomes
                // the skill number in TrainSkillPacket.
                if (index >= 0 && index <= 20) {
                    Task session = (Task) client.layoutHolder.match.links.owner;
                    // A song whose timer still runs dismisses every jukebox listener (busy).
                    // Otherwise, including a null session, training needs 25 of item 1, or every
                    // listener shows cannot-afford.
                    if (session != null && !session.isFinished()) {
                        ObjectMapIterator iterator = ((ListenerSet) registry.store).iterator();
                        while (iterator.hasNext()) {
                            ((JukeboxController) iterator.next()).dismiss();
                        }
                    } else if (!client.layoutHolder.match.scheduler.has(1, 25)) {
                        ObjectMapIterator iterator = ((ListenerSet) registry.store).iterator();
                        while (iterator.hasNext()) {
                            JukeboxController listener = (JukeboxController) iterator.next();
                            Dialog message = listener.entity.components.get(Dialog.class);
                            message.setCannotAfford();
                            message.showAt(listener.view.stage);
                        }
                    } else {
                        TrainSkillPacket packet = new TrainSkillPacket();
                        packet.skill = index;
                        client.send(packet);
                    }
                }
                return Boolean.TRUE;
            }
            case 12: {
                // Requests the info for the player's own character id.
                GameClient client = ((ProfileMenu) target).controller.client;
                int characterId = client.state.characterId;
                PlayerInfoRequest request = new PlayerInfoRequest();
                request.characterId = characterId;
                client.send(request);
                break;
            }
            default: {
                // Sends a BoolValue of true only when the controller reports ready; otherwise the
                // call has no effect.
                ListenerContext controller = ((TradeObserver) target).controller;
                if (controller.isReady()) {
                    GameContext client = controller.gameContext;
                    BoolValue packet = new BoolValue();
                    packet.value = Boolean.TRUE;
                    client.send(packet);
                }
                return Boolean.TRUE;
            }
        }
        return Boolean.TRUE;
    }

    @Override
    public void onSelected(int skill) {
        GameContext client = ((SessionOwner) target).client;
        int weaponItem = client.match.sender.itemAt(EquipmentSlot.WEAPON);
        SoundEffect weaponType = SoundEffect.fromCode(client.playerRoster.getItemData(weaponItem).graphic);
        // A weapon whose code maps to no instrument stops here, before any change is queued or
        // sent.
        if (weaponType == null) {
            return;
        }
        int weaponId = weaponType.code;
        WorldSession entities = client.match.events;
        Integer localId = entities.selectedId;
        // The ShootCommand reaches each listener only when markAdded returns false for the
        // selected id; the WeaponSkillPacket below is sent in both cases.
        if (!entities.markAdded(localId)) {
            entities.listeners.forEach(new ShootCommand(localId, weaponId, skill));
        }
        WeaponSkillPacket packet = new WeaponSkillPacket();
        packet.weapon = weaponId;
        packet.skill = skill;
        client.send(packet);
    }

    @Override
    public void onIndexChanged(int index) {
        // Does nothing while the trade state is dirty. With more than five entries, for example
        // six, every trade observer gets a level 1 TRADE_REMOVE_DENIED dialog and nothing is sent.
        ListenerContext context = (ListenerContext) target;
        GameContext client = context.gameContext;
        TradeState trade = (TradeState) client.match.rules.left;
        if (!trade.dirty) {
            if (((List) trade.right).size() > 5) {
                ObjectMapIterator iterator = ((ListenerSet) context.listeners.store).iterator();
                while (iterator.hasNext()) {
                    TradeObserver observer = (TradeObserver) iterator.next();
                    Dialog message = observer.entity.components.get(Dialog.class);
                    message.setLevel(1);
                    message.setMessage(ServerMessage.TRADE_REMOVE_DENIED);
                    message.showAt(observer.view.stage);
                }
                return;
            }
            // Only send the request when the slot is part of the trade
            Iterator iterator = ((List) ((TradeState) client.match.rules.left).right).iterator();
            // Example: with entries starting at 3 and 7, index 7 stops the loop on the second
            // entry and sends slot 7, while index 4 runs out of entries and returns without
            // sending.
            do {
                if (!iterator.hasNext()) {
                    return;
                }
            } while (index != ((Span) iterator.next()).start.intValue());
            TradeSlotPacket packet = new TradeSlotPacket();
            packet.slot = index;
            client.send(packet);
        }
    }

    @Override
    public void onAction(EquipmentSlot slot, int itemId) {
        SettingsController controller = (SettingsController) target;
        DialogWindow tooltip = controller.game.mainMenu.footerPanel.window;
        AbstractScreen context = controller.screen;
        String text;
        ClientMessage key;
        // Paired slots share a label: ordinals 6 and 7 give the ring text, 8 and 9 the armlet
        // text, and 10 and 11 the bracer text. An ordinal above 14 sets the tooltip text to null
        // and returns.
        switch (slot.ordinal()) {
            case 0:
                key = ClientMessage.PAPERDOLL_SLOT_OVER_HAT;
                break;
            case 1:
                key = ClientMessage.PAPERDOLL_SLOT_OVER_NECKLACE;
                break;
            case 2:
                key = ClientMessage.PAPERDOLL_SLOT_OVER_ARMOR;
                break;
            case 3:
                key = ClientMessage.PAPERDOLL_SLOT_OVER_WEAPON;
                break;
            case 4:
                key = ClientMessage.PAPERDOLL_SLOT_OVER_SHIELD;
                break;
            case 5:
                key = ClientMessage.PAPERDOLL_SLOT_OVER_BELT;
                break;
            case 6:
            case 7:
                key = ClientMessage.PAPERDOLL_SLOT_OVER_RING;
                break;
            case 8:
            case 9:
                key = ClientMessage.PAPERDOLL_SLOT_OVER_ARMLET;
                break;
            case 10:
            case 11:
                key = ClientMessage.PAPERDOLL_SLOT_OVER_BRACER;
                break;
            case 12:
                key = ClientMessage.PAPERDOLL_SLOT_OVER_GLOVES;
                break;
            case 13:
                key = ClientMessage.PAPERDOLL_SLOT_OVER_BOOTS;
                break;
            case 14:
                key = ClientMessage.PAPERDOLL_SLOT_OVER_ACCESSORY;
                break;
            default:
                text = null;
                tooltip.setText(text);
                return;
        }
        text = context.getLocale().get(key);
        // An item id of 0 or less shows the slot label alone; a positive id appends the item's
        // name after a comma and a space.
        if (itemId > 0) {
            text = TextUtils.format("%s, %s", text, context.getViewport().getItemData(itemId).name);
        }
        tooltip.setText(text);
    }
}
