/*
 * Skill master dialog with four pages kept in pageContents: a home page with learn, forget and
 * reset buttons, a learn list, an info page and a reset page. The constructor builds the three
 * home buttons through pooled DialogBuilders, fills each page's table, opens the home page and
 * wires listeners. showPage swaps the shown table and the action buttons, and onDetached returns
 * to the home page. showLearnableSkills rebuilds the learn page from received requirement packets,
 * and updateForgetLabel rewrites the forget button's count.
 */
package unnamed;

import java.util.ArrayList;

public final class SkillMasterScreen extends OptionsPanel2 {

    public static final int DEFAULT_INDEX;
    public HelpTab currentPage;
    public final ObjectMap<HelpTab, FlowLayout> pageContents;
    public final HintWidget learnButton, forgetButton;
    public final StyledButton resetLink;
    public final StyledButton backButton, cancelButton;
    public Handler2 leftHandler, rightHandler;

    static {
        DEFAULT_INDEX = 0;
    }

    public SkillMasterScreen(AbstractScreen context2) {
        super(context2);
        pageContents = new ObjectMap<>(HelpTab.values().length);
        // All three home buttons use the LEARN variant, so they share one drawable from the style
        // sheet.
        var builder = DialogBuilder.obtain(owner);
        builder.setTitle(ClientMessage.BUTTON_TITLE_SKILL_MASTER_LEARN);
        builder.setMessage(ClientMessage.BUTTON_MESSAGE_SKILL_MASTER_LEARN);
        builder.setVariant(ActionType.LEARN);
        this.learnButton = builder.build();
        var builder2 = DialogBuilder.obtain(owner);
        builder2.setTitle(ClientMessage.BUTTON_TITLE_SKILL_MASTER_FORGET);
        builder2.setMessage(ClientMessage.BUTTON_MESSAGE_SKILL_MASTER_FORGET);
        builder2.setVariant(ActionType.LEARN);
        this.forgetButton = builder2.build();

        var builder3 = DialogBuilder.obtain(owner);
        var translation = ClientMessage.BUTTON_TITLE_SKILL_MASTER_RESET;
        builder3.setTitle(translation);
        builder3.setMessage(ClientMessage.BUTTON_MESSAGE_SKILL_MASTER_RESET);
        builder3.setVariant(ActionType.LEARN);
        var resetButton = builder3.build();

        this.resetLink = UiFactory.createTitledWindow(context2, context2.getLocale().getString(ClientMessage.LINK_LABEL_SKILL_MASTER_RESET));
        this.backButton = UiFactory.createWindowFromDefault(context2, ButtonAction.BACK);
        this.cancelButton = UiFactory.createWindowWithHandler(context2, ButtonAction.CANCEL, this);
        this.leftHandler = new ErrorMessage(4);
        this.rightHandler = new ErrorMessage(4);

        //  Установка пунктов меню     -----
        var firstScreen = GameUtils.createCompactTable(learnButton, forgetButton, resetButton);
        pageContents.put(HelpTab.HOME, firstScreen);
        var learnScreen = GameUtils.createCompactTable();
        pageContents.put(HelpTab.LEARN, learnScreen);
        var infoScreen = GameUtils.createSpacedTable();
        pageContents.put(HelpTab.INFO, infoScreen);

        // The reset page text is the reset title followed by three info messages, each ending in a
        // blank line.
        var resetLinkText = context2.getLocale().format("%s\n\n%s\n\n%s\n\n%s\n",
            translation,
            ClientMessage.DIALOG_MESSAGE_SKILL_MASTER_RESET_INFO_1,
            ClientMessage.DIALOG_MESSAGE_SKILL_MASTER_RESET_INFO_2,
            ClientMessage.DIALOG_MESSAGE_SKILL_MASTER_RESET_INFO_3);
        var resetTable = GameUtils.createCompactTable(createTextButton(resetLinkText), new ClickAction(context2, resetLink));
        pageContents.put(HelpTab.RESET, resetTable);
        showPage(HelpTab.HOME);
        // The learn, reset and back buttons each get an ActionListener2 on this screen, with
        // indices 0, 1 and 2 selecting the action.
        learnButton.addListener(new ActionHandler5(1, new ActionListener2(this, 0)));
        resetButton.addListener(new ActionHandler5(1, new ActionListener2(this, 1)));
        backButton.addListener(new ActionHandler5(1, new ActionListener2(this, 2)));
    }

    @Override
    public final void onDetached() {
        // Going back to HOME before detaching means the dialog opens on its home page the next
        // time it is shown.
        showPage(HelpTab.HOME);
        super.onDetached();
    }

    @Override
    public final OptionsPanel2 setTitle(String title) {
        // Returns this so calls can be chained; applyTitle does the same without a return value.
        super.setTitle(title); 
        return this;
    }

    public final void showLearnableSkills(ArrayList items) {
        // The learn button's second line shows the count, for example three skills give "3 "
        // followed by the localized learn message.
        var text = TextUtils.format("%s %s", items.size(), this.owner.getLocale().getString(ClientMessage.BUTTON_MESSAGE_SKILL_MASTER_LEARN));
        learnButton.setSecondaryText(text);
        var buttons = pageContents.get(HelpTab.LEARN);
        buttons.reset2();
        var itemStyles = (ContextHolder) owner.uiRoot.get(ContextHolder.class, "default");

        for (Object skillObj : items) {
            SkillRequirementPacket packet = (SkillRequirementPacket) skillObj;
            // Each packet's valueA selects the skill's config, which supplies the name and cost.
            var skillInfo = owner.getViewport().lookupConfig(packet.valueA);
            var button = new HintWidget(config.audio);
            button.primaryBar.setImage(config.overlayScreen);
            button.setPrimaryText(skillInfo.name);
            button.setSecondaryText(owner.getLocale().getString(ClientMessage.REQUIREMENTS));
            button.secondaryLabel.bulleted = true;
            // Per-skill drawables are looked up by cost in the default ContextHolder; if there is
            // an entry, its first drawable replaces the overlayScreen image set above.
            Drawable[] skillStyle = (Drawable[]) itemStyles.context.get(skillInfo.cost);

            if (skillStyle != null) {
                button.primaryBar.setImage(skillStyle[0]);
            }

            // The three dispatchers share the same packet and differ only by index: 0 on the
            // requirements label, 1 through a CallbackWidget and 2 through an ActionHandler5.
            button.secondaryLabel.addListener(TextUtils.wrapConsumer(new ActionDispatcher2(this, packet, 0)));
            button.addListener(new CallbackWidget(new ActionDispatcher2(this, packet, 1)));
            button.addListener(new ActionHandler5(1, new ActionDispatcher2(this, packet, 2)));
            buttons.addChild(button);
        }

    }

    public final void showPage(HelpTab page) {
        currentPage = page;
        setContent((NodeGroup) pageContents.get(page));

        // The home page offers only cancel, and every other page adds back before cancel.
        if (page == HelpTab.HOME)
            addActions(cancelButton);
        else
            addActions(backButton, cancelButton);
        
    }

    public final void applyTitle(String title) {
        super.setTitle(title);
    }

    public final void updateForgetLabel(int skillCount) {
        // For example, 2 gives "2 " followed by the localized forget message.
        String message = TextUtils.format("%s %s", skillCount, this.owner.getLocale().getString(ClientMessage.BUTTON_MESSAGE_SKILL_MASTER_FORGET));
        forgetButton.setSecondaryText(message);
    }
}
