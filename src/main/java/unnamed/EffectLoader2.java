/*
 * Loads three kinds of asset, chosen by mode: a FreeType font generator (mode 0), tile map assets
 * (mode 1), or a particle effect with its images (any other mode). create runs first and lists
 * dependencies. Only mode 1 returns any: a single DisposableHolder request built from every tile
 * id the map uses. invoke then builds the asset. In mode 1 it fetches that DisposableHolder from
 * the asset manager under the same id-plus-class-name key, so the key format in both methods must
 * stay identical.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Iterator;

public final class EffectLoader2 extends AbstractRequestHandler {

    /**
     * Fixed at construction; create and invoke both switch on it, so one instance always loads the
     * same kind of asset.
     */
    public final int mode;

    public EffectLoader2(ActionDispatcher outer, int mode) {
        super(outer);
        this.mode = mode;
    }

    @Override
    public Array2 create(String id, AssetFile req, ActorHandler payload) {
        switch (this.mode) {
            case 0:
                return null;
            case 1: {
                TileMap map = ((TileMapParameters) payload).map;
                TileKind[] layers = TileKind.values();
                AtlasRegistry groups = new AtlasRegistry();
                // Seeds the GAME_UI group with one fixed id before any tile ids are added; like
                // every id added here, it has the top bit set.
                groups.addToEntry(AssetType.GAME_UI, -2147483524);
                // Visits layers in TileKind declaration order, since map.layers is indexed
                // [layer][y][x] by ordinal; null and non-positive cells count as empty and add
                // nothing.
                for (int layer = 0; layer < layers.length; layer++) {
                    AssetType group = layers[layer].assetType;
                    for (int y = 0; y < map.height; y++) {
                        for (int x = 0; x < map.width; x++) {
                            Integer value = map.layers[layer][y][x];
                            if (value != null && value.intValue() > 0) {
                                groups.addToEntry(group, group.computeId(value, 0) | 0x80000000);
                            }
                        }
                    }
                }
                // Each object cell with a positive endValue also requests the next id up for the
                // two layers in LayerTables.cellLayers at that cell; a tile value 5 there adds
                // computeId(6, 0) beside the computeId(5, 0) from the loop above.
                for (Iterator iter = map.objects.iterator(); iter.hasNext(); ) {
                    Point2 cell = (Point2) iter.next();
                    int x = cell.x;
                    int y = cell.y;
                    if (((ProtoRecord) map.objects.get(x, y)).endValue.intValue() > 0) {
                        for (int i = 0; i < 2; i++) {
                            TileKind layer = LayerTables.cellLayers[i];
                            int ordinal = layer.ordinal();
                            Integer value = map.layers[ordinal][y][x];
                            if (value != null && value.intValue() > 0) {
                                AssetType group = layer.assetType;
                                groups.addToEntry(group, group.computeId(value.intValue() + 1, 0) | 0x80000000);
                            }
                        }
                    }
                }
                // invoke mode 1 rebuilds this exact string from its key to fetch the holder, so
                // both places must join id and class name the same way.
                String name = id + DisposableHolder.class.getName();
                Array2 dependencies = new Array2<>();
                dependencies.add(new ScreenRoute(name, DisposableHolder.class, groups));
                return dependencies;
            }
            // Font generators and particle effects declare no dependencies.
            default:
                return null;
        }
    }

    @Override
    public Object invoke(AssetManager2 output, String k, AssetFile supplier, ActorHandler parameter) {
        switch (this.mode) {
            case 0: {
                String name = supplier.file.getName();
                // 46 is '.'
                int lastIndexOf = name.lastIndexOf(46);
                // Takes the text after the last dot, or empty when there is none: "title.ttf.gen"
                // gives "gen" and "font" gives "".
                String extension;
                if (lastIndexOf == -1) {
                    extension = "";
                } else {
                    lastIndexOf++;
                    extension = name.substring(lastIndexOf);
                }
                FreeTypeFontGenerator generator;
                if (extension.equals("gen")) {
                    // a ".gen" file stands for the font file beside it without that extension
                    AssetFile fontFile = supplier.sibling(supplier.nameWithoutExtension());
                    generator = new FreeTypeFontGenerator(fontFile);
                } else {
                    generator = new FreeTypeFontGenerator(supplier);
                }
                return generator;
            }
            case 1: {
                TileMap map = ((TileMapParameters) parameter).map;
                String name = DisposableHolder.class.getName();
                // This is the DisposableHolder that create requested under the same id.
                DisposableHolder textures = (DisposableHolder) output.get(DisposableHolder.class, k + name);
                return new TileMapAssets(map, textures);
            }
            // Emitters are parsed one after another from the effect text file, then each image
            // they name is loaded from that file's directory.
            default: {
                EmitterLoader out = new EmitterLoader();
                // Images are resolved against this parent directory, not against the paths written
                // inside the effect file.
                final AssetFile file = supplier.parent();
                final InputStream io = supplier.read();

                Array2<ParticleEmitter> effects = out.emitters;
                effects.clear();

                BufferedReader reader = null;

                try {
                    reader = new BufferedReader(new InputStreamReader(io), 512);
                    // The do-while calls parseEmitter at least once; after each emitter, readLine
                    // consumes one line, and end of input stops the loop.
                    do {
                        effects.add(EmitterLoader.parseEmitter(reader));
                    } while (reader.readLine() != null);

                } catch (IOException e) {
                    // Read failures are rethrown with the file in the message; the finally block
                    // closes the reader whether parsing succeeds or throws.
                    throw new GameException2("Error loading effect: " + supplier, e);

                } finally {
                    StreamUtil.closeQuietly(reader);
                }
                out.dirty = true;

                // Keyed by bare file name, so emitters naming the same image share one
                // EffectSprite and one Canvas: "a\spark.png" and "b/spark.png" both become
                // "spark.png" and load once.
                ObjectMap cache = new ObjectMap(effects.size);

                for (int i = 0, n = effects.size; i < n; i++) {
                    ParticleEmitter effect = effects.get(i);
                    if (effect.imagePaths.size != 0) {
                        Array2<EffectSprite> sprites = new Array2<>();
                        for (ListCursor iter = effect.imagePaths.iterator(); iter.hasNext(); ) {
                            // Backslashes become slashes first so File.getName strips directory
                            // parts from Windows-style paths too.
                            String image = ((String) iter.next()).replace('\\', '/');
                            String name = new File(image).getName();
                            EffectSprite sprite = (EffectSprite) cache.get(name);
                            if (sprite == null) {
                                AssetFile imageFile = file.child(name);
                                Canvas texture = new Canvas(imageFile, 0, false);
                                sprite = new EffectSprite(texture);
                                cache.put(name, sprite);
                            }
                            sprites.add(sprite);
                        }
                        effect.sprites = sprites;

                        if (sprites.size != 0) {
                            AbstractItemState[] states = effect.slots;
                            if (states.length > 0) {
                                final AbstractItemState first = states[0];
                            }
                        }
                    }
                }

                return out;
            }
        }
    }

}
