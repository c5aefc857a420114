/*
 * Sets a Settings2 index from args[1] and raises flags[0] when the parsed value is not -1.
 */
package unnamed;

public final class ParsedIntSetter implements ValueSetter2 {
	public final String[] args;
	public final boolean[] flags;

	public ParsedIntSetter(String[] args, boolean[] flags) {
		this.args = args;
		this.flags = flags;
	}

	@Override
	public final void apply(Object instance) {
		Settings2 settings = (Settings2)instance;
		// Non-numeric text throws before index changes.
		settings.index = Integer.parseInt(args[1]);
		if (settings.index != -1) this.flags[0] = true;
	}
}
