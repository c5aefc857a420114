package unnamed;

public final class LockerEvent {
}
// SKELETON
