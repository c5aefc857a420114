package unnamed;

public final class Loadout {
}
// SKELETON
