/*
 * Turns a layered tile grid into sprites: for each tile kind it makes one sprite per non-empty
 * cell, splits wide regions into four cached parts, and files the sprites into lookup collections
 * by role. On layer 1, floor and wall sprites are collected; on layers 3 and 4, overlay pairs are
 * recorded for cells whose grid object has a positive endValue. After the loop the sprites are
 * sorted, the collected floor and wall sprites are made transparent, and a region strip is split
 * into one part per Style constant.
 */
package unnamed;

import java.util.Iterator;

public final class TileMeshBuilder {
    public final Array2 spriteBatch = new Array2<>();
    /**
     * Maps a sprite to all four parts of its split region, and holds entries only for oversized
     * tiles.
     */
    public final ObjectMap tileBatch = new ObjectMap();
    public final Array2 floorSprites = new Array2<>();
    /**
     * Keyed by cell x and y, with each value a wall sprite from layer 1.
     */
    public final IntPairMap wallSprites = new IntPairMap();
    public final IntPairMap overlays = new IntPairMap();
    public final ObjectMap fieldMap = new ObjectMap();

    public TileMeshBuilder(TileMap grid, DisposableHolder holder) {
        // Keyed by tile id with the asset ordinal in the high byte, so the same id under two asset
        // types does not collide and each region is split at most once per construction.
        IntObjectMap tmsCache = new IntObjectMap();
        TileKind[] kinds = TileKind.values();

        // z serves both as the layer index and as the kind's ordinal, because kinds are visited in
        // declaration order.
        for (int z = 0; z < kinds.length; ++z) {
            TileKind kind = kinds[z];
            AssetType assets = kind.assetType;
            int state = kind.depth;

            for (int y = 0; y < grid.height; ++y) {
                for (int x = 0; x < grid.width; ++x) {
                    // A null or non-positive id both mean an empty cell.
                    Integer id = grid.layers[z][y][x];
                    if (id != null && id > 0) {
                        TileSprite tile = new TileSprite();
                        // The region key puts the asset ordinal in the high byte and the computed
                        // id, with its top bit set, below it; the overlay key further down is
                        // built the same way from id + 1.
                        int u = assets.computeId(id, 0) | Integer.MIN_VALUE;
                        TextureRegion region = (TextureRegion) holder.regions.get(assets.ordinal() << 24 | u);
                        int assetOrdinal = assets.ordinal();
                        // Regions wider than the limit of their asset type are split in four
                        boolean oversized = assetOrdinal != 2 ? assetOrdinal == 5 && region.regionWidth > 120 : region.regionWidth > 250;
                        TextureRegion[] regions;
                        if (oversized) {
                            regions = (TextureRegion[]) tmsCache.get(id | assets.ordinal() << 24);
                            if (regions == null) {
                                regions = Splitter.split(region, 4);
                                tmsCache.put(id | assets.ordinal() << 24, regions);
                            }

                            // The sprite shows the first part, and the other parts stay reachable
                            // through tileBatch.
                            region = regions[0];
                            this.tileBatch.put(tile, regions);
                        }

                        tile.setRegion(region);
                        tile.place(x, y, state);
                        tile.setScale(MathUtil.getScaleFactor(state));
                        this.spriteBatch.add(tile);
                        switch (kind.ordinal()) {
                            case 1:
                                EntityKindCode attr = grid.kindAt(x, y);
                                if (attr == EntityKindCode.FLOOR) {
                                    this.floorSprites.add(tile);
                                } else if (attr == EntityKindCode.WALL) {
                                    // Argument order is x, then the sprite, then y.
                                    this.wallSprites.put(x, tile, y);
                                }
                                break;
                            case 3:
                            case 4:
                                ProtoRecord record = (ProtoRecord) grid.objects.get(x, y);
                                if (record != null && record.endValue > 0) {
                                    int overlayId = assets.computeId(id + 1, 0) | -2147483648;
                                    TextureRegion overlayRegion = (TextureRegion) holder.regions.get(assets.ordinal() << 24 | overlayId);
                                    // The pair keeps the sprite, its base region (the first part
                                    // if the region was split), and the overlay region found for
                                    // id + 1.
                                    this.overlays.put(x, new WallPair(tile, region, overlayRegion), y);
                                }
                        }
                    }
                }
            }
        }

        // Sorting happens once, after every layer has been added.
        this.spriteBatch.sort();
        Color clear = Color.CLEAR;

        TileSprite event;
        // The loop's update expression runs after the body has read the next sprite, so every
        // collected floor sprite ends up transparent.
        for (ListCursor it = this.floorSprites.iterator(); it.hasNext(); event.setColor(clear)) {
            event = (TileSprite) it.next();
        }

        // Walks the wall keys and looks up each sprite, then makes it transparent the same way as
        // the floors.
        for (Iterator cells = this.wallSprites.iterator(); ((ListCursor) cells).hasNext(); event.setColor(Color.CLEAR)) {
            Point2 cell = (Point2) ((ListCursor) cells).next();
            event = (TileSprite) this.wallSprites.map.get(cell);
        }

        Style[] styles = Style.values();
        // The strip is split into as many parts as there are Style constants, and each style is
        // mapped to the part at its ordinal.
        TextureRegion[] styleRegions = Splitter.split((TextureRegion) holder.regions.get(-2130706308), styles.length);
        int styleCount = styles.length;

        for (int i = 0; i < styleCount; ++i) {
            Style style = styles[i];
            this.fieldMap.put(style, styleRegions[style.ordinal()]);
        }

    }
}
