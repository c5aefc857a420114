/*
 * Rebuilds a list of dialog-style widgets, one for each item. The Decorator supplies each widget's
 * label, message text and resource id. setItems clears the children, then builds and mounts every
 * new widget. It also registers an asset for each item and appends the returned key to itemViews.
 * Keys left from the previous call are then unloaded and removed. dispose calls setItems with an
 * empty list, so it only releases the previous keys.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public final class ItemListScreen extends FlowLayout implements Disposable
{
    public final AbstractScreen context;
    public final Decorator decorator;
    public final DrawableHolder defaultStyle;
    /**
     * Holds the keys returned by register, in item order. During setItems the new keys are
     * appended behind the old ones, so the first oldSize entries are the stale ones.
     */
    public final Array2 itemViews;
    public State2 layoutManager;

    public ItemListScreen(AbstractScreen context, Decorator decorator)
    {
        this.context = context;
        // The drawable of the "default" holder is used as the button style for every item.
        this.defaultStyle = (DrawableHolder) this.context.uiRoot.get(DrawableHolder.class, "default");
        this.itemViews = new Array2<>();
        this.decorator = decorator;
        this.layoutManager = new DefaultState2();
        initLayout();
        this.spacing = 1f;
        // Gives 6 units of padding at top and bottom.
        this.padTop = 3f * 2f;
        this.padBottom = 3f * 2f;
    }

    // The name this screen uses for fill.
    public final void initLayout()
    {
        fill();
    }

    // The name this screen uses for clearChildren.
    public final void clearItems()
    {
        clearChildren();
    }

    // The name this screen uses for addChild.
    public final void mountWidget(Actor widget)
    {
        addChild(widget);
    }

    @Override
    public void dispose()
    {
        setItems(Collections.emptyList());
    }

    public void setItems(List items)
    {
        clearItems();

        final Array2 itemViews = this.itemViews;
        // Captured before new keys are appended. For example, 3 old keys and 2 new items give 5
        // entries. Indices 0 to 2 are unloaded, and then removeUpTo(2) is called.
        final int oldSize = itemViews.size;
        final Drawable style = this.defaultStyle.drawable;

        for (Object item : items)
        {
            final Decorator decorator = this.decorator;
            String title = decorator.getLabel(item);
            String message = decorator.formatTitle(item);
            AbstractScreen context = this.context;
            DialogBuilder builder = DialogBuilder.obtain(context);
            Array2 buttons = builder.actions;
            builder.buttonStyle = style;
            builder.title = title;
            builder.message = message;
            // Both actions forward the item back to this screen, tagged 0 and 1 so the consumer
            // can tell them apart.
            buttons.add(new ActionButton(new ForwardingConsumer(this, item, 0)));
            buttons.add(new ActionHandler5(1, new ForwardingConsumer(this, item, 1)));
            HintWidget button = builder.build();

            mountWidget(button);
            int drawableId = decorator.getValue(item);
            ResourceHelper assetManager = context.getAssetManager();
            // The key returned for this drawable id is kept so the next setItems or dispose can
            // unload it.
            itemViews.add(assetManager.register(drawableId, new StateEventForwarder(button, 0)));
        }

        // Release the entries registered by the previous call
        if (oldSize > 0)
        {
            for (int i = 0; i < oldSize; i++)
                this.context.getAssetManager().unload((String) itemViews.get(i));
            itemViews.removeUpTo(oldSize - 1);
        }
    }
}
