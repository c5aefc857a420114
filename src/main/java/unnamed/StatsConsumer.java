package unnamed;

public final class StatsConsumer {
}
// SKELETON
