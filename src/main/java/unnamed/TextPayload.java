package unnamed;

/**
 * A title and a body of text handed to a screen that submits them.
 */
public final class TextPayload {
    public String title;
    public String body;
}
