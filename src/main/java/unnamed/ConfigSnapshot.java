package unnamed;

import java.util.Objects;

/**
 * Immutable copy of the values held by a {@link ConfigBuilder}.
 */
public final class ConfigSnapshot {
	
	public final String name;
	
	public final String description;
	
	public final int cost;
	
	public final int power;
	
	public final int speed;
	
	public final int range;
	
	public final VersionPair rarity;
	
	public final Tier2 type;
	
	public final ItemCategory category;
	
	/**
	 * Creates an empty snapshot.
	 */
	public ConfigSnapshot() {
		super();
		// The empty snapshot has blank texts, zero numbers and fixed default enum values.
		this.name = "";
		this.description = "";
		this.cost = 0;
		this.power = 0;
		this.speed = 0;
		this.range = 0;
		this.rarity = VersionPair.TWO_ZERO;
		this.type = Tier2.TIER_TWO;
		this.category = ItemCategory.TIER_2_0;
	}

	/**
	 * Constructor.
	 * 
	 * @param builder The builder to copy the values from
	 */
	public ConfigSnapshot(final ConfigBuilder builder) {
		super();
		this.name = builder.name;
		this.description = builder.description;
		this.cost = builder.cost;
		this.power = builder.power;
		this.speed = builder.speed;
		// Throws NullPointerException when builder.checked is null, so no snapshot is made;
		// checked itself is not copied.
		Objects.requireNonNull(builder.checked);
		this.range = builder.range;
		this.rarity = builder.rarity;
		this.type = builder.type;
		this.category = builder.category;
	}
	
}
