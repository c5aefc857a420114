/*
 * Builds a fixed settings panel of seven option selectors on a background drawable taken from the
 * session holder. Most selectors offer DISABLED and ENABLED, slotSix offers three choices, and
 * slotThree repeats one label per entry of a sequence. The constructor sizes the panel from the
 * background, sets padding and cell defaults, then adds the selectors in two-column rows;
 * onRefresh does nothing.
 */
package unnamed;

import java.util.Arrays;

public final class ActionBarLayout extends WidgetBase {

	public final OptionSelector slotOne;
	public final OptionSelector slotTwo;
	public final OptionSelector slotThree;
	public final OptionSelector slotFour;
	public final OptionSelector slotFive;
	public final OptionSelector slotSix;
	public final OptionSelector slotSeven;

	public ActionBarLayout(final AbstractScreen componentHost) {
		// sessionHolder.target serves as the background and, cast below, as a PaddedDrawable, so
		// it must be one or the cast throws ClassCastException.
		final SessionHolder sessionHolder = (SessionHolder) componentHost.uiRoot.get(SessionHolder.class, "default");

		this.slotOne = new OptionSelector(componentHost);
		this.slotOne.setOptions(ClientMessage.DISABLED, ClientMessage.ENABLED);
		this.slotTwo = new OptionSelector(componentHost);
		this.slotTwo.setOptions(ClientMessage.DISABLED, ClientMessage.ENABLED);

		this.slotThree = new OptionSelector(componentHost);
		// slotThree gets one option per entry of MathUtil.copyOfSequence(4), and every option shows the
		// same label.
		ClientMessage[] messages = new ClientMessage[MathUtil.copyOfSequence(4).length];
		Arrays.fill(messages, ClientMessage.CURRENT_LANGUAGE);
		this.slotThree.setOptions(messages);


		this.slotFour = new OptionSelector(componentHost);
		this.slotFour.setOptions(ClientMessage.DISABLED, ClientMessage.ENABLED);
		this.slotFive = new OptionSelector(componentHost);
		this.slotFive.setOptions(ClientMessage.DISABLED, ClientMessage.ENABLED);
		this.slotSix = new OptionSelector(componentHost);
		this.slotSix.setOptions(ClientMessage.DISABLED, ClientMessage.NORMAL, ClientMessage.EXCLUSIVE);
		this.slotSeven = new OptionSelector(componentHost);
		this.slotSeven.setOptions(ClientMessage.DISABLED, ClientMessage.ENABLED);

		this.setBackground(sessionHolder.target);

		final PaddedDrawable drw = (PaddedDrawable) sessionHolder.target;
		this.setSize(drw.minWidth, drw.minHeight);

		this.pad(24.0f, 109.0f, 7.0f, 11.0f);

		StyleParams s = this.defaults;
		s.setWidth(125.0f);
		s.setHeight(15.0f);
		s.space(3.0f);
		s.ax = FloatConstant.of(115.0f);

		// Rows read slotOne|slotFive, slotTwo|empty, empty|slotSix, slotThree|empty,
		// slotFour|slotSeven; the null cells keep slotSix and the other right-hand selectors in
		// the second column.
		this.add(this.slotOne);
		this.add(this.slotFive).row();
		this.add(this.slotTwo);
		this.add(null).row();
		this.add(null);
		this.add(this.slotSix).row();
		this.add(this.slotThree);
		this.add(null).row();
		this.add(this.slotFour);
		this.add(this.slotSeven).row();
	}

	@Override
	public final void onRefresh() {
	}
}
