/*
 * A panel that shows an item list with a cancel action, and that empties the list when it is
 * detached.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class GameScreen extends OptionsPanel2 implements Disposable {

	public static final int NO_FLAGS = 0;
	public final ItemListScreen listView2;
	public Handler2 adapter;

    public GameScreen(AbstractScreen context) {
        super(context);
		listView2 = new ItemListScreen(context, new LabelFormatter(context, 1));
		
		StyledButton cancelButton = UiFactory.createWindowWithHandler(context, ButtonAction.CANCEL, this);
        
        adapter = new EventDispatcher(18);
        listView2.layoutManager = new ActionHandler4(5, this);

		setContent(listView2);
        addActions(cancelButton);
    }

	@Override
	public final void onDetached() {
		// Setting an empty list clears the items shown before the parent's detach logic runs.
		List list = Collections.EMPTY_LIST;
		listView2.setItems(list);
		super.onDetached();
	}
	
}
