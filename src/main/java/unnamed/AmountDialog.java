/*
 * A draggable dialog that asks for a whole number from 1 up to a maximum. It shows an icon, a
 * message, a slider beside a numeric text field, and OK and Cancel buttons. The constructor builds
 * the table layout and wires the listeners. setMaxAmount sets the range and resets both controls
 * to 1, showConfirmation fills in the message and icon, and attachTo (or show) puts the dialog on
 * screen with keyboard focus in the text field.
 */
package unnamed;

public final class AmountDialog extends DraggableWidget {

	public static final int ZERO;

	public Handler2 listener;

	public final DialogWindow messageLabel;

	public final ValueSlider slider;

	public final ZeroSpacingLayout valueField;

	public final ImageWidget contentView;

	public final ServiceHolder style;

	static {
		ZERO = 0;
	}

	public AmountDialog(AbstractScreen context) {
		super(context);
		// The style is the ServiceHolder registered as "default" in the screen's UI root. Its
		// renderer, session, loader and pageStore feed the widgets built below.
		style = (ServiceHolder) context.uiRoot.get(ServiceHolder.class, "default");
		contentView = new ImageWidget(null);
		messageLabel = new DialogWindow(null, style.renderer);
		messageLabel.setAlignment(10);
		// The range stays 1 to 1 until setMaxAmount widens it.
		slider = new ValueSlider(1.0F, 1.0F, false, style.session);
		slider.animated = false;
		valueField = UiFactory.createScrollPane(context, style.loader);
		// The field takes at most 10 characters and passes input through TextFilters.NUMERIC.
		// Selection is turned off.
		valueField.maxLength = 10;
		valueField.charFilter = new ObjectFactory(28);
		valueField.inputHandler = TextFilters.NUMERIC;
		valueField.selectable = false;
		Actor oktButton = UiFactory.createWindowWithHandler(context, ButtonAction.OK, this);
		StyledButton cancelButton = UiFactory.createWindowWithHandler(context, ButtonAction.CANCEL, this);
		listener = new ErrorMessage(9);
		setBackground(style.pageStore);
		PaddedDrawable paddedDrawable = style.pageStore;
		// The dialog's size comes from the background's minimum width and height, and padding is
		// applied after that.
		setSize(paddedDrawable.minWidth, paddedDrawable.minHeight);
		pad(10.0F, 11.0F, 16.0F, 11.0F);
		// Table rows: the icon across both columns, then the message across both columns and
		// expanding, then the slider and value field side by side, then the button group spanning
		// both columns at the right.
		StyleParams cell = add(contentView);
		cell.padBottom = FloatConstant.of(7.0F);
		cell.span = Integer.valueOf(2);
		cell.center();
		cell.row();
		cell = add(messageLabel);
		cell.span = Integer.valueOf(2);
		cell.padTop = FloatConstant.of(10.0F);
		cell.expand();
		cell.fill();
		cell.expandX();
		cell.row();
		cell = add(slider);
		cell.padTop = FloatConstant.of(13.0F);
		cell.padBottom = FloatConstant.of(12.0F);
		cell.padLeft = FloatConstant.of(14.0F);
		// The slider cell is fixed at 124 by 19 and takes spare width in its row.
		cell.setWidth(124.0F);
		cell.setHeight(19.0F);
		cell.expandX();
		cell = add(valueField);
		cell.padBottom = FloatConstant.of(12.0F);
		cell.left();
		cell.row();
		LinearLayout2 bottomRow = GameUtils.createGroup(oktButton, cancelButton);
		bottomRow.spacing = 2.0F;
		cell = add(bottomRow);
		cell.span = Integer.valueOf(2);
		cell.padLeft = FloatConstant.of(10.0F);
		cell.right();
		// This local shadows the listener field, so the field keeps the ErrorMessage(9) set above.
		// Slider changes go to SelectionHandler2 mode 0.
		SelectionHandler2 listener = new SelectionHandler2(this, 0);
		slider.addListener(new ActionHandler5(1, listener));
		slider.addListener(new ComponentListener(0, new ErrorMessage(0)));
		// Text edits in the value field go to an ActionDispatcher bound to this dialog.
		valueField.textListener = new ActionDispatcher(15, this);
		listener = new SelectionHandler2(this, 1);
		// The OK button gets SelectionHandler2 mode 1 as a capture listener and mode 2 as a normal
		// listener.
		oktButton.addCaptureListener(new ActionHandler5(1, listener));
		listener = new SelectionHandler2(this, 2);
		oktButton.addListener(new ActionHandler5(1, listener));
	}

	@Override
	public final void attachTo(NodeGroup parent) {
		super.attachTo(parent);
		// Once the dialog is on a stage, keyboard focus moves to the value field so typing goes
		// straight into it. Without a stage there is nothing to focus.
		Bounds stage = this.stage;
		if (stage != null) {
			stage.setKeyboardFocus(valueField);
		}
	}

	// The name some callers use for attachTo.
	public final void show(NodeGroup parent) {
		this.attachTo(parent);
	}

	/**
	 * Sets the slider range to 1..maxAmount and resets the slider and the text field to 1. For
	 * maxAmount 5 the slider spans 1 to 5 at value 1 and the field reads "1". For maxAmount 0 it
	 * throws before changing anything.
	 */
	public final void setMaxAmount(int maxAmount) {
		float max = (float) maxAmount;
		ValueSlider slider = this.slider;
		float min = 1.0F;
		if (min <= max) {
			slider.min = min;
			slider.max = max;
			float value = slider.value;
			// The old value is clamped into the new range before the reset to 1 below.
			if (value < min) {
				slider.setValue(min);
			} else if (value > max) {
				slider.setValue(max);
			}
			slider.setValue(min);
			String text = String.valueOf(1);
			TextInputWidget valueField = this.valueField;
			valueField.setText(text);
			// The cursor goes after the last character, which here is position 1.
			valueField.setCursorPosition(valueField.content.length());
		} else {
			throw new IllegalArgumentException("min must be <= max: 1.0 <= " + max);
		}
	}

	/**
	 * Builds a two-line message: the HOW_MUCH text and the name of the item data looked up by the
	 * number argument, then the prompt's own text. The icon is the Drawable that style.lock maps
	 * to the prompt.
	 */
	public final void showConfirmation(ItemPrompt prompt, int amount) {
		String amountStr = owner.getViewport().getItemData(amount).name;
		Localizer bundle = owner.getLocale();
		String message = TextUtils.format("%s %s\n%s", bundle.get(ClientMessage.HOW_MUCH), amountStr, bundle.get(prompt.prompt));

		messageLabel.setText(message);
		Drawable drawable = (Drawable) style.lock.get(prompt);
		contentView.setImage(drawable);
	}
}
