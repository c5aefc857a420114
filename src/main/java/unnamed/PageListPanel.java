/*
 * Panel with a title row and a list of page buttons. setPages rebuilds the list from spans: one
 * button per span, each starting an image load whose name is appended to pageNames. After that,
 * the names left from the previous call are unloaded. dispose unloads every tracked name and
 * empties the button list.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class PageListPanel extends BaseScreen implements Disposable {

    public final ConfirmDialog4 owner;

    public final DialogWindow titleLabel;

    public final DialogWindow subtitleLabel;

    public final IconWidget pageList;

    /**
     * Oldest names first; each setPages appends one name per span before trimming the stale ones
     * at the front.
     */
    public final Array2<String> pageNames;

    public PageListPanel(ConfirmDialog4 owner) {
        super();
        this.owner = owner;

        final PanelStyle style = owner.style;
        this.titleLabel = new DialogWindow(null, style.labelStyle);
        this.subtitleLabel = new DialogWindow(null, style.labelStyle);

        this.pageList = new IconWidget(style.listStyle);
        FlowLayout table = GameUtils.createTable();
        float padding = 6.0F;
        table.padTop = padding;
        table.padBottom = padding;
        table.padLeft = 1.0F;
        table.padRight = 1.0F;
        table.spacing = 1.0F;
        table.fill();
        this.pageList.sendInput(table);
        this.pageNames = new Array2<>();

        // title
        StyleParams cell = this.add(this.titleLabel);
        cell.size(158.0F, 19.0F);
        cell.pad(1.0F, 8.0F, 0.0F, 10.0F);

        // subtitle
        cell = this.add(this.subtitleLabel);
        cell.size(70.0F, 19.0F);
        cell.pad(1.0F, 9.0F, 0.0F, 0.0F);
        // Title and subtitle share the first row; row() ends it so the page list sits on its own
        // row below.
        cell.row();

        cell = this.add(this.pageList);
        cell.flags = 2;
        cell.spaceTop = FloatConstant.of(10.0F);
        cell.expand();
        cell.setHeight(201.0F);

    }

    // The name some callers use for setPages.
    public final void show(String title, List<Span> pages) {
        this.setPages(title, pages);
    }

    public final void setPages(String title, List<Span> pages) {
        // With three spans, the capitalized title gains the suffix " [3]"; with no spans it shows
        // no count.
        title = TextUtils.capitalize(title);
        if (!pages.isEmpty()) {
            title = TextUtils.format("%s [%s]", title, Integer.valueOf(pages.size()));
        }
        this.titleLabel.setText(title);

        // Old buttons are removed here, but old image names stay in pageNames until the trim after
        // the loop.
        IconWidget pageList = this.pageList;
        ((NodeGroup) pageList.slider.child).clearChildren();

        final ConfirmDialog4 owner = this.owner;
        final AbstractScreen screen = owner.screen;
        final PanelStyle style = owner.style;

        Array2<String> images = this.pageNames;
        for (Iterator<Span> iter = pages.iterator(); iter.hasNext(); ) {
            Span range = iter.next();
            int startPage = range.start;
            int endPage = range.end;

            String pageNumberText = screen.getViewport().lookup(startPage).name;
            final HintWidget pageButton = new HintWidget(style.buttonStyle);
            pageButton.setPrimaryText(pageNumberText);
            // A span from 4 to 2 shows the viewport name of page 4 as primary text and "x 2" as
            // secondary text.
            pageButton.setSecondaryText(TextUtils.format("x %s", endPage));
            Drawable focusBorderImage = style.highlight;
            pageButton.primaryBar.setBackground(focusBorderImage);

            DispatchConsumer pageClicked = new DispatchConsumer(this, startPage, 5);
            pageButton.addListener(new CallbackWidget(1, pageClicked));

            // The image code comes from both ends of the span; the returned name is what the later
            // unload needs.
            int code = ItemCombiner.resolveLevelCode(screen.getViewport(), startPage, endPage);
            images.add(screen.getAssetManager().load(code, new StateEventForwarder(pageButton, 1)));

            ((NodeGroup) pageList.slider.child).addChild(pageButton);
        }

        // names left over from the previous call sit at the front and are released
        int unused = images.size - pages.size();
        // After a call with 5 spans, a call with 3 leaves 8 names; the first 5 are unloaded and
        // dropped, keeping only the 3 new ones.
        if (unused > 0) {
            for (int i = 0; i < unused; i++) {
                final String name = images.get(i);
                screen.getAssetManager().unload(name);
            }
            images.removeUpTo(unused - 1);
        }

    }

    /**
     * Releases the loaded page images and clears the list.
     */
    @Override
    public void dispose() {
        final ConfirmDialog4 owner = this.owner;
        final AbstractScreen screen = owner.screen;

        {
            // Every name is unloaded before the array is cleared, so a later setPages starts with
            // no stale names.
            Array2<String> deadCodes = this.pageNames;
            for (ListCursor iter = deadCodes.iterator(); iter.hasNext(); ) {
                final String name = (String) iter.next();
                screen.getAssetManager().unload(name);
            }

            deadCodes.clear();
        }

        IconWidget pageList = this.pageList;
        ((NodeGroup) pageList.slider.child).clearChildren();
    }

}
