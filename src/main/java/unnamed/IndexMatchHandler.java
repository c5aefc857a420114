/*
 * Passes an event to consumer only when keyDown is called with the stored index, returning true
 * for that index and false for any other.
 */
package unnamed;

public final class IndexMatchHandler extends ShapeListener
{
	public final int index;
	public final Handler2 consumer;

	public IndexMatchHandler(final int index, final Handler2 consumer)
	{
		super(0);
		this.index = index;
		this.consumer = consumer;
	}

	@Override
	public final boolean keyDown(final ChatEvent event, final int n)
	{
		if (n == this.index) {
			this.consumer.accept(event);
			return true;
		}
		return false;
	}
}
