/*
 * A stand-in for the game's server, which this project does not rebuild. It is no copy of the
 * maker's server: it is worked out from the client's own code (GameContext.sendPacket and
 * SocketClient for the frames it gets, PacketReader and the decoders of ConstructorHandle(7) for
 * the frames it sends, the reply handlers of DispatchConsumer4 for what the client checks), and
 * serves just enough for the client to run: the handshake, account creation, the password change
 * and the login, with the accounts kept in memory. Any other packet is read and ignored.
 *
 * Frames both ways are a two-byte length (KeyTable.encodeLength), then the action's and the
 * family's level bytes, then the body. The handshake hands the client the keys 0, so no frame is
 * scrambled. Where the client's writer of a reply and its decoder disagree (ReplyPacket2 and
 * PlayerStats write their codes as Writer numbers, the decoder reads raw bytes), the stand-in
 * writes what the decoder reads.
 */
package gameserver;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.BinaryReader;
import unnamed.FieldType;
import unnamed.GameVersion;
import unnamed.IntTriple;
import unnamed.KeyTable;
import unnamed.LoginRequest;
import unnamed.NameRequest;
import unnamed.Opcode;
import unnamed.Packet;
import unnamed.ProfileRecord;
import unnamed.TokenLoginRequest;
import unnamed.TwoStringPacket;
import unnamed.Versions;
import unnamed.Writer;

public final class StandInServer {
    /** The requests it answers, by family level << 8 | action level, as the client's packets say. */
    static final int HANDSHAKE = key(new TokenLoginRequest());
    static final int NAME_CHECK = key(new NameRequest());
    static final int CREATE = key(new ProfileRecord());
    static final int CHANGE_PASSWORD = key(new LoginRequest());
    static final int LOGIN = key(new TwoStringPacket());

    /** The client version accepted: the client's default "game.version". */
    public GameVersion version = Versions.parse("0.0.3");
    /** The accounts: name to password. */
    public final Map<String, String> passwords = new ConcurrentHashMap<String, String>();

    private final int requestedPort;
    private final Random random = new Random();
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    private ServerSocket listener;

    /** port 0 takes any free port; port() tells which once started. */
    public StandInServer(int port) {
        this.requestedPort = port;
    }

    static int key(Packet packet) {
        return packet.getOpcode().level << 8 | packet.getCategory().level;
    }

    /** Listens on the loopback address and serves each client on a thread of its own. */
    public void start() throws IOException {
        listener = new ServerSocket(requestedPort, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(new Runnable() {
            public void run() {
                try {
                    while (true) {
                        final Socket socket = listener.accept();
                        clients.add(socket);
                        new Thread(new Runnable() {
                            public void run() {
                                serve(socket);
                            }
                        }, "stand-in client").start();
                    }
                } catch (IOException closed) {
                    // close() ends the loop.
                }
            }
        }, "stand-in server");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    public int port() {
        return listener.getLocalPort();
    }

    public void close() throws IOException {
        listener.close();
        for (Socket socket : clients) {
            socket.close();
        }
    }

    private void serve(Socket socket) {
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            boolean greeted = false;
            byte[] head = new byte[2];
            while (true) {
                in.readFully(head);
                int length = KeyTable.decodeLength(head);
                if (length < 2) {
                    break;
                }
                byte[] frame = new byte[length];
                in.readFully(frame);
                int action = frame[0] & 0xFF;
                int family = frame[1] & 0xFF;
                int start = 2;
                // As GameContext.sendPacket frames it: a sequence number follows unless the
                // action is CODE_40 or the family CODE_51. The sequence bases the stand-in hands
                // out stay below 244, so the number always takes one byte.
                if (action != Opcode.CODE_40.level && family != FieldType.CODE_51.level) {
                    start++;
                }
                BinaryReader body = new BinaryReader(frame, start, Math.max(0, length - start));
                int key = family << 8 | action;
                if (key == HANDSHAKE) {
                    greeted = handshake(body, out);
                } else if (greeted) {
                    answer(key, family, body, out);
                }
            }
        } catch (IOException ended) {
            // The client left, or close() was called.
        } finally {
            clients.remove(socket);
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * TokenLoginRequest: challenge, token, version. An accepted version gets reply code 2 with
     * the stats record that DispatchConsumer4 case 21 checks; another gets code 1 and the
     * server's version. The reply is ReplyPacket2 (action CODE_40, family REPLY), whose decoder
     * (FieldDecoder 23) reads the code as a raw byte and PlayerStats' first four fields as raw
     * bytes.
     */
    private boolean handshake(BinaryReader body, OutputStream out) throws IOException {
        int challenge = body.readInt32();
        // The stand-in keeps no sessions to resume, so the token is read and not checked.
        body.readString(body.readInt8());
        GameVersion asked = new GameVersion(body.readInt8(), body.readInt8(), body.readInt8());
        Writer reply = new Writer();
        boolean accepted = asked.equals(version);
        if (!accepted) {
            reply.writeByte(1);
            IntTriple ours = new IntTriple();
            ours.first = version.major;
            ours.second = version.minor;
            ours.third = version.patch;
            IntTriple.write(reply, ours);
        } else {
            // The client numbers its packets from health * 7 + maxHealth - 13.
            int sequenceBase = random.nextInt(244);
            reply.writeByte(2);
            reply.writeByte((sequenceBase + 13) / 7);
            reply.writeByte((sequenceBase + 13) % 7);
            // energy and maxEnergy become the receive and send keys: 0 leaves frames plain.
            reply.writeByte(0);
            reply.writeByte(0);
            reply.writeInt16(0);
            reply.writeInt24(answerTo(challenge));
        }
        send(out, Opcode.CODE_40.level, FieldType.REPLY.level, reply);
        return accepted;
    }

    /** The value the client expects for its challenge (DispatchConsumer4 case 21). */
    static int answerTo(int challenge) {
        int next = challenge + 1;
        int base = (11092004 - next) % ((next % 11 + 1) * 119) * (next % 9 + 1) * 119 + 110905;
        return next % 2004 + base;
    }

    /**
     * The account requests. Each reply takes the request's family with action CODE_4 (level 3),
     * where ConstructorHandle(7) registers their decoders: CaseRecord (ProtoDecoder2 3, key 515)
     * for the account family and VariantPacket (PayloadDecoder 22, key 1027) for the login.
     */
    private void answer(int key, int family, BinaryReader body, OutputStream out) throws IOException {
        Writer reply = new Writer();
        if (key == NAME_CHECK) {
            // NameRequest: the name alone. Taken: code 1 (the client's ACCOUNT_EXISTS). Free: a
            // code of 10 or more, which the decoder reads with a label byte (SeriesKey) that
            // becomes the new sequence base; codes 4, 8 and 9 would carry no body and fail the
            // client's handler.
            if (passwords.containsKey(body.readRemainingString())) {
                reply.writeInt16(1);
            } else {
                reply.writeInt16(10);
                reply.writeInt8(random.nextInt(244));
            }
        } else if (key == CREATE) {
            // ProfileRecord: int16, then 0xFF before each of name, password, real name, location,
            // email and the two device strings. Code 3 is ACCOUNT_CREATED, code 1 ACCOUNT_EXISTS.
            body.readInt16();
            body.setChunkedMode(true);
            body.nextChunk();
            String name = body.readRemainingString();
            body.nextChunk();
            String password = body.readRemainingString();
            reply.writeInt16(passwords.putIfAbsent(name, password) == null ? 3 : 1);
        } else if (key == CHANGE_PASSWORD) {
            // LoginRequest from the password form: name, old password, new password, each ended
            // by 0xFF. Code 6 is ACCOUNT_CHANGED, code 5 ACCOUNT_CHANGE_FAILED.
            body.setChunkedMode(true);
            String name = body.readRemainingString();
            body.nextChunk();
            String old = body.readRemainingString();
            body.nextChunk();
            String next = body.readRemainingString();
            reply.writeInt16(passwords.replace(name, old, next) ? 6 : 5);
        } else if (key == LOGIN) {
            // TwoStringPacket: name and password. Code 1 is the wrong user, 2 the wrong password,
            // 3 the login with the character list (NestedHolder reads it as ItemList lays it out:
            // an int8 count and a 0xFF), and the stand-in keeps no characters.
            body.setChunkedMode(true);
            String stored = passwords.get(body.readRemainingString());
            body.nextChunk();
            int code = stored == null ? 1 : stored.equals(body.readRemainingString()) ? 3 : 2;
            reply.writeInt16(code);
            if (code == 3) {
                reply.writeInt8(0);
                reply.writeByte(255);
            }
        } else {
            return;
        }
        send(out, Opcode.CODE_4.level, family, reply);
    }

    private static void send(OutputStream out, int action, int family, Writer body) throws IOException {
        byte[] frame = new byte[body.size + 2];
        frame[0] = (byte) action;
        frame[1] = (byte) family;
        System.arraycopy(body.buffer, 0, frame, 2, body.size);
        out.write(KeyTable.encodeLength(frame.length), 0, 2);
        out.write(frame);
        out.flush();
    }
}
