/*
 * Builds an NPC sprite sheet in two steps: process assembles every frame of the requested NPC into
 * one image, and the four-argument create wraps it with that NPC's stats in a TileGrid. create
 * disposes the sheet and clears the field, so process must run again before each create. npcId
 * carries the id from process into drawFrame.
 */
package unnamed;

public final class SpriteSheetHandler extends ScriptHandler {
    public final ResourceHelper source;
    public Image sheet;
    public int npcId;

    public SpriteSheetHandler(ActionDispatcher dispatcher, ResourceHelper b) {
        super(dispatcher);
        source = b;
    }

    @Override
    public final Array2 create(String s, AssetFile file, ActorHandler actorHandler) {
        SpriteRequest request = (SpriteRequest) actorHandler;
        return null;
    }

    @Override
    public final void process(String s, AssetFile file, ActorHandler actorHandler) {
        SpriteRequest request = (SpriteRequest) actorHandler;
        npcId = request.npcId;

        int regionIndex = AssetType.NPCS.computeId(npcId, 0);

        // Frame 0 is loaded only to size the sheet and is disposed right after.
        Image first = source.getGraphic(AssetType.NPCS).nameWithIndex(regionIndex);
        // one column per animation frame, one row per tier
        sheet = new Image(first.pixmap.width * CharacterAnimation.values().length, first.pixmap.height * 2, 7);
        first.dispose();

        Tier tierA = Tier.TIER_A;
        Tier tierB = Tier.TIER_B;

        CharacterAnimation stand1 = CharacterAnimation.STAND_1;
        CharacterAnimation stand2 = CharacterAnimation.STAND_2;
        // Eighteen frames, numbered 0 to 17 in the asset, follow; the number picks the source
        // image while animation and tier pick the cell, so frame 9 lands in WALK_2's column of
        // tier B's row.
        drawFrame(0, tierA, stand1);
        drawFrame(1, tierA, stand2);
        drawFrame(2, tierB, stand1);
        drawFrame(3, tierB, stand2);

        CharacterAnimation walk1 = CharacterAnimation.WALK_1;
        CharacterAnimation walk2 = CharacterAnimation.WALK_2;
        CharacterAnimation walk3 = CharacterAnimation.WALK_3;
        CharacterAnimation walk4 = CharacterAnimation.WALK_4;
        drawFrame(4, tierA, walk1);
        drawFrame(5, tierA, walk2);
        drawFrame(6, tierA, walk3);
        drawFrame(7, tierA, walk4);
        drawFrame(8, tierB, walk1);
        drawFrame(9, tierB, walk2);
        drawFrame(10, tierB, walk3);
        drawFrame(11, tierB, walk4);

        CharacterAnimation attack1 = CharacterAnimation.ATTACK_1;
        CharacterAnimation attack2 = CharacterAnimation.ATTACK_2;
        drawFrame(12, tierA, attack1);
        drawFrame(13, tierA, attack2);
        drawFrame(14, tierB, attack1);
        drawFrame(15, tierB, attack2);

        CharacterAnimation cast = CharacterAnimation.CAST;
        drawFrame(16, tierA, cast);
        drawFrame(17, tierB, cast);

        // The whole finished sheet is tinted with black and the result replaces the field.
        sheet = ImageEffects.tint(sheet, Color.BLACK);
    }

    @Override
    public final Object create(AssetManager2 manager, String s, AssetFile file, ActorHandler actorHandler) {
        SpriteRequest request = (SpriteRequest) actorHandler;

        NpcStatsTable instance = NpcStatsTable.INSTANCE;
        int npcId = request.npcId;
        // An NPC missing from the stats table gets the table's fallback settings.
        Settings4 settings = instance.entries.getOrDefault(npcId, instance.fallback);

        TileGrid grid = new TileGrid(new Canvas(sheet), settings);

        sheet.dispose();
        sheet = null;

        return grid;
    }

    /**
     * Needs the sheet from process. Frame width comes from dividing the sheet width by the
     * animation count, and the row offset is tier.index times half the sheet height, so only tier
     * indexes 0 and 1 fall inside the sheet.
     */
    public final void drawFrame(int i, Tier tier, CharacterAnimation a) {
        int frameWidth = sheet.pixmap.width / CharacterAnimation.values().length;
        int xOffset = a.ordinal() * frameWidth;
        int yOffset = tier.index * (sheet.pixmap.height / 2);
        int regionIndex = AssetType.NPCS.computeId(npcId, i);

        Image region = source.getGraphic(AssetType.NPCS).nameWithIndex(regionIndex);

        sheet.drawImage(region, xOffset, yOffset);
        region.dispose();
    }
}
