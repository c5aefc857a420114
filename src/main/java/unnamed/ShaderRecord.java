package unnamed;

/**
 * Holds two player records and a state, with no logic.
 */
public final class ShaderRecord {

    public PlayerRecord primary;
    public PlayerRecord secondary;
    public SkinStyle state;
    /** The health bar MainMenuStage draws above a character (GameUiStyle cuts it). */
    public SkinSet barStyle;

}
