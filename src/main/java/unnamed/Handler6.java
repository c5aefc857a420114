package unnamed;

/**
 * Handler of one message type T; the bus still hands it the message untyped.
 */
public interface Handler6<T> extends Handler2 {
}
