/*
 * Runs one of two actions on the object it is given, chosen by the kind fixed at construction:
 * kind 0 posts a help request into the main menu toolbar, and every other kind opens the trade
 * dialog. Subject and label feed both paths. In the help path, subject is the message address and
 * label fills the help text. In the trade path, subject and label are the names shown on the
 * dialog's two page panels. The argument is cast to a different type on each path, so passing the
 * wrong type for the kind throws ClassCastException.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ActionHandler6 implements Consumer2 {
   public final int kind;
   public final String subject;
   public final String label;

   public ActionHandler6(final int kind, final String subject, final String label) {
      this.kind = kind;
      this.subject = subject;
      this.label = label;
   }

   @Override
   public final void accept(final Object obj) {
      final int mode = this.kind;
      final String label = this.label;
      final String subject = this.subject;
      switch (mode) {
         case 0:
            // The argument must be an AccountMissingFieldsHandler here. Its screen supplies the
            // toolbar, and its host owns the new message and the sound.
            final AccountMissingFieldsHandler handler = (AccountMissingFieldsHandler) obj;
            final MenuScreen2 chat = handler.screen.mainMenu.toolbar;
            final AbstractScreen helpScreen = handler.host;
            final ServerLoginScreen message =
                    new ServerLoginScreen(helpScreen);
            final ChatChannel2 channel = ChatChannel2.ANNOUNCE;
            message.setMode(channel);
            message.setSelectedItem(PlayerIconType.CHAT_BUBBLE_INFO);
            message.setAddress(subject);
            // For example, label "bob" gives the text "needs help: bob".
            message.setLoginName(TextUtils.format("needs help: %s", label));
            chat.bindEntry(ResourceScope.GRP, message);
            final SoundManager sounds = helpScreen.getAudio();
            sounds.playOneShot(68);
            break;
         default:
            final TradeObserver observer = (TradeObserver) obj;
            final AbstractScreen screen = observer.screen;
            final TaskRunner windows = screen.disposables;
            // The dialog is looked up from the screen's disposables again before each step, so
            // every step acts on whatever that registry returns at that moment.
            final ConfirmDialog4 dialog = windows.get(ConfirmDialog4.class);
            // The shared immutable empty list is passed to both panels, so the panels show only
            // the names with no items.
            final List items = Collections.EMPTY_LIST;
            dialog.subtitle.show(subject, items);
            final ConfirmDialog4 dialog2 = windows.get(ConfirmDialog4.class);
            final PageListPanel left = dialog2.subtitle;
            final ClientMessage trading = ClientMessage.TRADING;
            // The subtitle panel gets the subject, and both of its captions get the localized
            // TRADING string.
            left.subtitleLabel.setText(left.owner.screen.strings().get(trading));
            final ConfirmDialog4 dialog3 = windows.get(ConfirmDialog4.class);
            final PageListPanel right = dialog3.title;
            right.show(label, items);
            final ConfirmDialog4 dialog4 = windows.get(ConfirmDialog4.class);
            final PageListPanel rightPanel = dialog4.title;
            rightPanel.subtitleLabel.setText(rightPanel.owner.screen.strings().get(trading));
            // The same registry entry is read as a DraggableWidget so it can be attached to the
            // trade panel's empty stage.
            final DraggableWidget tradeDialog = windows
                    .get(ConfirmDialog4.class);
            final TradePanel panel = observer.panel;
            tradeDialog.attachTo(panel.emptyStage);
            // The footer joins three parts with single spaces: the TRADE_OPENED text, the
            // capitalized label, then the DRAG_AND_DROP_ITEMS text. For label "bob" it reads
            // "<opened> Bob <drag hint>".
            panel.mainMenu.footerPanel.append(TextUtils.format(
                    "%s %s %s",
                    screen.getLocale()
                            .get(ClientMessage.TRADE_OPENED),
                    TextUtils.capitalize(label),
                    screen.getLocale()
                            .get(ClientMessage.DRAG_AND_DROP_ITEMS)));
            break;
      }
   }
}
