/*
 * Executor that posts tasks to PixmapLoader.launcher in mode 0, and in any other mode runs them at
 * once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class DelegatingExecutor implements Executor {

  public final int mode;

  public DelegatingExecutor(int mode) {
    this.mode = mode;
  }

  @Override
  public void execute(Runnable runnable) {
    switch (mode) {
      case 0:
        PixmapLoader.launcher.post(runnable);
        break;
      default:
        runnable.run();
        break;
    }

  }

}
