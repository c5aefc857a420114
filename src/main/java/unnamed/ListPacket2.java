/*
 * Holds a named list packet of StatusRecord items and FourIngredientRecipe entries under opcode
 * LIST and category CODE_14. write emits count, name and the two lists in chunked mode, ending
 * each section with byte 255; read decodes the chunked form, sizing each list from the bytes left
 * in its chunk. On both paths the previous chunked mode is restored in a finally block.
 */
package unnamed;

import j$.util.Objects;

import java.util.ArrayList;

public final class ListPacket2 implements Packet {
   public int version;
   public Integer count;
   public String name;
   public ArrayList items;
   public ArrayList entries;

   @Override
   public final FieldType getOpcode() {
      return FieldType.LIST;
   }

   @Override
   public final void write(Writer writer) {
      boolean chunked = writer.chunked;

      try {
         // Chunked mode stays on for the whole body and is undone only in the finally block.
         writer.chunked = true;
         if(this.count == null) {
            throw new MissingFieldException("");
         } else {
            writer.writeInt32(this.count);
            if(this.name == null) {
               throw new MissingFieldException("");
            } else {
               writer.writeString(this.name);
               // Byte 255 closes the name section; the same marker follows the items and the
               // entries, so an empty list still writes its marker.
               writer.writeByte(255);
               if(this.items == null) {
                  throw new MissingFieldException("");
               } else {
                  int i = 0;

                  while(i < this.items.size()) {
                     // Each item must be a StatusRecord, and each entry below a
                     // FourIngredientRecipe, or the cast throws after earlier bytes are already
                     // written.
                     StatusRecord item = (StatusRecord)this.items.get(i);
                     StatusRecord.encode(writer, item);
                     ++i;
                  }

                  writer.writeByte(255);
                  if(this.entries == null) {
                     throw new MissingFieldException("");
                  } else {
                     for(int j = 0; j < this.entries.size(); ++j) {
                        FourIngredientRecipe entry = (FourIngredientRecipe)this.entries.get(j);
                        FourIngredientRecipe.writeTo(writer, entry);
                     }

                     writer.writeByte(255);
                  }
               }
            }
         }
      } finally {
         writer.chunked = chunked;
      }
   }

   /**
    * As the shop's open reply comes (MessageDecoder 1, the open's key): in chunked mode the count
    * as two bytes and the name, then as many whole 9-byte StatusRecords and 14-byte
    * FourIngredientRecipes as each chunk holds. version is the number of bytes read.
    */
   public static ListPacket2 read(BinaryReader reader) {
      ListPacket2 packet = new ListPacket2();
      boolean chunked = reader.chunked;
      try {
         int start = reader.position;
         reader.setChunkedMode(true);
         packet.count = reader.readInt16();
         packet.name = reader.readRemainingString();
         reader.nextChunk();
         // Integer division: 30 bytes left gives 3 records, and the 3 spare bytes are not decoded
         // by this loop.
         int items = reader.remaining() / 9;
         packet.items = new ArrayList(items);
         for(int i = 0; i < items; ++i) {
            packet.items.add(StatusRecord.decode(reader));
         }
         reader.nextChunk();
         int entries = reader.remaining() / 14;
         packet.entries = new ArrayList(entries);
         for(int i = 0; i < entries; ++i) {
            packet.entries.add(FourIngredientRecipe.readFrom(reader));
         }
         reader.nextChunk();
         // Chunked mode is switched off before version is taken; the finally block then restores
         // the caller's mode.
         reader.setChunkedMode(false);
         packet.version = reader.position - start;
      } finally {
         reader.setChunkedMode(chunked);
      }
      return packet;
   }

   @Override
   public final Opcode getCategory() {
      return Opcode.CODE_14;
   }

   @Override
   public final boolean equals(Object o) {
      if(this == o) {
         return true;
      } else if(o != null && ListPacket2.class == o.getClass()) {
         ListPacket2 other = (ListPacket2)o;
         // version takes part, so a built packet and a read one with the same contents can be
         // unequal.
         if(Integer.valueOf(this.version).equals(Integer.valueOf(other.version)) && Objects.equals(this.count, other.count) && Objects.equals(this.name, other.name) && Objects.equals(this.items, other.items) && Objects.equals(this.entries, other.entries)) {
            return true;
         }
         return false;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(new Object[]{Integer.valueOf(this.version), this.count, this.name, this.items, this.entries});
   }
}
