/*
 * Consumer bound to one NpcEntity. The one-argument constructor makes it apply a
 * CharacterAnimation; the two-argument one makes it apply a TileGrid.
 */
package unnamed;

public final class ViewConsumer implements Consumer2 {

    public final NpcEntity target;
    public final int kind;

    public ViewConsumer(NpcEntity target) {
        kind = 0;
        this.target = target;
    }

    public ViewConsumer(NpcEntity target, PreloadTask task) {
        kind = 1;
        this.target = target;
    }

    @Override
    public void accept(Object t) {
        switch (kind) {
            case 0: {
                final CharacterAnimation node = (CharacterAnimation) t;
                final NpcEntity entity = target;
                final CharacterAnimation source = entity.animState;
                // The comparison is by identity, so passing the current animation object again
                // leaves dirty untouched.
                boolean valid = source != node;
                if (valid) {
                    entity.animState = node;
                    entity.dirty = true;
                }
                break;
            }
            default: {
                NpcEntity entity = target;
                TileGrid sprite = (TileGrid) t;
                entity.tileGrid = sprite;
                // The entity's grandparent, which must be a LayoutElement, is flagged for update
                // along with the entity, before the sprite refresh and invalidation.
                entity.dirty = true;
                ((LayoutElement) entity.parent.parent).needsUpdate = true;
                entity.needsUpdate = true;
                entity.refreshSprite();
                entity.invalidate();
                final int state = NpcEntity.DEFAULT_STATE;
                break;
            }
        }
    }

}
