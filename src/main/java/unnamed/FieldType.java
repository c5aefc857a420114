package unnamed;

import j$.util.Objects;

/**
 * Pairs a code with a level; together they define equality. Level is not a fixed offset of code:
 * it is code - 1 up to CODE_10, then values start being skipped.
 */
public final class FieldType {
   public static final FieldType CODE_2 = new FieldType(2, 1);
   public static final FieldType CODE_3 = new FieldType(3, 2);
   public static final FieldType CODE_4 = new FieldType(4, 3);
   public static final FieldType CODE_5 = new FieldType(5, 4);
   public static final FieldType CODE_6 = new FieldType(6, 5);
   public static final FieldType CODE_7 = new FieldType(7, 6);
   public static final FieldType CODE_8 = new FieldType(8, 7);
   public static final FieldType CODE_9 = new FieldType(9, 8);
   public static final FieldType CODE_10 = new FieldType(10, 9);
   /**
    * Level jumps here from 9 to 11. Levels 15 and 20 are skipped the same way before CODE_15 and
    * CODE_19.
    */
   public static final FieldType CODE_11 = new FieldType(11, 11);
   public static final FieldType CODE_12 = new FieldType(12, 12);
   public static final FieldType CODE_13 = new FieldType(13, 13);
   public static final FieldType CODE_14 = new FieldType(14, 14);
   // Header's decoder is registered under level 14 with Opcode level 26.
   public static final FieldType BYTES = CODE_14;
   public static final FieldType CODE_15 = new FieldType(15, 16);
   public static final FieldType CODE_16 = new FieldType(16, 17);
   public static final FieldType CODE_17 = new FieldType(17, 18);
   public static final FieldType CODE_18 = new FieldType(18, 19);
   public static final FieldType CODE_19 = new FieldType(19, 21);
   // CodeMessagePacket's decoder is registered under level 21 with Opcode level 13.
   public static final FieldType CODE_MESSAGE = CODE_19;
   public static final FieldType CODE_20 = new FieldType(20, 22);
   public static final FieldType CODE_21 = new FieldType(21, 23);
   public static final FieldType CODE_22 = new FieldType(22, 24);
   public static final FieldType CODE_23 = new FieldType(23, 25);
   public static final FieldType CODE_24 = new FieldType(24, 26);
   // BatchUpdate's decoder is registered under level 26 with Opcode level 8.
   public static final FieldType BATCH_UPDATE = CODE_24;
   // NestedDataPacket's decoder is registered under level 26 with Opcode level 16.
   public static final FieldType NESTED_DATA = CODE_24;
   public static final FieldType CODE_25 = new FieldType(25, 27);
   public static final FieldType CODE_26 = new FieldType(26, 28);
   public static final FieldType CODE_27 = new FieldType(27, 29);
   public static final FieldType CODE_28 = new FieldType(28, 30);
   public static final FieldType CODE_29 = new FieldType(29, 31);
   // ListTagD's decoder is registered under level 31 with Opcode level 8.
   public static final FieldType LIST_TAG_D = CODE_29;
   public static final FieldType CODE_30 = new FieldType(30, 32);
   public static final FieldType CODE_31 = new FieldType(31, 33);
   public static final FieldType CODE_32 = new FieldType(32, 34);
   public static final FieldType CODE_33 = new FieldType(33, 35);
   // MessageBlock's decoder is registered under level 35 with Opcode level 2.
   public static final FieldType MESSAGE_BLOCK = CODE_33;
   public static final FieldType CODE_34 = new FieldType(34, 36);
   public static final FieldType CODE_35 = new FieldType(35, 37);
   public static final FieldType CODE_36 = new FieldType(36, 38);
   public static final FieldType CODE_37 = new FieldType(37, 39);
   public static final FieldType CODE_38 = new FieldType(38, 40);
   public static final FieldType CODE_39 = new FieldType(39, 41);
   public static final FieldType CODE_40 = new FieldType(40, 42);
   public static final FieldType CODE_41 = new FieldType(41, 43);
   public static final FieldType CODE_42 = new FieldType(42, 44);
   public static final FieldType CODE_43 = new FieldType(43, 45);
   public static final FieldType CODE_44 = new FieldType(44, 46);
   public static final FieldType CODE_45 = new FieldType(45, 47);
   public static final FieldType CODE_46 = new FieldType(46, 48);
   public static final FieldType CODE_47 = new FieldType(47, 49);
   // ValueData's decoder is registered under level 49 with Opcode level 3.
   public static final FieldType INT8 = CODE_47;
   public static final FieldType CODE_48 = new FieldType(48, 50);
   public static final FieldType CODE_49 = new FieldType(49, 51);
   /**
    * The last two levels leave the sequence: CODE_50 maps to 250 and CODE_51 to 255.
    */
   public static final FieldType CODE_50 = new FieldType(50, 250);
   public static final FieldType CODE_51 = new FieldType(51, 255);
   // ReplyPacket2's decoder is registered under level 255 with Opcode level 255.
   public static final FieldType REPLY = CODE_51;
   // IntPairMessage3's decoder is registered under level 3 with Opcode level 8.
   public static final FieldType INT_PAIR_3 = CODE_4;
   // TradeRequestPacket's decoder is registered under level 8 with Opcode level 8.
   public static final FieldType TRADE_REQUEST = CODE_9;
   // ItemStackPacket's decoder is registered under level 14 with Opcode level 3.
   public static final FieldType ITEM_STACK = CODE_14;
   // SingleValuePacket's decoder is registered under level 34 with Opcode level 14.
   public static final FieldType SINGLE_VALUE = CODE_32;
   // IntAndRecordPacket's decoder is registered under level 8 with Opcode level 4.
   public static final FieldType INT_AND_RECORD = CODE_9;
   // RangeValue's decoder is registered under level 1 with Opcode level 8.
   public static final FieldType RANGE_VALUE = CODE_2;
   // ScalarParam's decoder is registered under level 14 with Opcode level 16.
   public static final FieldType SCALAR = CODE_14;
   // ItemListMessage's decoder is registered under level 12 with Opcode level 33.
   public static final FieldType ITEM_LIST = CODE_12;
   // ActionTargetPacket's decoder is registered under level 34 with Opcode level 13.
   public static final FieldType ACTION_TARGET = CODE_32;
   // Names with a letter count up with the code: a letter's place in a-z then A-Z is its code,
   // as LIST_TAG_D (D) is CODE_29: F is CODE_31, I CODE_34, L CODE_37, N CODE_39. ListMessage
   // under TYPE_L has the same layout and Opcode as TaggedNameList under CODE_37.
   public static final FieldType TYPE_L = CODE_37;
   public static final FieldType TAG_PAIR_F = CODE_31;
   // The chest's open (SingleFieldPacket) takes the family of the chest's put, take and list (F).
   public static final FieldType SINGLE_FIELD = CODE_31;
   // The turn (BlockTagI) takes the family of its answer, IdRefValue (level 7 with Opcode level 8),
   // the only packet that TileSelector2, which sends the turn, handles.
   public static final FieldType BLOCK_TAG_I = CODE_8;
   // IntTagE's letter, E, counts to CODE_30 as IntTagV's V counts to CODE_47.
   public static final FieldType INT_TAG_E = CODE_30;
   public static final FieldType RECORD_TAG_N = CODE_39;
   public static final FieldType INT_TAG_V = CODE_47;
   // CompositeOp's decoder (ProtoDecoder's default kind, built as kind 29) is registered under
   // level 13 with Opcode level 11.
   public static final FieldType COMPOSITE = CODE_13;
   // PlayerKey's decoder is registered under level 8 with Opcode level 3.
   public static final FieldType PLAYER_KEY = CODE_9;
   // EntryListPacket's decoder is registered under level 24 with Opcode level 6.
   public static final FieldType ENTRY_LIST_PACKET = CODE_22;
   // IntField and TableEntry keep P in their names; P is CODE_41 by the count above.
   public static final FieldType FIELD_P = CODE_41;
   public static final FieldType TYPE_P = CODE_41;
   // ControlPacket's decoder is registered under level 30 with Opcode level 3.
   public static final FieldType CONTROL = CODE_28;
   // EntryList's decoder is registered under level 51 with Opcode level 3.
   public static final FieldType ENTRY_LIST = CODE_49;
   // IntTagS's letter, S, counts to CODE_44 as IntTagV's V counts to CODE_47.
   public static final FieldType INT_TAG_S = CODE_44;
   // NamedStringPacket is the whisper that CommandDispatcher sends; the whisper reply that
   // ChatFilterManager handles, StringPairPacket, is CODE_17 with the same action, CODE_20.
   public static final FieldType NAMED_STRING = CODE_17;
   // PacketData (a party member's number and talk, ChatFilterManager's kind 1) is what the one
   // chat-family key otherwise unclaimed, CODE_17 with Opcode CODE_9 (MessageDecoder 29, its
   // default layout: a number, then the text), builds: the party talk of another member.
   public static final FieldType PLAYER_INFO = CODE_17;
   // ProfileRecord is the account form that AccountValidator sends; AccountValidator handles
   // CaseRecord, whose decoder is registered under level 2 (CODE_3).
   public static final FieldType LENGTH_DELIMITED = CODE_3;
   // NewMarkerOp, LoginPacket (the create form) and PairPacket3 go out through GameEventRouter,
   // which handles OneofRecord2 (ProtoDecoder2, level 3) and IntPairMessage3 (INT_PAIR_3), both
   // CODE_4.
   public static final FieldType NEW_MARKER = CODE_4;
   public static final FieldType PAIR = CODE_4;
   // TwoStringPacket is the login that AccountLoginGate sends; AccountLoginGate handles
   // VariantPacket, whose decoder is registered under level 4 (CODE_5) with Opcode level 3.
   public static final FieldType TWO_STRING = CODE_5;
   // ThreeStringRecord (the guild's tag, name and description) goes out through
   // MessageHandlerRegistry, whose handled packets are all CODE_37.
   public static final FieldType STRINGS = CODE_37;
   // IntPairArg (the guild deposit) goes out through MessageHandlerRegistry and its reply,
   // Int32Record, is CODE_37 with the same action, CODE_12; IntStringArg is sent by the same
   // registry's TextCommandHandler2.
   public static final FieldType INT_FIRST = CODE_37;
   // StatusPacket2 is the NPC "open" (CODE_14) sent through EventRegistry, whose handled packets are
   // CODE_47; QuestionnairePacket is CODE_47 with CODE_14.
   public static final FieldType STATUS = CODE_47;
   // IntegerPacket2 is the NPC "open" (CODE_14) sent through EventRegistry3, whose handled packets
   // are CODE_44; IntValuePacket4 is CODE_44 with CODE_14.
   public static final FieldType INT32 = CODE_44;
   // TypedIntMessage is the party request that PartyEventHandler sends; the packets it handles are
   // all CODE_22.
   public static final FieldType TYPED_INT = CODE_22;
   // IntTaggedRecord (one 16-bit value, the spell forgotten) is handled by SkillTreeController and
   // read by MessageDecoder 19 under level 16 (CODE_15) with Opcode level 4.
   public static final FieldType INT_VALUE = CODE_15;
   // ListPacket2 (count, name, then two record lists) is handled by PlacementValidator, beside
   // CompositeOp and RecipePacket (CODE_13); MessageDecoder 1 reads that layout under level 13 with
   // Opcode level 13 (CODE_14), the key of the shop "open" IntegerAttribute.
   public static final FieldType LIST = CODE_13;
   // ItemPacket is handled by ListSizer, beside ValuePacket (CODE_36), and ListSizer sends the
   // CODE_36 "open" IntValuePacket2.
   public static final FieldType ITEM = CODE_36;
   // ProtocolMessage is handled by EventRouter, beside CODE_24 packets; MessageDecoder 9 reads its
   // layout (16, 8, 16, 24 and 16 bits, then an optional byte) under level 26 with Opcode level 3.
   public static final FieldType MESSAGE = CODE_24;
   // ExtendedPacket2 is handled by SpellCastController, beside CODE_12 packets; MessageDecoder 12
   // reads its seven values under level 12 with Opcode level 31.
   public static final FieldType EXTENDED = CODE_12;
   // BoolValue (the trade accept, true or false) goes out through ListenerContext, whose handled
   // packets are CODE_30; the accept state it gets back, IntBoolPacket, is CODE_30 with the same
   // action, CODE_6.
   public static final FieldType VARINT = CODE_30;
   // EndOp and TerminatorPacket go out through CharacterQuery, whose handled packets are CODE_20.
   public static final FieldType END = CODE_20;
   public static final FieldType TERMINATOR = CODE_20;
   // NestedIntPacket goes out through PartyEventHandler's bus, and PartyEventHandler's handled
   // packets are CODE_22.
   public static final FieldType NESTED_INT = CODE_22;
   // ValueRecord (the junk of an item) goes out through ActionRouter, whose handled packets are
   // mostly CODE_14, as is the drop beside it (ValueRecordPacket).
   public static final FieldType SPAN = CODE_14;
   // OwnedRef and SlotPacket2 go out through EventBinder, whose handled packets are CODE_48; OwnedRef's
   // action, CODE_19, is PageRecord's, which EventBinder handles.
   public static final FieldType OWNED_REF = CODE_48;
   public static final FieldType SLOT = CODE_48;
   // HelpRequestPacket and the report beside it (StringPairPacket3, both sent by HelpRequestMapper)
   // go out through EventRegistry2, whose handled packets are CODE_46.
   public static final FieldType STRING = CODE_46;
   public static final FieldType STRING_PAIR = CODE_46;
   // NpcIndexPacket goes out through ActionBinder, which handles ObjectNode (CODE_27).
   public static final FieldType NPC_INDEXES = CODE_27;
   // NullableIntNode goes out through EventRegistry3 (as does IntTagS, CODE_44, beside it in
   // DeferredAction), whose handled packets are CODE_44.
   public static final FieldType NULLABLE_INTEGER = CODE_44;
   // FlagCountPacket (the spell forget, CommandHandler's SkillTreeListener) takes the family and
   // action of its answer IntTaggedRecord (CODE_15, CODE_5).
   public static final FieldType FLAG_COUNT = CODE_15;
   // PacketAction (a stat update, or a craft) goes out through SkillTreeController, whose handled
   // packets are CODE_15.
   public static final FieldType ACTION = CODE_15;
   // LoginCredentialsPacket (the board post: subject and body) goes out through MessageThrottle's
   // bus, and MessageThrottle handles the board's PostListPacket and IntegerStringMessage (CODE_41).
   public static final FieldType LOGIN_CREDENTIALS = CODE_41;
   // StringTaggedRecord is the local talk that CommandDispatcher sends beside the global BanNotice
   // and the channel StringPayload (both CODE_17); the local talk that ChatFilterManager gets back,
   // TextPair, is CODE_17 with CODE_16.
   public static final FieldType STRING_VALUE = CODE_17;
   // StringMessageEntry goes out through EventPublisher, which handles Int24Value (CODE_45) and
   // ReplyPacket, whose decoder (PayloadDecoder 24) is registered under level 47 (CODE_45).
   public static final FieldType STRING_MESSAGE = CODE_45;
   // OptionalInteger (the disband: the session status) goes out through MessageHandlerRegistry,
   // whose handled packets are CODE_37, beside the leave, MembershipRequest (CODE_37).
   public static final FieldType OPTIONAL_INTEGER = CODE_37;
   // StringArg is the guild talk that CommandDispatcher sends beside the party talk,
   // PartyChatPacket, in the party's family (CODE_22); the guild talk takes the guild's family,
   // CODE_37 (MessageHandlerRegistry's), and keeps its action, CODE_2: the other members' guild
   // talk, PacketNamedEntry (the speaker's number and the text), is decoded under 39 << 8 | 1.
   public static final FieldType TEXT = CODE_37;
   // LoginRequest (the account form of ActionDispatcher3) goes out through AccountValidator's bus,
   // as does ProfileRecord (CODE_3); AccountValidator handles CaseRecord, registered under level 2
   // (CODE_3).
   public static final FieldType LOGIN = CODE_3;
   // TextEntry goes out through the same EventRegistry3 as FlagCountPacket (CommandHandler's
   // ComponentBinding, mode 0 beside it), whose handled packets are CODE_44.
   public static final FieldType TEXT_ENTRY = CODE_44;
   // IntPairPacket (collect) goes out through EventBridge beside IntPairPacket3 (consume), whose
   // family is CODE_36 (TYPE_36) with the next action, CODE_9.
   public static final FieldType INT_PAIR = CODE_36;
   // TripleIdPacket answers the handshake: DispatchConsumer4 case 21 sends it from the handler of
   // ReplyPacket2, the connection family (REPLY, CODE_51), which no other service handles.
   public static final FieldType TRIPLE_ID = CODE_51;
   // IntMessageEntry is built by PayloadDecoder 29 (its default layout), registered under key
   // 10248: level 40 with Opcode level 8.
   public static final FieldType INT_MESSAGE = CODE_38;
   // The ping (ConstantMessage) takes the family of its answer, PongPacket (CODE_33), with the
   // action before the pong's.
   public static final FieldType CONSTANT = CODE_33;
   // The files that FileTypeEntry asks for come back in ReplyPacket2, the connection family.
   public static final FieldType FILE_TYPE_ENTRY = CODE_51;
   // The jukebox's open (ListNode), its song request (TrainSkillPacket) and the instrument's note
   // (WeaponSkillPacket) take the jukebox's family, CODE_19, whose packets SessionOwner handles.
   public static final FieldType JUKEBOX = CODE_19;
   // The warp's map request (IntPairOp, sent when the warp's map is not loaded) takes the family of
   // its answer, the map in ReplyPacket2, as the file request FileTypeEntry does.
   public static final FieldType MAP_REQUEST = CODE_51;
   // The sit on the floor and the stand (SitAction, the SIT_FLOOR key) take the family of their
   // answers to the player, GameStatePacket (level 41 with Opcode level 3) and IntPayload (level 41
   // with Opcode level 4), which BusDispatchHandler handles: its sits show the pose SIT, where
   // PacketRouter's (CODE_9) show SEAT.
   public static final FieldType SIT_ACTION = CODE_39;
   // OptionalEntry's decoder (MessageDecoder 3) is registered under level 23 with Opcode level 4.
   public static final FieldType OPTIONAL_ENTRY = CODE_21;
   // The door request (OwnerPayloadRecord: the door's cell, MarkerTracker) takes the family of its
   // answers, the door opened (ActionTargetPacket) and the door locked (SingleValuePacket), CODE_32.
   public static final FieldType OWNER_PAYLOAD = CODE_32;
   // The locker's open (PayloadEntry: the locker's cell) takes the family of the locker's answers
   // (ActionHandler9's ItemListPacket, SpanListEntry and ListPacket), CODE_35.
   public static final FieldType PAYLOAD_ENTRY = CODE_35;
   public final int code;
   public final int level;

   public FieldType(int code, int level) {
      this.code = code;
      this.level = level;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other != null && FieldType.class == other.getClass()) {
         FieldType that = (FieldType)other;
         return this.code == that.code && this.level == that.level;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      Integer boxedLevel = this.level;
      // Equal instances have the same code and level, so they pass the same inputs here and hash
      // alike, in step with equals.
      return Objects.hash(MathUtil.hashOf(this.code), boxedLevel);
   }
}
