package unnamed;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class SocketClient {
	/**
	 * Marker put on the send queue to stop the sending loop.
	 */
	public static final byte[] EMPTY_BYTES = new byte[0];

	/**
	 * The traffic class 0x14 sets the low-delay and reliability TOS bits. Reads never time out,
	 * and both buffers are 4096 bytes. The preferences rank latency above connection time and
	 * bandwidth.
	 */
	public static void configureSocket(final Socket s) throws SocketException {
		s.setTrafficClass(0x14);

		s.setTcpNoDelay(true);
		s.setKeepAlive(true);

		s.setSendBufferSize(0x1000);
		s.setReceiveBufferSize(4096);

		s.setSoLinger(false, 0);
		s.setSoTimeout(0);
		s.setPerformancePreferences(0, 1, 0);
	}

	/**
	 * Set once when the connection is started, so that one client is never started twice.
	 */
	public final AtomicBoolean started = new AtomicBoolean(false);
	/** A SECURE connection (Connection0's type 2): the socket talks TLS. */
	public volatile boolean secure;

	public final AtomicBoolean closeRequested = new AtomicBoolean(false);

	public final AtomicBoolean shutdownStarted = new AtomicBoolean(false);

	public final AtomicReference state = new AtomicReference(ConnectionState.UNSTARTED);

	public final CompletableFuture<Boolean> connectFuture = ConcurrentHolder.create();

	/**
	 * Used for queuing packets to-be-sent.
	 */
	public final LinkedBlockingQueue<byte[]> sendQueue = new LinkedBlockingQueue<byte[]>();

	/** What the reading worker received; PacketReader.readPacket takes it from there. */
	public final PacketQueue received = new PacketQueue();

	public final LinkedBlockingQueue<byte[]> receiveQueue = received.queue;

	public final CompletableFuture<Void> doneFuture = ConcurrentHolder.create();

	/**
	 * Connects, starts the worker thread and sends queued packets until the stop marker arrives or the socket closes.
	 */
	public static void connect(final SocketClient self,
														 final String host, final int port) {

		final ConnectionState closed = ConnectionState.CLOSED;
		final ConnectionState connected = ConnectionState.CONNECTED;

		final ConnectionState started = ConnectionState.STARTED;

		final AtomicReference stateRef =
			self.state;

		try {
			try (
				final Socket sockets = self.secure ? SSLSocketFactory.getDefault().createSocket() : new Socket()) {
				try {
					configureSocket(sockets);
					if (sockets instanceof SSLSocket && android.os.Build.VERSION.SDK_INT >= 24) {
						final SSLParameters params = ((SSLSocket) sockets).getSSLParameters();
						params.setEndpointIdentificationAlgorithm("HTTPS");
						((SSLSocket) sockets).setSSLParameters(params);
					}
					// Gives up after 3000 ms and lands in the IOException branch.
					sockets.connect(new InetSocketAddress(host, port), 3000);
					self.connectFuture.complete(true);

					// Moves to CONNECTED only from STARTED. If another thread already changed the
					// state, it is left alone.
					while (!stateRef.compareAndSet(started, connected)) {
						if (stateRef.get() != started) {
							break;
						}
					}
				} catch (final IOException ignored) {
					self.connectFuture.complete(false);
					// Marking shutdown here makes later requestClose calls return at once, since
					// no send loop will read the queue.
					self.shutdownStarted.set(true);
					self.doneFuture.complete(null);

					while (!stateRef.compareAndSet(started, closed)) {
						if (stateRef.get() != started) {
							break;
						}
					}
					return;
				}
				self.running.set(true);

				final Thread worker = new Thread(new WorkerTask(self, sockets, 2));
				worker.start();

				try {
					while (true) {

						final byte[] packet = self.sendQueue.take();
						// The marker is matched by identity, so only this exact array stops the
						// loop. Any other empty array is sent as an empty packet.
						if (packet == EMPTY_BYTES) {
							break;
						}

						if (sockets.isClosed()) {
							break;
						}

						sendPacket(sockets, packet);
					}
				} catch (final InterruptedException ie) {
					Thread.currentThread().interrupt();
				} catch (final IOException ie) {
				} finally {
					try {

						// On a plain socket, shutting down both directions first ends the worker's
						// reads before the socket closes. The join then ensures doneFuture completes
						// only after the worker has exited.
						if (!(sockets instanceof SSLSocket)) {
							sockets.shutdownInput();
							sockets.shutdownOutput();
						}
						sockets.close();

					} catch (final IOException ignored) {
					}

					try {
						worker.join();
					} catch (final InterruptedException e) {
						Thread.currentThread().interrupt();
					}
				}
			}
		} catch (final IOException e) {
			// complete has no effect if the future already completed with true.
			self.connectFuture.complete(false);
		}
		self.doneFuture.complete(null);

		while (!stateRef.compareAndSet(connected, closed)) {
			if (stateRef.get() != connected) {
				break;
			}
		}
	}

	public void closeAndWait() {
		this.running.set(false);
		this.requestClose();
		// Blocks until connect finishes cleanup; doneFuture is completed on both the
		// failed-connect and the normal shutdown path.
		this.doneFuture.join();
	}

	public void requestClose() {
		// Only the first call gets past this check.
		if (!this.shutdownStarted.compareAndSet(false, true)) return;
		if (!this.closeRequested.compareAndSet(false, true)) return;

		this.sendQueue.add(EMPTY_BYTES);
	}

	public final AtomicBoolean running = new AtomicBoolean(false);

	/**
	 * Writes a two-byte length prefix followed by the payload.
	 */
	public static void sendPacket(final Socket sockets,
																final byte[] user) throws IOException {
		final byte[] arr = KeyTable.encodeLength(user.length);

		// Only the first two bytes of the encoded length are sent, so payload lengths must fit
		// that prefix.
		sockets.getOutputStream().write(arr, 0, 2);
		sockets.getOutputStream().write(user, 0, user.length);
	}
}
