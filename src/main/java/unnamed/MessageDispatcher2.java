/*
 * Handles incoming game messages for one ActionRouter, picking a branch by the type fixed at
 * construction; each branch casts the message to its own packet class, so a message of the wrong
 * class throws ClassCastException. The branches update state shared through router.context.match:
 * the stat cache, the scheduler's TileEntry items, and the WorldSession inventory, equipment and
 * unit lists. Several branches then notify router.trackers with an ItemEvent. Type 1 also
 * dispatches on the item type's category, updating stats, equipment or level, or scheduling a
 * timed task sequence.
 */
package unnamed;

import java.util.ArrayList;

public final class MessageDispatcher2 implements Handler6 {
	/**
	 * Chooses the branch in accept; any value outside 0 to 9 goes to the default branch.
	 */
	public final int type;
	public final ActionRouter context;

	public MessageDispatcher2(ActionRouter context, int type) {
		this.type = type;
		this.context = context;
	}

	@Override
	public final void accept(Object message) {
        switch (this.type) {
            case 0: {
                // Type 0 adds the message's amount to the session counter.
                int amount = ((IntegerValue) message).amount;
                this.context.context.match.events.incrementCounter(amount);
                break;
            }
            case 1: {
                // Type 1 syncs the cache pair from itemRarity, replaces the scheduler tile for the
                // item with its new count, then acts by the category of itemType.
                ItemStackPacket packet = (ItemStackPacket) message;
                IntPairMessage2 rarity = packet.itemRarity;
				ActionRouter router = this.context;
                GameContext game = router.context;
                game.match.cache.setSync(rarity);
                Span properties = packet.itemProperties;
                int itemId = properties.start;
                int count = properties.end;
                DataFiles roster = game.playerRoster;
                ChestDefinition definition = roster.getItemData(itemId);
                TileEntry tile = new TileEntry(itemId, count, definition);
                // Uses replace, where types 6, 7 and 8 use add and type 9 uses remove.
                game.match.scheduler.replace(tile);

				TagMarker body = packet.itemTypeData;
				int category = IntCodes.classify(packet.itemType.code);

				// Categories not listed here change nothing beyond the sync and tile update above.
				switch (category) {
					case 4: {
						CountTripleRecord triple = (CountTripleRecord) body;

						int armor = triple.error;
                        int wisdom = triple.picture;
                        PlayerStats2 stats = game.match.cache;
                        // Category 4 stores the new armor and wisdom before reading the cache
                        // again below.
                        stats.setArmor(armor);
                        stats.setWisdom(wisdom);

                        Integer amount = triple.message;
                        if (amount.intValue() > 0) {
	                        ServiceRegistry2 match = game.match;
	                        WorldSession events = match.events;
	                        int selectedId = events.selectedId;

	                        PlayerStats2 current = match.cache;
	                        int currentArmor = current.armor;
	                        int currentMana = current.mana;
	                        // Armor as a whole percent of mana, for example armor 30 and mana 120
	                        // give 3000 / 120 = 25; a mana of 0 throws ArithmeticException, and a
	                        // null message amount throws NullPointerException on unboxing.
	                        int percent = (currentArmor * 100) / currentMana;
	                        events.applyAmountPercent(selectedId, amount, percent);
                        }
						break;
					}

					case 23: {
						// Total duration is split into random delays of 1.2 to 6 seconds
						int duration = (roster.getItemData(itemId).tier * 10 + 100) * 1000 / 8;
						ArrayList steps = new ArrayList<>();
						int delay;
						// Adds delay steps until their sum reaches the duration, so 15000 ms
						// yields between 3 steps (all 6000) and 13 steps (all 1200).
						for (int elapsed = 0; elapsed < duration; elapsed += delay) {
							delay = MathHelper.randomRange(2, 10) * 600;
							steps.add(new RepeatingTimerTask(new RouterTask(router, 0), delay, 0, 0));
						}
						// A final step with no delay runs RouterTask kind 1 after the kind 0
						// steps.
						steps.add(new RepeatingTimerTask(new RouterTask(router, 1), 0, 0, 0));
						CompositeTask sequence = new CompositeTask((Task[]) steps.toArray(new Task[0]));
						StepHolder holder = game.match.sequenceHolder;
						Task previous = (Task) holder.current;
						// Cancelling the sequence held before keeps only one such sequence running
						// at a time.
						if (previous != null) {
							previous.cancel();
						}
						holder.current = sequence;
						game.outgoing.schedule(sequence);
						break;
					}

					case 25: {
	                    // Category 25 sends an equipment update of kind FOUR_THREE for the
	                    // selected entry, carrying the tagged value as its key.
	                    Integer key = ((TaggedValue) body).value;

	                    WorldSession events = game.match.events;
	                    int selectedId = events.selectedId;

						RecordHeader update = new RecordHeader();
						update.slot = selectedId;
						update.kind = IntPair.FOUR_THREE;
						IntegerKey payload = new IntegerKey();
						payload.key = key;
						update.payload = payload;

						events.applyEquipmentUpdate(update);

						break;
					}

					case 7: {
						PackedIntRecord packedIntRecord = (PackedIntRecord) body;
						int width = packedIntRecord.width;
						int height = packedIntRecord.height;
						int flags = packedIntRecord.flags;
						int major = packedIntRecord.major;
						int originX = packedIntRecord.originX;
						int originY = packedIntRecord.originY;

						// Category 7 copies the packed record's fields into seven stats, then adds
						// minor as a bonus only when it is positive.
						PlayerStats2 stats = game.match.cache;
						stats.setMana(width);
						stats.setLuck(height);
						stats.setAgility(flags);
						stats.setSpirit(flags);
						stats.setExperience(major);
						stats.setCharm(originX);
						stats.setVigor(originY);

						int bonus = packedIntRecord.minor;
						if (bonus > 0) {
							game.match.cache.addBonus(bonus);
						}

						break;
					}

					case 26: {
	                    IndexedItem indexedItem = (IndexedItem) body;
	                    Integer zero = 0;

	                    ServiceRegistry2 match = game.match;
	                    ResultMessage resultMessage = indexedItem.value;
	                    PlayerStats2 stats = match.cache;
	                    EquipmentSet equipmentSet = match.sender;
	                    // Category 26 applies the basic stats first, so they are kept even when no
	                    // entry is selected and the branch stops below.
	                    stats.applyBasicStats(resultMessage);
	                    WorldSession events = match.events;
	                    GuildData entry = events.getSelectedEntry();

	                    if (entry == null) break;

	                    MetadataPacket summary = entry.extraRecord;
	                    // A new packet is filled from the entry's extraRecord, so the entry's own
	                    // record is not changed here; a null extraRecord throws
	                    // NullPointerException.
	                    MetadataPacket metadataPacket = new MetadataPacket();

	                    metadataPacket.first = summary.first;
	                    metadataPacket.second = summary.second;
	                    metadataPacket.third = summary.third;
	                    metadataPacket.fourth = summary.fourth;
	                    metadataPacket.fifth = summary.fifth;

	                    EquipmentSlot[] slots = EquipmentSlot.values();

		                for (EquipmentSlot slot : slots) {
                            int slotItemId = equipmentSet.get(slot);
                            DataFiles playerRoster = game.playerRoster;
                            ChestDefinition chestDefinition = playerRoster.getItemData(slotItemId);
                            SlotCode slotCode = chestDefinition.slotCode;

		                    // Only slots whose equipped item's definition has SLOT_FIVE are
		                    // cleared.
		                    if (slotCode != SlotCode.SLOT_FIVE) continue;

		                    equipmentSet.set(slot, 0);
		                    int ordinal = slot.ordinal();
		                    // Slot ordinals 0, 2, 3, 4 and 13 zero the third, second, fourth,
		                    // fifth and first field; other ordinals clear only the equipment set.
		                    switch (ordinal) {
		                    	case 0: {
		                    		metadataPacket.third = zero;
		                    		break;
		                    	}
		                    	case 2: {
		                    		metadataPacket.second = zero;
		                    		break;
		                    	}
		                    	case 3: {
		                    		metadataPacket.fourth = zero;
		                    		break;
		                    	}
		                    	case 13: {
		                    		metadataPacket.first = zero;
		                    		break;
		                    	}
		                    	case 4: {
		                    		metadataPacket.fifth = zero;
		                    		break;
		                    	}
	                    	}
	                    }
	                    int selectedId = events.selectedId;
	                    RecordHeader update = new RecordHeader();
	                    update.slot = selectedId;
	                    // The filtered copy is sent as an update of kind TWO_ONE for the selected
	                    // entry.
	                    update.kind = IntPair.TWO_ONE;
	                    IdRefPair payload = new IdRefPair();
	                    payload.ref = metadataPacket;
	                    update.payload = payload;
	                    events.applyEquipmentUpdate(update);
						break;
					}

					case 24: {
						TaggedIntRecord taggedIntRecord = (TaggedIntRecord) body;
						WorldSession worldSession = game.match.events;
						int selectedId = worldSession.selectedId;
						// The tag is one below the level to apply; for example, tag 4 gives level
						// 5.
						int level = taggedIntRecord.tag.intValue() + 1;
						worldSession.applyLevel(selectedId, level);
						break;
					}

					default:
						break;
				}
				break;
            }
            case 2: {
                ObjectMapIterator iterator = ((ListenerSet) this.context.trackers.store).iterator();
                while (iterator.hasNext()) {
                	iterator.next();
                }
                break;
            }
            case 3: {
				// Type 3 adds an inventory entry built from the slot packet's count, item id,
				// damage and components.
				ItemSlotPacket slotPacket = (ItemSlotPacket) message;
				WorldSession worldSession = this.context.context.match.events;
				ItemRecord2 slotInfo = new ItemRecord2();
                slotInfo.firstValue = slotPacket.count;
                slotInfo.secondValue = slotPacket.itemId;
                slotInfo.lastValue = slotPacket.damage;
                slotInfo.nestedList = slotPacket.components;
                worldSession.addInventoryEntry(slotInfo);
                break;
            }
            case 4: {
                // Type 4 removes the scheduler entry whose id is the message's count.
                int count = ((OptionalIntegerField) message).count;
                this.context.context.match.scheduler.removeById(count);
                break;
            }
            case 5: {
                // Type 5 records the moved item in inventory, replaces its tile with fromCount,
                // syncs the weight pair, and notifies trackers with event kind 2.
                ItemTransferPacket transfer = (ItemTransferPacket) message;
				Integer toCount = transfer.toCount;
                EventArgs item = transfer.item;
                Integer first = item.itemId;
                // Unboxing item.itemId and item.amount throws NullPointerException when either is
                // null.
                int itemId = first;

                Integer second = item.amount;
                int subId = second;

                PairPacket2 pairPacket2 = transfer.position;
                ActionRouter router = this.context;
                GameContext game = router.context;
                WorldSession worldSession = game.match.events;
                ItemRecord2 itemRecord2 = new ItemRecord2();
                itemRecord2.firstValue = toCount;
                itemRecord2.secondValue = first;
                itemRecord2.lastValue = second;
                itemRecord2.nestedList = pairPacket2;
                worldSession.addInventoryEntry(itemRecord2);

                int fromCount = transfer.fromCount;
                DataFiles roster = game.playerRoster;
                ChestDefinition definition = roster.getItemData(itemId);
                TileEntry tile = new TileEntry(itemId, fromCount, definition);
                game.match.scheduler.replace(tile);

                PlayerStats2 stats = game.match.cache;
                IntPairMessage2 weight = transfer.weight;
                stats.setSync(weight);
                ItemEvent itemEvent = new ItemEvent(itemId, subId, 2);
                router.trackers.forEach(itemEvent);
                break;
            }
            case 6: {
                // Type 6 drops the state and each listener's unit for this sequence, then syncs,
                // adds a tile and notifies trackers with event kind 0.
                ActorStatePacket statePacket = (ActorStatePacket) message;
                int sequence = statePacket.sequence;
                ActionRouter router = this.context;
                GameContext game = router.context;
                WorldSession worldSession = game.match.events;
                worldSession.inboundStates.remove(sequence);

				ObjectMapIterator iterator = ((ListenerSet) worldSession.listeners.store).iterator();
				while (iterator.hasNext()) {
					// Each listener's game unit map loses this sequence; a found unit is also
					// taken off its parent, and a unit that is not a TradeRowWidget throws
					// ClassCastException.
					Actor removed = (TradeRowWidget) ((ClientListener) iterator.next()).screen.gameScreen.game.units.remove(sequence);
					if (removed != null) {
						removed.remove();
					}
				}

                IntPairMessage2 bodyData = statePacket.bodyData;
                PlayerStats2 stats = game.match.cache;
                stats.setSync(bodyData);
                EventArgs headerData = statePacket.headerData;
                int itemId = headerData.itemId;
                int subId = headerData.amount;
                DataFiles roster = game.playerRoster;
                ChestDefinition definition = roster.getItemData(itemId);
                TileEntry tileEntry = new TileEntry(itemId, subId, definition);
                game.match.scheduler.add(tileEntry);

                ItemEvent itemEvent = new ItemEvent(itemId, subId, 0);
                router.trackers.forEach(itemEvent);
                break;
            }
            case 7: {
                // Type 7 syncs the payload pair, adds a tile whose count is the packet's code, and
                // notifies trackers with event kind 1.
                HeaderedPayloadPacket headeredPacket = (HeaderedPayloadPacket) message;
                IntPairMessage2 payload = headeredPacket.payload;
                ActionRouter router = this.context;
                GameContext game = router.context;
                game.match.cache.setSync(payload);
                EventArgs header = headeredPacket.header;
                int itemId = header.itemId;
                int requestId = headeredPacket.code;
                DataFiles playerRoster = game.playerRoster;
                ChestDefinition itemData = playerRoster.getItemData(itemId);
                TileEntry tileEntry = new TileEntry(itemId, requestId, itemData);
                game.match.scheduler.add(tileEntry);

                int subType = header.amount;
                ItemEvent itemEvent = new ItemEvent(itemId, subType, 1);
                router.trackers.forEach(itemEvent);
                break;
            }
            case 8: {
                // Type 8 sets the synced pair's first value to the entry count and adds a tile for
                // the entry body.
                RecordEntry recordEntry = (RecordEntry) message;
                Integer count = recordEntry.count;
                GameContext gameContext = this.context.context;
                PlayerStats2 stats = gameContext.match.cache;
                IntPairMessage2 sync = stats.sync;
                // The carried weight (first) takes the count, then the pair is set back; the limit
                // (second) is kept.
                sync.first = count;
                stats.setSync(sync);
                Span body = recordEntry.body;
                int itemIdBody = body.start;
                int metaBody = body.end;
                DataFiles data = gameContext.playerRoster;
                ChestDefinition chestDefinition = data.getItemData(itemIdBody);

                TileEntry tile = new TileEntry(itemIdBody, metaBody, chestDefinition);
                gameContext.match.scheduler.add(tile);
                break;
            }
            case 9: {
                Header headerMessage = (Header) message;
                Integer tag = headerMessage.tag;
                GameContext gameContext = this.context.context;
                PlayerStats2 stats = gameContext.match.cache;
                IntPairMessage2 sync = stats.sync;
                // Type 9 sets the synced pair's first value the same way, then passes a freshly
                // built tile to the scheduler's remove.
                sync.first = tag;
                stats.setSync(sync);
                EventArgs body = headerMessage.body;
                int itemId = body.itemId;
                int subId = body.amount;

                DataFiles roster = gameContext.playerRoster;
                ChestDefinition definition = roster.getItemData(itemId);

                TileEntry tile = new TileEntry(itemId, subId, definition);
                gameContext.match.scheduler.remove(tile);
                break;
            }
            default: {
                // The default branch does the same state and unit removal as type 6, with no sync,
                // tile or event.
                int value = ((IntTaggedValue) message).value;
                WorldSession worldSession = this.context.context.match.events;
                worldSession.inboundStates.remove(value);

                ObjectMapIterator iterator = ((ListenerSet) worldSession.listeners.store).iterator();
                while (iterator.hasNext()) {
					Actor removed = (TradeRowWidget) ((ClientListener) iterator.next()).screen.gameScreen.game.units.remove(value);
					if (removed != null) {
						removed.remove();
					}
                }
                break;
            }
        }
	}
}
