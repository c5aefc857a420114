package unnamed;

/**
 * Packs images into pages of pageWidth by pageHeight, row by row, with padding pixels between
 * them. Each page (a Session) draws its images into one Image filled with fillColor; a new page
 * starts when an image no longer fits. collectRegions turns the pages into textures and gives
 * one named region per image.
 */
public final class Atlas implements Disposable {
   public final int pageWidth;
   public final int pageHeight;
   public final int pageFormat = 7;
   public final int padding = 2;
   public final Color fillColor = new Color(0.0F, 0.0F, 0.0F, 0.0F);
   public final ComparatorHolder comparatorHolder = new ComparatorHolder();
   public final FileResolver resolver;
   public final Array2 pages = new Array2();
   public final Array2 textures = new Array2();
   public boolean disposed;
   public int cursorX;
   public int cursorY;
   public int rowHeight;

   public Atlas(int pageWidth, int pageHeight, FileResolver resolver) {
      this.pageWidth = pageWidth;
      this.pageHeight = pageHeight;
      this.resolver = resolver;
   }

   /** Places the image on the current page, or on a new one when it does not fit. */
   public final synchronized void addImage(String name, Image image) {
      if (this.disposed) return;
      if (name != null && this.getRect(name) != null) throw new GameException2("Pixmap has already been packed with name: " + name, 0);
      int width = image.getWidth() + this.padding;
      int height = image.getHeight() + this.padding;
      if (width > this.pageWidth || height > this.pageHeight) {
         throw new GameException2("Page size too small for pixmap: " + name, 0);
      }
      Session page = this.pages.size == 0 ? null : (Session)this.pages.peek();
      if (page != null && this.cursorX + width > this.pageWidth) {
         this.cursorX = 0;
         this.cursorY += this.rowHeight;
         this.rowHeight = 0;
      }
      if (page == null || this.cursorY + height > this.pageHeight) {
         page = new Session(this);
         this.pages.add(page);
         this.cursorX = 0;
         this.cursorY = 0;
         this.rowHeight = 0;
      }
      int[] rect = {this.cursorX, this.cursorY, image.getWidth(), image.getHeight()};
      this.cursorX += width;
      this.rowHeight = Math.max(this.rowHeight, height);
      page.queue.put(name, rect);
      page.items.add(name);
      page.active = true;
      page.pipeline.setBlending(0);
      page.pipeline.drawImage(image, rect[0], rect[1]);
      page.pipeline.setBlending(1);
   }

   public final int[] getRect(String name) {
      for (int i = 0; i < this.pages.size; i++) {
         int[] rect = (int[])((Session)this.pages.get(i)).queue.get(name);
         if (rect != null) return rect;
      }
      return null;
   }

   /** Uploads each page as a texture and adds a region per packed image, named as it was added. */
   public final synchronized void collectRegions(Result result) {
      for (int i = 0; i < this.pages.size; i++) {
         Session page = (Session)this.pages.get(i);
         Canvas texture = new Canvas(page.pipeline);
         texture.setFilter(1, 1);
         this.textures.add(texture);
         page.active = false;
         for (int j = 0; j < page.items.size; j++) {
            String name = (String)page.items.get(j);
            int[] rect = (int[])page.queue.get(name);
            Entry region = new Entry(texture, rect[0], rect[1], rect[2], rect[3]);
            region.name = name;
            region.index = -1;
            result.regions.add(region);
         }
      }
   }

   /** Frees the page images; the textures made by collectRegions belong to the regions' user. */
   @Override
   public final synchronized void dispose() {
      for (int i = 0; i < this.pages.size; i++) {
         Session page = (Session)this.pages.get(i);
         if (!page.pipeline.disposed) page.pipeline.dispose();
      }
      this.pages.clear();
      this.disposed = true;
   }
}
