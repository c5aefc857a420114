package unnamed;

import java.util.Iterator;

/**
 * Loads a map scene (MapState) for the BoardLayout its SceneCarrier holds: the map's contents
 * become a TileMap, whose graphics load first as a TileMapAssets dependency; the scene is then
 * built from the map's sprites (TileMeshBuilder).
 */
public final class MapSceneLoader extends AbstractRequestHandler {

    public MapSceneLoader(ActionDispatcher outer) {
        super(outer);
    }

    @Override
    public Array2 create(String id, AssetFile req, ActorHandler payload) {
        BoardLayout layout = ((SceneCarrier) payload).scene;
        TileMap map = new TileMap(layout.width, layout.height);
        // Tiles outside the map's size are dropped.
        for (int layer = 0; layer < map.layers.length; layer++) {
            IntPairMap tiles = layout.layers[layer];
            for (Iterator iter = tiles.iterator(); iter.hasNext(); ) {
                Point2 cell = (Point2) iter.next();
                if (layout.contains(cell.x, cell.y)) {
                    map.layers[layer][cell.y][cell.x] = (Integer) tiles.map.get(cell);
                }
            }
        }
        BoardLayout.copy(layout.cells, map.kinds);
        BoardLayout.copy(layout.containers, map.objects);
        // This key must match the one invoke builds from k plus the same class name.
        String name = id + TileMapAssets.class.getName();
        Array2 dependencies = new Array2<>();
        dependencies.add(new ScreenRoute(name, TileMapAssets.class, new TileMapParameters(map)));
        return dependencies;
    }

    @Override
    public Object invoke(AssetManager2 output, String k, AssetFile supplier, ActorHandler parameter) {
        TileMapAssets assets = (TileMapAssets) output.get(TileMapAssets.class, k + TileMapAssets.class.getName());
        return new MapState(new TileMeshBuilder(assets.map, assets.textures));
    }
}
