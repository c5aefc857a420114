/*
 * Copies the current entry of a ValueBuffer onto a target actor. On each update the base class
 * advances first; then the entry at currentIndex is assigned. Mode 0 treats the target as a
 * CharacterActor and the entries as ActionState values; any other mode uses NpcEntity and
 * CharacterAnimation. target must be set to the matching type before update, and reset clears it.
 */
package unnamed;

public final class SelectionSync extends ValueBuffer {
    public final int mode;
    public ActorBase target;

    public SelectionSync(int option) {
        this.mode = option;
    }

    @Override
    public final void update(float delta) {
        switch (this.mode) {
            case 0 -> {
                super.update(delta);

                var actionState = (ActionState) this.buffer.get(this.currentIndex());
                var entry = (CharacterActor) this.target;
                // Only a different entry object sets dirty, so keeping the same entry across
                // updates does not mark the target again.
                if (entry.state != actionState) {
                    entry.state = actionState;
                    entry.dirty = true;
                }
            }
            default -> {
                super.update(delta);
                var entry = (NpcEntity) this.target;
                int index = this.currentIndex();

                CharacterAnimation animation = (CharacterAnimation) this.buffer.get(index);
                if (entry.animState != animation) {
                    entry.animState = animation;
                    entry.dirty = true;
                }
            }
        }
    }

    @Override
    public final void reset() {
        switch (this.mode) {
            case 0 -> {
                super.reset();
                // Dropping the target after super.reset means a reused instance needs a new target
                // before its next update.
                this.target = null;
            }
            default -> {
                super.reset();
                this.target = null;
            }
        }
    }
}
