/*
 * Dialog with a short text field, four range selectors and a preview panel whose settings follow
 * the selectors, plus OK and Cancel buttons. The constructor builds the widgets, pushes each
 * selector's starting value into the preview with auto-refresh off, and refreshes it once. It then
 * lays out the form column beside the preview, with the buttons below both. Listeners tagged 0 to
 * 4 watch each selector and the preview. onDetached resets the fields and preview the same way,
 * and cleanUp disposes the preview.
 */
package unnamed;

public final class ColorDialog extends DraggableWidget implements Cleanup {

  public final ZeroSpacingLayout redSlider;

  public final ListItemAdapter greenSlider;

  public final ListItemAdapter blueSlider;

  public final ListItemAdapter alphaSlider;

  public final ListItemAdapter columnA;

  public final ChatPanel colorPicker;

  public final StyledButton okButton;

  public ColorDialog(InfoDialog u) {
    super(u);
    // The "default" style supplies the widget styles and the background that fixes the dialog's
    // size.
    ColorDialogStyle s = (ColorDialogStyle) u.uiRoot.get(ColorDialogStyle.class, "default");
    redSlider = UiFactory.createScrollPane(u, s.nameStyle);
    // The field accepts at most 12 characters, filtered by ObjectFactory(26).
    redSlider.charFilter = new ObjectFactory(26);
    redSlider.maxLength = 12;
    greenSlider = new ListItemAdapter(u, s.modeStyle);
    // The ranges are greenSlider 0..1, which feeds RenderMode.fromValue; blueSlider 1..20 for
    // capacity; alphaSlider 0..9 for level; and columnA 0..3 for fifthByte.
    greenSlider.setRange(0, 1);
    blueSlider = new ListItemAdapter(u, s.capacityStyle);
    blueSlider.setRange(1, 20);
    alphaSlider = new ListItemAdapter(u, s.levelStyle);
    alphaSlider.setRange(0, 9);
    columnA = new ListItemAdapter(u, s.variantStyle);
    columnA.setRange(0, 3);
    colorPicker = new ChatPanel(u.getAssetManager());
    // With auto-refresh off, the setters below do not redraw one by one, and the guarded refresh
    // calls are skipped.
    colorPicker.autoRefresh = false;
    RenderMode mode = RenderMode.fromValue(greenSlider.value);
    GuildData settings = colorPicker.settings;
    settings.emblem = mode;
    if (colorPicker.autoRefresh) {
      colorPicker.refresh();
    }
    colorPicker.setCapacity(blueSlider.value);
    colorPicker.setLevel(alphaSlider.value);
    settings.fifthByte = columnA.value;
    if (colorPicker.autoRefresh) {
      colorPicker.refresh();
    }
    // A single refresh applies every setting at once; re-enabling auto-refresh afterwards lets
    // later changes redraw.
    colorPicker.refresh();
    colorPicker.autoRefresh = true;
    okButton = UiFactory.createWindowFromDefault(u, ButtonAction.OK);
    // Only Cancel gets this dialog as its handler; OK is built without one here.
    StyledButton cancelButton = UiFactory.createWindowWithHandler(u, ButtonAction.CANCEL, this);
    BaseScreen form = new BaseScreen();
    StyleParams defaults = form.defaults;
    // Form cells default to 8 left padding and left alignment, and the first field gets a fixed
    // 130 by 19 cell.
    defaults.padLeft = FloatConstant.of(8);
    defaults.left();
    StyleParams nameCell = form.add(redSlider);
    nameCell.size(130, 19);
    nameCell.row();
    form.add(greenSlider)
        .row();
    form.add(blueSlider)
        .row();
    form.add(alphaSlider)
        .row();
    form.add(columnA)
        .row();
    BaseScreen buttons = new BaseScreen();
    buttons.add(okButton)
        .spaceRight(2);
    buttons.add(cancelButton);
    setBackground(s.background);
    PaddedDrawable background = (PaddedDrawable) s.background;
    setSize(background.minWidth, background.minHeight);
    StyleParams formCell = add(form);
    formCell.padBottom = FloatConstant.of(22);
    formCell.padLeft = FloatConstant.of(3);
    formCell.top();
    formCell.left();
    StyleParams previewCell = add(colorPicker);
    previewCell.size(98, 122);
    previewCell.padBottom = FloatConstant.of(6);
    previewCell.padLeft = FloatConstant.of(10);
    previewCell.row();
    StyleParams buttonsCell = add(buttons);
    // The button row spans both columns, the form and the preview.
    buttonsCell.span = 2;
    buttonsCell.bottom();
    buttonsCell.left();
    pad(57, 0, 16, 19);
    // Indices 0 to 4 tell the shared listener type which control changed; each listener is wrapped
    // in ActionHandler5(1, ...).
    ColorChangeListener modeListener = new ColorChangeListener(this, 0);
    greenSlider.addListener(new ActionHandler5(1, modeListener));
    ColorChangeListener capacityListener = new ColorChangeListener(this, 1);
    blueSlider.addListener(new ActionHandler5(1, capacityListener));
    ColorChangeListener levelListener = new ColorChangeListener(this, 2);
    alphaSlider.addListener(new ActionHandler5(1, levelListener));
    ColorChangeListener variantListener = new ColorChangeListener(this, 3);
    columnA.addListener(new ActionHandler5(1, variantListener));
    ColorChangeListener previewListener = new ColorChangeListener(this, 4);
    colorPicker.addListener(new ActionHandler5(1, previewListener));
  }

  @Override
  public void onDetached() {
    // Clears the text and wraps the selectors to 0, 1, 0, 0, the low ends of their ranges.
    redSlider.setText(null);
    int row = 0;
    greenSlider.wrapTo(0);
    int i1 = 1;
    blueSlider.wrapTo(i1);
    int i = 0;
    alphaSlider.wrapTo(i);
    columnA.wrapTo(0);
    ChatPanel picker = this.colorPicker;
    picker.autoRefresh = false;
    GuildData settings = picker.settings;
    // Resets the rank and, only when a layout is loaded, shows primarySlots[0] for the picker's
    // current mode ordinal.
    settings.rank = Tier.TIER_A;
    TextureRegionDrawable image = (TextureRegionDrawable) picker.image;
    ItemSlotLayout layout = picker.layout;
    if (layout != null) {
      ActionState state = picker.mode;
      image.setRegion(layout.primarySlots[row][state.ordinal()]);
      picker.setImage(image);
    }
    // Re-applies the selector values with auto-refresh off and then refreshes once, as the
    // constructor does.
    settings.emblem = RenderMode.fromValue(greenSlider.value);
    if (picker.autoRefresh) {
      picker.refresh();
    }
    picker.setCapacity(blueSlider.value);
    picker.setLevel(alphaSlider.value);
    settings.fifthByte = columnA.value;
    if (picker.autoRefresh) {
      picker.refresh();
    }
    picker.refresh();
    picker.autoRefresh = true;
  }

  @Override
  public void attachTo(NodeGroup group) {
    super.attachTo(group);
    // The stage is null until the dialog sits on one, so focus is only requested then.
    if (stage != null) {
      stage.setKeyboardFocus(redSlider);
    }
  }

  @Override
  public void cleanUp() {
    // The preview panel holds resources that must be disposed with the dialog.
    colorPicker.dispose();
  }
}
