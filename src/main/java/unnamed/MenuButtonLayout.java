/*
 * A single enum listener that builds the four main-menu button styles. onSelect adds entry
 * -2147483535 of AssetType.MENU_UI to the atlas registry. onActivate fetches that same entry from
 * the skin and cuts it into one row per button, with two images per row. It then stores one Brush
 * per button in the skin under a fixed name.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public enum MenuButtonLayout implements EventListener {
    INSTANCE {
        @Override
        public void onSelect(AtlasRegistry registry) {
            registry.addToEntry(AssetType.MENU_UI, -2147483535);
        }

        @Override
        public void onActivate(Skin skin) {
            // The switch below accepts only the values 1 to 4, so every element of this sequence
            // must be one of them.
            int[] indices = MathUtil.copyOfSequence(4);
            // The loop reads regions[i][0] and regions[i][1], so the split must yield
            // indices.length rows with at least two regions each.
            TextureRegion[][] regions = Splitter.split(skin.getRegion(AssetType.MENU_UI.nameWithIndex(-2147483535)), 2, indices.length);

            for (int i = 0; i < indices.length; ++i) {
                int index = indices[i];
                Brush style = new Brush();
                String name = null;
                style.up = new TextureRegionDrawable(regions[i][0]);
                // Over and down share one drawable, so the pressed look equals the hover look.
                style.over = style.down = new TextureRegionDrawable(regions[i][1]);
                switch (index) {
                    case 1:
                        name = "CREATE_ACCOUNT";
                        break;
                    case 2:
                        name = "PLAY_GAME";
                        break;
                    case 3:
                        name = "VIEW_CREDITS";
                        break;
                    case 4:
                        name = "EXIT_GAME";
                        break;
                    default:
                        // Any other index throws before skin.add, so no style is stored for it.
                        throw new NullPointerException();
                }
                skin.add(name, style, Brush.class);
            }
        }
    };

    MenuButtonLayout() {
    }
}
