/*
 * A single callback type that multiplexes many unrelated handlers. The constructor captures a kind
 * number and a payload object, and accept casts both the payload and its argument to the types
 * that kind expects before running that kind's handler. Most kinds update one screen, dialog or
 * object. Kinds 0, 21 and 28 decode a server reply code and often walk a ListenerSet of
 * GameConnectionController, usually showing each listener a one-button notification. Kind 21
 * builds a kind-22 instance and hands it to its listener store's forEach, so one reply fans out
 * into one dialog per listener. Any kind outside 0 to 28 runs the InputDialog handler.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

/**
 * Both fields are final and set once, so an instance can be kept and its accept called repeatedly,
 * always with the same captured payload reference.
 */
public final class DispatchConsumer4 implements Consumer2 {
    /**
     * Captured context object. Its runtime type must match what the chosen kind casts it to,
     * otherwise accept throws ClassCastException; for example, kind 3 needs a CharacterActor and
     * kind 22 needs an IntTriple.
     */
    public final Object payload;
    /**
     * Selects the handler in accept. Values 0 to 28 each have their own case, and any other value,
     * negative ones included, runs the default InputDialog handler.
     */
    public final int kind;

    /**
     * Kind comes first, as in new DispatchConsumer4(22, version), which kind 21 builds for each
     * listener.
     */
    public DispatchConsumer4(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final void accept(Object data2) {
        // Every case ends in a return, and kind 0's inner switch returns from each of its
        // branches, so control never falls through from one kind into the next.
        switch (kind) {
            case 0: {
                // Kind 0 handles an account reply. The payload is the validator holding the game
                // bus and the listener store, and data2 is the reply whose kind code chooses the
                // message.
                AccountValidator validator = (AccountValidator) this.payload;
                CaseRecord response = (CaseRecord) data2;

                GameContext bus = validator.bus;
                DataStore listeners = validator.errorListeners;
                // code.first is passed through EnumCodes.toCode to choose the branch. code.second
                // is read only by the default branch, which copies it into the match status.
                IntPair8 code = response.kind;
                Keyed2 data = response.body;

                // Codes 1 to 6 each show one message. Every other code, including unknown ones,
                // falls to default, which expects a SeriesKey whose label is the approval value.
                switch (EnumCodes.toCode(code.first)) {
                    case 5: {
                        // The listener store is cast to a ListenerSet of GameConnectionController,
                        // and every listener it yields gets its own dialog, in the iterator's
                        // order.
                        ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                        while (iterator.hasNext()) {
                            GameConnectionController listener = (GameConnectionController) iterator.next();
                            // The changed-account message is preceded by refreshing the main menu
                            // view, unlike branches 1 and 2, which call resetMainMenu.
                            listener.mainMenu.refreshView();
                            ConfirmDialog2 notifications = listener.notifications;
                            // Button mode 1 is used for every informational message in this class;
                            // kinds 8 and 27 use mode 2 together with a pending or confirm
                            // callback.
                            notifications.setButtonMode(1);
                            notifications.showInfo(ServerMessage.ACCOUNT_CHANGED);
                            // showAt is called last, so the button mode and message are already
                            // set when the dialog is placed on the dispatcher.
                            notifications.showAt(listener.context.dispatcher);
                        }
                        return;
                    }

                    case 6: {
                        // Branch 6 is the only branch of kind 0 that saves the bus state, and it
                        // does so before any listener is notified.
                        bus.saveState();
                        ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                        while (iterator.hasNext()) {
                            GameConnectionController listener = (GameConnectionController) iterator.next();
                            LoginScreen loginWindows = listener.loginWindows;
                            // Branches 6 and 3 refresh the login screen before their message,
                            // while branches 1 and 2 reset the main menu instead.
                            loginWindows.refreshView();
                            ConfirmDialog2 notifications = listener.notifications;
                            notifications.setButtonMode(1);
                            notifications.showInfo(ServerMessage.ACCOUNT_REQUEST_DENIED);
                            notifications.showAt(listener.context.dispatcher);
                        }
                        return;
                    }

                    case 2: {
                        ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                        while (iterator.hasNext()) {
                            GameConnectionController listener = (GameConnectionController) iterator.next();
                            // resetMainMenu on the controller replaces the per-view refresh used
                            // by branches 5, 6 and 3.
                            listener.resetMainMenu();
                            ConfirmDialog2 notifications = listener.notifications;
                            notifications.setButtonMode(1);
                            notifications.showInfo(ServerMessage.ACCOUNT_NOT_APPROVED);
                            notifications.showAt(listener.context.dispatcher);
                        }
                        return;
                    }

                    case 4: {
                        ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                        while (iterator.hasNext()) {
                            GameConnectionController listener = (GameConnectionController) iterator.next();
                            ConfirmDialog mainMenu = listener.mainMenu;
                            // Both input rows are emptied, and row1 gets the dispatcher's keyboard focus
                            // before the failure dialog is shown.
                            mainMenu.row1.setInputText(null);
                            mainMenu.row2.setInputText(null);
                            Bounds dispatcher = listener.context.dispatcher;
                            // Focus is set only after both rows are cleared, so typing resumes in
                            // an empty first row.
                            dispatcher.setKeyboardFocus(mainMenu.row1);
                            ConfirmDialog2 notifications = listener.notifications;
                            notifications.setButtonMode(1);
                            notifications.showInfo(ServerMessage.ACCOUNT_CHANGE_FAILED);
                            notifications.showAt(dispatcher);
                        }
                        return;
                    }

                    case 3: {
                        ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                        while (iterator.hasNext()) {
                            GameConnectionController listener = (GameConnectionController) iterator.next();
                            LoginScreen loginWindows = listener.loginWindows;
                            loginWindows.refreshView();
                            ConfirmDialog2 notifications = listener.notifications;
                            notifications.setButtonMode(1);
                            notifications.showInfo(ServerMessage.ACCOUNT_CREATED);
                            notifications.showAt(listener.context.dispatcher);
                        }
                        return;
                    }

                    case 1: {
                        ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                        while (iterator.hasNext()) {
                            GameConnectionController listener = (GameConnectionController) iterator.next();
                            // Branches 1 and 2 follow identical steps and differ only in the
                            // message id shown.
                            listener.resetMainMenu();
                            ConfirmDialog2 notifications = listener.notifications;
                            notifications.setButtonMode(1);
                            notifications.showInfo(ServerMessage.ACCOUNT_EXISTS);
                            notifications.showAt(listener.context.dispatcher);
                        }
                        return;
                    }

                    default: {
                        // The reply's second code value becomes the match status. The label from
                        // the body is then wrapped in a CounterHolder and installed as the pattern
                        // of the TextFilter reached through the match config's read handler.
                        bus.match.status = code.second;
                        int value = ((SeriesKey) data).label;
                        CounterHolder result = new CounterHolder(value);
                        ServiceRegistry2 match = bus.match;
                        // The pattern is replaced only when match is non-null. Kind 21 code 2
                        // installs its own CounterHolder through the same path.
                        if (match != null) {
                            ((TextFilter) ((CallbackBridge) match.config.readHandler).owner).pattern = result;
                        }
                        ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                        while (iterator.hasNext()) {
                            GameConnectionController listener = (GameConnectionController) iterator.next();
                            // On approval, each listener's chatWindows dialog is filled from its
                            // owner's locale rather than from the notification dialog the other
                            // branches use.
                            SettingsScreen chatWindows = listener.chatWindows;
                            Localizer locale = chatWindows.owner.getLocale();
                            DialogWindow topBar = chatWindows.topBar;
                            // The top bar gets the message label and the bottom bar the full
                            // message text, both for ACCOUNT_APPROVED.
                            topBar.setText(locale.getMessageLabel(ServerMessage.ACCOUNT_APPROVED));
                            chatWindows.bottomBar.setText(locale.getMessage(ServerMessage.ACCOUNT_APPROVED));
                            // The callback is a ReadmeDialogTask bound to this listener with
                            // argument 1, set before showAt so it is present when the dialog
                            // appears.
                            chatWindows.callback = new ReadmeDialogTask(listener, 1);
                            chatWindows.showAt(listener.context.dispatcher);
                        }
                        return;
                    }
                }
            }

            case 1: {
                // Kind 1 fills the ArenaDialog from the handler host's registry with the tile
                // info's stats, then attaches it to the screen's root group.
                SpriteTileInfo info = (SpriteTileInfo) this.payload;
                AccountMissingFieldsHandler handler = (AccountMissingFieldsHandler) data2;

                ArenaDialog dialog = handler.host.registry.get(ArenaDialog.class);
                // Clearing the content table first keeps rows from an earlier use of the same
                // dialog from piling up.
                dialog.contentTable.clear();
                // Title example: name abc gives "abc - " followed by TextUtils.formatDuration of
                // the info duration.
                dialog.setTitle(TextUtils.format("%s - %s", info.name, TextUtils.formatDuration(info.duration)));
                dialog.addMessageRow(ClientMessage.LEVEL, "%s [%s]", info.level, info.levelDetail);
                dialog.addMessageRow(ClientMessage.LOCATION, "%s", info.location);
                IntRangeRecord coordinates = info.coordinates;
                dialog.addMessageRow(ClientMessage.COORDINATES, "%s,%s", coordinates.first, coordinates.second);
                // resizeButtons is called after each group of rows: position, vitals, combat and
                // attributes. No call follows the last, elemental group before the dialog is
                // attached.
                dialog.resizeButtons();
                EntryRecord stats = info.stats;
                dialog.addMessageRow(ClientMessage.HP, "%s/%s", stats.firstCount, stats.secondCount);
                dialog.addMessageRow(ClientMessage.TP, "%s/%s", stats.thirdCount, stats.fourthCount);
                IntPairMessage2 weight = info.weight;
                dialog.addMessageRow(ClientMessage.WEIGHT, "%s/%s", weight.first, weight.second);
                dialog.resizeButtons();
                ScoreRecord body = stats.body;
                // Damage is shown as a range, first-second. Armor is read from fifth and evasion
                // from fourth, so the row order does not follow the field order.
                dialog.addMessageRow(ClientMessage.DAMAGE, "%s-%s", body.first, body.second);
                dialog.addMessageRow(ClientMessage.ACCURACY, "%s", body.third);
                dialog.addMessageRow(ClientMessage.ARMOR, "%s", body.fifth);
                dialog.addMessageRow(ClientMessage.EVASION, "%s", body.fourth);
                dialog.resizeButtons();
                StatBlock2 header = stats.header;
                // The six header stats map in order, primary through senary, to STR, INT, WIS,
                // AGI, CON and CHA.
                dialog.addMessageRow(ClientMessage.STR, "%s", header.primary);
                dialog.addMessageRow(ClientMessage.INT, "%s", header.secondary);
                dialog.addMessageRow(ClientMessage.WIS, "%s", header.tertiary);
                dialog.addMessageRow(ClientMessage.AGI, "%s", header.quaternary);
                dialog.addMessageRow(ClientMessage.CON, "%s", header.quinary);
                dialog.addMessageRow(ClientMessage.CHA, "%s", header.senary);
                dialog.resizeButtons();
                SixSlotRecord footer = stats.footer;
                // The six footer slots map in order, slot1 through slot6, to LIGHT, DARK, FIRE,
                // WATER, EARTH and WIND.
                dialog.addMessageRow(ClientMessage.LIGHT, "%s", footer.slot1);
                dialog.addMessageRow(ClientMessage.DARK, "%s", footer.slot2);
                dialog.addMessageRow(ClientMessage.FIRE, "%s", footer.slot3);
                dialog.addMessageRow(ClientMessage.WATER, "%s", footer.slot4);
                dialog.addMessageRow(ClientMessage.EARTH, "%s", footer.slot5);
                dialog.addMessageRow(ClientMessage.WIND, "%s", footer.slot6);
                dialog.attachTo(handler.screen.rootGroup);
                return;
            }

            case 2: {
                PlayerSummary summary = (PlayerSummary) this.payload;
                AccountMissingFieldsHandler handler = (AccountMissingFieldsHandler) data2;

                // Kind 2 builds the roster screen for a player summary. Spans come first and
                // events second, each sorted by name and listed with an amount, and the bank count
                // ends the list.
                RosterScreen roster = handler.host.registry.get(RosterScreen.class);
                roster.setTitle(TextUtils.format("%s - %s", summary.name, TextUtils.formatDuration(summary.duration)));
                // A fresh BaseScreen with spacing 8.0 holds the rows, and its cells are cleared
                // before any row is added.
                BaseScreen content = new BaseScreen();
                content.setSpacing(8.0F);
                content.cells.clear();
                AbstractScreen screen = roster.screen;
                DataFiles files = screen.getViewport();
                List spans = summary.spans;
                // Collections.sort reorders the summary's own span list in place, so the summary
                // keeps the sorted order afterwards. NameComparator gets the viewport data files
                // and 0 for spans; events use 1.
                Collections.sort(spans, new NameComparator(files, 0));
                for (Span span : (List<Span>) spans) {
                    // Each span row shows the name of the item whose id is span.start, with
                    // span.end as the value.
                    roster.addRow(content, files.getItemData(span.start).name, span.end);
                }
                // A spacer row 20.0 high is added only when the section had entries, so an empty
                // section leaves no gap. For example, no spans and two events give two event rows,
                // one spacer, then the bank row.
                if (!spans.isEmpty()) {
                    StyleParams styleParams = content.row(null);
                    styleParams.setHeight(20.0F);
                    styleParams.row();
                }
                List events = summary.events;
                Collections.sort(events, new NameComparator(files, 1));
                // Event rows use the item name for entry.itemId and show entry.amount.
                for (EventArgs entry : (List<EventArgs>) events) {
                    roster.addRow(content, files.getItemData(entry.itemId).name, entry.amount);
                }
                if (!events.isEmpty()) {
                    StyleParams styleParams = content.row(null);
                    styleParams.setHeight(20.0F);
                    styleParams.row();
                }
                // The bank row is always added, even when both lists are empty.
                roster.addRow(content, screen.getLocale().lookup(ClientMessage.BANK_ACCOUNT), summary.count);
                // The content is set before attachTo, so the screen is complete when it is placed
                // in the root group.
                roster.setContent(content);
                roster.attachTo(handler.screen.rootGroup);
                return;
            }

            case 3: {
                CharacterActor actor = (CharacterActor) this.payload;
                ActionState action = (ActionState) data2;

                // The comparison is by reference. A different action replaces the state and marks
                // the actor dirty, while delivering the same state again changes nothing.
                if (actor.state != action) {
                    actor.state = action;
                    actor.dirty = true;
                }
                return;
            }

            case 4: {
                ActionHub update = (ActionHub) this.payload;
                ByteRecord record = (ByteRecord) data2;

                // Kind 4 forwards the record's id and tier to updateOwner on the match's event
                // session.
                int id = record.value;
                Tier tier = record.tier;
                update.context.match.events.updateOwner(id, tier);
                return;
            }

            case 5: {
                CreatePostDialog dialog = (CreatePostDialog) this.payload;
                SimpleNode event = (SimpleNode) data2;

                TextInputWidget input = dialog.scrollList;
                // The list auto-scrolls to its end (1.0) only when the cursor is at the end of the
                // text. For example, cursor 10 on a 10-character text scrolls, but editing at
                // position 3 leaves the list where it is.
                if (input.cursor == input.content.length()) {
                    dialog.listView.scrollTo(1.0F);
                }
                return;
            }

            case 6: {
                ActionBinder2 sink = (ActionBinder2) this.payload;
                EntryList list = (EntryList) data2;

                ElementKind type = list.type;
                ProfileData header = list.header;
                ArrayList entries = list.entries;
                // Nothing is handled here: the type, header and entries are packed into a
                // TaskDispatcher with kind 1 and posted to the sink's store.
                sink.store.post(new TaskDispatcher(type, header, entries, 1));
                return;
            }

            case 7: {
                ActiveClient client = (ActiveClient) this.payload;
                SimpleNode event = (SimpleNode) data2;

                // needsRedraw is cleared only while checked; an unchecked tab keeps its needsRedraw
                // flag.
                if (client.needsRedraw && client.checked) {
                    client.needsRedraw = false;
                }
                return;
            }

            case 8: {
                MessageInfoPacket info = (MessageInfoPacket) this.payload;
                GameConnectionController controller = (GameConnectionController) data2;

                // Kind 8 builds a two-button delete confirmation: the label, after
                // TextUtils.capitalize, is put in single quotes ahead of the localized request
                // text.
                AbstractScreen context = controller.context;
                Localizer locale = context.getLocale();
                String name = TextUtils.capitalize(info.label);
                String message = TextUtils.format("'%s' %s", name, locale.getMessage(ServerMessage.CHARACTER_DELETE_REQUEST));
                ConfirmDialog2 notifications = controller.notifications;
                // Mode 2 is paired with pendingView, a MapCellSupplier built from this controller
                // and packet with argument 1. Both are set before showAt, so they are in place
                // when the dialog appears.
                notifications.setButtonMode(2);
                notifications.showPrice(ServerMessage.CHARACTER_DELETE_REQUEST);
                notifications.inputField.setText(message);
                notifications.pendingView = new MapCellSupplier(controller, info, 1);
                notifications.showAt(context.dispatcher);
                return;
            }

            case 9: {
                ChatPanel panel = (ChatPanel) this.payload;
                ChatEvent event = (ChatEvent) data2;

                GuildData settings = panel.settings;
                // The rank cycles through four tier indexes, so index 3 wraps to 0. The new tier
                // is stored back into the guild settings before the image lookup uses it.
                Tier rank = settings.rank = Tier.fromIndex((settings.rank.index + 1) % 4);
                TextureRegionDrawable pending = panel.pending;
                ItemSlotLayout layout = panel.layout;
                // Without a layout the rank still advances, but the image is left unchanged.
                // Otherwise the region is picked by rank index and the current mode's ordinal.
                if (layout != null) {
                    ActionState mode = panel.mode;
                    pending.setRegion(layout.primarySlots[rank.index][mode.ordinal()]);
                    panel.setImage(pending);
                }
                return;
            }

            case 10: {
                PreviewScreen screen = (PreviewScreen) this.payload;
                ChatEvent event = (ChatEvent) data2;

                screen.stage.setKeyboardFocus(screen.textView);
                return;
            }

            case 11: {
                ConnectionLostHandler handler = (ConnectionLostHandler) this.payload;
                SimpleNode event = (SimpleNode) data2;

                // The EmptyScreen2 is fetched from the context's registry but attached to the
                // handler screen's emptyStage.
                EmptyScreen2 screen = handler.context.registry.get(EmptyScreen2.class);
                screen.attachTo(handler.screen.emptyStage);
                return;
            }

            case 12: {
                SpriteUpdater updater = (SpriteUpdater) this.payload;
                ScreenGroup group = (ScreenGroup) data2;

                // Kind 12 starts an animation. It remembers the group, makes one LayerSprite per
                // flagged render layer from that layer's first frame, plays a sound and resets the
                // timing.
                updater.npcState = group;
                Layout2 info = group.owner;
                // Each layer in the owner's flags needs a slot array in the group with at least
                // one frame, because frames[0] seeds the sprite.
                for (RenderLayer member : (HashSet<RenderLayer>) info.flags) {
                    TextureRegion[] frames = (TextureRegion[]) group.slots.get(member);
                    int memberId = member.priority;
                    TextureRegion firstFrame = frames[0];
                    LayerSprite sprite = new LayerSprite(firstFrame);
                    sprite.memberId = memberId;
                    // memberId is the layer's priority, and the sprite style is derived from that
                    // same number through EnumCodes.styleOf.
                    sprite.setStyle(EnumCodes.styleOf(memberId));
                    updater.effects.put(member, sprite);
                    // Each sprite is both recorded under its layer in effects and added to the
                    // view.
                    updater.view.add(sprite);
                }
                // The owner's height field is passed as the sound to play, and its width becomes
                // the mode.
                updater.session.getAudio().play(info.height);
                int frameCount = updater.frameCount = info.frameCount;
                updater.mode = info.width;
                // The duration is 0.12 per frame, so 8 frames give 0.96. elapsed and frameIndex
                // are zeroed before restart, so playback begins at the first frame.
                updater.frameDuration = frameCount * 0.12F;
                updater.elapsed = 0.0F;
                updater.frameIndex = 0;
                updater.restart();
                return;
            }

            case 13: {
                ItemUpdateBroadcaster broadcaster = (ItemUpdateBroadcaster) this.payload;
                KeyedRecord2 record = (KeyedRecord2) data2;

                Integer code = record.code;
                // The Integer code is unboxed for the lookups, but the boxed value is what goes
                // into pendingRemoves.
                int id = code;
                GameContext bus = broadcaster.bus;
                // When the session has no entry for the id, the update is not delivered and the id
                // is queued in pendingRemoves instead. Otherwise every PayloadListener in the
                // broadcaster's store gets onUpdate with the id and data.
                if (bus.match.events.getEntry(id) == null) {
                    bus.match.events.pendingRemoves.add(code);
                } else {
                    Payload data = record.data;
                    ObjectMapIterator iterator = ((ListenerSet) broadcaster.listeners.store).iterator();
                    while (iterator.hasNext()) {
                        ((PayloadListener) iterator.next()).onUpdate(id, data);
                    }
                }
                return;
            }

            case 14: {
                EquipmentSet equipment = (EquipmentSet) this.payload;
                EquipmentListener listener = (EquipmentListener) data2;

                // Kind 14 replays the whole slot map to one listener, passing each slot and value
                // pair to onSlotChanged in the map's entry order.
                EntryIterator iterator = equipment.slots.iterator();
                while (iterator.hasNext()) {
                    MapEntry entry = (MapEntry) iterator.next();
                    listener.onSlotChanged((EquipmentSlot) entry.key, (Integer) entry.value);
                }
                return;
            }

            case 15: {
                TileSelector2 holder = (TileSelector2) this.payload;
                IdRefValue value = (IdRefValue) data2;

                int index = value.index;
                Tier target = value.target;
                // Kind 15 forwards the index and target tier to applyStyle on the game match's
                // event session.
                holder.game.match.events.applyStyle(index, target);
                return;
            }

            case 16: {
                FriendsListPanel panel = (FriendsListPanel) this.payload;
                SimpleNode event = (SimpleNode) data2;

                // Kind 16 opens the add-friend prompt, reached through the controller that owns
                // the panel's list view.
                FriendsPanelController controller = (FriendsPanelController) panel.listView3.owner;
                ConfirmDialog3 prompt = controller.screen.registry.get(ConfirmDialog3.class);
                prompt.showResult(ClientMessage.PLAYERS_ADD_FRIEND_PROMPT);
                TextInputWidget summary = prompt.summary;
                // Input is capped at 12 characters with an ObjectFactory(26) character filter. The
                // MinLengthFilter set as selection is the function kind 23 applies to the typed
                // text.
                summary.maxLength = 12;
                summary.charFilter = new ObjectFactory(26);
                prompt.selection = new MinLengthFilter(controller.socialState, 1);
                // The prompt is attached to the game's emptyStage, not to the panel's own screen.
                prompt.attachTo(controller.game.emptyStage);
                return;
            }

            case 17: {
                SoundManager soundManager = (SoundManager) this.payload;
                Integer sound = (Integer) data2;

                // For kind 17, data2 is the sound id itself rather than an event object.
                soundManager.playOneShot(sound);
                return;
            }

            case 18: {
                FileStore store = (FileStore) this.payload;
                SettingsOwner event = (SettingsOwner) data2;

                // Kind 18 reads saved settings from the SharedPreferences held by the store's
                // DataStore and applies each one to the running game and to menu slots one to
                // seven. Missing boolean keys read as true.
                boolean sound = ((SharedPreferences) ((DataStore) store.context).context).getBoolean("game.sound", true);
                event.view.getAudio().setEnabled(sound);
                // Toggle slots take 1 for on and 0 for off, and the same rule applies to slots
                // four, five and seven.
                event.panel.mainMenu.menu.slotOne.setValue(sound ? 1 : 0);
                DataStore settings = (DataStore) store.context;
                boolean music = ((SharedPreferences) settings.context).getBoolean("game.music", true);
                ((GameClient) event.view.game).audioBridge.setEnabled(music);
                event.panel.mainMenu.menu.slotTwo.setValue(music ? 1 : 0);

                // Map the stored language code back to its value; falls back to 1 when no value matches.
                int languageCode = ((SharedPreferences) settings.context).getInt("game.language", 0);
                int[] languages = EnumCodes.codesOf(4);
                // If the stored code equals EnumCodes.toCode of one candidate, the first such
                // candidate is chosen. A code that matches none keeps the fallback 1, and slot
                // three then shows EnumCodes.toCode(1).
                int language = 1;
                for (int candidate : languages) {
                    if (EnumCodes.toCode(candidate) == languageCode) {
                        language = candidate;
                        break;
                    }
                }
                event.view.getLocale().setLanguage(language);
                // Slot three shows the code of the resolved language, not the raw stored number,
                // so an unmatched stored value is not echoed back.
                event.panel.mainMenu.menu.slotThree.setValue(EnumCodes.toCode(language));

                boolean whispers = ((SharedPreferences) settings.context).getBoolean("game.chat.whispers", true);
                event.panel.mainMenu.menu.slotFour.setValue(whispers ? 1 : 0);
                boolean balloons = ((SharedPreferences) settings.context).getBoolean("game.chat.balloons", true);
                event.panel.mainMenu.menu.slotFive.setValue(balloons ? 1 : 0);

                int filterCode = ((SharedPreferences) settings.context).getInt("game.chat.filter", 0);
                // The chat filter uses the same lookup over EnumCodes.codesOf(3) with fallback 1.
                // The resolved value is shown in slot six and stored as the game sequence mode.
                int[] filters = EnumCodes.codesOf(3);
                int filter = 1;
                for (int candidate : filters) {
                    if (EnumCodes.toCode(candidate) == filterCode) {
                        filter = candidate;
                        break;
                    }
                }
                event.panel.mainMenu.menu.slotSix.setValue(EnumCodes.toCode(filter));
                event.context.game.sequence.mode = filter;

                boolean interactions = ((SharedPreferences) settings.context).getBoolean("game.interactions", true);
                event.panel.mainMenu.menu.slotSeven.setValue(interactions ? 1 : 0);
                return;
            }

            case 19: {
                GuildDetails info = (GuildDetails) this.payload;
                // Kind 19 builds the guild screen's lookup tab, taking the screen from the
                // registry of the connection's context.
                GuildScreen guildScreen = ((Connection) data2).context.registry.get(GuildScreen.class);

                NodeGroup group = GameUtils.createCompactTable();
                Localizer locale = guildScreen.owner.getLocale();
                StringBuilder builder = new StringBuilder(locale.lookup(ClientMessage.RANKING_SYSTEM));
                builder.append('\n');
                List names = info.names;
                int index = 0;
                // Ranks are numbered from 1 because index is incremented before formatting. For
                // example, names a and b add "1   a" and "2   b" lines after the RANKING_SYSTEM
                // heading line.
                while (index < names.size()) {
                    String name = (String) names.get(index);
                    index++;
                    builder.append(TextUtils.format("%s   %s\n", Integer.valueOf(index), name));
                }
                // formatMessage receives message ids mixed with values. The ranking block goes
                // last, after the bank info, with blank lines between the sections.
                group.addChild(guildScreen.createLabel(locale.formatMessage(
                        "%s [%s]\n\n%s\n%s\n\n%s\n%s\n\n%s\n%s\n\n%s", info.guildName,
                        info.tag, ClientMessage.GUILD_CREATE_DATE, info.createDate, ClientMessage.GUILD_DESCRIPTION,
                        info.description,
                        ClientMessage.GUILD_BANK_INFO_1, info.bankInfo, builder.toString())));
                // The table is stored under LOOKUP_INFO before showTab is called, so the tab can
                // find it.
                guildScreen.tabs.put(GuildTab.LOOKUP_INFO, group);
                guildScreen.showTab(GuildTab.LOOKUP_INFO);
                return;
            }

            case 20: {
                IgnoreListWindow window = (IgnoreListWindow) this.payload;
                SimpleNode event = (SimpleNode) data2;

                // Kind 20 only reloads the window's model and ignores the event.
                window.model.reload();
                return;
            }

            case 21: {
                ServiceRegistry handler = (ServiceRegistry) this.payload;
                ReplyPacket2 reply = (ReplyPacket2) data2;

                // Kind 21 handles init and data-file replies. replyCode.value chooses the branch,
                // replyCodeData is cast to that branch's type, and unknown codes do nothing.
                DataStore listeners = handler.cache;
                GameContext bus = handler.events;
                ObjectMap services = bus.serviceLocator;
                Level2 code = reply.replyCode;
                Key2 data = reply.replyCodeData;
                switch (EnumCodes.toCode(code.value)) {
                    case 1: {
                        IntTriple version = ((IndexedRef) data).target;
                        // Code 1 fans the version out by giving a kind-22 instance that captures
                        // it to every listener through forEach. Only after that is the bus state
                        // saved.
                        listeners.forEach(new DispatchConsumer4(22, version));
                        bus.saveState();
                        break;
                    }

                    case 2: {
                        PlayerStats stats = (PlayerStats) data;
                        int maxSize = bus.match.maxSize;
                        int received = stats.experience;
                        int next = maxSize + 1;
                        int factor = next % 9 + 1;
                        // Example with maxSize 0: next is 1, factor is 2 and the divisor is 2*119
                        // = 238. 11092003 % 238 is 13, so base is 13*2*119 + 110905 = 113999, and
                        // the reply must carry 1 + 113999 = 114000.
                        int base = (11092004 - next) % ((next % 11 + 1) * 119) * factor * 119 + 110905;
                        // The reply is only accepted when it carries the value derived from maxSize.
                        if (received != next % 2004 + base) {
                            // On a mismatch the state is saved and the branch ends, so none of the
                            // stats below are applied.
                            bus.saveState();
                            break;
                        }
                        // The pattern value is health*7 + maxHealth - 13, so health 10 and
                        // maxHealth 20 give 77.
                        CounterHolder result = new CounterHolder(stats.health.intValue() * 7 + stats.maxHealth.intValue() - 13);
                        ServiceRegistry2 match = bus.match;
                        if (match != null) {
                            ((TextFilter) ((CallbackBridge) match.config.readHandler).owner).pattern = result;
                        }
                        Integer gold = stats.gold;
                        int goldValue = gold;
                        Integer maxEnergy = stats.maxEnergy;
                        int maxEnergyValue = maxEnergy;
                        Integer energy = stats.energy;
                        int energyValue = energy;
                        // Gold, maxEnergy and energy go into the session and config cache of the
                        // HandlerRegistry's context. The same three boxed values are echoed back
                        // in a TripleIdPacket, with gold as third.
                        GameContext context = ((HandlerRegistry) services.get(HandlerRegistry.class)).context;
                        WorldSession session = context.match.events;
                        session.selectedId = goldValue;
                        ServiceRegistry2 contextMatch = context.match;
                        if (contextMatch != null) {
                            IntPair11 cache = (IntPair11) contextMatch.config.config;
                            cache.first = maxEnergyValue;
                            cache.second = energyValue;
                        }
                        // Level 2 is set on the match before the echo packet is sent and before
                        // the match's pendingAction runs.
                        contextMatch.level = 2;
                        TripleIdPacket packet = new TripleIdPacket();
                        packet.third = gold;
                        packet.first = maxEnergy;
                        packet.second = energy;
                        context.sendPacket(packet);
                        bus.match.pendingAction.run();
                        break;
                    }

                    case 3: {
                        BanRecord ban = (BanRecord) data;
                        bus.saveState();
                        // A banType.second of 2 or more shows the permanent-ban message, and
                        // smaller values show the temporary one. Both paths save state first and
                        // play sound 7 for each listener.
                        if (ban.banType.second >= 2) {
                            ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                            while (iterator.hasNext()) {
                                GameConnectionController listener = (GameConnectionController) iterator.next();
                                AbstractScreen context = listener.context;
                                SoundManager audio = context.getAudio();
                                audio.playOneShot(7);
                                ConfirmDialog2 notifications = listener.notifications;
                                notifications.setButtonMode(1);
                                notifications.showInfo(ServerMessage.INIT_PERMANENT_BAN);
                                notifications.showAt(context.dispatcher);
                            }
                            break;
                        }
                        ((BanTypeDataTemporary) ban.banTypeData).duration.intValue();
                        ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                        while (iterator.hasNext()) {
                            GameConnectionController listener = (GameConnectionController) iterator.next();
                            AbstractScreen context = listener.context;
                            SoundManager audio = context.getAudio();
                            audio.playOneShot(7);
                            ConfirmDialog2 notifications = listener.notifications;
                            notifications.setButtonMode(1);
                            notifications.showInfo(ServerMessage.INIT_TEMPORARY_BAN);
                            notifications.showAt(context.dispatcher);
                        }
                        break;
                    }

                    case 4: {
                        KeyedValue value = (KeyedValue) data;
                        ((ActionEventHandler) services.get(ActionEventHandler.class)).onUpdate(value.payload);
                        break;
                    }

                    case 5: {
                        IdPayloadPair pair = (IdPayloadPair) data;
                        PlayerDataHandler dataHandler = bus.getDataHandler();
                        ByteArrayPayload payload = pair.data;
                        GameContext context = dataHandler.context;
                        // Code 5 stores the raw bytes in the preferences session whose id is the
                        // match cache's extra value, then continues the pending work.
                        int sender = context.match.cache.extra;
                        context.preferences.getSession(sender).setData(payload.data);
                        dataHandler.processPending();
                        break;
                    }

                    case 6: {
                        PairKey key = (PairKey) data;
                        PlayerDataHandler dataHandler = bus.getDataHandler();
                        ByteBlob file = key.value;
                        DataFiles roster = dataHandler.context.playerRoster;
                        // Codes 6, 7, 8 and 12 follow one pattern. Each writes the file under pub/
                        // with a zero-padded three-digit id (id 1 gives pub/dat001.eif), loads it
                        // into the matching roster table, then calls a try method with id+1 and
                        // runs processPending when that returns false.
                        String path = TextUtils.format("pub/dat%03d.eif", file.id);
                        FileStore.open(path).setValue(file.data);
                        ((FileLoader) roster.enabledNames).load(file);
                        if (!dataHandler.tryDropItem(file.id.intValue() + 1)) {
                            dataHandler.processPending();
                        }
                        break;
                    }

                    case 7: {
                        IdKey key = (IdKey) data;
                        PlayerDataHandler dataHandler = bus.getDataHandler();
                        ByteBlob file = key.tag;
                        DataFiles roster = dataHandler.context.playerRoster;
                        String path = TextUtils.format("pub/dtn%03d.enf", file.id);
                        FileStore.open(path).setValue(file.data);
                        ((FileLoader) roster.disabledNames).load(file);
                        // Same steps as code 6, but with the dtn...enf name, the disabledNames
                        // table and tryStoreItem.
                        if (!dataHandler.tryStoreItem(file.id.intValue() + 1)) {
                            dataHandler.processPending();
                        }
                        break;
                    }

                    case 8: {
                        KeyedRecord spellReply = (KeyedRecord) data;
                        PlayerDataHandler dataHandler = bus.getDataHandler();
                        ByteBlob file = spellReply.item;
                        DataFiles roster = dataHandler.context.playerRoster;
                        String path = TextUtils.format("pub/dsl%03d.esf", file.id);
                        FileStore.open(path).setValue(file.data);
                        ((FileLoader) roster.spellData).load(file);
                        // Same steps, with the dsl...esf name, the spellData table and
                        // tryLoadSpells.
                        if (!dataHandler.tryLoadSpells(file.id.intValue() + 1)) {
                            dataHandler.processPending();
                        }
                        break;
                    }

                    case 9: {
                        ArrayList items = ((TaggedRef) data).target.entries;
                        DataFiles queue = bus.match.social;
                        // Code 9 sorts the entries in place with EntryComparator(1), stores them
                        // as the social queue's spellData, then calls onReset on every
                        // PartyListener.
                        Collections.sort(items, new EntryComparator(1));
                        queue.spellData = items;
                        ObjectMapIterator iterator = ((ListenerSet) ((DataStore) queue.listeners).store).iterator();
                        while (iterator.hasNext()) {
                            ((PartyListener) iterator.next()).onReset();
                        }
                        break;
                    }

                    case 10: {
                        MapMutationReply record = (MapMutationReply) data;
                        ((ActionEventHandler) services.get(ActionEventHandler.class)).onUpdate(record.payload);
                        break;
                    }

                    case 11: {
                        ArrayList items = ((PayloadKey) data).payload.players;
                        DataFiles queue = bus.match.social;
                        // Code 11 stores its list unsorted as classData and calls onClose on every
                        // listener instead of onReset.
                        queue.classData = items;
                        ObjectMapIterator iterator = ((ListenerSet) ((DataStore) queue.listeners).store).iterator();
                        while (iterator.hasNext()) {
                            ((PartyListener) iterator.next()).onClose();
                        }
                        break;
                    }

                    case 12: {
                        KeyedPayload classReply = (KeyedPayload) data;
                        PlayerDataHandler dataHandler = bus.getDataHandler();
                        ByteBlob file = classReply.payload;
                        DataFiles roster = dataHandler.context.playerRoster;
                        String path = TextUtils.format("pub/dat%03d.ecf", file.id);
                        FileStore.open(path).setValue(file.data);
                        ((FileLoader) roster.classData).load(file);
                        // Code 12 shares the pub/dat prefix with code 6 but uses the ecf
                        // extension, the classData table and tryLoadClasses.
                        if (!dataHandler.tryLoadClasses(file.id.intValue() + 1)) {
                            dataHandler.processPending();
                        }
                        break;
                    }

                    default:
                        break;
                }
                return;
            }

            case 22: {
                IntTriple version = (IntTriple) this.payload;
                GameConnectionController controller = (GameConnectionController) data2;

                AbstractScreen context = controller.context;
                Localizer locale = context.getLocale();
                SoundManager audio = context.getAudio();
                // Sound 7 plays before the outdated notice, the same sound kind 21 plays for bans.
                audio.playOneShot(7);
                ConfirmDialog2 notifications = controller.notifications;
                notifications.setButtonMode(1);
                notifications.showPrice(ServerMessage.INIT_OUTDATED);
                String message = locale.getMessage(ServerMessage.INIT_OUTDATED);
                Integer minor = version.second;
                // Example: version (1, 2, 3) appends " 1.2.3" after the INIT_OUTDATED message
                // text.
                notifications.inputField.setText(TextUtils.format("%s %s.%s.%s", message, version.first, minor, version.third));
                notifications.showAt(context.dispatcher);
                return;
            }

            case 23: {
                ConfirmDialog3 prompt = (ConfirmDialog3) this.payload;
                ResettableState event = (SimpleNode) data2;

                String text = prompt.summary.content;
                // The prompt's selection function, such as the MinLengthFilter set by kind 16,
                // receives the typed text. A false result sets every flag on the event, and a true
                // result leaves the event untouched.
                if (!(Boolean) prompt.selection.apply(text)) {
                    event.setAllFlags();
                }
                return;
            }

            case 24: {
                SourceIterable iterable = (SourceIterable) this.payload;
                Callback2 callback = (Callback2) data2;

                // Every key is dispatched as a TileEntry, in the table's key iteration order.
                ItemIterator iterator = ((ObjectMap) iterable.source).keys();
                while (iterator.hasNext()) {
                    callback.dispatchEvent((TileEntry) iterator.next());
                }
                return;
            }

            case 25: {
                PageLabelWidget widget = (PageLabelWidget) this.payload;
                ToggleRegions regions = (ToggleRegions) data2;

                TextureRegionDrawable tooltip = widget.tooltip;
                // A null regions argument leaves the tooltip unchanged. Otherwise visible selects
                // the active region and hidden selects the inactive one, and the widget view is
                // refreshed with the tooltip.
                if (regions != null) {
                    tooltip.setRegion(widget.visible ? regions.active : regions.inactive);
                    widget.refreshView(tooltip);
                }
                return;
            }

            case 26: {
                SettingsDialog dialog = (SettingsDialog) this.payload;
                SimpleNode event = (SimpleNode) data2;

                // Moves to the next song and wraps, so selection 4 with 5 names goes to 0.
                dialog.updateSelection((dialog.selection + 1) % dialog.songNames.length);
                return;
            }

            case 27: {
                JukeboxController jukebox = (JukeboxController) this.payload;
                SimpleNode event = (SimpleNode) data2;

                AbstractScreen host = jukebox.host;
                // The song name is the lowercased name of the item with id 1 in the host
                // viewport's data.
                String songName = host.getViewport().getItemData(1).name.toLowerCase();
                Localizer locale = host.getLocale();
                Dialog dialog = host.registry.get(Dialog.class);
                dialog.setButtonMode(2);
                dialog.titleLabel.setText(locale.lookup(ClientMessage.REQUEST_SONG));
                // Example: phrase P and song abc give the question "P 25 abc?".
                dialog.messageLabel.setText(TextUtils.format("%s %s %s?", locale
                        .lookup(ClientMessage.REQUEST_THIS_SONG_FOR), 25, songName));
                // Confirming runs ActionDispatcher(9, jukebox), and the dialog is attached to the
                // jukebox screen's emptyStage.
                dialog.onConfirm = new ActionDispatcher(9, jukebox);
                dialog.attachTo(jukebox.screen.emptyStage);
                return;
            }

            case 28: {
                AccountLoginGate handler = (AccountLoginGate) this.payload;
                VariantPacket reply = (VariantPacket) data2;

                GameContext bus = handler.bus;
                DataStore listeners = handler.listeners;
                VariantKind code = reply.kind;
                Valued data = reply.payload;
                // Kind 28 handles login replies. Codes 1 and 2 delegate to each listener's own
                // failure or rejection handler, code 3 stores the character list, and codes 4 to 6
                // show messages.
                switch (EnumCodes.toCode(code.kind)) {
                    case 1: {
                        ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                        while (iterator.hasNext()) {
                            ((GameConnectionController) iterator.next()).handleLoginFailure();
                        }
                        break;
                    }

                    case 2: {
                        ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                        while (iterator.hasNext()) {
                            ((GameConnectionController) iterator.next()).handleLoginRejected();
                        }
                        break;
                    }

                    case 3: {
                        ArrayList characters = ((CharacterListData) data).characters;
                        ServiceRegistry2 match = bus.match;
                        // The character list is stored on the match session and level 3 is set
                        // before listeners get EventDispatcher(19), so they see the new list.
                        match.session.entries = characters;
                        match.level = 3;
                        listeners.forEach(new EventDispatcher(19));
                        break;
                    }

                    case 4: {
                        ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                        while (iterator.hasNext()) {
                            GameConnectionController listener = (GameConnectionController) iterator.next();
                            ConfirmDialog2 notifications = listener.notifications;
                            notifications.setButtonMode(1);
                            notifications.showInfo(ServerMessage.LOGIN_BANNED);
                            notifications.showAt(listener.context.dispatcher);
                        }
                        // The banned and refused branches save state after their dialogs, while
                        // the already-logged-in branch does not.
                        bus.saveState();
                        break;
                    }

                    case 5: {
                        ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                        while (iterator.hasNext()) {
                            GameConnectionController listener = (GameConnectionController) iterator.next();
                            ConfirmDialog2 notifications = listener.notifications;
                            notifications.setButtonMode(1);
                            notifications.showInfo(ServerMessage.LOGIN_LOGGED_IN);
                            notifications.showAt(listener.context.dispatcher);
                        }
                        break;
                    }

                    case 6: {
                        ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();
                        while (iterator.hasNext()) {
                            GameConnectionController listener = (GameConnectionController) iterator.next();
                            ConfirmDialog2 notifications = listener.notifications;
                            notifications.setButtonMode(1);
                            notifications.showInfo(ServerMessage.LOGIN_REFUSED);
                            notifications.showAt(listener.context.dispatcher);
                        }
                        bus.saveState();
                        break;
                    }

                    default:
                        break;
                }
                return;
            }

            default: {
                InputDialog dialog = (InputDialog) this.payload;
                ResettableState event = (SimpleNode) data2;

                // Default kind: the dialog's row texts go to its listener function. True confirms
                // the dialog, and false sets every flag on the event instead of confirming.
                Object rowTexts = dialog.getRowTexts();
                if ((Boolean) dialog.listener.apply(rowTexts)) {
                    dialog.confirm();
                } else {
                    event.setAllFlags();
                }
                return;
            }
        }
    }
}
