/*
 * Owns one resource chosen by kind: a single-thread pool on daemon threads for any kind other than
 * 1 or 2, a map from widget class to widget for 1, or an array of Disposables for 2. dispose
 * releases that resource in the matching way. get and its aliases, put, add and submit each cast
 * target to one of these types, so calling one on an instance of another kind fails with
 * ClassCastException.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class TaskRunner implements Disposable {
	public final Object target;
	public final int kind;

	public TaskRunner(int kind) {
		this.kind = kind;

		switch (kind) {
			default:
				// Any kind except 1 and 2, including 0 or a negative value, gets the thread pool,
				// which runs tasks one at a time in submit order.
				this.target = Executors.newFixedThreadPool(1, new DaemonThreadFactory());
				break;
			case 1:
				this.target = new ObjectMap<Class<? extends DraggableWidget>, DraggableWidget>();
				break;
			case 2:
				this.target = new Array2<Disposable>();
				break;
		}
	}

	@Override
	public final void dispose() {
		switch (kind) {
			default: {
				ExecutorService threadPool = (ExecutorService) target;

				// Stops new work but lets queued tasks finish. The wait below has no practical
				// time limit, and an interrupt is rethrown as GameException2.
				threadPool.shutdown();

				try {
					threadPool.awaitTermination(Long.MAX_VALUE, TimeUnit.SECONDS);
				} catch (InterruptedException e) {
					throw new GameException2("Couldn't shutdown loading thread", e);
				}

				break;
			}
			case 1: {
				// Values that are Disposable are disposed, and the map keeps its entries.
				var values = ((ObjectMap<Class<? extends DraggableWidget>, DraggableWidget>) target).values();
				while (values.hasNext()) {
					var value = values.next();
					if (value instanceof Disposable) {
						((Disposable) value).dispose();
					}
				}
				
				break;
			}
			case 2: {
				var objects = (Array2<Disposable>) target;
				
				for (var disposable : objects) {
					disposable.dispose();
				}
				
				// The array is emptied after disposing, so a second dispose does not reach the
				// same objects again.
				objects.clear();
				
				break;
			}
		}
	}

	public <T> T get(Class<T> target) {
		return (T) ((ObjectMap<Class<? extends DraggableWidget>, DraggableWidget>) this.target).get(target);
	}

	// The name some callers use for get.
	public <T> T obtain(Class<T> target) {
		return get(target);
	}

	// The name some callers use for get.
	public <T> T getScreen(Class<T> target) {
		return get(target);
	}

	// The name some callers use for get.
	public <T> T find(Class<T> target) {
		return get(target);
	}

	public void add(Disposable disposable) {
		((Array2<Disposable>) target).add(disposable);
	}

	public void put(Class target, DraggableWidget value) {
		ObjectMap target1 = ((ObjectMap<Class<? extends DraggableWidget>, DraggableWidget>) this.target);
		
		// Each widget class may be registered only once; a second put for the same class throws
		// IllegalArgumentException carrying its simple name.
		if (target1.containsKey(target)) {
			throw new IllegalArgumentException(target.getSimpleName());
		}
		
		target1.put(target, value);
	}

	public ConstructorHandle submit(AssetLoadTask task) {
		ExecutorService threadPool = (ExecutorService) target;

		// Once dispose has shut the pool down, submit fails with GameException2 before the
		// executor is called.
		if (threadPool.isShutdown()) {
			throw new GameException2("Cannot run tasks on an executor that has been shutdown (disposed)", 0);
		}

		// The task runs wrapped in HealthCheckTask, and the returned handle wraps the pool's
		// Future.
		Future future = threadPool.submit(new HealthCheckTask(task));

		return new ConstructorHandle(future);
	}
}
