package unnamed;

public interface GameModule {
}
// SKELETON
