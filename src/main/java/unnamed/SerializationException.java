package unnamed;

public final class SerializationException extends RuntimeException {
    /** Stores the serialization trace as each nested field is added. */
    public StringBuilder trace;

    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable cause) {
        super(message, cause);
    }

    public SerializationException(Exception cause) {
        super("", cause);
    }

    /**
     * Adds a field to the trace.
     */
    public void addTrace(String info) {
        if (info == null) {
            throw new IllegalArgumentException("info cannot be null.");
        }

        if (trace == null) {
            // Created lazily, so an exception without a trace allocates no buffer.
            trace = new StringBuilder(512);
        }

        // Each entry starts with a newline, giving one entry per line after the header.
        trace.append('\n');
        trace.append(info);
    }

    /**
     * Returns the message followed by the serialization trace, if any.
     */
    @Override
    public String getMessage() {
        if (trace == null) {
            return super.getMessage();
        }

        StringBuilder buffer = new StringBuilder(512);
        buffer.append(super.getMessage());
        // An empty message gets no separating newline before the trace header.
        if (buffer.length() > 0)
            buffer.append('\n');
        buffer.append("Serialization trace:");
        buffer.append(trace);
        return buffer.toString();
    }
}
