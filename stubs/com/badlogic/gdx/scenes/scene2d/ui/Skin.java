// Stand-in for the scene2d Skin of the GL game toolkit, written in plain Java: the files hand it
// the project's own atlas, drawables and fonts, which the published library's Skin can't take, so
// this holds only the members the files use, under the library's names for them. It
// keeps named resources by type (styles, drawables, fonts, colors, regions), takes its regions from
// a texture atlas (ui/skin.atlas) and reads its json (ui/skin.json) through the project's own
// ParentAwareSerializer.
package com.badlogic.gdx.scenes.scene2d.ui;

import java.util.HashMap;

import unnamed.AssetFile;
import unnamed.BitmapFont;
import unnamed.Color;
import unnamed.Drawable;
import unnamed.Entry;
import unnamed.GameException2;
import unnamed.PaddedDrawable;
import unnamed.ParentAwareSerializer;
import unnamed.SerializationException;
import unnamed.Json;
import unnamed.JsonValue;
import unnamed.Result;
import unnamed.TextureRegion;
import unnamed.TextureRegionDrawable;

public class Skin {
   /** Resources by type, then by name. */
   public final HashMap<Class, HashMap<String, Object>> resources = new HashMap<>();
   public final Result atlas;

   public Skin(Result atlas) {
      this.atlas = atlas;
      // Every region of the atlas becomes a TextureRegion under its own name.
      if (atlas != null) {
         for (int i = 0, n = atlas.regions.size; i < n; i++) {
            Entry region = (Entry) atlas.regions.get(i);
            this.add(region.name, region, TextureRegion.class);
         }
      }
   }

   /** Registers the resource under name for type, replacing one of the same name and type. */
   public void add(String name, Object resource, Class type) {
      if (name == null) {
         throw new IllegalArgumentException("name cannot be null.");
      }
      if (resource == null) {
         throw new IllegalArgumentException("resource cannot be null.");
      }
      HashMap<String, Object> typeResources = this.resources.get(type);
      if (typeResources == null) {
         typeResources = new HashMap<>();
         this.resources.put(type, typeResources);
      }
      typeResources.put(name, resource);
   }

   /** The resource of that type and name, or null when none is registered. */
   Object optional(String name, Class type) {
      HashMap<String, Object> typeResources = this.resources.get(type);
      return typeResources == null ? null : typeResources.get(name);
   }

   /** Returns the resource of that type and name; a missing one is an error. */
   public Object get(Class type, String name) {
      if (type == Drawable.class) {
         return this.getDrawable(name);
      }
      if (type == TextureRegion.class) {
         return this.getRegion(name);
      }
      Object resource = this.optional(name, type);
      if (resource == null) {
         throw new GameException2("No " + type.getName() + " registered with name: " + name);
      }
      return resource;
   }

   /** The resource of that type registered as "default". */
   public Object get(Class type) {
      return this.get(type, "default");
   }

   /** The region of that name, from the atlas or added by hand. */
   public TextureRegion getRegion(String name) {
      TextureRegion region = (TextureRegion) this.optional(name, TextureRegion.class);
      if (region == null) {
         throw new GameException2("No " + TextureRegion.class.getName() + " registered with name: " + name);
      }
      return region;
   }

   /**
    * The drawable of that name. One not registered as a drawable is made from the region of the
    * same name and kept, so later calls return the same object.
    */
   public Drawable getDrawable(String name) {
      Drawable drawable = (Drawable) this.optional(name, Drawable.class);
      if (drawable != null) {
         return drawable;
      }
      TextureRegionDrawable made = new TextureRegionDrawable(this.getRegion(name));
      made.name = name;
      this.add(name, made, Drawable.class);
      return made;
   }

   /** A new drawable: the named one tinted with color. */
   public Drawable newDrawable(String name, Color color) {
      return newDrawable(this.getDrawable(name), color);
   }

   /** A tinted copy of drawable; the name says which drawable and which color it came from. */
   public static Drawable newDrawable(Drawable drawable, Color color) {
      Drawable tinted;
      if (drawable instanceof TextureRegionDrawable) {
         tinted = ((TextureRegionDrawable) drawable).tint(color);
      } else {
         throw new IllegalArgumentException("Unable to copy drawable: " + drawable.getClass().getName());
      }
      if (tinted instanceof PaddedDrawable) {
         PaddedDrawable named = (PaddedDrawable) tinted;
         if (drawable instanceof PaddedDrawable && ((PaddedDrawable) drawable).name != null) {
            named.name = ((PaddedDrawable) drawable).name + " (" + color + ")";
         } else {
            named.name = " (" + color + ")";
         }
      }
      return tinted;
   }

   /** The skin's font: the BitmapFont registered as "default". */
   public BitmapFont getFont() {
      return (BitmapFont) this.get(BitmapFont.class, "default");
   }

   /**
    * The reader for this skin's json file. Values that name a resource, and "parent" entries, are
    * looked up in this skin.
    */
   public ParentAwareSerializer getJsonLoader(AssetFile skinFile) {
      final Skin skin = this;
      ParentAwareSerializer json = new ParentAwareSerializer(this);
      // The file's top level names a class per key; each of its keys is one resource of that
      // class, added under its name in file order, so later entries can name earlier ones.
      json.setReader(Skin.class, new Json.Reader() {
         @Override
         public Object read(Json reader, JsonValue data, Class type) {
            for (JsonValue section = data.child; section != null; section = section.next) {
               Class resourceType = reader.getClass(section.name);
               if (resourceType == null) {
                  SerializationException error = new SerializationException("Class not found: " + section.name);
                  error.addTrace(section.trace());
                  throw error;
               }
               for (JsonValue entry = section.child; entry != null; entry = entry.next) {
                  Object resource = reader.readValue(resourceType, null, entry);
                  if (resource != null) {
                     skin.add(entry.name, resource, resourceType);
                     // A named drawable style is also found as a Drawable.
                     if (resource instanceof Drawable && resourceType != Drawable.class) {
                        skin.add(entry.name, resource, Drawable.class);
                     }
                  }
               }
            }
            return skin;
         }
      });
      return json;
   }
}
