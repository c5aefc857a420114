/*
 * A stand-in for the game's server, which this project does not rebuild. It is no copy of the
 * maker's server: it is worked out from the client's own code (GameContext.sendPacket and
 * SocketClient for the frames it gets, PacketReader and the decoders of ConstructorHandle(7) for
 * the frames it sends, the reply handlers of DispatchConsumer4 for what the client checks), and
 * serves just enough for the client to run: the handshake, account creation, the password change,
 * the login, the characters (list, creation, choice), the way into the game (the map and data
 * files the client asks for, then the enter-game welcome, which puts the player's own character
 * in view on its cell, with the others in the game), and in the game the turn, the step (checked
 * against the map and the others' cells, answered or corrected) and the talk (kept), with the
 * accounts, characters and their places kept in memory. Every connection is served, and the
 * players in the game are told of each other: who comes into view, steps, talks aloud and leaves.
 * The characters carry items (kept per character): one dropped lies on the map until someone
 * picks it up. A merchant (an npc of the npc file that keeps a shop) stands on the map: the shop it
 * opens sells its goods for gold and buys them back; a message board keeps the posts put on it;
 * a chest keeps the items put in it; the characters put on and take off what they wear, spend
 * their stat points, learn spells at a skill master and cast them, and found and join guilds.
 * The npcs' services: the skill master also makes a character forget a spell, an innkeeper keeps
 * the town's citizens and lets them sleep, a priest marries two players who both say yes, the law
 * approves marriages and ends them, a barber sells hair styles and a quest giver gives a quest;
 * a jukebox on the map plays the song a player pays its gold for.
 * Players form parties from invitations,
 * trade items with each other, whisper (a name not in the game is answered as unknown) and talk
 * to everyone; they ask who is online, open each other's books, talk on the chat's "@" and "+",
 * ping the server and look for a player by name. It keeps the reports and the messages to the
 * admin that the help sends, and sends each player the notices it keeps when it enters. The
 * characters sit and stand, turn and swing where the others see it; a monster (addMonster) takes
 * hits, dies for experience and levels, and walks up to the characters and hits them (each keeps
 * its hit points); a character killed comes back on a second map through the warp, and a gate on
 * the first map leads into an arena map. Any other packet is read and ignored.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import unnamed.ActorStatePacket;
import unnamed.BinaryReader;
import unnamed.BlockTagI;
import unnamed.FieldType;
import unnamed.FileTypeEntry;
import unnamed.GameVersion;
import unnamed.GuildData;
import unnamed.IdListsPacket;
import unnamed.IntPairArg2;
import unnamed.IntTaggedValue;
import unnamed.EntityIdPacket;
import unnamed.ItemSlotPacket;
import unnamed.ItemPacket2;
import unnamed.IntRangeRecord;
import unnamed.IntTriple;
import unnamed.ItemList;
import unnamed.ItemListPacket3;
import unnamed.KeyTable;
import unnamed.LoginPacket;
import unnamed.LoginRequest;
import unnamed.MessageInfoPacket;
import unnamed.MetadataPacket;
import unnamed.NameRequest;
import unnamed.NewMarkerOp;
import unnamed.NonNullIntRecord;
import unnamed.Opcode;
import unnamed.Packet;
import unnamed.ProfileRecord;
import unnamed.ProtocolLevel;
import unnamed.RenderMode;
import unnamed.StatsPacket;
import unnamed.StatusPacket;
import unnamed.StringPacket3;
import unnamed.TextPair;
import unnamed.Tier;
import unnamed.Tier3;
import unnamed.TokenLoginRequest;
import unnamed.TwoStringPacket;
import unnamed.ValuePacket2;
import unnamed.ValueRecordPacket;
import unnamed.Versions;
import unnamed.WalkRequest;
import unnamed.WelcomeCodePacket;
import unnamed.Writer;

public final class StandInServer {
    /** The requests it answers, by family level << 8 | action level, as the client's packets say. */
    static final int HANDSHAKE = key(new TokenLoginRequest());
    static final int NAME_CHECK = key(new NameRequest());
    static final int CREATE = key(new ProfileRecord());
    static final int CHANGE_PASSWORD = key(new LoginRequest());
    static final int LOGIN = key(new TwoStringPacket());
    static final int NEW_CHARACTER = key(new NewMarkerOp());
    static final int CREATE_CHARACTER = key(new LoginPacket());
    static final int SELECT_CHARACTER = key(new NonNullIntRecord());
    static final int FILE = key(new FileTypeEntry());
    static final int ENTER = key(new IntPairArg2());
    /** The delete button's request, then the confirmation's (GameEventRouter.sendIfSelected). */
    static final int DELETE = key(new unnamed.DeleteRequestPacket());
    static final int DELETE_CONFIRMED = key(new unnamed.PairPacket3());
    /** In the game: the step and the turn. */
    static final int WALK = key(new WalkRequest());
    static final int FACE = key(new BlockTagI());
    /** What the player says aloud (ChatFilterManager.sendChat). */
    static final int TALK = key(new StringPacket3());
    /** The step's answer (BindingHub's IdListsPacket) and another character's step (ItemPacket2). */
    static final int WALKED = key(new IdListsPacket());
    static final int STEPPED = key(new ItemPacket2());
    /**
     * What the others are told: a character comes into view (StatusPacket, CharacterQuery adds its
     * in-view records), talks aloud (TextPair, ChatFilterManager's local message) and leaves
     * (ValuePacket2, CharacterQuery removes the character of that number).
     */
    static final int SEEN = key(new StatusPacket());
    static final int HEARD = key(new TextPair());
    static final int GONE = key(new ValuePacket2());
    /** The welcome replies' family and action (MessageParser 24). */
    static final int WELCOME = key(new WelcomeCodePacket());
    /** An account holds as many characters as the client's character screen has slots. */
    static final int MAX_CHARACTERS = 3;

    /** The level a new character starts at (the chat's "@" and "+" need 3). */
    public int startLevel = 0;
    /** The client version accepted: the client's default "game.version". */
    public GameVersion version = Versions.parse("0.0.3");
    /** The accounts: name to password. */
    public final Map<String, String> passwords = new ConcurrentHashMap<String, String>();
    /** The names that the account form asked about, oldest first. */
    public final List<String> namesAsked = Collections.synchronizedList(new ArrayList<String>());
    /** Each account's characters, as the character list carries them. */
    public final Map<String, List<MessageInfoPacket>> characters = new ConcurrentHashMap<String, List<MessageInfoPacket>>();
    /** The one map, where every character starts, in MapDecoder's layout. */
    public int mapId = 1;
    public byte[] map = map("Start", 10, 10);
    /** The other maps, by id: where a character who dies comes back (respawnMap, 2), and the arena (arenaMap, 3). */
    public final Map<Integer, byte[]> otherMaps = new ConcurrentHashMap<Integer, byte[]>();
    /** The cell where a new character starts, and the way it faces (Tier's index: 0 down). */
    public int startX = 4;
    public int startY = 5;
    public int startFacing = 0;
    /** Where each character stands, by name; a character gets its place when it first enters. */
    public final Map<String, Place> places = new ConcurrentHashMap<String, Place>();
    /**
     * The data files, in the client's order of request (items, npcs, spells, classes), each as
     * DataRegistry reads one: a 3-letter kind, the two-number checksum, the record count, a byte,
     * then the records. The items file holds the items of ITEM_NAMES (itemFile), the npcs file the
     * npcs of NPC_NAMES (npcFile), and the spells file, replaced by spellFile once the skill
     * master's block is set up, its spell (MapHeader's layout); the classes file holds one record
     * with no name and every number 0, laid out as ItemInfo reads one.
     */
    public byte[][] dataFiles = {
        itemFile(),
        npcFile(),
        dataFile("ESF", 2, 2, 2, 2, 2, 1, 1, 1, 3, 1, 2, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 1, 2, 2, 1, 2, 2, 2,
                2, 2, 2),
        dataFile("ECF", 1, 1, 1, 2, 2, 2, 2, 2, 2)};
    /** What the characters said aloud, each as "name: text", oldest first. */
    public final List<String> talk = Collections.synchronizedList(new ArrayList<String>());
    /** The nine texts of the enter-game welcome. */
    public final List<String> news = new ArrayList<String>(Collections.nCopies(9, ""));

    private final int requestedPort;
    private final Random random = new Random();
    private int lastCharacterId;
    private int lastPlayerId;
    private final Set<Socket> clients = ConcurrentHashMap.newKeySet();
    /** The connections whose character stands on the map. */
    private final Set<Session> inGame = ConcurrentHashMap.newKeySet();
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
        startMonsters();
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
        Session session = new Session();
        try {
            DataInputStream in = new DataInputStream(socket.getInputStream());
            OutputStream out = socket.getOutputStream();
            boolean greeted = false;
            session.out = out;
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
                    greeted = handshake(body, out, session);
                } else if (greeted) {
                    answer(key, family, body, out, session);
                }
            }
        } catch (IOException ended) {
            // The client left, or close() was called.
        } finally {
            // The character leaves the map: the others are told its number.
            if (inGame.remove(session)) {
                Writer gone = new Writer();
                gone.writeInt16(session.playerId);
                tellOthers(session, GONE, gone);
                leaveParty(session);
                openShops.remove(session);
            }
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
    private boolean handshake(BinaryReader body, OutputStream out, Session session) throws IOException {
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
            // The connection's player number in the world (DispatchConsumer4 case 21 makes it the
            // world's selectedId): the in-view record of that number is the player's own.
            session.playerId = ++lastPlayerId;
            reply.writeInt16(session.playerId);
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

    /** A character's cell and the way it faces (Tier's index). */
    public static final class Place {
        public int x;
        public int y;
        public int facing;
        /** The map it stands on. */
        public int map;
        /** Set while the character sits. */
        public boolean seated;
    }

    /** What the stand-in knows of one connection. */
    static final class Session {
        /** The connection's number in the world, handed out with the handshake. */
        int playerId;
        /** The account logged in, or null. */
        String account;
        /** The number handed out with the create form, which the new character must bring back. */
        int createGrant;
        /** The number of the session in the game, handed out when a character is chosen. */
        int id;
        MessageInfoPacket character;
        /** The number the delete request handed out, which the confirmation must bring back. */
        int deleteTicket;
        /** Set once the enter-game welcome is sent: the character stands on the map. */
        boolean entered;
        /** Where the connection's frames go, from its own thread and from the others'. */
        OutputStream out;
    }

    /**
     * The requests after the handshake. The account and character replies take the request's
     * family with action CODE_4 (level 3), where ConstructorHandle(7) registers their decoders:
     * CaseRecord (ProtoDecoder2 3, key 515) for the account family, VariantPacket (PayloadDecoder
     * 22, key 1027) for the login, OneofRecord2 (ProtoDecoder2 9, key 771) for the characters. The
     * welcomes take WelcomeCodePacket's key, the files ReplyPacket2's. The character requests
     * need a login on the connection.
     */
    private void answer(int key, int family, BinaryReader body, OutputStream out, Session session) throws IOException {
        Writer reply = new Writer();
        if (key == NAME_CHECK) {
            // NameRequest: the name alone. Taken: code 1 (the client's ACCOUNT_EXISTS). Free: a
            // code of 10 or more, which the decoder reads with a label byte (SeriesKey) that
            // becomes the new sequence base; codes 4, 8 and 9 would carry no body and fail the
            // client's handler.
            String name = body.readRemainingString();
            namesAsked.add(name);
            if (passwords.containsKey(name)) {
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
            // 3 the login with the account's characters (NestedHolder reads them as ItemList lays
            // them out).
            body.setChunkedMode(true);
            String name = body.readRemainingString();
            String stored = passwords.get(name);
            body.nextChunk();
            int code = stored == null ? 1 : stored.equals(body.readRemainingString()) ? 3 : 2;
            reply.writeInt16(code);
            if (code == 3) {
                session.account = name;
                ItemList list = new ItemList();
                list.items = new ArrayList(charactersOf(name));
                list.count = list.items.size();
                ItemList.write(reply, list);
            }
        } else if (session.account == null) {
            return;
        } else if (key == NEW_CHARACTER) {
            // NewMarkerOp ("NEW"), the create button. The reply (OneofRecord2, ProtoDecoder2 9)
            // is a code: 2 the account is full; another code of 10 or more opens the create form
            // and becomes the client's match status, which the create form sends back.
            if (charactersOf(session.account).size() >= MAX_CHARACTERS) {
                reply.writeInt16(2);
            } else {
                session.createGrant = 10 + random.nextInt(60000);
                reply.writeInt16(session.createGrant);
            }
        } else if (key == CREATE_CHARACTER) {
            // LoginPacket: the grant, the body type, the three looks (int16 each), 0xFF, the name,
            // 0xFF. Code 4 is a create not granted, 2 a full account, 1 a taken name, and 5 the
            // new list (ItemListPacket3).
            body.setChunkedMode(true);
            int grant = body.readInt16();
            RenderMode mode = RenderMode.fromIndex(body.readInt16());
            int look1 = body.readInt16();
            int look2 = body.readInt16();
            int look3 = body.readInt16();
            body.nextChunk();
            String name = body.readRemainingString().toLowerCase();
            List<MessageInfoPacket> own = charactersOf(session.account);
            if (grant != session.createGrant) {
                reply.writeInt16(4);
            } else if (own.size() >= MAX_CHARACTERS) {
                reply.writeInt16(2);
            } else if (characterNamed(name) != null) {
                reply.writeInt16(1);
            } else {
                MessageInfoPacket character = new MessageInfoPacket();
                character.label = name;
                character.category = ++lastCharacterId;
                character.level = startLevel;
                character.owner = mode;
                character.score = look1;
                character.rank = look2;
                character.flags = look3;
                character.source = ProtocolLevel.fromIndex(0);
                StatsPacket worn = new StatsPacket();
                worn.firstValue = worn.secondValue = worn.thirdValue = worn.fourthValue = worn.fifthValue = 0;
                character.extra = worn;
                own.add(character);
                session.createGrant = 0;
                reply.writeInt16(5);
                ItemListPacket3 list = new ItemListPacket3();
                list.items = new ArrayList(own);
                list.count = list.items.size();
                ItemListPacket3.write(reply, list);
            }
        } else if (key == DELETE || key == DELETE_CONFIRMED) {
            deleteCharacter(key, body, out, session);
            return;
        } else if (key == SELECT_CHARACTER) {
            // NonNullIntRecord: the character's id. The reply is WelcomeCodePacket (MessageParser
            // 24) code 1, laid out as WelcomeCodeDataSelectCharacter reads it.
            int id = body.readInt32();
            session.character = null;
            for (MessageInfoPacket character : charactersOf(session.account)) {
                if (character.category == id) {
                    session.character = character;
                }
            }
            if (session.character == null) {
                return;
            }
            session.id = 1 + random.nextInt(60000);
            writeSelected(reply, session);
            send(out, WELCOME & 0xFF, WELCOME >> 8, reply);
            return;
        } else if (key == FILE) {
            // FileTypeEntry: the file's kind (1 the map, 2 to 5 the data files), the session, the
            // map's id or the data file's number. The reply is ReplyPacket2 (FieldDecoder 23): a
            // raw code byte, then the map's bytes (code 5), or the file's number and bytes (codes
            // 6, 7, 8 and 12 for items, npcs, spells and classes).
            int kind = body.readInt8();
            if (body.readInt32() != session.id) {
                return;
            }
            int which = kind == 1 ? body.readInt32() : body.readInt8();
            if (kind == 1 && mapNumbered(which) != null) {
                reply.writeByte(5);
                reply.writeBytes(mapNumbered(which), mapNumbered(which).length);
            } else if (kind >= 2 && kind <= 5 && which == 1) {
                reply.writeByte(new int[] {6, 7, 8, 12}[kind - 2]);
                reply.writeInt8(which);
                byte[] file = dataFiles[kind - 2];
                reply.writeBytes(file, file.length);
            } else {
                return;
            }
            send(out, Opcode.CODE_40.level, FieldType.REPLY.level, reply);
            return;
        } else if (key == ENTER) {
            // IntPairArg2: the session (int24) and the character's id. The reply is the
            // WelcomeCodePacket code 2, laid out as NewsPacket reads it.
            if (session.character == null || body.readInt24() != session.id || body.readInt32() != session.character.category) {
                return;
            }
            // The welcome lists the others in the game; then they see the new character.
            synchronized (inGame) {
                writeEntered(reply, session);
                session.entered = true;
                send(out, WELCOME & 0xFF, WELCOME >> 8, reply);
                inGame.add(session);
                Writer seen = new Writer();
                writeInView(seen, Collections.singletonList(session));
                tellOthers(session, SEEN, seen);
            }
            sendNotices(session);
            return;
        } else if (!session.entered) {
            return;
        } else if (key == PARTY_REQUEST || key == PARTY_ANSWER || key == PARTY_REMOVE) {
            party(key, body, session);
            return;
        } else if (key == FACE) {
            // BlockTagI: the way the character now faces; the others see the turn (IdRefValue:
            // the number, the way).
            placeOf(session.character.label).facing = body.readInt8();
            Writer turned = new Writer();
            turned.writeInt16(session.playerId);
            turned.writeInt8(placeOf(session.character.label).facing);
            tellOthers(session, FACE, turned);
            return;
        } else if (key == SIT || key == ATTACK) {
            world(key, body, session);
            return;
        } else if (key == MAP_WANTED || key == WARP_TAKEN) {
            warp(key, body, session);
            return;
        } else if (key == BANK_OPEN || key == DEPOSIT || key == WITHDRAW || key == UPGRADE) {
            bank(key, body, out, session);
            return;
        } else if (key == CRAFT) {
            craft(body, out, session);
            return;
        } else if (key == SHOP_OPEN || key == BUY || key == SELL) {
            shop(key, body, out, session);
            return;
        } else if (key == EQUIP || key == UNEQUIP || key == PAPERDOLL) {
            equipment(key, body, out, session);
            return;
        } else if (key == SKILL_MASTER || key == LEARN || key == CAST || key == CAST_ON_SELF) {
            skills(key, body, out, session);
            return;
        } else if (key == CAST_ON || key == CAST_ON_PARTY) {
            castOn(key, body, session);
            return;
        } else if (key == NOTE) {
            note(body, session);
            return;
        } else if (services(key, body, out, session)) {
            return;
        } else if (key == PARTY_TALK) {
            partyTalk(body, session);
            return;
        } else if (key == WALK) {
            walk(body, out, session);
            return;
        } else if (key == WHISPER || key == GLOBAL || key == ANNOUNCE || key == ADMIN || key == FIND || key == PING) {
            chat(key, body, out, session);
            return;
        } else if (key == REPORT || key == TO_ADMIN || key == REQUEST) {
            help(key, body, session);
            return;
        } else if (key == ONLINE || key == FRIENDS_ONLINE) {
            online(key, out);
            return;
        } else if (key == BOOK) {
            book(body, out);
            return;
        } else if (family == FieldType.CODE_41.level) {
            board(key, body, out, session);
            return;
        } else if (key == RAISE) {
            raise(body, out, session);
            return;
        } else if (key == DROP || key == PICK_UP) {
            items(key, body, out, session);
            return;
        } else if (key == JUNK || key == USE) {
            junkOrUse(key, body, out, session);
            return;
        } else if (family == FieldType.CODE_30.level) {
            trade(key, body, session);
            return;
        } else if (key == LOCKER_OPEN || key == LOCKER_PUT || key == LOCKER_TAKE) {
            locker(key, body, out, session);
            return;
        } else if (key == DOOR) {
            door(body, out, session);
            return;
        } else if (key == CHEST_OPEN || key == CHEST_PUT || key == CHEST_TAKE) {
            chest(key, body, out, session);
            return;
        } else if (family == FieldType.CODE_37.level) {
            guild(key, body, out, session);
            return;
        } else if (key == TALK) {
            // StringPacket3: the text. The server keeps it and the others hear it with the
            // speaker's name (TextPair: the name, 0xFF, the text); the speaker shows its own.
            String text = body.readRemainingString();
            talk.add(session.character.label + ": " + text);
            Writer heard = new Writer();
            heard.writeString(session.character.label);
            heard.writeByte(255);
            heard.writeString(text);
            tellOthers(session, HEARD, heard);
            return;
        } else {
            return;
        }
        send(out, Opcode.CODE_4.level, family, reply);
    }

    private List<MessageInfoPacket> charactersOf(String account) {
        List<MessageInfoPacket> own = characters.get(account);
        if (own == null) {
            own = Collections.synchronizedList(new ArrayList<MessageInfoPacket>());
            List<MessageInfoPacket> earlier = characters.putIfAbsent(account, own);
            if (earlier != null) {
                own = earlier;
            }
        }
        return own;
    }

    /**
     * The delete request (the character's id) is answered with IntPairMessage3 (ProtoDecoder2 7):
     * the id and a ticket. The confirmation (PairPacket3: the ticket, the id) deletes the character
     * and answers OneofRecord2 code 6 with the account's remaining characters (ItemList).
     */
    private void deleteCharacter(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Writer reply = new Writer();
        List<MessageInfoPacket> own = charactersOf(session.account);
        if (key == DELETE) {
            int id = body.readInt32();
            session.deleteTicket = 1 + random.nextInt(60000);
            reply.writeInt16(id);
            reply.writeInt32(session.deleteTicket);
            send(out, Opcode.CODE_9.level, FieldType.CODE_4.level, reply);
            return;
        }
        int ticket = body.readInt32();
        int id = body.readInt16();
        if (ticket != session.deleteTicket) {
            return;
        }
        synchronized (own) {
            for (MessageInfoPacket character : own) {
                if (character.category == id) {
                    own.remove(character);
                    break;
                }
            }
        }
        session.deleteTicket = 0;
        reply.writeInt16(6);
        ItemList list = new ItemList();
        list.items = new ArrayList(own);
        list.count = list.items.size();
        ItemList.write(reply, list);
        send(out, Opcode.CODE_4.level, FieldType.CODE_4.level, reply);
    }

    /** The character of that name in any account, or null. */
    public MessageInfoPacket characterNamed(String name) {
        for (List<MessageInfoPacket> own : characters.values()) {
            synchronized (own) {
                for (MessageInfoPacket character : own) {
                    if (character.label.equals(name)) {
                        return character;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Welcome code 1: the session, the character (id, name, level, admin level), what the stand-in
     * keeps of no character (title, guild, class, stats and experience, which a new character
     * starts without), what it wears, and the map's and each data file's size and checksum.
     */
    private void writeSelected(Writer reply, Session session) {
        MessageInfoPacket character = session.character;
        reply.writeInt16(1);
        reply.writeInt24(session.id);
        reply.writeInt32(character.category);
        // The login message code, then the server's settings (ChunkHeader): the jail map (0, none:
        // the jail checks of the drop, the trade and the global chat compare the character's
        // map with it), and the other numbers 0.
        reply.writeInt16(0);
        writeSettings(reply);
        reply.writeString(character.label);
        reply.writeByte(255);
        // The class, then the title (empty) and the guild's name, each ended by 0xFF.
        Guild guild = guildOf(character.label);
        reply.writeInt8(0);
        reply.writeByte(255);
        reply.writeString(guild == null ? "" : guild.name);
        reply.writeByte(255);
        // The guild rank, the map, the rank's name (empty), the admin level and the level.
        reply.writeInt8(0);
        reply.writeInt16(mapId);
        reply.writeByte(255);
        reply.writeInt8(character.source.index);
        reply.writeInt8(character.level);
        // Hit, tech and spirit points, six base and five secondary stats, and the three points.
        writeStats(reply, character.label);
        // The guild tag takes three bytes that are never 0xFF (spaces for none).
        reply.writeString(guild == null ? "   " : (guild.tag + "   ").substring(0, 3));
        reply.writeInt32(0);
        // The fifteen equipment slots as the welcome reads them: equipmentOf's places in that order.
        int[] worn = equipmentOf(character.label);
        for (int place : new int[] {6, 5, 4, 8, 7, 3, 9, 10, 11, 12, 13, 14, 2, 0, 1}) {
            reply.writeInt16(worn[place]);
        }
        // The map's stamp and size, then each data file's record count and checksum.
        BinaryReader stamp = new BinaryReader(map);
        reply.writeInt16(stamp.readInt16());
        reply.writeInt16(stamp.readInt16());
        reply.writeInt24(map.length);
        for (byte[] file : dataFiles) {
            BinaryReader header = new BinaryReader(file);
            header.readString(3);
            int first = header.readInt16();
            int second = header.readInt16();
            reply.writeInt16(header.readInt16());
            reply.writeInt16(first);
            reply.writeInt16(second);
        }
    }

    /**
     * Welcome code 2: a 0xFF, the nine texts each ended by 0xFF, the weight and the inventory
     * (writeInventory) and the spells (none), each list ended by 0xFF, then what is in view
     * (ObjectBody): the characters (writeInView), the npcs on the map (writeNpcs), and the items on
     * the map: the player's own character and the others in the game.
     */
    private void writeEntered(Writer reply, Session session) {
        reply.writeInt16(2);
        reply.writeByte(255);
        for (String text : news) {
            reply.writeString(text);
            reply.writeByte(255);
        }
        writeInventory(reply, session);
        reply.writeByte(255);
        writeSkills(reply, session);
        reply.writeByte(255);
        List<Session> seen = new ArrayList<Session>();
        seen.add(session);
        for (Session other : inGame) {
            if (other != session) {
                seen.add(other);
            }
        }
        writeInView(reply, seen, true);
        writeMapItems(reply);
    }

    /**
     * What is in view as ObjectBody reads it: a count of characters and 0xFF, each character and
     * 0xFF, the npcs (none here) and 0xFF, the items (none).
     */
    private void writeInView(Writer body, List<Session> sessions) {
        writeInView(body, sessions, false);
    }

    /** The same, with the npcs on the map (writeNpcs) when npcs is set, as the welcome lists them. */
    private void writeInView(Writer body, List<Session> sessions, boolean npcs) {
        body.writeInt8(sessions.size());
        body.writeByte(255);
        for (Session each : sessions) {
            GuildData.write(body, inView(each));
            body.writeByte(255);
        }
        if (npcs) {
            writeNpcs(body);
        }
        body.writeByte(255);
    }

    /** Sends the frame to every other connection in the game; one gone meanwhile is skipped. */
    private void tellOthers(Session session, int key, Writer body) {
        for (Session other : inGame) {
            if (other != session) {
                try {
                    send(other.out, key & 0xFF, key >> 8, body);
                } catch (IOException gone) {
                    // Its own thread sees the closed connection and ends it.
                }
            }
        }
    }

    /**
     * WalkRequest: the way (the tier's index) and the cell stepped to. The server takes the step
     * when the cell is the next one that way from where the character stands, lies on the map
     * (walls are the client's to check) and holds no other character in the game, as the client's
     * own walk checks; the answer is IdListsPacket with nothing new in view: no unknown characters
     * (0xFF), no unknown npcs (0xFF), no items, and the others get the step (ItemPacket2: the
     * number, facing, cell). A step it refuses it corrects: the character's own step puts it back
     * where the server has it.
     */
    private void walk(BinaryReader body, OutputStream out, Session session) throws IOException {
        int facing = body.readInt8();
        int x = body.readInt8();
        int y = body.readInt8();
        Place place = placeOf(session.character.label);
        int[][] ahead = {{0, 1}, {-1, 0}, {0, -1}, {1, 0}};
        BinaryReader header = new BinaryReader(map);
        header.readInt16();
        header.readInt16();
        header.readString(header.readInt8());
        int width = header.readInt8();
        int height = header.readInt8();
        Writer reply = new Writer();
        if (facing < 4 && x == place.x + ahead[facing][0] && y == place.y + ahead[facing][1]
                && x >= 0 && y >= 0 && x < width && y < height && !occupied(x, y)) {
            place.x = x;
            place.y = y;
            place.facing = facing;
            reply.writeByte(255);
            reply.writeByte(255);
            send(out, WALKED & 0xFF, WALKED >> 8, reply);
            Writer stepped = new Writer();
            stepped.writeInt16(session.playerId);
            stepped.writeInt8(facing);
            stepped.writeInt8(x);
            stepped.writeInt8(y);
            tellOthers(session, STEPPED, stepped);
            if (place.map == mapId && x == arenaGateX && y == arenaGateY) {
                int waiting = 0;
                for (Session each : inGame) {
                    waiting += placeOf(each.character.label).map == arenaMap ? 1 : 0;
                }
                warpTo(session, arenaMap, arenaX + waiting, arenaY);
            }
        } else {
            reply.writeInt16(session.playerId);
            reply.writeInt8(place.facing);
            reply.writeInt8(place.x);
            reply.writeInt8(place.y);
            send(out, STEPPED & 0xFF, STEPPED >> 8, reply);
        }
    }

    /** Whether a character in the game or an npc stands on the cell. */
    private boolean occupied(int x, int y) {
        for (Session other : inGame) {
            Place place = placeOf(other.character.label);
            if (place.x == x && place.y == y) {
                return true;
            }
        }
        for (Npc npc : npcs) {
            if (npc.x == x && npc.y == y) {
                return true;
            }
        }
        return false;
    }

    /**
     * The sit and the stand (SitAction: code 1 and the cell to sit down on it, any other code to
     * stand up) and the attack (TextPacket: the way, then the client's clock tick). The sitter
     * gets GameStatePacket (the number, the cell, the way, a byte the client passes over), the
     * others CompositePacket2 (the same); the one who stands up IntPayload (the number, the cell),
     * the others IntPairMessage (the same). The others see the swing (ByteRecord: the number, the way). A
     * monster (an npc with hit points) on the cell ahead takes hitDamage: everyone in the game
     * sees the hit (ProtocolMessage: the attacker, the way, the npc, the damage, the hit points
     * left in percent); one brought to 0 leaves the map, and the killer gets its experience with
     * the kill: NestedDataPacket (the kill as EntityId reads it, then the experience held), or,
     * when the experience reaches the next level's (levelExperience times the level), the kill
     * with the level (UseSkillPacket: the kill, the experience, then ResourceRecord: the level,
     * the stat and skill points, the most hit, tech and spirit points). The others get the kill
     * without the experience.
     */
    static final int SIT = key(new unnamed.SitAction());
    static final int SAT = key(new unnamed.GameStatePacket());
    static final int STOOD = key(new unnamed.IntPayload());
    static final int OTHER_SAT = key(new unnamed.CompositePacket2());
    static final int OTHER_STOOD = key(new unnamed.IntPairMessage());
    static final int ATTACK = key(new unnamed.TextPacket());
    static final int SWUNG = FieldType.CODE_11.level << 8 | Opcode.CODE_9.level;
    static final int HIT = FieldType.CODE_24.level << 8 | Opcode.CODE_4.level;
    static final int KILLED = FieldType.CODE_24.level << 8 | Opcode.CODE_17.level;
    static final int KILLED_LEVEL_UP = FieldType.CODE_24.level << 8 | Opcode.CODE_3.level;
    /** What a hit takes from a monster, the experience a kill gives, and the experience of each level. */
    public int hitDamage = 6;
    public int killExperience = 100;
    public int levelExperience = 100;
    /** Each character's experience, by name. */
    public final Map<String, Integer> experience = new ConcurrentHashMap<String, Integer>();

    private void world(int key, BinaryReader body, Session session) throws IOException {
        Place place = placeOf(session.character.label);
        Writer own = new Writer();
        Writer others = new Writer();
        if (key == SIT) {
            boolean sit = body.readInt8() == 1;
            place.seated = sit;
            for (Writer each : new Writer[] {own, others}) {
                each.writeInt16(session.playerId);
                each.writeInt8(place.x);
                each.writeInt8(place.y);
                if (sit) {
                    each.writeInt8(place.facing);
                    each.writeInt8(0);
                }
            }
            send(session.out, (sit ? SAT : STOOD) & 0xFF, (sit ? SAT : STOOD) >> 8, own);
            tellOthers(session, sit ? OTHER_SAT : OTHER_STOOD, others);
            return;
        }
        int facing = body.readInt8();
        body.readInt32();
        place.facing = facing;
        others.writeInt16(session.playerId);
        others.writeInt8(facing);
        tellOthers(session, SWUNG, others);
        int[][] ahead = {{0, 1}, {-1, 0}, {0, -1}, {1, 0}};
        if (place.map == arenaMap && facing < 4) {
            arenaBlow(session, place.x + ahead[facing][0], place.y + ahead[facing][1], facing);
            return;
        }
        for (Npc npc : npcs) {
            if (npc.maxHp > 0 && facing < 4 && npc.x == place.x + ahead[facing][0] && npc.y == place.y + ahead[facing][1]) {
                hit(npc, session, facing);
            }
        }
    }

    /**
     * The monsters act every npcMillis (0, the default, leaves them standing): each goes for the
     * nearest character in the game, hitting it for npcDamage when it stands next to it, else
     * stepping one cell toward it when that cell is free. What they do goes to everyone in the game
     * as BatchUpdate, in chunks: the steps (Record: the npc, its cell, its way), the hits
     * (EncodedRecord: the npc, the kind, 2 when the hit kills, its way, the character, the damage,
     * the hit points left in percent), no names; the character hit gets its hit and tech points
     * after them.
     */
    static final int MONSTERS = key(new unnamed.BatchUpdate());
    public volatile int npcMillis;
    public int npcDamage = 4;
    /** The most hit and tech points of a character, and what each character has left, by name. */
    public int maxHp = 20;
    public int maxTp = 10;
    public final Map<String, Integer> hitPoints = new ConcurrentHashMap<String, Integer>();

    public int hitPointsOf(String name) {
        Integer left = hitPoints.get(name);
        return left == null ? maxHp : left;
    }

    private void startMonsters() {
        Thread monsters = new Thread(new Runnable() {
            public void run() {
                try {
                    while (!listener.isClosed()) {
                        Thread.sleep(npcMillis > 0 ? npcMillis : 100);
                        for (Npc npc : npcs) {
                            if (npcMillis > 0 && npc.maxHp > 0) {
                                act(npc);
                            }
                        }
                    }
                } catch (InterruptedException ended) {
                    // The test's JVM ends.
                }
            }
        }, "stand-in monsters");
        monsters.setDaemon(true);
        monsters.start();
    }

    private void act(Npc npc) {
        Session target = null;
        int nearest = Integer.MAX_VALUE;
        for (Session each : inGame) {
            Place place = placeOf(each.character.label);
            int distance = Math.abs(place.x - npc.x) + Math.abs(place.y - npc.y);
            if (distance < nearest && place.map == mapId) {
                nearest = distance;
                target = each;
            }
        }
        if (target == null) {
            return;
        }
        Place place = placeOf(target.character.label);
        int dx = place.x - npc.x;
        int dy = place.y - npc.y;
        npc.facing = Math.abs(dx) > Math.abs(dy) ? (dx < 0 ? 1 : 3) : (dy > 0 ? 0 : 2);
        int[][] ahead = {{0, 1}, {-1, 0}, {0, -1}, {1, 0}};
        Writer steps = new Writer();
        Writer hits = new Writer();
        int left = -1;
        if (nearest == 1) {
            String name = target.character.label;
            left = Math.max(0, hitPointsOf(name) - npcDamage);
            hitPoints.put(name, left);
            hits.writeInt8(npc.number);
            hits.writeInt8(left == 0 ? 2 : 1);
            hits.writeInt8(npc.facing);
            hits.writeInt16(target.playerId);
            hits.writeByte(npcDamage);
            hits.writeInt24(left * 100 / maxHp);
        } else if (!occupied(npc.x + ahead[npc.facing][0], npc.y + ahead[npc.facing][1])) {
            npc.x += ahead[npc.facing][0];
            npc.y += ahead[npc.facing][1];
            steps.writeInt8(npc.number);
            steps.writeInt8(npc.x);
            steps.writeInt8(npc.y);
            steps.writeInt8(npc.facing);
        } else {
            return;
        }
        for (Session each : inGame) {
            Writer batch = new Writer();
            batch.writeBytes(steps.buffer, steps.size);
            batch.writeByte(255);
            batch.writeBytes(hits.buffer, hits.size);
            batch.writeByte(255);
            batch.writeByte(255);
            if (each == target && left >= 0) {
                batch.writeInt16(left);
                batch.writeInt16(techPointsOf(target.character.label));
            }
            try {
                send(each.out, MONSTERS & 0xFF, MONSTERS >> 8, batch);
            } catch (IOException gone) {
                // Its own thread sees the closed connection and ends it.
            }
        }
        if (left == 0) {
            respawn(target);
        }
    }

    /**
     * A character killed comes back, with all its hit points, on respawnMap's cell respawnX,
     * respawnY: it is told the warp (WarpRecord: 2, a warp to another map; the map; the map's
     * stamp and size; the map it leaves). The client asks for a map it lacks (IntPairOp: the map,
     * the map it leaves), which goes back as ReplyPacket2 code 4 with the map's bytes, and then
     * takes the warp (PayloadMessage: the same two numbers), answered by PacketWarp: 2, the map
     * and a 0 (ItemRecord), then what is in view there (ObjectBody: the characters on that map).
     */
    static final int WARPED = key(new unnamed.WarpRecord());
    static final int MAP_WANTED = key(new unnamed.IntPairOp());
    static final int WARP_TAKEN = key(new unnamed.PayloadMessage());
    public int respawnMap = 2;
    public int respawnX = 5;
    public int respawnY = 5;

    /** The map of that id, or null. */
    public byte[] mapNumbered(int id) {
        return id == mapId ? map : otherMaps.get(id);
    }

    {
        otherMaps.put(2, map("Respawn", 10, 10));
        otherMaps.put(3, withCell(map("Arena", 10, 10), 4, 5, 30));
    }

    private void respawn(Session session) {
        hitPoints.put(session.character.label, maxHp);
        warpTo(session, respawnMap, respawnX, respawnY);
    }

    private void warpTo(Session session, int mapNumber, int x, int y) {
        Place place = placeOf(session.character.label);
        int left = place.map;
        place.map = mapNumber;
        place.x = x;
        place.y = y;
        place.seated = false;
        byte[] next = mapNumbered(mapNumber);
        BinaryReader stamp = new BinaryReader(next);
        Writer warp = new Writer();
        warp.writeInt8(2);
        warp.writeInt16(mapNumber);
        warp.writeInt16(stamp.readInt16());
        warp.writeInt16(stamp.readInt16());
        warp.writeInt24(next.length);
        warp.writeInt16(left);
        try {
            send(session.out, WARPED & 0xFF, WARPED >> 8, warp);
        } catch (IOException gone) {
            // Its own thread sees the closed connection and ends it.
        }
    }

    private void warp(int key, BinaryReader body, Session session) throws IOException {
        Place place = placeOf(session.character.label);
        if (body.readInt32() != place.map) {
            return;
        }
        Writer reply = new Writer();
        if (key == MAP_WANTED) {
            byte[] next = mapNumbered(place.map);
            reply.writeByte(4);
            reply.writeBytes(next, next.length);
            send(session.out, Opcode.CODE_40.level, FieldType.REPLY.level, reply);
            return;
        }
        reply.writeInt8(2);
        reply.writeInt16(place.map);
        reply.writeInt8(0);
        List<Session> there = new ArrayList<Session>();
        for (Session each : inGame) {
            if (placeOf(each.character.label).map == place.map) {
                there.add(each);
            }
        }
        writeInView(reply, there);
        send(session.out, WARP_TAKEN & 0xFF, WARP_TAKEN >> 8, reply);
        if (place.map == arenaMap) {
            arrived(session, there);
        }
    }

    /**
     * The arena: a step onto the gate's cell (arenaGateX, arenaGateY on the first map) warps the
     * character to the arena map, the first on its arena cell (of the kind ServiceHost checks, 30),
     * each next one a cell further right. A character alone there hears the arena is delayed
     * (IntField2: a text the client passes over); once arenaPlayers stand there, the arena is
     * launched for all of them (PlayerEvent: how many). In the arena a blow puts the character
     * ahead out, back to the first map's start: the others there see the kill (MenuEvent: the
     * killer's number, its way, its kills, its name, the name of the one put out), and the last
     * kill shows with the win (TickEvent: the killer's name, its kills, the name of the one put
     * out, the winner's name).
     */
    static final int ARENA_DELAYED = FieldType.CODE_43.level << 8 | Opcode.CODE_24.level;
    static final int ARENA_LAUNCHED = FieldType.CODE_43.level << 8 | Opcode.CODE_11.level;
    static final int ARENA_KILL = FieldType.CODE_43.level << 8 | Opcode.CODE_17.level;
    static final int ARENA_WON = FieldType.CODE_43.level << 8 | Opcode.CODE_3.level;
    public int arenaMap = 3;
    public int arenaX = 4;
    public int arenaY = 5;
    public int arenaGateX = 4;
    public int arenaGateY = 7;
    public int arenaPlayers = 2;
    /** The kills of each character in the arena, by name. */
    public final Map<String, Integer> arenaKills = new ConcurrentHashMap<String, Integer>();

    private void arrived(Session session, List<Session> there) throws IOException {
        Writer told = new Writer();
        if (there.size() < arenaPlayers) {
            told.writeString("delayed");
            send(session.out, ARENA_DELAYED & 0xFF, ARENA_DELAYED >> 8, told);
            return;
        }
        told.writeInt8(there.size());
        for (Session each : there) {
            send(each.out, ARENA_LAUNCHED & 0xFF, ARENA_LAUNCHED >> 8, told);
        }
    }

    private void arenaBlow(Session session, int x, int y, int facing) throws IOException {
        Session out = null;
        List<Session> there = new ArrayList<Session>();
        for (Session each : inGame) {
            Place place = placeOf(each.character.label);
            if (place.map == arenaMap) {
                there.add(each);
                if (each != session && place.x == x && place.y == y) {
                    out = each;
                }
            }
        }
        if (out == null) {
            return;
        }
        String name = session.character.label;
        Integer before = arenaKills.get(name);
        int kills = (before == null ? 0 : before) + 1;
        arenaKills.put(name, kills);
        Writer told = new Writer();
        int key;
        if (there.size() > 2) {
            key = ARENA_KILL;
            told.writeInt16(session.playerId);
            told.writeByte(255);
            told.writeInt8(facing);
            told.writeByte(255);
            told.writeInt32(kills);
            told.writeByte(255);
            told.writeString(name);
            told.writeByte(255);
            told.writeString(out.character.label);
        } else {
            key = ARENA_WON;
            told.writeString(name);
            told.writeByte(255);
            told.writeInt32(kills);
            told.writeByte(255);
            told.writeString(out.character.label);
            told.writeByte(255);
            told.writeString(name);
        }
        for (Session each : there) {
            send(each.out, key & 0xFF, key >> 8, told);
        }
        warpTo(out, mapId, startX, startY);
    }

    private void hit(Npc npc, Session session, int facing) throws IOException {
        int damage;
        synchronized (npc) {
            damage = Math.min(hitDamage, npc.hp);
            npc.hp -= damage;
        }
        Writer frame = new Writer();
        if (npc.hp > 0) {
            frame.writeInt16(session.playerId);
            frame.writeInt8(facing);
            frame.writeInt16(npc.number);
            frame.writeInt24(damage);
            frame.writeInt16(npc.hp * 100 / npc.maxHp);
            tellOthers(null, HIT, frame);
            return;
        }
        npcs.remove(npc);
        String name = session.character.label;
        Integer held = experience.get(name);
        int now = (held == null ? 0 : held) + killExperience;
        experience.put(name, now);
        boolean levelUp = now >= levelExperience * (session.character.level + 1);
        // EntityId: the npc, the damage, the killer, its way, no item left (0, 0, the npc's cell, 0).
        frame.writeInt16(npc.number);
        frame.writeInt16(damage);
        frame.writeInt16(session.playerId);
        frame.writeInt8(facing);
        frame.writeInt16(0);
        frame.writeInt16(0);
        frame.writeInt8(npc.x);
        frame.writeInt8(npc.y);
        frame.writeInt24(0);
        tellOthers(session, KILLED, frame);
        frame.writeInt32(now);
        if (levelUp) {
            session.character.level++;
            frame.writeInt8(session.character.level);
            frame.writeInt16(statsOf(name)[0]);
            frame.writeInt16(0);
            frame.writeInt16(maxHp);
            frame.writeInt16(maxTp);
            frame.writeInt16(0);
        }
        int answer = levelUp ? KILLED_LEVEL_UP : KILLED;
        send(session.out, answer & 0xFF, answer >> 8, frame);
    }

    /**
     * The party requests, as the client's packets say: TypedIntMessage, which the other character's
     * menu sends (PartyEventHandler.sendAction: the way, 0 to ask to join the other's party and 1
     * to invite the other, then the other player's number), and NestedIntPacket, the yes to a
     * request (ValueSetterTask: the request's way, then the asking player's number).
     */
    static final int PARTY_REQUEST = key(new unnamed.TypedIntMessage());
    static final int PARTY_ANSWER = key(new unnamed.NestedIntPacket());
    static final int PARTY_REMOVE = key(new unnamed.MediumIntPacket());
    /**
     * What the members are told, by the client's decoders of the party's family: a request
     * (ChatMessage, ProtoDecoder 4: the way, the asking player's number, its name), the whole
     * party (StatusList, PayloadDecoder 9 under action CODE_19), which makes the player a member,
     * a member who joins (PayloadRecord) or leaves (IntegerNode, the number), and the party's end
     * (IntPayload2).
     */
    static final int PARTY_ASKED = key(new unnamed.ChatMessage());
    static final int PARTY_LIST = FieldType.CODE_22.level << 8 | Opcode.CODE_19.level;
    static final int PARTY_JOINED = key(new unnamed.PayloadRecord());
    static final int PARTY_LEFT = key(new unnamed.IntegerNode());
    static final int PARTY_ENDED = key(new unnamed.IntPayload2());

    /** The parties, under each member's number: the members' numbers, the leader first. */
    public final Map<Integer, List<Integer>> parties = new ConcurrentHashMap<Integer, List<Integer>>();
    /** The requests not yet answered, each as the asking player's number, the other's, the way. */
    private final Set<List<Integer>> partyRequests = ConcurrentHashMap.newKeySet();

    /**
     * A request goes to the other player in the game, who is asked as the client shows it; a yes
     * to a request that player was asked puts the one invited, or the one who asked to join, in
     * the other's party.
     */
    private void party(int key, BinaryReader body, Session session) throws IOException {
        if (key == PARTY_REMOVE) {
            removeFromParty(body.readInt32(), session);
            return;
        }
        int way = body.readInt8();
        int number = body.readInt32();
        Session other = playing(number);
        if (way > 1 || other == null || other == session) {
            return;
        }
        if (key == PARTY_REQUEST) {
            partyRequests.add(java.util.Arrays.asList(session.playerId, number, way));
            Writer asked = new Writer();
            asked.writeInt8(way);
            asked.writeInt16(session.playerId);
            asked.writeString(session.character.label);
            tell(other, PARTY_ASKED, asked);
        } else if (partyRequests.remove(java.util.Arrays.asList(number, session.playerId, way))) {
            if (way == 1) {
                join(other, session);
            } else {
                join(session, other);
            }
        }
    }

    /**
     * The joiner, in no party yet, enters the party of the one it joins, which the joined one
     * leads when it had none. The joiner gets the whole party, as does a new party's leader; the
     * members before it are told of the joiner. A member is listed by number, leader or not, level,
     * health in hundredths (the stand-in keeps no hit points: full) and name.
     */
    private void join(Session joined, Session joiner) {
        synchronized (parties) {
            if (parties.containsKey(joiner.playerId)) {
                return;
            }
            List<Integer> party = parties.get(joined.playerId);
            boolean formed = party == null;
            if (formed) {
                party = new java.util.concurrent.CopyOnWriteArrayList<Integer>();
                party.add(joined.playerId);
                parties.put(joined.playerId, party);
            }
            Writer member = new Writer();
            writePartyMember(member, joiner, party);
            for (Integer each : party) {
                Session old = playing(each);
                if (old != null && !formed) {
                    tell(old, PARTY_JOINED, member);
                }
            }
            party.add(joiner.playerId);
            parties.put(joiner.playerId, party);
            Writer list = new Writer();
            for (Integer each : party) {
                Session one = playing(each);
                if (one != null) {
                    writePartyMember(list, one, party);
                    list.writeByte(255);
                }
            }
            tell(joiner, PARTY_LIST, list);
            if (formed) {
                tell(joined, PARTY_LIST, list);
            }
        }
    }

    private void writePartyMember(Writer body, Session member, List<Integer> party) {
        body.writeInt16(member.playerId);
        body.writeInt8(party.get(0) == member.playerId ? 1 : 0);
        body.writeInt8(member.character.level);
        body.writeInt8(100);
        body.writeString(member.character.label);
    }

    /**
     * The remove (MediumIntPacket: a member's number, from a click on its marker): a member removes
     * itself, the leader any member. The one removed gets the party's end (IntPayload2), and the
     * others are told as when a member leaves the game.
     */
    private void removeFromParty(int number, Session session) {
        List<Integer> party = parties.get(session.playerId);
        Session removed = playing(number);
        if (party == null || removed == null || !party.contains(number) || number != session.playerId && party.get(0) != session.playerId) {
            return;
        }
        leaveParty(removed);
        Writer ended = new Writer();
        ended.writeByte(255);
        tell(removed, PARTY_ENDED, ended);
    }

    /**
     * A player who leaves the game leaves its party: the others are told, and a party of one
     * ends. Who leads after a leader is a guess: the next member, which the client is not told.
     */
    private void leaveParty(Session session) {
        synchronized (parties) {
            List<Integer> party = parties.remove(session.playerId);
            if (party == null) {
                return;
            }
            party.remove(Integer.valueOf(session.playerId));
            Writer left = new Writer();
            left.writeInt16(session.playerId);
            Writer ended = new Writer();
            ended.writeByte(255);
            for (Integer each : party) {
                Session one = playing(each);
                if (party.size() == 1) {
                    parties.remove(each);
                    if (one != null) {
                        tell(one, PARTY_ENDED, ended);
                    }
                } else if (one != null) {
                    tell(one, PARTY_LEFT, left);
                }
            }
        }
    }

    /**
     * The trade's requests, as the client's packets say (family CODE_30): the request (TradeRequest:
     * the other player's number, from the character menu's trade row), its yes (ZeroPrefixedIntRecord:
     * a 0, then the asking player's number in one byte, from the request dialog's OK), an item put
     * in (TradeAddPacket: item and amount, from the trade's amount dialog; its action CODE_5 is a
     * guess), an item taken back out (TradeSlotPacket: the item, from a click on it in the own
     * side) and the agreement (BoolValue: 1 agree, 0 withdraw, from the dialog's Cancel once
     * agreed), whose action the close (TradeUpdatePacket, no body, the Cancel before) shares.
     */
    static final int TRADE_REQUEST = key(new unnamed.TradeRequest());
    static final int TRADE_ACCEPT = key(new unnamed.ZeroPrefixedIntRecord());
    static final int TRADE_ADD = key(new unnamed.TradeAddPacket());
    static final int TRADE_REMOVE = key(new unnamed.TradeSlotPacket());
    static final int TRADE_AGREE = key(new unnamed.BoolValue());
    /**
     * What the traders are told, by the client's decoders of the trade's family (MessageParser): the
     * request (ClanNamePacket: a byte, the asking player's number, its name), the trade opened
     * (MixedRecord: the player's own number and name, then the partner's), both offers after a
     * change (EntryListMessage each: a number, then item and amount pairs): TradePair to the one who
     * changed its offer, TradeListRecord (which warns of an offer that shrinks) to its partner; the
     * player's own agreement (BooleanPacket), the partner's (IntBoolPacket: number, flag), the
     * partner closing the trade (IndexedInteger: its number), and the exchange (TradeSyncEvent,
     * MessageParser 15 under action CODE_11: both offers, the player's own taken out of its
     * inventory and the partner's put in).
     */
    static final int TRADE_ASKED = key(new unnamed.ClanNamePacket());
    static final int TRADE_OPENED = key(new unnamed.MixedRecord());
    static final int TRADE_OWN_OFFER = key(new unnamed.TradePair());
    static final int TRADE_PARTNER_OFFER = key(new unnamed.TradeListRecord());
    static final int TRADE_YOU_AGREE = key(new unnamed.BooleanPacket());
    static final int TRADE_PARTNER_AGREES = key(new unnamed.IntBoolPacket());
    static final int TRADE_CLOSED = key(new unnamed.IndexedInteger());
    static final int TRADE_DONE = FieldType.CODE_30.level << 8 | Opcode.CODE_11.level;

    /** One side of an open trade: the partner, what it offers (item to amount) and whether it agrees. */
    static final class Trader {
        Session partner;
        final Map<Integer, Integer> offer = new java.util.TreeMap<Integer, Integer>();
        boolean agreed;
    }

    /** The open trades, one Trader for each side. */
    final Map<Session, Trader> trades = new ConcurrentHashMap<Session, Trader>();
    /** What the character offers in its open trade (item to amount), or null with no trade open. */
    public Map<Integer, Integer> offerOf(String name) {
        for (Map.Entry<Session, Trader> each : trades.entrySet()) {
            if (name.equals(each.getKey().character.label)) {
                return each.getValue().offer;
            }
        }
        return null;
    }

    /** The trade requests not yet answered, each as the asking player's number and the other's. */
    private final Set<List<Integer>> tradeRequests = ConcurrentHashMap.newKeySet();

    /**
     * A request goes to the other player, as the client shows it; the yes to a request that player
     * was asked opens the trade on both sides. An item put in joins the offer when the player holds
     * that many besides what it offers already; an item taken back leaves it whole; either way both
     * agreements end and both are told the offers. When both agree, the items change hands and
     * both are told. A close ends the trade and tells the partner. A trade whose partner left the
     * game counts as closed. What the other can carry is not checked.
     */
    private void trade(int key, BinaryReader body, Session session) {
        synchronized (trades) {
            Trader own = trades.get(session);
            if (own != null && !inGame.contains(own.partner)) {
                trades.remove(session);
                own = null;
            }
            if (key == TRADE_REQUEST) {
                int number = body.readInt16();
                Session other = playing(number);
                if (own != null || other == null || other == session || trades.containsKey(other)) {
                    return;
                }
                tradeRequests.add(java.util.Arrays.asList(session.playerId, number));
                unnamed.ClanNamePacket asked = new unnamed.ClanNamePacket();
                asked.number = session.playerId;
                asked.text = session.character.label;
                Writer frame = new Writer();
                asked.write(frame);
                tell(other, TRADE_ASKED, frame);
            } else if (key == TRADE_ACCEPT) {
                body.readInt8();
                int number = body.readInt8();
                Session asking = playing(number);
                if (own != null || asking == null || trades.containsKey(asking)
                        || !tradeRequests.remove(java.util.Arrays.asList(number, session.playerId))) {
                    return;
                }
                Trader first = new Trader();
                first.partner = session;
                Trader second = new Trader();
                second.partner = asking;
                trades.put(asking, first);
                trades.put(session, second);
                tell(asking, TRADE_OPENED, tradeOpened(asking, session));
                tell(session, TRADE_OPENED, tradeOpened(session, asking));
            } else if (own == null) {
                return;
            } else if (key == TRADE_ADD || key == TRADE_REMOVE) {
                int item = body.readInt16();
                int amount = key == TRADE_ADD ? body.readInt24() : 0;
                Integer held = inventoryOf(session.character.label).get(item);
                Integer offered = own.offer.get(item);
                int total = (offered == null ? 0 : offered) + amount;
                if (key == TRADE_REMOVE) {
                    if (own.offer.remove(item) == null) {
                        return;
                    }
                } else if (amount <= 0 || held == null || held < total) {
                    return;
                } else {
                    own.offer.put(item, total);
                }
                Trader theirs = trades.get(own.partner);
                own.agreed = false;
                theirs.agreed = false;
                tell(session, TRADE_OWN_OFFER, offers(session, own, own.partner, theirs));
                tell(own.partner, TRADE_PARTNER_OFFER, offers(own.partner, theirs, session, own));
            } else if (key == TRADE_AGREE && body.remaining() == 0) {
                trades.remove(session);
                trades.remove(own.partner);
                Writer closed = new Writer();
                closed.writeInt16(session.playerId);
                tell(own.partner, TRADE_CLOSED, closed);
            } else if (key == TRADE_AGREE) {
                own.agreed = body.readInt8() != 0;
                Writer mine = new Writer();
                mine.writeInt8(own.agreed ? 1 : 0);
                tell(session, TRADE_YOU_AGREE, mine);
                Writer told = new Writer();
                told.writeInt16(session.playerId);
                told.writeInt8(own.agreed ? 1 : 0);
                tell(own.partner, TRADE_PARTNER_AGREES, told);
                Trader theirs = trades.get(own.partner);
                if (own.agreed && theirs.agreed) {
                    exchange(session, own, own.partner, theirs);
                }
            }
        }
    }

    /** MixedRecord for the player: its own number and name first, then the partner's. */
    private static Writer tradeOpened(Session player, Session partner) {
        unnamed.MixedRecord opened = new unnamed.MixedRecord();
        opened.width = player.playerId;
        opened.label = player.character.label;
        opened.height = partner.playerId;
        opened.caption = partner.character.label;
        Writer frame = new Writer();
        opened.write(frame);
        return frame;
    }

    /** Both offers as the player's client reads them: its own first, each under its player's number. */
    private static Writer offers(Session player, Trader own, Session partner, Trader theirs) {
        Writer frame = new Writer();
        writeOffer(frame, player, own);
        writeOffer(frame, partner, theirs);
        return frame;
    }

    private static void writeOffer(Writer frame, Session player, Trader trader) {
        unnamed.EntryListMessage list = new unnamed.EntryListMessage();
        list.id = player.playerId;
        list.entries = new ArrayList();
        for (Map.Entry<Integer, Integer> each : trader.offer.entrySet()) {
            unnamed.Span span = new unnamed.Span();
            span.start = each.getKey();
            span.end = each.getValue();
            list.entries.add(span);
        }
        unnamed.EntryListMessage.write(frame, list);
    }

    /**
     * Both agreed: when each still holds its offer, the offers change hands and both are told, each
     * with its own offer first; the trade ends either way (one who no longer holds its offer gets
     * its partner's close).
     */
    private void exchange(Session one, Trader first, Session two, Trader second) {
        trades.remove(one);
        trades.remove(two);
        Map<Integer, Integer> ones = inventoryOf(one.character.label);
        Map<Integer, Integer> twos = inventoryOf(two.character.label);
        if (!holds(ones, first.offer) || !holds(twos, second.offer)) {
            Writer closed = new Writer();
            closed.writeInt16(two.playerId);
            tell(one, TRADE_CLOSED, closed);
            closed = new Writer();
            closed.writeInt16(one.playerId);
            tell(two, TRADE_CLOSED, closed);
            return;
        }
        move(ones, twos, first.offer);
        move(twos, ones, second.offer);
        tell(one, TRADE_DONE, offers(one, first, two, second));
        tell(two, TRADE_DONE, offers(two, second, one, first));
    }

    private static boolean holds(Map<Integer, Integer> inventory, Map<Integer, Integer> offer) {
        for (Map.Entry<Integer, Integer> each : offer.entrySet()) {
            Integer held = inventory.get(each.getKey());
            if (held == null || held < each.getValue()) {
                return false;
            }
        }
        return true;
    }

    private static void move(Map<Integer, Integer> from, Map<Integer, Integer> to, Map<Integer, Integer> offer) {
        for (Map.Entry<Integer, Integer> each : offer.entrySet()) {
            int left = from.get(each.getKey()) - each.getValue();
            if (left == 0) {
                from.remove(each.getKey());
            } else {
                from.put(each.getKey(), left);
            }
            Integer held = to.get(each.getKey());
            to.put(each.getKey(), (held == null ? 0 : held) + each.getValue());
        }
    }

    /** The connection in the game whose player has this number, or null. */
    private Session playing(int number) {
        for (Session each : inGame) {
            if (each.playerId == number) {
                return each;
            }
        }
        return null;
    }

    /** Sends one frame to the connection; one gone meanwhile is skipped, as in tellOthers. */
    private static void tell(Session session, int key, Writer body) {
        try {
            send(session.out, key & 0xFF, key >> 8, body);
        } catch (IOException gone) {
            // Its own thread sees the closed connection and ends it.
        }
    }

    /** The character's place, given the start cell the first time it enters. */
    public Place placeOf(String name) {
        Place place = places.get(name);
        if (place == null) {
            place = new Place();
            place.x = startX;
            place.y = startY;
            place.facing = startFacing;
            place.map = mapId;
            Place earlier = places.putIfAbsent(name, place);
            if (earlier != null) {
                place = earlier;
            }
        }
        return place;
    }

    /**
     * The items, by number from 1 as the client counts the item file's records: 1 is the gold
     * (ArrayIterable.GOLD), blank as before, 2 a stone, an item like any other: a plain kind,
     * one inventory cell, not bound to its owner (SlotCode 0), so it may be dropped. Each
     * weighs ITEM_WEIGHTS.
     */
    public static final String[] ITEM_NAMES = {"", "Stone"};
    static final int[] ITEM_WEIGHTS = {0, 1};
    /** An item record's numbers after the name, by width, as ItemDefinition reads them. */
    static final int[] ITEM_WIDTHS = {2, 1, 1, 1, 2, 2, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 3,
        1, 1, 2, 2, 2, 2, 2, 2, 2, 2, 1, 1, 1, 1, 1};
    /**
     * The drop (ValueRecordPacket: the item and amount) and the pick-up (EntityIdPacket: the map
     * item's number). The drop's answer takes the key where ConstructorHandle(7) registers
     * ItemTransferPacket's decoder (FieldDecoder 29, family 14, action 24: the packet's own
     * getOpcode and getCategory name another pair); the pick-up's is ActorStatePacket. The others
     * are told of an item put down (ItemSlotPacket) and of one taken (IntTaggedValue).
     */
    static final int DROP = key(new ValueRecordPacket());
    static final int PICK_UP = key(new EntityIdPacket());
    static final int DROPPED = FieldType.CODE_14.level << 8 | Opcode.CODE_24.level;
    static final int PICKED_UP = key(new ActorStatePacket());
    static final int ITEM_PUT = key(new ItemSlotPacket());
    static final int ITEM_TAKEN = key(new IntTaggedValue());

    /** What a new character carries, item to amount: one stone. */
    public final Map<Integer, Integer> startItems = new java.util.TreeMap<Integer, Integer>(Collections.singletonMap(2, 1));
    /** What each character carries, by name: item to amount; it gets startItems when it first enters. */
    public final Map<String, Map<Integer, Integer>> inventories = new ConcurrentHashMap<String, Map<Integer, Integer>>();
    /** The items lying on the map, by their number there. */
    public final Map<Integer, MapItem> mapItems = new java.util.TreeMap<Integer, MapItem>();
    /** The most a character may carry (ItemDefinition's weight is per item). */
    public int maxWeight = 100;
    private int lastItemNumber;

    /** An item on the map: which, how many, and its cell. */
    public static final class MapItem {
        public int item;
        public int amount;
        public int x;
        public int y;
    }

    /** The character's items, given startItems the first time. */
    public Map<Integer, Integer> inventoryOf(String name) {
        Map<Integer, Integer> own = inventories.get(name);
        if (own == null) {
            own = Collections.synchronizedMap(new java.util.TreeMap<Integer, Integer>(startItems));
            Map<Integer, Integer> earlier = inventories.putIfAbsent(name, own);
            if (earlier != null) {
                own = earlier;
            }
        }
        return own;
    }

    /** What one of the item weighs: ITEM_WEIGHTS, 0 for an item past the file's records. */
    static int weightOf(int item) {
        return item > 0 && item <= ITEM_WEIGHTS.length ? ITEM_WEIGHTS[item - 1] : 0;
    }

    /** What the character carries weighs. */
    private int weightOf(Map<Integer, Integer> own) {
        int weight = 0;
        synchronized (own) {
            for (Map.Entry<Integer, Integer> held : own.entrySet()) {
                weight += weightOf(held.getKey()) * held.getValue();
            }
        }
        return weight;
    }

    /**
     * The welcome's weight and inventory as NewsPacket reads them: the weight carried and the most
     * (IntPairMessage2, a byte each), then each item and amount (Span: int16, int32).
     */
    private void writeInventory(Writer reply, Session session) {
        Map<Integer, Integer> own = inventoryOf(session.character.label);
        reply.writeInt8(weightOf(own));
        reply.writeInt8(maxWeight);
        synchronized (own) {
            for (Map.Entry<Integer, Integer> held : own.entrySet()) {
                reply.writeInt16(held.getKey());
                reply.writeInt32(held.getValue());
            }
        }
    }

    /** The items on the map as ObjectBody ends: each as ItemRecord2 (number, item, cell, amount). */
    private void writeMapItems(Writer reply) {
        synchronized (mapItems) {
            for (Map.Entry<Integer, MapItem> lying : mapItems.entrySet()) {
                MapItem each = lying.getValue();
                reply.writeInt16(lying.getKey());
                reply.writeInt16(each.item);
                reply.writeInt8(each.x);
                reply.writeInt8(each.y);
                reply.writeInt24(each.amount);
            }
        }
    }

    /**
     * The equipment's requests, in the family of ControlPacket (FieldType CODE_28), as the client's
     * EquipmentModel sends them: the put-on (PairPacket: the item, then 0 or 1 for the first or
     * second slot of a pair, from the inventory's double click or a drop on a slot of the equipment
     * window), the take-off (IntRange: the item and the slot of the pair, each in four bytes, from
     * a drag off the equipment window) and the equipment window of a player (PaperdollRequest: the
     * player's number). The answers take the keys where ConstructorHandle(7) registers their
     * decoders: CharacterDataPacket (MessageParser 1) for the item put on, HeaderRecord
     * (MessageParser 23) for the one taken off, ControlPacket (RecordDecoderFactory 4) for the
     * window; the others see the new look as TypedValue (ProtoDecoder 21).
     */
    static final int EQUIP = key(new unnamed.PairPacket());
    static final int UNEQUIP = key(new unnamed.IntRange());
    static final int PAPERDOLL = key(new unnamed.PaperdollRequest());
    static final int EQUIPPED = key(new unnamed.CharacterDataPacket());
    static final int UNEQUIPPED = key(new unnamed.HeaderRecord());
    static final int PAPERDOLL_SHOWN = key(new unnamed.ControlPacket());
    static final int LOOK = key(new unnamed.TypedValue());
    /**
     * Where each kind of item is worn (the item record's kind, Category's index, from 10: weapon,
     * shield, armour, hat, boots, gloves, accessory, belt, necklace, ring, armlet, bracer), as the
     * place in the fifteen slots that EquipmentSet2 lays out (boots, accessory, gloves, belt,
     * armour, necklace, hat, shield, weapon, then two each of rings, armlets and bracers); the
     * kinds worn in pairs take the next place for their second slot.
     */
    static final int[] WORN_AT = {8, 7, 4, 6, 0, 2, 1, 3, 5, 9, 11, 13};
    /**
     * The places whose item shows on the character (MetadataPacket's five looks: boots, armour, hat,
     * weapon, shield; the renderer takes the fourth as the weapon, the order of the others is a guess).
     */
    static final int[] LOOK_AT = {0, 4, 6, 8, 7};

    /** The items added to the item file by addWearable, item to its kind and graphic; kinds from 10 are worn. */
    public final Map<Integer, int[]> wearables = new ConcurrentHashMap<Integer, int[]>();
    /** What each character wears, by name: the item in each of the fifteen places, 0 for none. */
    public final Map<String, int[]> equipment = new ConcurrentHashMap<String, int[]>();

    /**
     * Adds a record to the item file: an item of that kind (Category's index; 10 a weapon) whose
     * graphic (the record's model number, ChestDefinition.graphic) shows on the character who
     * wears it, weighing nothing. Returns its number.
     */
    public synchronized int addWearable(String name, int kind, int graphic) {
        Writer file = new Writer();
        byte[] old = dataFiles[0];
        BinaryReader header = new BinaryReader(old);
        header.readString(3);
        header.readInt16();
        header.readInt16();
        int item = header.readInt16() + 1;
        file.writeBytes(old, old.length);
        file.writeInt8(name.length());
        file.writeString(name);
        for (int field = 0; field < ITEM_WIDTHS.length; field++) {
            // The second number is the kind, the twenty-second the graphic worn.
            writeNumber(file, ITEM_WIDTHS[field], field == 1 ? kind : field == 21 ? graphic : 0);
        }
        byte[] grown = java.util.Arrays.copyOf(file.buffer, file.size);
        // The count, after the kind and the checksum, as a Writer number.
        Writer count = new Writer();
        count.writeInt16(item);
        grown[7] = count.buffer[0];
        grown[8] = count.buffer[1];
        dataFiles[0] = grown;
        wearables.put(item, new int[] {kind, graphic});
        return item;
    }

    /** The character's equipment, empty the first time. */
    public int[] equipmentOf(String name) {
        int[] worn = equipment.get(name);
        if (worn == null) {
            worn = new int[15];
            int[] earlier = equipment.putIfAbsent(name, worn);
            if (earlier != null) {
                worn = earlier;
            }
        }
        return worn;
    }

    /**
     * The put-on of a wearable item the character holds, in its free place: the server takes it
     * out of the inventory and wears it; the answer (CharacterDataPacket) is the new look, the item,
     * how many are left, the slot of the pair and the stats (the stand-in keeps none: 0). The
     * take-off of an item worn there: it goes back to the inventory; the answer (HeaderRecord) is
     * the look, the item, the slot and the stats. The others see the look (TypedValue). The window:
     * the player's texts (the name, the rest empty), number, class, sex and admin level, what it
     * wears, and its rank icon (1, a plain player). A request the server refuses gets no answer.
     */
    private void equipment(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Writer reply = new Writer();
        if (key == PAPERDOLL) {
            Session shown = playing(body.readInt16());
            if (shown == null) {
                return;
            }
            MessageInfoPacket character = shown.character;
            reply.writeString(character.label);
            for (int i = 0; i < 6; i++) {
                reply.writeByte(255);
            }
            reply.writeInt16(shown.playerId);
            reply.writeInt8(0);
            reply.writeInt8(character.owner.index);
            reply.writeInt8(character.source.index);
            for (int item : equipmentOf(character.label)) {
                reply.writeInt16(item);
            }
            reply.writeByte(1);
            send(out, PAPERDOLL_SHOWN & 0xFF, PAPERDOLL_SHOWN >> 8, reply);
            return;
        }
        int item = key == EQUIP ? body.readInt16() : body.readInt32();
        int pair = key == EQUIP ? body.readInt8() : body.readInt32();
        int[] kind = wearables.get(item);
        Map<Integer, Integer> own = inventoryOf(session.character.label);
        int[] worn = equipmentOf(session.character.label);
        if (kind == null || kind[0] < 10 || kind[0] >= 10 + WORN_AT.length || pair < 0 || pair > 1 || (pair == 1 && kind[0] < 19)) {
            return;
        }
        int place = WORN_AT[kind[0] - 10] + pair;
        synchronized (own) {
            Integer held = own.get(item);
            if (key == EQUIP) {
                if (held == null || worn[place] != 0) {
                    return;
                }
                worn[place] = item;
                if (held == 1) {
                    own.remove(item);
                } else {
                    own.put(item, held - 1);
                }
            } else {
                if (worn[place] != item) {
                    return;
                }
                worn[place] = 0;
                own.put(item, (held == null ? 0 : held) + 1);
            }
            Writer look = new Writer();
            writeLook(look, session, worn);
            reply.writeBytes(look.buffer, look.size);
            reply.writeInt16(item);
            if (key == EQUIP) {
                reply.writeInt24(held - 1);
            }
            reply.writeInt8(pair);
            for (int i = 0; i < 2; i++) {
                reply.writeInt16(0);
            }
            for (int i = 0; i < 6; i++) {
                reply.writeInt32(0);
            }
            for (int i = 0; i < 5; i++) {
                reply.writeInt16(0);
            }
            int answer = key == EQUIP ? EQUIPPED : UNEQUIPPED;
            send(out, answer & 0xFF, answer >> 8, reply);
            tellOthers(session, LOOK, look);
        }
    }

    /**
     * The character's look as RecordHeader carries it (kind 1, WorldSession.applyEquipmentUpdate):
     * the player's number, 1 (a raw byte), then the five looks, each the graphic of the item worn there; the
     * character's in-view record (its StatsPacket) takes them too.
     */
    private void writeLook(Writer look, Session session, int[] worn) {
        int[] graphics = new int[LOOK_AT.length];
        for (int i = 0; i < LOOK_AT.length; i++) {
            int[] kind = wearables.get(worn[LOOK_AT[i]]);
            graphics[i] = kind == null ? 0 : kind[1];
        }
        StatsPacket shown = session.character.extra;
        shown.firstValue = graphics[0];
        shown.secondValue = graphics[1];
        shown.thirdValue = graphics[2];
        shown.fourthValue = graphics[3];
        shown.fifthValue = graphics[4];
        look.writeInt16(session.playerId);
        // RecordHeader reads the kind as a raw byte.
        look.writeByte(1);
        for (int graphic : graphics) {
            look.writeInt16(graphic);
        }
    }

    /**
     * Skills and spells. The skill master: an npc of NPC_KINDS 14 (Category code 16, which a click
     * turns into SkillTreeRequest: the npc's number). Its answer (S2CPacket17, MessageDecoder 17,
     * the request's key) is the npc's number, the master's name, 0xFF, then each skill it teaches
     * as SkillRequirementPacket (the skill, the level and class it needs, its price in gold, four
     * skills needed first and six stats, 0 for none). The learn (SkillLearnRequest: the master's
     * number, which the list's answer gave the client, then the skill) at the open master, of
     * a skill it teaches that the character does not know, at the level and with the gold needed:
     * the server takes the gold and keeps the skill; the answer (PasswordPacketServer,
     * MessageDecoder 22) is the skill and the gold left. A request refused gets no answer.
     */
    static final int SKILL_MASTER = key(new unnamed.SkillTreeRequest());
    static final int LEARN = key(new unnamed.SkillLearnRequest());
    static final int SKILLS_TAUGHT = key(new unnamed.S2CPacket17());
    static final int LEARNED = key(new unnamed.PasswordPacketServer());
    /**
     * The cast (SpellCastController): the start (CastPacket: the spell and the clock tick), which
     * the others see (S2CPacket25, MessageDecoder 10: the caster's number and the spell), and, once
     * the cast time is over, a spell on the caster itself (ColorPayload, ResearchTask 0: the way it
     * faces, the spell, the tick). The server checks that the character knows the spell, that it
     * is one cast on oneself and that the character has the TP it costs; it takes the TP and heals
     * the spell's points, and everyone in the game sees it land (ConfigPacket, MessageDecoder 13:
     * the caster, the spell, the points healed and the hit points left in percent, then, in the
     * caster's copy, its hit points and TP left).
     */
    static final int CAST = key(new unnamed.CastPacket());
    static final int CAST_ON_SELF = key(new unnamed.ColorPayload());
    static final int CAST_STARTED = key(new unnamed.S2CPacket25());
    static final int CAST_LANDED = key(new unnamed.ConfigPacket());
    /**
     * A spell on a target (RecordPacket, SendRecordTask: a raw byte, 1 a player and 2 an npc, the
     * spell, the clock tick it is sent, the tick the cast began, the target's number) and on the
     * party (TimeMessage, ResearchTask 1: the spell, the tick), with the same checks, the target
     * one the spell is for (SPELL_NUMBERS' target and kind). An attack spell on a monster takes
     * the spell's points from its hit points: everyone in the game sees the hit (ChangeEvent,
     * RecordDecoderFactory 1: the caster, the spell, its way, the npc, the damage, the hit points
     * left in percent, then, in the caster's copy, its TP left); a blow that kills it is the spell
     * kill (ExtendedMessage, RecordDecoderFactory 0: the spell, the kill as EntityId reads it, then
     * in the caster's copy its TP left and experience, and the level as a kill's with level-up).
     * A heal on another character in the game heals it by the spell's points: everyone sees it
     * (ExtendedPacket2, MessageDecoder 12: the target, the caster, its way, the spell, the points
     * healed, the target's hit points in percent, then, in the target's copy, its hit points). A
     * heal on the party heals each member in the game: everyone sees it (ItemListMessage,
     * MessageDecoder 11: the spell, the caster, its TP left, the points, then each member, a byte
     * the client passes over and the member's hit points in percent).
     */
    static final int CAST_ON = key(new unnamed.RecordPacket());
    static final int CAST_ON_PARTY = key(new unnamed.TimeMessage());
    static final int SPELL_HIT = FieldType.CODE_42.level << 8 | Opcode.CODE_4.level;
    static final int SPELL_KILL = FieldType.CODE_42.level << 8 | Opcode.CODE_3.level;
    static final int HEALED = key(new unnamed.ExtendedPacket2());
    static final int PARTY_HEALED = key(new unnamed.ItemListMessage());
    /**
     * The spells of the spell file, by number from 1, as MapHeader reads a record: the name, the
     * words shown when it is cast, then the TP it costs, the effect it shows (its power, an effect
     * of LayerStyleRegistry), its cast time (in 480 ticks), its target (ScaleTier's code: 0 one
     * clicked, 1 the caster itself, cast at once, 3 the party) and its kind (VersionPair's code: 0
     * a heal, 1 an attack, 2 a tune played on an instrument); last the points it heals or takes,
     * which the server alone keeps.
     */
    public static final String[][] SPELL_NAMES = {{"Heal", "Light heals"}, {"Spark", "Sparks fly"}, {"Mend", "Be mended"},
        {"Group heal", "All be healed"}, {"Tune", "Play"}};
    static final int[][] SPELL_NUMBERS = {{0, 2, 0, 1, 0, 10}, {2, 2, 0, 0, 1, 4}, {2, 2, 0, 0, 0, 6}, {3, 2, 0, 3, 0, 5},
        {0, 2, 0, 1, 2, 0}};
    /** The TP each character has left, by name. */
    public final Map<String, Integer> techPoints = new ConcurrentHashMap<String, Integer>();

    public int techPointsOf(String name) {
        Integer left = techPoints.get(name);
        return left == null ? maxTp : left;
    }

    /** The skills the master teaches, each as the skill, the level needed and the price in gold. */
    public final List<int[]> skillsTaught = new java.util.concurrent.CopyOnWriteArrayList<int[]>(Collections.singletonList(new int[] {1, 0, 5}));
    /** The skill master's name, as its list shows it. */
    public String skillMasterName = "Skill master";
    /** The skills each character knows, by name: the skill to its level. */
    public final Map<String, Map<Integer, Integer>> skills = new ConcurrentHashMap<String, Map<Integer, Integer>>();
    /** The skill master each connection has open: the npc's number. */
    private final Map<Session, Integer> openSkillMasters = new ConcurrentHashMap<Session, Integer>();

    {
        // The spell file holds SPELL_NAMES.
        dataFiles[2] = spellFile();
    }

    /** The skills the character knows, none the first time. */
    public Map<Integer, Integer> skillsOf(String name) {
        Map<Integer, Integer> own = skills.get(name);
        if (own == null) {
            own = new ConcurrentHashMap<Integer, Integer>();
            Map<Integer, Integer> earlier = skills.putIfAbsent(name, own);
            if (earlier != null) {
                own = earlier;
            }
        }
        return own;
    }

    private void skills(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Writer reply = new Writer();
        String name = session.character.label;
        if (key == SKILL_MASTER) {
            int number = body.readInt32();
            for (Npc npc : npcs) {
                if (npc.number == number && npc.kind > 0 && npc.kind <= NPC_KINDS.length && NPC_KINDS[npc.kind - 1] == 14) {
                    openSkillMasters.put(session, number);
                    reply.writeInt16(number);
                    reply.writeString(skillMasterName);
                    reply.writeByte(255);
                    for (int[] skill : skillsTaught) {
                        reply.writeInt16(skill[0]);
                        reply.writeInt8(skill[1]);
                        reply.writeInt8(0);
                        reply.writeInt32(skill[2]);
                        for (int i = 0; i < 10; i++) {
                            reply.writeInt16(0);
                        }
                    }
                    send(out, SKILLS_TAUGHT & 0xFF, SKILLS_TAUGHT >> 8, reply);
                }
            }
        } else if (key == LEARN) {
            body.readInt32();
            int skill = body.readInt16();
            int[] taught = null;
            for (int[] each : skillsTaught) {
                if (each[0] == skill) {
                    taught = each;
                }
            }
            Map<Integer, Integer> own = inventoryOf(name);
            synchronized (own) {
                Integer gold = own.get(1);
                int goldHeld = gold == null ? 0 : gold;
                if (!openSkillMasters.containsKey(session) || taught == null || skillsOf(name).containsKey(skill)
                        || session.character.level < taught[1] || goldHeld < taught[2]) {
                    return;
                }
                goldHeld -= taught[2];
                if (goldHeld > 0) {
                    own.put(1, goldHeld);
                } else {
                    own.remove(1);
                }
                skillsOf(name).put(skill, 0);
                reply.writeInt16(skill);
                reply.writeInt32(goldHeld);
            }
            send(out, LEARNED & 0xFF, LEARNED >> 8, reply);
        } else {
            int spell;
            if (key == CAST) {
                spell = body.readInt16();
            } else {
                placeOf(name).facing = body.readInt8();
                spell = body.readInt32();
            }
            if (!skillsOf(name).containsKey(spell) || spell > SPELL_NUMBERS.length || (key == CAST_ON_SELF && SPELL_NUMBERS[spell - 1][3] != 1)) {
                return;
            }
            reply.writeInt16(session.playerId);
            reply.writeInt16(spell);
            if (key == CAST) {
                tellOthers(session, CAST_STARTED, reply);
                return;
            }
            int[] numbers = SPELL_NUMBERS[spell - 1];
            if (techPointsOf(name) < numbers[0]) {
                return;
            }
            techPoints.put(name, techPointsOf(name) - numbers[0]);
            int healed = Math.min(numbers[5], maxHp - hitPointsOf(name));
            hitPoints.put(name, hitPointsOf(name) + healed);
            reply.writeInt32(healed);
            reply.writeInt8(hitPointsOf(name) * 100 / maxHp);
            tellOthers(session, CAST_LANDED, reply);
            reply.writeInt16(hitPointsOf(name));
            reply.writeInt16(techPointsOf(name));
            send(out, CAST_LANDED & 0xFF, CAST_LANDED >> 8, reply);
        }
    }

    /** A spell on a target or on the party (see CAST_ON): answered as the spell does, a refused one not at all. */
    private void castOn(int key, BinaryReader body, Session session) throws IOException {
        String name = session.character.label;
        int target = 3;
        int number = 0;
        int spell;
        if (key == CAST_ON) {
            target = body.readUnsignedByte() == 2 ? 2 : 0;
            spell = body.readInt16();
            body.readInt32();
            body.readInt32();
            number = body.readInt16();
        } else {
            spell = body.readInt16();
        }
        if (!skillsOf(name).containsKey(spell) || spell > SPELL_NUMBERS.length) {
            return;
        }
        int[] numbers = SPELL_NUMBERS[spell - 1];
        // An attack (kind 1) goes to an npc, a heal (kind 0) to a character or to the party.
        if ((target == 3) != (numbers[3] == 3) || numbers[3] == 1 || (target == 2) != (numbers[4] == 1) || numbers[4] > 1 || techPointsOf(name) < numbers[0]) {
            return;
        }
        Place place = placeOf(name);
        Writer others = new Writer();
        if (target == 2) {
            Npc hit = null;
            for (Npc npc : npcs) {
                if (npc.number == number && npc.maxHp > 0) {
                    hit = npc;
                }
            }
            if (hit == null) {
                return;
            }
            techPoints.put(name, techPointsOf(name) - numbers[0]);
            int damage;
            synchronized (hit) {
                damage = Math.min(numbers[5], hit.hp);
                hit.hp -= damage;
            }
            if (hit.hp == 0) {
                spellKill(hit, session, spell, damage);
                return;
            }
            others.writeInt16(session.playerId);
            others.writeInt16(spell);
            others.writeInt8(place.facing);
            others.writeInt16(number);
            others.writeInt24(damage);
            others.writeInt16(hit.hp * 100 / hit.maxHp);
            tellOthers(session, SPELL_HIT, others);
            others.writeInt16(techPointsOf(name));
            send(session.out, SPELL_HIT & 0xFF, SPELL_HIT >> 8, others);
            return;
        }
        List<Integer> healed = new ArrayList<Integer>();
        if (target == 3) {
            List<Integer> party = parties.get(session.playerId);
            if (party == null) {
                return;
            }
            healed.addAll(party);
        } else if (playing(number) == null || number == session.playerId) {
            return;
        } else {
            healed.add(number);
        }
        techPoints.put(name, techPointsOf(name) - numbers[0]);
        if (target == 3) {
            others.writeInt16(spell);
            others.writeInt16(session.playerId);
            others.writeInt16(techPointsOf(name));
            others.writeInt16(numbers[5]);
        }
        for (int member : healed) {
            Session each = playing(member);
            if (each == null) {
                continue;
            }
            String healedName = each.character.label;
            int points = Math.min(numbers[5], maxHp - hitPointsOf(healedName));
            hitPoints.put(healedName, hitPointsOf(healedName) + points);
            if (target == 3) {
                others.writeInt16(member);
                others.writeInt8(0);
                others.writeInt16(hitPointsOf(healedName) * 100 / maxHp);
                continue;
            }
            others.writeInt16(member);
            others.writeInt16(session.playerId);
            others.writeInt8(place.facing);
            others.writeInt16(spell);
            others.writeInt32(points);
            others.writeInt8(hitPointsOf(healedName) * 100 / maxHp);
            tellOthers(each, HEALED, others);
            others.writeInt16(hitPointsOf(healedName));
            tell(each, HEALED, others);
        }
        if (target == 3) {
            tellOthers(null, PARTY_HEALED, others);
        }
    }

    /** The spell that killed the monster: it leaves the map, and the caster gets its experience (as hit's kill does). */
    private void spellKill(Npc npc, Session session, int spell, int damage) throws IOException {
        npcs.remove(npc);
        String name = session.character.label;
        Integer held = experience.get(name);
        int now = (held == null ? 0 : held) + killExperience;
        experience.put(name, now);
        boolean levelUp = now >= levelExperience * (session.character.level + 1);
        Writer frame = new Writer();
        frame.writeInt32(spell);
        frame.writeInt16(npc.number);
        frame.writeInt16(damage);
        frame.writeInt16(session.playerId);
        frame.writeInt8(placeOf(name).facing);
        frame.writeInt16(0);
        frame.writeInt16(0);
        frame.writeInt8(npc.x);
        frame.writeInt8(npc.y);
        frame.writeInt24(0);
        tellOthers(session, SPELL_KILL, frame);
        frame.writeInt32(techPointsOf(name));
        frame.writeInt16(now);
        if (levelUp) {
            session.character.level++;
            frame.writeInt8(session.character.level);
            frame.writeInt16(statsOf(name)[0]);
            frame.writeInt16(0);
            frame.writeInt16(maxHp);
            frame.writeInt16(maxTp);
            frame.writeInt16(0);
        }
        send(session.out, SPELL_KILL & 0xFF, SPELL_KILL >> 8, frame);
    }

    /**
     * A note played on an instrument (WeaponSkillPacket, from the notes' window that a spell of
     * kind 2 opens: the instrument, SoundEffect's code, then the note) by a character who holds
     * it (the graphic of the item worn as its weapon, addWearable's): the others hear it
     * (TieredRecord, PayloadDecoder 10: the player's number, its way, the instrument, the note).
     */
    static final int NOTE = key(new unnamed.WeaponSkillPacket());
    static final int NOTE_HEARD = FieldType.CODE_19.level << 8 | Opcode.CODE_16.level;

    private void note(BinaryReader body, Session session) {
        int instrument = body.readInt8();
        int note = body.readInt8();
        int[] held = wearables.get(equipmentOf(session.character.label)[8]);
        if (held == null || held[1] != instrument) {
            return;
        }
        Writer heard = new Writer();
        heard.writeInt16(session.playerId);
        heard.writeInt8(placeOf(session.character.label).facing);
        heard.writeInt8(instrument);
        heard.writeInt8(note);
        tellOthers(session, NOTE_HEARD, heard);
    }

    /** The spell file (ESF): a record for each of SPELL_NAMES, laid out as MapHeader reads it. */
    static byte[] spellFile() {
        Writer file = new Writer();
        file.writeString("ESF");
        file.writeInt16(1);
        file.writeInt16(1);
        file.writeInt16(SPELL_NAMES.length);
        file.writeInt8(0);
        for (int i = 0; i < SPELL_NAMES.length; i++) {
            file.writeInt8(SPELL_NAMES[i][0].length());
            file.writeInt8(SPELL_NAMES[i][1].length());
            file.writeString(SPELL_NAMES[i][0]);
            file.writeString(SPELL_NAMES[i][1]);
            // The TP cost, the effect (power) and the cast time, then the rest of the record,
            // whose numbers are 0 but the kind (VersionPair, the fifth after the cast time) and the
            // target (ScaleTier, the ninth).
            file.writeInt16(SPELL_NUMBERS[i][0]);
            file.writeInt16(SPELL_NUMBERS[i][1]);
            file.writeInt16(SPELL_NUMBERS[i][2]);
            int[] widths = {2, 1, 1, 1, 3, 1, 2, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2, 1, 2, 2, 1, 2, 2, 2, 2, 2, 2};
            for (int field = 0; field < widths.length; field++) {
                writeNumber(file, widths[field], field == 8 ? SPELL_NUMBERS[i][3] : field == 4 ? SPELL_NUMBERS[i][4] : 0);
            }
        }
        return java.util.Arrays.copyOf(file.buffer, file.size);
    }

    /**
     * The skill master's forget (FlagCountPacket: the master's number, then the spell, which the
     * client looks up by the name typed in its prompt) at the open master, of a spell the character
     * knows: the server drops it; the answer (IntTaggedRecord, MessageDecoder 19, the request's
     * key) is the spell.
     */
    static final int FORGET = key(new unnamed.FlagCountPacket());

    /** The npc of that number on the map, if its record in the npc file is of that kind (NPC_KINDS). */
    private boolean npcOfKind(int number, int kind) {
        for (Npc npc : npcs) {
            if (npc.number == number && npc.kind > 0 && npc.kind <= NPC_KINDS.length && NPC_KINDS[npc.kind - 1] == kind) {
                return true;
            }
        }
        return false;
    }

    /**
     * The services of the npcs (the skill master's forget above; the inn, the priest, the law, the
     * barber and the quest giver below). Answers the request if it is one of theirs, and tells whether it was.
     */
    private boolean services(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Writer reply = new Writer();
        String name = session.character.label;
        if (key == FORGET) {
            body.readInt32();
            int spell = body.readInt32();
            if (openSkillMasters.containsKey(session) && skillsOf(name).remove(spell) != null) {
                reply.writeInt16(spell);
                send(out, FORGET & 0xFF, FORGET >> 8, reply);
            }
        } else if (key == INN_OPEN || key == SLEEP || key == SUBSCRIBE || key == UNSUBSCRIBE) {
            inn(key, body, out, session);
        } else if (key == PRIEST_OPEN || key == MARRY || key == PARTNER_YES || key == I_DO) {
            priest(key, body, out, session);
        } else if (key == LAW_OPEN || key == LAW_REQUEST) {
            law(key, body, out, session);
        } else if (key == BARBER_OPEN || key == BUY_HAIR) {
            barber(key, body, out, session);
        } else if (key == QUEST_TALK || key == QUEST_REPLY || key == QUEST_BOOK) {
            quest(key, body, out, session);
        } else if (key == SONG || key == JUKEBOX_OPEN) {
            jukebox(key, body, out, session);
        } else {
            return false;
        }
        return true;
    }

    /**
     * The inn (an npc of NPC_KINDS 7), in the family CODE_47 (level 49). The open (StatusPacket2:
     * the npc's number) is answered with QuestionnairePacket (ProtoDecoder2 18: the inn's town
     * (int24), 1 when the character is its citizen, else 0 (int8), the npc's number (int16), 0xFF,
     * then the questions a new citizen answers, 0xFF between them). The sleep (TwoIntPacket: the
     * npc and the town) costs innSleepPrice gold: the answer is the gold left (IntMessage,
     * ProtoDecoder2 17), or, short of it, the price (OptionalIntPayload, 22). The subscribe
     * (AnswerPacket: the npc, 0xFF, the town, 0xFF, the answers with 0xFF between) is answered with
     * the count of wrong answers (ValueData, 21), none making the character a citizen; the
     * unsubscribe (VoidPacket: the town) with 1 when the character was a citizen, no more now,
     * else 0 (RefValue, 19).
     */
    static final int INN_OPEN = key(new unnamed.StatusPacket2());
    static final int SLEEP = key(new unnamed.TwoIntPacket());
    static final int SUBSCRIBE = key(new unnamed.AnswerPacket());
    static final int UNSUBSCRIBE = key(new unnamed.VoidPacket());
    static final int INN_OPENED = FieldType.CODE_47.level << 8 | 13;
    static final int SLEPT = FieldType.CODE_47.level << 8 | 2;
    static final int SLEEP_REFUSED = FieldType.CODE_47.level << 8 | 1;
    static final int TESTED = FieldType.CODE_47.level << 8 | 3;
    static final int UNSUBSCRIBED = FieldType.CODE_47.level << 8 | 4;
    /** The inn's town, the questions it asks with their answers, and the price of a night. */
    public int innTown = 1;
    public final List<String[]> innQuestions = new java.util.concurrent.CopyOnWriteArrayList<String[]>(java.util.Arrays.asList(
            new String[] {"Town?", "start"}, new String[] {"Gold?", "item 1"}, new String[] {"Inn?", "innkeeper"}));
    public int innSleepPrice = 5;
    /** The citizens of innTown, by name. */
    public final Set<String> citizens = ConcurrentHashMap.newKeySet();

    private void inn(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Writer reply = new Writer();
        String name = session.character.label;
        if (key == INN_OPEN) {
            int number = body.readInt32();
            if (!npcOfKind(number, 7)) {
                return;
            }
            reply.writeInt24(innTown);
            reply.writeInt8(citizens.contains(name) ? 1 : 0);
            reply.writeInt16(number);
            for (String[] question : innQuestions) {
                reply.writeByte(255);
                reply.writeString(question[0]);
            }
            send(out, INN_OPENED & 0xFF, INN_OPENED >> 8, reply);
        } else if (key == SLEEP) {
            Map<Integer, Integer> own = inventoryOf(name);
            synchronized (own) {
                int gold = own.containsKey(1) ? own.get(1) : 0;
                if (gold < innSleepPrice) {
                    reply.writeInt32(innSleepPrice);
                    send(out, SLEEP_REFUSED & 0xFF, SLEEP_REFUSED >> 8, reply);
                    return;
                }
                gold -= innSleepPrice;
                if (gold > 0) {
                    own.put(1, gold);
                } else {
                    own.remove(1);
                }
                reply.writeInt32(gold);
            }
            send(out, SLEPT & 0xFF, SLEPT >> 8, reply);
        } else if (key == SUBSCRIBE) {
            body.setChunkedMode(true);
            body.nextChunk();
            body.nextChunk();
            int wrong = 0;
            for (String[] question : innQuestions) {
                wrong += question[1].equalsIgnoreCase(body.readRemainingString()) ? 0 : 1;
                body.nextChunk();
            }
            if (wrong == 0) {
                citizens.add(name);
            }
            reply.writeInt8(wrong);
            send(out, TESTED & 0xFF, TESTED >> 8, reply);
        } else {
            reply.writeInt8(citizens.remove(name) ? 1 : 0);
            send(out, UNSUBSCRIBED & 0xFF, UNSUBSCRIBED >> 8, reply);
        }
    }

    /**
     * The priest (an npc of NPC_KINDS 12), in the family CODE_44 (level 46). The open
     * (IntegerPacket2: the npc's number) is answered with the number (IntValuePacket4, ProtoDecoder
     * 13). The request (TextEntry: the npc, 0xFF, the partner's name): a partner in the game and
     * unmarried is asked (NamedValuePacket, ProtoDecoder 15: the npc's number, then the asker's
     * name); the partner's yes (IntTagS: the npc) asks the asker "do you" (TypedElement,
     * ProtoDecoder 14: outcome 6), whose yes (NullableIntNode: the npc) marries the two. The other
     * outcomes: 3 the partner is not here, 7 one of the two is married already.
     */
    static final int PRIEST_OPEN = key(new unnamed.IntegerPacket2());
    static final int MARRY = key(new unnamed.TextEntry());
    static final int PARTNER_YES = key(new unnamed.IntTagS());
    static final int I_DO = key(new unnamed.NullableIntNode());
    static final int PRIEST_OPENED = FieldType.CODE_44.level << 8 | 13;
    static final int PRIEST_OUTCOME = FieldType.CODE_44.level << 8 | 3;
    static final int PARTNER_ASKED = FieldType.CODE_44.level << 8 | 1;
    /** Who is married to whom, by name, both ways. */
    public final Map<String, String> marriages = new ConcurrentHashMap<String, String>();
    /** The weddings asked for: the partner's connection to the asker's, then the asker's to the partner's once the partner said yes. */
    private final Map<Session, Session> weddings = new ConcurrentHashMap<Session, Session>();

    private void priest(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Writer reply = new Writer();
        String name = session.character.label;
        int number = body.readInt32();
        if (!npcOfKind(number, 12)) {
            return;
        }
        if (key == PRIEST_OPEN) {
            reply.writeInt32(number);
            send(out, PRIEST_OPENED & 0xFF, PRIEST_OPENED >> 8, reply);
        } else if (key == MARRY) {
            body.setChunkedMode(true);
            body.nextChunk();
            String partnerName = body.readRemainingString();
            Session partner = null;
            for (Session each : inGame) {
                if (each != session && each.character.label.equalsIgnoreCase(partnerName)) {
                    partner = each;
                }
            }
            if (partner == null || marriages.containsKey(name) || marriages.containsKey(partner.character.label)) {
                reply.writeInt16(partner == null ? 3 : 7);
                send(out, PRIEST_OUTCOME & 0xFF, PRIEST_OUTCOME >> 8, reply);
                return;
            }
            weddings.put(partner, session);
            reply.writeInt16(number);
            reply.writeString(name);
            tell(partner, PARTNER_ASKED, reply);
        } else if (key == PARTNER_YES) {
            Session asker = weddings.remove(session);
            if (asker != null) {
                weddings.put(asker, session);
                reply.writeInt16(6);
                tell(asker, PRIEST_OUTCOME, reply);
            }
        } else {
            Session partner = weddings.remove(session);
            if (partner != null) {
                marriages.put(name, partner.character.label);
                marriages.put(partner.character.label, name);
            }
        }
    }

    /**
     * The law (an npc of NPC_KINDS 13), in the family CODE_45 (level 47). The open (IntegerPacket:
     * the npc's number, 16 bits) is answered with the number (Int24Value, PayloadDecoder 23). The request
     * (StringMessageEntry: 1 for a marriage, 2 for a divorce, the npc, 0xFF, the partner's name)
     * is answered with an outcome (ReplyPacket, PayloadDecoder 24): a marriage's approval costs
     * lawPrice gold, outcome 3 with the gold left; 1 when either is married already; a divorce of
     * the two married ends it, outcome 7; 2 when they are not married to each other.
     */
    static final int LAW_OPEN = key(new unnamed.IntegerPacket());
    static final int LAW_REQUEST = key(new unnamed.StringMessageEntry());
    static final int LAW_OPENED = FieldType.CODE_45.level << 8 | 13;
    static final int LAW_OUTCOME = FieldType.CODE_45.level << 8 | 3;
    public int lawPrice = 5;
    /** The marriages the law approved, by name: the partner's name. */
    public final Map<String, String> approvals = new ConcurrentHashMap<String, String>();

    private void law(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Writer reply = new Writer();
        String name = session.character.label;
        if (key == LAW_OPEN) {
            int number = body.readInt16();
            if (npcOfKind(number, 13)) {
                reply.writeInt24(number);
                send(out, LAW_OPENED & 0xFF, LAW_OPENED >> 8, reply);
            }
            return;
        }
        body.setChunkedMode(true);
        int kind = body.readInt32();
        if (!npcOfKind(body.readInt32(), 13)) {
            return;
        }
        body.nextChunk();
        String partner = body.readRemainingString().toLowerCase();
        if (kind == 1) {
            Map<Integer, Integer> own = inventoryOf(name);
            synchronized (own) {
                int gold = own.containsKey(1) ? own.get(1) : 0;
                if (marriages.containsKey(name) || marriages.containsKey(partner) || gold < lawPrice) {
                    reply.writeInt16(1);
                } else {
                    gold -= lawPrice;
                    if (gold > 0) {
                        own.put(1, gold);
                    } else {
                        own.remove(1);
                    }
                    approvals.put(name, partner);
                    reply.writeInt16(3);
                    reply.writeInt32(gold);
                }
            }
        } else if (partner.equals(marriages.get(name))) {
            marriages.remove(name);
            marriages.remove(partner);
            reply.writeInt16(7);
        } else {
            reply.writeInt16(2);
        }
        send(out, LAW_OUTCOME & 0xFF, LAW_OUTCOME >> 8, reply);
    }

    /**
     * The barber (an npc of NPC_KINDS 10), in the family CODE_36 (level 38). The open
     * (IntValuePacket2: the npc's number) is answered with the number (ValuePacket, MessageParser
     * 25). The buy (SlotTierPacket: the npc, the style, the colour) costs hairPrice gold a level
     * (level 0 counts as 1): the server keeps the new hair, and the answer (ItemPacket, MessageParser
     * 30) is the style (int16), the colour (int32) and the gold left. A buy short of gold gets no
     * answer.
     */
    static final int BARBER_OPEN = key(new unnamed.IntValuePacket2());
    static final int BUY_HAIR = key(new unnamed.SlotTierPacket());
    static final int BARBER_OPENED = FieldType.CODE_36.level << 8 | 13;
    static final int HAIR_BOUGHT = FieldType.CODE_36.level << 8 | 12;
    public int hairPrice = 200;
    /** The hair each character bought, by name: the style and the colour. */
    public final Map<String, int[]> hair = new ConcurrentHashMap<String, int[]>();

    private void barber(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Writer reply = new Writer();
        String name = session.character.label;
        int number = body.readInt32();
        if (!npcOfKind(number, 10)) {
            return;
        }
        if (key == BARBER_OPEN) {
            reply.writeInt32(number);
            send(out, BARBER_OPENED & 0xFF, BARBER_OPENED >> 8, reply);
            return;
        }
        int style = body.readInt8();
        int colour = body.readInt8();
        int price = Math.max(1, session.character.level) * hairPrice;
        Map<Integer, Integer> own = inventoryOf(name);
        synchronized (own) {
            int gold = own.containsKey(1) ? own.get(1) : 0;
            if (gold < price) {
                return;
            }
            gold -= price;
            if (gold > 0) {
                own.put(1, gold);
            } else {
                own.remove(1);
            }
            hair.put(name, new int[] {style, colour});
            reply.writeInt16(style);
            reply.writeInt32(colour);
            reply.writeInt32(gold);
        }
        send(out, HAIR_BOUGHT & 0xFF, HAIR_BOUGHT >> 8, reply);
    }

    /**
     * The jukebox, a cell of the map's kind 28 (EntityKindCode.JUKEBOX) at jukeboxX, jukeboxY, in
     * the family CODE_19 (level 21). The song request (TrainSkillPacket: the song's index, 0 to 20)
     * costs songPrice gold, the price the client asks for: the answer is the gold left (IntParam,
     * PayloadDecoder 7, an int32), and every player in the game hears the song, its index plus one
     * as its file's number, jbox/jbox%03d.mid (IntValuePacket, PayloadDecoder 14, an int16). The
     * server keeps the song that plays and who paid for it. Short of gold, nothing is answered.
     * The open (ListNode, a tap on the cell: the cell) is answered with the song that plays and
     * who asked for it, empty while none was (CodeMessagePacket, PayloadDecoder 11: an int16, then
     * the name to the frame's end).
     */
    static final int JUKEBOX_OPEN = key(new unnamed.ListNode());
    static final int SONG = key(new unnamed.TrainSkillPacket());
    static final int GOLD_LEFT = key(new unnamed.IntParam());
    static final int SONG_PLAYS = key(new unnamed.IntValuePacket());
    public final int jukeboxX = 8;
    public final int jukeboxY = 0;
    public int songPrice = 25;
    /** The file number of the song that plays, 0 while none has been requested. */
    public volatile int song;
    /** The name of the character who paid for the song that plays, empty while none did. */
    public volatile String songAskedBy = "";

    {
        map = withCell(map, jukeboxX, jukeboxY, 28);
    }

    private void jukebox(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Writer reply = new Writer();
        if (key == JUKEBOX_OPEN) {
            unnamed.PairPacket2 cell = unnamed.PairPacket2.read(body);
            if (cell.first == jukeboxX && cell.second == jukeboxY) {
                reply.writeInt16(song);
                reply.writeString(songAskedBy);
                send(out, JUKEBOX_OPEN & 0xFF, JUKEBOX_OPEN >> 8, reply);
            }
            return;
        }
        int index = body.readInt8();
        Map<Integer, Integer> own = inventoryOf(session.character.label);
        synchronized (own) {
            int gold = own.containsKey(1) ? own.get(1) : 0;
            if (gold < songPrice) {
                return;
            }
            gold -= songPrice;
            if (gold > 0) {
                own.put(1, gold);
            } else {
                own.remove(1);
            }
            reply.writeInt32(gold);
        }
        send(out, GOLD_LEFT & 0xFF, GOLD_LEFT >> 8, reply);
        song = index + 1;
        songAskedBy = session.character.label;
        Writer plays = new Writer();
        plays.writeInt16(song);
        send(out, SONG_PLAYS & 0xFF, SONG_PLAYS >> 8, plays);
        tellOthers(session, SONG_PLAYS, plays);
    }

    /**
     * The quest giver (an npc of NPC_KINDS 15), in the family CODE_48 (level 50). The talk
     * (SlotPacket2: the npc's number, then the quest chosen, 0 for the first) is answered with the
     * dialog (QuestListPacket, ProtoDecoder 16: the count of quests the npc gives, the level 0, the
     * quest shown, the dialog's page, 0, 0xFF, each quest as its number and name ended by 0xFF,
     * then the dialog's lines, each a TypedEntry ended by 0xFF: 1 and a text, or 2, the link's
     * number and its text). The answer (ReplyPacket3: the page, 0, the quest, the npc, then 2 and
     * the link clicked, or 1 for OK): link 1 on the offer takes the quest on and shows its next
     * page; OK ends the talk. The quest book (OwnedRef: 1 the quests in progress, 2 those done) is
     * answered with PageRecord (ProtoDecoder 18: 1 or 2, the page 0, then each quest in progress as
     * its name, 0xFF, what to do, 0xFF, the kind of task (3 an item), what is done, the goal, 0xFF;
     * or each quest done as its name, 0xFF).
     */
    static final int QUEST_TALK = key(new unnamed.SlotPacket2());
    static final int QUEST_REPLY = key(new unnamed.ReplyPacket3());
    static final int QUEST_BOOK = key(new unnamed.OwnedRef());
    static final int QUEST_DIALOG = FieldType.CODE_48.level << 8 | 34;
    static final int QUEST_PAGE = FieldType.CODE_48.level << 8 | 18;
    /** The one quest: its number, name, what the offer says, its link, what to do, and the goal. */
    public int questNumber = 1;
    public String questName = "Find the stone";
    public String questOffer = "Will you bring me a stone?";
    public String questLink = "I will";
    public String questTask = "Bring a stone";
    /** The quests each character took on, by name: the quest to 1 in progress, 2 done. */
    public final Map<String, Map<Integer, Integer>> quests = new ConcurrentHashMap<String, Map<Integer, Integer>>();

    private void quest(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Writer reply = new Writer();
        String name = session.character.label;
        quests.putIfAbsent(name, new ConcurrentHashMap<Integer, Integer>());
        Map<Integer, Integer> own = quests.get(name);
        if (key == QUEST_BOOK) {
            int page = body.readInt32();
            reply.writeInt8(page);
            reply.writeInt16(0);
            for (Map.Entry<Integer, Integer> each : own.entrySet()) {
                if (each.getValue() == page && page == 1) {
                    reply.writeString(questName);
                    reply.writeByte(255);
                    reply.writeString(questTask);
                    reply.writeByte(255);
                    reply.writeInt16(3);
                    reply.writeInt16(0);
                    reply.writeInt16(1);
                    reply.writeByte(255);
                } else if (each.getValue() == page) {
                    reply.writeString(questName);
                    reply.writeByte(255);
                }
            }
            send(out, QUEST_PAGE & 0xFF, QUEST_PAGE >> 8, reply);
            return;
        }
        int number;
        if (key == QUEST_TALK) {
            number = body.readInt32();
        } else {
            body.readInt32();
            body.readInt32();
            body.readInt32();
            number = body.readInt32();
            if (body.readInt8() != 2) {
                return;
            }
            if (body.readInt8() == 1 && !own.containsKey(questNumber)) {
                own.put(questNumber, 1);
            }
        }
        if (!npcOfKind(number, 15)) {
            return;
        }
        boolean taken = own.containsKey(questNumber);
        reply.writeInt8(1);
        reply.writeInt16(0);
        reply.writeInt16(questNumber);
        reply.writeInt16(taken ? 2 : 1);
        reply.writeInt16(0);
        reply.writeByte(255);
        reply.writeInt16(questNumber);
        reply.writeString(questName);
        reply.writeByte(255);
        reply.writeInt32(1);
        reply.writeString(taken ? questTask : questOffer);
        reply.writeByte(255);
        if (!taken) {
            reply.writeInt32(2);
            reply.writeInt32(1);
            reply.writeString(questLink);
            reply.writeByte(255);
        }
        send(out, QUEST_DIALOG & 0xFF, QUEST_DIALOG >> 8, reply);
    }

    /**
     * The party talk (PartyChatPacket: the text alone, CommandDispatcher's "'" prefix) goes to the
     * speaker's party: each other member gets it as PageKey (MessageDecoder 28: the speaker's
     * number, then the text, which ChatFilterManager shows as the member's bubble and a line of the
     * group tab under its name). The speaker shows its own line, so it does not come back to it; a
     * speaker in no party is heard by no one.
     */
    static final int PARTY_TALK = key(new unnamed.PartyChatPacket());
    static final int PARTY_MEMBER_TALK = key(new unnamed.PageKey());
    /** What was said in parties, "name: text", in order. */
    public final List<String> partyTalk = new java.util.concurrent.CopyOnWriteArrayList<String>();

    private void partyTalk(BinaryReader body, Session session) {
        String text = body.readRemainingString();
        List<Integer> party = parties.get(session.playerId);
        if (party == null) {
            return;
        }
        partyTalk.add(session.character.label + ": " + text);
        Writer told = new Writer();
        told.writeInt16(session.playerId);
        told.writeString(text);
        for (Integer each : party) {
            Session one = playing(each);
            if (one != null && one != session) {
                tell(one, PARTY_MEMBER_TALK, told);
            }
        }
    }

    /**
     * The drop: the item and amount (EventArgs). The server takes them out of the inventory when
     * it holds that many and puts them on the character's cell; the answer (ItemTransferPacket,
     * MessageDispatcher2 case 5) is the item and amount dropped, what is left, the map item's
     * number and cell, and the weight; the others see the item put down (ItemSlotPacket: item,
     * number, amount, cell). The pick-up: the map item's number. The server takes it when it lies
     * within two steps of the character (the client's own rule) and the weight allows; the answer
     * (ActorStatePacket, case 6) is the number, the item and amount, and the weight; the others
     * see it go (IntTaggedValue: the number). A request the server refuses gets no answer.
     */
    private void items(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Map<Integer, Integer> own = inventoryOf(session.character.label);
        Place place = placeOf(session.character.label);
        Writer reply = new Writer();
        Writer others = new Writer();
        synchronized (mapItems) {
            if (key == DROP) {
                int item = body.readInt16();
                int amount = body.readInt24();
                Integer held = own.get(item);
                if (amount <= 0 || held == null || held < amount) {
                    return;
                }
                if (held == amount) {
                    own.remove(item);
                } else {
                    own.put(item, held - amount);
                }
                MapItem dropped = new MapItem();
                dropped.item = item;
                dropped.amount = amount;
                dropped.x = place.x;
                dropped.y = place.y;
                int number = ++lastItemNumber;
                mapItems.put(number, dropped);
                reply.writeInt16(item);
                reply.writeInt24(amount);
                reply.writeInt32(held - amount);
                reply.writeInt16(number);
                reply.writeInt8(dropped.x);
                reply.writeInt8(dropped.y);
                reply.writeInt8(weightOf(own));
                reply.writeInt8(maxWeight);
                send(out, DROPPED & 0xFF, DROPPED >> 8, reply);
                others.writeInt16(item);
                others.writeInt16(number);
                others.writeInt24(amount);
                others.writeInt8(dropped.x);
                others.writeInt8(dropped.y);
                tellOthers(session, ITEM_PUT, others);
            } else {
                int number = body.readInt16();
                MapItem lying = mapItems.get(number);
                if (lying == null || Math.abs(lying.x - place.x) + Math.abs(lying.y - place.y) > 2
                        || weightOf(own) + weightOf(lying.item) * lying.amount > maxWeight) {
                    return;
                }
                mapItems.remove(number);
                Integer held = own.get(lying.item);
                own.put(lying.item, (held == null ? 0 : held) + lying.amount);
                reply.writeInt16(number);
                reply.writeInt16(lying.item);
                reply.writeInt24(lying.amount);
                reply.writeInt8(weightOf(own));
                reply.writeInt8(maxWeight);
                send(out, PICKED_UP & 0xFF, PICKED_UP >> 8, reply);
                others.writeInt16(number);
                tellOthers(session, ITEM_TAKEN, others);
            }
        }
    }

    /**
     * The junk (ValueRecord: the item and amount, from a drop on the junk button) and the use
     * (UseItemRequest: the item, from a double tap). The junk's answer (Header, PayloadDecoder 3)
     * is the item and amount junked and the weight now carried; the use's (ItemStackPacket,
     * PayloadDecoder 5) is the item's kind, the item and the amount left, the weight and the most,
     * then for a potion (an item added of kind 3, which heals) CountTripleRecord: the points healed
     * and the hit and tech points now, all 0 as the stand-in keeps no hit points. Other kinds are
     * not used.
     */
    static final int JUNK = key(new unnamed.ValueRecord());
    static final int JUNKED = key(new unnamed.Header());
    static final int USE = key(new unnamed.UseItemRequest());

    private void junkOrUse(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Map<Integer, Integer> own = inventoryOf(session.character.label);
        Writer reply = new Writer();
        int item = body.readInt16();
        int amount = key == JUNK ? body.readInt32() : 1;
        Integer held = own.get(item);
        if (amount <= 0 || held == null || held < amount || key == USE && (wearables.get(item) == null || wearables.get(item)[0] != 3)) {
            return;
        }
        if (held == amount) {
            own.remove(item);
        } else {
            own.put(item, held - amount);
        }
        if (key == JUNK) {
            reply.writeInt16(item);
            reply.writeInt24(amount);
            reply.writeInt8(weightOf(own));
            send(out, JUNKED & 0xFF, JUNKED >> 8, reply);
            return;
        }
        reply.writeInt8(3);
        reply.writeInt16(item);
        reply.writeInt32(held - amount);
        reply.writeInt8(weightOf(own));
        reply.writeInt8(maxWeight);
        reply.writeInt32(0);
        reply.writeInt16(0);
        reply.writeInt16(0);
        send(out, USE & 0xFF, USE >> 8, reply);
    }

    /**
     * The talk beyond the screen, in the chat family (FieldType CODE_17), as CommandDispatcher
     * sends it: the whisper (NamedStringPacket: the name, 0xFF, the text) and the global talk
     * (BanNotice: the text). What ChatFilterManager reads back: the whisper (StringPairPacket, the
     * same key: the sender's name, 0xFF, the text), the global talk (ChatTextPacket, the same key
     * as BanNotice: the sender's name, 0xFF, the text) and the notice (NamedRef, MessageParser 0:
     * kind 1 as an int16, then a name), which ChatMessageHandler shows as that player not found.
     */
    static final int WHISPER = key(new unnamed.NamedStringPacket());
    static final int GLOBAL = key(new unnamed.BanNotice());
    static final int NOTICE = key(new unnamed.NamedRef());
    /**
     * The chat's "@" (StringTaggedRecord: the text), which the others hear as talk aloud (TextPair,
     * the same key: the name, 0xFF, the text), its "+" (StringPayload: the text), which they get as
     * StringPairPacket2 (the same key: the name, 0xFF, the text), and its "#find" (StringPacketField:
     * the name), answered with the notice above when no one of that name is in the game; the client
     * shows no other answer to it. Its "#ping" (ConstantMessage: an int32) is answered at once with
     * PongPacket (PayloadDecoder 28: an int16, which the client passes over), the number it brought.
     */
    static final int ANNOUNCE = key(new unnamed.StringTaggedRecord());
    static final int ADMIN = key(new unnamed.StringPayload());
    static final int FIND = key(new unnamed.StringPacketField());
    static final int PING = key(new unnamed.ConstantMessage());
    static final int PONG = key(new unnamed.PongPacket());
    /** The global talk, each as "name: text", oldest first. */
    public final List<String> globalTalk = Collections.synchronizedList(new ArrayList<String>());

    /**
     * A whisper goes to the character of that name in the game, or the whisperer is told that no
     * such player is there; the global talk, "@" and "+" go to everyone else in the game. The speaker shows
     * its own line, so neither comes back to it.
     */
    private void chat(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Writer told = new Writer();
        if (key == ANNOUNCE || key == ADMIN) {
            told.writeString(session.character.label);
            told.writeByte(255);
            told.writeString(body.readRemainingString());
            tellOthers(session, key, told);
        } else if (key == PING) {
            told.writeInt16(body.readInt32());
            send(out, PONG & 0xFF, PONG >> 8, told);
        } else if (key == FIND) {
            String name = body.readRemainingString();
            for (Session each : inGame) {
                if (each.character.label.equalsIgnoreCase(name)) {
                    return;
                }
            }
            told.writeInt16(unnamed.Revision.UNKNOWN.minor);
            told.writeString(name);
            send(out, NOTICE & 0xFF, NOTICE >> 8, told);
        } else if (key == WHISPER) {
            body.setChunkedMode(true);
            String name = body.readRemainingString();
            body.nextChunk();
            String text = body.readRemainingString();
            Session to = null;
            for (Session each : inGame) {
                if (each.character.label.equalsIgnoreCase(name)) {
                    to = each;
                }
            }
            if (to == null || to == session) {
                // NamedRef's own writer puts the kind in four bytes, its decoder reads two.
                told.writeInt16(unnamed.Revision.UNKNOWN.minor);
                told.writeString(name);
                send(out, NOTICE & 0xFF, NOTICE >> 8, told);
            } else {
                unnamed.StringPairPacket whisper = new unnamed.StringPairPacket();
                whisper.name = session.character.label;
                whisper.value = text;
                whisper.write(told);
                tell(to, WHISPER, told);
            }
        } else {
            String text = body.readRemainingString();
            globalTalk.add(session.character.label + ": " + text);
            unnamed.ChatTextPacket line = new unnamed.ChatTextPacket();
            line.sender = session.character.label;
            line.message = text;
            line.write(told);
            tellOthers(session, GLOBAL, told);
        }
    }

    /**
     * The help dialog's requests (EventRegistry2's family): the report (StringPairPacket3: the
     * name reported, 0xFF, the text) and the message to the admin (HelpRequestPacket: the text),
     * both kept; and the client's answer to the server's request (RequestPacket, "r"), counted.
     */
    static final int REPORT = key(new unnamed.StringPairPacket3());
    static final int TO_ADMIN = key(new unnamed.HelpRequestPacket());
    static final int REQUEST = key(new unnamed.RequestPacket());
    /** The reports, each as "reporter: name: text", oldest first. */
    public final List<String> reports = Collections.synchronizedList(new ArrayList<String>());
    /** The messages to the admin, each as "sender: text", oldest first. */
    public final List<String> adminMessages = Collections.synchronizedList(new ArrayList<String>());
    /** How many of the requests sent (a RequestPacket among the notices) the clients answered. */
    public volatile int requestsAnswered;
    /**
     * The notices each player gets on entering the game, in order, as the client's own packets
     * write them: the chat's system lines (StringValuePacket, StringPacket, StringNode, TextRecord,
     * PacketText), the status bar's text (StringBlock), the message window's title and lines
     * (MessageBlock), the server's request (RequestPacket).
     */
    public final List<Packet> notices = new java.util.concurrent.CopyOnWriteArrayList<Packet>();

    private void help(int key, BinaryReader body, Session session) {
        if (key == REQUEST) {
            requestsAnswered++;
            return;
        }
        String from = session.character.label;
        if (key == REPORT) {
            body.setChunkedMode(true);
            String name = body.readRemainingString();
            body.nextChunk();
            reports.add(from + ": " + name + ": " + body.readRemainingString());
        } else {
            adminMessages.add(from + ": " + body.readRemainingString());
        }
    }

    private void sendNotices(Session session) {
        for (Packet notice : notices) {
            Writer written = new Writer();
            notice.write(written);
            tell(session, key(notice), written);
        }
    }

    /**
     * Who is online (EndOp, the players button) and which of them are there (TerminatorPacket, the
     * friends button), answered as ReplyPacket2 (DispatchConsumer4 21): code 9 with each character
     * in the game as PlayerListPacket (NamedRecord: the name, no title, the level, the player's
     * icon, kind 1, no class and no guild tag), code 11 with their names (PlayerListData); the
     * client marks its friends among them.
     */
    static final int ONLINE = key(new unnamed.EndOp());
    static final int FRIENDS_ONLINE = key(new unnamed.TerminatorPacket());

    private void online(int key, OutputStream out) throws IOException {
        Writer reply = new Writer();
        ArrayList names = new ArrayList();
        ArrayList records = new ArrayList();
        for (Session each : inGame) {
            unnamed.NamedRecord record = new unnamed.NamedRecord();
            record.start = each.character.label;
            record.end = record.tag = "";
            record.width = each.character.level;
            record.type = unnamed.ElementKind.fromCode(1);
            record.height = 0;
            records.add(record);
            names.add(each.character.label);
        }
        if (key == ONLINE) {
            reply.writeByte(9);
            unnamed.PlayerListPacket list = new unnamed.PlayerListPacket();
            list.entries = records;
            list.count = records.size();
            unnamed.PlayerListPacket.write(reply, list);
        } else {
            reply.writeByte(11);
            unnamed.PlayerListData list = new unnamed.PlayerListData();
            list.players = names;
            list.count = names.size();
            unnamed.PlayerListData.write(reply, list);
        }
        send(out, Opcode.CODE_40.level, FieldType.REPLY.level, reply);
    }

    /**
     * Another player's book (ShiftTask, the character menu's book row: the player's number),
     * answered with EntryList (MessageParser's default, the same key): the player as the paperdoll
     * shows it (ProfileData: the name, five empty texts, the number, 0, the body type and the admin
     * level), the book's kind (1, a byte) and its lines, each ended by 0xFF: none, since the
     * stand-in keeps nothing that a book lists.
     */
    static final int BOOK = key(new unnamed.ShiftTask());

    private void book(BinaryReader body, OutputStream out) throws IOException {
        Session shown = playing(body.readInt16());
        if (shown == null) {
            return;
        }
        Writer reply = new Writer();
        reply.writeString(shown.character.label);
        for (int i = 0; i < 6; i++) {
            reply.writeByte(255);
        }
        reply.writeInt16(shown.playerId);
        reply.writeInt8(0);
        reply.writeInt8(shown.character.owner.index);
        reply.writeInt8(shown.character.source.index);
        reply.writeInt8(1);
        reply.writeByte(255);
        send(out, BOOK & 0xFF, BOOK >> 8, reply);
    }

    /**
     * The npcs, by number from 1 as the client counts the npc file's records, each with its kind:
     * the record's category, whose code less one picks what a click on the npc does
     * (ActionHandler5 3); Category 6 (code 8) opens a shop, 14 (code 16) the skill master's list,
     * 9 (code 11) the bank.
     * 1 is the merchant, 2 the skill master; the records 3 to 9 hold the banker (9), the guild
     * master (11), the innkeeper (7), the barber (10), the priest (12), the law (13) and the quest
     * giver (15), and the npcs 5 to 9 on the map's row 1 are the last five of them; record 10 is the
     * monster (Category 1, which a click opens nothing for), on the map once addMonster puts it there.
     */
    public static final String[] NPC_NAMES = {"Merchant", "Skill master", "Banker", "Guild master", "Innkeeper", "Barber", "Priest", "Law", "Quest giver", "Monster"};
    static final int[] NPC_KINDS = {6, 14, 9, 11, 7, 10, 12, 13, 15, 1};
    /**
     * Each npc's graphic, the record's first number (NpcEntity's sprite id): 1 for the townsfolk,
     * 2 for the monster, whose frames are gfx021.egf's bitmaps 101 to 118 and 141 to 158.
     */
    static final int[] NPC_GRAPHICS = {1, 1, 1, 1, 1, 1, 1, 1, 1, 2};
    /** An npc record's numbers after the name, by width, as StateRecord reads them; the first is the graphic, the fifth the kind. */
    static final int[] NPC_WIDTHS = {2, 1, 2, 2, 2, 2, 3, 2, 2, 2, 2, 2, 2, 1, 2, 2, 2, 2, 1, 3};
    /**
     * The shop's requests, as the client's packets say: the open (IntegerAttribute, the npc's
     * number on the map, sent by a click on a shop npc), the buy (BuyItemPacket) and the sale
     * (SellItemPacket), each of the last two the shop's number, the item and the amount. The
     * answers take the shop family's decoders in ConstructorHandle(7): the goods (ListPacket2,
     * MessageDecoder 1, the open's key), the bought item (CompositeOp, ProtoDecoder 29, the buy's
     * key) and the sold one (RecordTagN, MessageDecoder 2, the sale's key).
     */
    static final int SHOP_OPEN = key(new unnamed.IntegerAttribute());
    static final int BUY = key(new unnamed.BuyItemPacket());
    static final int SELL = key(new unnamed.SellItemPacket());
    static final int SHOP_GOODS = key(new unnamed.ListPacket2());
    static final int BOUGHT = key(new unnamed.CompositeOp());
    static final int SOLD = FieldType.CODE_13.level << 8 | Opcode.CODE_13.level;

    /** An npc standing on the map: its number there, its record in the npc file, its cell and facing. */
    public static final class Npc {
        public int number;
        public int kind;
        public int x;
        public int y;
        public int facing;
        /** A monster's hit points and their most; 0 for an npc that can't be attacked. */
        public int hp;
        public int maxHp;
    }

    /**
     * The npcs on the map: the merchant, two cells up and left of the start, the skill master, two
     * up and right, the banker (number 3) and the guild master (number 4), two down and left and
     * right, and the npcs 5 to 9 on row 1.
     */
    public final List<Npc> npcs = new java.util.concurrent.CopyOnWriteArrayList<Npc>(java.util.Arrays.asList(
            npc(1, 1, 2, 3),
            npc(2, 2, 6, 3),
            npc(3, 3, 2, 7),
            npc(4, 4, 6, 7),
            npc(5, 5, 1, 1),
            npc(6, 6, 3, 1),
            npc(7, 7, 5, 1),
            npc(8, 8, 7, 1),
            npc(9, 9, 9, 1)));

    /**
     * Puts the monster (number 11, record 10, 10 hit points) on the cell above the start, before a
     * client enters. Gives the monster.
     */
    public Npc addMonster() {
        Npc monster = monster(11, 10, startX, startY - 1, 10);
        npcs.add(monster);
        return monster;
    }

    /** Puts a wall on the cell, before a client enters; the walk passes over walls, as the client's #nowall does. */
    public void addWall(int x, int y) {
        map = withCell(map, x, y, 0);
    }

    /** The shop's name, and its goods, each as the item, the price, what it pays back and the most sold at once. */
    public String shopName = "Merchant's shop";
    public final List<int[]> shopGoods = new java.util.concurrent.CopyOnWriteArrayList<int[]>(Collections.singletonList(new int[] {2, 10, 4, 5}));
    /**
     * What the shop crafts, each as the item made, then up to four ingredients as the item and the
     * amount (FourIngredientRecipe's layout, the goods' second list); none at first.
     */
    public final List<int[]> shopRecipes = new java.util.concurrent.CopyOnWriteArrayList<int[]>();
    /**
     * The craft (TakeItemPacket: the sender, then the item made, from the craft row's dialog) in the
     * open shop: when the character holds the ingredients, they go and one of the item comes; the
     * answer (RecipePacket, MessageDecoder 0, the craft's key) is the item made, the weight and the
     * most, and the four ingredients (Span: the item and the amount taken).
     */
    static final int CRAFT = key(new unnamed.TakeItemPacket());

    private void craft(BinaryReader body, OutputStream out, Session session) throws IOException {
        body.readInt32();
        int item = body.readInt16();
        Map<Integer, Integer> own = inventoryOf(session.character.label);
        Writer reply = new Writer();
        for (int[] recipe : shopRecipes) {
            synchronized (own) {
                boolean held = recipe[0] == item && openShops.containsKey(session);
                for (int i = 1; i < recipe.length; i += 2) {
                    held &= own.containsKey(recipe[i]) && own.get(recipe[i]) >= recipe[i + 1];
                }
                if (!held) {
                    continue;
                }
                for (int i = 1; i < recipe.length; i += 2) {
                    own.put(recipe[i], own.get(recipe[i]) - recipe[i + 1]);
                    own.remove(recipe[i], 0);
                }
                own.put(item, own.containsKey(item) ? own.get(item) + 1 : 1);
                reply.writeInt16(item);
                reply.writeInt8(weightOf(own));
                reply.writeInt8(maxWeight);
                for (int i = 1; i < 9; i += 2) {
                    reply.writeInt16(i < recipe.length ? recipe[i] : 0);
                    reply.writeInt32(i < recipe.length ? recipe[i + 1] : 0);
                }
            }
            send(out, CRAFT & 0xFF, CRAFT >> 8, reply);
            return;
        }
    }

    /** The shop each connection has open: the npc's number. */
    private final Map<Session, Integer> openShops = new ConcurrentHashMap<Session, Integer>();

    static Npc npc(int number, int kind, int x, int y) {
        Npc npc = new Npc();
        npc.number = number;
        npc.kind = kind;
        npc.x = x;
        npc.y = y;
        return npc;
    }

    static Npc monster(int number, int kind, int x, int y, int hp) {
        Npc npc = npc(number, kind, x, y);
        npc.hp = npc.maxHp = hp;
        return npc;
    }

    /** The npcs as ObjectBody reads them (CompositeRecord): the number, the record, the cell and the facing. */
    private void writeNpcs(Writer body) {
        for (Npc npc : npcs) {
            body.writeInt32(npc.number);
            body.writeInt8(npc.kind);
            body.writeInt8(npc.x);
            body.writeInt8(npc.y);
            body.writeInt32(npc.facing);
        }
    }

    /**
     * The open: a shop npc on the map (of NPC_KINDS 6) opens its shop, whose goods go back as
     * ListPacket2: the shop's number (the npc's), its name, each good as StatusRecord (item, price,
     * what it pays back, the most at once), no recipes, each list ended by 0xFF. The buy, in the
     * open shop, of a good it sells, no more than it sells at once: the server takes the price in
     * gold (item 1) when the character has it and the weight allows, and gives the items; the answer
     * (CompositeOp) is the gold left, the item and amount bought, and the weight. The sale of a good
     * the shop pays for, as many as the character holds: the server takes the items and pays;
     * the answer (RecordTagN) is the item and amount sold, the gold held, and the weight. The shop's
     * number that the buy and the sale carry is the one the goods gave the client; the server
     * reads it and goes by the open shop. A request refused gets no answer.
     */
    private void shop(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Writer reply = new Writer();
        if (key == SHOP_OPEN) {
            int number = body.readInt32();
            for (Npc npc : npcs) {
                if (npc.number == number && npc.kind > 0 && npc.kind <= NPC_KINDS.length && NPC_KINDS[npc.kind - 1] == 6) {
                    openShops.put(session, number);
                    reply.writeInt16(number);
                    reply.writeString(shopName);
                    reply.writeByte(255);
                    for (int[] good : shopGoods) {
                        reply.writeInt16(good[0]);
                        reply.writeInt24(good[1]);
                        reply.writeInt24(good[2]);
                        reply.writeInt8(good[3]);
                    }
                    reply.writeByte(255);
                    for (int[] recipe : shopRecipes) {
                        reply.writeInt16(recipe[0]);
                        for (int i = 1; i < 9; i += 2) {
                            reply.writeInt16(i < recipe.length ? recipe[i] : 0);
                            reply.writeInt8(i < recipe.length ? recipe[i + 1] : 0);
                        }
                    }
                    reply.writeByte(255);
                    send(out, SHOP_GOODS & 0xFF, SHOP_GOODS >> 8, reply);
                }
            }
            return;
        }
        body.readInt32();
        int item = body.readInt16();
        int amount = body.readInt32();
        int[] good = null;
        for (int[] each : shopGoods) {
            if (each[0] == item) {
                good = each;
            }
        }
        if (!openShops.containsKey(session) || good == null || amount <= 0) {
            return;
        }
        Map<Integer, Integer> own = inventoryOf(session.character.label);
        synchronized (own) {
            Integer gold = own.get(1);
            Integer held = own.get(item);
            int goldHeld = gold == null ? 0 : gold;
            int itemsHeld = held == null ? 0 : held;
            if (key == BUY) {
                if (good[1] <= 0 || amount > good[3] || goldHeld < good[1] * amount
                        || weightOf(own) + weightOf(item) * amount > maxWeight) {
                    return;
                }
                goldHeld -= good[1] * amount;
                own.put(item, itemsHeld + amount);
                reply.writeInt32(goldHeld);
                reply.writeInt16(item);
                reply.writeInt32(amount);
            } else {
                if (good[2] <= 0 || itemsHeld < amount) {
                    return;
                }
                goldHeld += good[2] * amount;
                if (itemsHeld == amount) {
                    own.remove(item);
                } else {
                    own.put(item, itemsHeld - amount);
                }
                reply.writeInt32(item);
                reply.writeInt16(amount);
                reply.writeInt32(goldHeld);
            }
            if (goldHeld > 0) {
                own.put(1, goldHeld);
            } else {
                own.remove(1);
            }
            reply.writeInt8(weightOf(own));
            reply.writeInt8(maxWeight);
        }
        int answer = key == BUY ? BOUGHT : SOLD;
        send(out, answer & 0xFF, answer >> 8, reply);
    }

    /**
     * The bank's requests, as the client's packets say: the open (IntegerField, the banker's number
     * on the map, a click on a bank npc), the deposit (IntPairPacket) and the withdrawal
     * (IntPairPacket3), each the amount of gold and the bank's number. The open's answer
     * (StatsRecord, MessageDecoder 27) is the gold in the bank, the bank's number and the locker's
     * level; the others' (DeselectEvent, MessageParser 9) the gold in the bank and the gold held.
     * The locker's upgrade (UpgradePacket, no body) costs 1000 gold a level above the present one,
     * up to level 7; its answer (IntPairElement, PayloadDecoder 15) is the gold held and the level.
     */
    static final int BANK_OPEN = key(new unnamed.IntegerField());
    static final int DEPOSIT = key(new unnamed.IntPairPacket());
    static final int WITHDRAW = key(new unnamed.IntPairPacket3());
    static final int BANK_OPENED = key(new unnamed.StatsRecord());
    static final int BANK_CHANGED = FieldType.CODE_34.level << 8 | Opcode.CODE_4.level;
    static final int UPGRADE = key(new unnamed.UpgradePacket());
    /** Each character's gold in the bank and locker level, by name. */
    public final Map<String, int[]> banks = new ConcurrentHashMap<String, int[]>();
    /** The number of the bank each connection has open. */
    private final Map<Session, Integer> openBanks = new ConcurrentHashMap<Session, Integer>();

    private void bank(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        int[] bank = banks.computeIfAbsent(session.character.label, name -> new int[2]);
        Map<Integer, Integer> own = inventoryOf(session.character.label);
        Writer reply = new Writer();
        if (key == BANK_OPEN) {
            int number = body.readInt16();
            for (Npc npc : npcs) {
                if (npc.number == number && npc.kind > 0 && npc.kind <= NPC_KINDS.length && NPC_KINDS[npc.kind - 1] == 9) {
                    openBanks.put(session, 1 + random.nextInt(60000));
                    reply.writeInt32(bank[0]);
                    reply.writeInt24(openBanks.get(session));
                    reply.writeInt8(bank[1]);
                    send(out, BANK_OPENED & 0xFF, BANK_OPENED >> 8, reply);
                }
            }
            return;
        }
        if (key == UPGRADE) {
            synchronized (own) {
                int held = own.containsKey(1) ? own.get(1) : 0;
                int price = 1000 * bank[1] + 1000;
                if (bank[1] >= 7 || held < price) {
                    return;
                }
                own.put(1, held - price);
                own.remove(1, 0);
                bank[1]++;
                reply.writeInt32(held - price);
                reply.writeInt8(bank[1]);
            }
            send(out, UPGRADE & 0xFF, UPGRADE >> 8, reply);
            return;
        }
        int amount = body.readInt32();
        Integer open = openBanks.get(session);
        synchronized (own) {
            int held = own.containsKey(1) ? own.get(1) : 0;
            if (open == null || open != body.readInt32() || amount <= 0 || amount > (key == DEPOSIT ? held : bank[0])) {
                return;
            }
            int gold = key == DEPOSIT ? held - amount : held + amount;
            bank[0] += key == DEPOSIT ? amount : -amount;
            if (gold > 0) {
                own.put(1, gold);
            } else {
                own.remove(1);
            }
            reply.writeInt32(bank[0]);
            reply.writeInt32(gold);
        }
        send(out, BANK_CHANGED & 0xFF, BANK_CHANGED >> 8, reply);
    }

    /** The npcs file: a record for each of NPC_NAMES, every number 0 but the graphic and the kind. */
    static byte[] npcFile() {
        Writer file = new Writer();
        file.writeString("ENF");
        file.writeInt16(1);
        file.writeInt16(1);
        file.writeInt16(NPC_NAMES.length);
        file.writeInt8(0);
        for (int i = 0; i < NPC_NAMES.length; i++) {
            file.writeInt8(NPC_NAMES[i].length());
            file.writeString(NPC_NAMES[i]);
            for (int field = 0; field < NPC_WIDTHS.length; field++) {
                writeNumber(file, NPC_WIDTHS[field], field == 4 ? NPC_KINDS[i] : field == 0 ? NPC_GRAPHICS[i] : 0);
            }
        }
        return java.util.Arrays.copyOf(file.buffer, file.size);
    }

    /**
     * The chest's requests, in the chest's family (FieldType CODE_31), as the client's packets say:
     * the open (SingleFieldPacket, a tap on the chest's cell: the cell; its family and action are a
     * guess, FieldType and Opcode SINGLE_FIELD), the put (TagPairF, EventRouter3.tryUse: the open
     * chest's cell, then the item and amount) and the take (ItemRequest, the chest list's pick: the chest's cell, then the
     * item). The answers take the keys where ConstructorHandle(7) registers the family's decoders
     * (ProtoDecoder2), which EventRouter3 handles: the chest's items (EntityListPacket, the open's
     * key), the put's answer (ItemListPacket2, the put's key), the take's (CompositePacket, the
     * take's key), the items alone (ObjectListValue), for another player with the chest open, and
     * a locked chest's open is answered with its key's graphic
     * (NullableValuePacket, ProtoDecoder2 11).
     */
    static final int CHEST_OPEN = key(new unnamed.SingleFieldPacket());
    static final int CHEST_PUT = key(new unnamed.TagPairF());
    static final int CHEST_TAKE = key(new unnamed.ItemRequest());
    static final int CHEST_ITEMS = key(new unnamed.EntityListPacket());
    static final int CHEST_PUT_DONE = key(new unnamed.ItemListPacket2());
    static final int CHEST_TAKE_DONE = key(new unnamed.CompositePacket());
    static final int CHEST_CHANGED = key(new unnamed.ObjectListValue());
    static final int CHEST_LOCKED = FieldType.CODE_31.level << 8 | Opcode.CODE_15.level;
    /** A chest on the map: its cell, the graphic of the key it needs (0 none), and what it holds, item to amount. */
    public static final class Chest {
        public int x;
        public int y;
        public int key;
        public final Map<Integer, Integer> items = Collections.synchronizedMap(new java.util.TreeMap<Integer, Integer>());
    }

    /**
     * The chests, on the map's chest cells (EntityKindCode.CHEST, kind 1): an empty one at (4, 8),
     * and beside it one locked by the key of graphic 2.
     */
    public final List<Chest> chests = new java.util.concurrent.CopyOnWriteArrayList<Chest>(java.util.Arrays.asList(chest(4, 8), chest(5, 8)));

    {
        chests.get(1).key = 2;
        for (Chest chest : chests) {
            map = withCell(map, chest.x, chest.y, 1);
        }
    }
    /** The chest each connection has open. */
    private final Map<Session, Chest> openChests = new ConcurrentHashMap<Session, Chest>();

    /**
     * The doors: the map's containers (MapDecoder), whose ProtoRecord's last number is the door's
     * value: 1 a door that opens for all, more the graphic of the key it needs. A tap on one sends
     * its cell (OwnerPayloadRecord); a door opens (ActionTargetPacket: the cell and a byte) for a
     * character who holds its key, else its key's graphic goes back (SingleValuePacket, int8).
     */
    static final int DOOR = key(new unnamed.OwnerPayloadRecord());
    static final int DOOR_OPENED = key(new unnamed.ActionTargetPacket());
    static final int DOOR_LOCKED = key(new unnamed.SingleValuePacket());
    /** Each door's cell and value: a door at (6, 8), and one at (7, 8) locked by the key of graphic 2. */
    public final List<int[]> doors = java.util.Arrays.asList(new int[] {6, 8, 1}, new int[] {7, 8, 2});

    {
        for (int[] door : doors) {
            map = withDoor(map, door[0], door[1], door[2]);
        }
    }

    private void door(BinaryReader body, OutputStream out, Session session) throws IOException {
        unnamed.PairPacket2 cell = unnamed.PairPacket2.read(body);
        Writer reply = new Writer();
        for (int[] door : doors) {
            if (door[0] == cell.first && door[1] == cell.second && door[2] > 1 && !holdsKey(inventoryOf(session.character.label), door[2])) {
                reply.writeInt8(door[2]);
                send(out, DOOR_LOCKED & 0xFF, DOOR_LOCKED >> 8, reply);
            } else if (door[0] == cell.first && door[1] == cell.second) {
                unnamed.PairPacket2.write(reply, cell);
                reply.writeInt8(0);
                send(out, DOOR_OPENED & 0xFF, DOOR_OPENED >> 8, reply);
            }
        }
    }

    /** The map with a door of that value added to its containers (MapDecoder's layout). */
    static byte[] withDoor(byte[] map, int x, int y, int value) {
        BinaryReader header = new BinaryReader(map);
        header.readInt16();
        header.readInt16();
        header.readString(header.readInt8());
        for (int i = 0; i < 7; i++) {
            header.readInt8();
        }
        header.readBytes(3 * header.readInt16());
        int at = header.position;
        int count = header.readInt16();
        Writer file = new Writer();
        file.writeBytes(map, at);
        file.writeInt16(count + 1);
        file.writeInt8(x);
        file.writeInt8(y);
        file.writeInt16(0);
        file.writeInt8(x);
        file.writeInt8(y);
        file.writeInt8(0);
        file.writeInt16(value);
        byte[] rest = java.util.Arrays.copyOfRange(map, header.position, map.length);
        file.writeBytes(rest, rest.length);
        return java.util.Arrays.copyOf(file.buffer, file.size);
    }

    /**
     * The locker, on the map's locker cell (EntityKindCode.LOCKER, kind 2) at (3, 9): each
     * character's own items there. The open (PayloadEntry, a tap on the cell: the cell) is
     * answered with the cell and the items (ItemListPacket, PayloadDecoder 17); the put
     * (ActionRequestPacket: the cell, the item and amount) with the item and what is left held,
     * the weight and the most, and the items (SpanListEntry, 18); the take (TakeItemRequest: the
     * cell and the item) takes all of it, answered with the item and amount taken, the weight and
     * the most, and the items (ListPacket, 16). Each answer takes its request's key.
     */
    static final int LOCKER_OPEN = key(new unnamed.PayloadEntry());
    static final int LOCKER_PUT = key(new unnamed.ActionRequestPacket());
    static final int LOCKER_TAKE = key(new unnamed.TakeItemRequest());
    public final int lockerX = 3;
    public final int lockerY = 9;
    /** What each character keeps in the locker, by name: item to amount. */
    public final Map<String, Map<Integer, Integer>> lockers = new ConcurrentHashMap<String, Map<Integer, Integer>>();

    {
        map = withCell(map, lockerX, lockerY, 2);
    }

    private void locker(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Map<Integer, Integer> own = inventoryOf(session.character.label);
        Map<Integer, Integer> kept = lockers.computeIfAbsent(session.character.label, name -> new java.util.TreeMap<Integer, Integer>());
        unnamed.PairPacket2 cell = unnamed.PairPacket2.read(body);
        if (cell.first != lockerX || cell.second != lockerY) {
            return;
        }
        Writer reply = new Writer();
        synchronized (own) {
            if (key == LOCKER_OPEN) {
                unnamed.PairPacket2.write(reply, cell);
            } else {
                int item = body.readInt16();
                int amount = key == LOCKER_PUT ? body.readInt24() : kept.containsKey(item) ? kept.get(item) : 0;
                Map<Integer, Integer> from = key == LOCKER_PUT ? own : kept;
                Map<Integer, Integer> to = key == LOCKER_PUT ? kept : own;
                if (amount <= 0 || !from.containsKey(item) || from.get(item) < amount) {
                    return;
                }
                from.put(item, from.get(item) - amount);
                from.remove(item, 0);
                to.put(item, to.containsKey(item) ? to.get(item) + amount : amount);
                reply.writeInt16(item);
                if (key == LOCKER_PUT) {
                    reply.writeInt32(own.containsKey(item) ? own.get(item) : 0);
                } else {
                    reply.writeInt24(amount);
                }
                reply.writeInt8(weightOf(own));
                reply.writeInt8(maxWeight);
            }
            for (Map.Entry<Integer, Integer> each : kept.entrySet()) {
                reply.writeInt16(each.getKey());
                reply.writeInt24(each.getValue());
            }
        }
        send(out, key & 0xFF, key >> 8, reply);
    }

    /** Whether the character holds a key (an item added of kind 9) of that graphic. */
    private boolean holdsKey(Map<Integer, Integer> own, int graphic) {
        synchronized (own) {
            for (Integer item : own.keySet()) {
                int[] kind = wearables.get(item);
                if (kind != null && kind[0] == 9 && kind[1] == graphic) {
                    return true;
                }
            }
        }
        return false;
    }

    static Chest chest(int x, int y) {
        Chest chest = new Chest();
        chest.x = x;
        chest.y = y;
        return chest;
    }

    /**
     * The open: a chest on that cell opens; its cell and items go back. A locked one opens only for
     * a character who holds its key (an item of kind 9, KIND_9, of its graphic); else its key's
     * graphic goes back. The put, in the open chest, of as
     * many as the character holds: the items move into the chest; the answer is the item and what
     * is left of it, the weight and the chest's items. The take, from the open chest on that cell, of an item it holds:
     * all of them move to the character when the weight allows; the answer is the item and amount
     * taken, the weight and the chest's items. Another player with the chest open gets its
     * items. A request refused gets no answer.
     */
    private void chest(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Place place = placeOf(session.character.label);
        Map<Integer, Integer> own = inventoryOf(session.character.label);
        Writer reply = new Writer();
        if (key == CHEST_OPEN) {
            unnamed.PairPacket2 cell = unnamed.PairPacket2.read(body);
            for (Chest chest : chests) {
                if (chest.x == cell.first && chest.y == cell.second && chest.key > 0 && !holdsKey(own, chest.key)) {
                    reply.writeInt16(chest.key);
                    send(out, CHEST_LOCKED & 0xFF, CHEST_LOCKED >> 8, reply);
                } else if (chest.x == cell.first && chest.y == cell.second) {
                    openChests.put(session, chest);
                    unnamed.PairPacket2.write(reply, cell);
                    writeChestItems(reply, chest);
                    send(out, CHEST_ITEMS & 0xFF, CHEST_ITEMS >> 8, reply);
                }
            }
            return;
        }
        Chest chest = openChests.get(session);
        int item;
        int amount;
        unnamed.PairPacket2 cell = unnamed.PairPacket2.read(body);
        item = body.readInt16();
        amount = key == CHEST_PUT ? body.readInt24() : 0;
        if (chest == null || chest.x != cell.first || chest.y != cell.second) {
            return;
        }
        if (chest == null) {
            return;
        }
        synchronized (chest.items) {
            synchronized (own) {
                Integer inChest = chest.items.get(item);
                Integer held = own.get(item);
                if (key == CHEST_PUT) {
                    if (amount <= 0 || held == null || held < amount) {
                        return;
                    }
                    chest.items.put(item, (inChest == null ? 0 : inChest) + amount);
                    if (held == amount) {
                        own.remove(item);
                    } else {
                        own.put(item, held - amount);
                    }
                    reply.writeInt16(item);
                    reply.writeInt32(held - amount);
                } else {
                    if (inChest == null || weightOf(own) + weightOf(item) * inChest > maxWeight) {
                        return;
                    }
                    chest.items.remove(item);
                    own.put(item, (held == null ? 0 : held) + inChest);
                    reply.writeInt16(item);
                    reply.writeInt24(inChest);
                }
            }
            reply.writeInt8(weightOf(own));
            reply.writeInt8(maxWeight);
            writeChestItems(reply, chest);
            int answer = key == CHEST_PUT ? CHEST_PUT_DONE : CHEST_TAKE_DONE;
            send(out, answer & 0xFF, answer >> 8, reply);
            Writer changed = new Writer();
            writeChestItems(changed, chest);
            for (Map.Entry<Session, Chest> open : openChests.entrySet()) {
                if (open.getValue() == chest && open.getKey() != session && inGame.contains(open.getKey())) {
                    tell(open.getKey(), CHEST_CHANGED, changed);
                }
            }
        }
    }

    /** The chest's items, each as EventArgs: the item (int16) and the amount (int24). */
    private static void writeChestItems(Writer body, Chest chest) {
        synchronized (chest.items) {
            for (Map.Entry<Integer, Integer> each : chest.items.entrySet()) {
                body.writeInt16(each.getKey());
                body.writeInt24(each.getValue());
            }
        }
    }

    static final int GUILD_CREATE = key(new unnamed.GuildCreatePacket());
    static final int GUILD_FINISH = key(new unnamed.ThreeStringRecord());
    static final int GUILD_JOIN = key(new unnamed.NamePacket());
    static final int GUILD_ACCEPT = key(new unnamed.GuildAcceptRequest());
    /** The guild's replies (GuildReplyPacket, FieldDecoder 16) and its page (PageKeyV2, FieldDecoder 9). */
    static final int GUILD_REPLY = FieldType.CODE_37.level << 8 | Opcode.CODE_4.level;
    static final int GUILD_PAGE = FieldType.CODE_37.level << 8 | Opcode.CODE_6.level;
    /** What a guild costs, in gold (item 1), as the client's create form checks it. */
    public int guildPrice = 50000;

    /**
     * A guild: its tag, name and description, its members' names, the leader first, the gold in its
     * bank, the names of its nine ranks, each member's rank (1 to 9, the leader's 1, a joiner's 9),
     * and the day it was founded.
     */
    public static final class Guild {
        public String tag;
        public String name;
        public String description;
        public final List<String> members = new java.util.concurrent.CopyOnWriteArrayList<String>();
        public int bank;
        public final List<String> ranks = new java.util.concurrent.CopyOnWriteArrayList<String>(java.util.Arrays.asList(
                "Leader", "Recruiter", "Officer", "Veteran", "Fighter", "Member", "Squire", "Novice", "Guest"));
        public final Map<String, Integer> rankOf = new ConcurrentHashMap<String, Integer>();
        public String founded = "2026-01-01";
    }

    /** The guilds, by tag in upper case. */
    public final Map<String, Guild> guilds = new ConcurrentHashMap<String, Guild>();
    /** The guilds asked for and not yet founded, by the asking character's name. */
    private final Map<String, Guild> guildsAsked = new ConcurrentHashMap<String, Guild>();
    /** The joins asked for and not yet answered: the asking player's number to the guild. */
    private final Map<Integer, Guild> joinsAsked = new ConcurrentHashMap<Integer, Guild>();

    /** The guild that character is in, or null. */
    public Guild guildOf(String character) {
        for (Guild guild : guilds.values()) {
            if (guild.members.contains(character)) {
                return guild;
            }
        }
        return null;
    }

    /** The guild's page (PageKeyV2): 0, the tag, the name and the rank's name, each chunk ended by 0xFF. */
    private static void sendGuildPage(Session session, Guild guild, String rank) {
        Writer page = new Writer();
        page.writeInt16(0);
        page.writeByte(255);
        page.writeString(guild.tag);
        page.writeByte(255);
        page.writeString(guild.name);
        page.writeByte(255);
        page.writeString(rank);
        page.writeByte(255);
        tell(session, GUILD_PAGE, page);
    }

    /**
     * A join (NamePacket: the player's number, the guild's tag and its recruiter's name), taken
     * when the character is in no guild: the recruiter, in the game and a member of that guild,
     * is asked (reply 13: the asking player's number and name, which its client shows with a yes);
     * a recruiter not in the game gets the asker reply 9, one of another guild reply 11. The
     * recruiter's yes (GuildAcceptRequest: the asker's number) makes the asker a member, who gets
     * the guild's page with the rank "Member" (a guess).
     */
    private void guildJoin(int key, BinaryReader body, Session session) {
        Writer reply = new Writer();
        if (key == GUILD_ACCEPT) {
            int number = body.readInt16();
            Guild guild = joinsAsked.get(number);
            Session asker = playing(number);
            if (guild == null || asker == null || !guild.members.contains(session.character.label)) {
                return;
            }
            joinsAsked.remove(number);
            if (guildOf(asker.character.label) == null) {
                guild.members.add(asker.character.label);
                sendGuildPage(asker, guild, "Member");
            }
            return;
        }
        body.setChunkedMode(true);
        body.readInt32();
        body.nextChunk();
        String tag = body.readRemainingString();
        body.nextChunk();
        String recruiterName = body.readRemainingString();
        Guild guild = guilds.get(tag.toUpperCase());
        if (guild == null || guildOf(session.character.label) != null) {
            return;
        }
        Session recruiter = null;
        for (Session each : inGame) {
            if (each.character.label.equalsIgnoreCase(recruiterName)) {
                recruiter = each;
            }
        }
        if (recruiter == null) {
            reply.writeInt16(9);
        } else if (!guild.members.contains(recruiter.character.label)) {
            reply.writeInt16(11);
        } else {
            joinsAsked.put(session.playerId, guild);
            reply.writeInt16(13);
            reply.writeInt16(session.playerId);
            reply.writeString(session.character.label);
            tell(recruiter, GUILD_REPLY, reply);
            return;
        }
        tell(session, GUILD_REPLY, reply);
    }

    /** The guild of that name or tag (either ignoring case), or null. */
    public Guild guildNamed(String tagOrName) {
        for (Guild guild : guilds.values()) {
            if (guild.tag.equalsIgnoreCase(tagOrName) || guild.name.equalsIgnoreCase(tagOrName)) {
                return guild;
            }
        }
        return null;
    }

    /**
     * The guild's requests. The create request (GuildCreatePacket: the player's number, the tag
     * and the name) is taken when the character is in no guild, the tag (2 or 3 letters) and the
     * name (4 to 24) are free and start with the same letter, and it holds the price; it gets
     * reply 6 (the create list), then, as the stand-in asks for no other founders (a guess),
     * reply 7 with the guild's name, on which the client asks its player to confirm. The
     * confirmation (ThreeStringRecord: a number, the name, the description, the tag) checks all
     * again, takes the price and founds the guild, and gets the guild's page (PageKeyV2: a number,
     * 0, the tag, the name and the rank's name, "Leader", a guess), which the client keeps as its
     * character's guild. A taken tag or name gets reply 5, too little gold reply 15. The join and
     * its answer go to guildJoin.
     */
    private void guild(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        String own = session.character.label;
        Writer reply = new Writer();
        if (key == GUILD_JOIN || key == GUILD_ACCEPT) {
            guildJoin(key, body, session);
            return;
        } else if (key != GUILD_CREATE && key != GUILD_FINISH) {
            guildWork(key, body, session);
            return;
        }
        body.setChunkedMode(true);
        body.readInt32();
        String tag;
        String name;
        String description = "";
        if (key == GUILD_CREATE) {
            tag = body.readRemainingString();
            body.nextChunk();
            name = body.readRemainingString();
        } else {
            Guild asked = guildsAsked.get(own);
            body.nextChunk();
            name = body.readRemainingString();
            body.nextChunk();
            description = body.readRemainingString();
            body.nextChunk();
            tag = body.readRemainingString();
            if (asked == null || !asked.tag.equalsIgnoreCase(tag) || !asked.name.equals(name)) {
                return;
            }
        }
        boolean member = guildOf(own) != null;
        Integer gold = inventoryOf(own).get(1);
        if (member || tag.length() < 2 || tag.length() > 3 || name.length() < 4 || name.length() > 24
                || Character.toLowerCase(tag.charAt(0)) != Character.toLowerCase(name.charAt(0))) {
            return;
        } else if (guildNamed(tag) != null || guildNamed(name) != null) {
            reply.writeInt16(5);
        } else if (gold == null || gold < guildPrice) {
            reply.writeInt16(15);
        } else if (key == GUILD_CREATE) {
            Guild guild = new Guild();
            guild.tag = tag.toUpperCase();
            guild.name = name;
            guildsAsked.put(own, guild);
            reply.writeInt16(6);
            send(out, GUILD_REPLY & 0xFF, GUILD_REPLY >> 8, reply);
            reply = new Writer();
            reply.writeInt16(7);
            reply.writeString(name);
        } else {
            Guild guild = guildsAsked.remove(own);
            guild.description = description;
            guild.members.add(own);
            guilds.put(guild.tag, guild);
            if (gold == guildPrice) {
                inventoryOf(own).remove(1);
            } else {
                inventoryOf(own).put(1, gold - guildPrice);
            }
            sendGuildPage(session, guild, "Leader");
            return;
        }
        send(out, GUILD_REPLY & 0xFF, GUILD_REPLY >> 8, reply);
    }

    static final int GUILD_OPEN = key(new unnamed.IntPacket());
    static final int GUILD_LEAVE = key(new unnamed.MembershipRequest());
    static final int GUILD_DISBAND = key(new unnamed.OptionalInteger());
    static final int GUILD_KICK = key(new unnamed.IntStringRecord());
    static final int GUILD_RANK = key(new unnamed.GuildOptionPacket());
    static final int GUILD_INFO = key(new unnamed.GuildInfoRequest());
    static final int GUILD_UPDATE = key(new unnamed.InfoPacket());
    static final int GUILD_DEPOSIT = key(new unnamed.IntPairArg());
    static final int GUILD_LOOKUP = key(new unnamed.IntStringArg());
    static final int GUILD_MEMBERS = key(new unnamed.IntStringNotice());
    static final int GUILD_TALK = key(new unnamed.StringArg());
    /**
     * The answers, by the keys of their decoders in ConstructorHandle: NullableIntValue (FieldDecoder
     * 13), FillByteOp (12), SingleIntegerPacket (20), TextValue (21), FixedStringList (15),
     * Int32Record (10), BlockRecord (18), TaggedNameList (22) and PacketNamedEntry (19).
     */
    static final int GUILD_OPENED = FieldType.CODE_37.level << 8 | Opcode.CODE_14.level;
    static final int GUILD_LEFT = FieldType.CODE_37.level << 8 | Opcode.CODE_28.level;
    static final int GUILD_BANK = FieldType.CODE_37.level << 8 | Opcode.CODE_13.level;
    static final int GUILD_DESCRIPTION = FieldType.CODE_37.level << 8 | Opcode.CODE_10.level;
    static final int GUILD_RANK_NAMES = FieldType.CODE_37.level << 8 | Opcode.CODE_29.level;
    static final int GUILD_GOLD = FieldType.CODE_37.level << 8 | Opcode.CODE_12.level;
    static final int GUILD_DETAILS = FieldType.CODE_37.level << 8 | Opcode.CODE_21.level;
    static final int GUILD_MEMBER_LIST = FieldType.CODE_37.level << 8 | Opcode.CODE_20.level;
    static final int GUILD_HEARD = FieldType.CODE_37.level << 8 | Opcode.CODE_2.level;

    /** The member's rank: as set, else 1 for the leader and 6 ("Member") for the others. */
    static int rankIn(Guild guild, String member) {
        Integer rank = guild.rankOf.get(member);
        return rank != null ? rank : guild.members.get(0).equals(member) ? 1 : 6;
    }

    /** The member of the guild of that name (ignoring case), or null. */
    static String memberNamed(Guild guild, String name) {
        for (String member : guild.members) {
            if (member.equalsIgnoreCase(name)) {
                return member;
            }
        }
        return null;
    }

    /**
     * The guild's other requests; all but the open and the talk begin with the session's number,
     * the guild master's (the open's answer), which the stand-in does not check.
     * - The open (IntPacket: the npc's number on the map), on a guild master (of NPC_KINDS 11), gets
     *   NullableIntValue, the npc's number (int24), on which the client shows the guild's window.
     * - The lookup (IntStringArg: a tag) gets the guild's details page (BlockRecord: the founding
     *   day, the name, the tag, the description and the bank's gold, the nine rank names, then the
     *   count and each member's rank and name, each part ended by 0xFF), the member list
     *   (IntStringNotice: a tag) the members (TaggedNameList: the count, then each member's rank,
     *   its name and the member's name), ranked first.
     * The others need a guild:
     * - The guild talk (StringArg: the text) goes to the other members in the game as
     *   PacketNamedEntry (the speaker's number, the text).
     * - The leave (MembershipRequest) of a member who does not lead, and the disband
     *   (OptionalInteger) by the leader: the one who leaves, or each member in the game, gets
     *   FillByteOp (a byte), on which its client drops the guild.
     * - The kick (IntStringRecord: a name) by the leader gets reply 20 for the leader's name, 21 for
     *   one not in the guild, else 22, and the one kicked, in the game, FillByteOp; the rank
     *   (GuildOptionPacket: the rank, then the name) by the leader gets 23, 24 or 19 (updated).
     * - The information (GuildInfoRequest: which, then the asker's name): 1 the bank's gold
     *   (SingleIntegerPacket), 2 the description (TextValue), 3 the nine rank names
     *   (FixedStringList).
     * - The update (InfoPacket: which, then 1 the description, or 2 the nine rank names, each
     *   ended by 0xFF) by the leader keeps them and gets reply 18 (updated, the management page).
     * - The deposit (IntPairArg: the gold) moves gold from the member's inventory (item 1) to the
     *   bank and gets Int32Record, the gold the member still holds.
     */
    private void guildWork(int key, BinaryReader body, Session session) {
        String own = session.character.label;
        Guild guild = guildOf(own);
        Writer reply = new Writer();
        if (key == GUILD_OPEN) {
            int number = body.readInt32();
            for (Npc npc : npcs) {
                if (npc.number == number && npc.kind > 0 && npc.kind <= NPC_KINDS.length && NPC_KINDS[npc.kind - 1] == 11) {
                    reply.writeInt24(number);
                    tell(session, GUILD_OPENED, reply);
                }
            }
            return;
        } else if (key == GUILD_LOOKUP || key == GUILD_MEMBERS) {
            body.readInt32();
            Guild found = guilds.get(body.readRemainingString().toUpperCase());
            if (found == null) {
                return;
            }
            List<String> members = new ArrayList<String>(found.members);
            if (key == GUILD_LOOKUP) {
                for (String part : new String[] {found.founded, found.name, found.tag, found.description, String.valueOf(found.bank)}) {
                    reply.writeString(part);
                    reply.writeByte(255);
                }
                for (String rank : found.ranks) {
                    reply.writeString(rank);
                    reply.writeByte(255);
                }
            }
            reply.writeInt16(members.size());
            reply.writeByte(255);
            for (String member : members) {
                reply.writeInt8(rankIn(found, member));
                reply.writeByte(255);
                if (key == GUILD_MEMBERS) {
                    reply.writeString(found.ranks.get(rankIn(found, member) - 1));
                    reply.writeByte(255);
                }
                reply.writeString(member);
                reply.writeByte(255);
            }
            tell(session, key == GUILD_LOOKUP ? GUILD_DETAILS : GUILD_MEMBER_LIST, reply);
            return;
        } else if (guild == null) {
            return;
        } else if (key == GUILD_TALK) {
            reply.writeInt16(session.playerId);
            reply.writeString(body.readRemainingString());
            for (Session each : inGame) {
                if (each != session && guild.members.contains(each.character.label)) {
                    tell(each, GUILD_HEARD, reply);
                }
            }
            return;
        }
        body.readInt32();
        boolean leads = guild.members.get(0).equals(own);
        if (key == GUILD_LEAVE && !leads || key == GUILD_DISBAND && leads) {
            List<String> leaving = key == GUILD_LEAVE ? Collections.singletonList(own) : new ArrayList<String>(guild.members);
            guild.members.removeAll(leaving);
            if (key == GUILD_DISBAND) {
                guilds.remove(guild.tag);
            }
            reply.writeInt8(0);
            for (Session each : inGame) {
                if (leaving.contains(each.character.label)) {
                    tell(each, GUILD_LEFT, reply);
                }
            }
            return;
        } else if ((key == GUILD_KICK || key == GUILD_RANK) && leads) {
            int rank = key == GUILD_RANK ? body.readInt8() : 0;
            String named = memberNamed(guild, body.readRemainingString());
            int code = named == null ? 21 : named.equals(own) ? 20 : 22;
            if (key == GUILD_RANK) {
                code = code == 22 ? 19 : code + 3;
                if (code == 19) {
                    guild.rankOf.put(named, rank);
                }
            } else if (code == 22) {
                guild.members.remove(named);
                Writer left = new Writer();
                left.writeInt8(0);
                for (Session each : inGame) {
                    if (named.equals(each.character.label)) {
                        tell(each, GUILD_LEFT, left);
                    }
                }
            }
            reply.writeInt16(code);
            tell(session, GUILD_REPLY, reply);
        } else if (key == GUILD_INFO) {
            int which = body.readInt8();
            if (which == 1) {
                reply.writeInt32(guild.bank);
            } else if (which == 2) {
                reply.writeString(guild.description);
            } else {
                for (String rank : guild.ranks) {
                    reply.writeString(rank);
                    reply.writeByte(255);
                }
            }
            tell(session, which == 1 ? GUILD_BANK : which == 2 ? GUILD_DESCRIPTION : GUILD_RANK_NAMES, reply);
        } else if (key == GUILD_UPDATE && leads) {
            int which = body.readInt8();
            if (which == 1) {
                guild.description = body.readRemainingString();
            } else if (which == 2) {
                List<String> ranks = new ArrayList<String>();
                body.setChunkedMode(true);
                for (int i = 0; i < 9; i++) {
                    ranks.add(body.readRemainingString());
                    body.nextChunk();
                }
                guild.ranks.clear();
                guild.ranks.addAll(ranks);
            }
            reply.writeInt16(18);
            tell(session, GUILD_REPLY, reply);
        } else if (key == GUILD_DEPOSIT) {
            int amount = body.readInt32();
            Integer gold = inventoryOf(own).get(1);
            if (gold == null || amount <= 0 || amount > gold) {
                return;
            }
            if (gold == amount) {
                inventoryOf(own).remove(1);
            } else {
                inventoryOf(own).put(1, gold - amount);
            }
            guild.bank += amount;
            reply.writeInt32(gold - amount);
            tell(session, GUILD_GOLD, reply);
        }
    }

    /**
     * The welcome's spells as NewsPacket reads its records: each skill the character knows and its
     * level (Span2: int16, int16), which the client puts in its skill state.
     */
    private void writeSkills(Writer reply, Session session) {
        for (Map.Entry<Integer, Integer> known : skillsOf(session.character.label).entrySet()) {
            reply.writeInt16(known.getKey());
            reply.writeInt16(known.getValue());
        }
    }

    /** Whether a character of that name stands in the game now. */
    public boolean inGame(String name) {
        for (Session each : inGame) {
            if (each.character != null && name.equals(each.character.label)) {
                return true;
            }
        }
        return false;
    }

    /** ChunkHeader as the welcome carries it: the jail map, a number, a cell and four numbers. */
    private static void writeSettings(Writer reply) {
        reply.writeInt16(0);
        reply.writeInt16(0);
        reply.writeInt8(0);
        reply.writeInt8(0);
        for (int i = 0; i < 4; i++) {
            reply.writeInt16(0);
        }
    }

    /** The items file: a record for each of ITEM_NAMES, every number 0 but the weight. */
    static byte[] itemFile() {
        Writer file = new Writer();
        file.writeString("EIF");
        file.writeInt16(1);
        file.writeInt16(1);
        file.writeInt16(ITEM_NAMES.length);
        file.writeInt8(0);
        for (int i = 0; i < ITEM_NAMES.length; i++) {
            file.writeInt8(ITEM_NAMES[i].length());
            file.writeString(ITEM_NAMES[i]);
            for (int field = 0; field < ITEM_WIDTHS.length; field++) {
                // The sixth number is the weight.
                writeNumber(file, ITEM_WIDTHS[field], field == 5 ? ITEM_WEIGHTS[i] : 0);
            }
        }
        return java.util.Arrays.copyOf(file.buffer, file.size);
    }

    /**
     * The message board's requests, in its family (FieldType CODE_41), as the client's packets say:
     * the open (IntField: the board's number, which MessageThrottle takes from the clicked cell's
     * kind less 20), the read (IntPairField: the board and the post's number, from a click on a
     * post's row), the post (LoginCredentialsPacket: the board, 0xFF, the subject, 0xFF, the body,
     * 0xFF, from the compose section's OK) and the removal (IntPair6: the board and the post's
     * number, sent by an admin only). What MessageThrottle reads back: the board's posts
     * (PostListPacket, MessageParser 26: the board and the count, a byte each, then each post as
     * TaggedMessage, its number, author and subject, each post ended by 0xFF) and a post's body
     * (IntegerStringMessage, MessageParser 28: the post's number, then the text).
     */
    static final int BOARD_OPEN = key(new unnamed.IntField());
    static final int BOARD_READ = key(new unnamed.IntPairField());
    static final int BOARD_POST = key(new unnamed.LoginCredentialsPacket());
    static final int BOARD_REMOVE = key(new unnamed.IntPair6());
    static final int BOARD_POSTS = key(new unnamed.PostListPacket());
    static final int BOARD_TEXT = key(new unnamed.IntegerStringMessage());

    /**
     * The board on the map: its number (0 to 7) and its cell, which the map's cell kinds give the
     * kind 20 + the number (EntityKindCode's value, as MessageThrottle and InputFilter take a
     * board's). Fixed when the server is built, which puts the cell in the map.
     */
    public final int board = 0;
    public final int boardX = 7;
    public final int boardY = 2;
    /** The most posts one character keeps on a board, as MessageThrottle counts them. */
    public int maxPostsEach = 3;
    private int lastPostNumber;

    {
        map = withCell(map, boardX, boardY, 20 + board);
    }

    /** A post on a board: its number, its author's name, the subject and the body. */
    public static final class Post {
        public int number;
        public String author;
        public String subject;
        public String body;
    }

    /** The posts on each board, by the board's number, the newest first. */
    public final Map<Integer, List<Post>> boards = new ConcurrentHashMap<Integer, List<Post>>();

    /** The posts on the board of that number, a list kept from the first time on. */
    public List<Post> postsOn(int number) {
        List<Post> posts = boards.get(number);
        if (posts == null) {
            posts = new java.util.concurrent.CopyOnWriteArrayList<Post>();
            List<Post> earlier = boards.putIfAbsent(number, posts);
            if (earlier != null) {
                posts = earlier;
            }
        }
        return posts;
    }

    /** Puts a post on the board, the newest first, and gives it the next number. */
    public Post post(int number, String author, String subject, String body) {
        Post post = new Post();
        post.author = author;
        post.subject = subject;
        post.body = body;
        synchronized (boards) {
            post.number = ++lastPostNumber;
            postsOn(number).add(0, post);
        }
        return post;
    }

    /**
     * The open of the map's board gets its posts. A post on it is taken when its subject (up to 32
     * characters) and body (up to 2048) are not empty and its author has fewer than maxPostsEach
     * posts there, the client's own limits; a removal of one of its posts when the character's
     * admin level is 1 or more. Either gets the board's posts again, which the client shows; that
     * answer is a guess, as no other packet of the family fits. The read of one of its posts gets
     * its body. A request refused gets no answer.
     */
    private void board(int key, BinaryReader body, OutputStream out, Session session) throws IOException {
        Writer reply = new Writer();
        String author = session.character.label;
        if (key == BOARD_OPEN) {
            if (body.readInt32() != board) {
                return;
            }
        } else if (key == BOARD_READ) {
            if (body.readInt16() != board) {
                return;
            }
            int number = body.readInt16();
            for (Post post : postsOn(board)) {
                if (post.number == number) {
                    reply.writeInt16(number);
                    reply.writeString(post.body);
                    send(out, BOARD_TEXT & 0xFF, BOARD_TEXT >> 8, reply);
                }
            }
            return;
        } else if (key == BOARD_POST) {
            if (body.readInt32() != board) {
                return;
            }
            body.setChunkedMode(true);
            body.nextChunk();
            String subject = body.readRemainingString();
            body.nextChunk();
            String text = body.readRemainingString();
            int own = 0;
            for (Post post : postsOn(board)) {
                if (post.author.equalsIgnoreCase(author)) {
                    own++;
                }
            }
            if (subject.isEmpty() || subject.length() > 32 || text.isEmpty() || text.length() > 2048 || own >= maxPostsEach) {
                return;
            }
            post(board, author, subject, text);
        } else if (key == BOARD_REMOVE) {
            int number = body.readInt32();
            int post = body.readInt32();
            if (number != board || session.character.source.index < 1) {
                return;
            }
            for (Post each : postsOn(board)) {
                if (each.number == post) {
                    postsOn(board).remove(each);
                }
            }
        } else {
            return;
        }
        List<Post> posts = postsOn(board);
        int count = Math.min(posts.size(), 252);
        reply.writeInt8(board);
        reply.writeInt8(count);
        for (Post post : posts.subList(0, count)) {
            reply.writeInt16(post.number);
            reply.writeByte(255);
            reply.writeString(post.author);
            reply.writeByte(255);
            reply.writeString(post.subject);
            reply.writeByte(255);
        }
        send(out, BOARD_POSTS & 0xFF, BOARD_POSTS >> 8, reply);
    }

    /**
     * The map with one more cell kind: after the header (the stamp, the title and seven bytes, as
     * MapDecoder reads them) the count of cell kinds goes up by one and the cell's x, y and kind
     * come first.
     */
    static byte[] withCell(byte[] map, int x, int y, int kind) {
        BinaryReader header = new BinaryReader(map);
        header.readInt16();
        header.readInt16();
        header.readString(header.readInt8());
        for (int i = 0; i < 7; i++) {
            header.readInt8();
        }
        int at = header.position;
        int count = header.readInt16();
        Writer file = new Writer();
        file.writeBytes(map, at);
        file.writeInt16(count + 1);
        file.writeInt8(x);
        file.writeInt8(y);
        file.writeInt8(kind);
        byte[] rest = java.util.Arrays.copyOfRange(map, header.position, map.length);
        file.writeBytes(rest, rest.length);
        return java.util.Arrays.copyOf(file.buffer, file.size);
    }

    /**
     * The stat raise (PacketAction, which SkillTreeController.sendEvent sends): the action type as
     * a raw byte (ActionTypes.UPDATE, 1), then the stat (IndexPair2's second: 1 to 6 for strength,
     * intelligence, wisdom, agility, constitution and charisma, StatBlock2's order) in four bytes.
     * Its answer is TexturePayload (SkillTreeController's handler 5, MessageDecoder 18).
     */
    static final int RAISE = key(new unnamed.PacketAction());
    static final int RAISED = key(new unnamed.TexturePayload());
    /** The stat points a new character starts with. */
    public int startStatPoints = 5;
    /** Each character's stat points, then its six base stats in StatBlock2's order, by name. */
    public final Map<String, int[]> stats = new ConcurrentHashMap<String, int[]>();

    /** The character's stat points and base stats, startStatPoints and all stats 0 the first time. */
    public int[] statsOf(String name) {
        int[] own = stats.get(name);
        if (own == null) {
            own = new int[7];
            own[0] = startStatPoints;
            int[] earlier = stats.putIfAbsent(name, own);
            if (earlier != null) {
                own = earlier;
            }
        }
        return own;
    }

    /**
     * The welcome's stats (WelcomeCodeDataSelectCharacter.readStats): the most and the left hit
     * points, the most and the left tech points, the spirit points (0), the six base stats, the five secondary ones (0), the stat
     * points, the skill points and the karma (0).
     */
    private void writeStats(Writer reply, String name) {
        int[] own = statsOf(name);
        reply.writeInt16(maxHp);
        reply.writeInt16(hitPointsOf(name));
        reply.writeInt16(maxTp);
        reply.writeInt16(techPointsOf(name));
        reply.writeInt16(0);
        for (int i = 1; i <= 6; i++) {
            reply.writeInt16(own[i]);
        }
        for (int i = 0; i < 5; i++) {
            reply.writeInt16(0);
        }
        reply.writeInt16(own[0]);
        reply.writeInt16(0);
        reply.writeInt16(0);
    }

    /**
     * A stat raise with a point left and a stat of 1 to 6 takes the point and raises the stat; the
     * answer (TexturePayload as TexturePayload.read takes it) is the points left (int16), then
     * HeaderedRecord: the six base stats (StatBlock2, four bytes each), the most hit, tech and
     * spirit points (0) and the most weight (int16 each), the five secondary stats (0). Another
     * raise is ignored, as the client sends none without a point.
     */
    private void raise(BinaryReader body, OutputStream out, Session session) throws IOException {
        if (body.remaining() < 1 || body.readUnsignedByte() != 1 || body.remaining() < 4) {
            return;
        }
        int stat = body.readInt32();
        int[] own = statsOf(session.character.label);
        Writer reply = new Writer();
        synchronized (own) {
            if (own[0] <= 0 || stat < 1 || stat > 6) {
                return;
            }
            own[0]--;
            own[stat]++;
            reply.writeInt16(own[0]);
            for (int i = 1; i <= 6; i++) {
                reply.writeInt32(own[i]);
            }
        }
        for (int i = 0; i < 3; i++) {
            reply.writeInt16(0);
        }
        reply.writeInt16(maxWeight);
        for (int i = 0; i < 5; i++) {
            reply.writeInt16(0);
        }
        send(out, RAISED & 0xFF, RAISED >> 8, reply);
    }

    /**
     * The session's character as the in-view list carries it (GuildData): the name, the player's
     * number (the client takes the record of its own number for its player), the map, the cell and
     * facing, the looks (body type, then the three looks as the character list gives them, in the
     * order AccountScreen copies them to its avatar), the worn equipment, standing (Tier3 LOW) and
     * seen. What the client reads of no other field (the bytes after the map and the tag, the
     * four numbers) the stand-in fills with the class (0), the level and zeros.
     */
    private GuildData inView(Session session) {
        MessageInfoPacket character = session.character;
        Place place = placeOf(character.label);
        GuildData data = new GuildData();
        data.name = character.label;
        data.guildId = session.playerId;
        data.founderId = place.map;
        data.leaderInfo = new IntRangeRecord();
        data.leaderInfo.first = place.x;
        data.leaderInfo.second = place.y;
        data.rank = Tier.fromIndex(place.facing);
        data.firstByte = 0;
        data.guildTag = "   ";
        data.secondByte = character.level;
        data.emblem = character.owner;
        data.thirdByte = character.score;
        data.fourthByte = character.rank;
        data.fifthByte = character.flags;
        data.firstShort = data.secondShort = data.thirdShort = data.fourthShort = 0;
        StatsPacket worn = character.extra;
        data.extraRecord = new MetadataPacket();
        data.extraRecord.first = worn.firstValue;
        data.extraRecord.second = worn.secondValue;
        data.extraRecord.third = worn.thirdValue;
        data.extraRecord.fourth = worn.fourthValue;
        data.extraRecord.fifth = worn.fifthValue;
        data.status = Tier3.LOW;
        data.flag = false;
        return data;
    }

    /**
     * A map in MapDecoder's layout with the stamp 1, 1, no cells, containers or labels, and a
     * floor of graphic 1 on every cell of the ground layer (the first), the other layers empty.
     */
    static byte[] map(String title, int width, int height) {
        Writer file = new Writer();
        file.writeInt16(1);
        file.writeInt16(1);
        file.writeInt8(title.length());
        file.writeString(title);
        file.writeInt8(width);
        file.writeInt8(height);
        // Zone type and ambient sound 0; the walls flag 1 (ClientListener builds the map view's
        // tiles); music mode 2 (SceneMode: the track is queued after what plays) and track 1
        // (mfx/mfx001.mid).
        file.writeInt8(0);
        file.writeInt8(0);
        file.writeInt8(1);
        file.writeInt8(2);
        file.writeInt8(1);
        for (int i = 0; i < 3; i++) {
            file.writeInt16(0);
        }
        file.writeInt16(width * height);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                file.writeInt8(x);
                file.writeInt8(y);
                file.writeInt16(1);
            }
        }
        // The other layers (TileKind) hold no tiles.
        for (int i = 1; i < unnamed.TileKind.values().length; i++) {
            file.writeInt16(0);
        }
        return java.util.Arrays.copyOf(file.buffer, file.size);
    }

    /**
     * A data file of one record: the record's names (their lengths, each 0), then its numbers, of
     * the widths given, each 0.
     */
    static byte[] dataFile(String kind, int names, int... widths) {
        Writer file = new Writer();
        file.writeString(kind);
        file.writeInt16(1);
        file.writeInt16(1);
        file.writeInt16(1);
        file.writeInt8(0);
        for (int i = 0; i < names; i++) {
            file.writeInt8(0);
        }
        for (int width : widths) {
            writeNumber(file, width, 0);
        }
        return java.util.Arrays.copyOf(file.buffer, file.size);
    }

    /** A data file's number in its width: one, two or three bytes. */
    static void writeNumber(Writer file, int width, int value) {
        if (width == 1) {
            file.writeInt8(value);
        } else if (width == 2) {
            file.writeInt16(value);
        } else {
            file.writeInt24(value);
        }
    }

    /** One frame at a time on each connection: the others' threads write to it too. */
    private static void send(OutputStream out, int action, int family, Writer body) throws IOException {
        byte[] frame = new byte[body.size + 2];
        frame[0] = (byte) action;
        frame[1] = (byte) family;
        System.arraycopy(body.buffer, 0, frame, 2, body.size);
        synchronized (out) {
            out.write(KeyTable.encodeLength(frame.length), 0, 2);
            out.write(frame);
            out.flush();
        }
    }
}
