/*
 * Drives the load of one asset described by a ScreenRoute through the WidgetFactory that loads it.
 * update() is polled until it returns true. With an AbstractRequestHandler loader, all the work
 * runs inside update(). With a ScriptHandler loader, up to two executor jobs run call(): the first
 * fetches the dependencies and the second runs the background step. update() checks their futures
 * and then creates the asset. The volatile flags depsLoaded, synchronous and asset are shared
 * between the executor thread and the polling thread.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class AssetLoadTask {
   public volatile ConstructorHandle task;
   public volatile boolean ready;
   public volatile boolean synchronous;
   public volatile Object asset;
   public volatile ConstructorHandle depsTask;

   public volatile boolean depsLoaded;
   public volatile Array2 dependencies;

   public final AssetManager2 manager;
   public final TaskRunner executor;
   public final ScreenRoute assetDesc;
   public final WidgetFactory loader;

   public AssetLoadTask(AssetManager2 manager, ScreenRoute assetDesc, WidgetFactory loader,
      TaskRunner executor) {
      this.manager = manager;
      this.assetDesc = assetDesc;
      this.loader = loader;
      this.executor = executor;
      // fails early when the manager has no executor
      manager.executor.getClass();
   }

   /**
    * Keeps the first entry of each (targetType, label) pair and removes the later ones. The inner
    * loop runs from the end down, so removeIndex(j) only shifts entries that were already checked.
    */
   public static void removeDuplicates(Array2 items) {
      // Ordered mode is forced on for the removals, and the caller's setting is restored at the
      // end. Example: [A, B, A2, A3], where A2 and A3 match A's type and label. At i=0, j=3
      // removes A3, j=2 removes A2 and j=1 keeps B, which leaves [A, B].
      boolean iterating = items.ordered;
      items.ordered = true;

      for (int i = 0; i < items.size; i++) {
         String label = ((ScreenRoute) items.get(i)).label;
         Class targetType = ((ScreenRoute) items.get(i)).targetType;

         for (int j = items.size - 1; j > i; j--) {
            if (targetType == ((ScreenRoute) items.get(j)).targetType
               && label.equals(((ScreenRoute) items.get(j)).label)) {
               items.removeIndex(j);
            }
         }
      }

      items.ordered = iterating;
   }

   public static AssetFile getType(WidgetFactory loader, ScreenRoute desc) {
      // The file is resolved from the label only once per descriptor and cached in desc.parent, so
      // later calls return the stored value.
      if (desc.parent == null) {
         String label = desc.label;
         Object resolver = loader.owner;
         desc.parent = ConstructorHandle.resolveFile(label);
      }

      return desc.parent;
   }

   /**
    * The executor's half of an asynchronous load: the first job asks the loader for the
    * dependencies and queues them (the asset waits for them); when there are none, or on the second
    * job, the loader's background step runs and the asset can then be created on the game thread.
    */
   public final Object call() throws Exception {
      ScriptHandler asyncLoader = (ScriptHandler) this.loader;
      if (!this.depsLoaded) {
         // depsLoaded is not set here; update() sets it after this first job finishes, so the next
         // job skips this block and goes straight to process.
         this.dependencies = asyncLoader.create(this.assetDesc.label, getType(this.loader, this.assetDesc),
            this.assetDesc.factory);
         if (this.dependencies != null) {
            removeDuplicates(this.dependencies);
            this.manager.trackDependencies(this.dependencies, this.assetDesc.label);
            // The asset now waits for its dependencies. synchronous stays false, so update() will
            // submit a second job once this one is done.
            return null;
         }
      }
      asyncLoader.process(this.assetDesc.label, getType(this.loader, this.assetDesc), this.assetDesc.factory);
      // This tells update() that the background step has finished and the asset can be created on
      // the polling thread.
      this.synchronous = true;
      return null;
   }

   /**
    * Returns true only once asset is non-null, so callers keep polling. Synchronous loader: the
    * first call fetches the dependencies. With none, the asset is created at once; otherwise the
    * dependencies are tracked and a later call creates it. Asynchronous loader: submit the
    * dependency job, wait until it is done, submit the load job, then create the asset once
    * synchronous is set.
    */
   public final boolean update() {
      WidgetFactory loader = this.loader;
      if (loader instanceof AbstractRequestHandler) {
         AbstractRequestHandler syncLoader = (AbstractRequestHandler) loader;
         if (!this.depsLoaded) {
            this.depsLoaded = true;
            this.dependencies = syncLoader.load(this.assetDesc.label, getType(this.loader, this.assetDesc),
               this.assetDesc.factory);
            if (this.dependencies == null) {
               this.asset = syncLoader.invoke(this.manager, this.assetDesc.label,
                  getType(this.loader, this.assetDesc), this.assetDesc.factory);
            } else {
               removeDuplicates(this.dependencies);
               this.manager.trackDependencies(this.dependencies, this.assetDesc.label);
            }
         } else {
            this.asset = syncLoader.invoke(this.manager, this.assetDesc.label,
               getType(this.loader, this.assetDesc), this.assetDesc.factory);
         }
      } else {
         ScriptHandler asyncLoader = (ScriptHandler) loader;
         if (!this.depsLoaded) {
            if (this.depsTask == null) {
               // On the first poll, call() is queued through the executor; later polls only check
               // whether its future is done.
               this.depsTask = this.executor.submit(this);
            } else if (((Future) this.depsTask.target).isDone()) {
               try {
                  ConstructorHandle pending = this.depsTask;
                  try {
                     ((Future) pending.target).get();
                  } catch (InterruptedException interrupted) {
                     // an interrupted wait is treated as finished
                  } catch (ExecutionException failure) {
                     throw new GameException2(failure.getCause());
                  }
               } catch (Exception error) {
                  throw new GameException2("Couldn't load dependencies of asset: " + this.assetDesc.label, (Throwable) error);
               }

               this.depsLoaded = true;
               // When call() found no dependencies, it already ran process and set synchronous, so
               // the asset is created now without a second job.
               if (this.synchronous) {
                  this.asset = asyncLoader.create(this.manager, this.assetDesc.label,
                     getType(this.loader, this.assetDesc), this.assetDesc.factory);
               }
            }
         } else if (this.task == null && !this.synchronous) {
            this.task = this.executor.submit(this);
         } else if (this.synchronous) {
            this.asset = asyncLoader
               .create(this.manager, this.assetDesc.label, getType(this.loader, this.assetDesc),
                  this.assetDesc.factory);
         } else if (((Future) this.task.target).isDone()) {
            try {
               ConstructorHandle pending = this.task;
               try {
                  ((Future) pending.target).get();
               } catch (InterruptedException interrupted) {
                  // an interrupted wait is treated as finished
               } catch (ExecutionException failure) {
                  throw new GameException2(failure.getCause());
               }
            } catch (Exception error) {
               throw new GameException2("Couldn't load asset: " + this.assetDesc.label, (Throwable) error);
            }

            this.asset = asyncLoader.create(this.manager, this.assetDesc.label,
               getType(this.loader, this.assetDesc), this.assetDesc.factory);
         }
      }

      // A false result means "not yet", and the caller must call update() again.
      return this.asset != null;
   }
}
