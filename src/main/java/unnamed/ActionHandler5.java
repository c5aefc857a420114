/*
 * Routes an incoming state object to one of five behaviours chosen by kind, with target cast to
 * the type that behaviour needs. Kind 0 publishes a pair of values to an event hub. Kind 1
 * forwards events to a handler. Kind 2 checks whether a dropped item can be picked up and either
 * sends a pickup packet or shows an error. Kind 3 either interacts with an NPC according to its
 * status or casts the selected spell on it. Any other kind fills a two-field form and navigates to
 * screen 4. Except for kind 1, each branch returns false when the state is not its expected type
 * and true once it has handled the state.
 */
package unnamed;

public final class ActionHandler5 implements ItemFilter {

    /**
     * Fixes what target is cast to: 0 DoorLockHandler, 1 Handler2, 2 WorldBinder, 3
     * WorldListenerBinding, any other value ClientListener. A mismatched target throws
     * ClassCastException only when a state of the matching type arrives.
     */
    public final int kind;
    public final Object target;

    public ActionHandler5(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public boolean accepts(ResettableState state) {
        switch (kind) {
            case 0: {
                if (!(state instanceof CounterState)) return false;
                CounterState msg = (CounterState) state;
                int key = msg.firstValue;
                int value = msg.secondValue;
                DoorLockHandler outer = (DoorLockHandler) target;
                outer.eventHub.publish(key, value);
                return true;
            }
            case 1: {
                // Kind 1 forwards only Event states, and both paths break to the final return
                // false, so this kind never reports a state as handled.
                if (state instanceof Event) {
                    Event node = (Event) state;
                    ((Handler2) target).accept(node);
                }
                break;
            }
            case 2: {
                if (!(state instanceof PickupRequest)) return false;
                PickupRequest msg = (PickupRequest) state;
                int entityId = msg.itemId;
                ActionRouter router = ((WorldBinder) target).dispatcher;
                DataStore subs = router.trackers;
                GameContext context = router.context;
                ItemRecord2 drop = (ItemRecord2) context.match.events.inboundStates.get(entityId);
                // A missing drop or a missing guildData record ends handling with true without
                // sending or showing anything.
                if (drop == null) return true;
                GuildData guild = context.match.events.guildData();
                if (guild == null) return true;
                PairPacket2 from = drop.nestedList;
                IntRangeRecord to = guild.leaderInfo;
                // Only drops within distance 2 of the leaderInfo position go on; for example, a
                // distance of 3 returns true with nothing sent.
                int dist = ProfileInstaller.manhattanDistance(from.first, from.second, to.first, to.second);
                if (dist > 2) return true;
                drop = (ItemRecord2) context.match.events.inboundStates.get(entityId);
                int item = drop.secondValue;
                ChestDefinition data = context.playerRoster.getItemData(item);
                // getClass is called only for its side effect: it throws NullPointerException when
                // lastValue is null, before any inventory check.
                drop.lastValue.getClass();
                ArrayIterable inv = context.match.scheduler;
                // If the inventory already has a slot entry for this item, that entry's hasRoom
                // decides. Otherwise the grid is searched for a free area of the item's size.
                TileEntry block = (TileEntry) inv.slots.get(item);
                boolean placeable;
                if (block == null) {
                    int w = data.width();
                    int h = data.height();
                    placeable = false;
                    // look for a free w x h area in the 14 x 4 grid
                    search:
                    for (int row = 0, rows = 5 - h; row < rows; row++) {
                        int col = 0;
                        for (int cols = 15 - w; col < cols; col++) {
                            boolean fits = inv.canPlace(col, row, w, h);
                            if (fits) {
                                placeable = true;
                                break search;
                            }
                        }
                    }
                } else {
                    placeable = block.hasRoom();
                }
                // Without space, every tracker's footer shows INVENTORY_NO_SPACE and no packet is
                // sent.
                if (!placeable) {
                    ObjectMapIterator iter = ((ListenerSet) subs.store).iterator();
                    while (iter.hasNext()) {
                        Object tracker = iter.next();
                        TradePanel screen = ((WorldBinder) tracker).world;
                        screen.mainMenu.footerPanel.showError(ClientMessage.INVENTORY_NO_SPACE);
                    }
                } else {
                    // The current weight in sync.first plus the item's weight must not exceed
                    // sync.second. With 48 carried, a 5-weight item and a maximum of 50, 53 > 50
                    // shows ITEM_TOO_HEAVY and sends nothing, while a total of exactly 50 is
                    // allowed.
                    IntPairMessage2 weight = context.match.cache.sync;
                    int total = weight.first.intValue() + data.weight;
                    int max = weight.second.intValue();
                    if (total > max) {
                        ObjectMapIterator iter = ((ListenerSet) subs.store).iterator();
                        while (iter.hasNext()) {
                            Object tracker = iter.next();
                            TradePanel screen = ((WorldBinder) tracker).world;
                            screen.mainMenu.footerPanel.showWarning(ClientMessage.ITEM_TOO_HEAVY);
                        }
                        return true;
                    }
                    // The pickup request is sent only after both the space check and the weight
                    // check pass. It carries the drop's entity id from the incoming state.
                    EntityIdPacket request = new EntityIdPacket();
                    request.entityId = entityId;
                    context.sendPacket(request);
                }
                return true;
            }
            case 3: {
                if (!(state instanceof PendingCounter)) return false;
                PendingCounter msg = (PendingCounter) state;
                int npcId = msg.pendingCount;
                EventRouter router = (EventRouter) ((WorldListenerBinding) target).game.getScreenManager().serviceLocator.get(EventRouter.class);
                GameContext context = router.bus;
                ObjectMap registry = context.serviceLocator;
                ServiceRegistry2 session = context.match;
                // A nonzero selectedSpell turns the click into a spell cast on the NPC. Zero takes
                // the interaction path below.
                boolean spellSelected = session.stats.limiter.selectedSpell != 0;
                if (!spellSelected) {
                    CompositeRecord region = (CompositeRecord) session.events.outboundStates.get(npcId);
                    if (region == null) return true;
                    SessionInfo snapshot = context.playerRoster.getNpcData(region.end);
                    String npcName = snapshot.name;
                    // The NPC's status code, passed through decrementChecked, picks one action per
                    // case. Values other than 7, 8 and 10 to 16 do nothing here but still reach
                    // the name display below.
                    switch (MathUtil.decrementChecked(snapshot.status.code)) {
                        case 7: {
                            PlacementValidator brush = (PlacementValidator) registry.get(PlacementValidator.class);
                            GameContext hub = brush.context;
                            IntegerAttribute request = new IntegerAttribute();
                            request.value = npcId;
                            hub.sendPacket(request);
                            break;
                        }
                        case 8: {
                            EventRegistry paint = (EventRegistry) registry.get(EventRegistry.class);
                            GameContext hub = paint.bus;
                            StatusPacket2 request = new StatusPacket2();
                            request.status = npcId;
                            hub.sendPacket(request);
                            break;
                        }
                        case 10: {
                            EventBridge attr = (EventBridge) registry.get(EventBridge.class);
                            GameContext hub = attr.engine;
                            IntegerField request = new IntegerField();
                            request.value = npcId;
                            hub.sendPacket(request);
                            break;
                        }
                        case 11: {
                            ListSizer row = (ListSizer) registry.get(ListSizer.class);
                            GameContext hub = row.game;
                            IntValuePacket2 request = new IntValuePacket2();
                            request.value = npcId;
                            hub.sendPacket(request);
                            break;
                        }
                        case 12: {
                            MessageHandlerRegistry scene = (MessageHandlerRegistry) registry.get(MessageHandlerRegistry.class);
                            GameContext hub = scene.app;
                            IntPacket request = new IntPacket();
                            request.slot = npcId;
                            hub.sendPacket(request);
                            break;
                        }
                        case 13: {
                            EventRegistry3 world = (EventRegistry3) registry.get(EventRegistry3.class);
                            GameContext hub = world.bus;
                            IntegerPacket2 request = new IntegerPacket2();
                            request.value = npcId;
                            hub.sendPacket(request);
                            break;
                        }
                        case 14: {
                            EventPublisher controls = (EventPublisher) registry.get(EventPublisher.class);
                            GameContext hub = controls.bus;
                            IntegerPacket request = new IntegerPacket();
                            request.value = npcId;
                            hub.sendPacket(request);
                            break;
                        }
                        case 15: {
                            SkillTreeController ox = (SkillTreeController) registry.get(SkillTreeController.class);
                            GameContext hub = ox.game;
                            SkillTreeRequest request = new SkillTreeRequest();
                            request.value = npcId;
                            hub.sendPacket(request);
                            break;
                        }
                        case 16: {
                            EventBinder npc = (EventBinder) registry.get(EventBinder.class);
                            GameContext hub = npc.bus;
                            // Unlike the other cases, 16 sends no packet: it stores npcId in
                            // match.model.width and then selects index 0 on the EventBinder.
                            hub.match.model.width = npcId;
                            npc.selectIndex(0);
                            break;
                        }
                        default:
                            break;
                    }
                    // Every listener's footer shows the NPC name under the title "Npc", whatever
                    // the status code was.
                    ObjectMapIterator iter = ((ListenerSet) router.listeners.store).iterator();
                    while (iter.hasNext()) {
                        Object listener = iter.next();
                        ((WorldListenerBinding) listener).screen.mainMenu.footerPanel.showTitled("Npc", npcName);
                    }
                    return true;
                }
                SpellCastController ai = context.getAiService();
                DataStore listeners = ai.listeners;
                GameContext game = ai.game;
                // The cast path returns true without acting when canCast is false, when the NPC is
                // no longer in outboundStates, or when selectedSpell reads 0 again below.
                if (!ai.canCast()) return true;
                ServiceRegistry2 world = game.match;
                DataFiles data = game.playerRoster;
                CompositeRecord npc = (CompositeRecord) world.events.outboundStates.get(npcId);
                if (npc == null) return true;
                int spellId = world.stats.limiter.selectedSpell;
                if (spellId == 0) return true;
                // The slot is set to 0 before the target checks, so this happens even when the
                // target is then rejected.
                ai.setSelectedSlot(0);
                ConfigSnapshot spell = data.getSpellData(spellId);
                // Only a spell with rarity THREE_ONE and a type other than TIER_THREE can target
                // an NPC, and only an NPC of kind KIND_1 or KIND_2. Any other combination notifies
                // every listener through showSpellTargetInvalid.
                if (spell.rarity == VersionPair.THREE_ONE && spell.type != Tier2.TIER_THREE) {
                    Category npcKind = data.getNpcData(npc.end).status;
                    if (npcKind != Category.KIND_1 && npcKind != Category.KIND_2) {
                        ObjectMapIterator iter = ((ListenerSet) listeners.store).iterator();
                        while (iter.hasNext()) {
                            ((SpellTargetNotifier) iter.next()).showSpellTargetInvalid();
                        }
                    } else if (ai.tryStartCast(spellId)) {
                        // The cast tick is taken now. The task is both stored in pendingCast
                        // and scheduled.
                        int cooldown = ai.cooldownFor(spellId);
                        int cast = Clock.now().tick;
                        // The SendRecordTask carries the spell, step STEP_3_2, the NPC id and the
                        // start tick, and cooldownFor's result is passed as the timer's second
                        // argument.
                        RepeatingTimerTask record = new RepeatingTimerTask(new SendRecordTask(ai, spellId, ScaleStep.STEP_3_2, npcId, cast), cooldown, 0, 0);
                        game.match.stats.limiter.pendingCast = record;
                        game.outgoing.schedule(record);
                    }
                } else {
                    // Spells outside the THREE_ONE rarity, or of type TIER_THREE, are rejected as
                    // NPC targets without any cast attempt.
                    ObjectMapIterator iter = ((ListenerSet) listeners.store).iterator();
                    while (iter.hasNext()) {
                        ((SpellTargetNotifier) iter.next()).showSpellTargetInvalid();
                    }
                }
                return true;
            }
            default: {
                // The form is put in mode 1 and both fields are filled before it is attached to
                // the stage. Navigation to screen 4 happens only after the form is attached.
                if (!(state instanceof TextPairEvent)) return false;
                TextPairEvent msg = (TextPairEvent) state;
                String first = msg.first;
                String second = msg.second;
                ClientListener opener = (ClientListener) target;
                AbstractScreen screen = opener.game;
                TextPairForm form = screen.disposables.get(TextPairForm.class);
                form.setMode(1);
                form.firstField.setText(first);
                form.secondField.setText(second);
                form.attachTo(opener.screen.emptyStage);
                Navigator navigator = screen.navigator();
                // getClass only forces a NullPointerException if navigator() returned null, before
                // goTo is called.
                navigator.getClass();
                navigator.goTo(4);
                return true;
            }
        }
        return false;
    }
}
