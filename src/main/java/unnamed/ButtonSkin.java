/*
 * Registers a text-panel style named "default" in a skin. onSelect adds region 157 of the GAME_UI
 * atlas to the dependencies, and onActivate reads that same region as the background and builds
 * the style from the skin's font and fixed colours.
 */
package unnamed;

public enum ButtonSkin implements EventListener {
    INSTANCE;

    @Override
    public final void onSelect(AtlasRegistry dependencies) {
        dependencies.addToEntry(AssetType.GAME_UI, 157);
    }

    @Override
    public final void onActivate(com.badlogic.gdx.scenes.scene2d.ui.Skin skin) {
        TextPanelStyle style = new TextPanelStyle();
        style.background = skin.getRegion(AssetType.GAME_UI.nameWithIndex(157));
        (style.titleStyle = new TextStyle()).font = skin.getFont();
        style.titleStyle.color = ColorUtil.fromRgba(-252655361);
        (style.textStyle = new TextStyle()).font = skin.getFont();
        style.textStyle.color = ColorUtil.fromRgba(-421079297);
        (style.fieldStyle = new FieldTextStyle()).font = skin.getFont();
        style.fieldStyle.color = ColorUtil.fromRgba(-421079297);
        style.fieldStyle.background = skin.newDrawable("PIXEL", ColorUtil.fromRgba(2102731263));
        FieldTextStyle fieldStyle = style.fieldStyle;
        // The field keeps the same background whether focused or not.
        fieldStyle.focusedBackground = fieldStyle.background;
        skin.add("default", style, TextPanelStyle.class);
    }

    ButtonSkin() {
    }
}
