package unnamed;

/**
 * ordinal() follows declaration order, so inserting a constant shifts every later ordinal.
 */
public enum CharacterAnimation {
	STAND_1,
	STAND_2,
	WALK_1,
	WALK_2,
	WALK_3,
	WALK_4,
	ATTACK_1,
	ATTACK_2,
	CAST;

	private CharacterAnimation() {
	}
}
