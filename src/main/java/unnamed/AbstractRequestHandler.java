package unnamed;

/**
 * Subclasses supply invoke; the constructor only forwards the dispatcher.
 */
public abstract class AbstractRequestHandler extends WidgetFactory
{
    public abstract Object invoke(final AssetManager2 manager, final String name, final AssetFile file, final ActorHandler handler);
    
    public AbstractRequestHandler(final ActionDispatcher dispatcher) {
        super(dispatcher);
    }
}
