package unnamed;

/**
 * The values a ConfigSnapshot copies, taken from one record of the spell data file (a MapHeader).
 * The record's fields are matched in their order on the wire: the two names first, then the
 * leading numbers, and last the three codes (VersionPair, Tier2 and the target tier).
 */
public final class ConfigBuilder {
	public final String name;
	public final String description;
	public final int cost;
	public final int power;
	public final int speed;
	/** Read by ConfigSnapshot only to check that the record has it; it is not copied. */
	public final Integer checked;
	public final int range;
	public final VersionPair rarity;
	public final Tier2 type;
	public final ItemCategory category;

	public ConfigBuilder(final MapHeader record) {
		this.name = record.nameA;
		this.description = record.nameB;
		this.cost = record.valueF;
		this.power = record.valueG;
		this.speed = record.valueH;
		this.checked = record.valueI;
		this.range = record.valueJ;
		this.rarity = record.typeL;
		this.type = record.typeO;
		// ScaleTier and ItemCategory hold the same pairs; equal pairs give equal categories.
		final ScaleTier tier = record.typeP;
		this.category = tier == null ? null : new ItemCategory(tier.major, tier.minor);
	}
}
