package unnamed;

/**
 * Static layout helpers, plus the callbacks a concrete subclass must supply for interactions,
 * messages, contacts, contact end and thread start.
 */
public abstract class GameUtils {
	/**
	 * Padding matches createCompactTable. Only the gap between cells differs: 13 here, 1 there.
	 */
	public static FlowLayout createSpacedTable(Actor ... widgets) {
		FlowLayout table = createTable(widgets);
		table.padTop = 6.0f;
		table.padBottom = 6.0f;
		table.padLeft = 1.0f;
		table.padRight = 1.0f;
		table.spacing = 13.0f;
		table.fill();
		return table;
	}

	/**
	 * Item id 1 puts the amount first, as "250 " then the name. Other items show the bare name for
	 * an amount of 1, otherwise "name x3".
	 */
	public static String formatItemLabel(DataFiles data, int itemId, int amount) {
		String name = data.getItemData(itemId).name;
		if (itemId == ArrayIterable.GOLD) {
			return TextUtils.format("%s %s", amount, name);
		} else {
			return amount == 1 ? name : TextUtils.format("%s x%s", name, amount);
		}
	}

	public static LinearLayout2 createGroup(Actor ... widgets) {
		LinearLayout2 group = new LinearLayout2();
		for (Actor widget: widgets) group.addChild(widget);
		return group;
	}

	// The name some callers use for createGroup.
	public static LinearLayout2 group(Actor ... widgets) {
		return createGroup(widgets);
	}

	public static FlowLayout createCompactTable(Actor ... widgets) {
		FlowLayout table = createTable(widgets);
		table.padTop = 6.0f;
		table.padBottom = 6.0f;
		table.padLeft = 1.0f;
		table.padRight = 1.0f;
		table.spacing = 1.0f;
		table.fill();
		return table;
	}

	// An empty table, for content added later.
	public static FlowLayout createFlowLayout() {
		return createTable();
	}

	public static FlowLayout createTable(Actor ... widgets) {
		FlowLayout table = new FlowLayout();
		for (Actor widget: widgets) table.addChild(widget);
		return table;
	}

	/**
	 * Readies a container as a list view's content, as CreatePostDialog does by hand: it spans the
	 * width, keeps its own height and sits at the top (flag 2 set, flag 4 cleared), so a long text
	 * scrolls down from its first line.
	 */
	public static Layout scrollable(Layout content) {
		content.fillX = 1.0f;
		content.fillY = 0.0f;
		content.align = (content.align | 2) & ~4;
		return content;
	}

	public abstract boolean handleInteraction(Registry registry, ListenerNode node);

	public abstract boolean handleMessage(Registry registry, Object event, Object instance);

	public abstract boolean handleContact(Registry registry, WaitNode ownerNode, WaitNode otherNode);

	public abstract void onContactEnd(WaitNode ownerNode, WaitNode otherNode);

	public abstract void onThreadStart(WaitNode node, Thread thread);
}
