package unnamed;

public final class TrainerSession {
}
// SKELETON
