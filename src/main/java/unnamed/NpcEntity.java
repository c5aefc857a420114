/*
 * Client actor for one NPC. The constructor picks a friendly or enemy marker, looks up stats,
 * starts a looping stand animation and requests the NPC's TileGrid asset. Tier, animation and
 * position changes set dirty; each act calls refreshSprite, which redraws only once the grid has
 * loaded, then clears dirty. dispose releases the marker and unloads the asset by the key saved at
 * load time.
 */
package unnamed;

public final class NpcEntity extends ActorBase {
  public static final int DEFAULT_VALUE = 0;
  // The name ViewConsumer uses for DEFAULT_VALUE.
  public static final int DEFAULT_STATE = DEFAULT_VALUE;
  public final Integer id;
  public final boolean dimmed;
  public final Settings4 stats;
  public TileGrid tileGrid;
  public final ResourceHelper shadow;
  public final GuardedWidget renderer;
  public boolean dirty;
  public Tier tier;
  public CharacterAnimation animState;
  public String spriteKey;
  /** Cleared when the NPC is built; nothing in the client sets it again. */
  public boolean selectable;

  public NpcEntity(GameScreen3 gameScreen, CompositeRecord record) {
    super(gameScreen);
    PreloadTask preload = new PreloadTask(4);
    this.selectable = false;

    this.id = record.start;

    this.renderer = new GuardedWidget();
    MapRenderer renderer = this.screen.mapRenderer;
    int code = record.end;
    // A kind of 2 or 3 gets the enemy marker; any other value gets the friendly one.
    int kind = MathUtil.decrementChecked(renderer.game.getViewport().getNpcData(code).status.code);
    ResourceHelper marker;
    marker = 2 != kind
        && 3 != kind ? new ResourceHelper(renderer, EntityKind.FRIENDLY_NPC)
        : new ResourceHelper(renderer, EntityKind.ENEMY_NPC);
    renderer.selectedSprites.add((GuardedWidget) marker.source);
    this.shadow = marker;
    this.screen.spriteLayer.add(this.renderer);
    setPositionFrom(record.header);
    alignTo(record.header);

    SessionInfo npcType = this.screen.data.getViewport().getNpcData(record.end);
    this.screen.data.resources();
    // The NPC data's level field (the 16-bit value after the name) is the NPC's sprite id.
    int spriteId = npcType.level;
    NpcStatsTable table = NpcStatsTable.INSTANCE;
    // A sprite id missing from the table falls back to the table's default stats.
    this.stats = table.entries.getOrDefault(spriteId, table.fallback);

    String npcName = npcType.name;
    HudPanel2 world = this.hud;
    world.dialog.setText(npcName);
    world.pack();

    Tier newTier = record.flags;
    // tier starts null, so a non-null flag always marks the sprite dirty here.
    if (this.tier != newTier) {
      this.tier = newTier;
      this.dirty = true;
    }

    CharacterAnimation currentAnim = this.animState;
    CharacterAnimation standAnim = CharacterAnimation.STAND_1;
    if (currentAnim != standAnim) {
      this.animState = standAnim;
      this.dirty = true;
    }

    // Loops without practical end through stand frames 1, 1, 2, 2.
    SelectionSync animationSync = new SelectionSync(1);
    animationSync.target = this;
    animationSync.repeatCount = Integer.MAX_VALUE;
    CharacterAnimation[] arr = new CharacterAnimation[4];
    arr[0] = standAnim;
    arr[1] = standAnim;
    arr[2] = CharacterAnimation.STAND_2;
    arr[3] = CharacterAnimation.STAND_2;
    animationSync.setFrames(arr);
    this.fallback = animationSync;

    ResourceHelper helper = this.screen.data.resources();
    // The same level value is both the stats key and the grid id.
    int gridId = npcType.level;
    ViewConsumer loadTileGrid = new ViewConsumer(this, preload);
    ActorHandler loadHandler;
    loadHandler = new SpriteRequest(gridId);
    loadHandler.callback = new ActionDispatcher(5, loadTileGrid);
    AssetManager2 assets = (AssetManager2) helper.store;
    // The key is the class name followed by the grid id. It is kept in spriteKey so dispose
    // unloads exactly this asset.
    String key = TileGrid.class.getName() + gridId;
    assets.load(key, TileGrid.class, loadHandler);
    this.spriteKey = key;

    TextFieldListener tracker = new TextFieldListener(3, this);
    addListener(tracker);

    GuardedWidget sprite = this.renderer;
    boolean translucent = this.stats.translucent;
    this.dimmed = translucent;
    // Translucent NPCs are drawn at reduced alpha.
    float alpha;
    if (translucent) {
      // This is 100/255.
      alpha = 0.39215687F;
    } else {
      alpha = 1.0F;
    }

    sprite.setAlpha(alpha);
    // Stats that hide the marker release it straight after construction.
    if (!this.stats.showMarker) {
      this.shadow.release();
    }
  }

  public final void refreshSprite() {
    if (!this.dirty) {
      return;
    }

    TileGrid grid = this.tileGrid;
    // The grid is null until the asset load completes; dirty stays set, so a later act retries.
    if (grid == null) {
      return;
    }

    Tier currentTier = this.tier;
    CharacterAnimation currentAnim = this.animState;
    // Frames are indexed first by tier index, then by animation ordinal.
    TextureRegion region = grid.tiles[currentTier.index][currentAnim.ordinal()];
    GuardedWidget sprite = this.renderer;
    sprite.setRegion(region);
    sprite.setSize(region.regionWidth, region.regionHeight);
    // The npc itself takes its preferred size (the frame's width), which a touch needs to find it.
    setSize(getRatio(), getLevel());
    Position3 pos = this.tmpPosition;
    sprite.place(pos.x, pos.y, 10);
    sprite.setDepth(pos.z * 32.0F);
    Settings4 stats = this.stats;
    int baseOffsetX = TextUtils.directionX(this.tier) * stats.offsetX;
    CharacterAnimation attack = CharacterAnimation.ATTACK_2;
    // Attack frames are shifted towards the facing direction.
    sprite.setOffset((this.animState == attack ? TextUtils.directionX(this.tier) * stats.attackOffsetX : 0) + baseOffsetX,
        stats.offsetY - (this.animState == attack ? TextUtils.directionY(this.tier) * stats.attackOffsetY : 0));
    // Centres the actor in a 64-pixel tile; a width of 40 adds round(12) = 12.
    float screenX = TextUtils.toScreenX(pos.x, pos.y) + MathUtils.round((64.0F - this.width) / 2.0F);
    float screenY = TextUtils.toScreenY(pos.x, pos.y);
    // Subtracting -8 raises the top by 8 pixels above the z-lifted screen y.
    float top = pos.z * 32.0F + screenY - -8;
    setPosition(screenX + (this.animState == attack ? TextUtils.directionX(this.tier) * stats.attackOffsetX : 0),
        top - (this.animState == attack ? TextUtils.directionY(this.tier) * stats.attackOffsetY : 0));

    this.screen.spriteLayer.dirty = true;
    // Cleared only after a full redraw, so an early return keeps the change pending.
    this.dirty = false;
  }

  @Override
  public final void dispose() {
    this.shadow.release();
    // spriteKey is nulled below, so a second dispose only releases the marker again.
    if (this.spriteKey != null) {
      GameScreen3 gameScreen = this.screen;
      CollisionIndex layer = gameScreen.spriteLayer;
      Array2 front = layer.items;
      GuardedWidget sprite = this.renderer;
      front.removeValue(sprite, true);
      layer.visible.removeValue(sprite, true);
      gameScreen.data.resources().unload(this.spriteKey);
      this.spriteKey = null;
      this.tileGrid = null;
    }
  }

  @Override
  public final float getRatio() {
    TileGrid grid = this.tileGrid;
    if (grid == null) {
      // Reports zero width until the grid loads.
      return 0.0F;
    }

    Tier currentTier = this.tier;
    CharacterAnimation currentAnim = this.animState;
    int frame = currentAnim.ordinal();
    return grid.tiles[currentTier.index][frame].regionWidth;
  }

  @Override
  public final float getLevel() {
    // Height is a fixed 24 plus the stats' extra height.
    return 24 + this.stats.extraHeight;
  }

  @Override
  public final void update() {
    // Children sit 5 pixels above the actor and are centred horizontally.
    float top = this.height + 5.0F;
    ListCursor it = this.children.iterator();

    while (it.hasNext()) {
      Actor child = (Actor) it.next();
      child.setPosition(MathUtils.round((this.width - child.width) / 2.0F), top);
    }

  }

  @Override
  public final void act(float delta) {
    super.act(delta);
    // Runs after the base act, so changes made during act are drawn in the same frame.
    this.refreshSprite();
  }

  @Override
  public final boolean setPosition(int tileX, int tileY) {
    SpriteBase marker = (GuardedWidget) this.shadow.source;
    float fx = tileX;
    float fy = tileY;
    // Project tile coordinates to screen space.
    marker.setX((28 / 2.0F) * (fx - fy));
    marker.setY(-((14 / 2.0F) * (fx + fy)));
    return super.setPosition(tileX, tileY);
  }

  @Override
  public final void setPosition(float x, float y, float z) {
    Position3 pos = this.tmpPosition;
    // Only a real change marks the sprite dirty.
    if (pos.x != x || pos.y != y || pos.z != z) {
      pos.set(x, y, z);
      this.dirty = true;
    }

  }

  @Override
  public final void applyScale(float opacity) {
    float factor;
    if (this.dimmed) {
      factor = 0.39215687F;
    } else {
      factor = 1.0F;
    }

    // Dimmed NPCs keep their 100/255 factor under any fade opacity.
    float alpha = opacity * factor;
    this.renderer.setAlpha(alpha);
  }
}
