/*
 * Casts the event to UiEvent, which throws ClassCastException for other types, then calls
 * MathUtil.applyIndex with 13 on the owning ItemPanel's context.
 */
package unnamed;

public final class PanelRefresher implements Handler2
{
    public final int mode;
    public final ItemPanel owner;

    public PanelRefresher(ItemPanel owner, int mode)
    {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void accept(Object event)
    {
        UiEvent event2 = (UiEvent)event;
        int mode = this.mode;
        AbstractScreen game;

        switch(mode)
        {
            case 0:
                game = this.owner.context;
                break;
            default:
                game = this.owner.context;
        }

        MathUtil.applyIndex(game, 13);
    }
}
