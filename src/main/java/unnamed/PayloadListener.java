package unnamed;

/**
 * Told when the payload of a known entry changes.
 */
public interface PayloadListener {
    void onUpdate(int id, Payload data);
}
