/*
 * Adds itself to the bus of the TextCommandHandler from the service locator when built and stays
 * there until dispose removes it, so dispose must be called to detach it.
 */
package unnamed;

public final class StatusBarListener implements Disposable {

	public final AbstractScreen context;
	public final TextCommandHandler eventBus;
	public final TradePanel screen;

	public StatusBarListener(AbstractScreen context, TradePanel screen)
	{
		this.context = context;
		this.screen = screen;
		this.eventBus = (TextCommandHandler) context.getScreenManager().serviceLocator.get(TextCommandHandler.class);
		this.eventBus.bus.add(this);
	}

	@Override
	public void dispose()
	{
		this.eventBus.bus.remove(this);
	}
}
