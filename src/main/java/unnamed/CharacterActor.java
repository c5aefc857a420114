/*
 * Draws one character on the isometric map from a body sheet and an item overlay. The constructor
 * builds the nameplate, the ground marker and both renderers, applies facing, pose and cell, then
 * starts loading the sheet asynchronously. setFacing, setPose and the float setPosition only set
 * the dirty flag. Each act() call runs applyAnimation, which redraws only while the flag is set
 * and a slot layout is present, then clears it. The int setPosition moves the ground marker, keeps
 * tile tints in step with which cells are occupied, and may refresh the scrollable list. dispose
 * undoes the renderer registration and the asset load.
 */
package unnamed;

public final class CharacterActor extends ActorBase {
   public static final int DEFAULT_FRAME = 0;

   /**
    * Taken from the spec's guild id. setPosition compares it with the list's scroll offset to
    * decide whether to refresh the list.
    */
   public final Integer characterId;
   /**
    * When set, body alpha is scaled by the reduced factor in both the constructor and applyScale.
    */
   public boolean translucent;
   /**
    * Ground marker whose source sprite is moved to the projected cell by the int setPosition.
    */
   public final ResourceHelper marker;
   public final ImageRenderer bodyRenderer;
   public final ItemRenderer itemRenderer;
   public final RenderMode renderMode;

   /**
    * Handle returned by the asset load. dispose unloads it and sets it to null, so a second
    * dispose skips the unload.
    */
   public String resourceHandle;

   /**
    * Frame table indexed by facing index and pose ordinal. applyAnimation does nothing while this
    * is null, and dispose clears it.
    */
   public ItemSlotLayout layout;
   public Payload payload;

   public ActionState state;
   public Tier facing;

   /**
    * When true, each int setPosition also moves the sound listener and refreshes the list,
    * whatever the selection.
    */
   public boolean tracked;
   /**
    * Set by any facing, pose, frame or position change. Cleared only after applyAnimation has
    * repositioned both renderers.
    */
   public boolean dirty;

   /**
    * Vertical lift for the current pose, set by setPose (6, 11 or 14) and subtracted in
    * applyAnimation.
    */
   public int poseOffset;

   /** Set once the body sheet has loaded; cleared while it loads. */
   public boolean sheetLoaded;

   /** The name, and the tag beside it, shown above the character. */
   public final NamePlate nameplate;

   /** The body's frame clock: a new facing or pose starts it over from the first frame. */
   public final FrameAnimator animation = new FrameAnimator() {
   };

   public CharacterActor(final GameScreen3 gameContext, final GuildData spec) {
      // The short constructor supplies a PreloadTask as the load callback.
      this(gameContext, spec, new PreloadTask(2));
   }

   public CharacterActor(final GameScreen3 gameContext,
                         final GuildData spec,
                         final Runnable callback) {
      super(gameContext);
      // The plate is the last child, so it shows while no bubble or panel above the head does.
      this.nameplate = new NamePlate((PlayerRecord) gameContext.game.uiRoot.get(PlayerRecord.class, "default"));
      this.addChild(this.nameplate);

      // The renderers must be assigned before setFacing, which writes the item renderer's facing.
      this.characterId = spec.guildId;
      this.renderMode = spec.emblem;
      this.translucent = spec.flag;

      final ImageRenderer body = new ImageRenderer();
      final ItemRenderer item = new ItemRenderer();
      final ResourceHelper helper = new ResourceHelper(gameContext.resources, EntityKind.CHARACTER);
      gameContext.resources.selectedSprites.add((GuardedWidget) helper.source);
      this.marker = helper;
      this.bodyRenderer = body;
      this.itemRenderer = item;

      this.screen.renderer.add(body);
      this.screen.renderer.add(item);

      final String displayName = TextUtils.capitalize(spec.name);
      final String rawTag = spec.guildTag;
      // A null tag stays null. Otherwise it is trimmed and upper-cased, so " ab " becomes "AB" and
      // the plate reads "Name  AB".
      final String tag = rawTag != null ? rawTag.trim().toUpperCase() : null;

      final NamePlate plate = this.nameplate;

      if (tag == null || tag.isEmpty()) {
         plate.label.setText(displayName);
         plate.relayout();
      } else {
         plate.label.setText(TextUtils.format("%s  %s", displayName, tag));
         plate.relayout();
      }

      this.setFacing(spec.rank);
      this.setPose(spec.status);

      this.bodyRenderer.setAlpha(spec.flag ? 0.39215687F : 1.0F);
      // The item alpha copies the body's resulting alpha so both layers fade together.
      this.itemRenderer.setAlpha(this.bodyRenderer.color.alpha);

      // If the spec has no optional pair, the trail falls back to TYPE_A.
      this.setTrail((IntPair2) TextUtils.wrap(spec.optionalPair).orElse(IntPair2.TYPE_A));
      final IntRangeRecord loc = spec.leaderInfo;

      // The int overload places the ground marker and handles tile tints. The float overload
      // stores the render position and marks the actor dirty.
      this.setPosition(loc.first, loc.second);
      this.setPosition(loc.first, loc.second, 0.0F);

      // Highlight the tile the character starts on
      final int cellX = loc.first;
      final int cellY = loc.second;
      final MapState tileMap = this.screen.hud;
      // Done here as well because setPosition tints the new tile only when super.setPosition reports
      // a move.
      if (tileMap != null) {
         final CellData2 tile = (CellData2) tileMap.cells.get(cellX, cellY);
         if (tile != null) {
            tile.setTint(Color.WHITE);
         }
      }

      this.sheetLoaded = false;
      // The callback and this actor go to a CaseAction that runs when the load finishes. The
      // returned handle is kept for dispose.
      this.resourceHandle = gameContext.client.assets().load(spec, new CaseAction(this, callback, 11));

      final PulseActor pulse = this.pulse;

      // The pulse drives the item renderer, and the item renderer uses the pulse's anchor.
      pulse.target = this.itemRenderer;
      this.itemRenderer.anchor = pulse.anchor;
      this.addListener(new TextFieldListener(1, this));
   }

   @Override
   public final void onShow() {
      super.onShow();
      MathUtil.playSound(this.screen.client, 40);
   }

   public final void applyAnimation() {
      // If the layout is still null, nothing is drawn and dirty stays set, so the redraw retries
      // on every frame until the sheet loads.
      if (this.dirty) {
         final ItemSlotLayout slots = this.layout;
         if (slots != null) {
            final Tier node = this.facing;
            final ActionState at = this.state;
            final TextureRegion region = slots.primarySlots[node.index][at.ordinal()];

            final ImageRenderer body = this.bodyRenderer;
            body.setRegion(region);
            body.place(this.tmpPosition.x, this.tmpPosition.y, 8);
            body.setDepth(this.tmpPosition.z * 32.0F);

            // Centres the widget in a 64-wide cell. Width 28 adds 18.
            float x = TextUtils.scaleDifference(this.tmpPosition.x, this.tmpPosition.y)
                    + (64.0F - this.width) / 2.0F;
            final float y = TextUtils.negatedSum(this.tmpPosition.x, this.tmpPosition.y) + this.tmpPosition.z * 32.0F;

            final ActionState current = this.state;
            final ActionState shoot = ActionState.SHOOT;
            final ActionState attack2 = ActionState.ATTACK_2;
            float offset = 0.0F;

            // ATTACK_2 shifts x back by six times the facing's x step, SHOOT by twice it, and
            // other poses not at all.
            if (current == attack2) {
               offset += TextUtils.facingOffsetX(this.facing) * 6;
            } else if (current == shoot) {
               offset += TextUtils.facingOffsetX(this.facing) * 2;
            } else {
               offset += 0.0F;
            }

            x -= offset;

            // The pose lift is negated so subtracting it raises the widget. Standing gives -14,
            // which puts the widget at y + 14 before any attack adjustment.
            final int poseYOffset = -this.poseOffset;
            final Tier tierD = Tier.TIER_D;
            final int bonusYOffset;
            // Facings TIER_D and TIER_A adjust only ATTACK_2, by three y steps. Other facings add
            // two steps for ATTACK_2 and subtract one for SHOOT.
            if (this.facing == tierD || this.facing == Tier.TIER_A) {
               if (this.state == ActionState.ATTACK_2) {
                  bonusYOffset = poseYOffset - TextUtils.facingOffsetY(this.facing) * 3;
               } else {
                  bonusYOffset = poseYOffset;
               }
            } else if (this.state == attack2) {
               bonusYOffset = poseYOffset + TextUtils.facingOffsetY(this.facing) * 2;
            } else if (this.state == shoot) {
               bonusYOffset = poseYOffset - TextUtils.facingOffsetY(this.facing);
            } else {
               bonusYOffset = poseYOffset;
            }
            final float widgetY = y - bonusYOffset;
            this.setPosition(x, widgetY);
            this.screen.renderer.dirty = true;
            this.dirty = false;

            this.itemRenderer.place(this.tmpPosition.x, this.tmpPosition.y, 9);
            this.itemRenderer.setDepth(this.tmpPosition.z * 32.0F);

            // Item offset relative to the body, chosen by pose ordinal and facing
            if (this.renderMode == RenderMode.COMPACT) {
               switch (this.state.ordinal()) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 8:
                     this.itemRenderer.setOffset(this.facing == tierD ? 1 : 0, 55);
                     break;
                  case 6:
                     this.itemRenderer.setOffset(this.facing == tierD ? 9 : -8, 49);
                     break;
                  case 7:
                     this.itemRenderer.setOffset(this.facing == tierD ? 2 : -1, 55);
                     break;
                  case 9:
                     this.itemRenderer.setOffset(this.facing == tierD ? 1 : 0, 41);
                     break;
                  case 10:
                     this.itemRenderer.setOffset(this.facing == tierD ? 1 : 0, 36);
                     break;
                  default:
                     this.itemRenderer.setOffset(0, 0);
                     break;
               }
            } else {
               switch (this.state.ordinal()) {
                  case 0:
                  case 1:
                  case 2:
                  case 3:
                  case 4:
                  case 5:
                  case 8:
                     final int dx1 = this.facing == Tier.TIER_D ? 1 : 0;
                     this.itemRenderer.setOffset(dx1, 56);
                     break;
                  case 6:
                     this.itemRenderer.setOffset(this.facing == Tier.TIER_D ? 9 : -8, 51);
                     break;
                  case 7:
                     final int dx =
                             this.facing == Tier.TIER_D ? 4 : -3;
                     this.itemRenderer.setOffset(dx, 55);
                     break;
                  case 9:
                     this.itemRenderer.setOffset(this.facing == Tier.TIER_D ? 1 : 0, 42);
                     break;
                  case 10:
                     this.itemRenderer.setOffset(this.facing == Tier.TIER_D ? 1 : 0, 37);
                     break;
                  default:
                     this.itemRenderer.setOffset(0, 0);
                     break;
               }
            }
         }
      }
   }

   public final void setFacing(final Tier facing) {
      // The frame clock restarts only when the facing actually changes.
      if (this.facing != facing) {
         this.animation.restart();
         this.facing = facing;
         this.dirty = true;
      }

      this.itemRenderer.facing = facing;

      // The item frame is refreshed even when the facing is unchanged, but only once both layout
      // and payload exist and a frame is found.
      if (this.layout != null && this.payload != null) {
         final TextureRegion texture = this.layout.frameFor(this.payload, this.facing);
         if (texture != null) {
            this.itemRenderer.setRegion(texture);
            this.dirty = true;
         }
      }
   }

   public final void setPose(final Tier3 pose) {
      // Unlike setFacing, this restarts the frame clock even when the pose is unchanged.
      this.animation.restart();
      final ActionState nextState = switch (MathUtil.decrementChecked(pose.group)) {
         case 2 -> ActionState.SEAT;
         case 3 -> ActionState.SIT;
         default -> ActionState.STAND;
      };
      if (this.state != nextState) {
         this.state = nextState;
         this.dirty = true;
      }

      final ActionState current = this.state;
      // The fallback action repeats the current pose almost without end, since its repeat count is
      // Integer.MAX_VALUE, and the explicit target is cleared.
      final SelectionSync sync = new SelectionSync(0);
      sync.target = this;
      sync.repeatCount = Integer.MAX_VALUE;
      sync.setStates(new ActionState[]{current});
      this.fallback = sync;
      this.setTarget(null);

      // Uses the same key as the state choice. SEAT gets lift 6 and size 24x52, SIT gets 11 and
      // 24x43, and every other pose gets 14 and 28x58. The new height moves the nameplate through
      // update.
      switch (MathUtil.decrementChecked(pose.group)) {
         case 2:
            this.poseOffset = 6;
            this.setSize(24.0F, 52.0F);
            break;
         case 3:
            this.poseOffset = 11;
            this.setSize(24.0F, 43.0F);
            break;
         default:
            this.poseOffset = 14;
            this.setSize(28.0F, 58.0F);
      }
   }

   @Override
   public final void dispose() {
      final GameScreen3 ctx = this.screen;
      final CollisionIndex passes = ctx.renderer;
      passes.items.remove(this.bodyRenderer, true);
      passes.visible.remove(this.bodyRenderer, true);

      final CollisionIndex passes2 = ctx.renderer;
      passes2.items.remove(this.itemRenderer, true);
      passes2.visible.remove(this.itemRenderer, true);

      this.marker.dispose();

      // The marker is disposed every time, but the asset is unloaded only while a handle is held.
      if (this.resourceHandle != null) {
         ctx.client.assets().unload(this.resourceHandle);
         this.resourceHandle = null;
         this.layout = null;
      }
   }

   @Override
   public final void update() {
      // Children sit 12 above the top. Height 58 gives y 70, and a 40-wide child on a 28-wide
      // actor gets x = round(-6) = -6.
      final float top = this.height + 12.0F;
      for (final Object child : this.children) {
         final Actor hp = (Actor) child;
         // Children are centred horizontally and rounded with MathUtils.round, which rounds halves up.
         hp.setPosition(MathUtils.round((CharacterActor.this.width - hp.width) / 2.0F), top);
      }
      final Actor h = this.pulse;
      h.x += 0.0F;
      // The pulse is lowered by 10 each time update runs, after the children are placed.
      h.y += -10.0F;
   }

   @Override
   public final void act(final float delta) {
      super.act(delta);
      this.applyAnimation();
   }

   @Override
   public final boolean setPosition(final int cx, final int cy) {
      // Isometric projection of the cell onto the ground marker
      final SpriteBase shadow = (SpriteBase) this.marker.source;
      // The cell is projected at 14 per step sideways and 7 down. Cell (3, 1) puts the marker at
      // (28, -28).
      shadow.setX(28 / 2.0F * (cx - cy));
      shadow.setY(-(14 / 2.0F * (cx + cy)));

      final boolean follow = this.tracked;
      final GameScreen3 ctx = this.screen;
      if (follow) {
         ctx.client.sounds().setListenerPosition(cx, cy);
      }

      final MapState tileMap = ctx.hud;

      if (tileMap != null) {
         final Point2 current = this.position;
         final int a = current.x;
         final int b1 = current.y;
         final CellData2 tile = (CellData2) tileMap.cells.get(a, b1);
         // The old tile loses its tint only when the actor is leaving it. This runs before the
         // base move, so it happens even if the base call then reports no move.
         if (tile != null && (a != cx || b1 != cy)) {
            tile.setTint(Color.CLEAR);

            // Keep the old tile marked while another character still stands on it
            final java.util.Iterator it = ctx.characters.iterator();
            while (it.hasNext()) {
               final CharacterActor other = (CharacterActor) it.next();
               if (other != CharacterActor.this
                       && other.position.equals(current)) {
                  tile.setTint(Color.WHITE);
                  break;
               }
            }
         }
      }

      // The new tile is tinted and the list is considered only when the base call reports a move,
      // and that result is returned.
      if (super.setPosition(cx, cy)) {
         final MapState tileMap2 = ctx.hud;
         if (tileMap2 != null) {
            final CellData2 tile = (CellData2) tileMap2.cells.get(cx, cy);
            if (tile != null) {
               tile.setTint(Color.WHITE);
            }
         }

         final DataStore store = ctx.store;
         if (!this.tracked) {
            // An untracked character refreshes the list only when its id equals the list's scroll
            // offset. A null offset never matches.
            final Integer selected = ((ScrollableListPanel) store.second).scrollOffset;
            if (!this.characterId.equals(selected)) {
               return true;
            }
         }

         ((ScrollableListPanel) store.second).refresh();
         return true;
      }

      return false;
   }

   @Override
   public final void setPosition(final float x, final float y, final float z) {
      final Position3 pos = this.tmpPosition;
      // An unchanged position returns early, so no redraw is queued.
      if (pos.x == x && pos.y == y && pos.z == z) {
         return;
      }

      pos.set(x, y, z);
      this.dirty = true;
   }

   @Override
   public final void applyScale(final float alpha) {
      // The incoming alpha is multiplied by the translucency factor. The item copies the body's
      // final alpha rather than recomputing it.
      final float scaledAlpha = alpha * (this.translucent ? 0.39215687F : 1.0F);
      this.bodyRenderer.setAlpha(scaledAlpha);

      final float effectAlpha = this.bodyRenderer.color.alpha;
      this.itemRenderer.setAlpha(effectAlpha);
   }

   // The name some callers use for applyAnimation.
   public final void rebuild() {
      this.applyAnimation();
   }

   // The name some callers use for setFacing.
   public final void setTier(final Tier facing) {
      this.setFacing(facing);
   }

   // The name some callers use for setTrail.
   public final void showFooter(final IntPair2 event) {
      this.setTrail(event);
   }
}
