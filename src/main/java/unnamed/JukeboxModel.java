package unnamed;

public final class JukeboxModel {
}
// SKELETON
