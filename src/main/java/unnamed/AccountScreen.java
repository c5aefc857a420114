/*
 * Shows one account as an avatar panel, a name label, an email-level label and an action image,
 * next to login and delete buttons. The constructor lays out these widgets once from the styles
 * object. bindState then refills or clears the same widgets from a MessageInfoPacket, so one
 * instance can show many accounts in turn.
 */
package unnamed;

public final class AccountScreen extends BaseScreen implements Disposable {
   public final PacketReader styles;
   public final ChatPanel avatarView;
   public final DialogWindow nameLabel;
   public final DialogWindow emailLabel;
   public final ImageWidget actionsView;
   public Lifecycle presenter;

   public AccountScreen(InfoDialog dialog, PacketReader styles) {
      this.styles = styles;
      // Both labels take styles.streamHolder as their style and stay empty until bindState runs.
      this.nameLabel = new DialogWindow((CharSequence)null, (PlayerRecord)styles.streamHolder);
      this.nameLabel.setLayoutMode(1);
      this.emailLabel = new DialogWindow((CharSequence)null, (PlayerRecord)styles.streamHolder);
      this.emailLabel.setLayoutMode(12);
      this.avatarView = new ChatPanel(dialog.getAssetManager());
      this.actionsView = new ImageWidget((Drawable)null, ViewportScaler.NONE, 0);
      this.actionsView.alignment = 20;
      this.actionsView.dirty = true;
      Actor loginButton = UiFactory.createWindowFromDefault(dialog, ButtonAction.LOGIN);
      Actor deleteButton = UiFactory.createWindowFromDefault(dialog, ButtonAction.DELETE);
      this.presenter = new ProfileInstallReporter();
      // infoTable stacks the email label over the action image in a 105-wide column; buttonTable
      // stacks the name label over both buttons.
      BaseScreen infoTable = new BaseScreen();
      infoTable.defaults.setWidth(105.0F);
      StyleParams cell = infoTable.add(this.emailLabel);
      cell.setPrefHeight(50.0F);
      cell.ay = FloatConstant.of(5.0F);
      cell.padTop = FloatConstant.of(1.0F);
      cell.row();
      cell = infoTable.add(this.actionsView);
      cell.setPrefHeight(45.0F);
      cell.padTop = FloatConstant.of(2.0F);
      cell.row();
      BaseScreen buttonTable = new BaseScreen();
      cell = buttonTable.add(this.nameLabel);
      cell.ax = FloatConstant.of(20.0F);
      cell.padTop = FloatConstant.of(11.0F);
      cell.fill();
      cell.row();
      cell = buttonTable.add(loginButton);
      cell.row();
      cell = buttonTable.add(deleteButton);
      cell.row();
      // The screen takes the root background's minimum width and height as its own size, so
      // styles.bufferHandle must be a PaddedDrawable here.
      this.addRoot((Drawable)styles.bufferHandle);
      PaddedDrawable background = (PaddedDrawable)styles.bufferHandle;
      this.setSize(background.minWidth, background.minHeight);
      this.setPadding(9.0F, 27.0F, 9.0F, 25.0F);
      cell = this.addRow(this.avatarView, infoTable);
      cell.setPrefWidth(35.0F);
      this.add(buttonTable);
      // Mode 0 is wired to the login button and mode 1 to the delete button.
      ModeCallback callback = new ModeCallback(this, 0);
      loginButton.addListener(new ActionHandler5(1, callback));
      callback = new ModeCallback(this, 1);
      deleteButton.addListener(new ActionHandler5(1, callback));
   }

   // The name some callers use for bindState.
   public final void bind(MessageInfoPacket info) {
      bindState(info);
   }

   /**
    * A null packet clears both labels and the avatar image but leaves the action image as it was.
    */
   public final void bindState(MessageInfoPacket info) {
      ChatPanel avatar = this.avatarView;
      DialogWindow email = this.emailLabel;
      DialogWindow name = this.nameLabel;
      if(info != null) {
         name.setText(TextUtils.capitalize(info.label));
         email.setLevel(info.level);
         GuildData settings = avatar.settings;
         settings.emblem = info.owner;
         settings.fifthByte = info.flags;
         settings.thirdByte = info.score;
         settings.fourthByte = info.rank;
         MetadataPacket details = settings.extraRecord;
         StatsPacket extra = info.extra;
         details.first = extra.firstValue;
         details.second = extra.secondValue;
         details.third = extra.thirdValue;
         details.fifth = extra.fifthValue;
         details.fourth = extra.fourthValue;
         // Without autoRefresh the settings change, but the avatar is not redrawn here.
         if(avatar.autoRefresh) {
            avatar.refresh();
         }

         // Only kind 2 and kinds 4 to 6 set a new action image; any other kind leaves the previous
         // one.
         int kind = MathUtil.decrementChecked(info.source.major);
         PacketReader styles = this.styles;
         ImageWidget actions = this.actionsView;
         switch(kind) {
         case 2:
            actions.setImage((Drawable)styles.config);
            return;
         case 3:
         default:
            return;
         case 4:
         case 5:
         case 6:
            actions.setImage((Drawable)styles.readHandler);
         }
      } else {
         name.setText((CharSequence)null);
         email.setText((CharSequence)null);
         avatar.setImage(null);
      }
   }

   /**
    * Only the avatar panel is released here.
    */
   @Override
   public final void dispose() {
      this.avatarView.dispose();
   }
}
