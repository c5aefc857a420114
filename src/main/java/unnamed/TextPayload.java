package unnamed;

/**
 * An event carrying a title and a body of text, fired on a screen that submits them.
 */
public final class TextPayload extends ResettableState {
    public String title;
    public String body;
}
