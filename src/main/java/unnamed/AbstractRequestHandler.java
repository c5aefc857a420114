package unnamed;

/**
 * Subclasses supply invoke; the constructor only forwards the dispatcher.
 */
public abstract class AbstractRequestHandler extends WidgetFactory
{
    public abstract Object invoke(final AssetManager2 manager, final String name, final AssetFile file, final ActorHandler handler);
    
    // The name AssetLoadTask uses for create: the assets this one needs loaded first.
    public Array2 load(final String name, final AssetFile file, final ActorHandler handler) {
        return create(name, file, handler);
    }

    public AbstractRequestHandler(final ActionDispatcher dispatcher) {
        super(dispatcher);
    }
}
