/*
 * On construction, registers with the ActionController from the screen manager's service locator
 * and wires handlers into the game screen adapter, the title bar's event children and the trade
 * panel's game screen. dispose undoes only the controller registration. setItems fills the
 * dialog's second list and retitles the dialog with the owner name and the item count.
 */
package unnamed;

import java.util.List;

public final class LockerDialog implements Disposable {

	public final AbstractScreen context;
	/** The same screen as context. */
	public final AbstractScreen view;
	public final ActionController eventBus;
	public final TradePanel screen;

	public LockerDialog(AbstractScreen context, TradePanel screen)
	{
		this.context = context;
		this.view = context;
		this.screen = screen;
		this.eventBus = (ActionController) context.getScreenManager().serviceLocator.get(ActionController.class);
		this.eventBus.views.register(this);

		TaskRunner dependencies = context.disposables;
		// Assigning the adapter replaces whatever adapter the GameScreen held before.
		dependencies.get(GameScreen.class).adapter = new ActionHandler9(this.eventBus, 3);
		MapScreen charWin = screen.mainMenu.trailer.titleBar;
		charWin.eventBus.children.add(
				new InteractionHandler(this, dependencies.get(GameScreen.class).listView.slider, 2));
		screen.gameScreen.addListener(new InputFilter(this, 3));
	}

	@Override
	public void dispose()
	{
		// Only the views registration is reversed; the handlers added in the constructor stay
		// attached.
		this.eventBus.views.unregister(this);
	}

	/**
	 * Shows the given items in the list and puts their count in the dialog's
	 * title.
	 */
	public void setItems(List list)
	{
		GameScreen dialogWindow = this.context.disposables.get(GameScreen.class);
		dialogWindow.listView2.setItems(list);

		Localizer locale = this.context.getLocale();
		String owner = TextUtils.capitalize(this.eventBus.context.match.cache.name);
		// The title is built from the capitalized cache name, the locker title message and the
		// list size; e.g. with three items the bracket shows 3.
		dialogWindow.setTitle(locale.format("%s's %s [%s]", owner, ClientMessage.DIALOG_TITLE_LOCKER, list.size()));
	}
}
