/*
 * Route binding a label to a target class and an actor factory. The asset-file constructor also
 * keeps the file as parent, while the first constructor leaves parent null.
 */
package unnamed;

public final class ScreenRoute {

    public final String label;
    public final Class targetType;
    public final ActorHandler factory;
    public AssetFile parent;

    public ScreenRoute(final String l, final Class c, final ActorHandler f) {
        label = l;
        targetType = c;
        factory = f;
    }

    @Override
    public String toString() {
        return label + ", " + targetType.getName();
    }

    /**
     * Asset-file routes use the file name as label and always target Canvas.
     */
    public ScreenRoute(final AssetFile file, final LayoutSettings f) {
        label = file.name();
        parent = file;
        targetType = Canvas.class;
        factory = f;
    }
}
