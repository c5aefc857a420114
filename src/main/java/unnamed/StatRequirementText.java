/*
 * Builds a stat requirement line from six stored values and puts it, after the ITEM_REQUIRES text,
 * in the footer window of the SettingsController passed to accept.
 */
package unnamed;

public final class StatRequirementText implements Handler2 {

    public final int strength;
    public final int intelligence;
    public final int wisdom;
    public final int agility;
    public final int constitution;
    public final int charisma;

    public StatRequirementText(int strength, int intelligence, int wisdom, int agility, int constitution, int charisma) {
        this.strength = strength;
        this.intelligence = intelligence;
        this.wisdom = wisdom;
        this.agility = agility;
        this.constitution = constitution;
        this.charisma = charisma;
    }

    @Override
    public final void accept(Object target) {
        // target must be a SettingsController; the stats come from this object, not from the
        // target.
        SettingsController controller = (SettingsController) target;
        StringBuilder builder = new StringBuilder();
        int strength = this.strength;
        // Values of zero or less are left out entirely. Example: strength 10, agility 5 and the
        // rest 0 give 10 STR 5 AGI once the trailing space is dropped.
        if (strength > 0) {
            builder.append(strength);
            builder.append(" STR ");
        }
        int intelligence = this.intelligence;
        if (intelligence > 0) {
            builder.append(intelligence);
            builder.append(" INT ");
        }
        int wisdom = this.wisdom;
        if (wisdom > 0) {
            builder.append(wisdom);
            builder.append(" WIS ");
        }
        int agility = this.agility;
        if (agility > 0) {
            builder.append(agility);
            builder.append(" AGI ");
        }
        int constitution = this.constitution;
        if (constitution > 0) {
            builder.append(constitution);
            builder.append(" CON ");
        }
        int charisma = this.charisma;
        if (charisma > 0) {
            builder.append(charisma);
            builder.append(" CHA ");
        }
        // Drop the trailing space
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        String text = builder.toString();
        // When every value is zero or less, the text is empty and the tooltip shows only the
        // ITEM_REQUIRES string, which is joined to the stats with no separator added.
        controller.game.mainMenu.footerPanel.window.setText(TextUtils.format("%s%s", controller.screen.strings().get(ClientMessage.ITEM_REQUIRES), text));
    }
}
