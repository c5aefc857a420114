package unnamed;

public final class BattleService {
}
// SKELETON
