package unnamed;

/**
 * Message box: a title, a wrapped message and a row of buttons (OK, and in mode 2 also Cancel).
 * showAt puts it centred on a stage. OK runs onConfirm and closes the box; Cancel only closes
 * it. Leaving the group runs the close handler.
 */
public class Dialog extends DraggableWidget implements Handler2 {
   /** Read by ObjectFactory's default kind, which only touches the class. */
   public static int DEFAULT;

   public final DialogWindow titleLabel;
   public final DialogWindow messageLabel;
   public final StyledButton okButton;
   public final StyledButton cancelButton;
   public final BaseScreen buttonRow;
   /** Runs when OK is pressed. */
   public ValueSupplier onConfirm;
   /** Runs whenever the box closes. */
   public ValueSupplier closeHandler;
   public int mode;

   public Dialog(AbstractScreen owner) {
      super(owner);
      PlayerRecord labelStyle = (PlayerRecord)owner.uiRoot.get(PlayerRecord.class, "default");
      this.titleLabel = new DialogWindow(null, labelStyle);
      this.messageLabel = new DialogWindow(null, labelStyle);
      this.messageLabel.setWrap(true);
      this.messageLabel.setAlignment(10);
      this.okButton = UiFactory.createWindowFromDefault(owner, ButtonAction.OK);
      this.okButton.addListener(new ActionHandler5(1, this));
      this.cancelButton = UiFactory.createWindowWithHandler(owner, ButtonAction.CANCEL, this);
      this.buttonRow = new BaseScreen();
      this.locked = true;

      StyleParams titleCell = this.add(this.titleLabel);
      titleCell.left();
      titleCell.pad(10.0F, 10.0F, 10.0F, 10.0F);
      this.row();
      StyleParams messageCell = this.add(this.messageLabel);
      messageCell.fontScaleX = Float.valueOf(1.0F);
      messageCell.scaleModeX = Integer.valueOf(1);
      messageCell.pad(0.0F, 10.0F, 10.0F, 10.0F);
      this.row();
      this.add(this.buttonRow);
      this.setButtonCount(1);
   }

   /** A box titled with the given text. */
   public Dialog(AbstractScreen owner, String title) {
      this(owner);
      this.setTitle(title);
   }

   /** 1 shows OK only, 2 shows OK and Cancel. */
   public void setButtonCount(int mode) {
      this.mode = mode;
      BaseScreen row = this.buttonRow;
      row.clearChildren();
      row.add(this.okButton);
      if (mode == 2) {
         row.add(this.cancelButton);
      }
   }

   /** Title and message of a server message, in the player's language. */
   public void setMessage(ServerMessage message) {
      Localizer localizer = this.owner.getLocale();
      this.titleLabel.setText(localizer.getTitle(message));
      this.messageLabel.setText(localizer.getMessage(message));
   }

   public void setTitle(CharSequence title) {
      this.titleLabel.setText(title);
   }

   /** Titles the box with the client text of its topic. */
   public void setTopic(ClientMessage topic) {
      this.titleLabel.setText(this.owner.getLocale().translate(topic));
   }

   /** The message, formatted in the player's language; client texts among args are translated. */
   public void setMessage(String format, Object... args) {
      this.messageLabel.setText(this.owner.getLocale().format(format, args));
   }

   /** Called when the box has been put on a group. */
   public void onShow() {
   }

   /** Sizes the box to its content, puts it centred on the stage's root and calls onShow. */
   public void showAt(Bounds stage) {
      this.setSize(this.getRatio(), this.getLevel());
      this.attachToTarget(stage);
      this.onShow();
   }

   /** Titles the box with a client text, such as a warning. */
   public void setSeverity(ClientMessage severity) {
      this.titleLabel.setText(this.owner.getLocale().translate(severity));
   }

   /** OK was pressed: runs onConfirm, then takes the box off its group. */
   @Override
   public void accept(Object event) {
      ValueSupplier onConfirm = this.onConfirm;
      this.onConfirm = null;
      if (onConfirm != null) {
         onConfirm.get();
      }
      this.detach();
   }

   /**
    * A box moved from one group to another (a guild reply shows it on the stage, the next one puts
    * it on the panel's group) keeps its texts, what OK runs and its close handler; only a box that
    * leaves its group for good is emptied.
    */
   @Override
   public void attachTo(NodeGroup target) {
      if (this.parent == null || this.parent == target) {
         super.attachTo(target);
         return;
      }
      ValueSupplier onConfirm = this.onConfirm;
      ValueSupplier closeHandler = this.closeHandler;
      CharSequence title = this.titleLabel.getText();
      CharSequence message = this.messageLabel.getText();
      title = title == null ? null : title.toString();
      message = message == null ? null : message.toString();
      this.closeHandler = null;
      super.attachTo(target);
      this.onConfirm = onConfirm;
      this.closeHandler = closeHandler;
      this.titleLabel.setText(title);
      this.messageLabel.setText(message);
   }

   /**
    * The box left its group: runs the close handler once and empties the texts, so the next
    * showing starts clean.
    */
   @Override
   public void onDetached() {
      ValueSupplier handler = this.closeHandler;
      this.closeHandler = null;
      this.onConfirm = null;
      this.titleLabel.setText(null);
      this.messageLabel.setText(null);
      if (handler != null) {
         handler.get();
      }
   }

   // The names some callers use for setButtonCount.

   public void setMode(int mode) {
      this.setButtonCount(mode);
   }

   public void setType(int mode) {
      this.setButtonCount(mode);
   }

   public void setLevel(int mode) {
      this.setButtonCount(mode);
   }

   public void setStyle(int mode) {
      this.setButtonCount(mode);
   }

   public void setIconType(int mode) {
      this.setButtonCount(mode);
   }

   public void setKind(int mode) {
      this.setButtonCount(mode);
   }

   public void setCount(int mode) {
      this.setButtonCount(mode);
   }

   public void setButtons(int mode) {
      this.setButtonCount(mode);
   }

   public void setButtonMode(int mode) {
      this.setButtonCount(mode);
   }

   public void setStatus(int mode) {
      this.setButtonCount(mode);
   }

   public void addButton(int mode) {
      this.setButtonCount(mode);
   }

   public void setSeverity(int mode) {
      this.setButtonCount(mode);
   }

   // The names some callers use for setMessage(ServerMessage).

   public void showError(ServerMessage message) {
      this.setMessage(message);
   }

   public void showMessage(ServerMessage message) {
      this.setMessage(message);
   }

   public void setServerMessage(ServerMessage message) {
      this.setMessage(message);
   }

   public void setMessageType(ServerMessage message) {
      this.setMessage(message);
   }

   /** The message is a client text in the player's language; the title stays as set. */
   public void setMessage(ClientMessage message) {
      this.messageLabel.setText(this.owner.getLocale().translate(message));
   }

   // The names some callers use for setMessage(ClientMessage).

   public void setButtonState(ClientMessage message) {
      this.setMessage(message);
   }

   public void addOption(ClientMessage message) {
      this.setMessage(message);
   }

   /** Titles the box with the title of a server message, in the player's language. */
   public void setTitle(ServerMessage message) {
      this.titleLabel.setText(this.owner.getLocale().getTitle(message));
   }

   /** Titles the box with a client text. */
   public void setTitle(ClientMessage title) {
      this.setTopic(title);
   }

   // The name some callers use for setTopic.
   public void setHeading(ClientMessage title) {
      this.setTopic(title);
   }

   // The names some callers use for setMessage(String, Object...).

   public void setMessageFormat(String format, Object... args) {
      this.setMessage(format, args);
   }

   public void setPrompt(String format, Object... args) {
      this.setMessage(format, args);
   }

   public void setFormatted(String format, Object... args) {
      this.setMessage(format, args);
   }

   /** A plain box: no title, no message; the caller's buttons only. */
   public void showPlain() {
      this.titleLabel.setText(null);
      this.messageLabel.setText(null);
   }

   // The name some callers use for setMessage(ServerMessage).
   public void setMessageKey(ServerMessage message) {
      this.setMessage(message);
   }

   /** One OK button and the not-enough message, for a purchase that can't be paid. */
   public void setInsufficientFunds() {
      this.setButtonCount(1);
      this.setMessage(ServerMessage.YOU_HAVE_NOT_ENOUGH);
   }

   // The name some callers use for showAt.
   public void show(Bounds stage) {
      this.showAt(stage);
   }

   /** Sizes the box to its content, puts it on the given group and calls onShow. */
   public void show(NodeGroup group) {
      this.setSize(this.getRatio(), this.getLevel());
      this.attachTo(group);
      this.onShow();
   }

   // The name some callers use for setInsufficientFunds.
   public void setCannotAfford() {
      this.setInsufficientFunds();
   }

   // The name some callers use for show(NodeGroup).
   public void showAt(NodeGroup group) {
      this.show(group);
   }

   // The name some callers use for show(NodeGroup).
   public void showIn(NodeGroup group) {
      this.show(group);
   }
}
