/*
 * Draggable statistics window. The constructor lays out a title, eight caption and value rows, and
 * an OK button in a four-column grid, all styled from the "default" PartyStyle. The value labels
 * are kept as fields and start empty, for other code to fill in.
 */
package unnamed;

public final class PerformancePanel extends DraggableWidget {
   public final DialogWindow lastKillLabel;
   public final DialogWindow bestKillLabel;
   public final DialogWindow todayAvHourLabel;
   public final DialogWindow totalAvHourLabel;
   public final DialogWindow todayExpLabel;
   public final DialogWindow expNeededLabel;
   public final DialogWindow nextLevelLabel;
   public final DialogWindow totalExpLabel;
   public final PathData style;

   public PerformancePanel(AbstractScreen context) {
      super(context);
      Localizer localizer = context.getLocale();
      // The cast requires the uiRoot's "default" PartyStyle entry to be a PartyStyle. PathData
      // supplies the background, icons and label style used below.
      this.style = PathData.of((PartyStyle)context.uiRoot.get(PartyStyle.class, "default"));
      DialogWindow titleLabel = new DialogWindow(null, this.style.route);
      titleLabel.setTitle(localizer.localize(ClientMessage.PERFORMANCE));
      this.totalExpLabel = new DialogWindow(null, this.style.route);
      this.nextLevelLabel = new DialogWindow(null, this.style.route);
      this.expNeededLabel = new DialogWindow(null, this.style.route);
      this.todayExpLabel = new DialogWindow(null, this.style.route);
      this.totalAvHourLabel = new DialogWindow(null, this.style.route);
      this.todayAvHourLabel = new DialogWindow(null, this.style.route);
      this.bestKillLabel = new DialogWindow(null, this.style.route);
      this.lastKillLabel = new DialogWindow(null, this.style.route);
      // The OK button is created with this panel passed as its handler target.
      StyledButton okButton = UiFactory.createWindowWithHandler(context, ButtonAction.OK, this);
      this.setBackground(this.style.first);
      // The cast requires the "default" PathData to keep a PaddedDrawable in first; its minimum
      // size becomes the panel's minimum size.
      PaddedDrawable background = (PaddedDrawable)this.style.first;
      this.setMinimumSize(background.minWidth, background.minHeight);
      this.setPadding(13.0F, 14.0F, 9.0F, 14.0F);
      // The title spans all four columns that each addStatRow call produces. It gets a 20-pixel
      // height on its own row.
      StyleParams titleCell = this.addCell(titleLabel);
      titleCell.span = 4;
      titleCell.padLeft = FloatConstant.of(9.0F);
      titleCell.padBottom = FloatConstant.of(15.0F);
      titleCell.newRow();
      titleCell.setHeight(20.0F);
      titleCell.row();
      // The first three rows pass highlighted=true, so their third column shows style.third. The
      // remaining five get an empty image in that column.
      this.addStatRow(ClientMessage.PERFORMANCE_TOTAL_EXP, this.totalExpLabel, true);
      this.addStatRow(ClientMessage.PERFORMANCE_NEXT_LEVEL, this.nextLevelLabel, true);
      this.addStatRow(ClientMessage.PERFORMANCE_EXP_NEEDED, this.expNeededLabel, true);
      this.addStatRow(ClientMessage.PERFORMANCE_TODAY_EXP, this.todayExpLabel, false);
      this.addStatRow(ClientMessage.PERFORMANCE_TOTAL_AV_HOUR, this.totalAvHourLabel, false);
      this.addStatRow(ClientMessage.PERFORMANCE_TODAY_AV_HOUR, this.todayAvHourLabel, false);
      this.addStatRow(ClientMessage.PERFORMANCE_BEST_KILL, this.bestKillLabel, false);
      this.addStatRow(ClientMessage.PERFORMANCE_LAST_KILL, this.lastKillLabel, false);
      // The OK button spans the full four columns and is centred in the last row.
      StyleParams buttonCell = this.addCell(okButton);
      buttonCell.span = 4;
      buttonCell.center();
      buttonCell.build();
   }

   /**
    * Appends one row of four cells: an icon from style.second, a localized caption fixed at width
    * 100, an optional marker image, and the value label, which expands and fills horizontally. The
    * final row() call closes the row, so successive calls stack rows in call order.
    */
   public final void addStatRow(ClientMessage message, DialogWindow valueLabel, boolean highlighted) {
      String text = this.owner.getLocale().localize(message);
      StyleParams cell = this.addCell(new ImageWidget(this.style.second, ViewportScaler.NONE, 0));
      cell.padLeft = FloatConstant.of(9.0F);
      cell.padBottom(4.0F);
      this.addCell(new DialogWindow(text, this.style.route)).setWidth(100.0F);
      // A null drawable still adds the cell, so every row keeps four cells whether or not it is
      // highlighted.
      cell = this.addCell(new ImageWidget(highlighted ? this.style.third : null, ViewportScaler.NONE, 0));
      cell.padBottom(4.0F);
      cell = this.addCell(valueLabel);
      cell.expand();
      cell.fillX();
      cell.row();
   }
}
