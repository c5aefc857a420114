package unnamed;

/**
 * A grid of cells (StyleParams), each holding one actor. add starts a cell in the current row,
 * row ends the row. The layout gives every column and row its min size, shares what is left by
 * each one's (pref - min), then hands extra space to the columns and rows that expand, and last
 * places each actor in its cell by the cell's fill and alignment. Alignment bits: 1 center, 2 top,
 * 4 bottom, 8 left, 16 right.
 */
public class BaseScreen extends LayoutElement {
   public int columns;
   public int rows;
   public boolean implicitEndRow;
   public final Array2 cells = new Array2(4, true);
   /** Every new cell starts from these; row() settings are merged over them. */
   public final StyleParams defaults;
   public StyleParams rowDefaults;
   public boolean sizeInvalid = true;
   public float[] columnMinWidth;
   public float[] rowMinHeight;
   public float[] columnPrefWidth;
   public float[] rowPrefHeight;
   public float tableMinWidth;
   public float tableMinHeight;
   public float tablePrefWidth;
   public float tablePrefHeight;
   public float[] columnWidth;
   public float[] rowHeight;
   public float[] expandWidth;
   public float[] expandHeight;
   public float[] columnWeightedWidth;
   public float[] rowWeightedHeight;
   /** The table's padding; by default the padding of its background. */
   public SizeValue padTop = new ChannelFloatReader(0);
   public SizeValue padLeft = new ChannelFloatReader(1);
   public SizeValue padBottom = new ChannelFloatReader(2);
   public SizeValue padRight = new ChannelFloatReader(3);
   public int align = 1;
   public Drawable drawable;

   public BaseScreen() {
      this.defaults = new StyleParams();
      this.defaults.screen = this;
      // A table lays out its children in its own coordinates, so it needs no transform.
      this.transformEnabled = false;
      this.touchMode = 3;
   }

   /**
    * Adds the two actors side by side in the current row and ends the row, so the next add starts
    * a new one; returns the first actor's cell.
    */
   public final StyleParams addRow(Actor first, Actor second) {
      StyleParams cell = this.add(first);
      this.add(second);
      this.row();
      return cell;
   }

   // The name some callers use for add.
   public final StyleParams addCell(Actor actor) {
      return this.add(actor);
   }

   /** Adds a cell holding the actor at the end of the current row. */
   public StyleParams add(Actor actor) {
      StyleParams cell = new StyleParams();
      cell.screen = this;
      cell.chatContext = actor;

      // The row ended only for a layout is opened again.
      if (this.implicitEndRow) {
         this.implicitEndRow = false;
         this.rows--;
         ((StyleParams)this.cells.peek()).attached = false;
      }

      Array2 cells = this.cells;
      int cellCount = cells.size;
      if (cellCount > 0) {
         StyleParams lastCell = (StyleParams)cells.peek();
         if (!lastCell.attached) {
            cell.pendingCount = lastCell.pendingCount + lastCell.span.intValue();
            cell.pendingLimit = lastCell.pendingLimit;
         } else {
            cell.pendingCount = 0;
            cell.pendingLimit = lastCell.pendingLimit + 1;
         }

         // The cell above is the last earlier cell that spans this cell's column.
         if (cell.pendingLimit > 0) {
            outer:
            for (int i = cellCount - 1; i >= 0; i--) {
               StyleParams other = (StyleParams)cells.get(i);
               int column = other.pendingCount;
               for (int nn = column + other.span.intValue(); column < nn; column++) {
                  if (column == cell.pendingCount) {
                     cell.index = i;
                     break outer;
                  }
               }
            }
         }
      } else {
         cell.pendingCount = 0;
         cell.pendingLimit = 0;
      }

      cells.add(cell);
      cell.copyFrom(this.defaults);
      cell.applyOverrides(this.rowDefaults);
      if (actor != null) {
         this.addChild(actor);
      }
      return cell;
   }

   /**
    * Ends the current row; the returned settings apply to every cell of the next row.
    */
   public StyleParams row() {
      if (this.cells.size > 0) {
         if (!this.implicitEndRow) {
            if (((StyleParams)this.cells.peek()).attached) {
               return this.rowDefaults;
            }
            this.endRow();
         }
         this.markDirty();
      }
      this.implicitEndRow = false;
      StyleParams rowDefaults = new StyleParams();
      // Only what is set on the row is merged over the cells, so everything starts unset.
      rowDefaults.ax = rowDefaults.ay = rowDefaults.bx = rowDefaults.by = rowDefaults.cx = rowDefaults.cy = null;
      rowDefaults.spaceTop = rowDefaults.spaceLeft = rowDefaults.spaceBottom = rowDefaults.spaceRight = null;
      rowDefaults.padTop = rowDefaults.padLeft = rowDefaults.padBottom = rowDefaults.padRight = null;
      rowDefaults.fontScaleX = rowDefaults.fontScaleY = null;
      rowDefaults.flags = null;
      rowDefaults.scaleModeX = rowDefaults.scaleModeY = null;
      rowDefaults.span = null;
      rowDefaults.screen = this;
      this.rowDefaults = rowDefaults;
      return rowDefaults;
   }

   public void endRow() {
      Array2 cells = this.cells;
      int rowColumns = 0;
      for (int i = cells.size - 1; i >= 0; i--) {
         StyleParams cell = (StyleParams)cells.get(i);
         if (cell.attached) {
            break;
         }
         rowColumns += cell.span.intValue();
      }
      this.columns = Math.max(this.columns, rowColumns);
      this.rows++;
      ((StyleParams)cells.peek()).attached = true;
   }

   // The name some callers use for add.
   public StyleParams styleFor(Actor actor) {
      return this.add(actor);
   }

   /** The cell holding the actor, or null. */
   public StyleParams findCell(Actor actor) {
      if (actor == null) {
         throw new IllegalArgumentException("actor cannot be null.");
      }
      Array2 cells = this.cells;
      for (int i = 0, n = cells.size; i < n; i++) {
         StyleParams cell = (StyleParams)cells.get(i);
         if (cell.chatContext == actor) {
            return cell;
         }
      }
      return null;
   }

   /** Sets the background and invalidates the layout, since its padding may differ. */
   public void setBackground(Drawable background) {
      if (this.drawable == background) {
         return;
      }
      float padTopOld = this.padTop.getMetric(this);
      float padLeftOld = this.padLeft.getMetric(this);
      float padBottomOld = this.padBottom.getMetric(this);
      float padRightOld = this.padRight.getMetric(this);
      this.drawable = background;
      float padTopNew = this.padTop.getMetric(this);
      float padLeftNew = this.padLeft.getMetric(this);
      float padBottomNew = this.padBottom.getMetric(this);
      float padRightNew = this.padRight.getMetric(this);
      // A change of the total padding changes the table's size, so the parents lay out again.
      if (padTopOld + padBottomOld != padTopNew + padBottomNew || padLeftOld + padRightOld != padLeftNew + padRightNew) {
         this.stop();
      } else if (padTopOld != padTopNew || padLeftOld != padLeftNew || padBottomOld != padBottomNew || padRightOld != padRightNew) {
         this.markDirty();
      }
   }

   // The name some callers use for setBackground.
   public void applyTheme(Drawable background) {
      this.setBackground(background);
   }

   // The name some callers use for setBackground.
   public void setBackgroundDrawable(Drawable background) {
      this.setBackground(background);
   }

   // The name some callers use for setBackground.
   public void addRoot(Drawable background) {
      this.setBackground(background);
   }

   // The name some callers use for setSize.
   public void setMinSize(float width, float height) {
      this.setSize(width, height);
   }

   // The name some callers use for setSize.
   public void setMinimumSize(float width, float height) {
      this.setSize(width, height);
   }

   // The name some callers use for findCell.
   public StyleParams createStyle(Actor actor) {
      return this.findCell(actor);
   }

   // The name some callers use for add.
   public StyleParams styleOf(Actor actor) {
      return this.add(actor);
   }

   // The name some callers use for add.
   public StyleParams layoutOf(Actor actor) {
      return this.add(actor);
   }

   public void pad(float pad) {
      this.setPadding(pad, pad, pad, pad);
   }

   // The name some callers use for setPadding.
   public void pad(float top, float left, float bottom, float right) {
      this.setPadding(top, left, bottom, right);
   }

   // The name some callers use for pad.
   public void setPad(float pad) {
      this.pad(pad);
   }

   // The name some callers use for pad.
   public void setOpacity(float pad) {
      this.pad(pad);
   }

   public void setPadding(float top, float left, float bottom, float right) {
      this.padTop = FloatConstant.of(top);
      this.padLeft = FloatConstant.of(left);
      this.padBottom = FloatConstant.of(bottom);
      this.padRight = FloatConstant.of(right);
      this.sizeInvalid = true;
   }

   /** Changes the call for children added at an index, so the cells are laid out again. */
   public void invalidateLayout() {
      this.stop();
   }

   @Override
   public void markDirty() {
      this.sizeInvalid = true;
      super.markDirty();
   }

   /** Removes every cell and child. */
   @Override
   public void clearChildren() {
      Array2 cells = this.cells;
      for (int i = cells.size - 1; i >= 0; i--) {
         StyleParams cell = (StyleParams)cells.get(i);
         Actor actor = cell.chatContext;
         if (actor != null) {
            actor.detach();
         }
      }
      cells.clear();
      this.rows = 0;
      this.columns = 0;
      this.rowDefaults = null;
      this.implicitEndRow = false;
      super.clearChildren();
   }

   /** Drops actions and listeners, as every actor does, and every cell and child. */
   @Override
   public void clear() {
      super.clear();
      this.clearChildren();
   }

   /** The actor's cell keeps its place in the grid but holds nothing. */
   @Override
   public boolean removeChild(Actor actor, boolean unfocus) {
      if (!super.removeChild(actor, unfocus)) {
         return false;
      }
      StyleParams cell = this.findCell(actor);
      if (cell != null) {
         cell.chatContext = null;
      }
      return true;
   }

   @Override
   public void draw(Batch2 batch, float parentAlpha) {
      this.start();
      if (this.transformEnabled) {
         this.beginTransform(batch, this.computeTransform());
         this.drawTiles(batch, parentAlpha, 0.0F, 0.0F);
         this.drawChildren(batch, parentAlpha);
         this.endTransform(batch);
      } else {
         this.drawTiles(batch, parentAlpha, this.x, this.y);
         super.draw(batch, parentAlpha);
      }
   }

   public void drawTiles(Batch2 batch, float parentAlpha, float x, float y) {
      Drawable background = this.drawable;
      if (background == null) {
         return;
      }
      Color color = this.color;
      batch.setColor(color.red, color.green, color.blue, color.alpha * parentAlpha);
      background.draw(batch, x, y, this.width, this.height);
   }

   /** Pref width: the columns' pref widths and the padding, at least the background's min width. */
   @Override
   public float getRatio() {
      if (this.sizeInvalid) {
         this.computeSize();
      }
      float width = this.tablePrefWidth;
      if (this.drawable instanceof PaddedDrawable) {
         return Math.max(width, ((PaddedDrawable)this.drawable).minWidth);
      }
      return width;
   }

   @Override
   public float getLevel() {
      if (this.sizeInvalid) {
         this.computeSize();
      }
      float height = this.tablePrefHeight;
      if (this.drawable instanceof PaddedDrawable) {
         return Math.max(height, ((PaddedDrawable)this.drawable).minHeight);
      }
      return height;
   }

   /** Min width. */
   @Override
   public float getElapsed() {
      if (this.sizeInvalid) {
         this.computeSize();
      }
      return this.tableMinWidth;
   }

   /** Min height. */
   @Override
   public float getDuration() {
      if (this.sizeInvalid) {
         this.computeSize();
      }
      return this.tableMinHeight;
   }

   public static float[] ensureSize(float[] array, int size) {
      if (array == null || array.length < size) {
         return new float[size];
      }
      for (int i = 0; i < size; i++) {
         array[i] = 0.0F;
      }
      return array;
   }

   /** Works out the min and pref size of every column and row, and of the whole table. */
   public void computeSize() {
      this.sizeInvalid = false;
      Array2 cells = this.cells;
      int cellCount = cells.size;

      // The row is ended only for the layout; add opens it again.
      if (cellCount > 0 && !((StyleParams)cells.peek()).attached) {
         this.endRow();
         this.implicitEndRow = true;
      }

      int columns = this.columns;
      int rows = this.rows;
      float[] columnMinWidth = this.columnMinWidth = ensureSize(this.columnMinWidth, columns);
      float[] rowMinHeight = this.rowMinHeight = ensureSize(this.rowMinHeight, rows);
      float[] columnPrefWidth = this.columnPrefWidth = ensureSize(this.columnPrefWidth, columns);
      float[] rowPrefHeight = this.rowPrefHeight = ensureSize(this.rowPrefHeight, rows);
      this.columnWidth = ensureSize(this.columnWidth, columns);
      this.rowHeight = ensureSize(this.rowHeight, rows);
      float[] expandWidth = this.expandWidth = ensureSize(this.expandWidth, columns);
      float[] expandHeight = this.expandHeight = ensureSize(this.expandHeight, rows);

      float spaceRightLast = 0.0F;
      for (int i = 0; i < cellCount; i++) {
         StyleParams c = (StyleParams)cells.get(i);
         int column = c.pendingCount;
         int row = c.pendingLimit;
         int colspan = c.span.intValue();
         Actor a = c.chatContext;

         // Rows that expand, and columns that expand in a cell spanning one column.
         if (c.scaleModeY.intValue() != 0 && expandHeight[row] == 0.0F) {
            expandHeight[row] = c.scaleModeY.intValue();
         }
         if (colspan == 1 && c.scaleModeX.intValue() != 0 && expandWidth[column] == 0.0F) {
            expandWidth[column] = c.scaleModeX.intValue();
         }

         // Spacing is not added to the neighbour's: the larger one is used, and none at the
         // table's edges.
         c.insetLeft = c.padLeft.getMetric(a) + (column == 0 ? 0.0F : Math.max(0.0F, c.spaceLeft.getMetric(a) - spaceRightLast));
         c.insetTop = c.padTop.getMetric(a);
         if (c.index != -1) {
            StyleParams above = (StyleParams)cells.get(c.index);
            c.insetTop += Math.max(0.0F, c.spaceTop.getMetric(a) - above.spaceBottom.getMetric(a));
         }
         float spaceRight = c.spaceRight.getMetric(a);
         c.insetRight = c.padRight.getMetric(a) + (column + colspan == columns ? 0.0F : spaceRight);
         c.insetBottom = c.padBottom.getMetric(a) + (row == rows - 1 ? 0.0F : c.spaceBottom.getMetric(a));
         spaceRightLast = spaceRight;

         float prefWidth = c.bx.getMetric(a);
         float prefHeight = c.by.getMetric(a);
         float minWidth = c.ax.getMetric(a);
         float minHeight = c.ay.getMetric(a);
         float maxWidth = c.cx.getMetric(a);
         float maxHeight = c.cy.getMetric(a);
         if (prefWidth < minWidth) {
            prefWidth = minWidth;
         }
         if (prefHeight < minHeight) {
            prefHeight = minHeight;
         }
         if (maxWidth > 0.0F && prefWidth > maxWidth) {
            prefWidth = maxWidth;
         }
         if (maxHeight > 0.0F && prefHeight > maxHeight) {
            prefHeight = maxHeight;
         }

         // Cells spanning columns add their width further down.
         if (colspan == 1) {
            float hpadding = c.insetLeft + c.insetRight;
            columnPrefWidth[column] = Math.max(columnPrefWidth[column], prefWidth + hpadding);
            columnMinWidth[column] = Math.max(columnMinWidth[column], minWidth + hpadding);
         }
         float vpadding = c.insetTop + c.insetBottom;
         rowPrefHeight[row] = Math.max(rowPrefHeight[row], prefHeight + vpadding);
         rowMinHeight[row] = Math.max(rowMinHeight[row], minHeight + vpadding);
      }

      // A spanning cell that expands makes all its columns expand, unless one of them already
      // does.
      outer:
      for (int i = 0; i < cellCount; i++) {
         StyleParams c = (StyleParams)cells.get(i);
         int expandX = c.scaleModeX.intValue();
         if (expandX == 0) {
            continue;
         }
         int column = c.pendingCount;
         int nn = column + c.span.intValue();
         for (int ii = column; ii < nn; ii++) {
            if (expandWidth[ii] != 0.0F) {
               continue outer;
            }
         }
         for (int ii = column; ii < nn; ii++) {
            expandWidth[ii] = expandX;
         }
      }

      // The width a spanning cell needs beyond its columns is shared among them.
      for (int i = 0; i < cellCount; i++) {
         StyleParams c = (StyleParams)cells.get(i);
         int colspan = c.span.intValue();
         if (colspan == 1) {
            continue;
         }
         int column = c.pendingCount;
         Actor a = c.chatContext;
         float minWidth = c.ax.getMetric(a);
         float prefWidth = c.bx.getMetric(a);
         float maxWidth = c.cx.getMetric(a);
         if (prefWidth < minWidth) {
            prefWidth = minWidth;
         }
         if (maxWidth > 0.0F && prefWidth > maxWidth) {
            prefWidth = maxWidth;
         }
         float spannedMinWidth = -(c.insetLeft + c.insetRight);
         float spannedPrefWidth = spannedMinWidth;
         float totalExpandWidth = 0.0F;
         for (int ii = column, nn = ii + colspan; ii < nn; ii++) {
            spannedMinWidth += columnMinWidth[ii];
            spannedPrefWidth += columnPrefWidth[ii];
            totalExpandWidth += expandWidth[ii];
         }
         float extraMinWidth = Math.max(0.0F, minWidth - spannedMinWidth);
         float extraPrefWidth = Math.max(0.0F, prefWidth - spannedPrefWidth);
         for (int ii = column, nn = ii + colspan; ii < nn; ii++) {
            float ratio = totalExpandWidth == 0.0F ? 1.0F / colspan : expandWidth[ii] / totalExpandWidth;
            columnMinWidth[ii] += extraMinWidth * ratio;
            columnPrefWidth[ii] += extraPrefWidth * ratio;
         }
      }

      float hpadding = this.padLeft.getMetric(this) + this.padRight.getMetric(this);
      float vpadding = this.padTop.getMetric(this) + this.padBottom.getMetric(this);
      this.tableMinWidth = hpadding;
      this.tablePrefWidth = hpadding;
      for (int i = 0; i < columns; i++) {
         this.tableMinWidth += columnMinWidth[i];
         this.tablePrefWidth += columnPrefWidth[i];
      }
      this.tableMinHeight = vpadding;
      this.tablePrefHeight = vpadding;
      for (int i = 0; i < rows; i++) {
         this.tableMinHeight += rowMinHeight[i];
         this.tablePrefHeight += Math.max(rowMinHeight[i], rowPrefHeight[i]);
      }
      this.tablePrefWidth = Math.max(this.tableMinWidth, this.tablePrefWidth);
      this.tablePrefHeight = Math.max(this.tableMinHeight, this.tablePrefHeight);
   }

   /** Sizes the columns and rows to the table's size and places every actor in its cell. */
   @Override
   public void update() {
      if (this.sizeInvalid) {
         this.computeSize();
      }
      float layoutWidth = this.width;
      float layoutHeight = this.height;
      int columns = this.columns;
      int rows = this.rows;
      float[] columnWidth = this.columnWidth;
      float[] rowHeight = this.rowHeight;
      float padLeft = this.padLeft.getMetric(this);
      float hpadding = padLeft + this.padRight.getMetric(this);
      float padTop = this.padTop.getMetric(this);
      float vpadding = padTop + this.padBottom.getMetric(this);

      // Between min and pref, each column gets extra space by its share of (pref - min).
      float[] columnWeightedWidth;
      float totalGrowWidth = this.tablePrefWidth - this.tableMinWidth;
      if (totalGrowWidth == 0.0F) {
         columnWeightedWidth = this.columnMinWidth;
      } else {
         float extraWidth = Math.min(totalGrowWidth, Math.max(0.0F, layoutWidth - this.tableMinWidth));
         columnWeightedWidth = this.columnWeightedWidth = ensureSize(this.columnWeightedWidth, columns);
         for (int i = 0; i < columns; i++) {
            float growWidth = this.columnPrefWidth[i] - this.columnMinWidth[i];
            columnWeightedWidth[i] = this.columnMinWidth[i] + extraWidth * (growWidth / totalGrowWidth);
         }
      }

      float[] rowWeightedHeight;
      float totalGrowHeight = this.tablePrefHeight - this.tableMinHeight;
      if (totalGrowHeight == 0.0F) {
         rowWeightedHeight = this.rowMinHeight;
      } else {
         float extraHeight = Math.min(totalGrowHeight, Math.max(0.0F, layoutHeight - this.tableMinHeight));
         rowWeightedHeight = this.rowWeightedHeight = ensureSize(this.rowWeightedHeight, rows);
         for (int i = 0; i < rows; i++) {
            float growHeight = this.rowPrefHeight[i] - this.rowMinHeight[i];
            rowWeightedHeight[i] = this.rowMinHeight[i] + extraHeight * (growHeight / totalGrowHeight);
         }
      }

      // Actor and cell sizes before expand and fill.
      Array2 cells = this.cells;
      int cellCount = cells.size;
      for (int i = 0; i < cellCount; i++) {
         StyleParams c = (StyleParams)cells.get(i);
         int column = c.pendingCount;
         int row = c.pendingLimit;
         Actor a = c.chatContext;
         int colspan = c.span.intValue();
         float spannedWeightedWidth = 0.0F;
         for (int ii = column, nn = ii + colspan; ii < nn; ii++) {
            spannedWeightedWidth += columnWeightedWidth[ii];
         }
         float weightedHeight = rowWeightedHeight[row];

         float prefWidth = c.bx.getMetric(a);
         float prefHeight = c.by.getMetric(a);
         float minWidth = c.ax.getMetric(a);
         float minHeight = c.ay.getMetric(a);
         float maxWidth = c.cx.getMetric(a);
         float maxHeight = c.cy.getMetric(a);
         if (prefWidth < minWidth) {
            prefWidth = minWidth;
         }
         if (prefHeight < minHeight) {
            prefHeight = minHeight;
         }
         if (maxWidth > 0.0F && prefWidth > maxWidth) {
            prefWidth = maxWidth;
         }
         if (maxHeight > 0.0F && prefHeight > maxHeight) {
            prefHeight = maxHeight;
         }

         c.widthCache = Math.min(spannedWeightedWidth - c.insetLeft - c.insetRight, prefWidth);
         c.heightCache = Math.min(weightedHeight - c.insetTop - c.insetBottom, prefHeight);
         if (colspan == 1) {
            columnWidth[column] = Math.max(columnWidth[column], spannedWeightedWidth);
         }
         rowHeight[row] = Math.max(rowHeight[row], weightedHeight);
      }

      // What is left goes to the columns and rows that expand, by their expand weight.
      float[] expandWidth = this.expandWidth;
      float[] expandHeight = this.expandHeight;
      float totalExpand = 0.0F;
      for (int i = 0; i < columns; i++) {
         totalExpand += expandWidth[i];
      }
      if (totalExpand > 0.0F) {
         float extra = layoutWidth - hpadding;
         for (int i = 0; i < columns; i++) {
            extra -= columnWidth[i];
         }
         if (extra > 0.0F) {
            float used = 0.0F;
            int lastIndex = 0;
            for (int i = 0; i < columns; i++) {
               if (expandWidth[i] == 0.0F) {
                  continue;
               }
               float amount = extra * expandWidth[i] / totalExpand;
               columnWidth[i] += amount;
               used += amount;
               lastIndex = i;
            }
            columnWidth[lastIndex] += extra - used;
         }
      }

      totalExpand = 0.0F;
      for (int i = 0; i < rows; i++) {
         totalExpand += expandHeight[i];
      }
      if (totalExpand > 0.0F) {
         float extra = layoutHeight - vpadding;
         for (int i = 0; i < rows; i++) {
            extra -= rowHeight[i];
         }
         if (extra > 0.0F) {
            float used = 0.0F;
            int lastIndex = 0;
            for (int i = 0; i < rows; i++) {
               if (expandHeight[i] == 0.0F) {
                  continue;
               }
               float amount = extra * expandHeight[i] / totalExpand;
               rowHeight[i] += amount;
               used += amount;
               lastIndex = i;
            }
            rowHeight[lastIndex] += extra - used;
         }
      }

      // Width a spanning cell was given beyond its columns is shared among them.
      for (int i = 0; i < cellCount; i++) {
         StyleParams c = (StyleParams)cells.get(i);
         int colspan = c.span.intValue();
         if (colspan == 1) {
            continue;
         }
         float extraWidth = 0.0F;
         for (int column = c.pendingCount, nn = column + colspan; column < nn; column++) {
            extraWidth += columnWeightedWidth[column] - columnWidth[column];
         }
         extraWidth -= Math.max(0.0F, c.insetLeft + c.insetRight);
         extraWidth /= colspan;
         if (extraWidth > 0.0F) {
            for (int column = c.pendingCount, nn = column + colspan; column < nn; column++) {
               columnWidth[column] += extraWidth;
            }
         }
      }

      float tableWidth = hpadding;
      float tableHeight = vpadding;
      for (int i = 0; i < columns; i++) {
         tableWidth += columnWidth[i];
      }
      for (int i = 0; i < rows; i++) {
         tableHeight += rowHeight[i];
      }

      // The grid's place in the table.
      int align = this.align;
      float x = padLeft;
      if ((align & 16) != 0) {
         x += layoutWidth - tableWidth;
      } else if ((align & 8) == 0) {
         x += (layoutWidth - tableWidth) / 2.0F;
      }
      float y = padTop;
      if ((align & 4) != 0) {
         y += layoutHeight - tableHeight;
      } else if ((align & 2) == 0) {
         y += (layoutHeight - tableHeight) / 2.0F;
      }

      // Each actor's size and place in its cell; y is worked out from the top, then flipped.
      float currentX = x;
      float currentY = y;
      for (int i = 0; i < cellCount; i++) {
         StyleParams c = (StyleParams)cells.get(i);
         float spannedCellWidth = 0.0F;
         for (int column = c.pendingCount, nn = column + c.span.intValue(); column < nn; column++) {
            spannedCellWidth += columnWidth[column];
         }
         spannedCellWidth -= c.insetLeft + c.insetRight;
         currentX += c.insetLeft;

         Actor a = c.chatContext;
         float fillX = c.fontScaleX.floatValue();
         float fillY = c.fontScaleY.floatValue();
         if (fillX > 0.0F) {
            c.widthCache = Math.max(spannedCellWidth * fillX, c.ax.getMetric(a));
            float maxWidth = c.cx.getMetric(a);
            if (maxWidth > 0.0F) {
               c.widthCache = Math.min(c.widthCache, maxWidth);
            }
         }
         if (fillY > 0.0F) {
            c.heightCache = Math.max(rowHeight[c.pendingLimit] * fillY - c.insetTop - c.insetBottom, c.ay.getMetric(a));
            float maxHeight = c.cy.getMetric(a);
            if (maxHeight > 0.0F) {
               c.heightCache = Math.min(c.heightCache, maxHeight);
            }
         }

         int cellAlign = c.flags.intValue();
         if ((cellAlign & 8) != 0) {
            c.baseX = currentX;
         } else if ((cellAlign & 16) != 0) {
            c.baseX = currentX + spannedCellWidth - c.widthCache;
         } else {
            c.baseX = currentX + (spannedCellWidth - c.widthCache) / 2.0F;
         }
         if ((cellAlign & 2) != 0) {
            c.baseY = c.insetTop;
         } else if ((cellAlign & 4) != 0) {
            c.baseY = rowHeight[c.pendingLimit] - c.heightCache - c.insetBottom;
         } else {
            c.baseY = (rowHeight[c.pendingLimit] - c.heightCache + c.insetTop - c.insetBottom) / 2.0F;
         }
         c.baseY = layoutHeight - currentY - c.baseY - c.heightCache;

         if (c.attached) {
            currentX = x;
            currentY += rowHeight[c.pendingLimit];
         } else {
            currentX += spannedCellWidth + c.insetRight;
         }
      }

      for (int i = 0; i < cellCount; i++) {
         StyleParams c = (StyleParams)cells.get(i);
         Actor a = c.chatContext;
         if (a != null) {
            a.setBounds(c.baseX, c.baseY, c.widthCache, c.heightCache);
         }
      }

      // Children without a cell are laid out too.
      ActorArray children = this.children;
      Actor[] actors = children.snapshot();
      for (int i = 0, n = actors.length; i < n; i++) {
         Actor child = actors[i];
         if (child instanceof TimerControl) {
            ((TimerControl)child).start();
         }
      }
      children.release();
   }

   // The name some callers use for add.
   public StyleParams createParams(Actor actor) {
      return this.add(actor);
   }

   // The name some callers use for add.
   public StyleParams cell(Actor actor) {
      return this.add(actor);
   }

   // The name some callers use for add (a null actor gives an empty cell).
   public StyleParams row(Actor actor) {
      return this.add(actor);
   }

   /** Adds one cell holding both actors stacked on the same bounds, in a LayoutGroup. */
   public StyleParams addPair(Actor first, Actor second) {
      LayoutGroup stack = new LayoutGroup();
      // Only its children take touches, as a table's do: a touch on its empty space goes through.
      stack.touchMode = 3;
      stack.addChild(first);
      stack.addChild(second);
      return this.add(stack);
   }

   /** Sets the space around every cell added from now on, through the cell defaults. */
   public void setSpacing(float space) {
      this.defaults.setSpacing(space);
   }

   // The name some callers use for row.
   public StyleParams flushRow() {
      return this.row();
   }
}
