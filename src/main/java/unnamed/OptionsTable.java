/*
 * Settings panel laid out as a six-row grid. Each row starts with a SettingsPanel and a
 * DialogWindow built with the label style, followed by header, hint or text cells on the right.
 * Every DialogWindow starts with no text and shares the default PanelStyle's label style. The
 * panel takes its size from the style background's minimum size. The constructor builds and places
 * everything, and the SettingsPanel contents stay hidden until setPanelsVisible(true).
 */
package unnamed;

public final class OptionsTable extends WidgetBase {
   /**
    * Looked up once from the context's uiRoot under "default"; the constructor reads its
    * labelStyle and background.
    */
   public final PanelStyle defaultStyle;
   public final SettingsPanel musicRow;
   public final SettingsPanel sfxRow;
   public final SettingsPanel voiceRow;
   public final SettingsPanel vibrationRow;
   public final SettingsPanel lightRow;
   public final SettingsPanel languageRow;
   public final DialogWindow musicSlider;
   public final DialogWindow sfxSlider;
   public final DialogWindow voiceSlider;
   public final DialogWindow vibrationSlider;
   public final DialogWindow lightSlider;
   public final DialogWindow languageSlider;
   public final DialogWindow titleLabel;
   public final DialogWindow valueLabel;
   public final DialogWindow hintLabel;
   public final DialogWindow sectionLabel;
   public final DialogWindow footerLabel;
   public final DialogWindow footerValue;
   public final DialogWindow tipLabel;
   public final DialogWindow tipValue;
   public final DialogWindow infoLabel;
   public final DialogWindow infoValue;

   public OptionsTable(AbstractScreen context) {
      super();
      this.defaultStyle = (PanelStyle)context.uiRoot.get(PanelStyle.class, "default");
      this.musicRow = new SettingsPanel(this);
      this.sfxRow = new SettingsPanel(this);
      this.voiceRow = new SettingsPanel(this);
      this.vibrationRow = new SettingsPanel(this);
      this.lightRow = new SettingsPanel(this);
      this.languageRow = new SettingsPanel(this);
      this.musicSlider = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      this.sfxSlider = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      this.voiceSlider = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      this.vibrationSlider = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      this.lightSlider = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      this.languageSlider = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      this.titleLabel = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      this.valueLabel = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      this.hintLabel = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      this.sectionLabel = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      this.footerLabel = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      this.footerValue = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      // Placed only in the last row and kept in no field, so nothing can reach it after
      // construction.
      DialogWindow extraLabel = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      this.tipLabel = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      this.tipValue = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      this.infoLabel = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      this.infoValue = new DialogWindow((CharSequence)null, this.defaultStyle.labelStyle);
      // Nested table that puts titleLabel and valueLabel side by side with 6 spacing, filling the
      // two right-hand columns of the first row.
      BaseScreen header = new BaseScreen();
      header.defaults.space(6.0F);
      header.add(this.titleLabel).size(142.0F, 15.0F).padRight(26.0F);
      header.add(this.valueLabel).size(18.0F, 15.0F).row();
      this.setBackground(this.defaultStyle.background);
      // The cast requires the style background to be a PaddedDrawable, or construction throws
      // ClassCastException.
      PaddedDrawable background = (PaddedDrawable)this.defaultStyle.background;
      this.setSize(background.minWidth, background.minHeight);
      // set bits 2 and 8, clear bits 4 and 16
      this.align = ((this.align | 2) & ~4 | 8) & ~0x10;
      // These defaults (3 padding, left alignment, 6 spacing) apply to each cell added below
      // unless that cell overrides them.
      StyleParams defaults = this.defaults;
      defaults.pad(3.0F);
      defaults.left();
      defaults.space(6.0F);
      this.setPadding(7.0F, 49.0F, 7.0F, 10.0F);
      // Every row uses the same first two columns, 71 wide with padRight 31 and 71 wide with
      // padRight 45, then either one cell spanning two columns or a 58-wide and a 92-wide cell,
      // giving four columns.
      this.add(this.musicRow).size(71.0F, 15.0F).padRight(31.0F);
      this.add(this.musicSlider).size(71.0F, 15.0F).padRight(45.0F);
      StyleParams headerCell = this.add(header);
      // The boxed 2 is kept in span so hintCell reuses it; the header spans columns three and four
      // with no left spacing.
      Integer span = headerCell.span = 2;
      headerCell.spaceLeft = FloatConstant.of(0.0F);
      headerCell.row();
      this.add(this.sfxRow).size(71.0F, 15.0F).padRight(31.0F);
      this.add(this.sfxSlider).size(71.0F, 15.0F).padRight(45.0F);
      // The hint spans the same two right-hand columns as the header, at a fixed width of 191.
      StyleParams hintCell = this.add(this.hintLabel).size(191.0F, 15.0F);
      hintCell.span = span;
      hintCell.row();
      this.add(this.voiceRow).size(71.0F, 15.0F).padRight(31.0F);
      this.add(this.voiceSlider).size(71.0F, 15.0F).padRight(45.0F);
      this.add(this.sectionLabel).size(58.0F, 15.0F).padRight(36.0F);
      this.add(this.tipLabel).size(92.0F, 15.0F).row();
      this.add(this.vibrationRow).size(71.0F, 15.0F).padRight(31.0F);
      this.add(this.vibrationSlider).size(71.0F, 15.0F).padRight(45.0F);
      this.add(this.footerLabel).size(58.0F, 15.0F).padRight(36.0F);
      this.add(this.tipValue).size(92.0F, 15.0F).row();
      this.add(this.lightRow).size(71.0F, 15.0F).padRight(31.0F);
      this.add(this.lightSlider).size(71.0F, 15.0F).padRight(45.0F);
      this.add(this.footerValue).size(58.0F, 15.0F).padRight(36.0F);
      this.add(this.infoLabel).size(92.0F, 15.0F).row();
      this.add(this.languageRow).size(71.0F, 15.0F).padRight(31.0F);
      this.add(this.languageSlider).size(71.0F, 15.0F).padRight(45.0F);
      this.add(extraLabel).size(58.0F, 15.0F).padRight(35.0F);
      this.add(this.infoValue).size(92.0F, 15.0F).row();
      // Row contents start hidden; callers show them with setPanelsVisible(true).
      this.setPanelsVisible(false);
   }

   /**
    * Empty, so a refresh request leaves the table as it is.
    */
   @Override
   public final void refresh() {
   }

   /**
    * Toggles only the contentTable of the six SettingsPanel rows; the DialogWindow labels stay
    * visible either way.
    */
   public final void setPanelsVisible(boolean visible) {
      this.musicRow.contentTable.visible = visible;
      this.sfxRow.contentTable.visible = visible;
      this.voiceRow.contentTable.visible = visible;
      this.vibrationRow.contentTable.visible = visible;
      this.lightRow.contentTable.visible = visible;
      this.languageRow.contentTable.visible = visible;
   }
}
