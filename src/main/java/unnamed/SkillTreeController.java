/*
 * Keeps the match's skill-learning state in step with incoming messages and the skill screens. The
 * constructor pairs seven message classes with GameEventHandler callbacks, codes 0 to 6.
 * applyUpdate prunes each skill's requirement list, stores the list and title in match.filter, and
 * refreshes every SkillTreeListener's SkillMasterScreen. getAvailableSkills, getLevel and canLearn
 * read that list together with match.timers, the set of skill ids treated as known.
 */
package unnamed;

import j$.util.Collection$_EL;

import java.util.ArrayList;
import java.util.List;

public final class SkillTreeController {

    public final GameContext game;
    public final DataStore handlers;

    public SkillTreeController(GameContext game) {
        this.game = game;
        game.registerHandler(S2CPacket17.class, new GameEventHandler(this, 0));
        game.registerHandler(ReplyMessage.class, new GameEventHandler(this, 1));
        game.registerHandler(PasswordPacketServer.class, new GameEventHandler(this, 2));
        game.registerHandler(IntTaggedRecord.class, new GameEventHandler(this, 3));
        game.registerHandler(SingleEntryMessage.class, new GameEventHandler(this, 4));
        game.registerHandler(TexturePayload.class, new GameEventHandler(this, 5));
        game.registerHandler(KeyValuePacket.class, new GameEventHandler(this, 6));
        this.handlers = new DataStore(16);
    }

    public static void applyUpdate(final SkillTreeController controller, final S2CPacket17 update) {
        final int status = update.msgId;
        final GameContext game = controller.game;
        game.match.status = status;
        final String title = update.info;
        final ArrayList skills = update.entries;
        final int size = skills.size();
        for (int i = 0; i < size; ++i) {
            final Object value = skills.get(i);
            final SkillRequirementPacket skill = (SkillRequirementPacket) value;
            // Each skill's requirement list is filtered in place by IndexedPredicate(4) before the
            // list is stored.
            final IndexedPredicate predicate = new IndexedPredicate(4);
            Collection$_EL.removeIf(skill.skillRequirements, predicate);
        }
        final DataStore filter = game.match.filter;
        filter.context = title;
        // filter.store receives the packet's own ArrayList, not a copy.
        filter.store = skills;
        final ObjectMapIterator iterator = ((ListenerSet) controller.handlers.store).iterator();
        while (iterator.hasNext()) {
            final SkillTreeListener listener = (SkillTreeListener) iterator.next();
            // Each screen is refreshed from the controller stored on its listener, not from the
            // controller passed in.
            final SkillMasterScreen skillScreen = listener.screen.disposables.get(SkillMasterScreen.class);
            final SkillTreeController owner = listener.controller;
            skillScreen.applyTitle((String) owner.game.match.filter.context);
            skillScreen.showLearnableSkills(owner.getAvailableSkills());
            skillScreen.updateForgetLabel(owner.getLevel());
            skillScreen.attachTo(listener.view.emptyStage);
        }
    }

    public final void sendEvent(final IndexPair2 event) {
        final GameContext game = this.game;
        // Nothing is sent while charm is zero or negative.
        if (game.match.cache.charm <= 0) {
            return;
        }
        // The event travels as the stat of an ActionTypeDataStat inside an UPDATE PacketAction.
        final PacketAction packet = new PacketAction();
        packet.actionType = ActionTypes.UPDATE;
        final ActionTypeDataStat holder = new ActionTypeDataStat();
        holder.stat = event;
        packet.actionData = holder;
        game.sendPacket(packet);
    }

    /** The skill points left to spend, which PlayerStats2 keeps as vigor. */
    public final int getPoints() {
        return this.game.match.cache.vigor;
    }

    public final int getLevel() {
        // The level is the count of ids in timers.map; three known ids give level 3.
        return this.game.match.timers.map.size;
    }

    public final ArrayList getAvailableSkills() {
        final ArrayList<SkillRequirementPacket> list = new ArrayList<SkillRequirementPacket>();
        final ServiceRegistry2 match = this.game.match;
        final SlotTable2 table = match.timers;
        // A skill is available when its valueA id is not yet in timers.map; filter.store must
        // already hold a list of SkillRequirementPacket, as applyUpdate leaves it.
        for (final SkillRequirementPacket skillRequirementPacket : (List<SkillRequirementPacket>) match.filter.store) {
            final int valueA = skillRequirementPacket.valueA;
            if (!table.map.contains(valueA)) {
                list.add(skillRequirementPacket);
            }
        }
        return list;
    }

    public final boolean canLearn(final SkillRequirementPacket skillRequirementPacket) {
        final GameContext game = this.game;
        final PlayerStats2 player = game.match.cache;
        final int valueC = skillRequirementPacket.valueC;
        final DataStore handlers = this.handlers;
        // A positive valueC must equal the player's health; on a mismatch each listener is told
        // the required value and the method returns false without the generic dialog. Zero or
        // negative valueC skips this check.
        if (valueC > 0 && player.health != valueC) {
            final ObjectMapIterator iterator = ((ListenerSet) handlers.store).iterator();
            while (iterator.hasNext()) {
                ((SkillTreeListener) iterator.next()).notifyRequirement(valueC);
            }
            return false;
        }
        final int length = player.stats.level;
        final StatBlock2 skin = player.skin;
        final StatBlock detail = skillRequirementPacket.detail;
        final ServiceRegistry2 match = game.match;
        final SlotTable2 timers = match.timers;
        final ArrayIterable buffer = match.scheduler;
        // The player's level must reach valueB and each skin stat must reach its detail
        // counterpart; secondary is checked against detail.third and tertiary against
        // detail.second.
        if (length >= skillRequirementPacket.valueB.intValue()
                && skin.primary.intValue() >= detail.first.intValue()
                && skin.secondary.intValue() >= detail.third.intValue()
                && skin.tertiary.intValue() >= detail.second.intValue()
                && skin.quaternary.intValue() >= detail.fourth.intValue()
                && skin.quinary.intValue() >= detail.fifth.intValue()
                && skin.senary.intValue() >= detail.sixth.intValue()) {
            final ArrayList requirements = skillRequirementPacket.skillRequirements;
            final int size = requirements.size();
            // An empty requirement list leaves allKnown true.
            boolean allKnown = true;
            for (int i = 0; i < size; ++i) {
                if (!timers.map.contains((Integer) requirements.get(i))) {
                    allKnown = false;
                    break;
                }
            }
            // every prerequisite is known; the buffer must also satisfy the last requirement
            if (allKnown && buffer.hasAtLeast(1, skillRequirementPacket.valueD)) {
                return true;
            }
        }
        // Any failure after the valueC check shows the missing-requirements dialog on every
        // listener's emptyStage.
        final ObjectMapIterator iterator = ((ListenerSet) handlers.store).iterator();
        while (iterator.hasNext()) {
            final SkillTreeListener listener = (SkillTreeListener) iterator.next();
            final Dialog dialog = listener.screen.disposables.get(Dialog.class);
            dialog.setStatus(1);
            dialog.showMessage(ServerMessage.SKILL_LEARN_MISSING_REQUIREMENTS);
            dialog.attachTo(listener.view.emptyStage);
        }
        return false;
    }
}
