/*
 * Builds image resources in one of two modes chosen at construction. In mode 0, process collects
 * one image per alternate id of each asset type into an atlas; create then maps each type and id
 * to its atlas region, and the working data is released. In any other mode, process draws two item
 * images side by side into one tinted image, and create cuts it into two regions. buffer, index
 * and output are shared between the calls, so process must run before create on the same instance.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

public final class ItemCombiner extends ScriptHandler {
    public final int mode;
    public final ResourceHelper registry;

    public Object buffer;
    public Object index;
    public Disposable output;

    public ItemCombiner(ActionDispatcher handler, ResourceHelper helper, int mode) {
        super(handler);
        this.mode = mode;
        registry = helper;
        // Mode 1 leaves buffer and index null until process fills them. Every other mode starts
        // with an empty list and map.
        switch (mode) {
            case 1:
                break;
            default:
                buffer = new Array2();
                index = new ObjectMap();
                break;
        }
    }

    /**
     * Returns null in every mode. The casts only enforce that resolvable has the type the mode
     * expects.
     */
    @Override
    public Array2 create(String name, AssetFile assetFile, ActorHandler resolvable) {
        switch (mode) {
            case 0:
                AtlasRegistry alternateEntries = (AtlasRegistry) resolvable;
                break;
            default:
                IntKey6 fkey = (IntKey6) resolvable;

        }

        return null;
    }

    @Override
    public void process(String name, AssetFile assetFile, ActorHandler resolvable) {
        // Starts with a fresh map and list on each call, so leftovers from an earlier run are
        // dropped rather than merged.
        switch (mode) {
            case 0:
                AtlasRegistry alternateEntries = (AtlasRegistry) resolvable;
                index = new ObjectMap();
                buffer = new Array2();

                ItemIterator f = alternateEntries.entries.keys();
                while (f.hasNext()) {
                    AssetType type = (AssetType) f.next();
                    BitSetIterator e = alternateEntries.alternate(type);
                    while (e.hasNext) {
                        int j = e.next();
                        Image b = this.registry.getGraphic(type).nameWithIndex(j & Integer.MAX_VALUE);
                        // The top bit of an id marks a variant tinted black. The graphic is looked
                        // up with that bit masked off, while the name below keeps the full id.
                        if ((j & Integer.MIN_VALUE) != 0) {
                            DataStore dataStore = ImageEffects.defaultStore;
                            b = ImageEffects.tint(b, Color.BLACK);
                        }

                        // The map from image to name lets the loop after sorting recover each
                        // image's name, since sorting loses the pairing with the id.
                        String nameWithIndex = type.nameWithIndex(j);

                        ((ObjectMap) this.index).put(b, nameWithIndex);
                        ((Array2) buffer).add(b);
                    }
                }

                Atlas atlas = alternateEntries.owner;
                // The registry's own atlas is reused when present. Otherwise a new one is built
                // from the collected images, and releaseResources later disposes only atlases that
                // the registry does not own.
                if (atlas == null) {
                    DataStore output0 = new DataStore(12);
                    output0.store = (Array2) this.buffer;
                    atlas = output0.buildAtlas();
                }

                this.output = atlas;
                // the atlas' comparator is created on first use
                ComparatorHolder holder = atlas.comparatorHolder;
                if (holder.comparator == null) {
                    holder.comparator = new Comparator2(1);
                }
                ((Array2) buffer).sort((Comparator2) holder.comparator);

                // Images are added to the atlas in comparator order, not in the order the ids were
                // visited.
                ListCursor elementCursor = ((Array2) buffer).iterator();
                while (elementCursor.hasNext()) {
                    Image image = (Image) elementCursor.next();
                    String obj = (String) ((ObjectMap) index).get(image);
                    ((Atlas) output).addImage(obj, image);
                }

                break;
            default:
                // Takes the ITEMS graphics at slots 0 and 1 for key.value. The slot 0 image is
                // kept in buffer and the slot 1 image in index.
                IntKey6 key = (IntKey6) resolvable;
                AssetType type = AssetType.ITEMS;
                buffer = this.registry.getGraphic(type).nameWithIndex(type.computeId(key.value, 0));
                Image image = this.registry.getGraphic(type).nameWithIndex(type.computeId(key.value, 1));

                index = image;

                Gdx2DPixmap first = ((Image) this.buffer).pixmap;
                Gdx2DPixmap second = image.pixmap;
                // The canvas is wide enough for both images and as tall as the taller one. For
                // example, a 32x32 and a 16x24 image give 48x32.
                Image combined = new Image(first.width + second.width, Math.max(first.height, second.height), 7);
                output = combined;

                // The index image is drawn at x 0 and the buffer image directly to its right, so
                // create must cut regions at the same offsets.
                combined.drawImage((Image) index, 0, 0);
                ((Image) output).drawImage((Image) this.buffer, ((Image) index).pixmap.width, 0);
                DataStore effectsStore = ImageEffects.defaultStore;
                output = ImageEffects.tint((Image) this.output, Color.BLACK);
                break;

        }
    }

    /**
     * In mode 0, returns a holder of regions keyed by type and id. In other modes, returns a
     * Composite of the two halves of the combined image, after disposing the intermediate images
     * and clearing the shared fields.
     */
    @Override
    public Object create(AssetManager2 em, String name, AssetFile source, ActorHandler resolvable) {
        switch (mode) {
            case 0:
                AtlasRegistry alternateStates = (AtlasRegistry) resolvable;
                Atlas atlas = (Atlas) this.output;

                Result r;
                // Region collection holds the atlas lock, so other code that synchronises on the
                // same atlas cannot change it mid-collection.
                synchronized (atlas) {
                    Result e = new Result();
                    atlas.collectRegions(e);
                    r = e;
                }

                DisposableHolder loaded = new DisposableHolder(r);

                ItemIterator assetIterator = alternateStates.entries.keys();
                while (assetIterator.hasNext()) {
                    AssetType type = (AssetType) assetIterator.next();
                    BitSetIterator idIterator = alternateStates.alternate(type);

                    while (idIterator.hasNext) {
                        int id = idIterator.next();

                        String nameWithIndex = type.nameWithIndex(id);
                        Array2 regions = r.regions;
                        int count = regions.size;

                        Entry region = null;
                        // This is a linear search by name. When no region matches, null is stored
                        // for that key.
                        for (int i = 0; i < count; i++) {
                            if (((Entry) regions.get(i)).name.equals(nameWithIndex)) {
                                region = (Entry) regions.get(i);
                                break;
                            }
                        }

                        // The type ordinal fills the high bits and the id the low bits. For
                        // example, ordinal 2 with id 5 gives 33554437.
                        loaded.regions.put(type.ordinal() << 24 | id, region);
                    }
                }

                releaseResources(alternateStates);

                return loaded;

            default:
                IntKey6 key = (IntKey6) resolvable;
                Canvas canvas = new Canvas((Image) this.output);

                // These regions mirror the drawing layout. For a 32x32 index image and a 16x24
                // buffer image, they are (0,0,32,32) and (32,0,16,24).
                TextureRegion region = new TextureRegion(canvas, 0, 0, ((Image) index).pixmap.width, ((Image) index).pixmap.height);
                TextureRegion region1 = new TextureRegion(canvas, ((Image) index).pixmap.width, 0, ((Image) this.buffer).pixmap.width, ((Image) this.buffer).pixmap.height);

                Composite region2 = new Composite(canvas, region, region1);

                ((Image) this.buffer).dispose();
                ((Image) index).dispose();
                ((Image) this.output).dispose();

                // Clears all three shared fields, so another process call is needed before create
                // can run again.
                this.output = (Disposable) (this.buffer = (index = null));

                return region2;
        }
    }

    /**
     * Only mode 0 has data to release here. Other modes ignore the event.
     */
    @Override
    public void handleEvent(AssetManager2 em, String name, AssetFile source, ActorHandler resolvable) {
        switch (mode) {
            case 0:
                AtlasRegistry alternateEntries = (AtlasRegistry) resolvable;
                this.releaseResources(alternateEntries);
                break;

        }
    }

    /**
     * Expects buffer to be a list and index a map, as mode 0 leaves them. It disposes every
     * collected image, empties and drops both containers, and frees the atlas only when the
     * registry does not own it.
     */
    public void releaseResources(AtlasRegistry assets) {
        ListCursor pixmapCursor = ((Array2) buffer).iterator();
        while (pixmapCursor.hasNext()) {
            ((Image) pixmapCursor.next()).dispose();
        }

        ((Array2) buffer).clear();
        buffer = null;
        ((ObjectMap) index).clear();
        index = null;

        Atlas output = (Atlas) this.output;
        // The registry's own atlas is left alive and still referenced by output.
        if (output != assets.owner) {
            output.dispose();
            this.output = null;
        }
    }

    /**
     * Items of category KIND_2 get a code banded by amount. For example, 150 gives 137, 1 gives
     * 135 and 100000 gives 139. Every other item returns its definition's own code.
     */
    public static int resolveLevelCode(DataFiles store, int id, int amount) {
        ChestDefinition def = store.getItemData(id);

        if (!(store.getItemData(id).category != Category.KIND_2)) {
            if (amount >= 100000) {
                return 139;
            }
            if (amount >= 10000) {
                return 138;
            }
            if (amount >= 100) {
                return 137;
            }
            if (amount >= 2) {
                return 136;
            }

            return 135;
        }

        return def.code;
    }
}
