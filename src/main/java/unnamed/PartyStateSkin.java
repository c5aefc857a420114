package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Registers one ActionRef per party state (MathUtil.stateKey 1 to 3): the icon shown over a
 * character when it joins, is invited to or leaves the party, and the frames flashed behind it.
 */
public enum PartyStateSkin implements EventListener {
   INSTANCE;

   @Override
   public final void onSelect(AtlasRegistry registry) {
      // The index 167 added here must match the one looked up in onActivate.
      registry.addToEntry(AssetType.GAME_UI, 167);
   }

   @Override
   public final void onActivate(Skin skin) {
      int[] states = Enums.values(3);
      // One row per state and four frames per row; the first frame is also the icon.
      TextureRegion[][] rows = Splitter.split(skin.getRegion(AssetType.GAME_UI.nameWithIndex(167)), 4, states.length);
      for (int i = 0; i < states.length; i++) {
         ActionRef ref = new ActionRef();
         ref.drawable = new TextureRegionDrawable(rows[i][0]);
         // Plays once, then the layer hides again.
         FrameAnimation animation = new FrameAnimation(new int[0], new int[0], false, rows[i][0]);
         animation.frames = Array2.of(rows[i]);
         animation.frameDuration = 0.25F;
         ref.animation = animation;
         skin.add(MathUtil.stateKey(states[i]), ref, ActionRef.class);
      }
   }
}
