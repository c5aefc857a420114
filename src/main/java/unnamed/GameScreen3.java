package unnamed;

/**
 * The world view of a game screen: the map with its hud state, the characters (spells), item rows
 * (units) and npcs (buildings) by id, and the actors waiting to join the tree, which act adds to
 * their groups: tileBuffer to the characters, unitBuffer to the map markers, cardBuffer to the
 * npcs and spellBuffer to the item rows. Also holds the sprite index (camera), the camera that
 * follows the player (inputRouter), the scene sounds and the task queue that drives the world's
 * timed actions. Several callers name the same part differently; those names are kept as final
 * fields holding the same object.
 */
public final class GameScreen3 extends LayoutElement {
    public final AbstractScreen game;
    /** The same screen as game. */
    public final AbstractScreen app, client, data;
    public boolean loaded;
    /** The loaded map scene, null until the first scene is loaded. */
    public MapState hud;
    /** The sound played at the map's effect sources. */
    public final SoundInstance music;
    /** The same sound as music. */
    public final SoundInstance effectSound;
    /** The looping sound of the current scene, replaced on every load. */
    public SoundInstance ambientSound;
    /** The asset key of the loaded scene, null while none is loaded. */
    public String sceneKey;
    /** Set when the view moved; act then refreshes the sprite index's view rectangle. */
    public boolean dirty;
    /** While set, act sizes the view to its parent, or to the stage's viewport at the root. */
    public boolean active;
    public final TaskQueue taskQueue = new TaskQueue();
    /** The effects running on the map; act steps them and starts those the task queue holds. */
    public final WorldEffects effects = new WorldEffects(this);
    /** Every world sprite, drawn by depth; the view rectangle culls it. */
    public final CollisionIndex camera;
    /** The same sprite index as camera. */
    public final CollisionIndex spriteLayer, renderer;
    public final CameraController inputRouter;
    /** The map's markers: selected, hovered and the grid of tile sprites. */
    public final MapRenderer mapRenderer;
    /** The same map renderer as mapRenderer. */
    public final MapRenderer resources;
    /** Where the player last asked to walk. */
    public final TargetMarker target = new TargetMarker();
    /** The map prefabs. */
    public final NodeGroup markerGroup = new NodeGroup();
    public final NodeGroup itemGroup = new NodeGroup();
    public final NodeGroup npcGroup = new NodeGroup();
    public final NodeGroup characterGroup = new NodeGroup();
    public PacketReader dialogs;
    public ActionContext actions;
    /** The store of the character popup: first is this screen, second the popup list panel. */
    public DataStore store;

    /** Characters by entity id. */
    public final IntObjectMap spells = new IntObjectMap();
    /** Item rows by id. */
    public final IntObjectMap units = new IntObjectMap();
    /** Npcs by record id. */
    public final IntObjectMap buildings = new IntObjectMap();
    /** The same maps as spells, units and buildings. */
    public final IntObjectMap characters = this.spells;
    public final IntObjectMap items = this.units;
    public final IntObjectMap npcs = this.buildings;

    public final Array2 tileBuffer = new Array2();
    public final Array2 unitBuffer = new Array2();
    public final Array2 cardBuffer = new Array2();
    public final Array2 spellBuffer = new Array2();

    public GameScreen3(AbstractScreen game) {
        this.game = game;
        this.app = game;
        this.client = game;
        this.data = game;
        SoundManager audio = game.getAudio();
        this.music = new SoundInstance(audio);
        audio.activeSounds.add(this.music);
        this.effectSound = this.music;
        this.camera = new CollisionIndex();
        this.spriteLayer = this.camera;
        this.renderer = this.camera;
        this.inputRouter = new CameraController(this);
        this.mapRenderer = new MapRenderer(game);
        this.resources = this.mapRenderer;
        // The hover cursor (PacketReader.updateCursor): a sprite on the cell under the pointer,
        // drawn with the region of the cell's style once a scene is loaded; the cell styles come
        // from the provider the last map load gave the target.
        PacketReader cursor = new PacketReader();
        cursor.streamHolder = this;
        cursor.readHandler = this.target;
        cursor.bufferHandle = new GuardedWidget();
        this.dialogs = cursor;
        // The character popup's store: a character that moves lays the popup's list out again.
        this.store = new DataStore();
        this.store.first = this;
        this.store.second = new ScrollableListPanel();
        // Its rows, top to bottom: paperdoll (3), book, ask to join and invite to a party, trade,
        // whisper, friend and ignore (10); a click on a row fires the row's number with the
        // character's. A right click on a character opens it (GestureAction kind 0).
        ScrollableListPanel menu = (ScrollableListPanel) this.store.second;
        BaseScreen rows = new BaseScreen();
        for (int row = 3; row <= 10; row++) {
            StyledButton button = new StyledButton(new Brush());
            button.addListener(menu.createRowListener(row));
            rows.add(button).size(80.0F, 16.0F);
            rows.row();
        }
        menu.setContent(rows);
        menu.setBackground(game.uiRoot.newDrawable("PIXEL", Color.BACKDROP));
        menu.pack();
        this.addListener(new GestureAction(this.store, menu, this));
        // Draw order: map prefabs, item rows, npcs, characters on top.
        this.addChild(this.markerGroup);
        this.addChild(this.itemGroup);
        this.addChild(this.npcGroup);
        this.addChild(this.characterGroup);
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

    /**
     * Shows the door at x, y open or closed: its wall tile takes the open or the closed region.
     * A cell without a door, or no loaded scene, is left alone.
     */
    public final void setMarked(int x, int y, boolean open) {
        MapState hud = this.hud;
        if (hud == null) {
            return;
        }
        WallPair door = (WallPair) hud.overlays.get(x, y);
        if (door != null) {
            door.map.setRegion(open ? door.end : door.start);
        }
    }

    /** Converts stage coordinates in place to this view's coordinates. */
    public final FloatPoint stageToLocal(FloatPoint point) {
        return this.stageToLocalCoordinates(point);
    }

    @Override
    public void act(float delta) {
        if (this.active && this.parent != null) {
            float w;
            float h;
            if (this.stage != null && this.parent == this.stage.root) {
                w = this.stage.viewport.width;
                h = this.stage.viewport.height;
            } else {
                w = this.parent.width;
                h = this.parent.height;
            }
            if (this.width != w || this.height != h) {
                this.setSize(w, h);
                this.dirty = true;
            }
        }
        if (this.dirty) {
            // The view covers the parent's area; in this view's coordinates it starts at -x, -y.
            CollisionIndex sprites = this.camera;
            sprites.viewX = -this.x;
            sprites.viewY = -this.y;
            sprites.width = this.width;
            sprites.height = this.height;
            sprites.dirty = true;
            this.dirty = false;
        }
        this.flush(this.tileBuffer, this.characterGroup);
        this.flush(this.unitBuffer, this.markerGroup);
        this.flush(this.cardBuffer, this.npcGroup);
        this.flush(this.spellBuffer, this.itemGroup);
        this.effects.update(delta);
        super.act(delta);
    }

    /** Adds the waiting actors of one buffer to their group, then empties it. */
    public final void flush(Array2 buffer, NodeGroup group) {
        for (int i = 0; i < buffer.size; i++) {
            Actor actor = (Actor) buffer.get(i);
            if (actor.parent != group) {
                group.addChild(actor);
            }
        }
        buffer.clear();
    }
}
