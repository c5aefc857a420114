package unnamed;

/**
 * Hands one number to each chat listener, picked by kind: 7 is the measured latency in
 * milliseconds, 8 the play time in minutes. Other kinds carry a number or a text for listeners
 * that take no action on them.
 */
public final class ChatMessageHandler2 implements Handler2 {
    public final int value;
    public final int kind;
    public final String text;

    public ChatMessageHandler2(int value, int kind) {
        this.value = value;
        this.kind = kind;
        this.text = null;
    }

    public ChatMessageHandler2(int value, String text) {
        this.value = value;
        this.kind = -1;
        this.text = text;
    }

    @Override
    public final void accept(Object listener) {
        switch (this.kind) {
            case 7:
                ((ChatListener) listener).onLatency(this.value);
                return;
            case 8:
                ((ChatListener) listener).onPlayTime(this.value);
                return;
            default:
                return;
        }
    }
}
