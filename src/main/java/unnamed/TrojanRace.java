package unnamed;

public final class TrojanRace {
}
// SKELETON
