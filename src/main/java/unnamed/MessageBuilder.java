package unnamed;

/**
 * The object that ComponentFactory2 pools for variant 2. No file builds that variant or reads a
 * member of this class, so it carries none.
 */
public final class MessageBuilder {
}
