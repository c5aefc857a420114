package unnamed;

/**
 * A bare item on a map cell: it draws nothing of its own and is there to take the taps on a sign,
 * a usable object or a container, whose listener the map loader attaches to it.
 */
public final class Host extends TileSelector {
}
