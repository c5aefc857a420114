/*
 * Handles spell-slot input. The constructor registers five packet handlers on the game and creates
 * the listener store whose SpellTargetNotifier entries receive warnings. onSlotActivated applies
 * the guards of canCast, then, for a newly pressed spell, warns listeners, starts a timed cast
 * through tryStartCast, or selects the spell for targeting. tryStartCast gates on two cooldowns,
 * restarts both, notifies world listeners and sends a CastPacket; the scheduled task sits in
 * pendingCast and blocks activations until it finishes.
 */
package unnamed;

public final class SpellCastController {

	public final GameContext game;
	public final DataStore listeners;

	public SpellCastController(final GameContext game) {
		this.game = game;
		// Each handler is a ResultConsumer bound to this controller, told apart by its index 0 to
		// 4.
		game.registerHandler(PacketEquipSlot.class, new ResultConsumer(this, 0));
		game.registerHandler(S2CPacket25.class, new ResultConsumer(this, 1));
		game.registerHandler(ConfigPacket.class, new ResultConsumer(this, 2));
		game.registerHandler(ExtendedPacket2.class, new ResultConsumer(this, 3));
		game.registerHandler(ItemListMessage.class, new ResultConsumer(this, 4));
		this.listeners = new DataStore(16);
	}

	public final void onSlotActivated(final int slotId) {
		final GameContext game = this.game;
		final ConstructorHandle sched = game.outgoing;
		final DataFiles roster = game.playerRoster;
		final GuildData spec = game.match.events.currentCharacter();
		// Only a current character with status LOW may cast; anything else returns silently.
		if (spec == null || spec.status != Tier3.LOW)
			return;
		final SessionState session = game.match.stats;
		if (!session.frozen) {
			RepeatingTimerTask infinite = (RepeatingTimerTask) session.limiter.pendingCast;
			if (!(infinite == null || infinite.isFinished())) {
				return;
			}
			final SlotTable2 bar = game.match.timers;
			Span2 slot;
			// Slot ids 0 to 31 index the bar; any other id reads SlotTable2.EMPTY.
			if (slotId >= 0 && slotId < 32) {
				slot = (Span2) bar.map.get(bar.keys[slotId]);
			} else {
				slot = SlotTable2.EMPTY;
			}
			if (slot != null && slot.start.intValue() > 0) {
				int id = slot.start;
				// Pressing the spell that is already selected does nothing.
				if (session.limiter.selectedSpell != id) {
					// The selection is cleared before branching, so warnings leave no spell
					// selected; only the default case selects one again.
					setSelectedSlot(0);
					ConfigSnapshot sp = roster.getSpellData(id);
					VersionPair kind = sp.rarity;
					if (kind == VersionPair.FOUR_TWO) {
						final DataStore listeners = this.listeners;
						// This kind of spell opens MenuScreen on each listener's stage, but only
						// when the equipped weapon's graphic maps to a SoundEffect.
						if (SoundEffect.fromCode(roster
							.getItemData(game.match.sender
								.itemAt(EquipmentSlot.WEAPON)).graphic) != null) {
							final ObjectMapIterator itr = ((ListenerSet) listeners.store).iterator();
							while (itr.hasNext()) {
								SpellTargetNotifier help = (SpellTargetNotifier) itr.next();
								help.game.disposables.get(MenuScreen.class).attachTo(help.view.emptyStage);
							}
						}
					} else if (game.match.cache.wisdom < sp.cost) {
						// Wisdom equal to the cost is enough; only less triggers the SPELL_NO_TP
						// warning.
						DataStore store = this.listeners;
						final ObjectMapIterator itr = ((ListenerSet) store.store).iterator();
						while (itr.hasNext()) {
							((SpellTargetNotifier) itr.next()).view.mainMenu.footerPanel.showWarning(ClientMessage.SPELL_NO_TP);
						}
					} else {
						// Case 2 casts at once, case 4 needs a non-empty group first, and every
						// other value selects the spell for targeting.
						int targetFlags = MathUtil.decrementChecked(sp.category.major);
						switch (targetFlags) {
							case 2:
								infinite = (RepeatingTimerTask) session.limiter.pendingCast;
								if (infinite == null || infinite.isFinished()) {
									if (this.tryStartCast(id)) {
										int cooldownSlot = this.cooldownFor(id);
										// The third ResearchTask argument, 0 here and 1 in the
										// group case, tells the two casts apart.
										infinite = new RepeatingTimerTask(
											new ResearchTask(this, id, 0), cooldownSlot, 0, 0);
										session.limiter.pendingCast = infinite;
										sched.schedule(infinite);
									}
								}
								break;
							case 4:
								if (((OrderedObjectMap) game.match.lookup.context).size == 0) {
									DataStore help = this.listeners;
									final ObjectMapIterator itr = ((ListenerSet) help.store).iterator();
									while (itr.hasNext()) {
										((SpellTargetNotifier) itr.next()).view.mainMenu.footerPanel.showNotice(ClientMessage.SPELL_NO_GROUP);
									}
								} else if (this.tryStartCast(id)) {
									int cooldownSlot = this.cooldownFor(id);
									infinite = new RepeatingTimerTask(new ResearchTask(this, id, 1), cooldownSlot, 0, 0);
									session.limiter.pendingCast = infinite;
									sched.schedule(infinite);
								}
								break;
							default:
								this.setSelectedSlot(id);
						}
					}
				}
			} else {
				this.setSelectedSlot(0);
			}
		}
	}

	/**
	 * Applies the three guards from the start of onSlotActivated: a LOW-status character, a
	 * session that is not frozen, and no unfinished pending cast.
	 */
	public final boolean canCast() {
		final GameContext game = this.game;
		final GuildData spec = game.match.events.currentCharacter();
		if (spec == null || spec.status != Tier3.LOW) {
			return false;
		}
		final SessionState session = game.match.stats;
		if (session.frozen) {
			return false;
		}
		final RepeatingTimerTask repeat = (RepeatingTimerTask) session.limiter.pendingCast;
		return repeat == null || repeat.isFinished();
	}

	// The form some callers use with the spell id; the guards do not depend on the spell.
	public final boolean canCast(final int spellId) {
		return this.canCast();
	}

	// The name some callers use for canCast: whether the player may cast on a target now.
	public final boolean isTargeting() {
		return this.canCast();
	}

	// The name some callers use for setSelectedSlot: 0 ends the targeting of the selected spell.
	public final void setMode(final int slotId) {
		this.setSelectedSlot(slotId);
	}

	public final int cooldownFor(final int spellId) {
		// Speed scales by 480, e.g. speed 3 gives 1440.
		return this.game.playerRoster.getSpellData(spellId).speed * 480;
	}

	// The name some callers use for cooldownFor: the delay before the spell's cast completes.
	public final int castDelay(final int spellId) {
		return this.cooldownFor(spellId);
	}

	public final boolean tryStartCast(final int spellId) {
		final GameContext game = this.game;
		final SessionState session = game.match.stats;
		final Cooldown t0 = session.timerA;
		// Both cooldowns must be ready; if either is not, neither restarts and nothing is sent.
		if (!t0.isReady()) {
			return false;
		}
		final Cooldown t1 = (Cooldown) session.limiter.castCooldown;
		if (!t1.isReady()) {
			return false;
		}
		t1.start(480);
		t0.start(120);
		final WorldSession world = game.match.events;
		final int slotId = world.selectedId;
		final Integer spell = spellId;
		// World listeners hear of the cast only when the selected id is not busy; the packet is
		// sent either way.
		if (!world.isBusy(slotId)) {
			world.listeners.forEach(new DispatchConsumer(slotId, spell, 7));
		}
		final int time = Clock.now().tick;
		CastPacket packet = new CastPacket();
		packet.spellId = spellId;
		packet.time = time;
		game.sendPacket(packet);
		return true;
	}

	public final void setSelectedSlot(final int slotId) {
		// The selection is stored, then each listener is notified with the new slot id through
		// ChatMessageHandler2.
		this.game.match.stats.limiter.selectedSpell = slotId;
		ChatMessageHandler2 help = new ChatMessageHandler2(slotId, 6);
		this.listeners.forEach(help);
	}
}
