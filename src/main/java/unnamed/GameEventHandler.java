/*
 * Routes incoming skill-tree messages to a SkillTreeController: the kind fixed at construction
 * decides which message type accept casts its argument to and which part of the match state it
 * changes. The cases write to state reached through controller.game.match, namely the
 * learned-skill table in timers, the player stats in cache and the scheduler amount. Some cases
 * then walk the controller's listener set to refresh the skill master screen, or broadcast a
 * UiEvent. A message of the wrong type for the kind fails with ClassCastException.
 */
package unnamed;

/** Applies one kind of skill tree message, chosen by kind, to its controller. */
public final class GameEventHandler implements Handler2 {

    /**
     * 0 to 5 select specific message types; any other value falls to the default key/value case.
     */
    public final int kind;
    public final SkillTreeController target;
    public GameEventHandler(SkillTreeController controller, int kind) {
        this.kind = kind;
        this.target = controller;
    }

    @Override
    public final void accept(Object data) {
        switch (kind) {
            case 0:
                SkillTreeController.applyUpdate(
                        target, (S2CPacket17) data);
                break;
            case 1:
                // The reply's code data is used only when resetReply takes its second branch.
                resetReply(
                        target.handlers, ((ReplyMessage) data).replyCodeData, ((ReplyMessage) data).replyCode);
                break;
            case 2: {
                PasswordPacketServer message = (PasswordPacketServer) data;
                int itemCount = message.count;
                SkillTreeController controller = target;
                GameContext game = controller.game;
                // The message count becomes the scheduler amount, and the skill code is recorded
                // in timers with value 0 before the screens are refreshed.
                game.match.scheduler.setAmount(itemCount);
                int skillId = message.code;
                game.match.timers.put(skillId, 0);
                ObjectMapIterator it = ((ListenerSet) controller.handlers.store).iterator();
                while (it.hasNext()) {
                    SkillTreeListener listener = (SkillTreeListener) it.next();
                    AbstractScreen screen = listener.screen;
                    SkillMasterScreen panel = screen.disposables.get(SkillMasterScreen.class);
                    SkillTreeController owner = listener.controller;
                    // Each listener refreshes its screen from its own controller's available
                    // skills and level, then plays a one-shot sound.
                    panel.showLearnableSkills(owner.getAvailableSkills());
                    panel.updateForgetLabel(owner.getLevel());
                    SoundManager audio = screen.getAudio();
                    audio.playOneShot(37);
                }
                break;
            }
            case 3: {
                int skillId = ((IntTaggedRecord) data).value;
                SkillTreeController controller = target;
                SlotTable2 skills = controller.game.match.timers;
                DataStore listeners = skills.listeners;
                int[] slots = skills.keys;
                IntObjectMap learned = skills.map;
                // Only a positive id present in the learned map is removed; ids ≤ 0 or unknown ids
                // go straight to the UiEvent(6) broadcast, which is sent in every case.
                if (skillId > 0 && learned.contains(skillId)) {
                    learned.remove(skillId);
                    ObjectMapIterator it = ((ListenerSet) listeners.store).iterator();
                    while (it.hasNext()) {
                        // listeners take no action for a removed skill
                        it.next();
                    }
                    int slot = Integer.MAX_VALUE;
                    // Only the first 32 slots are searched, so slots must hold at least 32
                    // entries; MAX_VALUE means not found, and an id learned but in no slot is only
                    // dropped from the map.
                    for (int i = 0; i < 32; i++) {
                        if (slots[i] == skillId) {
                            slot = i;
                            break;
                        }
                    }
                    if (slot != Integer.MAX_VALUE) {
                        // The slot is cleared to 0 and each SlotListener gets SlotTable2.EMPTY
                        // with the index, e.g. id 12 found in slot 3 sets slots[3] to 0 and sends
                        // (EMPTY, 3).
                        slots[slot] = 0;
                        ObjectMapIterator slotIt = ((ListenerSet) listeners.store).iterator();
                        while (slotIt.hasNext()) {
                            ((SlotListener) slotIt.next()).onSlotChanged(SlotTable2.EMPTY, slot);
                        }
                    }
                }
                controller.handlers.forEach(new UiEvent(6));
                break;
            }
            case 4: {
                ResourceData entry = ((SingleEntryMessage) data).entry;
                SkillTreeController controller = target;
                GameContext game = controller.game;
                PlayerStats2 stats = game.match.cache;
                // Copies a full stat snapshot from the entry into the cached stats, one setter per
                // field.
                stats.setStatPoints(entry.count);
                stats.setSkillPoints(entry.flags);
                stats.setHp(entry.level);
                stats.setMaxHp(entry.width);
                stats.setTp(entry.height);
                stats.setMaxTp(entry.color);
                stats.setSp(entry.weight);
                stats.setMaxSp(entry.weight);
                stats.setSkin(entry.header);
                stats.setPose(entry.extra);
                // The learned-skill table is emptied after the snapshot and UiEvent(5) tells the
                // UI; later messages fill the table again.
                game.match.timers.clear();
                controller.handlers.forEach(new UiEvent(5));
                break;
            }
            case 5: {
                TexturePayload payload = (TexturePayload) data;
                HeaderedRecord status = payload.texture;
                // The stat raise's answer: count is the stat points left (TexturePayload.read).
                int gold = payload.count;
                SkillTreeController controller = target;
                PlayerStats2 stats = controller.game.match.cache;
                stats.applyState(status);
                // Stat points are set after applyState, so payload.count wins over any stat-point
                // value applyState may have written.
                stats.setStatPoints(gold);
                ObjectMapIterator it = ((ListenerSet) controller.handlers.store).iterator();
                while (it.hasNext()) {
                    // listeners take no action for this message
                    it.next();
                }
                break;
            }
            default: {
                // Any kind outside 0–5: records skill.start → skill.end in the learned table and
                // sets skill points from the key, e.g. value (7, 2) with key 4 stores 7 → 2 and
                // sets skill points to 4.
                KeyValuePacket packet = (KeyValuePacket) data;
                Span2 skill = packet.value;
                int skillPoints = packet.key;
                SkillTreeController controller = target;
                GameContext game = controller.game;
                game.match.timers.put(skill.start, skill.end);
                game.match.cache.setSkillPoints(skillPoints);
                ObjectMapIterator it = ((ListenerSet) controller.handlers.store).iterator();
                while (it.hasNext()) {
                    // listeners take no action for this message
                    it.next();
                }
                break;
            }
        }
    }

    /**
     * Branches on the result of MathUtil.decrementChecked on the major code: 1 shows each
     * listener's Dialog with one button and SKILL_RESET_REMOVE_ITEMS on that listener's view
     * stage, 2 passes replyCodeData.id to each listener's onReset, and other results do nothing.
     */
    private void resetReply(DataStore handlers, IdCountPair replyCodeData, Version2 replyCode) {
        switch (MathUtil.decrementChecked(replyCode.major)) {
            case 1: {
                ObjectMapIterator it = ((ListenerSet) handlers.store).iterator();
                while (it.hasNext()) {
                    SkillTreeListener replyListener = (SkillTreeListener) it.next();
                    Dialog dialog = replyListener.screen.components.get(Dialog.class);
                    dialog.setButtons(1);
                    dialog.setMessage(ServerMessage.SKILL_RESET_REMOVE_ITEMS);
                    dialog.showAt(replyListener.view.stage);
                }
                break;
            }
            case 2: {
                int p0 = replyCodeData.id;
                ObjectMapIterator it = ((ListenerSet) handlers.store).iterator();
                while (it.hasNext()) {
                    ((SkillTreeListener) it.next()).onReset(p0);
                }
            }
        }
    }
}
