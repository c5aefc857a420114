package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Registers the default QuestStyles, the label style of the quest board's rows (QuestPanel).
 */
public enum QuestBoardSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      // Nothing comes from the atlas.
   }

   @Override
   public final void onActivate(Skin skin) {
      QuestStyles style = new QuestStyles();
      style.textStyle = new PlayerRecord();
      style.textStyle.player = skin.getFont();
      // Placeholder colour: the light grey of the other panels' texts.
      style.textStyle.settings = IdCache.forIndex(-926365441);
      skin.add("default", style, QuestStyles.class);
   }
}
