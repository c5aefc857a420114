/*
 * Handles one of two events for a GameScreen2, chosen by mode: 0 moves scroll focus, and any other
 * value redraws the 2 by 8 tile grid.
 */
package unnamed;

public final class RefreshConsumer implements Handler2 {
	public final GameScreen2 owner;
	public final int mode;

	public RefreshConsumer(GameScreen2 owner, int mode) {
		this.mode = mode;
		this.owner = owner;
	}

	@Override
	public final void accept(Object event) {
		switch (this.mode) {
			case 0: {
				ChatEvent chatEvent = (ChatEvent)event;
				GameScreen2 screen = owner;
				Bounds channel = ((Actor) screen).stage;
				if (channel != null) {
					channel.setScrollFocus(screen.stage);
				}
				return;
			}

			default: {
				SimpleNode dismissEvent = (SimpleNode)event;
				GameScreen2 screen = owner;
				float mix = screen.stage.chartView.value;
				// The chart value picks the first tile row: 1.0 gives row 0, 0.5 gives row 1 and
				// 0.0 gives row 2, so tiles needs baseRow + 2 rows of 8.
				float scrollRow = (1.0F - mix) * 2.0F;
				int baseRow = (int)scrollRow;
				BaseScreen table = screen.table;
				ListCursor reset = table.cells.iterator();
				while (reset.hasNext()) {
					StyleParams cell = (StyleParams)reset.next();
					cell.setActor(null);
				}
				for (int row = 0; row < 2; row++) {
					for (int col = 0; col < 8; col++) {
						StyleParams cell = (StyleParams)table.cells.get(row * 8 + col);
						cell.setActor(screen.tiles[row + baseRow][col]);
					}
				}
				return;
			}
		}
	}
}
