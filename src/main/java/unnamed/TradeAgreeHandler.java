/*
 * Reflects a change in trade agreement on a TradeObserver. Side 0 updates the ConfirmDialog4
 * subtitle and logs the player's own agree or not-agree message, while any other side updates its
 * title and logs the partner's. Both paths set the label to AGREE or TRADING and play sound 17 on
 * agree, 19 otherwise.
 */
package unnamed;

public final class TradeAgreeHandler implements Handler2
{
	public final int side;
	public final boolean agreed;

	public TradeAgreeHandler(final int side, final boolean agreed)
	{
		this.side = side;
		this.agreed = agreed;
	}

	@Override
	public final void accept(final Object o)
	{
		// The argument must be a TradeObserver; anything else throws ClassCastException.
		final TradeObserver tradeObserver = (TradeObserver) o;
		switch (this.side) {
			case 0: {
				final TradePanel panel = tradeObserver.panel;
				final AbstractScreen screen = tradeObserver.screen;
				final PageListPanel subtitle = screen.disposables.get(ConfirmDialog4.class).subtitle;
				final boolean agreed = this.agreed;
				// Label text comes from the screen's localized strings: AGREE when agreed, TRADING
				// otherwise.
				subtitle.subtitleLabel.setText(subtitle.owner.screen.strings().get(agreed ? ClientMessage.AGREE : ClientMessage.TRADING));
				if (agreed) {
					panel.mainMenu.footerPanel.logAction(ClientMessage.TRADE_YOU_AGREE);
					screen.getAudio().playOneShot(17);
					return;
				}
				panel.mainMenu.footerPanel.logAction(ClientMessage.TRADE_YOU_NOT_AGREE);
				screen.getAudio().playOneShot(19);
				return;
			}
			// Every side other than 0 is treated as the partner.
			default: {
				final TradePanel panel = tradeObserver.panel;
				final AbstractScreen screen = tradeObserver.screen;
				final PageListPanel partnerSubtitle = screen.disposables.get(ConfirmDialog4.class).title;
				final boolean agreed = this.agreed;
				partnerSubtitle.subtitleLabel.setText(partnerSubtitle.owner.screen.strings().get(agreed ? ClientMessage.AGREE : ClientMessage.TRADING));
				if (agreed) {
					panel.mainMenu.footerPanel.logAction(ClientMessage.TRADE_PARTNER_AGREE);
					screen.getAudio().playOneShot(17);
					return;
				}
				panel.mainMenu.footerPanel.logAction(ClientMessage.TRADE_PARTNER_NOT_AGREE);
				screen.getAudio().playOneShot(19);
				return;
			}
		}
	}
}
