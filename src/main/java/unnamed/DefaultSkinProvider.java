/*
 * Singleton listener that builds the default button skin. onSelect registers a MENU_UI atlas
 * entry, and onActivate slices that same region into one row per ButtonAction with two images per
 * row. Each row is stored as a Brush in a SlotMap, which is added to the Skin as "default".
 * onSelect's entry must exist before onActivate looks it up, and both methods use the same index
 * constant.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum DefaultSkinProvider implements EventListener
{
    INSTANCE;

    DefaultSkinProvider()
    {
    }

    @Override
    public final void onSelect(AtlasRegistry selectionEffects)
    {
        selectionEffects.addToEntry(AssetType.MENU_UI, -2147483533);
    }

    @Override
    public final void onActivate(Skin styles)
    {
        ButtonAction[] buttonActions = ButtonAction.values();
        // Indexed [action][state]: column 0 becomes the up image and column 1 is shared by over
        // and down, so with 4 actions the grid holds 8 regions.
        TextureRegion[][] originalButtonSprites = Splitter.split(styles.getRegion(AssetType.MENU_UI.nameWithIndex(-2147483533)), 2, buttonActions.length);
        SlotMap buttonDefs = new SlotMap();

        for(int actionIndex = 0; actionIndex < buttonActions.length; actionIndex++)
        {
            Brush buttonStates = new Brush();
            buttonStates.up = new TextureRegionDrawable(originalButtonSprites[actionIndex][0]);
            buttonStates.over = buttonStates.down = new TextureRegionDrawable(originalButtonSprites[actionIndex][1]);
            ButtonAction action = buttonActions[actionIndex];
            buttonDefs.slots.put(action, buttonStates);
        }

        styles.add("default", buttonDefs, SlotMap.class);
    }
}
