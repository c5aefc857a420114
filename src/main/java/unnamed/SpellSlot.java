package unnamed;

public final class SpellSlot {
}
// SKELETON
