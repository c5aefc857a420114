package unnamed;

/**
 * Font and color of a text.
 */
public final class TextStyle {
   public BitmapFont font;
   public Color color;

   /** The same font and colour as the label style (PlayerRecord) that labels take. */
   public final PlayerRecord record() {
      PlayerRecord record = new PlayerRecord();
      record.player = this.font;
      record.settings = this.color;
      return record;
   }
}
