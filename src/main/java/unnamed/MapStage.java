package unnamed;

/**
 * The map area of the main menu: the equipment slots and items dropped on the map are handled by
 * the listeners added to it.
 */
public final class MapStage extends NodeGroup {
}
