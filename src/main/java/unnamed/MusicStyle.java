package unnamed;

/**
 * Skin style named "PARTY" that the icon list panel's look (AssetHolder) takes from the skin. No
 * file reads any member of it, and no loader here registers it, so it carries none.
 */
public final class MusicStyle {
}
