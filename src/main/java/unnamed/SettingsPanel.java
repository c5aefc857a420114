/*
 * Panel built from an options table's default style: a label that expands horizontally, followed
 * by a styled button.
 */
package unnamed;

public final class SettingsPanel extends BaseScreen {
   public final DialogWindow titleLabel;
   public final StyledButton contentTable;

   public SettingsPanel(OptionsTable table) {
      PanelStyle style = table.defaultStyle;
      this.titleLabel = new DialogWindow((CharSequence)null, style.labelStyle);
      this.contentTable = new StyledButton(style.buttonStyle);
      this.add(this.titleLabel).expandX();
      this.add(this.contentTable);
   }
}
