/*
 * Builds a list panel from the "default" GameAssets: one row of cells holding a filter button, a
 * DialogWindow and an IconWidget that wraps a FlowLayout table. populate clears the table and adds
 * one KeypadScreen row per NamedRecord, with a role icon, capitalized name, optional subtitle, tag
 * and class name, and a click listener bound to that record. The DialogWindow's count is set to
 * the number of records on each call.
 */
package unnamed;

import java.util.List;

public final class Resources extends WidgetBase {
   public ActionHandler4 stage;
   public final AbstractScreen game;
   public final GameAssets skin;
   public final FlowLayout table;
   public final IconWidget root;
   public final DialogWindow list;
   public final StyledButton scroll;
   /** The same filter button as scroll, under the name the friends controller uses. */
   public final StyledButton clearButton;
   public Visibility filter;

   public Resources(AbstractScreen game) {
      this.game = game;
      // The lookup result is cast, so a "default" entry of another type throws ClassCastException.
      this.skin = (GameAssets)game.uiRoot.get(GameAssets.class, "default");
      FlowLayout table = new FlowLayout();
      table.fill();
      this.table = table;
      SpriteSet characterStyle = this.skin.character;
      this.root = new IconWidget(characterStyle);
      this.root.sendInput(this.table);
      PlayerRecord hairStyle = this.skin.inventory;
      this.list = new DialogWindow(null, hairStyle);
      this.list.setAlignment(16);
      ObjectMap settings = this.skin.settings;
      Visibility all = Visibility.ALL;
      Drawable icon = (Drawable)settings.get(all);
      Brush buttonStyle = new Brush();
      buttonStyle.up = icon;
      // Only the up state is drawn; the button has no down or disabled image.
      buttonStyle.down = (Drawable)null;
      buttonStyle.disabled = (Drawable)null;
      this.scroll = new StyledButton(buttonStyle);
      this.clearButton = this.scroll;
      // Starts as ALL, matching the icon the button was built with.
      this.filter = all;
      this.setBackground(this.skin.account);
      PaddedDrawable background = this.skin.account;
      // The panel takes the background's minimum size.
      this.setSize(background.minWidth, background.minHeight);
      this.setPad(1.0F);
      // Three cells go into one row, in order: button, list, root; row() closes it.
      StyleParams cell = this.add(this.scroll);
      cell.padTop = FloatConstant.of(1.0F);
      cell.padLeft = FloatConstant.of(3.0F);
      cell.padBottom = FloatConstant.of(2.0F);
      cell.expand();
      cell.left();
      cell = this.add(this.list);
      cell.padTop = FloatConstant.of(1.0F);
      cell.padBottom = FloatConstant.of(2.0F);
      cell.padRight = FloatConstant.of(4.0F);
      cell.expand();
      cell.fillX();
      cell.fillY();
      cell = this.add(this.root);
      cell.flags = 2;
      cell.bx = FloatConstant.of(99.0F);
      cell.row();
      ActionTimer timer = new ActionTimer(5, this);
      this.scroll.addListener(new ActionHandler5(1, timer));
   }

   @Override
   public final void onHide() {
      // super.stage is the inherited Bounds field, hidden by the stage field declared here; scroll
      // focus moves to root's slider only when it is set.
      Bounds bounds = super.stage;
      if (bounds != null) {
         bounds.setScrollFocus(this.root.slider);
      }

   }

   // The name some callers use for populate.
   public final void setEntries(List records) {
      this.populate(records);
   }

   public final void populate(List records) {
      this.list.setCount(records.size());
      FlowLayout table = this.table;
      // Rows from an earlier call are cleared before the new ones are added.
      table.reset2();

      for (NamedRecord record : (List<NamedRecord>)records) {
         KeypadScreen row = new KeypadScreen(this);
         ObjectMap icons = this.skin.hair.drawables;
         int role = MathUtil.decrementChecked(record.type.code);
         // The role picks the icon: 2 GAME_MASTER, 3 HIGH_GAME_MASTER, 4 PLAYER_PARTY, 5
         // GAME_MASTER_PARTY, 6 HIGH_GAME_MASTER_PARTY, and any other value PLAYER; a role of 5
         // thus shows GAME_MASTER_PARTY.
         Drawable icon = (Drawable)icons.get(role != 2
               ? role != 3
               ? role != 4 ? role != 5 ? role != 6 ? PlayerIconType.PLAYER : PlayerIconType.HIGH_GAME_MASTER_PARTY : PlayerIconType.GAME_MASTER_PARTY
               : PlayerIconType.PLAYER_PARTY : PlayerIconType.HIGH_GAME_MASTER : PlayerIconType.GAME_MASTER);
         row.padding.setDrawable(icon);
         String title = TextUtils.capitalize(record.start);
         row.key1.setText(title);
         String subtitle = record.end;
         // Null or empty subtitles leave key2 untouched; the tag check below also treats all-blank
         // text as empty.
         if (subtitle != null && !subtitle.isEmpty()) {
            row.key2.setText(subtitle);
         }

         String tag = record.tag;
         if (tag != null && !tag.trim().isEmpty()) {
            row.key3.setText(tag);
         }

         // Only a positive height is looked up as class data; 0 or less leaves key4 unset.
         if (record.height > 0) {
            String name = this.game.getViewport().getClassData(record.height).name;
            row.key4.setText(name);
         }

         // Each row gets its own action holding its record, so a click acts on that row's record.
         CaseAction action = new CaseAction(this, record, 15);
         row.addListener(new CallbackWidget(1, action));
         table.addChild(row);
      }

   }
}
