/*
 * Click handler that forwards events to a Handler2 in one of two modes fixed by the constructor.
 * The one-argument form (mode2 1) calls back on every drag, and the button form (mode2 0) calls
 * back on click.
 */
package unnamed;

public final class CallbackWidget extends ClickHandler
{
    public final int mode2;
    public final Handler2 callback;

    public CallbackWidget(Handler2 callback)
    {
        super();
        this.mode2 = 1;
        this.callback = callback;
    }

    public CallbackWidget(int button, Handler2 callback)
    {
        super(button);
        this.mode2 = 0;
        this.callback = callback;
    }

    @Override
    public void touchDragged(ChatEvent event, float x, float y, int pointer, Actor context)
    {
        switch(this.mode2)
        {
            case 1:
                // Base drag handling always runs first, and only mode 1 then notifies the
                // callback.
                super.touchDragged(event, x, y, pointer, context);
                this.callback.accept(event);
                break;
            default:
                super.touchDragged(event, x, y, pointer, context);
        }

    }

    @Override
    public void onClick(ChatEvent event, float x, float y)
    {
        switch(this.mode2)
        {
            case 0:
                this.callback.accept(event);
                break;
            default:
        }

    }
}
