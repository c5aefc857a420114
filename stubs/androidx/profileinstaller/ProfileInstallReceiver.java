// Small stand-in for androidx.profileinstaller.ProfileInstallReceiver: a BroadcastReceiver that
// installs the profile when asked, through the app's own unnamed.ProfileInstaller, and reports
// the result code back through unnamed.CallbackBridge (which calls setResultCode on it).
package androidx.profileinstaller;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.CallbackBridge;
import unnamed.ProfileInstaller;

public class ProfileInstallReceiver extends BroadcastReceiver {
    public static final String ACTION_INSTALL_PROFILE = "androidx.profileinstaller.action.INSTALL_PROFILE";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || !ACTION_INSTALL_PROFILE.equals(intent.getAction())) {
            return;
        }
        ProfileInstaller.installProfile(context, Runnable::run, new CallbackBridge(this), true);
    }
}
