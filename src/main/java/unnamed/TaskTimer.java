/*
 * Runs registered TaskScheduler objects on a daemon thread named Timer, all under
 * TaskScheduler.LOCK. run loops while TaskScheduler.state is this timer and
 * PixmapLoader.audioService has not changed. On each pass it asks every task to run its due work
 * and return the next sleep time, then waits on LOCK. pause stores a nonzero time in lastTickTime;
 * resume advances every task by the paused span and sets it back to 0, which run reads as not
 * paused. register and unregister change pendingTasks under that array's own lock.
 */
package unnamed;

import net.limbeo.client.android.AndroidLauncher;

public final class TaskTimer implements Runnable, LifecycleListener2 {

	public final Array2 tasks = new Array2(1, true);
	public final Array2 pendingTasks = new Array2(2, true);
	public final Array2 readyTasks = new Array2(2, true);
	public final Localizer state;
	public final WindowManagerProvider launcher;
    public final WakeupHandler wakeupHandler = new WakeupHandler(2, this);
	public long lastTickTime;
	public TaskScheduler currentTask;

	public TaskTimer() {
		// state keeps the audio service seen at construction, so run exits once
		// PixmapLoader.audioService is replaced.
		state = PixmapLoader.audioService;
        launcher = PixmapLoader.launcher;
        ((AndroidLauncher) launcher).addLifecycleListener(this);
		// resume runs before the thread starts, so lastTickTime begins at 0, the value meaning not
		// paused.
		resume();
		Thread thread = new Thread(this, "Timer");
		thread.setDaemon(true);
		thread.start();
	}

    @Override
	public final void pause() {
		synchronized(TaskScheduler.LOCK) {
			lastTickTime = System.nanoTime() / 1000000;
			TaskScheduler.LOCK.notifyAll();
		}
	}

	@Override
	public final void resume() {
		synchronized(TaskScheduler.LOCK) {
			long now = System.nanoTime() / 1000000;
			// For example, a pause at 10000 ms and a resume at 12500 ms gives 2500, which each
			// task receives through advance.
			long dtMillis = now - lastTickTime;
			for (int i = 0, len = tasks.size; i < len; i++) {
				TaskScheduler t = (TaskScheduler)tasks.get(i);
				t.advance(dtMillis);
			}
			lastTickTime = 0;
			TaskScheduler.LOCK.notifyAll();
		}
	}

    @Override
	public final void run() {
		while (true) {
			synchronized(TaskScheduler.LOCK) {
				if((TaskScheduler.state == this) && (state == PixmapLoader.audioService)) {
					// Each runDue receives the current sleep value and returns the next one, so
					// the wait reflects every task.
					long sleepFor = 5000L;
					if (lastTickTime == 0) { // if not paused
						final long now = System.nanoTime() / 1000000;
						for (int i = 0, len = tasks.size; i < len; i++) {
							try {
								sleepFor = ((TaskScheduler)tasks.get(i)).runDue(this, now, sleepFor);
							} catch (Throwable tt) {
								// The wrapped exception leaves run, so the dispose call below is
								// skipped.
								throw new GameException2("Task failed: " + ((TaskScheduler)(tasks.get(i))).getClass().getName(), tt);
							}
						}
					}
					// Checked again after the tasks run; if it now fails, the loop falls through
					// to dispose.
					if((TaskScheduler.state == this) && (state == PixmapLoader.audioService)) {
						if(sleepFor > 0) {
							try {
								// wait releases LOCK, so pause, resume and dispose can
								// wake it early. An interrupt only causes another pass.
								TaskScheduler.LOCK.wait(sleepFor);
							} catch (InterruptedException ignored) {
							}
						}
						continue;
					}
				}
			}
			// Reached once the timer is no longer current or the audio service has changed; it
			// clears the tasks and the thread ends.
			dispose();
			return;
		}
	}

    @Override
	public final void dispose() {
		synchronized(TaskScheduler.LOCK) {
			synchronized(pendingTasks) {
				pendingTasks.clear();
			}
			// The global state is cleared only while it still points at this timer, so a newer
			// timer is left in place.
			if(TaskScheduler.state == this) TaskScheduler.state = null;
			tasks.clear();
			TaskScheduler.LOCK.notifyAll();
		}
		((AndroidLauncher) launcher).removeLifecycleListener(this);
	}
	
	public final void register(ScheduledTask task) {
		synchronized(pendingTasks) {
			// The wake-up is posted only when the first task enters an empty pendingTasks, so a
			// burst of registrations posts it just once.
			if (pendingTasks.isEmpty()) task.launcher.postRunnable(wakeupHandler);
			pendingTasks.add(task);
		}
	}

	public final void unregister(ScheduledTask task) {
		synchronized(pendingTasks) {
			final Object[] arr = pendingTasks.items;
			// Walking backwards keeps removeIndex from shifting items that have not been checked
			// yet, and every copy of task is removed.
			for (int i = pendingTasks.size - 1; i >= 0; --i) {
				if(arr[i] == task) pendingTasks.removeIndex(i);
			}
		}
	}
	
}
