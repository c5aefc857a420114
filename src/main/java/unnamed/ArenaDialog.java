package unnamed;

/**
 * Titled info window listing values row by row: each row is a caption (a client text) and its
 * value, and gaps part groups of rows.
 */
public final class ArenaDialog extends OptionsPanel2 {
   public final BaseScreen contentTable;

   public ArenaDialog(AbstractScreen screen) {
      super(screen);
      this.contentTable = new BaseScreen();
      this.setContent(this.contentTable);
   }

   /** Adds a row: the caption on the left and the value, formatted from args, on the right. */
   public void addMessageRow(ClientMessage caption, String format, Object... args) {
      BaseScreen table = this.contentTable;
      StyleParams captionCell = table.add(this.createLabel(this.owner.getLocale().translate(caption)));
      captionCell.left();
      captionCell.expandX();
      captionCell.fillX();
      StyleParams valueCell = table.add(this.createLabel(TextUtils.format(format, args)));
      valueCell.right();
      table.row();
   }

   /** Ends a group of rows with an empty row 8 high. */
   public void resizeButtons() {
      BaseScreen table = this.contentTable;
      StyleParams gap = table.add(null);
      gap.setHeight(8.0F);
      gap.span = Integer.valueOf(2);
      table.row();
   }
}
