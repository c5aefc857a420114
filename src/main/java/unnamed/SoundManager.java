/*
 * Plays sound effects loaded on demand through the asset manager. Players are cached by id, in one
 * map for plain effects and in one map per SoundEffect for typed ones. Instances handed out by
 * obtainSound are tracked in activeSounds, so pause, resume, setEnabled and listener moves reach
 * each of them. A play request for an uncached id only starts a load, passing the cache and id to
 * its callback, and plays nothing in that call. Plays happen only while enabled is set and paused
 * is not.
 */
package unnamed;

public final class SoundManager implements LifecycleListener2 {
   /**
    * Starts false, so nothing plays until setEnabled(true).
    */
   public boolean enabled;
   /**
    * Set by the lifecycle pause and cleared by resume; it blocks new plays, but setEnabled does
    * not look at it.
    */
   public boolean paused;
   public final AssetManager2 assetManager;
   public final FloatPoint listenerPosition;
   public final IntObjectMap sounds;
   public final ObjectMap soundsByType;
   public final ListenerSet activeSounds;

   public SoundManager(Assets assets) {
      this.assetManager = assets.manager;
      // The SoundPlayer loader has to be registered before loadSound queues any SoundPlayer asset.
      this.assetManager.addLoader(SoundPlayer.class, new ModeLoader(this.assetManager.dispatcher, 7));
      this.listenerPosition = new FloatPoint();
      this.sounds = new IntObjectMap();
      this.soundsByType = new ObjectMap();
      this.activeSounds = new ListenerSet();
      SoundEffect[] effects = SoundEffect.values();
      int count = effects.length;

      // Adds one empty per-type cache for each SoundEffect, so playSoundOfType can fetch its map
      // without a null check.
      for(int index = 0; index < count; ++index) {
         this.soundsByType.put(effects[index], new IntObjectMap());
      }

      // Registering here makes pause and resume follow the application lifecycle.
      PixmapLoader.launcher.addLifecycleListener(this);
   }

   @Override
   public final void dispose() {
   }

   @Override
   public final void pause() {
      // Set whether or not sound is enabled, so new plays stay blocked until resume.
      this.paused = true;
      if (this.enabled) {
         ObjectMapIterator iterator = this.activeSounds.iterator();

         while(iterator.hasNext()) {
            SoundInstance instance = (SoundInstance)iterator.next();
            instance.state = 1;
            if (instance.soundHandle != null) {
               // streamId is narrowed to int for the sound pool; an instance with no handle yet is
               // only marked.
               instance.soundHandle.soundPool.pause((int)instance.streamId);
            }
         }
      }

   }

   @Override
   public final void resume() {
      this.paused = false;
      if (this.enabled) {
         ObjectMapIterator iterator = this.activeSounds.iterator();

         while(iterator.hasNext()) {
            SoundInstance instance = (SoundInstance)iterator.next();
            if (instance.owner.enabled && instance.soundHandle != null) {
               instance.soundHandle.soundPool.resume((int)instance.streamId);
            }
         }
      }

   }

   /**
    * Always returns a new tracked instance. If no player is cached, the instance starts without a
    * handle and a load of that id is queued, with the instance passed to its callback.
    */
   public final SoundInstance obtainSound(int id) {
      IntObjectMap cache = this.sounds;
      SoundPlayer player = (SoundPlayer)cache.get(id);
      ListenerSet active = this.activeSounds;
      SoundInstance instance;
      if (player == null) {
         instance = new SoundInstance(this);
         active.add(instance);
         this.loadSound("sfx/sfx%03d.wav", cache, id, new CaseAction(this, instance, 6));
         return instance;
      } else {
         instance = new SoundInstance(this);
         instance.soundHandle = player;
         active.add(instance);
         return instance;
      }
   }

   /**
    * Ids of zero or below are ignored, and an already loaded path is not queued again. The
    * callback is attached only when a load is actually queued. The pattern pads the id to three
    * digits, so id 7 names "sfx/sfx007.wav".
    */
   public final void loadSound(String pattern, IntObjectMap cache, int id, Handler2 onLoaded) {
      if (id > 0) {
         String path = TextUtils.format(pattern, id);
         if (!this.assetManager.isLoaded(path)) {
            ActorHandler parameters = new SoundParameters();
            parameters.callback = new ActionTask(cache, id, onLoaded, 3);
            this.assetManager.load(path, SoundPlayer.class, parameters);
         }

      }
   }

   public final void playOneShot(int id) {
      // While disabled or paused the request is dropped, not queued, and no load starts.
      if (this.enabled && !this.paused) {
         IntObjectMap cache = this.sounds;
         SoundPlayer player = (SoundPlayer)cache.get(id);
         if (player == null) {
            this.loadSound("sfx/sfx%03d.wav", cache, id, new DispatchConsumer4(17, this));
         } else {
            // Cached players always play at full volume, 1.0.
            player.playSound(1.0F);
         }
      }
   }

   // The name some callers use for playOneShot.
   public final void play(int id) {
      this.playOneShot(id);
   }

   public final void playSoundOfType(SoundEffect effect, int id) {
      if (this.enabled && !this.paused) {
         // Each SoundEffect already has a map from the constructor, so this lookup finds one.
         IntObjectMap cache = (IntObjectMap)this.soundsByType.get(effect);
         SoundPlayer player = (SoundPlayer)cache.get(id);
         if (player == null) {
            this.loadSound(effect.sfxPath, cache, id, new CaseAction(this, effect, 7));
         } else {
            player.playSound(1.0F);
         }
      }
   }

   /**
    * Each tracked instance gets its volume recomputed from getAttenuation against the new
    * position.
    */
   public final void setListenerPosition(float x, float y) {
      this.listenerPosition.x = x;
      this.listenerPosition.y = y;
      ObjectMapIterator iterator = this.activeSounds.iterator();

      while(iterator.hasNext()) {
         SoundInstance instance = (SoundInstance)iterator.next();
         instance.setVolume(instance.getAttenuation());
      }

   }

   /**
    * Enabling resumes instances that have a handle even while paused is set, unlike resume, which
    * runs only from the lifecycle.
    */
   public final void setEnabled(boolean enabled) {
      this.enabled = enabled;
      ListenerSet active = this.activeSounds;
      ObjectMapIterator iterator;
      if (!enabled) {
         iterator = active.iterator();

         while(iterator.hasNext()) {
            SoundInstance instance = (SoundInstance)iterator.next();
            instance.state = 1;
            if (instance.soundHandle != null) {
               instance.soundHandle.soundPool.pause((int)instance.streamId);
            }
         }

      } else {
         iterator = active.iterator();

         while(iterator.hasNext()) {
            SoundInstance instance = (SoundInstance)iterator.next();
            if (instance.owner.enabled && instance.soundHandle != null) {
               instance.soundHandle.soundPool.resume((int)instance.streamId);
            }
         }

      }
   }
}
