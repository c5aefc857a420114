/*
 * Asset loader whose behaviour is picked by mode. Mode 0 throws on every call, with the exception
 * type depending on whether parameters are given. Mode 1 builds a shader program from a vertex and
 * fragment source pair. Any other mode builds a skin from a JSON file, and its dependency list
 * names the atlas that create later fetches from the manager, so that atlas has to be loaded
 * first. Modes 1 and above reject any non-null parameters with ClassCastException.
 */
package unnamed;

import com.badlogic.gdx.scenes.scene2d.ui.Skin;

public final class MultiAssetLoader extends ScriptHandler {
   /**
    * Picks the branch in every method: 0, 1, or any other value.
    */
   public final int mode;

   public MultiAssetLoader(ActionDispatcher dispatcher, int mode) {
      super(dispatcher);
      this.mode = mode;
   }

   /**
    * Does no loading work in any mode; it only validates parameters, so it always throws in mode 0
    * and returns quietly in the other modes when parameters are null.
    */
   @Override
   public final void process(String fileName, AssetFile file, ActorHandler parameters) {
      switch (this.mode) {
         case 0:
            if (parameters == null) {
               throw new RuntimeException("FreetypeFontParameter must be set in AssetManager#load to point at a TTF file!");
            }

            throw new ClassCastException();
         case 1:
            if (parameters != null) {
               throw new ClassCastException();
            }

            return;
         default:
            if (parameters != null) {
               throw new ClassCastException();
            }
      }
   }

   @Override
   public final Object create(AssetManager2 manager, String fileName, AssetFile file, ActorHandler parameters) {
      switch (this.mode) {
         case 0:
            if (parameters == null) {
               throw new RuntimeException("FreetypeFontParameter must be set in AssetManager#load to point at a TTF file!");
            }

            throw new ClassCastException();
         case 1:
            if (parameters != null) {
               throw new ClassCastException();
            } else {
               // a ".frag" or ".vert" name pulls in its partner file with the other extension
               String vertexPath = null;
               String fragmentPath = null;
               // Five characters is the extension length, so "sky.frag" becomes "sky" and then
               // "sky.vert".
               if (fileName.endsWith(".frag")) {
                  vertexPath = fileName.substring(0, fileName.length() - 5) + ".vert";
               }

               if (fileName.endsWith(".vert")) {
                  fragmentPath = fileName.substring(0, fileName.length() - 5) + ".frag";
               }

               // A ".frag" file is its own fragment source and a ".vert" file its own vertex
               // source; a name with neither extension uses the same file for both stages.
               AssetFile vertexFile = vertexPath == null ? file : Assets.resolve(vertexPath);
               AssetFile fragmentFile = fragmentPath == null ? file : Assets.resolve(fragmentPath);
               String vertexSource = vertexFile.readString();
               String fragmentSource;
               // When both stages resolve to the same file, it is read only once.
               if (vertexFile.equals(fragmentFile)) {
                  fragmentSource = vertexSource;
               } else {
                  fragmentSource = fragmentFile.readString();
               }

               ShaderProgram shader = new ShaderProgram(vertexSource, fragmentSource);
               // A failed compile is only logged, and the shader is still returned, so its state
               // is visible through compiled.
               if (!shader.compiled) {
                  shader.log();
               }

               return shader;
            }
         default:
            if (parameters != null) {
               throw new ClassCastException();
            } else {
               // Backslashes become slashes and the last extension is dropped, so "ui\\menu.json"
               // looks up "ui/menu.atlas".
               String path = file.file.getPath().replace('\\', '/');
               int dot;
               if ((dot = path.lastIndexOf(46)) != -1) {
                  path = path.substring(0, dot);
               }

               // The atlas comes from the manager, so it must already be loaded; it is the one
               // entry the three-argument create lists.
               Result atlas = (Result)manager.get(Result.class, path + ".atlas");
               Skin skin = new Skin(atlas);

               try {
                  skin.getJsonLoader(file).fromJson(Skin.class, file);
                  return skin;
               } catch (SerializationException e) {
                  throw new SerializationException("Error reading file: " + file, e);
               }
            }
      }
   }

   /**
    * Reports dependencies: none in mode 1, one atlas entry otherwise, while mode 0 always throws
    * (throw null raises a NullPointerException).
    */
   @Override
   public final Array2 create(String fileName, AssetFile file, ActorHandler parameters) {
      switch (this.mode) {
         case 0:
            if (parameters == null) {
               new Array2();
               throw null;
            }

            throw new ClassCastException();
         case 1:
            if (parameters != null) {
               throw new ClassCastException();
            }

            return null;
         default:
            if (parameters != null) {
               throw new ClassCastException();
            } else {
               String path = file.file.getPath().replace('\\', '/');
               int dot;
               if ((dot = path.lastIndexOf(46)) != -1) {
                  path = path.substring(0, dot);
               }

               Array2 dependencies = new Array2();
               // The atlas entry uses the skin file's base path and passes no parameters.
               dependencies.add(new ScreenRoute(path + ".atlas", Result.class, (ActorHandler)null));
               return dependencies;
            }
      }
   }
}
