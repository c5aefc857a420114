package unnamed;

import j$.util.Objects;

/**
 * An immutable (id, level) pair. Ids run from 2 to 40, and no two constants share a level.
 */
public final class Opcode {
   public final int id;
   public final int level;
   /**
    * Up to CODE_19, level is id minus 1, giving levels 1 to 18.
    */
   public static final Opcode CODE_2 = new Opcode(2, 1);
   public static final Opcode CODE_3 = new Opcode(3, 2);
   // MessageBlock's decoder is registered under FieldType level 35 with level 2.
   public static final Opcode OUTGOING = CODE_3;
   public static final Opcode CODE_4 = new Opcode(4, 3);
   // EntryList's decoder is registered under FieldType level 51 with level 3.
   public static final Opcode LIST = CODE_4;
   public static final Opcode CODE_5 = new Opcode(5, 4);
   // OptionalEntry's decoder (MessageDecoder 3) is registered under FieldType level 23 with level 4.
   public static final Opcode OPTIONAL_ENTRY = CODE_5;
   // IntPairOp takes the lowest action of the connection family that no other packet takes.
   public static final Opcode MAP_REQUEST = CODE_5;
   public static final Opcode CODE_6 = new Opcode(6, 5);
   public static final Opcode CODE_7 = new Opcode(7, 6);
   public static final Opcode CODE_8 = new Opcode(8, 7);
   public static final Opcode CODE_9 = new Opcode(9, 8);
   // BatchUpdate's decoder is registered under FieldType level 26 with level 8.
   public static final Opcode BATCH_UPDATE = CODE_9;
   // IntPairMessage3's decoder is registered under FieldType level 3 with level 8.
   public static final Opcode INT_PAIR_3 = CODE_9;
   public static final Opcode CODE_10 = new Opcode(10, 9);
   public static final Opcode CODE_11 = new Opcode(11, 10);
   public static final Opcode CODE_12 = new Opcode(12, 11);
   public static final Opcode CODE_13 = new Opcode(13, 12);
   public static final Opcode CODE_14 = new Opcode(14, 13);
   public static final Opcode CODE_15 = new Opcode(15, 14);
   public static final Opcode CODE_16 = new Opcode(16, 15);
   public static final Opcode CODE_17 = new Opcode(17, 16);
   public static final Opcode CODE_18 = new Opcode(18, 17);
   public static final Opcode CODE_19 = new Opcode(19, 18);
   /**
    * From CODE_20 to CODE_31, level equals id. Level 19 is skipped.
    */
   public static final Opcode CODE_20 = new Opcode(20, 20);
   public static final Opcode CODE_21 = new Opcode(21, 21);
   public static final Opcode CODE_22 = new Opcode(22, 22);
   public static final Opcode CODE_23 = new Opcode(23, 23);
   public static final Opcode CODE_24 = new Opcode(24, 24);
   public static final Opcode CODE_25 = new Opcode(25, 25);
   public static final Opcode CODE_26 = new Opcode(26, 26);
   public static final Opcode CODE_27 = new Opcode(27, 27);
   public static final Opcode CODE_28 = new Opcode(28, 28);
   public static final Opcode CODE_29 = new Opcode(29, 29);
   public static final Opcode CODE_30 = new Opcode(30, 30);
   public static final Opcode CODE_31 = new Opcode(31, 31);
   /**
    * Here levels skip 32 and become id plus 1.
    */
   public static final Opcode CODE_32 = new Opcode(32, 33);
   public static final Opcode CODE_33 = new Opcode(33, 34);
   /**
    * From here on, levels jump to 240–244, then 250 and 255.
    */
   public static final Opcode CODE_34 = new Opcode(34, 240);
   public static final Opcode CODE_35 = new Opcode(35, 241);
   public static final Opcode CODE_36 = new Opcode(36, 242);
   public static final Opcode CODE_37 = new Opcode(37, 243);
   public static final Opcode CODE_38 = new Opcode(38, 244);
   public static final Opcode CODE_39 = new Opcode(39, 250);
   public static final Opcode CODE_40 = new Opcode(40, 255);
   // IntMessageEntry's decoder key 10248 is FieldType level 40 with Opcode level 8.
   public static final Opcode NUMERIC = CODE_9;
   // PlayerKey's decoder is registered under FieldType level 8 with level 3.
   public static final Opcode PLAYER = CODE_4;
   // The whisper NamedStringPacket pairs with its reply StringPairPacket, registered with level 20.
   public static final Opcode NAMED_STRING = CODE_20;
   // PacketData, the other members' party talk, is built by MessageDecoder 29, registered with level 8.
   public static final Opcode PLAYER_INFO = CODE_9;
   // PairPacket3 answers IntPairMessage3 (level 8) with the id that packet brings.
   public static final Opcode PAIR = CODE_9;
   // The login is the first request of its family, and first requests take CODE_2 (NameRequest,
   // NonNullIntRecord); its reply VariantPacket takes the reply's CODE_4.
   public static final Opcode TWO_STRING = CODE_2;
   // IntTaggedRecord is read by MessageDecoder 19, registered with level 4.
   public static final Opcode INT_VALUE = CODE_5;
   // ExtendedPacket2 reads as MessageDecoder 12, registered with level 31.
   public static final Opcode EXTENDED = CODE_31;
   // CompositePacket2 (16 bits, a PairPacket2, a tier byte, a zero byte) is handled by EventBinder2,
   // beside CODE_39 packets; MessageDecoder 5 reads that layout under FieldType level 41 with level 8.
   public static final Opcode COMPOSITE = CODE_9;
   // The local talk StringTaggedRecord pairs with the single local message TextPair (level 15), as
   // the global and channel talk pair with ChatTextPacket and StringPairPacket2.
   public static final Opcode STRING_VALUE = CODE_16;

   // The handshake (TokenLoginRequest) is the first request of the connection family, and first
   // requests take CODE_2; the handshake answer TripleIdPacket takes CODE_3.
   public static final Opcode HANDSHAKE = CODE_2;
   // Client packets that no reply pairs with take the lowest action that no other packet of their
   // family takes, so that the server tells each request apart.
   public static final Opcode FILE_TYPE_ENTRY = CODE_4;
   public static final Opcode INTEGER_PAIR = CODE_2;
   public static final Opcode ACTION = CODE_2;
   public static final Opcode VALUE_RECORD = CODE_2;
   public static final Opcode TEXT = CODE_6;
   public static final Opcode SLOT = CODE_2;
   // PageKey (a party member's talk, shown with its bubble) is built by MessageDecoder 28, registered
   // with level 13 in the chat family.
   public static final Opcode PAGE_KEY = CODE_14;
   public static final Opcode TERMINATOR = CODE_3;
   public static final Opcode THREE_STRING_RECORD = CODE_4;
   // The guild's requests whose answer's action another request of the guild family holds take the
   // lowest actions no other request of the family takes: the create (GuildCreatePacket; its
   // answer GuildReplyPacket's CODE_4 is ThreeStringRecord's), the leave (MembershipRequest;
   // FillByteOp's CODE_28 is the kick's, IntStringRecord) and the rank (GuildOptionPacket;
   // GuildReplyPacket's again).
   public static final Opcode GUILD_CREATE = CODE_7;
   public static final Opcode GUILD_LEAVE = CODE_8;
   public static final Opcode GUILD_RANK = CODE_10;
   // The member list (IntStringNotice) takes the action of its answer, TaggedNameList (FieldDecoder
   // 22, key 39 << 8 | 20); the guild's bank, rankings and description request (GuildInfoRequest)
   // that of its first type's answer, the bank's SingleIntegerPacket (FieldDecoder 20, key 9996).
   public static final Opcode MEMBER_LIST = CODE_20;
   public static final Opcode GUILD_INFO = CODE_13;
   public static final Opcode NPC_INDEXES = CODE_3;
   public static final Opcode NULLABLE_INTEGER = CODE_7;
   public static final Opcode REQUEST = CODE_2;
   // The party talk: CODE_2 is the party request's (TypedIntMessage).
   public static final Opcode PARTY_TALK = CODE_9;
   // The chest's open (SingleFieldPacket: the chest's cell) takes the action of its answer, the
   // chest's list (EntityListPacket, CODE_14), as the put and the take share theirs with their answers.
   public static final Opcode SINGLE_FIELD = CODE_14;
   // The help requests take the lowest actions free in their family (CODE_46: CODE_4 to CODE_6,
   // CODE_19 and CODE_20 are taken), in the help dialog's order: the report (StringPairPacket3,
   // HelpRequestMapper 0), then the message to the admin (HelpRequestPacket).
   public static final Opcode STRING_PAIR = CODE_2;
   public static final Opcode HELP_REQUEST = CODE_3;
   // The door request (OwnerPayloadRecord) takes the action of its answer, the door opened
   // (ActionTargetPacket, CODE_14).
   public static final Opcode OWNER_PAYLOAD = CODE_14;
   // The locker's open (PayloadEntry) takes the action of its answer, the locker's items
   // (ItemListPacket, CODE_14).
   public static final Opcode PAYLOAD_ENTRY = CODE_14;
   // The jukebox's open (ListNode: the jukebox's cell) takes the action of its answer, who asked for
   // the song that plays (CodeMessagePacket, CODE_14).
   public static final Opcode LIST_NODE = CODE_14;

   public Opcode(int id, int level) {
      this.id = id;
      this.level = level;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other != null && Opcode.class == other.getClass()) {
            Opcode that = (Opcode)other;
            int id = this.id;
            if (id == that.id && this.level == that.level) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final int hashCode() {
      return Objects.hash(MathUtil.hashOf(this.id), this.level);
   }
}
