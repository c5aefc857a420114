package unnamed;

/**
 * Drawables of the skill buttons by skill cost.
 */
public final class SkillStyles {
   /** Cost to a Drawable[] of the button's looks. */
   public final IntObjectMap entries = new IntObjectMap();
}
