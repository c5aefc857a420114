/*
 * Scrollable dialog of text rows that keeps count entries in two parallel lists: rankings for the
 * first text of each row and names for the editable field. Only five rows are shown at a time. A
 * ChartScreen slider picks the window; firstVisibleIndex turns its percent into the first shown
 * entry, and refreshRows copies that window into the five row widgets. setRank stores an entry and
 * updates its row only when that entry is on screen.
 */
package unnamed;

import java.util.ArrayList;

public final class RankingList extends InputDialog {
   public final ChartScreen scroller;
   public final ArrayList rankings;
   public final ArrayList names;
   public final TextureRegionDrawable header;

   public RankingList(AbstractScreen context, int count) {
      super(context, 5);
      // At least six entries are needed, since five are always shown and the slider needs at least
      // one step.
      if (count <= 5) {
         throw new IllegalArgumentException();
      } else {
         ChartScreen chart = new ChartScreen(context);
         this.scroller = chart;
         // One slider step per extra entry; for count = 9 the step is 0.25, giving five positions
         // for first indices 0 to 4.
         float step = 1.0F / (float)(count - 5);
         ValueSlider slider = this.scroller.chartView;
         if (!(step <= 0.0F)) {
            slider.step = step;
            this.rankings = new ArrayList();
            this.names = new ArrayList();
            int index = 0;

            while(index < count) {
               // Both lists are padded with nulls to count entries, so set and get by index work
               // for every entry before it has text.
               this.rankings.add(null);
               this.names.add(null);
               ++index;
            }

            InputDialogStyle sheet = this.style;
            TextureRegion region = new TextureRegion(sheet.texture, 330, 0, 55, 240);
            this.header = new TextureRegionDrawable(region);
            ChartScreen child = this.scroller;
            this.addChild(child);
            ListenerOwner owner = new ListenerOwner(3, this);
            this.addHandler(new ActionHandler5(1, owner));

            for(index = 0; index < 5; ++index) {
               TextInputWidget row = (TextInputWidget)this.rowValues.get(index);
               // Each of the five row fields gets a listener built with its own row index.
               DeferredValue renderer = new DeferredValue(this, index, 1);
               row.textListener = renderer;
            }

            Actor view = child.chartView;
            ScrollHandler handler = new ScrollHandler(12, this);
            ActionHandler5 action = new ActionHandler5(1, handler);
            view.addListener(action);
         } else {
            throw new IllegalArgumentException("steps must be > 0: " + step);
         }
      }
   }

   public static void refreshRows(RankingList list) {
      int first = list.firstVisibleIndex();

      for(int row = 0; row < 5; ++row) {
         ArrayList rankings = list.rankings;
         // Row r shows entry first + r; for first = 3 the rows show entries 3 to 7.
         int index = row + first;
         list.superSetRowText(row, (String)rankings.get(index));
         String name = (String)list.names.get(index);
         TextInputWidget widget = (TextInputWidget)list.rowValues.get(row);
         widget.setText(name);
      }
   }

   @Override
   public final void attachTo(NodeGroup parent) {
      super.attachTo(parent);
      Bounds channel = this.stage;
      if (channel != null) {
         channel.setKeyboardFocus(this);
      }
   }

   @Override
   public final ArrayList getRowTexts() {
      return this.names;
   }

   @Override
   public final InputDialog setRowText(int index, String text) {
      this.setRank(index, text);
      return this;
   }

   @Override
   public final InputDialog setListener(Transform listener) {
      this.listener = listener;
      return this;
   }

   @Override
   public final InputDialog setSecondTextKey(ClientMessage key) {
      super.setSecondTextKey(key);
      return this;
   }

   @Override
   public final InputDialog setSecondText(String text) {
      super.setSecondText(text);
      return this;
   }

   @Override
   public final InputDialog setFirstText(String text) {
      super.setFirstText(text);
      return this;
   }

   public final int firstVisibleIndex() {
      // Percent 1 maps to entry 0, and percent 0 maps to the last window. With nine entries and
      // percent 0.25, (1 - 0.25) * 4 = 3. Adding 0.5 before the int cast rounds to the nearest
      // entry.
      float scrolled = (1.0F - this.scroller.chartView.getPercent()) * (float)(this.rankings.size() - 5);
      SeededRandom random = MathUtils.random;
      return (int)(scrolled + 0.5F);
   }

   public final void setRank(int index, String text) {
      this.rankings.set(index, text);
      int first = this.firstVisibleIndex();
      // Only entries inside the shown window touch a row widget, and the row is the entry index
      // minus first.
      if (index >= first && index < first + 5) {
         super.setRowText(index - first, text);
      }
   }

   // The name some callers use for setRank.
   public final void setRowLabel(int index, String text) {
      this.setRank(index, text);
   }

   // The name some callers use for firstVisibleIndex.
   public final int firstVisibleRow() {
      return this.firstVisibleIndex();
   }

   // The name some callers use for setRowColor: the filter for the characters a field accepts.
   public final void setColumnConfig(int index, CharFilter filter) {
      this.setRowColor(index, filter);
   }

   // The name some callers use for setRowSpacing: the field's maximum length.
   public final void setColumnPadding(int index, int length) {
      this.setRowSpacing(index, length);
   }

   // The name some callers use for showPrompt.
   public final void buildColumns() {
      this.showPrompt();
   }

   public final void showPrompt() {
      super.setSecondTextKey(ClientMessage.GUILD_MODIFY_RANKINGS_PROMPT);
   }

   @Override
   public final void update() {
      super.update();
      // The scroller's bounds are reapplied on every update, after the base layout has run.
      this.scroller.setBounds(283.0F, 61.0F, 19.0F, 109.0F);
   }

   @Override
   public final void drawTiles(Batch2 batch, float alpha, float x, float y) {
      super.drawTiles(batch, alpha, x, y);
      TextureRegionDrawable header = this.header;
      float width = header.minWidth;
      // Drawn after the base tiles so the header sits on top, with its right edge at x + 330
      // whatever its width.
      header.draw(batch, 330.0F - width + x, y, width, header.minHeight);
   }

   // lets the static refresh bypass this class's own setRowText
   private InputDialog superSetRowText(int index, String text) {
      return super.setRowText(index, text);
   }
}
