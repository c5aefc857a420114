package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

/** The packet codec: numbers of one to four bytes, strings, and the chunked mode. */
public class ProtocolCodecTest {

    private static byte[] bytes(Writer writer) {
        return Arrays.copyOf(writer.buffer, writer.size);
    }

    private static NamedRecord record(String start, String end, int width, int type, int height, String tag) {
        NamedRecord record = new NamedRecord();
        record.start = start;
        record.end = end;
        record.width = width;
        record.type = ElementKind.fromCode(type);
        record.height = height;
        record.tag = tag;
        return record;
    }

    @Test
    public void chunkedPlayerListTravelsWhole() {
        PlayerListPacket sent = new PlayerListPacket();
        sent.count = 2;
        sent.entries = new ArrayList();
        sent.entries.add(record("anna", "north", 3, 1, 70000, "gm"));
        sent.entries.add(record("bo", "", 0, 2, 16194276, ""));
        Writer writer = new Writer();
        PlayerListPacket.write(writer, sent);

        PlayerListPacket got = PlayerListPacket.readFrom(new BinaryReader(bytes(writer)));
        assertEquals(2, (int) got.count);
        assertEquals(writer.size, got.byteLength);
        NamedRecord first = (NamedRecord) got.entries.get(0);
        assertEquals("anna", first.start);
        assertEquals("north", first.end);
        assertEquals(70000, (int) first.height);
        assertSame(ElementKind.fromCode(1), first.type);
        assertEquals("gm", first.tag);
        NamedRecord second = (NamedRecord) got.entries.get(1);
        assertEquals("", second.end);
        assertEquals(16194276, (int) second.height);
    }

    @Test
    public void numbersKeepTheirWidthAndNeverHoldTheSeparator() {
        Writer writer = new Writer();
        writer.writeInt8(252);
        writer.writeInt16(64008);
        writer.writeInt24(253);
        writer.writeInt32(0);
        byte[] out = bytes(writer);
        assertEquals(10, out.length);
        for (byte b : out) {
            if (b == -1) {
                fail("a number wrote the chunk separator");
            }
        }
        BinaryReader reader = new BinaryReader(out);
        assertEquals(252, reader.readInt8());
        assertEquals(64008, reader.readInt16());
        assertEquals(253, reader.readInt24());
        assertEquals(0, reader.readInt32());
        // An exhausted reader yields zero rather than failing.
        assertEquals(0, reader.readInt8());
    }

    @Test
    public void recordsReadBackTheWidthsTheyWrite() {
        EncodedRecord hit = new EncodedRecord();
        hit.id = 7;
        hit.kind = RecordKind.TWO;
        hit.mode = Tier.TIER_B;
        hit.extraA = 300;
        hit.extraB = 5;
        hit.extraC = 70000;
        Writer writer = new Writer();
        EncodedRecord.write(writer, hit);
        hit.length = 9;
        assertEquals(hit, EncodedRecord.read(new BinaryReader(bytes(writer))));

        HeaderedRecord stats = new HeaderedRecord();
        stats.header = new StatBlock2();
        stats.header.primary = stats.header.secondary = stats.header.tertiary = 1;
        stats.header.quaternary = stats.header.quinary = stats.header.senary = 2;
        stats.first = 10;
        stats.second = 20;
        stats.third = 30;
        stats.fourth = 40;
        stats.trailer = new FiveSlotRecord();
        stats.trailer.slot1 = stats.trailer.slot2 = stats.trailer.slot3 = stats.trailer.slot4 = 3;
        stats.trailer.slot5 = 4;
        TexturePayload raised = new TexturePayload();
        raised.count = 6;
        raised.texture = stats;
        writer = new Writer();
        raised.write(writer);
        TexturePayload got = TexturePayload.read(new BinaryReader(bytes(writer)));
        assertEquals(writer.size, got.value);
        assertEquals(6, (int) got.count);
        assertEquals(40, (int) got.texture.fourth);
        assertEquals(4, (int) got.texture.trailer.slot5);
    }

    @Test(expected = IllegalArgumentException.class)
    public void aNumberTooLargeForItsWidthIsRefused() {
        new Writer().writeInt8(253);
    }

    @Test
    public void aMissingFieldStopsTheWrite() {
        PlayerListPacket packet = new PlayerListPacket();
        packet.entries = new ArrayList();
        try {
            PlayerListPacket.write(new Writer(), packet);
            fail("a packet without its count was written");
        } catch (MissingFieldException expected) {
        }
    }

    @Test
    public void chunkedReadsStopAtTheSeparator() {
        byte[] data = {'a', 'b', -1, 'c'};
        BinaryReader reader = new BinaryReader(data);
        reader.setChunkedMode(true);
        assertEquals("ab", reader.readRemainingString());
        assertEquals(0, reader.remaining());
        reader.nextChunk();
        assertArrayEquals(new byte[] {'c'}, reader.readBytes(5));
    }

    @Test
    public void theLengthPrefixTakesTwoBytes() {
        byte[] prefix = KeyTable.encodeLength(64008);
        assertEquals(64008, KeyTable.decodeLength(Arrays.copyOf(prefix, 2)));
    }
}
