/*
 * Connects trade UI controls to actions. The constructor fetches the EventBinder from the screen
 * manager's service locator and adds itself to that binder's cache. It then attaches
 * ActionHandler5 listeners to buttons on the SelectionScreen, the TradePanel's item panel and the
 * QuestPanel. dispose only removes this binder from the EventBinder cache.
 */
package unnamed;

public final class UiBinder implements Disposable {
   public final AbstractScreen game;
   public final EventBinder eventBus;
   public final TradePanel screen;

   public UiBinder(AbstractScreen game, TradePanel screen) {
      this.game = game;
      this.screen = screen;
      AbstractScreen context = this.game;
      this.eventBus = (EventBinder)context.getScreenManager().serviceLocator.get(EventBinder.class);
      // This registration pairs with dispose: a binder that is never disposed stays in the cache.
      this.eventBus.cache.add(this);
      TaskRunner service = game.disposables;
      // SelectionScreen and QuestPanel must already be available from the runner; the constructor
      // uses both right away.
      SelectionScreen selectionScreen = service.get(SelectionScreen.class);

      Actor controller = selectionScreen.prevButton;
      CaseAction prevAction = new CaseAction(this, selectionScreen, 18);
      ActionHandler5 prevListener = new ActionHandler5(1, prevAction);
      controller.addHandler(prevListener);
      // The two list handlers share the event bus and differ only in ids 3 and 4.
      selectionScreen.leftList = new ActionHandler2(this.eventBus, 3);
      selectionScreen.rightList = new ActionHandler2(this.eventBus, 4);

      controller = selectionScreen.okButton;
      ListenerOwner outerListener = new ListenerOwner(6, this);
      ActionHandler5 listener = new ActionHandler5(1, outerListener);
      controller.addHandler(listener);

      QuestPanel listScreen = service.get(QuestPanel.class);
      // This button belongs to the TradePanel's item panel, but its action is bound to the
      // QuestPanel.
      controller = screen.itemPanel.secondaryButton;
      // The three ShopActions share listScreen and differ only in modes 0, 1 and 2, one per
      // button.
      ShopAction attachAction = new ShopAction(this, listScreen, 0);
      ActionHandler5 attachListener = new ActionHandler5(1, attachAction);
      controller.addHandler(attachListener);

      controller = listScreen.historyButton;
      ShopAction listAction = new ShopAction(this, listScreen, 1);
      ActionHandler5 listListener = new ActionHandler5(1, listAction);
      controller.addHandler(listListener);

      controller = listScreen.progressButton;
      ShopAction detailAction = new ShopAction(this, listScreen, 2);
      ActionHandler5 detailListener = new ActionHandler5(1, detailAction);
      controller.addHandler(detailListener);
   }

   @Override
   public final void dispose() {
      UiBinder.this.eventBus.cache.remove(this);
   }

}
