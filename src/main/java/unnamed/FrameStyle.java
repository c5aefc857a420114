package unnamed;

/**
 * Skin style named "BOOK" that the book look (BookStyle) takes from the skin. No file reads any
 * member of it, and no loader here registers it, so it carries none.
 */
public final class FrameStyle {
}
