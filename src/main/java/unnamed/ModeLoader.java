package unnamed;

import android.content.res.AssetFileDescriptor;
import android.media.SoundPool;

import java.io.IOException;

/**
 * Loads a sound effect (sfx/*.wav) into the audio SoundPool. maxStreams is how many copies of
 * one sound may play at once.
 */
public final class ModeLoader extends AbstractRequestHandler {
   public final int maxStreams;

   public ModeLoader(ActionDispatcher dispatcher, int maxStreams) {
      super(dispatcher);
      this.maxStreams = maxStreams;
   }

   /** Sounds depend on nothing. */
   @Override
   public final Array2 create(String name, AssetFile file, ActorHandler parameters) {
      return null;
   }

   @Override
   public final Object invoke(AssetManager2 manager, String name, AssetFile file, ActorHandler parameters) {
      SoundPool soundPool = (SoundPool)PixmapLoader.renderer.source;
      if (file.type == 2) {
         try {
            AssetFileDescriptor descriptor = file.assets.openFd(file.path());
            SoundPlayer sound = new SoundPlayer(soundPool, soundPool.load(descriptor, 1));
            descriptor.close();
            return sound;
         } catch (IOException e) {
            throw new GameException2("Error loading audio file: " + file + "\nNote: Internal audio files must be placed in the assets directory.", e);
         }
      }
      try {
         return new SoundPlayer(soundPool, soundPool.load(file.file().getPath(), 1));
      } catch (Exception e) {
         throw new GameException2("Error loading audio file: " + file, e);
      }
   }
}
