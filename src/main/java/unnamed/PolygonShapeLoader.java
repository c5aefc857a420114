/*
 * Asset loader for polygon shape files that works in two phases. create scans the file for a line
 * starting with "i " that names the image. If there is none, it tries sibling files with the same
 * base name and each configured extension. It returns a one-element dependency list for the image,
 * or null. invoke then fetches the loaded texture through the manager's dependency list, wraps it
 * in a region, and parses the first line starting with "s" into vertex floats, which it returns
 * together with the region.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class PolygonShapeLoader extends AbstractRequestHandler {
   public ArrayConfig defaults;
   public Triangulator triangulator;

   public PolygonShapeLoader(ActionDispatcher resolver) {
      super(resolver);
   }

   @Override
   public final Array2 create(String fileName, AssetFile file, ActorHandler parameters) {
      ArrayConfig config = (ArrayConfig)parameters;
      // If both parameters and defaults are null, reading config.values below throws a
      // NullPointerException when the file names no image.
      if(config == null) {
         config = this.defaults;
      }

      String imagePath;
      BufferedReader reader = new BufferedReader(new InputStreamReader(file.read()), 1024);
      try {

         // The image path is given on the first line starting with "i "
         String line;
         while(true) {
            line = reader.readLine();
            if(line == null) {
               break;
            }

            if(line.startsWith("i ")) {
               line = line.substring(2);
               break;
            }
         }

         reader.close();
         imagePath = line;
      } catch (IOException e) {
         throw new GameException2("Error reading " + fileName, e);
      } finally {
         StreamUtil.closeQuietly(reader);
      }

      if(imagePath == null) {
         String[] extensions = config.values;
         if(extensions != null) {
            // Every extension is tried and a later match overwrites an earlier one, so the last
            // existing match wins. E.g. with png and jpg files both present and listed in that
            // order, jpg is used.
            for(String extension : extensions) {
               AssetFile candidate = file.sibling(file.nameWithoutExtension().concat("." + extension));
               if(candidate.exists()) {
                  imagePath = candidate.file.getName();
               }
            }
         }
      }

      if(imagePath != null) {
         Array2 dependencies = new Array2(1, true);
         // The image path is resolved against the shape file's directory.
         dependencies.add(new ScreenRoute(file.sibling(imagePath), (LayoutSettings)null));
         return dependencies;
      } else {
         return null;
      }
   }

   @Override
   public final Object invoke(AssetManager2 manager, String fileName, AssetFile file, ActorHandler parameters) {
      ArrayConfig config = (ArrayConfig)parameters;
      Array2 dependencies;
      // The manager is locked only while its dependency map is read. dependencies.first() below
      // assumes create returned a non-null list for this file.
      synchronized(manager) {
         dependencies = manager.dependencies.get(fileName);
      }

      Canvas texture = (Canvas)manager.get((String)dependencies.first());
      TextureRegion region = new TextureRegion(texture);
      InputStream stream = file.read();
      InputStreamReader streamReader = new InputStreamReader(stream);
      BufferedReader reader = new BufferedReader(streamReader, 256);

      try {
         while(true) {
            String line = reader.readLine();
            if(line == null) {
               break;
            }

            if(line.startsWith("s")) {
               // The text after "s" is trimmed and split on commas, e.g. "s 0,0,10,0,10,10" gives
               // six floats. A part that is not a number throws NumberFormatException.
               String[] parts = line.substring(1).trim().split(",");
               int length = parts.length;
               float[] vertices = new float[length];

               for(int i = 0; i < length; ++i) {
                  vertices[i] = Float.parseFloat(parts[i]);
               }

               ShortArray triangles = this.triangulator.triangulate(vertices);
               int count = triangles.size;
               short[] indices = new short[count];
               System.arraycopy(triangles.items, 0, indices, 0, count);
               return new ProfileInstallReporter(region, vertices);
            }
         }
      } catch (IOException e) {
         String message = "Error reading polygon shape file: " + file;
         throw new GameException2(message, e);
      } finally {
         StreamUtil.closeQuietly(reader);
      }

      // Reaching here means no line starts with "s". That case is reported as a GameException2.
      String message = "Polygon shape not found: " + file;
      throw new GameException2(message, 0);
   }
}
