/*
 * Routes each incoming payload to one of eight trade or interaction branches, fixed by the kind
 * given at construction, and casts the payload to the type that branch expects. All branches work
 * on shared state reached through the context. The match's TradeState holds one TradeState per
 * side in left and right. Each side has an item list in right, an agree flag in dirty and an id or
 * counter in group. After updating that state, each branch notifies the listeners in the context's
 * data store, either through forEach with a message object or by iterating the TradeObserver set
 * directly.
 */
package unnamed;

import android.content.SharedPreferences;

import java.util.List;

/**
 * Applies one kind of incoming interaction or trade update, chosen by {@code kind},
 * to the trade state and notifies the registered listeners.
 */
public final class EventDispatcher2 implements Handler2 {
    /**
     * Picks the branch in accept: 0 to 6 each have their own payload type, and any other value
     * falls to the finishing branch.
     */
    public final int kind;
    public final ListenerContext context;

    /**
     * The handler type becomes kind unchanged, so an out-of-range value is not rejected here but
     * routes to the default branch.
     */
    public EventDispatcher2(ListenerContext context, int handlerType) {
        super();
        this.kind = handlerType;
        this.context = context;
    }

    @Override
    public final void accept(Object handlerData) {
        switch (this.kind) {
            case 0: {
                ClanNamePacket nameChatMessage = (ClanNamePacket) handlerData;
                ListenerContext listenerContext = this.context;
                DataStore mTradeRepository = (DataStore) ((ConstructorHandle) listenerContext.gameContext.appComponents.bufferHandle).target;
                // Chat from a named sender is forwarded only when the shared preference for
                // interactions is enabled; a missing key counts as enabled because of the true
                // default.
                if (((SharedPreferences) mTradeRepository.context).getBoolean("game.interactions", true)) {
                    int playerId = nameChatMessage.number;
                    String text = nameChatMessage.text;
                    // Listeners receive the sender id, the constant 3 and the text as one request
                    // object.
                    RequestAction selectionItems6 = new RequestAction(playerId, 3, text);
                    listenerContext.dataStore.forEach(selectionItems6);
                }
                return;
            }
            case 1: {
                MixedRecord mixedRecord = (MixedRecord) handlerData;
                ListenerContext observer = this.context;
                TradeState rules = observer.gameContext.match.rules;
                // Clears the whole trade before filling in both sides, so lists or flags from an
                // earlier trade do not carry over.
                rules.reset();
                int firstId = mixedRecord.width;
                String text1 = mixedRecord.label;
                // Width and label identify the first side, height and caption the second; both
                // names are also passed on to listeners.
                TradeState first = (TradeState) rules.left;
                first.group = firstId;
                first.left = text1;
                int secondId = mixedRecord.height;
                String text2 = mixedRecord.caption;
                TradeState second = (TradeState) rules.right;
                second.group = secondId;
                second.left = text2;
                observer.dataStore.forEach(new ActionHandler6(1, text1, text2));
                return;
            }
            case 2: {
                TradeListRecord tradeSignal = (TradeListRecord) handlerData;
                ListenerContext context2 = this.context;
                DataStore dataStore = context2.dataStore;
                TradeState rules = context2.gameContext.match.rules;
                boolean firstEnabled = ((TradeState) rules.left).dirty;
                TradeState second = (TradeState) rules.right;
                // The second side's list reference is read before assign and again after it so the
                // two sizes can be compared.
                List previousItems = (List) second.right;
                rules.assign(tradeSignal.tradeItems);
                List currentItems = (List) second.right;
                // A refresh is only needed when the first side had already agreed and the other
                // side's item count changed.
                boolean sizeChanged = firstEnabled && currentItems.size() != previousItems.size();
                if (sizeChanged) {
                    ObjectMapIterator iterator = ((ListenerSet) dataStore.store).iterator();
                    while (iterator.hasNext()) {
                        ((TradeObserver) iterator.next()).refresh();
                    }
                }
                if (currentItems.size() < previousItems.size()) {
                    // The top-level group counts shrinking updates of the second side's list: the
                    // first removal makes it 1 and shows nothing, the second makes it 2 and
                    // triggers the warning.
                    int removals = ++rules.group;
                    // Warn once after repeated removals from the other side's list
                    if (!sizeChanged && !rules.dirty && removals >= 2) {
                        // Setting dirty before showing the dialog keeps later removals from
                        // showing it again while the flag stays set.
                        rules.dirty = true;
                        ObjectMapIterator iterator = ((ListenerSet) dataStore.store).iterator();
                        while (iterator.hasNext()) {
                            TradeObserver notifier = (TradeObserver) iterator.next();
                            // Each observer's screen supplies its own one-button dialog, which is
                            // shown on that observer's stage.
                            Dialog dialog2 = notifier.screen.disposables.get(Dialog.class);
                            dialog2.setButtonCount(1);
                            dialog2.setMessage(ServerMessage.TRADE_WARNING);
                            dialog2.showAt(notifier.view.stage);
                        }
                    }
                }
                // Every observer then gets both current lists, whether or not anything above
                // fired.
                List firstItems = (List) ((TradeState) rules.left).right;
                ObjectMapIterator iterator = ((ListenerSet) dataStore.store).iterator();
                while (iterator.hasNext()) {
                    ((TradeObserver) iterator.next()).onListsChanged(firstItems, currentItems);
                }
                return;
            }
            case 3: {
                TradePair tradeUpdate2 = (TradePair) handlerData;
                ListenerContext context3 = this.context;
                DataStore dataStore = context3.dataStore;
                TradeState rules = context3.gameContext.match.rules;
                // Same size comparison as the previous branch, but shrinking only bumps the
                // counter and never raises the warning dialog.
                List previousItems = (List) ((TradeState) rules.right).right;
                rules.assign(tradeUpdate2.tradeData);
                List currentItems = (List) ((TradeState) rules.right).right;
                if (currentItems.size() < previousItems.size()) {
                    rules.group++;
                }
                List firstItems = (List) ((TradeState) rules.left).right;
                // Here observers get the new lists before refresh runs, the reverse of the order
                // used in the previous branch.
                ObjectMapIterator timerStartIterator2 = ((ListenerSet) dataStore.store).iterator();
                while (timerStartIterator2.hasNext()) {
                    ((TradeObserver) timerStartIterator2.next()).onListsChanged(firstItems, currentItems);
                }
                ObjectMapIterator refreshIterator = ((ListenerSet) dataStore.store).iterator();
                while (refreshIterator.hasNext()) {
                    ((TradeObserver) refreshIterator.next()).refresh();
                }
                return;
            }
            case 4: {
                TradeSyncEvent tradeSyncSignal = (TradeSyncEvent) handlerData;
                ListenerContext listenerContext = this.context;
                GameContext gameContext = listenerContext.gameContext;
                ServiceRegistry2 match = gameContext.match;
                ArrayIterable scheduler = match.scheduler;
                TradeState rules = match.rules;
                // The lists are read only after assign and before reset, so the spans come from
                // this sync payload.
                rules.assign(tradeSyncSignal.items);
                // First-side spans become plain start-to-end ranges on the scheduler.
                for (Span span : (List<Span>) ((TradeState) rules.left).right) {
                    scheduler.addRange(span.start, span.end);
                }
                for (Span span : (List<Span>) ((TradeState) rules.right).right) {
                    int start = span.start;
                    int end = span.end;
                    // Second-side spans become tile entries carrying the chest data looked up by
                    // the span's start id.
                    ChestDefinition chest = gameContext.playerRoster.getItemData(start);
                    scheduler.add(new TileEntry(start, end, chest));
                }
                rules.reset();
                // After scheduling, the trade is cleared and listeners are sent message code 8.
                listenerContext.dataStore.forEach(new ErrorMessage(8));
                return;
            }
            case 5: {
                // The first side's agree flag is set from the packet, and listeners receive it
                // tagged with side 0.
                boolean z = ((BooleanPacket) handlerData).value;
                ListenerContext mFlushHandler = this.context;
                ((TradeState) mFlushHandler.gameContext.match.rules.left).dirty = z;
                mFlushHandler.dataStore.forEach(new TradeAgreeHandler(0, z));
                return;
            }
            case 6: {
                IntBoolPacket tradeAckSignal = (IntBoolPacket) handlerData;
                ListenerContext hudManager = this.context;
                // Mirror of the previous branch for the second side: its flag is set and forwarded
                // tagged with side 1.
                boolean z3 = ((TradeState) hudManager.gameContext.match.rules.right).dirty = tradeAckSignal.enabled;
                hudManager.dataStore.forEach(new TradeAgreeHandler(1, z3));
                return;
            }
            default: {
                // Any kind other than 0 to 6 lands here and expects an IndexedInteger payload.
                IndexedInteger tradeFinishSignal = (IndexedInteger) handlerData;
                ListenerContext infoRouter = this.context;
                GameContext gameContext = infoRouter.gameContext;
                // The trade closes only when the value matches the second side's group id; a
                // mismatched finish signal is ignored and leaves all state unchanged.
                if (((TradeState) gameContext.match.rules.right).group == tradeFinishSignal.value.intValue()) {
                    gameContext.match.rules.reset();
                    ObjectMapIterator closeHandlerIterator = ((ListenerSet) infoRouter.dataStore.store).iterator();
                    while (closeHandlerIterator.hasNext()) {
                        ((TradeObserver) closeHandlerIterator.next()).resetState();
                    }
                }
                return;
            }
        }
    }
}
