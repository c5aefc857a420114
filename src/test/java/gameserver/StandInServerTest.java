package gameserver;

import static org.junit.Assert.assertEquals;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

import org.junit.Test;

import unnamed.*;

/** The stand-in answers the client's own packets in the layouts the client's decoders read. */
public class StandInServerTest {
    private static final IntObjectMap DECODERS = (IntObjectMap) new ConstructorHandle(7).target;
    private Socket socket;

    /** Framed as GameContext.sendPacket frames it, with sequence number 5. */
    private void send(Packet packet) throws IOException {
        Writer writer = new Writer();
        writer.writeByte(packet.getCategory().level);
        writer.writeByte(packet.getOpcode().level);
        if (packet.getCategory() != Opcode.CODE_40 && packet.getOpcode() != FieldType.CODE_51) {
            writer.writeInt8(5);
        }
        packet.write(writer);
        socket.getOutputStream().write(KeyTable.encodeLength(writer.size), 0, 2);
        socket.getOutputStream().write(writer.buffer, 0, writer.size);
    }

    /** Read as WorkerTask and PacketReader read a frame. */
    private Object receive() throws IOException {
        DataInputStream in = new DataInputStream(socket.getInputStream());
        byte[] head = new byte[2];
        in.readFully(head);
        byte[] frame = new byte[KeyTable.decodeLength(head)];
        in.readFully(frame);
        Transform decoder = (Transform) DECODERS.get((frame[1] & 0xFF) << 8 | (frame[0] & 0xFF));
        return decoder.apply(new BinaryReader(frame, 2, frame.length - 2));
    }

    private int login(String name, String password) throws IOException {
        TwoStringPacket request = new TwoStringPacket();
        request.first = name;
        request.second = password;
        send(request);
        return ((VariantPacket) receive()).kind.code;
    }

    @Test
    public void handshakeAccountAndLogin() throws Exception {
        StandInServer server = new StandInServer(0);
        server.start();
        try (Socket connection = new Socket(InetAddress.getLoopbackAddress(), server.port())) {
            socket = connection;
            TokenLoginRequest hello = new TokenLoginRequest();
            hello.id = 654321;
            hello.version = new GameVersion(0, 0, 3);
            send(hello);
            ReplyPacket2 reply = (ReplyPacket2) receive();
            assertEquals(2, reply.replyCode.index);
            PlayerStats stats = (PlayerStats) reply.replyCodeData;
            // DispatchConsumer4 case 21's check.
            int next = 654322;
            int base = (11092004 - next) % ((next % 11 + 1) * 119) * (next % 9 + 1) * 119 + 110905;
            assertEquals(next % 2004 + base, stats.experience.intValue());
            assertEquals(0, stats.maxEnergy.intValue() + stats.energy.intValue());

            NameRequest check = new NameRequest();
            check.name = "tester";
            send(check);
            CaseRecord free = (CaseRecord) receive();
            assertEquals(1, free.kind.first);
            assertEquals(SeriesKey.class, free.body.getClass());

            ProfileRecord create = new ProfileRecord();
            create.result = 0;
            create.name = "tester";
            create.email = "secret1";
            create.phone = "Test Er";
            create.address = "Here";
            create.city = "t@example.org";
            create.summary = "device";
            create.value = "1";
            send(create);
            assertEquals(IntPair8.PAIR_4_3, ((CaseRecord) receive()).kind);
            send(create);
            assertEquals(IntPair8.PAIR_2_1, ((CaseRecord) receive()).kind);

            assertEquals(1, login("nobody", "secret1"));
            assertEquals(2, login("tester", "wrong12"));
            assertEquals(3, login("tester", "secret1"));
        } finally {
            server.close();
        }
    }
}
