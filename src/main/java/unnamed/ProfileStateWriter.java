package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records the outcome of a profile install in files/profileInstalled, so a later start can tell
 * whether the profile was written for the installed version: a format version (1), 1 if the
 * profile was written in this run and 0 if not, the package's last update time and the time of
 * the record. A failure to write is logged and otherwise ignored.
 */
public abstract class ProfileStateWriter {
    public static final String FILE_NAME = "profileInstalled";

    public static void complete(Context context, boolean written) {
        long lastUpdateTime;
        try {
            lastUpdateTime = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("ProfileInstaller", "Package not found while recording the install state", e);
            return;
        }
        File file = new File(context.getFilesDir(), FILE_NAME);
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
            out.writeInt(1);
            out.writeInt(written ? 1 : 0);
            out.writeLong(lastUpdateTime);
            out.writeLong(System.currentTimeMillis());
        } catch (IOException e) {
            Log.d("ProfileInstaller", "Could not record the install state", e);
        }
    }
}
