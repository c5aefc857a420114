package unnamed;

/**
 * Load parameters of an NPC's tile grid: which NPC sprite sheet to load.
 */
public final class SpriteRequest extends ActorHandler {
    public final int npcId;

    public SpriteRequest(int npcId) {
        this.npcId = npcId;
    }
}
