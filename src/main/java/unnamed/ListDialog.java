/*
 * Draggable dialog showing a scrollable item list above a Cancel button, laid out from the
 * "default" ViewHolderModel style. The constructor wires the list's label formatter and layout
 * manager and sizes the dialog to its background's minimum size. onDetached empties the list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ListDialog extends DraggableWidget implements Disposable {

    public Handler2 selectionListener;
    public static final int DEFAULT_INDEX = 0;
    // The name some callers use for DEFAULT_INDEX.
    public static final int INITIAL_INDEX = DEFAULT_INDEX;

    public final ItemListScreen listView;

    public final ScrollPane scrollPane;

    public ListDialog(AbstractScreen p) {
        super(p);


        ViewHolderModel l = (ViewHolderModel) p.uiRoot.get(ViewHolderModel.class, "default");

        ItemListScreen list = new ItemListScreen(p,  new LabelFormatter(p, 1));
        this.listView = list;

        this.scrollPane = new ScrollPane(listView);

        StyledButton b = UiFactory.createCloseButton(p, ButtonAction.CANCEL, this);

        // selectionListener is public and not final, so callers can replace this default
        // dispatcher.
        this.selectionListener = new EventDispatcher(8);

        this.listView.layoutManager = new ActionHandler4(3, this);

        this.setBackground(l.view);
        // The cast assumes the style view is a PaddedDrawable.
        PaddedDrawable drawable = (PaddedDrawable) l.view;
        this.setSize(drawable.minWidth, drawable.minHeight);

        this.setPadding(17.0F, 17.0F, 13.0F, 19.0F);

        // The scroll pane expands to fill the space left over. The close button goes in its own
        // cell below it with 5 pixels of top padding.
        StyleParams q = this.add(scrollPane);
        q.expand();
        q.fill();

        Layout l0 = new Layout(b);
        l0.pad(1.0F);
        l0.align = 1;

        StyleParams q0 = this.add(l0);
        q0.padTop = FloatConstant.of(5.0F);
        q0.row();
    }

    @Override
    public final void onDetached() {
        // Setting an empty list when the dialog is detached drops the shown items, so the next
        // opening starts empty.
        List list = Collections.EMPTY_LIST;
        listView.setItems(list);
    }
}
