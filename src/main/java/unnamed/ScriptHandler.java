/*
 * Abstract WidgetFactory base declaring process and create hooks that receive a name, an asset
 * file and an actor handler; handleEvent is an optional hook that does nothing unless overridden.
 */
package unnamed;

public abstract class ScriptHandler extends WidgetFactory {
    public abstract void process(String s, AssetFile file, ActorHandler actorHandler);

    public abstract Object create(AssetManager2 manager, String s, AssetFile file, ActorHandler actorHandler);

    public void handleEvent(AssetManager2 manager, String s, AssetFile file, ActorHandler actorHandler) {
    }

    public ScriptHandler(ActionDispatcher dispatcher) {
        super(dispatcher);
    }
}
