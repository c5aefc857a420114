package unnamed;

public final class PreviewSettings {
}
// SKELETON
