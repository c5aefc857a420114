/*
 * Runnable that runs one of three jobs chosen by kind, with first and second cast to the types
 * that job needs. Kind 0 clears a mark at a pair's coordinates in every listener's map overlay.
 * Kind 1 swaps the GameClient's screen and resizes its viewports. Any other kind runs a socket
 * read loop that queues each length-prefixed packet. A mismatch between kind and the argument
 * types fails with a ClassCastException.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.net.Socket;

public final class WorkerTask implements Runnable {
    public final Object first, second;
    public final int kind;
    public WorkerTask(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    @Override
    public final void run() {
        switch (kind) {
            // The door at the pair's cell closes again: every listener's map unmarks it.
            case 0: {
                final var handler = (MarkerTracker) first;
                final var panel = (PairPacket2) second;
                final var listeners =
                    ((ListenerSet) handler.listeners.store).iterator();
                // Every listener in the tracker's store must be a DoorLockHandler for this cast to
                // hold.
                while (listeners.hasNext()) {
                    final var listener = (DoorLockHandler) listeners.next();
                    listener
                        .map
                        .view
                        .overlay
                        .setMarked(
                            panel.first,
                            panel.second,
                            false
                        );
                }
            } break;
            case 1: {
                final var handle = (ConstructorHandle) first;
                final var nextScreen = (AbstractScreen) second;
                final GameClient holder = (GameClient) handle.target;
                final var previousScreen = holder.screen;
                // The old screen, if any, is hidden before the new one is stored and shown.
                if (previousScreen != null) {
                    previousScreen.hide();
                }
                holder.screen = nextScreen;
                nextScreen.show();
                final var currentScreen = holder.screen;
                final var masterViewport = PixmapLoader.settings;
                final int width = masterViewport.width;
                final int height = masterViewport.height;
                final var manager = currentScreen.inputHandler;
                // The input viewport is sized to the settings first, because the dispatcher
                // viewport below copies its width and height.
                manager
                    .viewport
                    .update(width, height);
                final var resizer = currentScreen.dispatcher.viewport;
                final var size = manager.viewport;
                resizer.update(size.width, size.height);
            } break;
            default:
                final var connection = (SocketClient) first;
                final var socket = (Socket) second;
                try {
                    while (!socket.isClosed()) {
                        /* Each packet starts with a two-byte length. */
                        final var lengthBytes = new byte[2];
                        int totalRead = 0;
                        // read may return fewer bytes than asked for, so the loop keeps filling
                        // from totalRead until both length bytes are in.
                        while (totalRead < lengthBytes.length) {
                            final int read = socket.getInputStream().read
                                (lengthBytes, totalRead,
                                    lengthBytes.length - totalRead);
                            if (read == /* EOF= */-1) {
                                throw new EOFException();
                            }
                            totalRead += read;
                        }
                        final int extractedLength =
                            KeyTable.decodeLength(lengthBytes);
                        // A decoded length of 2 or less, or above 0xFA09 (64009), ends the loop
                        // without an exception and still runs the finally block; 3 is the smallest
                        // length accepted.
                        if (extractedLength <= 2 || extractedLength > 0xFA09) {
                            break;
                        }
                        final var store = new byte[extractedLength];
                        totalRead = 0;
                        // Same full-read loop for the body. A stream that ends mid-packet throws
                        // EOFException, which the catch treats like any other I/O error.
                        while (totalRead < store.length) {
                            final int read = socket.getInputStream().read
                                (store, totalRead,
                                    store.length - totalRead);
                            if (read == /* EOF= */-1) {
                                throw new EOFException();
                            }
                            totalRead += read;
                        }
                        // put can throw InterruptedException, which ends the loop the same way as
                        // an I/O error.
                        connection.receiveQueue.put(store);
                    }
                } catch (IOException | InterruptedException ignored) {
                    // This break leaves the switch, and the finally block below still runs.
                    break;
                } finally {
                    // requestClose runs on every exit: when the socket closed, when a length was
                    // out of range, or when an exception ended the loop.
                    connection.requestClose();
                    // Nothing more arrives: once the queue is read, the reader reports the end.
                    connection.received.closed.set(true);
                }
                break;
        }
    }
}
