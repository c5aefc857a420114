/*
 * Animates a set of layered sprites for the current npcState. Each update sets the current frame's
 * region on the sprite of every layer in owner.flags, then places every sprite at offset with a y
 * offset of minus the owner's margin. If any sprite's depth changes, the view is marked dirty.
 * reset removes the sprites from the view, empties the map, unloads pendingKey and clears npcState
 * and pendingKey. It needs session and view to be set.
 */
package unnamed;

import java.util.HashSet;

public final class SpriteUpdater extends FrameAnimator {

    public AbstractScreen session;
    public CollisionIndex view;
    /**
     * Holds one sprite per RenderLayer, with an initial capacity equal to the number of layers.
     */
    public final ObjectMap effects = new ObjectMap(RenderLayer.values().length);
    public ScreenGroup npcState;
    public Position3 offset;
    public int offsetX;
    public int offsetY;
    public String pendingKey;

    @Override
    public boolean isReady() {
        return npcState != null && super.isReady();
    }

    @Override
    public void update(float delta) {
        super.update(delta);
        if (npcState == null) return;
        int size = npcState.owner.width;
        Layout2 owner = npcState.owner;
        offsetX = 0;
        offsetY = -owner.margin;
        int frame = currentFrame();
        // effects must hold a sprite for each flagged layer, and slots must hold a region array
        // for it with an entry at the current frame index.
        for (RenderLayer tag : (HashSet<RenderLayer>) owner.flags) {
            LayerSprite image = (LayerSprite) effects.get(tag);
            TextureRegion tile = ((TextureRegion[]) npcState.slots.get(tag))[frame];
            image.setRegion(tile);
        }
        ItemIterator it = effects.values();
        while (it.hasNext()) {
            LayerSprite image = (LayerSprite) it.next();
            // Depth is compared before and after placement, so view is marked dirty only when a
            // sprite's depth actually changes.
            float oldDepth = image.depth;
            Position3 pos = offset;
            image.place(pos.x, pos.y, image.elevation);
            image.setOffset(offsetX, offsetY);
            // Shifts depth by half the height's difference from 100: a height of 140 gives -20,
            // and a height of 60 gives 20.
            image.setDepthOffset(-(int) ((image.height - 100.0F) / 2.0F));
            if (oldDepth != image.depth) {
                view.dirty = true;
            }
        }
    }

    @Override
    public void reset() {
        super.reset();
        CollisionIndex view = this.view;
        ObjectMap map = effects;
        // The sprites are removed from both items and visible before the map is cleared, because
        // the map is the only source for this list.
        Array2 data = map.values().toList();
        view.items.removeAll(data, true);
        view.visible.removeAll(data, true);
        map.clear();
        session.getAssetManager().unload(pendingKey);
        npcState = null;
        pendingKey = null;
    }
}
