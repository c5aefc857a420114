/*
 * Pool whose newObject builds one of five types picked by the fixed variant: 0 to 3 each choose a
 * class, and any other value, negative ones too, yields a StyleParams.
 */
package unnamed;

public final class ComponentFactory2 extends ObjectPool {

	public final int variant;

	public ComponentFactory2(int variant) {
		super();
		this.variant = variant;
	}

	@Override
	public final Object newObject() {
		switch (this.variant) {
			case 0:
				return new Point2();
			case 1:
				return new TimedState();
			case 2:
				return new MessageBuilder();
			case 3:
				return new DialogBuilder();
			default:
				return new StyleParams();
		}
	}

	public ComponentFactory2(int initialCapacity, int variant) {
		super(initialCapacity);
		this.variant = variant;
	}
}
