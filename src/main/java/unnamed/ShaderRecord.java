package unnamed;

/**
 * Holds two player records and a state, with no logic.
 */
public final class ShaderRecord {

    public PlayerRecord primary;
    public PlayerRecord secondary;
    public SkinStyle state;
    /**
     * The health bar MainMenuStage draws above a character. No skin setup in the files fills it
     * yet (GameUiStyle sets only the fonts and state), so it stays null until one does.
     */
    public SkinSet barStyle;

}
