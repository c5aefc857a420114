/*
 * On click, fires a CounterState holding the stored point's x and y at the target, ignoring the
 * event and the click coordinates.
 */
package unnamed;

public final class PointerTapHandler extends ClickHandler {
	public final Point2 position;
	public final TileSelector target;

	public PointerTapHandler(Point2 position, TileSelector target) {
		this.position = position;
		this.target = target;
	}

	@Override
	public final void onClick(ChatEvent event, float x, float y) {
		CounterState counter = new CounterState();
		Point2 pos = this.position;
		int px = pos.x;
		int py = pos.y;
		counter.firstValue = px;
		counter.secondValue = py;
		target.fire(counter);
	}
}
