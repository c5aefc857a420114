package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

/**
 * Loads a screen's skin from its skin modules. The load parameter is a KeyHolder whose set lists
 * the modules (EventListener) in order. First every module names, through onSelect, the images it
 * needs; they are loaded as one packed atlas (a DisposableHolder, a dependency of the skin). Then
 * the skin is made from that atlas and every module, in list order, registers its styles on it
 * through onActivate, so a module may look up what an earlier one registered.
 */
public final class UiAssetLoader extends ScriptHandler {
   // The loader's variant; ResourceHelper builds the skin loader with 2.
   public final int mode;

   public UiAssetLoader(ActionDispatcher dispatcher, int mode) {
      super(dispatcher);
      this.mode = mode;
   }

   /** The atlas of every image the modules select, under the skin's name plus the holder's class. */
   @Override
   public final Array2 create(String fileName, AssetFile file, ActorHandler parameters) {
      Array2 modules = ((KeyHolder) parameters).key.items;
      AtlasRegistry images = new AtlasRegistry();
      for (int i = 0; i < modules.size; i++) {
         ((EventListener) modules.get(i)).onSelect(images);
      }
      Array2 dependencies = new Array2();
      dependencies.add(new ScreenRoute(fileName + DisposableHolder.class.getName(), DisposableHolder.class, images));
      return dependencies;
   }

   @Override
   public final void process(String fileName, AssetFile file, ActorHandler parameters) {
      // Everything happens on the game thread in create: the styles hold textures of the atlas.
   }

   @Override
   public final Object create(AssetManager2 manager, String fileName, AssetFile file, ActorHandler parameters) {
      Array2 modules = ((KeyHolder) parameters).key.items;
      DisposableHolder textures = (DisposableHolder) manager.get(DisposableHolder.class, fileName + DisposableHolder.class.getName());
      Skin skin = new Skin(textures.wrapped);
      for (int i = 0; i < modules.size; i++) {
         ((EventListener) modules.get(i)).onActivate(skin);
      }
      return skin;
   }
}
