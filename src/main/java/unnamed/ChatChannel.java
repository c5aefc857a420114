package unnamed;

public enum ChatChannel {
    PUBLIC('\u0000'),
    PRIVATE('!'),
    PARTY('\''),
    GUILD('&'),
    GLOBAL('~'),
    ANNOUNCE('@'),
    ADMIN('+'),
    SYSTEM('#');

    public static final ChatChannel[] VALUES = values();
    public final char prefix;

    ChatChannel(char prefix) {
        this.prefix = prefix;
    }
}
