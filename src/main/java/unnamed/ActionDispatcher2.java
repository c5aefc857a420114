/*
 * Handles one input event for a skill entry on a skill-master screen, with the action code fixed
 * at construction choosing the response. Action 0 looks up the skill, class and item definitions
 * through the screen's viewport, builds a localized text block and puts it as the only panel on
 * the INFO page. Action 1 passes the entry to the screen's left handler, and every other code
 * passes it to the right handler.
 */
package unnamed;

public final class ActionDispatcher2 implements Handler2 {
    /**
     * Selects the branch in accept: 0 shows details, 1 forwards to the left handler, and any other
     * value forwards to the right handler.
     */
    public final int action;
    public final SkillMasterScreen world;
    public final SkillRequirementPacket target;

    public ActionDispatcher2(SkillMasterScreen world, SkillRequirementPacket target, int action) {
        this.action = action;
        this.world = world;
        this.target = target;
    }

    @Override
    public void accept(final Object inputValue) {
        switch (action) {
            case 0: {
                // The input is cast to ChatEvent, so a value of any other type throws
                // ClassCastException here; it is held as ResettableState only to set flagB at the
                // end.
                ResettableState state = (ChatEvent) inputValue;
                final ObjectMap pages = world.pageContents;
                final AbstractScreen screen = world.owner;
                Localizer _locale = screen.getLocale();
                
                // valueA selects the skill and valueC the class; item id 1 supplies the name
                // printed after valueD.
                final ConfigSnapshot skillData = screen.getViewport().getSpellData(target.valueA);
                final PlayerName clickedSlotEquipmentData = screen.getViewport().getClassData(target.valueC);
                final ChestDefinition equipmentType = screen.getViewport().getItemData(1);

                // The class name is used only when valueC is positive; 0 or less shows "Any", so
                // valueC 0 gives the skill name followed by " [Any]".
                String nameData = TextUtils.format("%s [%s]\n",
                        skillData.name,
                        target.valueC > 0 ? clickedSlotEquipmentData.name : "Any"
                );

                final StringBuilder prereq = new StringBuilder();
                // Each prerequisite id must be an Integer, and each adds one line: the translated
                // SKILL label, ": ", then that skill's name.
                for (Object requirement : target.skillRequirements) {
                    int skillReqId = (Integer) requirement;
                    final ConfigSnapshot req = screen.getViewport().getSpellData(skillReqId);
                    prereq.append(_locale.translate(ClientMessage.SKILL)).append(": ").append(req.name).append('\n');
                }
                final StatBlock stats = target.detail;
                // Only positive stats appear, each on its own line, in the order first, third,
                // second, fourth, fifth, sixth; first 5 and third 3 give "5 " plus the STR label,
                // then "3 " plus the INT label.
                final String detail = "" +
                        (stats.first > 0 ? (stats.first + " " + _locale.translate(ClientMessage.STR) + "\n") : "") +
                        (stats.third > 0 ? (stats.third + " " + _locale.translate(ClientMessage.INT) + "\n") : "") +
                        (stats.second > 0 ? (stats.second + " " + _locale.translate(ClientMessage.WIS) + "\n") : "") +
                        (stats.fourth > 0 ? (stats.fourth + " " + _locale.translate(ClientMessage.AGI) + "\n") : "") +
                        (stats.fifth > 0 ? (stats.fifth + " " + _locale.translate(ClientMessage.CON) + "\n") : "") +
                        (stats.sixth > 0 ? (stats.sixth + " " + _locale.translate(ClientMessage.CHA) + "\n") : "") +
                        "";
                // The leading empty string makes every + a string join, so valueB 12 gives "12 "
                // plus the translated LEVEL label rather than a numeric sum with the space
                // character.
                final String otherData = "" +
                        target.valueB + ' ' + _locale.translate(ClientMessage.LEVEL) + '\n' +
                        target.valueD + ' ' + equipmentType.name;


                // The panel's content must be a BulletLabel or the cast throws.
                final Layout panel = world.buildInfoPanel();
                final BulletLabel label = (BulletLabel) panel.content;
                label.setText(TextUtils.joinLines(true,
                                nameData,
                                prereq,
                                detail,
                                otherData
                        )
                );

                // Clearing first leaves the new panel as the page's only child, so repeated clicks
                // don't stack panels.
                final HelpTab page = HelpTab.INFO;
                ((BaseScreen) pages.get(page)).clearChildren();
                ((BaseScreen) pages.get(page)).add(panel);
                world.showPage(page);
                // flagB is set only on this branch, after the page is shown.
                state.flagB = true;
                break;
            }
            case 1: {
                ChatEvent event = (ChatEvent) inputValue;
                world.leftHandler.accept(target);
                break;
            }
            default:
                SimpleNode event = (SimpleNode) inputValue;
                world.rightHandler.accept(target);
        }
    }

}
