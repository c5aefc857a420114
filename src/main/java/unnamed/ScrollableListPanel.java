package unnamed;

public final class ScrollableListPanel extends Layout {
	public int scrollOffset;

	/**
	 * Returns a listener that dispatches to this panel with the given row index.
	 */
	public final ActionHandler5 createRowListener(int rowIndex) {
		final DispatchConsumer runner = new DispatchConsumer(this, rowIndex, 0);
		return new ActionHandler5(1, runner);
	}

	/** Lays the panel out again, e.g. after the character it belongs to has moved. */
	public final void refresh() {
		this.markDirty();
	}
}
