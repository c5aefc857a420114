package unnamed;

/**
 * Text style of the quest board rows.
 */
public final class QuestStyles {
   public PlayerRecord textStyle;
}
