package unnamed;

public final class Target extends ActorHandler {
}
// SKELETON
