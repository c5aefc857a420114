package unnamed;

/**
 * Skin resource for one party state of a character ("none", "invited", "member"): the icon and
 * the frame animation an EffectLayer shows for it.
 */
public final class ActionRef {
    public Drawable drawable;
    public FrameAnimation animation;
}
