package unnamed;

/**
 * What a bound key does (KeyboardInput): walk, attack, sit, refresh, show an emote or use a skill
 * bar slot. The keyboard's poll hands these out as the input actions that TradePanel applies, one
 * of each kind per frame: the walks, attack, sit, refresh and the skill slots are moves, the
 * emotes emotes.
 */
public final class KeyAction extends InputAction {
    public static final KeyAction WALK_DOWN = new KeyAction(ActionKind.MOVE, 0);
    public static final KeyAction WALK_LEFT = new KeyAction(ActionKind.MOVE, 1);
    public static final KeyAction WALK_UP = new KeyAction(ActionKind.MOVE, 2);
    public static final KeyAction WALK_RIGHT = new KeyAction(ActionKind.MOVE, 3);
    public static final KeyAction ATTACK = new KeyAction(ActionKind.MOVE, 4);
    public static final KeyAction SIT_FLOOR = new KeyAction(ActionKind.MOVE, 5);
    public static final KeyAction REFRESH = new KeyAction(ActionKind.MOVE, 6);
    public static final KeyAction EMOTE_HAPPY = new KeyAction(ActionKind.EMOTE, 7);
    public static final KeyAction EMOTE_DEPRESSED = new KeyAction(ActionKind.EMOTE, 8);
    public static final KeyAction EMOTE_SAD = new KeyAction(ActionKind.EMOTE, 9);
    public static final KeyAction EMOTE_ANGRY = new KeyAction(ActionKind.EMOTE, 10);
    public static final KeyAction EMOTE_CONFUSED = new KeyAction(ActionKind.EMOTE, 11);
    public static final KeyAction EMOTE_SURPRISED = new KeyAction(ActionKind.EMOTE, 12);
    public static final KeyAction EMOTE_HEARTS = new KeyAction(ActionKind.EMOTE, 13);
    public static final KeyAction EMOTE_MOON = new KeyAction(ActionKind.EMOTE, 14);
    public static final KeyAction EMOTE_SUICIDAL = new KeyAction(ActionKind.EMOTE, 15);
    public static final KeyAction EMOTE_PLAYFUL = new KeyAction(ActionKind.EMOTE, 16);
    public static final KeyAction EMOTE_EMBARRASSED = new KeyAction(ActionKind.EMOTE, 17);
    public static final KeyAction SKILL_BAR_1 = new KeyAction(ActionKind.MOVE, 18);
    public static final KeyAction SKILL_BAR_2 = new KeyAction(ActionKind.MOVE, 19);
    public static final KeyAction SKILL_BAR_3 = new KeyAction(ActionKind.MOVE, 20);
    public static final KeyAction SKILL_BAR_4 = new KeyAction(ActionKind.MOVE, 21);
    public static final KeyAction SKILL_BAR_5 = new KeyAction(ActionKind.MOVE, 22);
    public static final KeyAction SKILL_BAR_6 = new KeyAction(ActionKind.MOVE, 23);
    public static final KeyAction SKILL_BAR_7 = new KeyAction(ActionKind.MOVE, 24);
    public static final KeyAction SKILL_BAR_8 = new KeyAction(ActionKind.MOVE, 25);

    /** The action's place in the list above. */
    public final int code;

    public KeyAction(ActionKind kind, int code) {
        super(kind);
        this.code = code;
    }

    /**
     * The walks step the player's character (TileSelector2.walk) toward the tier of the same index
     * (down, left, up, right are TIER_A to TIER_D); the skill slots use their slot of the spell bar
     * (SpellCastController). The attack swings the standing character the way it faces at once
     * (the server's hit names the attacker, which the client passes over for its own) and sends
     * TextPacket (the way, then the clock's tick, as SendRecordTask stamps its packet); the sit
     * key sends SitAction: a standing character sits on its own cell (code 1, which carries the
     * cell), a seated one stands up (code 0). The server's answers (BusDispatchHandler) seat and raise
     * it. No file of the client shows what the refresh and emote keys send, so they do nothing.
     */
    @Override
    public final void apply(Localizer localizer) {
        GameContext game = ((AbstractScreen) localizer.context).getScreenManager();
        if (this.code <= 3) {
            ((TileSelector2) game.serviceLocator.get(TileSelector2.class)).walk(Tier.fromIndex(this.code));
        } else if (this.code == 4 || this.code == 5) {
            GuildData self = game.match.events.getSelectedEntry();
            if (self == null || game.match.stats.frozen || !game.match.stats.timerA.check(120)) {
                return;
            }
            if (this.code == 4 && self.status == Tier3.LOW) {
                game.match.events.updateOwner(game.match.events.selectedId, self.rank);
                TextPacket attack = new TextPacket();
                attack.text = self.rank;
                attack.id = Clock.now().tick;
                game.sendPacket(attack);
            } else if (this.code == 5) {
                SitAction sit = new SitAction();
                sit.sitAction = new SitActionType(self.status == Tier3.LOW ? 1 : 0);
                sit.sitActionData = new MatchHolder();
                sit.sitActionData.value = new PairPacket2();
                sit.sitActionData.value.first = self.leaderInfo.first;
                sit.sitActionData.value.second = self.leaderInfo.second;
                game.sendPacket(sit);
            }
        } else if (this.code >= 18) {
            game.getAiService().onSlotActivated(this.code - 18);
        }
    }
}
