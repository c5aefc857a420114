/*
 * Lists the asset kinds, each with a numeric id and a per-group stride. The stride turns a
 * one-based group number plus an offset into a numeric id, and nameWithIndex builds a name by
 * appending an index.
 */
package unnamed;

public enum AssetType {
	MENU_UI(1, 1),
	GAME_UI(2, 1),
	TILES(3, 1),
	OBJECTS(4, 1),
	OVERLAYS(5, 1),
	WALLS(6, 1),
	ROOFS(7, 1),
	SKINS(8, 1),
	MALE_HAIRS(9, 4),
	FEMALE_HAIRS(10, 4),
	MALE_SHOES(11, 40),
	FEMALE_SHOES(12, 40),
	MALE_ARMORS(13, 50),
	FEMALE_ARMORS(14, 50),
	MALE_HATS(15, 10),
	FEMALE_HATS(16, 10),
	MALE_WEAPONS(17, 100),
	FEMALE_WEAPONS(18, 100),
	MALE_SHIELDS(19, 50),
	FEMALE_SHIELDS(20, 50),
	NPCS(21, 40),
	SHADOWS(22, 1),
	ITEMS(23, 2),
	EFFECTS(24, 3),
	ICONS(25, 1);

	public final int id;
	public final int perGroup;

	private AssetType(int id, int perGroup) {
		this.id = id;
		this.perGroup = perGroup;
	}

	public final int computeId(int group, int offset) {
		// Groups start at 1, and ids start at 101. For example, MALE_HAIRS with stride 4, group 3
		// and offset 2 gives 2*4+101+2 = 111.
		return (group - 1) * this.perGroup + 101 + offset;
	}

	public final String nameWithIndex(int index) {
		return this.name() + index;
	}

	// The name some callers use for nameWithIndex.
	public final String regionName(int index) {
		return this.nameWithIndex(index);
	}
}
