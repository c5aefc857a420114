/*
 * Non-draggable loading dialog sized to its background's minimum size, with a status line at the
 * top and a word-wrapped tip below it. The tip is picked at random from WELCOME_HINTS when the
 * screen is built. setStatus replaces the status line with the localized title of a WelcomeStage.
 */
package unnamed;

public final class WelcomeScreen extends DraggableWidget {
   public final DialogWindow hintLabel;
   public static final Array2 WELCOME_HINTS = new Array2();

   public WelcomeScreen(InfoDialog dialog) {
      super(dialog);
      DefaultStyle style = (DefaultStyle)dialog.uiRoot.get(DefaultStyle.class, "default");
      this.hintLabel = new DialogWindow((CharSequence)null, style.record);
      DialogWindow tipLabel = new DialogWindow((CharSequence)null, style.record);
      tipLabel.setWrap(true);
      tipLabel.setAlignment(10);
      // WELCOME_HINTS is already filled here, because the static block runs at class
      // initialization, before any instance is constructed.
      tipLabel.setText(dialog.getLocale().get((ClientMessage)WELCOME_HINTS.random()));
      this.setBackground(style.font);
      PaddedDrawable background = (PaddedDrawable) style.font;
      this.setSize(background.minWidth, background.minHeight);
      this.pad(14.0F);
      this.defaults.space(10.0F);
      this.locked = true;
      this.setStatus(WelcomeStage.LOADING);
      this.allowDrag = false;
      StyleParams hintCell = this.add(this.hintLabel);
      hintCell.expandX();
      hintCell.setHeight(31.0F);
      hintCell.fillX();
      hintCell.top();
      StyleParams tipCell = this.add(tipLabel);
      tipCell.expand();
      tipCell.padTop(6.0F);
   }

   public final void setStatus(WelcomeStage stage) {
      String text = this.owner.getLocale().get(stage.titleKey);
      this.hintLabel.setText(text);
   }

   static {
      // Seven hint keys are listed, and random() picks one of them for each new screen.
      WELCOME_HINTS.add(ClientMessage.DIALOG_MESSAGE_WELCOME_HINT_1);
      WELCOME_HINTS.add(ClientMessage.DIALOG_MESSAGE_WELCOME_HINT_2);
      WELCOME_HINTS.add(ClientMessage.DIALOG_MESSAGE_WELCOME_HINT_3);
      WELCOME_HINTS.add(ClientMessage.DIALOG_MESSAGE_WELCOME_HINT_4);
      WELCOME_HINTS.add(ClientMessage.DIALOG_MESSAGE_WELCOME_HINT_5);
      WELCOME_HINTS.add(ClientMessage.DIALOG_MESSAGE_WELCOME_HINT_6);
      WELCOME_HINTS.add(ClientMessage.DIALOG_MESSAGE_WELCOME_HINT_7);
   }
}
