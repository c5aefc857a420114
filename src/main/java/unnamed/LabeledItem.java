package unnamed;

/**
 * Adds nothing to BaseDialog. context and title go straight to its constructor.
 */
public final class LabeledItem extends BaseDialog {
	public LabeledItem(Context2 context, String title) {
		super(context, title);
	}
}
