package unnamed;

/**
 * The state a screen or slot holds while nothing real is attached: every callback does nothing,
 * and it never reports ready.
 */
public final class DefaultState2 implements Lifecycle, LifecycleListener, State2, StatusListener, PanelState {
    // Where this state stands as the session's roster, it holds the party members (Span2 by id),
    // the npc entries (CompositeRecord by id), the players by id and the character now played. A
    // fresh roster holds none of them.
    public final IntObjectMap members = new IntObjectMap();
    public final IntObjectMap entries = new IntObjectMap();
    public final IntObjectMap players = new IntObjectMap();
    public GuildData character;

    /**
     * The player held under the id, or null when none is.
     */
    public final PlayerEntry find(Integer id) {
        return (PlayerEntry) this.players.get(id);
    }

    /**
     * The character now played, or null before one is set.
     */
    public final GuildData current() {
        return this.character;
    }

    /**
     * Gives the character now played the hair the stylist sold (ListSizer's ItemPacket): the
     * span's start is the style (thirdByte), its end the colour (fourthByte).
     */
    public final void set(Span look) {
        GuildData character = this.character;
        character.thirdByte = look.start;
        character.fourthByte = look.end;
    }

    @Override
    public final void start() {
    }

    @Override
    public final void reload() {
    }

    @Override
    public final void notifyRemoved(String login) {
    }

    @Override
    public final void stop() {
    }

    @Override
    public final void onCreate() {
    }

    @Override
    public final void onDestroy() {
    }

    @Override
    public final void attach(Object target) {
    }

    @Override
    public final void detach(Object target) {
    }

    @Override
    public final boolean isReady() {
        return false;
    }

    @Override
    public final void setMode(int mode) {
    }

    @Override
    public final void setCount(int count) {
    }

    @Override
    public final void showMessage(String title, String message) {
    }
}
