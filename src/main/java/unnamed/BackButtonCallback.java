package unnamed;

import android.window.OnBackInvokedCallback;

public final class BackButtonCallback implements OnBackInvokedCallback {
   public final BackCallbackRegistrar owner;

   public BackButtonCallback(BackCallbackRegistrar owner) {
      this.owner = owner;
   }

   /**
    * Does nothing while the activity has no input processor; otherwise passes 4 to handleBack.
    */
   @Override
   public final void onBackInvoked() {
      StreamUtil streamUtil = this.owner.activity.inputProcessor;
      if (streamUtil != null) {
         streamUtil.handleBack(4);
      }

   }
}
