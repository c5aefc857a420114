/*
 * Message metadata record with a matching reader and writer for its binary form. The form is a
 * label string and an int category, then level, owner, score, rank, flags and source as varints,
 * followed by a nested StatsPacket. owner and source travel as their enum index and are turned
 * back into enums on read. read also records in length how many bytes it consumed, and write never
 * emits that value. Both methods run in chunked mode and restore the caller's mode afterwards.
 */
package unnamed;

import j$.util.Objects;

public final class MessageInfoPacket {
   public int length;
   public String label;
   public Integer category;
   public Integer level;
   public RenderMode owner;
   public Integer score;
   public Integer rank;
   public Integer flags;
   public ProtocolLevel source;
   public StatsPacket extra;

   public static MessageInfoPacket read(BinaryReader reader) {
      MessageInfoPacket packet = new MessageInfoPacket();
      boolean wasCompact = reader.chunked;

      try {
         // Start offset, used at the end to work out length.
         int start = reader.position;
         reader.setChunkedMode(true);
         packet.label = reader.readRemainingString();
         // write puts a 255 byte after the label at the point where read calls nextChunk.
         reader.nextChunk();
         packet.category = reader.readInt();
         packet.level = reader.readVarInt();
         packet.owner = RenderMode.fromIndex(reader.readVarInt());
         packet.score = reader.readVarInt();
         packet.rank = reader.readVarInt();
         packet.flags = reader.readVarInt();
         packet.source = ProtocolLevel.fromIndex(reader.readVarInt());
         packet.extra = StatsPacket.read(reader);
         reader.setChunkedMode(false);
         // length is the number of bytes this packet took; for example, 37 when reading starts at
         // position 100 and ends at 137.
         packet.length = reader.position - start;
         return packet;
      } finally {
         // Restores the caller's mode even if a read throws, since the try block changes the mode
         // twice.
         reader.setChunkedMode(wasCompact);
      }
   }

   public static void write(Writer writer, MessageInfoPacket packet) {
      boolean wasCompact = writer.chunked;

      try {
         // Each field is checked only when it is reached, so a MissingFieldException can be thrown
         // after earlier fields were already written to the writer.
         writer.chunked = true;
         String label = packet.label;
         if (label == null) {
            throw new MissingFieldException("");
         } else {
            writer.writeString(packet.label);
            writer.writeByte(255);
            Integer value = packet.category;
            if (value == null) {
               throw new MissingFieldException("");
            } else {
               writer.writeInt(packet.category);
               value = packet.level;
               if (value == null) {
                  throw new MissingFieldException("");
               } else {
                  writer.writeVarInt(packet.level);
                  RenderMode owner = packet.owner;
                  if (owner == null) {
                     throw new MissingFieldException("");
                  } else {
                     // Enums are sent by index, matching RenderMode.fromIndex and
                     // ProtocolLevel.fromIndex in read.
                     writer.writeVarInt(packet.owner.index);
                     value = packet.score;
                     if (value == null) {
                        throw new MissingFieldException("");
                     } else {
                        writer.writeVarInt(packet.score);
                        value = packet.rank;
                        if (value == null) {
                           throw new MissingFieldException("");
                        } else {
                           writer.writeVarInt(packet.rank);
                           value = packet.flags;
                           if (value == null) {
                              throw new MissingFieldException("");
                           } else {
                              writer.writeVarInt(packet.flags);
                              ProtocolLevel source = packet.source;
                              if (source == null) {
                                 throw new MissingFieldException("");
                              } else {
                                 writer.writeVarInt(packet.source.index);
                                 StatsPacket extra = packet.extra;
                                 if (extra == null) {
                                    throw new MissingFieldException("");
                                 } else {
                                    StatsPacket.write(writer, packet.extra);
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      } finally {
         writer.chunked = wasCompact;
      }
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null) {
         Class otherClass = other.getClass();
         if (MessageInfoPacket.class == otherClass) {
            MessageInfoPacket packet = (MessageInfoPacket)other;
            // length is compared like any other field. A packet built in code keeps length 0 until
            // it is set, so it differs from a read one with the same other fields.
            return Integer.valueOf(this.length).equals(packet.length)
               && Objects.equals(this.label, packet.label)
               && Objects.equals(this.category, packet.category)
               && Objects.equals(this.level, packet.level)
               && Objects.equals(this.owner, packet.owner)
               && Objects.equals(this.score, packet.score)
               && Objects.equals(this.rank, packet.rank)
               && Objects.equals(this.flags, packet.flags)
               && Objects.equals(this.source, packet.source)
               && Objects.equals(this.extra, packet.extra);
         } else {
            return false;
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      Object[] values = new Object[]{
         this.length, this.label, this.category, this.level, this.owner, this.score, this.rank, this.flags, this.source, this.extra
      };
      return Objects.hash(values);
   }
}
