package unnamed;

public final class PlayerSlotEvent {
}
// SKELETON
