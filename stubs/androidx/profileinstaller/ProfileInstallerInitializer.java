// Small stand-in for androidx.profileinstaller.ProfileInstallerInitializer: on create it starts
// the app's own profile install chain (unnamed.ProfileInstallTask, step 0) on the next frame.
package androidx.profileinstaller;

import android.content.Context;
import android.os.Build;

import unnamed.FrameCallbacks;
import unnamed.ProfileInstallTask;

public class ProfileInstallerInitializer {
    public Object create(Context context) {
        // Profiles are only installed from API 24 on.
        if (Build.VERSION.SDK_INT < 24) {
            return null;
        }
        FrameCallbacks.postFrame(new ProfileInstallTask(this, context.getApplicationContext()));
        return null;
    }
}
