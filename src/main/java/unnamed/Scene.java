package unnamed;

/**
 * The preview scene an account screen builds for its layout: the actors of one character
 * preview, drawn as one group.
 */
public final class Scene extends NodeGroup {
}
