/*
 * Runs a profile install in three chained steps, each step creating a new task with the next step
 * number. Step 0 posts step 1 to the main looper after a delay. Step 1 hands off to a one-thread
 * executor. Any higher step calls ProfileInstaller.installProfile with a ProfileInstallReporter to
 * receive the results.
 */
package unnamed;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.profileinstaller.ProfileInstallerInitializer;

import java.util.Random;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public final class ProfileInstallTask implements Runnable {
    public final int step;
    public final Context context;

    public ProfileInstallTask(Context context, int step) {
        this.step = step;
        this.context = context;
    }

    @Override
    public void run() {
        switch (this.step) {
            case 0: {
                // Schedule the next step on the main looper after a randomized delay
                Handler handler = Build.VERSION.SDK_INT >= 28 ? AsyncHandlerFactory.createAsync(Looper.getMainLooper())
                        : new Handler(Looper.getMainLooper());
                // From API 28 the handler is async; earlier releases get a plain main-looper
                // Handler. max(1000, 1) is 1000, so jitter is 0 to 999 and the delay falls between
                // 5000 and 5999 ms.
                int jitter = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new ProfileInstallTask(context, 1), jitter + 5000);
                return;
            }
            case 1:
                // Hand the write over to a background thread
                new ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue())
                        .execute(new ProfileInstallTask(context, 2));
                return;
            default: {
                SyncExecutor executor = new SyncExecutor(1);
                ErrorHandler callback = new ProfileInstallReporter();
                ProfileInstaller.installProfile(context, executor, callback, false);
                return;
            }
        }
    }

    /**
     * Starts at step 0, and only the context is kept.
     */
    public ProfileInstallTask(ProfileInstallerInitializer initializer, Context context) {
        step = 0;
        this.context = context;
    }
}
