package unnamed;

/**
 * What a color preview shows: the render mode, the tier and the variant.
 */
public final class PreviewSettings {
    public RenderMode mode;
    public Tier tier;
    public int variant;
}
