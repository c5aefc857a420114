/*
 * Serves as one consumer for several unrelated UI callbacks, chosen by kind. Each case casts
 * target and the incoming object to the types it expects and passes index along. Kinds 0 to 6 pass
 * a selection or scroll on to a panel, controller, bus or party. Kind 7 makes a player's name
 * label blink with a spell name. Any other kind applies an appearance tier to an NPC and plays an
 * attack. A target or event of the wrong type for the kind fails with ClassCastException.
 */
package unnamed;

public final class DispatchConsumer implements Consumer2 {

    /**
     * index is the id or position each case passes on; kind picks the case. Both are fixed at
     * construction.
     */
    public final int index, kind;
    public final Object target;

    /**
     * The two constructors differ only in argument order and set the same three fields.
     */
    public DispatchConsumer(int inc, Object e, int triggerId) {
        this.kind = triggerId;
        this.index = inc;
        this.target = e;
    }

    @Override
    public final void accept(Object evt) {
        switch (kind) {
            case 0: {
                ScrollableListPanel panel = (ScrollableListPanel) target;
                Event clickEvent = (Event) evt;

                // The row index becomes spawnY and the panel's current scroll offset becomes
                // spawnX, and the panel fires the event to its own listeners.
                SpawnPoint evt0 = new SpawnPoint();
                evt0.spawnY = index;
                evt0.spawnX = panel.scrollOffset;

                panel.fire(evt0);
                break;
            }
            case 1: {
                LockedChestController controller = (LockedChestController) target;
                Integer id = (Integer) evt;

                MenuEntry area = controller.chestComponent;
                // Kinds 1 and 6 both pass the index together with the Integer from the event; a
                // null Integer there fails when it is unboxed.
                area.onSelected(index, id);
                break;
            }
            case 2: {
                MenuScreen as1 = (MenuScreen) target;
                Event evt1 = (Event) evt;
                Factory11 m = as1.menuModel;
                m.onSelected(index);
                break;
            }
            case 3: {
                LockerDialog controller = (LockerDialog) target;
                Integer x = (Integer) evt;

                controller.eventBus.move(index, x);
                break;
            }
            case 4: {
                PartyPresenter presenter = (PartyPresenter) target;
                Event evt2 = (Event) evt;

                PartyEventHandler party = presenter.partyManager;
                // The packet is sent only if index belongs to the party; otherwise the click does
                // nothing.
                if (party.isInParty(index)) {
                    GameContext context = party.eventBus;

                    MediumIntPacket pkt = new MediumIntPacket();
                    pkt.value = index;

                    context.sendPacket(pkt);
                }

                break;
            }
            case 5: {
                PageListPanel panel = (PageListPanel) target;
                ChatEvent eventx = (ChatEvent) evt;

                ConfirmDialog4 window = panel.owner;
                // Ignored unless this panel is the dialog's own side (its subtitle panel).
                if (panel == window.subtitle) {
                    IndexListener screen = window.dialogListener;
                    screen.onIndexChanged(index);
                }
                break;
            }
            case 6: {
                InteractionHandler collector = (InteractionHandler) target;
                Integer x1 = (Integer) evt;
                // The handler's target must be a TradeObserver, or this cast fails.
                TradeObserver tradePanel = (TradeObserver) collector.target;

                PartnerPanel panel0 = tradePanel.partnerPanel;
                panel0.onSelected(index, x1);
                break;
            }

            // Here target is the spell being cast and evt the listener. A missing player, or a spell 0
            // or less, leaves the label alone.
            case 7: {
                Integer x2 = (Integer) target;
                ClientListener ps = (ClientListener) evt;
                int id2 = this.index;
                int prop = x2;
                GameScreen3 task = ps.screen.gameScreen.game;
                // getSpell looks the index up and returns the actor whose record label is changed.
                ActorBase player = task.getSpell(id2);
                if (player != null) {
                    PlayerRecordHolder record = player.record;
                    DialogWindow label = record.nameLabel;
                    if (prop > 0) {
                        AbstractScreen race = record.race;
                        DataFiles attr = race.getViewport();
                        ConfigSnapshot stat = attr.getSpellData(prop);
                        label.setText(stat.name);

                        Color color = Color.HIGHLIGHT;
                        label.setColor(color);
                        // Clearing the record's actions first stops a blink from an earlier call,
                        // so two repeating blinks never run together.
                        record.clearActions();
                        record.pack();
                        record.highlighted = true;
                        Image img = record.tint;
                        img.set(color);

                        record.refresh();
                        Color from = Color.FLASH;

                        // Each step waits 0.24 seconds and then sets the color instantly, first to
                        // FLASH and then back to HIGHLIGHT, so one pass takes 0.48 seconds. The
                        // pair is wrapped in a repeating trigger with count -1.
                        RectTween a = ActionFactory.obtain(RectTween.class);
                        Color binder = a.endRect;
                        binder.set(from);
                        a.duration = 0.0F;

                        DelayedTrigger trigger = ActionFactory.delay(0.24f, a);

                        RectTween b = ActionFactory.obtain(RectTween.class);
                        binder = b.endRect;
                        binder.set(color);
                        b.duration = 0.0F;

                        DelayedTrigger trigger1 = ActionFactory.delay(0.24f, b);

                        ActionSequence seq = ActionFactory.obtain(ActionSequence.class);
                        seq.addChild(trigger);
                        seq.addChild(trigger1);

                        RepeatingTrigger trigger2 = ActionFactory.obtain(RepeatingTrigger.class);
                        trigger2.count = -1;
                        trigger2.child = seq;

                        record.addAction(trigger2);

                    }
                }
                break;
            }
            default: {
                Tier appearance = (Tier) this.target;
                ClientListener ps2 = (ClientListener) evt;
                GameScreen3 task2 = ps2.screen.gameScreen.game;
                NpcEntity npc = task2.getNpc(this.index);
                if (npc != null) {

                    // The tier is reassigned and the NPC marked dirty only when the tier differs,
                    // so an unchanged appearance causes no refresh.
                    if (npc.tier != appearance) {
                        npc.tier = appearance;
                        npc.dirty = true;
                    }
                    SelectionSync act = new SelectionSync(1);

                    act.target = npc;
                    // Plays ATTACK_1 once, then ATTACK_2 four times, and plays sound cue 10.
                    CharacterAnimation[] animations = new CharacterAnimation[5];
                    animations[0] = CharacterAnimation.ATTACK_1;
                    animations[1] = CharacterAnimation.ATTACK_2;
                    animations[2] = CharacterAnimation.ATTACK_2;
                    animations[3] = CharacterAnimation.ATTACK_2;
                    animations[4] = CharacterAnimation.ATTACK_2;
                    act.setAnimations(animations);

                    npc.playAction(act);

                    MathUtil.applyIndex(npc.screen.game, 10);
                }
                break;
            }
        }
    }

    public DispatchConsumer(Object e, int inc, int triggerId) {
        this.kind = triggerId;
        this.target = e;
        this.index = inc;
    }
}
