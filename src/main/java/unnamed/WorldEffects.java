package unnamed;

/**
 * The effects running on a world view (GameScreen3): each is a SpriteUpdater that loads the
 * effect's frames (a ScreenGroup, built by EffectLoader from the effect's LayerStyleRegistry
 * entry) and draws them at a position. update takes the effects that the view's TaskQueue holds,
 * steps the running ones and drops each one when its frames have run once. loadMap resets and
 * empties active when the scene changes.
 */
public final class WorldEffects {
    public final GameScreen3 screen;
    /** The running effects, in the order they were started. */
    public final Array2 active = new Array2();

    public WorldEffects(GameScreen3 screen) {
        this.screen = screen;
    }

    /**
     * Starts effect effectId at position. The position is kept, not copied, so an effect started
     * at an actor's node follows the actor.
     */
    public final void spawn(Position3 position, int effectId) {
        SpriteUpdater effect = new SpriteUpdater();
        effect.session = this.screen.game;
        effect.view = this.screen.camera;
        effect.offset = position;
        Target request = new Target(effectId);
        // DispatchConsumer4 kind 12 fills the effect from the loaded frames and starts it.
        DispatchConsumer4 onLoad = new DispatchConsumer4(12, effect);
        ScreenGroupLoadCallback callback = onLoad::accept;
        request.callback = new ActionDispatcher(3, callback);
        // The key is the class name plus the effect id, as for the npc sheets; the effect unloads
        // it again in reset.
        String key = ScreenGroup.class.getName() + effectId;
        ((AssetManager2) this.screen.game.getAssetManager().store).load(key, ScreenGroup.class, request);
        effect.pendingKey = key;
        this.active.add(effect);
    }

    public final void update(float delta) {
        GameScreen3 screen = this.screen;
        TaskQueue queue = screen.taskQueue;
        // A character that left the view before its effect was taken gets none.
        for (int i = 0; i < queue.characterIds.size; i++) {
            CharacterActor actor = screen.getSpell(((Integer) queue.characterIds.get(i)).intValue());
            if (actor != null) {
                this.spawn(actor.node, ((Integer) queue.characterEffects.get(i)).intValue());
            }
        }
        for (int i = 0; i < queue.positions.size; i++) {
            this.spawn((Position3) queue.positions.get(i), ((Integer) queue.positionEffects.get(i)).intValue());
        }
        queue.clear();

        Array2 active = this.active;
        for (int i = active.size - 1; i >= 0; i--) {
            FrameAnimator effect = (FrameAnimator) active.get(i);
            // Not ready while the frames are still loading.
            if (!effect.isReady()) {
                continue;
            }
            if (effect.elapsed + delta >= effect.frameDuration) {
                effect.reset();
                active.removeIndex(i);
            } else {
                effect.update(delta);
            }
        }
    }
}
