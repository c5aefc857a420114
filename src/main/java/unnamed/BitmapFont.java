/*
 * Builds a font from glyph data and its page textures, then binds each glyph to the texture region
 * of its page. The regions either come from the caller, and dispose leaves them alone, or are
 * loaded as one texture per image path in the data, and dispose frees them. ownsRegions records
 * which of the two paths the constructor took. The glyph binding runs once, after both the regions
 * and the FontCache exist.
 */
package unnamed;

import android.content.res.AssetManager;

public final class BitmapFont implements Disposable {
    public final FontData data;
    public final Array2<TextureRegion> regions;
    public final boolean flipped;
    public final FontCache cache;
    public boolean integerPositions;
    public boolean ownsRegions;

    /**
     * Wraps the single region in an Array2 for the main constructor, which treats it as
     * caller-supplied.
     */
    public BitmapFont(final FontData data, final TextureRegion region) {
        this(data, Array2.of(new TextureRegion[]{region}));
    }

    public BitmapFont(final FontData data, final Array2<TextureRegion> regions) {
        this.flipped = data.flipped;
        this.data = data;
        this.integerPositions = true;
        // A null or empty regions array falls through to loading textures from data.imagePaths;
        // when there are no image paths either, an IllegalArgumentException is thrown.
        if (regions != null && regions.size != 0) {
            this.regions = regions;
            this.ownsRegions = false;
        }
        else {
            final String[] charsetImages = data.imagePaths;
            if (charsetImages == null) {
                throw new IllegalArgumentException("If no regions are specified, the font data must have an images path.");
            }
            final int n = charsetImages.length;
            this.regions = new Array2<TextureRegion>(n, true);
            for (int i = 0; i < n; ++i) {
                final AssetFile fontFile = data.fontFile;
                AssetFile fileHandle;
                // Without a font file, each image is opened with type 2 and the asset manager held
                // in PixmapLoader.audioService.third. With a font file, its type is reused, and
                // only type 2 gets that asset manager; any other type passes null.
                if (fontFile == null) {
                    final Localizer localizer = PixmapLoader.audioService;
                    final String string = data.imagePaths[i];
                    final AssetManager assets = (AssetManager)localizer.third;
                    fileHandle = new AssetFile(assets, string, 2);
                }
                else {
                    final Localizer localizer2 = PixmapLoader.audioService;
                    final String string2 = data.imagePaths[i];
                    final int type = fontFile.type;
                    AssetManager assets2;
                    if (type == 2) {
                        assets2 = (AssetManager)localizer2.third;
                    }
                    else {
                        assets2 = null;
                    }
                    fileHandle = new AssetFile(assets2, string2, type);
                }
                final Canvas textureData = new Canvas(fileHandle, 0, false);
                this.regions.add(new TextureRegion(textureData));
            }
            this.ownsRegions = true;
        }
        // integerPositions is set to true above, before the cache is built, because FontCache
        // takes its value here.
        this.cache = new FontCache(this, this.integerPositions);
        final Array2<TextureRegion> pageRegions = this.regions;
        // Each glyph's page number indexes regions, so a glyph's page must be below regions.size;
        // null pages and null glyph slots are skipped.
        for (final Glyph[] pageGlyphs : data.glyphs) {
            if (pageGlyphs != null) {
                for (final Glyph glyph : pageGlyphs) {
                    if (glyph != null) {
                        data.setGlyphRegion(glyph, pageRegions.get(glyph.page));
                    }
                }
            }
        }
        final Glyph missingGlyph = data.missingGlyph;
        if (missingGlyph != null) {
            data.setGlyphRegion(missingGlyph, pageRegions.get(missingGlyph.page));
        }
    }

    @Override
    public final void dispose() {
        // Only textures this font loaded itself are disposed; caller-supplied regions are left to
        // the caller.
        if (this.ownsRegions) {
            for (int i = 0; i < this.regions.size; ++i) {
                this.regions.get(i).texture.dispose();
            }
        }
    }

    @Override
    public final String toString() {
        final String name = this.data.name;
        return (name != null) ? name : super.toString();
    }
}
