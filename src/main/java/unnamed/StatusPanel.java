/*
 * Shows one party member as a single table row: status icon, name, level, an "HP" caption, an
 * experience gauge and a portrait, all styled from the owning PartyView. The constructor builds
 * the row and fills it once; refresh can be called again with a newer StatusMessage to update it
 * in place.
 */
package unnamed;

public final class StatusPanel extends TablePanel {
    public final PartyView owner;

    public final ImageWidget healthLabel = new ImageWidget(null, ViewportScaler.NONE, 0);
    public final DialogWindow nameLabel;
    public final DialogWindow levelLabel;
    public final ExpGauge expGauge;
    public final Portrait portrait;

    public StatusPanel(PartyView panel, StatusMessage c) {
        super();
        this.owner = panel;

        this.nameLabel = new DialogWindow(null, panel.style.labelStyle);
        PanelStyle style = panel.style;
        this.levelLabel = new DialogWindow(null, style.labelStyle);
        DialogWindow hpLabel = new DialogWindow("HP", style.labelStyle);

        this.expGauge = new ExpGauge(style.gaugeStyle);
        this.portrait = new Portrait(style.portraitStyle);

        StyleParams defaults = this.defaults;
        defaults.reset();
        defaults.space(6f);

        add(healthLabel).spacing(5f);
        add(nameLabel).minWidth(106f);
        add(levelLabel).minWidth(59f);
        add(hpLabel);
        add(expGauge);
        add(portrait).finishRow();

        this.refresh(c);
    }

    public final void refresh(StatusMessage c) {
        PartyView owner = this.owner;
        // Active members get the star icon, others the plain player icon.
        Drawable colorSprite = c.active
                ? (Drawable) owner.style.icons.drawables.get(PlayerIconType.STAR)
                : (Drawable) owner.style.icons.drawables.get(PlayerIconType.PLAYER);
        healthLabel.setDrawable(colorSprite);

        String name = TextUtils.capitalize(c.name);
        nameLabel.setText(name);

        int level = c.level;
        this.levelLabel.setNumber(level);

        int points = c.score;
        ExpGauge gauge = this.expGauge;
        // The score is clamped to 0..100, so 130 shows as 100 and −5 as 0, and the gauge's dirty
        // flag is set after the value changes.
        gauge.value = MathHelper.clamp(points, 0, 100);
        gauge.dirty = true;
    }
}
