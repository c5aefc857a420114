package unnamed;

/**
 * The world view of a game screen: the map with its hud state, the characters (spells), item rows
 * (units) and npcs (buildings) by id, and the actors waiting to join the tree, which act adds in
 * the order tiles, units, cards (npcs), spells. Also holds the camera, the scene music and the
 * task queue that drives the world's timed actions.
 */
public final class GameScreen3 extends NodeGroup {
    public final AbstractScreen game;
    public boolean loaded;
    public MapState hud;
    public SoundInstance music;
    public TaskQueue taskQueue;
    public CollisionIndex camera;
    public CameraController inputRouter;
    public MapRenderer mapRenderer;
    public CollisionIndex spriteLayer;
    public PacketReader dialogs;
    public ActionContext actions;

    /** Characters by entity id. */
    public final IntObjectMap spells = new IntObjectMap();
    /** Item rows by id. */
    public final IntObjectMap units = new IntObjectMap();
    /** Npcs by record id. */
    public final IntObjectMap buildings = new IntObjectMap();

    public final Array2 tileBuffer = new Array2();
    public final Array2 unitBuffer = new Array2();
    public final Array2 cardBuffer = new Array2();
    public final Array2 spellBuffer = new Array2();

    public GameScreen3(AbstractScreen game) {
        this.game = game;
    }

    /** The character with this entity id, or null when none is shown. */
    public final CharacterActor getSpell(int entityId) {
        return (CharacterActor) this.spells.get(entityId);
    }

    /** The npc with this record id, or null when none is shown. */
    public final NpcEntity getNpc(int recordId) {
        return (NpcEntity) this.buildings.get(recordId);
    }

    /** The character with this id, else the npc with it, else null. */
    public final ActorBase findActor(int id) {
        ActorBase actor = this.getSpell(id);
        return actor != null ? actor : this.getNpc(id);
    }

    /** Converts stage coordinates in place to this view's coordinates. */
    public final FloatPoint stageToLocal(FloatPoint point) {
        return this.stageToLocalCoordinates(point);
    }

    @Override
    public void act(float delta) {
        this.flush(this.tileBuffer);
        this.flush(this.unitBuffer);
        this.flush(this.cardBuffer);
        this.flush(this.spellBuffer);
        super.act(delta);
    }

    /** Adds the waiting actors of one buffer to the view, then empties it. */
    public final void flush(Array2 buffer) {
        for (int i = 0; i < buffer.size; i++) {
            Actor actor = (Actor) buffer.get(i);
            if (actor.parent != this) {
                this.addChild(actor);
            }
        }
        buffer.clear();
    }
}
