/*
 * Connects spell targeting to the trade panel view. The constructor registers this object in the
 * listener list of the screen manager's SpellCastController and attaches input listeners to the
 * game screen and the toolbar. dispose removes it from that list again; until dispose runs, the
 * controller's list keeps holding this object. showSpellTargetInvalid logs a warning in the footer
 * panel.
 */
package unnamed;

public final class SpellTargetNotifier implements Disposable
{
    public final AbstractScreen game;
    public final SpellCastController events;

    public final TradePanel view;

    public SpellTargetNotifier(AbstractScreen game, TradePanel view)
    {
        this.game = game;
        this.view = view;
        this.events = game.getScreenManager().getAiService();
        this.events.listeners.add(this);

        view.gameScreen.addListener(new EventRouter2(this, 4));

        Actor chat = view.mainMenu.toolbar;
        ListenerOwner owner = new ListenerOwner(15, this);
        // Built with a button argument, so the callback fires on click rather than on drag.
        CallbackWidget listener = new CallbackWidget(0, owner);
        chat.addListener(listener);
    }

    @Override
    public final void dispose()
    {
        this.events.listeners.remove(this);
    }

    public final void showSpellTargetInvalid()
    {
        this.view.mainMenu.footerPanel.logWarning(ClientMessage.SPELL_TARGET_INVALID);
    }

    // The name some callers use for showSpellTargetInvalid, where a target is refused.
    public final void cancelTargeting()
    {
        this.showSpellTargetInvalid();
    }
}
