package unnamed;

/**
 * A skill trainer's session; a closed one takes no more training requests.
 */
public final class TrainerSession {
    public boolean open = true;

    public final boolean isOpen() {
        return this.open;
    }

    public final void close() {
        this.open = false;
    }
}
