package unnamed;

/**
 * A node of the scene: position, size, origin, scale, rotation and tint in its parent's
 * coordinates, with listeners that events reach and actions that act runs each frame. Groups
 * (NodeGroup) hold children; the stage is pushed down to every node of its tree.
 */
public class Actor {
   /** Objects that are obtained and freed by class: events, points and the like. */
   public static final Pool pool = new Pool(1);
   /** Open clip rectangles, in screen pixels: x, y, width, height. The top one is applied. */
   public static final java.util.ArrayList<int[]> scissors = new java.util.ArrayList<>();
   /** Factories registered when their classes load (GameConfig's EntryFactory). */
   public static final java.util.ArrayList<Object> registry = new java.util.ArrayList<>();

   public Bounds stage;
   public NodeGroup parent;
   public final Array2 listeners = new Array2(0, true);
   public final Array2 captureListeners = new Array2(0, true);
   public final Array2 actions = new Array2(0, true);
   public String name;
   /** 1 takes touches, 2 takes none, 3 lets only its children take them. */
   public int touchMode = 1;
   public boolean visible = true;
   /** Debug outline on or off; see render. */
   public boolean debug;
   public float x;
   public float y;
   public float width;
   public float height;
   public float originX;
   public float originY;
   public float scaleX = 1.0F;
   public float scaleY = 1.0F;
   public float rotation;
   public final Color color = new Color(1.0F, 1.0F, 1.0F, 1.0F);
   public Object userObject;

   /**
    * Runs each action once; an action that reports it is done is removed. The actions array may
    * change while this runs, so the index is checked against the current size.
    */
   public void act(float delta) {
      Array2 actions = this.actions;
      if (actions.size == 0) {
         return;
      }
      for (int i = 0; i < actions.size; i++) {
         BaseAction action = (BaseAction)actions.get(i);
         if (action.act(delta) && i < actions.size) {
            int index = actions.get(i) == action ? i : actions.indexOf(action, true);
            if (index != -1) {
               actions.removeIndex(index);
               action.setActor(null);
               i--;
            }
         }
      }
   }

   public void draw(Batch2 batch, float parentAlpha) {
   }

   /** Outlines this node's bounds when debug is on. */
   public void render(RenderBatch batch) {
      this.prepareRender(batch);
   }

   /** The outline of render, for overrides that draw their children in their own way. */
   public final void prepareRender(RenderBatch batch) {
      if (this.debug) {
         batch.setLineMode();
         Bounds stage = this.stage;
         if (stage != null) {
            batch.setColor(stage.debugColor);
         }
         batch.drawRect(this.x, this.y, this.width, this.height, this.scaleX, this.scaleY, this.rotation);
      }
   }

   /**
    * The node at the point, which is in this node's coordinates: this node when the point lies in
    * its bounds, else null. With touchable set, a node with touchMode other than 1 is never hit.
    */
   public Actor hit(float x, float y, boolean touchable) {
      if (touchable && this.touchMode != 1) {
         return null;
      }
      if (!this.visible) {
         return null;
      }
      return x >= 0.0F && x < this.width && y >= 0.0F && y < this.height ? this : null;
   }

   /**
    * Sends the event to this node and its ancestors: first the capture listeners from the root
    * down, then the listeners from this node up. Returns true when the event was cancelled.
    */
   public boolean fire(ResettableState event) {
      if (event.target == null) {
         event.target = this.stage;
      }
      event.primary = this;

      java.util.ArrayList<NodeGroup> ascendants = new java.util.ArrayList<>();
      for (NodeGroup parent = this.parent; parent != null; parent = parent.parent) {
         ascendants.add(parent);
      }

      for (int i = ascendants.size() - 1; i >= 0; i--) {
         ascendants.get(i).notify(event, true);
         if (event.flagB) {
            return event.flagC;
         }
      }

      this.notify(event, true);
      if (event.flagB) {
         return event.flagC;
      }

      this.notify(event, false);
      if (event.flagB) {
         return event.flagC;
      }

      for (int i = 0, n = ascendants.size(); i < n; i++) {
         ascendants.get(i).notify(event, false);
         if (event.flagB) {
            return event.flagC;
         }
      }
      return event.flagC;
   }

   /**
    * Hands the event to this node's capture or regular listeners. A listener that accepts it marks
    * it handled. Returns true when the event was cancelled.
    */
   public boolean notify(ResettableState event, boolean capture) {
      if (event.primary == null) {
         throw new IllegalArgumentException("The event target cannot be null.");
      }
      Array2 listeners = capture ? this.captureListeners : this.listeners;
      if (listeners.size == 0) {
         return event.flagC;
      }
      event.secondary = this;
      if (event.target == null) {
         event.target = this.stage;
      }
      Object[] snapshot = new Object[listeners.size];
      System.arraycopy(listeners.items, 0, snapshot, 0, listeners.size);
      for (int i = 0; i < snapshot.length; i++) {
         ItemFilter listener = (ItemFilter)snapshot[i];
         if (listener.accepts(event)) {
            event.flagA = true;
         }
      }
      return event.flagC;
   }

   public boolean addListener(ItemFilter listener) {
      if (listener == null) {
         throw new IllegalArgumentException("listener cannot be null.");
      }
      if (this.listeners.indexOf(listener, true) == -1) {
         this.listeners.add(listener);
         return true;
      }
      return false;
   }

   public boolean removeListener(ItemFilter listener) {
      return this.listeners.removeValue(listener, true);
   }

   public boolean addCaptureListener(ItemFilter listener) {
      if (listener == null) {
         throw new IllegalArgumentException("listener cannot be null.");
      }
      if (this.captureListeners.indexOf(listener, true) == -1) {
         this.captureListeners.add(listener);
      }
      return true;
   }

   public void addAction(BaseAction action) {
      action.setActor(this);
      this.actions.add(action);
   }

   // The name some callers use for addAction.
   public final void runAction(BaseAction action) {
      addAction(action);
   }

   public void removeAction(BaseAction action) {
      if (action != null && this.actions.removeValue(action, true)) {
         action.setActor(null);
      }
   }

   public void clearActions() {
      for (int i = this.actions.size - 1; i >= 0; i--) {
         ((BaseAction)this.actions.get(i)).setActor(null);
      }
      this.actions.clear();
   }

   public void clearListeners() {
      this.listeners.clear();
      this.captureListeners.clear();
   }

   public void clear() {
      this.clearActions();
      this.clearListeners();
   }

   public void setStage(Bounds stage) {
      this.stage = stage;
   }

   public void setParent(NodeGroup parent) {
      this.parent = parent;
   }

   /** True when this node is the given one or lies under it. */
   public boolean isDescendantOf(Actor actor) {
      Actor parent = this;
      while (parent != actor) {
         parent = parent.parent;
         if (parent == null) {
            return false;
         }
      }
      return true;
   }

   /** Takes this node out of its parent. Returns false when it had none. */
   public boolean detach() {
      NodeGroup parent = this.parent;
      return parent != null && parent.removeChild(this, true);
   }

   public void setVisible(boolean visible) {
      this.visible = visible;
   }

   public boolean isVisible() {
      return this.visible;
   }

   public void setEnabled(boolean debug) {
      this.debug = debug;
   }

   public void setPosition(float x, float y) {
      if (this.x != x || this.y != y) {
         this.x = x;
         this.y = y;
         this.onPositionChanged();
      }
   }

   /** Places the node so the given alignment point lies at x, y (1 center, 8 left, 16 right, 2 top, 4 bottom). */
   public void setPosition(float x, float y, int alignment) {
      if ((alignment & 16) != 0) {
         x -= this.width;
      } else if ((alignment & 8) == 0) {
         x -= this.width / 2.0F;
      }
      if ((alignment & 2) != 0) {
         y -= this.height;
      } else if ((alignment & 4) == 0) {
         y -= this.height / 2.0F;
      }
      this.setPosition(x, y);
   }

   public void setX(float x) {
      if (this.x != x) {
         this.x = x;
         this.onPositionChanged();
      }
   }

   public void setY(float y) {
      if (this.y != y) {
         this.y = y;
         this.onPositionChanged();
      }
   }

   public void moveBy(float x, float y) {
      if (x != 0.0F || y != 0.0F) {
         this.x += x;
         this.y += y;
         this.onPositionChanged();
      }
   }

   public void setSize(float width, float height) {
      if (this.width != width || this.height != height) {
         this.width = width;
         this.height = height;
         this.onDirty();
      }
   }

   public void setWidth(float width) {
      if (this.width != width) {
         this.width = width;
         this.onDirty();
      }
   }

   public void setHeight(float height) {
      if (this.height != height) {
         this.height = height;
         this.onDirty();
      }
   }

   public void setBounds(float x, float y, float width, float height) {
      if (this.x != x || this.y != y) {
         this.x = x;
         this.y = y;
         this.onPositionChanged();
      }
      if (this.width != width || this.height != height) {
         this.width = width;
         this.height = height;
         this.onDirty();
      }
   }

   public void setOrigin(float originX, float originY) {
      this.originX = originX;
      this.originY = originY;
   }

   public void setScale(float scale) {
      this.scaleX = scale;
      this.scaleY = scale;
   }

   public void setScale(float scaleX, float scaleY) {
      this.scaleX = scaleX;
      this.scaleY = scaleY;
   }

   public void setRotation(float degrees) {
      this.rotation = degrees;
   }

   public void setColor(Color color) {
      this.color.set(color);
   }

   public void setColor(float r, float g, float b, float a) {
      this.color.set(r, g, b, a);
   }

   public String getName() {
      return this.name;
   }

   /** Called when x or y changed. */
   public void onPositionChanged() {
   }

   /** Called when width or height changed. */
   public void onDirty() {
   }

   /** Draws this node after its siblings. */
   public void toFront() {
      this.setZIndex(Integer.MAX_VALUE);
   }

   /** Moves this node to the index among its parent's children; past the end puts it last. */
   public boolean setZIndex(int index) {
      if (index < 0) {
         throw new IllegalArgumentException("ZIndex cannot be < 0.");
      }
      NodeGroup parent = this.parent;
      if (parent == null) {
         return false;
      }
      ActorArray children = parent.children;
      if (children.size == 1) {
         return false;
      }
      index = Math.min(index, children.size - 1);
      if (children.get(index) == this) {
         return false;
      }
      if (!children.removeValue(this, true)) {
         return false;
      }
      children.insert(index, this);
      return true;
   }

   /** Turns a point from the parent's coordinates into this node's. */
   public FloatPoint parentToLocalCoordinates(FloatPoint parentCoords) {
      float rotation = this.rotation;
      float scaleX = this.scaleX;
      float scaleY = this.scaleY;
      float childX = this.x;
      float childY = this.y;
      if (rotation == 0.0F) {
         if (scaleX == 1.0F && scaleY == 1.0F) {
            parentCoords.x -= childX;
            parentCoords.y -= childY;
         } else {
            float originX = this.originX;
            float originY = this.originY;
            parentCoords.x = (parentCoords.x - childX - originX) / scaleX + originX;
            parentCoords.y = (parentCoords.y - childY - originY) / scaleY + originY;
         }
      } else {
         double radians = Math.toRadians(rotation);
         float cos = (float)Math.cos(radians);
         float sin = (float)Math.sin(radians);
         float originX = this.originX;
         float originY = this.originY;
         float tox = parentCoords.x - childX - originX;
         float toy = parentCoords.y - childY - originY;
         parentCoords.x = (tox * cos + toy * sin) / scaleX + originX;
         parentCoords.y = (tox * -sin + toy * cos) / scaleY + originY;
      }
      return parentCoords;
   }

   /** Turns a point from this node's coordinates into its parent's. */
   public FloatPoint localToParentCoordinates(FloatPoint localCoords) {
      float rotation = -this.rotation;
      float scaleX = this.scaleX;
      float scaleY = this.scaleY;
      float x = this.x;
      float y = this.y;
      if (rotation == 0.0F) {
         if (scaleX == 1.0F && scaleY == 1.0F) {
            localCoords.x += x;
            localCoords.y += y;
         } else {
            float originX = this.originX;
            float originY = this.originY;
            localCoords.x = (localCoords.x - originX) * scaleX + originX + x;
            localCoords.y = (localCoords.y - originY) * scaleY + originY + y;
         }
      } else {
         double radians = Math.toRadians(rotation);
         float cos = (float)Math.cos(radians);
         float sin = (float)Math.sin(radians);
         float originX = this.originX;
         float originY = this.originY;
         float tox = (localCoords.x - originX) * scaleX;
         float toy = (localCoords.y - originY) * scaleY;
         localCoords.x = tox * cos + toy * sin + originX + x;
         localCoords.y = tox * -sin + toy * cos + originY + y;
      }
      return localCoords;
   }

   /** Turns a point from this node's coordinates into the root's. */
   public FloatPoint localToStageCoordinates(FloatPoint localCoords) {
      Actor actor = this;
      while (actor != null) {
         actor.localToParentCoordinates(localCoords);
         actor = actor.parent;
      }
      return localCoords;
   }

   /** Turns a point from the root's coordinates into this node's. */
   public FloatPoint stageToLocalCoordinates(FloatPoint stageCoords) {
      if (this.parent != null) {
         this.parent.stageToLocalCoordinates(stageCoords);
      }
      this.parentToLocalCoordinates(stageCoords);
      return stageCoords;
   }

   /**
    * Clips drawing to the rectangle (in this node's coordinates) until popScissors. Returns false,
    * and clips nothing, when the rectangle is empty on screen or the node has no stage.
    */
   public boolean isInCullingArea(float x, float y, float width, float height) {
      if (width <= 0.0F || height <= 0.0F) {
         return false;
      }
      Bounds stage = this.stage;
      if (stage == null) {
         return false;
      }
      FloatPoint corner1 = this.localToStageCoordinates(new FloatPoint(x, y));
      FloatPoint corner2 = this.localToStageCoordinates(new FloatPoint(x + width, y + height));
      Size viewport = stage.viewport;
      float scaleX = viewport.screenWidth / viewport.width;
      float scaleY = viewport.screenHeight / viewport.height;
      int left = Math.round(viewport.screenX + Math.min(corner1.x, corner2.x) * scaleX);
      int bottom = Math.round(viewport.screenY + Math.min(corner1.y, corner2.y) * scaleY);
      int right = Math.round(viewport.screenX + Math.max(corner1.x, corner2.x) * scaleX);
      int top = Math.round(viewport.screenY + Math.max(corner1.y, corner2.y) * scaleY);
      return pushScissors(left, bottom, right - left, top - bottom);
   }

   /**
    * Opens a clip rectangle, cut down to the one already open. Returns false, opening nothing,
    * when nothing of it is left.
    */
   public static boolean pushScissors(int x, int y, int width, int height) {
      java.util.ArrayList<int[]> stack = scissors;
      if (stack.isEmpty()) {
         if (width < 1 || height < 1) {
            return false;
         }
         android.opengl.GLES20.glEnable(android.opengl.GLES20.GL_SCISSOR_TEST);
      } else {
         int[] parent = stack.get(stack.size() - 1);
         int minX = Math.max(parent[0], x);
         int maxX = Math.min(parent[0] + parent[2], x + width);
         if (maxX - minX < 1) {
            return false;
         }
         int minY = Math.max(parent[1], y);
         int maxY = Math.min(parent[1] + parent[3], y + height);
         if (maxY - minY < 1) {
            return false;
         }
         x = minX;
         y = minY;
         width = maxX - minX;
         height = Math.max(1, maxY - minY);
      }
      stack.add(new int[] {x, y, width, height});
      GlUtil.setScissor(x, y, width, height);
      return true;
   }

   /** Closes the last clip rectangle opened; with none left, clipping stops. */
   public static void popScissors() {
      java.util.ArrayList<int[]> stack = scissors;
      stack.remove(stack.size() - 1);
      if (stack.isEmpty()) {
         android.opengl.GLES20.glDisable(android.opengl.GLES20.GL_SCISSOR_TEST);
      } else {
         int[] top = stack.get(stack.size() - 1);
         GlUtil.setScissor(top[0], top[1], top[2], top[3]);
      }
   }

   @Override
   public String toString() {
      String name = this.name;
      if (name == null) {
         name = this.getClass().getName();
         int dotIndex = name.lastIndexOf('.');
         if (dotIndex != -1) {
            name = name.substring(dotIndex + 1);
         }
      }
      return name;
   }

   // The names some callers use for stageToLocalCoordinates.

   public FloatPoint toLocal(FloatPoint stageCoords) {
      return this.stageToLocalCoordinates(stageCoords);
   }

   public FloatPoint toLocalCoordinates(FloatPoint stageCoords) {
      return this.stageToLocalCoordinates(stageCoords);
   }

   public FloatPoint handle(FloatPoint stageCoords) {
      return this.stageToLocalCoordinates(stageCoords);
   }

   public FloatPoint applyPoint(FloatPoint stageCoords) {
      return this.stageToLocalCoordinates(stageCoords);
   }

   public FloatPoint applyTransform(FloatPoint stageCoords) {
      return this.stageToLocalCoordinates(stageCoords);
   }

   // The names some callers use for localToStageCoordinates.

   public FloatPoint toStageCoordinates(FloatPoint localCoords) {
      return this.localToStageCoordinates(localCoords);
   }

   public FloatPoint localToStage(FloatPoint localCoords) {
      return this.localToStageCoordinates(localCoords);
   }

   // The names some callers use for detach.

   public void remove() {
      this.detach();
   }

   public void dispose() {
      this.detach();
   }

   /**
    * The actor's size or content changed: the layout it is, or else the layout holding it, lays out
    * again, and so does each layout around that one (TimerControl.stop marks them).
    */
   public void invalidate() {
      if (this instanceof TimerControl) {
         ((TimerControl) this).stop();
      } else if (this.parent instanceof TimerControl) {
         ((TimerControl) this.parent).stop();
      }
   }

   // The names some callers use for addListener.

   public boolean addHandler(ItemFilter listener) {
      return this.addListener(listener);
   }

   public boolean attach(ItemFilter listener) {
      return this.addListener(listener);
   }

   public boolean register(ItemFilter listener) {
      return this.addListener(listener);
   }

   public boolean assign(ItemFilter listener) {
      return this.addListener(listener);
   }

   // The name some callers use for onPositionChanged.
   public void onMoved() {
      this.onPositionChanged();
   }

   // The name some callers use for notify.
   public boolean routeEvent(ResettableState event, boolean capture) {
      return this.notify(event, capture);
   }

   // The names some callers use for onDirty, after a change of width or height.

   public void onWidthChanged() {
      this.onDirty();
   }

   public void onHeightChanged() {
      this.onDirty();
   }

   // The name some callers use for hasKeyboardFocus.
   public boolean hasFocus() {
      return this.hasKeyboardFocus();
   }

   /** True while this actor holds the keyboard focus of its stage. */
   public boolean hasKeyboardFocus() {
      Bounds stage = this.stage;
      return stage != null && stage.keyboardFocus == this;
   }

   // The name some callers use for stageToLocalCoordinates.
   public FloatPoint stageToLocal(FloatPoint stageCoords) {
      return this.stageToLocalCoordinates(stageCoords);
   }

   // The name some callers use for hit.
   public Actor hitTest(float x, float y, boolean touchable) {
      return this.hit(x, y, touchable);
   }

   // The name some callers use for addListener.
   public boolean addUpdater(ItemFilter listener) {
      return this.addListener(listener);
   }
}
