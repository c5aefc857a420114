/*
 * Keeps a client's view of the world near a selected entry and mirrors each change into every
 * registered ClientListener. Three id-keyed maps hold the records: entries (GuildData),
 * outboundStates (CompositeRecord) and inboundStates (ItemRecord2), alongside the board layout and
 * two position-keyed maps. Most update methods first call markAdded, which turns an unknown id
 * into a queued pending id and a no-op; otherwise they change the stored record, then walk the
 * ListenerSet behind listeners and update each client's actor for that id. applyDelta and
 * replaceAll load records, refreshSelection drops those out of reach of the selected entry, and
 * setLayout swaps the board.
 */
package unnamed;

import java.util.Iterator;

public final class WorldSession
{
	/**
	 * Position-keyed Tasks; setLayout executes each one and clears them, and isDoorOpen reads one
	 * cell.
	 */
	public final IntPairMap primaryBank;
	/**
	 * Cleared together with primaryBank in setLayout; nothing else here reads it.
	 */
	public final IntPairMap secondaryBank;
	/**
	 * Id of the entry whose position is the reach origin in refreshSelection; moves of this entry
	 * trigger that refresh. Starts at 0.
	 */
	public int selectedId;
	public BoardLayout layout;
	/**
	 * ItemRecord2 by firstValue; refreshSelection prunes these by each record's nestedList
	 * position.
	 */
	public final IntObjectMap inboundStates;
	/**
	 * CompositeRecord by start; its header gives the position used by hasPendingAt and by reach
	 * pruning.
	 */
	public final IntObjectMap outboundStates;
	/**
	 * GuildData by guildId; applyDelta and replaceAll admit only records with byteLength above 42.
	 */
	public final IntObjectMap entries;
	/**
	 * Receives ids that markRemoved found absent from outboundStates.
	 */
	public final PendingIdList pendingAdds;
	/**
	 * Receives ids that markAdded found absent from entries.
	 */
	public final PendingIdList pendingRemoves;
	/**
	 * Its store is cast to ListenerSet and iterated for ClientListeners by most broadcasts;
	 * forEach carries the consumer-style ones.
	 */
	public final DataStore listeners;

	/**
	 * The listener store's SnapshotConsumer is handed this session itself.
	 */
	public WorldSession()
	{
		this.primaryBank = new IntPairMap();
		this.secondaryBank = new IntPairMap();
		this.selectedId = 0;
		this.layout = new BoardLayout();
		this.inboundStates = new IntObjectMap();
		this.outboundStates = new IntObjectMap();
		this.entries = new IntObjectMap();
		this.pendingAdds = new PendingIdList();
		this.pendingRemoves = new PendingIdList();
		this.listeners = new DataStore(new SnapshotConsumer(this));
	}

	// Targets at or beyond the origin on both axes get a wider reach
	public static boolean isWithinReach(IntRangeRecord range, PairPacket2 rect)
	{
		int rx1 = range.first;
		int ry1 = range.second;
		int rx2 = rect.first;
		int ry2 = rect.second;
		// Example: origin (5,5). A target at (8,9) is at or beyond it on both axes, so the limit
		// is 15; a target at (2,9) is behind on x, so the limit is 12. A distance of 13 passes for
		// the first and fails for the second.
		int distance = GridMath.manhattanDistance(rx1, ry1, rx2, ry2);
		final int maxDistance = rx1 <= rx2 && ry1 <= ry2 ? 15 : 12;
		return distance <= maxDistance;
	}

	/**
	 * Schedules level unchanged on each client's actor for the id, through that actor's own screen
	 * task queue; clients with no actor for the id are skipped. level is unboxed per client, so it
	 * is read only when at least one client exists.
	 */
	public final void applyLevel(int entityId, Integer level)
	{
		if (!this.markAdded(entityId)) {
			ObjectMapIterator clients = ((ListenerSet)this.listeners.store).iterator();
			while (clients.hasNext()) {
				ClientListener client = (ClientListener) clients.next();
				int value = level;
				CharacterActor spell = client.screen.gameScreen.game.getSpell(entityId);
				if (spell != null) {
					spell.screen.taskQueue.schedule(spell.characterId, value);
				}
			}
		}
	}

	public final void applyScaledLevel(int entityId, Integer level)
	{
		if (!this.markAdded(entityId)) {
			ObjectMapIterator clients = ((ListenerSet)this.listeners.store).iterator();
			while (clients.hasNext()) {
				CharacterActor spell = ((ClientListener) clients.next()).screen.gameScreen.game.getSpell(entityId);
				if (spell != null) {
					int value = level;
					GameScreen3 screen = spell.screen;
					// The value is a spell id: the spell's effect is scheduled, while applyLevel
					// schedules the raw value.
					int scaled = screen.game.getViewport().getSpellData(value).power;
					screen.taskQueue.schedule(spell.characterId, scaled);
				}
			}
		}
	}

	/**
	 * Moves an entry, tells listeners through ActionConsumer, and re-prunes what is in reach when
	 * the entry is the selected one.
	 */
	public final void moveEntry(int entityId, Tier rank, PairPacket2 position)
	{
		if (!this.markAdded(entityId)) {
			GuildData guild = (GuildData)this.entries.get(entityId);
			BoardLayout board = this.layout;
			IntRangeRecord location = guild.leaderInfo;
			// The old cell kind is read before leaderInfo is overwritten below; after that the old
			// position is gone.
			EntityKindCode kindBefore = (EntityKindCode)board.cells.get(location.first, location.second);
			EntityKindCode kindAfter = this.layout.kindAt(position);
			// Landing on a PRIMARY cell applies level 9 before rank and position change.
			if (kindAfter == EntityKindCode.PRIMARY) {
				this.applyLevel(entityId, 9);
			}

			guild.rank = rank;
			IntRangeRecord location1 = guild.leaderInfo;
			location1.first = position.first;
			location1.second = position.second;
			DataStore store = this.listeners;
			EntityKindCode empty = EntityKindCode.EMPTY;
			// Mode 1 only when both old and new cells are non-EMPTY; stepping onto or off an EMPTY
			// cell sends mode 0.
			if (kindBefore != empty && kindAfter != empty) {
				store.forEach(new ActionConsumer(entityId, rank, position, 1));
			} else {
				store.forEach(new ActionConsumer(entityId, rank, position, 0));
			}

			// The selected entry is the reach origin, so its move can put other records out of
			// range.
			if (this.selectedId == entityId) {
				this.refreshSelection();
			}
		}

	}

	/**
	 * Not gated by markAdded: the record is stored, replacing one with the same firstValue, and
	 * each client gets a fresh TradeRowWidget.
	 */
	public final void addInventoryEntry(ItemRecord2 item)
	{
		int itemId = item.firstValue;
		this.inboundStates.put(itemId, item);
		ObjectMapIterator clients = ((ListenerSet)this.listeners.store).iterator();

		while (clients.hasNext()) {
			ClientListener client = (ClientListener) clients.next();
			GameScreen3 resources = client.screen.gameScreen.game;
			int rowId = item.firstValue;
			TradeRowWidget row = new TradeRowWidget(resources, item);
			// The old widget under the same id is disposed so only the new one stays in units; the
			// new row is then added to the client's spellBuffer.
			Actor chat = (TradeRowWidget)resources.units.put(rowId, row);
			if (chat != null) {
				chat.dispose();
			}

			resources.spellBuffer.add(row);
		}

	}

	/**
	 * Merges a batch in three passes, items, composites, then guild records, building a fresh
	 * actor per client for each and disposing any actor it replaces. Records already held that are
	 * not in the batch stay.
	 */
	public final void applyDelta(ObjectBody body)
	{
		Iterator itemRecord = body.itemRecords.iterator();

		ItemRecord2 item;
		while (itemRecord.hasNext()) {
			item = (ItemRecord2) itemRecord.next();
			this.addInventoryEntry(item);
		}

		itemRecord = body.compositeRecords.iterator();
		DataStore store = this.listeners;
		while (itemRecord.hasNext()) {
			CompositeRecord composite = (CompositeRecord) itemRecord.next();
			int compositeId = composite.start;
			this.outboundStates.put(compositeId, composite);
			ObjectMapIterator clients = ((ListenerSet)store.store).iterator();

			while (clients.hasNext()) {
				GameScreen3 resources = ((ClientListener)clients.next()).screen.gameScreen.game;
				int npcId = composite.start;
				NpcEntity npc = new NpcEntity(resources, composite);
				Actor previous = (NpcEntity)resources.buildings.put(npcId, npc);
				if (previous != null) {
					previous.dispose();
				}

				resources.cardBuffer.add(npc);
			}
		}

		itemRecord = body.guildRecords.iterator();
		while (itemRecord.hasNext()) {
			GuildData guild = (GuildData) itemRecord.next();
			// Guild records of byteLength 42 or less are skipped entirely, neither stored nor
			// given an actor; 43 is the first length kept.
			if (guild.byteLength > 42) {
				int guildId = guild.guildId;
				this.entries.put(guildId, guild);
				ObjectMapIterator clients = ((ListenerSet)store.store).iterator();

				while (clients.hasNext()) {
					GameScreen3 resources = ((ClientListener)clients.next()).screen.gameScreen.game;
					int actorId = guild.guildId;
					CharacterActor actor = new CharacterActor(resources, guild);
					Actor previous = (CharacterActor)resources.spells.put(actorId, actor);
					if (previous != null) {
						previous.dispose();
					}

					resources.tileBuffer.add(actor);
				}
			}
		}
	}

	/**
	 * Sets the rank and plays the attack animation on each client; the PRIMARY check uses the
	 * position already stored, not a new one.
	 */
	public final void updateOwner(int entityId, Tier rank)
	{
		if (!this.markAdded(entityId)) {
			GuildData guild = (GuildData)this.entries.get(entityId);
			guild.rank = rank;
			ObjectMapIterator clients = ((ListenerSet)this.listeners.store).iterator();

			while (clients.hasNext()) {
				((ClientListener) clients.next()).playAttackAnimation(entityId, rank);
			}

			IntRangeRecord location = guild.leaderInfo;
			if ((EntityKindCode)this.layout.cells.get(location.first, location.second) == EntityKindCode.PRIMARY) {
				this.applyLevel(entityId, 9);
			}
		}

	}

	// The name some callers use for applyEquipmentUpdate.
	public final void update(RecordHeader update)
	{
		this.applyEquipmentUpdate(update);
	}

	/**
	 * Applies one of the field changes chosen by update.kind, then rebuilds each client actor's
	 * resourceHandle from the guild through the registry.
	 */
	public final void applyEquipmentUpdate(RecordHeader update)
	{
		Integer entityId = update.slot;

		if (!this.markAdded(entityId)) {
			Object payload = update.payload;
			GuildData guild = (GuildData)this.entries.get(entityId);
			// kind.first is passed through MathUtil.decrementChecked, so kind.first 3 selects case
			// 2; the payload must be of the class each case casts to, or a ClassCastException
			// follows.
			switch (MathUtil.decrementChecked(update.kind.first)) {
				case 0:
					break;
				// The five values are copied into the guild's own extraRecord rather than
				// replacing that reference.
				case 1:
					MetadataPacket meta = ((IdRefPair)payload).ref;
					MetadataPacket guildSummary = guild.extraRecord;
					guildSummary.first = meta.first;
					guildSummary.second = meta.second;
					guildSummary.third = meta.third;
					guildSummary.fourth = meta.fourth;
					guildSummary.fifth = meta.fifth;
					break;
				case 2:
					IntRangePacket range = (IntRangePacket)payload;
					guild.fourthByte = range.maxValue;
					guild.thirdByte = range.minValue;
					break;
				case 3:
					guild.fourthByte = ((IntegerKey)payload).key;
			}

			// Clients are refreshed even when no field changed, as for case 0 or an unmatched
			// value.
			ObjectMapIterator clients = ((ListenerSet)this.listeners.store).iterator();

			while (clients.hasNext()) {
				ClientListener client = (ClientListener) clients.next();
				int compositeId = guild.guildId;
				CharacterActor spell = client.screen.gameScreen.game.getSpell(compositeId);
				if (spell != null) {
					String label = spell.resourceHandle;
					// The previous handle goes into CaseAction along with the actor, and the
					// registry's result becomes the new handle.
					spell.resourceHandle = spell.screen.game.getRegistry().apply(guild, new CaseAction(spell, label, 10));
				}
			}

		}
	}

	/**
	 * Calls castSpell on each client for a known id; no stored record changes.
	 */
	public final void notifyStatus(int entityId, Integer status)
	{
		if (!this.markAdded(entityId)) {
			ObjectMapIterator clients = ((ListenerSet)this.listeners.store).iterator();

			while (clients.hasNext()) {
				((ClientListener) clients.next()).castSpell(entityId, status);
			}
		}

	}

	/**
	 * Returns true when the id is not held in entries, after queuing it in pendingRemoves; callers
	 * treat true as skip. On false nothing changes, so an entries.get after it finds a record.
	 */
	public final boolean markAdded(Integer entityId)
	{
		if (!this.entries.containsKey(entityId)) {
			this.pendingRemoves.add(entityId);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * The same gate against outboundStates, queuing misses in pendingAdds; applyRemoval is its
	 * only caller here.
	 */
	public final boolean markRemoved(Integer entityId)
	{
		if (!this.outboundStates.containsKey(entityId)) {
			this.pendingAdds.add(entityId);
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Linear scan of entries for a record at (x, y); records whose flag is set, as setVisibility
	 * does with true, never match.
	 */
	public final boolean hasEntryAt(int x, int y)
	{
		ArrayIterator it = this.entries.keySet();

		GuildData guild;
		IntRangeRecord location;
		do {
			if (!it.hasNext()) {
				return false;
			}

			guild = (GuildData) it.next();
			location = guild.leaderInfo;
		} while(guild.flag || location.first.intValue() != x || location.second.intValue() != y);

		return true;
	}

	/**
	 * Linear scan of outboundStates comparing each composite's header with (x, y).
	 */
	public final boolean hasPendingAt(int x, int y)
	{
		ArrayIterator it = this.outboundStates.keySet();

		PairPacket2 owner;
		do {
			if (!it.hasNext()) {
				return false;
			}

			Object state = it.next();
			owner = ((CompositeRecord)state).header;
		} while(owner.first.intValue() != x || owner.second.intValue() != y);

		return true;
	}

	/**
	 * True while the door at (x, y) stands open: the task that MarkerTracker's TaskConsumer puts in
	 * primaryBank for the cell has not finished yet. The map renderer hides the door's tile then.
	 */
	public final boolean isDoorOpen(int x, int y)
	{
		Task task = (Task) this.primaryBank.get(x, y);
		return task != null && !task.isFinished();
	}

	/**
	 * Passes both values to setValues on each client's actor; they are unboxed only once a client
	 * exists.
	 */
	public final void applyPairValue(int entityId, Integer value1, Integer value2)
	{
		if (!this.markAdded(entityId)) {
			ObjectMapIterator clients = ((ListenerSet)this.listeners.store).iterator();

			while (clients.hasNext()) {
				ClientListener client = (ClientListener) clients.next();
				int first = value1;
				int second = value2;
				CharacterActor spell = client.screen.gameScreen.game.getSpell(entityId);
				if (spell != null) {
					spell.setValues(first, second);
				}
			}
		}

	}

	/**
	 * Stores rank on the guild and passes it to setFacing on each client's actor.
	 */
	public final void applyStyle(int entityId, Tier rank)
	{
		if (!this.markAdded(entityId)) {
			GuildData guild = (GuildData)this.entries.get(entityId);
			guild.rank = rank;
			ObjectMapIterator clients = ((ListenerSet)this.listeners.store).iterator();

			while (clients.hasNext()) {
				CharacterActor spell = ((ClientListener)clients.next()).screen.gameScreen.game.getSpell(entityId);
				if (spell != null) {
					spell.setFacing(rank);
				}
			}

		}
	}

	/**
	 * Plain lookup: null when absent and, unlike markAdded, no id is queued.
	 */
	public final GuildData getEntry(int entityId)
	{
		return (GuildData)this.entries.get(entityId);
	}

	/**
	 * Null when selectedId is not in entries.
	 */
	public final GuildData getSelectedEntry()
	{
		return (GuildData)this.entries.get(this.selectedId);
	}

	/**
	 * Updates the actor's main menu: style, amount, then the top bar scaled by percent.
	 */
	public final void applyAmountPercent(int entityId, Integer amount, Integer percent)
	{
		if (!this.markAdded(entityId)) {
			ObjectMapIterator clients = ((ListenerSet)this.listeners.store).iterator();

			while (clients.hasNext()) {
				ClientListener client = (ClientListener) clients.next();
				int amountValue = amount;
				int percentValue = percent;
				CharacterActor spell = client.screen.gameScreen.game.getSpell(entityId);
				if (spell != null) {
					MainMenuStage menu = spell.mainMenu;
					DialogWindow body = menu.body;
					body.setStyle(menu.config.secondary);
					body.setValue(amountValue);
					AnimatedSprite topBar = menu.topBar;
					// Percent is clamped, so 130 becomes 100 and -5 becomes 0; the bar is marked
					// dirty and initLayout redoes the menu after all the changes.
					topBar.scalePercent = MathUtils.clamp(percentValue, 0, 100);
					topBar.dirty = true;
					menu.initLayout();
				}
			}

		}
	}

	/**
	 * Stores the flag on the guild, which hasEntryAt consults, and changes each client's actor to
	 * match.
	 */
	public final void setVisibility(int entityId, boolean removed)
	{
		if (!this.markAdded(entityId)) {
			GuildData guild = (GuildData)this.entries.get(entityId);
			guild.flag = removed;
			ObjectMapIterator clients = ((ListenerSet)this.listeners.store).iterator();

			while (clients.hasNext()) {
				TradePanel clientListener = ((ClientListener) clients.next()).screen;
				CharacterActor spell = clientListener.gameScreen.game.getSpell(entityId);
				if (spell != null) {
					// Task 25 goes on the queue reached through the client's game screen.
					TaskQueue taskQueue = clientListener.gameScreen.game.taskQueue;
					taskQueue.schedule(spell.characterId, 25);
					spell.translucent = removed;
					ImageRenderer body = spell.bodyRenderer;
					// 100/255 alpha while translucent
					body.setAlpha(removed ? 0.39215687F : 1.0F);
					ItemRenderer shadow = spell.itemRenderer;
					// The shadow copies the body's resulting alpha, so both show the same opacity.
					shadow.setAlpha(body.color.alpha);
				}
			}

		}
	}

	/**
	 * Not gated: removes the record and each client's actor for the id, calling onShow on each
	 * actor removed.
	 */
	public final void removeEntry(int entityId)
	{
		this.entries.remove(entityId);
		ObjectMapIterator clients = ((ListenerSet)this.listeners.store).iterator();

		while (clients.hasNext()) {
			CharacterActor spell = (CharacterActor)((ClientListener)clients.next()).screen.gameScreen.game.spells.remove(entityId);
			if (spell != null) {
				spell.onShow();
			}
		}

	}

	/**
	 * Three independent steps driven by one EntityId: drop removedId's composite, update addedId's
	 * entry, and add a new item when valueId is positive.
	 */
	public final void applyRemoval(EntityId id, Integer value)
	{
		Integer removedId = id.removedId;
		boolean missing = this.markRemoved(removedId);
		DataStore bus = this.listeners;
		// Only a composite held in outboundStates is removed and announced; an absent one was
		// already queued by markRemoved.
		if (!missing) {
			this.outboundStates.remove(removedId);
			// Example: value 0 skips the slot update here and, in the next step, plays the attack
			// animation instead of casting.
			if (value.intValue() > 0) {
				ObjectMapIterator clients = ((ListenerSet)bus.store).iterator();

				while (clients.hasNext()) {
					((ClientListener) clients.next()).updateInventorySlot(removedId, value);
				}
			}

			Integer objectId = id.movedId;
			// Each notification kind runs as its own pass, so every client gets setEntityValue
			// before any gets removeObject.
			ObjectMapIterator clients = ((ListenerSet)bus.store).iterator();

			while (clients.hasNext()) {
				((ClientListener) clients.next()).setEntityValue(removedId, objectId, 0);
			}

			clients = ((ListenerSet)bus.store).iterator();

			while (clients.hasNext()) {
				((ClientListener) clients.next()).removeObject(removedId);
			}
		}

		Integer entityId = id.addedId;
		if (!this.markAdded(entityId)) {
			Tier rank = id.addedTier;
			((GuildData)this.entries.get(entityId)).rank = rank;
			if (value.intValue() <= 0) {
				// The selected entry gets no attack animation when value is 0 or less.
				if (this.selectedId != entityId.intValue()) {
					Iterator clients = ((ListenerSet)bus.store).iterator();

					while (clients.hasNext()) {
						((ClientListener) clients.next()).playAttackAnimation(entityId, rank);
					}
				}
			} else {
				Iterator clients = ((ListenerSet)bus.store).iterator();

				while (clients.hasNext()) {
					((ClientListener) clients.next()).castSpell(entityId, value);
				}
			}
		}

		// Runs whatever the first two steps did; a positive valueId becomes a new ItemRecord2
		// keyed by it, replacing any held under that id, and listeners get it through
		// ListenerOwner with code 22.
		Integer itemId = id.valueId;
		int level = itemId;
		if (level > 0) {
			ItemRecord2 item = new ItemRecord2();

			item.firstValue = itemId;
			item.secondValue = id.secondValue;
			item.lastValue = id.lastValue;
			item.nestedList = id.nestedList;
			this.inboundStates.put(level, item);
			bus.forEach(new ListenerOwner(22, item));
		}

	}

	/**
	 * Raises the guild's count by one and, on each client with an actor, resets its pulse with 13
	 * and applies index 39 to that client's game.
	 */
	public final void incrementCounter(int entityId)
	{
		if (!this.markAdded(entityId)) {
			GuildData guild = (GuildData)this.entries.get(entityId);
			Integer count = guild.count;
			guild.count = count.intValue() + 1;
			ObjectMapIterator clients = ((ListenerSet)this.listeners.store).iterator();

			while (clients.hasNext()) {
				ClientListener client = (ClientListener) clients.next();
				CharacterActor spell = client.screen.gameScreen.game.getSpell(entityId);
				if (spell != null) {
					spell.resetPulse(13);
					MathUtil.applyIndex(client.game, 39);
				}
			}

		}
	}

	/**
	 * Replaces all three maps with the batch's records, using the same byteLength filter as
	 * applyDelta, and builds no actors itself; each client then gets the whole body through
	 * loadEntities.
	 */
	public final void replaceAll(ObjectBody body)
	{
		IntObjectMap inbound = this.inboundStates;
		inbound.clear();
		Iterator itemRecord = body.itemRecords.iterator();

		while (itemRecord.hasNext()) {
			ItemRecord2 item = (ItemRecord2) itemRecord.next();
			inbound.put(item.firstValue, item);
		}

		IntObjectMap outbound = this.outboundStates;
		outbound.clear();
		itemRecord = body.compositeRecords.iterator();

		while (itemRecord.hasNext()) {
			CompositeRecord composite = (CompositeRecord) itemRecord.next();
			outbound.put(composite.start, composite);
		}

		IntObjectMap guilds = this.entries;
		guilds.clear();
		itemRecord = body.guildRecords.iterator();

		while (itemRecord.hasNext()) {
			GuildData guild = (GuildData) itemRecord.next();
			if (guild.byteLength > 42) {
				guilds.put(guild.guildId, guild);
			}
		}

		ObjectMapIterator clients = ((ListenerSet)this.listeners.store).iterator();

		while (clients.hasNext()) {
			((ClientListener) clients.next()).loadEntities(body);
		}

	}

	/**
	 * Expects selectedId to be held in entries: its record's position is the origin for all three
	 * passes.
	 */
	public final void refreshSelection()
	{
		int selected = this.selectedId;
		IntObjectMap temp = this.entries;
		GuildData selectedGuild = (GuildData)temp.get(selected);
		ArrayIterator it = temp.keySet();
		DataStore store = this.listeners;
		while (it.hasNext()) {
			GuildData guild = (GuildData) it.next();
			// The selected entry is never pruned against itself.
			if (this.selectedId != guild.guildId.intValue()) {
				IntRangeRecord origin = selectedGuild.leaderInfo;
				IntRangeRecord target = guild.leaderInfo;
				int x1 = origin.first;
				int y1 = origin.second;
				int x2 = target.first;
				int y2 = target.second;
				int distance = GridMath.manhattanDistance(x1, y1, x2, y2);
				// Same reach rule as isWithinReach, between two entry positions
				if (x1 <= x2 && y1 <= y2 ? distance <= 15 : distance <= 12) {
					continue;
				}

				ObjectMapIterator clients = ((ListenerSet)store.store).iterator();

				while (clients.hasNext()) {
					ClientListener client = (ClientListener) clients.next();
					client.removeEntity(guild.guildId, IntPair2.TYPE_A);
				}

				// Removal goes through the iterator so the scan continues over the remaining
				// records; clients were told first through removeEntity.
				it.remove();
			}
		}

		// Composites use isWithinReach with their header; each out-of-reach one has its NpcEntity
		// removed and disposed on every client.
		it = this.outboundStates.keySet();

		while (it.hasNext()) {
			CompositeRecord composite = (CompositeRecord)it.next();
			if (!isWithinReach(selectedGuild.leaderInfo, composite.header)) {
				ObjectMapIterator clients = ((ListenerSet)store.store).iterator();

				while (clients.hasNext()) {
					ClientListener client = (ClientListener) clients.next();
					int compositeId = composite.start;
					Actor chat = (NpcEntity)client.screen.gameScreen.game.buildings.remove(compositeId);
					if (chat != null) {
						chat.dispose();
					}
				}

				it.remove();
			}
		}

		// Items are judged by their nestedList position, and their TradeRowWidgets are removed and
		// disposed.
		it = this.inboundStates.keySet();

		while (it.hasNext()) {
			ItemRecord2 itemRecord = (ItemRecord2)it.next();
			if (!isWithinReach(selectedGuild.leaderInfo, itemRecord.nestedList)) {
				ObjectMapIterator clients = ((ListenerSet)store.store).iterator();

				while (clients.hasNext()) {
					ClientListener client = (ClientListener) clients.next();
					int firstValue = itemRecord.firstValue;
					Actor chat = (TradeRowWidget)client.screen.gameScreen.game.units.remove(firstValue);
					if (chat != null) {
						chat.dispose();
					}
				}

				it.remove();
			}
		}
	}

	/**
	 * Swaps the board: executes each pending task, empties both position maps, then makes every
	 * client load the new layout.
	 */
	public final void setLayout(BoardLayout layout)
	{
		this.layout = layout;
		IntPairMap temp = this.primaryBank;
		Iterator entry = temp.iterator();
		OrderedObjectMap map = temp.map;

		// Each task is executed before the map is cleared; once cleared, isDoorOpen returns false
		// for every cell.
		while (entry.hasNext()) {
			Point2 key = (Point2) entry.next();
			((Task)map.get(key)).execute();
		}
		map.clear();
		this.secondaryBank.map.clear();
		ObjectMapIterator clients = ((ListenerSet)this.listeners.store).iterator();

		while (clients.hasNext()) {
			((ClientListener) clients.next()).loadMap(layout);
		}

	}

	/**
	 * Sets status MID, facing and position, then sends mode 0 through EntityStateConsumer; unlike
	 * dropEntry it neither checks for a PRIMARY cell nor refreshes the selection.
	 */
	public final void placeEntry(int entityId, Tier facing, PairPacket2 position, boolean highlighted)
	{
		if (!this.markAdded(entityId)) {
			GuildData guild = (GuildData)this.entries.get(entityId);
			guild.status = Tier3.MID;
			guild.rank = facing;
			IntRangeRecord location = guild.leaderInfo;
			location.first = position.first;
			location.second = position.second;
			EntityStateConsumer consumer = new EntityStateConsumer(entityId, facing, position, highlighted, 0);
			this.listeners.forEach(consumer);
		}

	}

	/**
	 * Sets status HIGH and sends mode 1, then applies level 9 on a PRIMARY cell and re-prunes when
	 * the selected entry moved.
	 */
	public final void dropEntry(int entityId, Tier facing, PairPacket2 position, boolean highlighted)
	{
		if (!this.markAdded(entityId)) {
			GuildData guild = (GuildData)this.entries.get(entityId);
			guild.status = Tier3.HIGH;
			guild.rank = facing;
			IntRangeRecord location = guild.leaderInfo;
			location.first = position.first;
			location.second = position.second;
			EntityStateConsumer consumer = new EntityStateConsumer(entityId, facing, position, highlighted, 1);
			this.listeners.forEach(consumer);
			if (this.layout.kindAt(position) == EntityKindCode.PRIMARY) {
				this.applyLevel(entityId, 9);
			}

			if (this.selectedId == entityId) {
				this.refreshSelection();
			}
		}

	}

	/**
	 * Sets the label on each client's actor for a known id.
	 */
	public final void applyLabel(int entityId, String label)
	{
		if (!this.markAdded(entityId)) {
			ObjectMapIterator clients = ((ListenerSet)this.listeners.store).iterator();

			while (clients.hasNext()) {
				CharacterActor spell = ((ClientListener)clients.next()).screen.gameScreen.game.getSpell(entityId);
				if (spell != null) {
					spell.setLabel(label);
				}
			}

		}
	}

	/**
	 * Sets status LOW, moves the record, then updates each client actor's pose and position before
	 * any selection refresh.
	 */
	public final void relocateEntry(int entityId, PairPacket2 position)
	{
		if (!this.markAdded(entityId)) {
			GuildData guild = (GuildData)this.entries.get(entityId);
			Tier3 state = guild.status = Tier3.LOW;
			IntRangeRecord location = guild.leaderInfo;
			location.first = position.first;
			location.second = position.second;
			ObjectMapIterator clients = ((ListenerSet)this.listeners.store).iterator();

			while (clients.hasNext()) {
				CharacterActor spell = ((ClientListener)clients.next()).screen.gameScreen.game.getSpell(entityId);
				if (spell != null) {
					spell.setPose(state);
					spell.setPosition(position);
					spell.refreshPosition(position);
				}
			}

			if (this.selectedId == entityId) {
				this.refreshSelection();
			}
		}

	}

	// The name some callers use for notifyStatus.
	public final void onOpen(int entityId, Integer status)
	{
		this.notifyStatus(entityId, status);
	}

	// The name some callers use for applyScaledLevel.
	public final void onItemChange(int entityId, Integer level)
	{
		this.applyScaledLevel(entityId, level);
	}

	// The name some callers use for applyAmountPercent.
	public final void setHpPercent(int entityId, Integer amount, Integer percent)
	{
		this.applyAmountPercent(entityId, amount, percent);
	}

	// The name some callers use for markAdded.
	public final boolean isBusy(int entityId)
	{
		return this.markAdded(entityId);
	}

	/**
	 * Gives the character now played the hair the barber sold (ListSizer's ItemPacket): the
	 * span's start is the style (thirdByte), its end the colour (fourthByte).
	 */
	public final void set(Span look)
	{
		GuildData character = this.getSelectedEntry();
		character.thirdByte = look.start;
		character.fourthByte = look.end;
	}

	// The name some callers use for getSelectedEntry.
	public final GuildData getCurrent()
	{
		return this.getSelectedEntry();
	}

	// The name some callers use for getSelectedEntry.
	public final GuildData currentCharacter()
	{
		return this.getSelectedEntry();
	}

	// The name some callers use for getSelectedEntry.
	public final GuildData guildData()
	{
		return this.getSelectedEntry();
	}

	// The name some callers use for addInventoryEntry.
	public final void addRecord(ItemRecord2 item)
	{
		this.addInventoryEntry(item);
	}

	// The name some callers use for applyDelta.
	public final void addCharacter(ObjectBody body)
	{
		this.applyDelta(body);
	}

	// The name some callers use for applyStyle.
	public final void updateTier(int entityId, Tier rank)
	{
		this.applyStyle(entityId, rank);
	}

	// The name some callers use for moveEntry.
	public final void onItemPacket(int entityId, Tier rank, PairPacket2 position)
	{
		this.moveEntry(entityId, rank, position);
	}

	/**
	 * True when an entry is held under the id. Unlike markAdded, a miss is not queued.
	 */
	public final boolean contains(int entityId)
	{
		return this.entries.containsKey(entityId);
	}
}
