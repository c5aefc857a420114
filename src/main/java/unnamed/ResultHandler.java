/*
 * Routes server replies by kind into game state and into the UI of the listeners held in
 * owner.cache. Kind 0 stores a questionnaire, 1 reports a test result, 2 reacts to a registration
 * status and 3 forwards an optional value to listeners. Every other kind updates player and
 * scheduler values. Each branch casts arg to the packet type of its kind, so the kind and the
 * argument type must match.
 */
package unnamed;

import java.util.ArrayList;

public final class ResultHandler implements Handler2 {
   public final int kind;
   public final EventRegistry owner;

   public ResultHandler(EventRegistry owner, int kind) {
      this.kind = kind;
      this.owner = owner;
   }

   @Override
   public final void accept(Object arg) {
      switch (this.kind) {
         case 0: {
            GameContext gc = owner.bus;
            QuestionnairePacket packet = (QuestionnairePacket) arg;
            int level = packet.level;
            // The questionnaire replaces status, start, count and items, and then listeners are
            // notified with event 9.
            gc.match.status = level;
            int stage = packet.stage;
            int mode = packet.mode;
            ArrayList questions = packet.questions;
            ListPage page = gc.match.tracker;
            page.start = stage;
            page.count = mode;
            page.items = questions;
            DataStore listeners = owner.cache;
            listeners.forEach(new EventDispatcher(9));
            break;
         }
         case 1: {
            DataStore listeners = owner.cache;
            ValueData result = (ValueData) arg;
            Integer amount = result.amount;
            // An amount of 0 counts as a pass: count is reset to start, each listener's dialog
            // shows the passed message and sound 37 plays. Any other amount counts as a fail.
            if (amount.intValue() == 0) {
               ListPage page = owner.bus.match.tracker;
               page.count = page.start;
               ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();

               while (iterator.hasNext()) {
                  ChoiceMenu menu = (ChoiceMenu) iterator.next();
                  AbstractScreen screen = menu.context;
                  // Each listener's screen supplies its own Dialog from its disposables, which is
                  // shown on that menu's empty stage.
                  Dialog dialog = screen.disposables.get(Dialog.class);
                  dialog.setButtonCount(1);
                  dialog.setTitle(ClientMessage.BUTTON_TITLE_CITIZEN_REGISTRATION);
                  dialog.setMessage(ClientMessage.DIALOG_MESSAGE_CITIZEN_TEST_PASSED);
                  dialog.show(menu.choices.emptyStage);
                  SoundManager audio = screen.getAudio();
                  audio.playOneShot(37);
               }
            } else {
               ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();

               while (iterator.hasNext()) {
                  ChoiceMenu menu = (ChoiceMenu) iterator.next();
                  Dialog dialog = menu.context.disposables.get(Dialog.class);
                  dialog.setButtonCount(1);
                  dialog.setTitle(ClientMessage.BUTTON_TITLE_CITIZEN_REGISTRATION);
                  // The failed message is prefixed with the amount, for example 3 followed by the
                  // failed text.
                  dialog.setMessageFormat("%s%s", amount, ClientMessage.DIALOG_MESSAGE_CITIZEN_TEST_FAILED);
                  dialog.show(menu.choices.emptyStage);
               }
            }
            break;
         }
         case 2: {
            RefValue ref = (RefValue) arg;
            DataStore listeners = owner.cache;
            int status = ref.ref.first;
            // Only results 1 and 2 show a dialog; any other result does nothing.
            switch (MathUtil.decrementChecked(status)) {
               case 1: {
                  ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();

                  while (iterator.hasNext()) {
                     ChoiceMenu menu = (ChoiceMenu) iterator.next();
                     Dialog dialog = menu.context.disposables.get(Dialog.class);
                     dialog.setButtonCount(1);
                     dialog.setTitle(ClientMessage.BUTTON_TITLE_CITIZEN_REGISTRATION);
                     dialog.setMessage(ClientMessage.DIALOG_MESSAGE_CITIZEN_NOT_CITIZEN);
                     dialog.show(menu.choices.emptyStage);
                  }
                  break;
               }
               case 2: {
                  // Unsubscribing also sets the tracker count to zero before the dialogs are
                  // shown.
                  owner.bus.match.tracker.count = 0;
                  ObjectMapIterator iterator = ((ListenerSet) listeners.store).iterator();

                  while (iterator.hasNext()) {
                     ChoiceMenu menu = (ChoiceMenu) iterator.next();
                     Dialog dialog = menu.context.disposables.get(Dialog.class);
                     dialog.setButtonCount(1);
                     dialog.setTitle(ClientMessage.BUTTON_TITLE_CITIZEN_REGISTRATION);
                     dialog.setMessage(ClientMessage.DIALOG_MESSAGE_CITIZEN_UNSUBSCRIBED);
                     dialog.show(menu.choices.emptyStage);
                  }
                  break;
               }
            }
            break;
         }
         case 3: {
            int value = ((OptionalIntPayload) arg).optionalValue;
            DataStore listeners = owner.cache;
            // Passes the value on through ChatMessageHandler2 with kind 1.
            listeners.forEach(new ChatMessageHandler2(value, 1));
            break;
         }
         default: {
            IntMessage message = (IntMessage) arg;
            GameContext gc = owner.bus;
            PlayerStats2 player = gc.match.cache;
            // The player's mana value is passed to setArmor before the scheduler amount changes.
            // Listeners get event 10 only after both updates.
            player.setArmor(player.mana);
            int value = message.value;
            gc.match.scheduler.setAmount(value);
            DataStore listeners = owner.cache;
            listeners.forEach(new EventDispatcher(10));
         }
      }
   }
}
