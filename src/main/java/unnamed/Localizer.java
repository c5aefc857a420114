package unnamed;

import java.util.List;

/**
 * Several small holders share this class, told apart by kind and by which fields their owners
 * use: the three slots first, second and third (kind 9 starts first with an empty EquipmentSet),
 * the input state of a panel (context, handledKinds, source), the launcher's files (assets,
 * launcher, keyboardCallback) and the session (config).
 *
 * As the game's translator it holds, for each language code, the texts of the client messages by
 * code (clientTexts) and the titles and bodies of the server messages (serverTexts: the title of
 * code n at 2n, its body at 2n + 1). A text that is not loaded reads as the empty string.
 */
public final class Localizer {
    /** The translator used where no screen is at hand. */
    public static Localizer current;

    public final int kind;
    public Object first;
    public Object second;
    public Object third;
    public Object entries;
    public Object config;
    public Object context;
    public Object source;
    public Object handledKinds;
    public Object assets;
    public Object launcher;
    public Object keyboardCallback;

    /** Language code to the List of client message texts. */
    public final IntObjectMap clientTexts = new IntObjectMap();
    /** Language code to the List of server message titles and bodies. */
    public final IntObjectMap serverTexts = new IntObjectMap();
    /** The language in use, a code from 1 to 4. */
    public int language = 1;

    public Localizer() {
        this.kind = 0;
    }

    public Localizer(int kind) {
        this.kind = kind;
        if (kind == 9) {
            this.first = new EquipmentSet();
        }
    }

    /**
     * The translator set up for the game, creating an empty one when none exists yet.
     */
    public static Localizer getInstance() {
        if (current == null) {
            current = new Localizer();
        }
        return current;
    }

    public final void setLanguage(int language) {
        this.language = language;
    }

    public final String get(ClientMessage message) {
        return text((List) this.clientTexts.get(this.language), message.code);
    }

    public final String getTitle(ServerMessage message) {
        return text((List) this.serverTexts.get(this.language), 2 * message.code);
    }

    public final String getMessage(ServerMessage message) {
        return text((List) this.serverTexts.get(this.language), 2 * message.code + 1);
    }

    /**
     * Formats with TextUtils.format after replacing each ClientMessage argument by its text and
     * each ServerMessage argument by its body.
     */
    public final String format(String pattern, Object... args) {
        Object[] values = new Object[args.length];
        for (int i = 0; i < args.length; i++) {
            Object arg = args[i];
            if (arg instanceof ClientMessage) {
                values[i] = get((ClientMessage) arg);
            } else if (arg instanceof ServerMessage) {
                values[i] = getMessage((ServerMessage) arg);
            } else {
                values[i] = arg;
            }
        }
        return TextUtils.format(pattern, values);
    }

    // The files ask for the same texts under several names.

    public final String translate(ClientMessage message) {
        return get(message);
    }

    public final String getString(ClientMessage message) {
        return get(message);
    }

    public final String text(ClientMessage message) {
        return get(message);
    }

    public final String lookup(ClientMessage message) {
        return get(message);
    }

    public final String getText(ClientMessage message) {
        return get(message);
    }

    public final String localize(ClientMessage message) {
        return get(message);
    }

    public final String resolveTitle(ServerMessage message) {
        return getTitle(message);
    }

    public final String getMessageLabel(ServerMessage message) {
        return getTitle(message);
    }

    public final String translate(ServerMessage message) {
        return getMessage(message);
    }

    public final String resolve(ServerMessage message) {
        return getMessage(message);
    }

    public final String getBody(ServerMessage message) {
        return getMessage(message);
    }

    public final String format(ClientMessage message) {
        return get(message);
    }

    public final String formatMessage(String pattern, Object... args) {
        return format(pattern, args);
    }

    /**
     * The packaged text resource number id, "txt/txt001.txt" for 1: resource 1 is the notice the
     * first screen shows (a title line, one line skipped, then the body), resource 4 the list of
     * song names, one a line.
     */
    public final AssetFile resource(int id) {
        return ConstructorHandle.openAsset(TextUtils.format("txt/txt%03d.txt", id));
    }

    private static String text(List texts, int index) {
        if (texts == null || index < 0 || index >= texts.size()) {
            return "";
        }
        String text = (String) texts.get(index);
        return text != null ? text : "";
    }
}
