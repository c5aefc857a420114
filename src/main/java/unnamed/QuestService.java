package unnamed;

public final class QuestService {
}
// SKELETON
