/*
 * Builds a form screen with an avatar in a top-left cell and, beside it, a nested grid that fills
 * the remaining space. The grid holds six caption-and-field pairs followed by create and cancel
 * buttons. The spec supplies every caption text, the shared field style and the avatar drawable.
 * The fields and buttons are exposed so callers can read the entered values and react to the
 * buttons. The grid's last row has two cells, one per button, so every caption and field row spans
 * two columns to run across both.
 */
package unnamed;

/**
 * Window with an avatar on the left and captioned input fields on the right,
 * followed by create and cancel buttons.
 */
public final class TradeWindow extends BaseScreen {

   /**
    * The spec used to build the window, kept after construction.
    */
   public final Bundle spec;

   public final ImageWidget avatar;

   /**
    * Holds the name input field, built by WidgetFactory.textField despite the name.
    */
   public final ZeroSpacingLayout nameLabel;

   public final ZeroSpacingLayout levelLabel;

   public final ZeroSpacingLayout classLabel;

   public final ZeroSpacingLayout goldLabel;

   public final ZeroSpacingLayout statusLabel;

   public final ZeroSpacingLayout descriptionLabel;

   public final StyledButton createButton;

   public final StyledButton cancelButton;

   public TradeWindow(final InfoDialog host, final Bundle spec) {
      this.spec = spec;
      final ViewportScaler style = ViewportScaler.NONE;

      final ImageWidget avatarImage = new ImageWidget(null, style, 0);
      this.avatar = avatarImage;
      // The avatar is created empty, then given the drawable that the spec's avatar source
      // returns.
      avatarImage.setDrawable((Drawable) spec.avatar.source.get());

      final ImageWidget nameCaption = new ImageWidget(spec.nameText, style, 0);
      final ZeroSpacingLayout nameField = WidgetFactory.textField(host, spec.fieldStyle);
      // The name field filters characters with ObjectFactory(27) and accepts at most 16.
      nameField.charFilter = new ObjectFactory(27);
      nameField.maxLength = 16;
      this.nameLabel = nameField;

      final ImageWidget levelCaption = new ImageWidget(spec.levelText, style, 0);
      // Level and class use compactField, while the other fields use textField.
      this.levelLabel = WidgetFactory.compactField(host, spec.fieldStyle);

      final ImageWidget classCaption = new ImageWidget(spec.classText, style, 0);
      this.classLabel = WidgetFactory.compactField(host, spec.fieldStyle);

      final ImageWidget goldCaption = new ImageWidget(spec.goldText, style, 0);
      this.goldLabel = WidgetFactory.textField(host, spec.fieldStyle);

      final ImageWidget statusCaption = new ImageWidget(spec.statusText, style, 0);
      this.statusLabel = WidgetFactory.textField(host, spec.fieldStyle);

      final ImageWidget avatarRef = this.avatar;
      final ZeroSpacingLayout statusField = this.statusLabel;
      final ImageWidget descriptionCaption = new ImageWidget(spec.descriptionText, style, 0);
      final ZeroSpacingLayout descriptionField = WidgetFactory.textField(host, spec.fieldStyle);
      // Only the description field gets the ALTERNATE input handler.
      descriptionField.inputHandler = TextFilters.ALTERNATE;
      this.descriptionLabel = descriptionField;

      this.createButton = WidgetFactory.button(host, AccountAction.CREATE);
      final com.badlogic.gdx.scenes.scene2d.ui.Skin skin = host.uiRoot;
      final StyledButton createRef = this.createButton;
      // The cancel button takes its brush from the CANCEL entry of the skin's default SlotTable
      // instead of coming from WidgetFactory.
      final Brush cancelBrush = (Brush) ((SlotTable) skin.get(
              SlotTable.class, "default")).table.get(AccountAction.CANCEL);
      final StyledButton cancel = new StyledButton(cancelBrush);
      final ZeroSpacingLayout descriptionRef = this.descriptionLabel;
      final CaseAction cancelAction = new CaseAction(host, null, 3);
      // Clicking cancel runs a CaseAction on the host with mode 3 and no callback.
      final ActionHandler5 cancelListener = new ActionHandler5(1, cancelAction);
      cancel.addListener(cancelListener);
      this.cancelButton = cancel;

      final BaseScreen grid = new BaseScreen();
      final StyleParams nameCaptionCell = grid.addCell(nameCaption);
      // One boxed span of 2 is shared by every caption and field cell so each row covers both
      // button columns.
      final Integer span = 2;
      nameCaptionCell.span = span;
      nameCaptionCell.left();
      nameCaptionCell.padBottom = FloatConstant.of(6.0F);
      nameCaptionCell.row();
      // Fields fill the row width, and their bottom padding separates one group from the next
      // caption.
      final StyleParams nameFieldCell = grid.addCell(this.nameLabel);
      nameFieldCell.span = span;
      nameFieldCell.fillX();
      nameFieldCell.padBottom = FloatConstant.of(12.0F);
      nameFieldCell.row();
      final StyleParams levelCaptionCell = grid.addCell(levelCaption);
      levelCaptionCell.span = span;
      levelCaptionCell.left();
      levelCaptionCell.padTop = FloatConstant.of(2.0F);
      levelCaptionCell.padBottom = FloatConstant.of(5.0F);
      levelCaptionCell.row();
      final StyleParams levelFieldCell = grid.addCell(this.levelLabel);
      levelFieldCell.span = span;
      levelFieldCell.fillX();
      levelFieldCell.padBottom = FloatConstant.of(12.0F);
      levelFieldCell.row();
      final StyleParams classCaptionCell = grid.addCell(classCaption);
      classCaptionCell.span = span;
      classCaptionCell.left();
      classCaptionCell.padTop = FloatConstant.of(4.0F);
      classCaptionCell.padBottom = FloatConstant.of(2.0F);
      classCaptionCell.row();
      final StyleParams classFieldCell = grid.addCell(this.classLabel);
      classFieldCell.span = span;
      classFieldCell.fillX();
      // The 51 gap below the class field is the widest in the form. It sets the gold and status
      // pair apart from the fields above.
      classFieldCell.padBottom = FloatConstant.of(51.0F);
      classFieldCell.row();
      final StyleParams goldCaptionCell = grid.addCell(goldCaption);
      goldCaptionCell.span = span;
      goldCaptionCell.left();
      goldCaptionCell.padTop = FloatConstant.of(4.0F);
      goldCaptionCell.padBottom = FloatConstant.of(2.0F);
      goldCaptionCell.row();
      final StyleParams goldFieldCell = grid.addCell(this.goldLabel);
      goldFieldCell.span = span;
      goldFieldCell.fillX();
      goldFieldCell.padBottom = FloatConstant.of(12.0F);
      goldFieldCell.row();
      final StyleParams statusCaptionCell = grid.addCell(statusCaption);
      statusCaptionCell.span = span;
      statusCaptionCell.left();
      statusCaptionCell.padTop = FloatConstant.of(3.0F);
      statusCaptionCell.padBottom = FloatConstant.of(2.0F);
      statusCaptionCell.row();
      final StyleParams statusFieldCell = grid.addCell(statusField);
      statusFieldCell.span = span;
      statusFieldCell.fillX();
      statusFieldCell.padTop = FloatConstant.of(2.0F);
      statusFieldCell.padBottom = FloatConstant.of(12.0F);
      statusFieldCell.row();
      final StyleParams descriptionCaptionCell = grid.addCell(descriptionCaption);
      descriptionCaptionCell.span = span;
      descriptionCaptionCell.left();
      descriptionCaptionCell.padBottom = FloatConstant.of(4.0F);
      descriptionCaptionCell.row();
      final StyleParams descriptionFieldCell = grid.addCell(descriptionRef);
      descriptionFieldCell.span = span;
      descriptionFieldCell.fillX();
      // A 33 gap separates the description field from the buttons.
      descriptionFieldCell.padBottom = FloatConstant.of(33.0F);
      descriptionFieldCell.row();
      // Create sits left in the first column. Cancel ends the row in the second.
      grid.addCell(createRef).alignLeft();
      grid.addCell(this.cancelButton).endRow();
      // The avatar is pinned top-left, 31 below the window's top.
      final StyleParams avatarCell = this.addCell(avatarRef);
      avatarCell.padTop = FloatConstant.of(31.0F);
      avatarCell.top();
      avatarCell.left();
      // The grid grows to take all space not used by the avatar cell.
      this.addCell(grid).grow();
   }
}
