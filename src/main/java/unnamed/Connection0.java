package unnamed;

/**
 * Runs one connection attempt on its own thread: connects the client to host and port, then
 * sends its queued packets until it is closed. type is the stored connection type, 1 for
 * PLAINTEXT and 2 for SECURE, which talks TLS.
 */
public final class Connection0 implements Runnable {
    public final SocketClient client;
    public final int type;
    public final String host;
    public final int port;

    public Connection0(SocketClient client, int type, String host, int port) {
        this.client = client;
        this.type = type;
        this.host = host;
        this.port = port;
    }

    @Override
    public final void run() {
        this.client.secure = this.type == 2;
        SocketClient.connect(this.client, this.host, this.port);
    }
}
