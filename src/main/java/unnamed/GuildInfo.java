package unnamed;

/**
 * Mutable guild fields, which GuildRequestHandler sets locally before it sends the request.
 */
public final class GuildInfo {

	public String tag;

	public String name;

	public String key;

	public String description;

	public int level;

	/** The gold in the guild bank as last reported by the server or changed by a deposit. */
	public int bank;
}
