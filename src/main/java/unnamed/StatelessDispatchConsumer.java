package unnamed;

public final class StatelessDispatchConsumer {
}
// SKELETON
