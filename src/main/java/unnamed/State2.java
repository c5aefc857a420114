package unnamed;

/**
 * What a list screen tells when a target is attached to or detached from its layout.
 */
public interface State2 {
    void attach(Object target);

    void detach(Object target);
}
