/*
 * Applies a stored facing and PairPacket2 to the CharacterActor that the ClientListener's game
 * screen returns for targetId. kind picks the pose: 0 sets Tier3.MID and any other value sets
 * Tier3.HIGH. Both paths are otherwise the same: facing, then attachOwner, then refreshOwner with
 * the same packet. When notify is set, a found actor also leads to MathUtil.applyIndex with 13.
 */
package unnamed;

public final class EntityStateConsumer implements Handler2 {
    public final int kind;

    public final int targetId;

    public final Tier state;

    public final PairPacket2 effect;

    public final boolean notify;

    public EntityStateConsumer(int targetId, Tier state, PairPacket2 effect, boolean notify, int kind) {
        this.kind = kind;
        this.targetId = targetId;
        this.state = state;
        this.effect = effect;
        this.notify = notify;
    }

    @Override
    public final void accept(Object object) {
        final boolean playCueOnSuccess = notify;

        switch (kind) {
            case 0: {
                final int spellId = targetId;
                final Tier spellState = state;
                final PairPacket2 style = effect;
                ClientListener handler = (ClientListener) object;
                CharacterActor spell = handler.screen.gameScreen.game.getSpell(spellId);
                // An id that getSpell does not resolve is ignored silently, and the cue is skipped
                // with it.
                if (spell != null) {
                    spell.setPose(Tier3.MID);
                    spell.setFacing(spellState);
                    spell.attachOwner(style);
                    spell.refreshOwner(style);
                    if (playCueOnSuccess)
                        MathUtil.applyIndex(handler.game, 13);
                }
                return;
            }
            default: {
                final int creatureId = targetId;
                final Tier creatureState = state;
                final PairPacket2 appearance = effect;
                ClientListener handler = (ClientListener) object;
                CharacterActor creature = handler.screen.gameScreen.game.getSpell(creatureId);
                if (creature != null) {
                    creature.setPose(Tier3.HIGH);
                    creature.setFacing(creatureState);
                    creature.attachOwner(appearance);
                    creature.refreshOwner(appearance);
                    if (playCueOnSuccess)
                        MathUtil.applyIndex(handler.game, 13);
                }
                return;
            }
        }
    }
}
