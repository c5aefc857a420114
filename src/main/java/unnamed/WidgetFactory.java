package unnamed;

public abstract class WidgetFactory {
    public final ActionDispatcher owner;

    public WidgetFactory(ActionDispatcher shard) {
        this.owner = shard;
    }

    /**
     * Builds the widget array for one named asset file.
     */
    public abstract Array2 create(String name, AssetFile file, ActorHandler handler);
}
