package unnamed;

import android.opengl.GLES20;

/**
 * The stage: holds the root group of actors and the viewport they are drawn in, routes input
 * events to the actors under the pointer or to the focused ones, and acts and draws them.
 *
 * Event types sent (ChatEvent.type): 1 touch down, 2 touch up, 3 touch dragged, 4 mouse moved,
 * 5 enter, 6 exit, 7 scrolled (amounts in velocityX and velocityY), 8 key down, 9 key up,
 * 10 key typed.
 */
public class Bounds extends StreamUtil implements Disposable {
   /** Set when any stage turns its debug outlines on; draw then outlines the debug actors. */
   public static boolean renderRequested;

   public final Size viewport;
   public final Batch2 batch;
   public final NodeGroup root;
   /** Events and touch focuses are taken from and given back to this pool. */
   public final Pool pools = Actor.pool;
   /** PooledState entries: first the target, second the listener actor, texture the listener. */
   public final Array2 touchFocuses = new Array2(0, true);
   public final FloatPoint tmpCoords = new FloatPoint();
   public final Actor[] pointerOverActors = new Actor[20];
   public final boolean[] pointerTouched = new boolean[20];
   public final int[] pointerScreenX = new int[20];
   public final int[] pointerScreenY = new int[20];
   public int mouseScreenX;
   public int mouseScreenY;
   public Actor keyboardFocus;
   public Actor scrollFocus;
   /** When set, an action that runs asks for another frame. */
   public boolean actionsRequestRendering = true;
   /** Debug outlines on every actor of this stage. */
   public boolean enabled;
   public final Color debugColor = new Color(0.0F, 1.0F, 0.0F, 0.85F);
   public RenderBatch debugShapes;

   public Bounds(Size viewport, Batch2 batch) {
      this.viewport = viewport;
      this.batch = batch;
      NodeGroup root = new NodeGroup();
      this.root = root;
      root.setStage(this);
      viewport.update(PixmapLoader.settings.width, PixmapLoader.settings.height);
   }

   /** Runs one frame of the actors: enter and exit for the pointers that moved, then their actions. */
   public void update(float delta) {
      Actor[] overActors = this.pointerOverActors;
      for (int pointer = 0, n = overActors.length; pointer < n; pointer++) {
         Actor overLast = overActors[pointer];
         if (this.pointerTouched[pointer]) {
            overActors[pointer] = this.fireEnterAndExit(overLast, this.pointerScreenX[pointer], this.pointerScreenY[pointer], pointer);
         } else if (overLast != null) {
            overActors[pointer] = null;
            this.fireExit(overLast, this.pointerScreenX[pointer], this.pointerScreenY[pointer], pointer);
         }
      }
      this.root.act(delta);
   }

   /** Draws the actors into the viewport, then the debug outlines when they are on. */
   public void draw() {
      Size viewport = this.viewport;
      viewport.apply();
      NodeGroup root = this.root;
      if (!root.visible) {
         return;
      }
      Batch2 batch = this.batch;
      batch.setToOrtho(viewport.width, viewport.height);
      batch.begin();
      root.draw(batch, 1.0F);
      batch.end();
      if (renderRequested) {
         this.drawDebug();
      }
   }

   public final void drawDebug() {
      RenderBatch shapes = this.debugShapes;
      if (shapes == null) {
         shapes = new RenderBatch();
         this.debugShapes = shapes;
      }
      if (this.enabled) {
         this.root.setEnabledRecursive(true);
      }
      GLES20.glEnable(GLES20.GL_BLEND);
      shapes.projection.set(this.batch.projectionMatrix);
      shapes.matrixDirty = true;
      shapes.begin();
      this.root.render(shapes);
      shapes.end();
      GLES20.glDisable(GLES20.GL_BLEND);
   }

   /** Fires exit on the actor the pointer left and enter on the one it is now over. */
   public final Actor fireEnterAndExit(Actor overLast, int screenX, int screenY, int pointer) {
      FloatPoint coords = this.unproject(this.at(screenX, screenY));
      Actor over = this.hit(coords.x, coords.y, true);
      if (over == overLast) {
         return overLast;
      }
      if (overLast != null) {
         ChatEvent event = (ChatEvent)this.pools.obtain(ChatEvent.class);
         event.target = this;
         event.stageX = coords.x;
         event.stageY = coords.y;
         event.pointer = pointer;
         event.type = 6;
         event.relatedActor = over;
         overLast.fire(event);
         this.pools.free(event);
      }
      if (over != null) {
         ChatEvent event = (ChatEvent)this.pools.obtain(ChatEvent.class);
         event.target = this;
         event.stageX = coords.x;
         event.stageY = coords.y;
         event.pointer = pointer;
         event.type = 5;
         event.relatedActor = overLast;
         over.fire(event);
         this.pools.free(event);
      }
      return over;
   }

   /** Fires exit on the actor, as when it leaves the stage while a pointer is over it. */
   public final void fireExit(Actor actor, int screenX, int screenY, int pointer) {
      FloatPoint coords = this.unproject(this.at(screenX, screenY));
      ChatEvent event = (ChatEvent)this.pools.obtain(ChatEvent.class);
      event.target = this;
      event.stageX = coords.x;
      event.stageY = coords.y;
      event.pointer = pointer;
      event.type = 6;
      event.relatedActor = null;
      actor.fire(event);
      this.pools.free(event);
   }

   @Override
   public boolean onPointerDown(int screenX, int screenY, int pointer, int button) {
      if (!this.contains(screenX, screenY)) {
         return false;
      }
      this.pointerTouched[pointer] = true;
      this.pointerScreenX[pointer] = screenX;
      this.pointerScreenY[pointer] = screenY;
      FloatPoint coords = this.unproject(this.at(screenX, screenY));
      ChatEvent event = (ChatEvent)this.pools.obtain(ChatEvent.class);
      event.type = 1;
      event.target = this;
      event.stageX = coords.x;
      event.stageY = coords.y;
      event.pointer = pointer;
      event.button = button;
      Actor target = this.hit(coords.x, coords.y, true);
      if (target == null) {
         if (this.root.touchMode == 1) {
            this.root.fire(event);
         }
      } else {
         target.fire(event);
      }
      boolean handled = event.flagA;
      this.pools.free(event);
      return handled;
   }

   /** A pointer moved while down: only the touch focuses of that pointer get it. */
   @Override
   public boolean onPointerMove(int screenX, int screenY, int pointer) {
      this.pointerScreenX[pointer] = screenX;
      this.pointerScreenY[pointer] = screenY;
      this.mouseScreenX = screenX;
      this.mouseScreenY = screenY;
      Array2 touchFocuses = this.touchFocuses;
      if (touchFocuses.size == 0) {
         return false;
      }
      FloatPoint coords = this.unproject(this.at(screenX, screenY));
      ChatEvent event = (ChatEvent)this.pools.obtain(ChatEvent.class);
      event.type = 3;
      event.target = this;
      event.stageX = coords.x;
      event.stageY = coords.y;
      event.pointer = pointer;
      Object[] focuses = new Object[touchFocuses.size];
      System.arraycopy(touchFocuses.items, 0, focuses, 0, focuses.length);
      for (int i = 0; i < focuses.length; i++) {
         PooledState focus = (PooledState)focuses[i];
         if (focus.startIndex != pointer || !touchFocuses.contains(focus)) {
            continue;
         }
         event.primary = focus.first;
         event.secondary = focus.second;
         if (focus.texture.accepts(event)) {
            event.flagA = true;
         }
      }
      boolean handled = event.flagA;
      this.pools.free(event);
      return handled;
   }

   /** A pointer went up: the touch focuses of that pointer and button get it and are dropped. */
   @Override
   public boolean onPointerEvent(int screenX, int screenY, int pointer, int button) {
      this.pointerTouched[pointer] = false;
      this.pointerScreenX[pointer] = screenX;
      this.pointerScreenY[pointer] = screenY;
      Array2 touchFocuses = this.touchFocuses;
      if (touchFocuses.size == 0) {
         return false;
      }
      FloatPoint coords = this.unproject(this.at(screenX, screenY));
      ChatEvent event = (ChatEvent)this.pools.obtain(ChatEvent.class);
      event.type = 2;
      event.target = this;
      event.stageX = coords.x;
      event.stageY = coords.y;
      event.pointer = pointer;
      event.button = button;
      Object[] focuses = new Object[touchFocuses.size];
      System.arraycopy(touchFocuses.items, 0, focuses, 0, focuses.length);
      for (int i = 0; i < focuses.length; i++) {
         PooledState focus = (PooledState)focuses[i];
         if (focus.startIndex != pointer || focus.endIndex != button) {
            continue;
         }
         if (!touchFocuses.removeValue(focus, true)) {
            continue;
         }
         event.primary = focus.first;
         event.secondary = focus.second;
         if (focus.texture.accepts(event)) {
            event.flagA = true;
         }
         this.pools.free(focus);
      }
      boolean handled = event.flagA;
      this.pools.free(event);
      return handled;
   }

   /** The touch sequence was taken away: every touch focus gets a cancelled touch up. */
   @Override
   public void cancel() {
      this.cancelTouchFocusExcept(null, null);
   }

   public boolean mouseMoved(int screenX, int screenY) {
      this.mouseScreenX = screenX;
      this.mouseScreenY = screenY;
      if (!this.contains(screenX, screenY)) {
         return false;
      }
      FloatPoint coords = this.unproject(this.at(screenX, screenY));
      ChatEvent event = (ChatEvent)this.pools.obtain(ChatEvent.class);
      event.type = 4;
      event.target = this;
      event.stageX = coords.x;
      event.stageY = coords.y;
      Actor target = this.hit(coords.x, coords.y, true);
      if (target == null) {
         target = this.root;
      }
      target.fire(event);
      boolean handled = event.flagA;
      this.pools.free(event);
      return handled;
   }

   /** Sent to the scroll focus, or to the root without one. */
   public boolean scrolled(float amountX, float amountY) {
      Actor target = this.scrollFocus == null ? this.root : this.scrollFocus;
      FloatPoint coords = this.unproject(this.at(this.mouseScreenX, this.mouseScreenY));
      ChatEvent event = (ChatEvent)this.pools.obtain(ChatEvent.class);
      event.type = 7;
      event.target = this;
      event.stageX = coords.x;
      event.stageY = coords.y;
      event.velocityX = amountX;
      event.velocityY = amountY;
      target.fire(event);
      boolean handled = event.flagA;
      this.pools.free(event);
      return handled;
   }

   /** A key went down: sent to the keyboard focus, or to the root without one. */
   @Override
   public boolean handleBack(int keyCode) {
      return this.fireKey(8, keyCode, (char) 0);
   }

   @Override
   public boolean keyUp(int keyCode) {
      return this.fireKey(9, keyCode, (char) 0);
   }

   @Override
   public boolean keyTyped(char character) {
      return this.fireKey(10, 0, character);
   }

   public final boolean fireKey(int type, int keyCode, char character) {
      Actor target = this.keyboardFocus == null ? this.root : this.keyboardFocus;
      ChatEvent event = (ChatEvent)this.pools.obtain(ChatEvent.class);
      event.type = type;
      event.target = this;
      event.keyCode = keyCode;
      event.character = character;
      target.fire(event);
      boolean handled = event.flagA;
      this.pools.free(event);
      return handled;
   }

   /**
    * Every touch focus but the one of this listener and listener actor gets a cancelled touch up
    * and is dropped; with both null, all of them are.
    */
   public final void cancelTouchFocusExcept(ItemFilter exceptListener, Actor exceptActor) {
      ChatEvent event = (ChatEvent)this.pools.obtain(ChatEvent.class);
      event.type = 2;
      event.target = this;
      // Far outside every actor, and cancelled: a listener ends the gesture without acting on it.
      event.stageX = -2.14748365E9F;
      event.stageY = -2.14748365E9F;
      event.flagC = true;
      Array2 touchFocuses = this.touchFocuses;
      Object[] focuses = new Object[touchFocuses.size];
      System.arraycopy(touchFocuses.items, 0, focuses, 0, focuses.length);
      for (int i = 0; i < focuses.length; i++) {
         PooledState focus = (PooledState)focuses[i];
         if (focus.texture == exceptListener && focus.second == exceptActor) {
            continue;
         }
         if (!touchFocuses.removeValue(focus, true)) {
            continue;
         }
         event.primary = focus.first;
         event.secondary = focus.second;
         event.pointer = focus.startIndex;
         event.button = focus.endIndex;
         focus.texture.accepts(event);
         this.pools.free(focus);
      }
      this.pools.free(event);
   }

   /** Cancels the touch focuses that the actor listens on. */
   public final void cancelTouchFocus(Actor listenerActor) {
      ChatEvent event = (ChatEvent)this.pools.obtain(ChatEvent.class);
      event.type = 2;
      event.target = this;
      // Far outside every actor, and cancelled: a listener ends the gesture without acting on it.
      event.stageX = -2.14748365E9F;
      event.stageY = -2.14748365E9F;
      event.flagC = true;
      Array2 touchFocuses = this.touchFocuses;
      Object[] focuses = new Object[touchFocuses.size];
      System.arraycopy(touchFocuses.items, 0, focuses, 0, focuses.length);
      for (int i = 0; i < focuses.length; i++) {
         PooledState focus = (PooledState)focuses[i];
         if (focus.second != listenerActor) {
            continue;
         }
         if (!touchFocuses.removeValue(focus, true)) {
            continue;
         }
         event.primary = focus.first;
         event.secondary = focus.second;
         event.pointer = focus.startIndex;
         event.button = focus.endIndex;
         focus.texture.accepts(event);
         this.pools.free(focus);
      }
      this.pools.free(event);
   }

   /** The actor leaves the stage: its touch focuses end and it loses keyboard and scroll focus. */
   public final void unfocus(Actor actor) {
      this.cancelTouchFocus(actor);
      Actor scrollFocus = this.scrollFocus;
      if (scrollFocus != null && scrollFocus.isDescendantOf(actor)) {
         this.setScrollFocus(null);
      }
      Actor keyboardFocus = this.keyboardFocus;
      if (keyboardFocus != null && keyboardFocus.isDescendantOf(actor)) {
         this.setKeyboardFocus(null);
      }
   }

   /** Key events go to the actor from now on; null sends them to the root. */
   public final boolean setKeyboardFocus(Actor actor) {
      this.keyboardFocus = actor;
      return true;
   }

   // The name some callers use for setScrollFocus.
   public final boolean setTarget(Actor actor) {
      return setScrollFocus(actor);
   }

   /** Scroll events go to the actor from now on; null sends them to the root. */
   public final boolean setScrollFocus(Actor actor) {
      this.scrollFocus = actor;
      return true;
   }

   public final void addActor(Actor actor) {
      this.root.addChild(actor);
   }

   // The name some callers use for addActor.
   public final void add(Actor actor) {
      this.addActor(actor);
   }

   /** Listens on the root, so it hears every event that reaches the stage. */
   public final boolean addListener(ItemFilter listener) {
      return this.root.addListener(listener);
   }

   /** Drops every actor, action and listener. */
   public final void clear() {
      this.unfocusAll();
      this.root.reset2();
   }

   /** Ends every touch focus and clears keyboard and scroll focus. */
   public final void unfocusAll() {
      this.setScrollFocus(null);
      this.setKeyboardFocus(null);
      this.cancelTouchFocusExcept(null, null);
   }

   /** The scratch point, set to x and y. */
   public final FloatPoint at(float x, float y) {
      FloatPoint coords = this.tmpCoords;
      coords.x = x;
      coords.y = y;
      return coords;
   }

   /** The actor at the stage point, or null. */
   public final Actor hit(float stageX, float stageY, boolean touchable) {
      NodeGroup root = this.root;
      FloatPoint coords = root.parentToLocalCoordinates(this.at(stageX, stageY));
      return root.hit(coords.x, coords.y, touchable);
   }

   /** True when the screen point, y down, lies in the viewport. */
   public boolean contains(int screenX, int screenY) {
      Size viewport = this.viewport;
      int x = viewport.screenX;
      int y = viewport.screenY;
      screenY = PixmapLoader.settings.height - 1 - screenY;
      return screenX >= x && screenX < x + viewport.screenWidth && screenY >= y && screenY < y + viewport.screenHeight;
   }

   /** Turns a screen point, y down, into stage coordinates, in place. */
   public FloatPoint unproject(FloatPoint screenCoords) {
      Size viewport = this.viewport;
      float x = screenCoords.x - viewport.screenX;
      float y = PixmapLoader.settings.height - screenCoords.y - viewport.screenY;
      screenCoords.x = x * viewport.width / viewport.screenWidth;
      screenCoords.y = y * viewport.height / viewport.screenHeight;
      return screenCoords;
   }

   @Override
   public void dispose() {
      this.clear();
      RenderBatch shapes = this.debugShapes;
      if (shapes != null) {
         shapes.dispose();
         this.debugShapes = null;
      }
   }
}
