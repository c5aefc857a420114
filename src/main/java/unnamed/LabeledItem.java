/*
 * Dialog with a title that adds nothing to Dialog's behavior.
 */
package unnamed;

public final class LabeledItem extends Dialog {
	public LabeledItem(AbstractScreen context, String title) {
		super(context, title);
	}
}
