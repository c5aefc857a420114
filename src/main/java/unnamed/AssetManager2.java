package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Stack;

/**
 * Loads assets by file name and type through the loader registered for the type, keeps them
 * with a reference count, and tracks which assets each one depends on. Queued loads advance
 * one step per update(); dependencies are loaded before the asset that needs them.
 */
public final class AssetManager2 implements Disposable {
   public final ActionDispatcher dispatcher;
   public final TaskRunner executor = new TaskRunner(0);
   public final HashMap<Class, HashMap<String, Object>> assets = new HashMap<>();
   public final HashMap<String, Class> assetTypes = new HashMap<>();
   public final HashMap<String, Integer> refCounts = new HashMap<>();
   public final HashMap<String, Array2> dependencies = new HashMap<>();
   public final HashMap<Class, WidgetFactory> loaders = new HashMap<>();
   public final ArrayList<ScreenRoute> loadQueue = new ArrayList<>();
   public final Stack<AssetLoadTask> tasks = new Stack<>();
   public int loaded;
   public int toLoad;

   public AssetManager2(ActionDispatcher dispatcher) {
      this.dispatcher = dispatcher;
   }

   public final synchronized void addLoader(Class type, WidgetFactory loader) {
      if (type == null) throw new IllegalArgumentException("type cannot be null.");
      if (loader == null) throw new IllegalArgumentException("loader cannot be null.");
      this.loaders.put(type, loader);
   }

   public final synchronized Object get(String fileName) {
      Class type = this.assetTypes.get(fileName);
      if (type == null) throw new GameException2("Asset not loaded: " + fileName, 0);
      Object asset = this.assets.get(type).get(fileName);
      if (asset == null) throw new GameException2("Asset not loaded: " + fileName, 0);
      return asset;
   }

   public final synchronized Object get(Class type, String fileName) {
      HashMap<String, Object> assetsByType = this.assets.get(type);
      Object asset = assetsByType == null ? null : assetsByType.get(fileName);
      if (asset == null) throw new GameException2("Asset not loaded: " + fileName, 0);
      return asset;
   }

   public final synchronized boolean isLoaded(String fileName) {
      return fileName != null && this.assetTypes.containsKey(fileName);
   }

   /** Queues the asset; one already loaded only gains a reference. */
   public final synchronized void load(String fileName, Class type, ActorHandler parameter) {
      if (!this.loaders.containsKey(type)) throw new GameException2("No loader for type: " + type.getSimpleName(), 0);
      if (this.loadQueue.size() == 0) {
         this.loaded = 0;
         this.toLoad = 0;
      }
      for (int i = 0; i < this.loadQueue.size(); i++) {
         ScreenRoute desc = this.loadQueue.get(i);
         if (desc.label.equals(fileName) && desc.targetType != type) {
            throw new GameException2("Asset with name '" + fileName + "' already in preload queue, but has different type (expected: " + type.getSimpleName() + ", found: " + desc.targetType.getSimpleName() + ")", 0);
         }
      }
      for (int i = 0; i < this.tasks.size(); i++) {
         ScreenRoute desc = this.tasks.get(i).assetDesc;
         if (desc.label.equals(fileName) && desc.targetType != type) {
            throw new GameException2("Asset with name '" + fileName + "' already in task list, but has different type (expected: " + type.getSimpleName() + ", found: " + desc.targetType.getSimpleName() + ")", 0);
         }
      }
      Class otherType = this.assetTypes.get(fileName);
      if (otherType != null && otherType != type) {
         throw new GameException2("Asset with name '" + fileName + "' already loaded, but has different type (expected: " + type.getSimpleName() + ", found: " + otherType.getSimpleName() + ")", 0);
      }
      this.toLoad++;
      this.loadQueue.add(new ScreenRoute(fileName, type, parameter));
   }

   /** Advances loading by one step; true once the queue and the tasks are empty. */
   public final synchronized boolean update() {
      try {
         if (this.tasks.size() == 0) {
            while (this.loadQueue.size() != 0 && this.tasks.size() == 0) this.nextTask();
            if (this.tasks.size() == 0) return true;
         }
         return this.updateTask() && this.loadQueue.size() == 0 && this.tasks.size() == 0;
      } catch (Throwable t) {
         if (this.tasks.size() != 0) this.tasks.pop();
         throw t instanceof RuntimeException ? (RuntimeException)t : new GameException2(t);
      }
   }

   public final synchronized void nextTask() {
      ScreenRoute desc = this.loadQueue.remove(0);
      if (this.isLoaded(desc.label)) {
         this.addRef(desc.label);
         this.loaded++;
         this.notifyLoaded(desc);
      } else {
         this.addTask(desc);
      }
   }

   public final synchronized void addTask(ScreenRoute desc) {
      WidgetFactory loader = this.loaders.get(desc.targetType);
      if (loader == null) throw new GameException2("No loader for type: " + desc.targetType.getSimpleName(), 0);
      this.tasks.push(new AssetLoadTask(this, desc, loader, this.executor));
   }

   public final boolean updateTask() {
      AssetLoadTask task = this.tasks.peek();
      boolean complete = task.update();
      if (complete) {
         this.loaded++;
         this.tasks.pop();
         this.addAsset(task.assetDesc.label, task.assetDesc.targetType, task.asset);
         this.notifyLoaded(task.assetDesc);
         return true;
      }
      return false;
   }

   public final void notifyLoaded(ScreenRoute desc) {
      if (desc.factory != null && desc.factory.callback != null) desc.factory.callback.onLoaded(this, desc.label);
   }

   public final synchronized void addAsset(String fileName, Class type, Object asset) {
      this.assetTypes.put(fileName, type);
      HashMap<String, Object> assetsByType = this.assets.get(type);
      if (assetsByType == null) {
         assetsByType = new HashMap<>();
         this.assets.put(type, assetsByType);
      }
      assetsByType.put(fileName, asset);
      this.refCounts.put(fileName, 1);
   }

   public final synchronized void addRef(String fileName) {
      Integer count = this.refCounts.get(fileName);
      this.refCounts.put(fileName, count == null ? 1 : count + 1);
      Array2 deps = this.dependencies.get(fileName);
      if (deps != null) {
         for (int i = 0; i < deps.size; i++) this.addRef((String)deps.get(i));
      }
   }

   /** Records the dependencies of parentName and queues each one, ahead of the parent. */
   public final synchronized void trackDependencies(Array2 dependedOn, String parentName) {
      Array2 deps = this.dependencies.get(parentName);
      if (deps == null) {
         deps = new Array2();
         this.dependencies.put(parentName, deps);
      }
      for (int i = 0; i < dependedOn.size; i++) {
         ScreenRoute desc = (ScreenRoute)dependedOn.get(i);
         deps.add(desc.label);
         if (this.isLoaded(desc.label)) {
            this.addRef(desc.label);
         } else {
            this.toLoad++;
            this.addTask(desc);
         }
      }
   }

   /** Drops one reference; at zero the asset is disposed, and so are its dependencies. */
   public final synchronized void unload(String fileName) {
      for (int i = 0; i < this.tasks.size(); i++) {
         if (this.tasks.get(i).assetDesc.label.equals(fileName)) {
            this.tasks.remove(i);
            return;
         }
      }
      for (int i = 0; i < this.loadQueue.size(); i++) {
         if (this.loadQueue.get(i).label.equals(fileName)) {
            this.toLoad--;
            this.loadQueue.remove(i);
            return;
         }
      }
      Class type = this.assetTypes.get(fileName);
      if (type == null) throw new GameException2("Asset not loaded: " + fileName, 0);
      int count = this.refCounts.get(fileName) - 1;
      if (count <= 0) {
         Object asset = this.assets.get(type).remove(fileName);
         if (asset instanceof Disposable) ((Disposable)asset).dispose();
         else if (asset instanceof Disposable) ((Disposable)asset).dispose();
         this.assetTypes.remove(fileName);
         this.refCounts.remove(fileName);
      } else {
         this.refCounts.put(fileName, count);
      }
      Array2 deps = this.dependencies.get(fileName);
      if (deps != null) {
         for (int i = 0; i < deps.size; i++) {
            String dep = (String)deps.get(i);
            if (this.isLoaded(dep)) this.unload(dep);
         }
      }
      if (count <= 0) this.dependencies.remove(fileName);
   }

   public final synchronized void clear() {
      this.loadQueue.clear();
      while (!this.update()) {
      }
      while (this.assetTypes.size() > 0) {
         String name = this.assetTypes.keySet().iterator().next();
         this.refCounts.put(name, 1);
         this.unload(name);
      }
      this.assets.clear();
      this.assetTypes.clear();
      this.dependencies.clear();
      this.loaded = 0;
      this.toLoad = 0;
      this.loadQueue.clear();
      this.tasks.clear();
   }

   @Override
   public final void dispose() {
      this.clear();
      this.executor.dispose();
   }
}
