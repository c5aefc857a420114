/*
 * Draws a character's equipment image for a GameSettings owner in two phases. process builds a
 * fresh canvas and gives every drawer the settings. It draws each inputHandlers drawer with TIER_A
 * and each outputHandlers drawer with TIER_B, adds the avatar skin layer and disposes the drawers.
 * create then wraps that canvas in a Canvas with the weapon-type filter config, then disposes and
 * clears it, so process must run before each create.
 */
package unnamed;

public final class StateMachineStage extends ScriptHandler {
    public final ResourceHelper assets;
    /**
     * Ten drawers, in the order they receive the settings and draw the TIER_A pass; the dispose
     * loop also runs over this list.
     */
    public final Array2 inputHandlers = new Array2<>();
    /**
     * Nine drawers in layer-depth order for the TIER_B pass; each one also appears in
     * inputHandlers, and frontLeft2 is the one left out.
     */
    public final Array2 outputHandlers = new Array2<>();


    /**
     * Set by process and cleared by create; null between a create and the next process.
     */
    public Image canvas;
    public final TierLookup weaponTier;
    public final UnitTable weaponTypeAtlas;


    public StateMachineStage(ActionDispatcher screen, ResourceHelper assets) {
        super(screen);
        this.assets = assets;
        this.weaponTier = TierLookup.INSTANCE;
        RegionTable atlasRegionLookup = RegionTable.INSTANCE;
        this.weaponTypeAtlas = UnitTable.INSTANCE;

        EquipmentLayer rearLeft = new EquipmentLayer(0, assets, atlasRegionLookup);
        SkinRenderer playerSkinLayer = new SkinRenderer(assets);
        AvatarEquipmentLayer avatar6 = new AvatarEquipmentLayer(1, assets, weaponTier);
        AvatarEquipmentLayer avatar5 = new AvatarEquipmentLayer(2, assets, weaponTier);
        EquipmentModifier dome2 = new EquipmentModifier(assets, 0);
        EquipmentModifier frontMid = new EquipmentModifier(assets, 1);
        EquipmentLayer frontRight = new EquipmentLayer(2, assets, weaponTypeAtlas);
        EquipmentLayer frontLeft = new EquipmentLayer(1, assets, atlasRegionLookup);
        EquipmentModifier frontLeft2 = new EquipmentModifier(assets, 2);
        WeaponIconLayer twoHandedWeapon = new WeaponIconLayer(assets, weaponTypeAtlas);

        BaseDrawer[] settingsPartsInputOrder = {rearLeft, avatar6, frontRight, playerSkinLayer, frontMid, dome2, avatar5, frontLeft, frontLeft2, twoHandedWeapon};
        inputHandlers.addAll(settingsPartsInputOrder, 0, settingsPartsInputOrder.length);

        BaseDrawer[] settingsPartsOrderByLayerDepth = {twoHandedWeapon, frontRight, avatar6, playerSkinLayer, frontMid, dome2, avatar5, frontLeft, rearLeft};
        outputHandlers.addAll(settingsPartsOrderByLayerDepth, 0, settingsPartsOrderByLayerDepth.length);

    }

    @Override
    public Array2 create(String s, AssetFile assetFile, ActorHandler actorHandler) {
        final GameSettings settings = (GameSettings) actorHandler;

        return null;
    }

    @Override
    public void process(String s, AssetFile assetFile, ActorHandler actorHandler) {
        final GameSettings settings = (GameSettings) actorHandler;
        // Each call starts from a new image.
        canvas = new Image(BaseDrawer.ITEM_SPACING, 194, 7);
        // Owners are set on every drawer before any drawing starts.
        for (Object drawer : inputHandlers) {
            ((BaseDrawer) drawer).setOwner(settings);
        }
        for (Object drawer : inputHandlers) {
            ((BaseDrawer) drawer).drawAll(canvas, Tier.TIER_A);
        }
        for (Object drawer : outputHandlers) {
            ((BaseDrawer) drawer).drawAll(canvas, Tier.TIER_B);
        }

        AvatarRenderer avatarRenderer = new AvatarRenderer(assets, weaponTier);
        avatarRenderer.setOwner(settings);
        // The avatar skin layer is drawn at 0,180 after both passes, and its renderer is disposed
        // right after.
        canvas.drawImage(avatarRenderer.skinLayer, 0, 180);
        avatarRenderer.dispose();

        // Disposing inputHandlers covers outputHandlers too, since every output drawer is also an
        // input drawer.
        for (Object drawer : inputHandlers) {
            ((BaseDrawer) drawer).dispose();
        }
    }

    @Override
    public Object create(final AssetManager2 assetManager2, String s, AssetFile assetFile, ActorHandler actorHandler) {
        final GameSettings settings = (GameSettings) actorHandler;
        // The filter config is looked up in weaponTypeAtlas by the settings' spacing value.
        final PackedIntArray filterConfig = (PackedIntArray) weaponTypeAtlas.get(settings.spacing);
        // canvas must be non-null here, that is, set by an earlier process call; it is disposed
        // after the Canvas is built from it.
        Canvas texture = new Canvas(canvas);
        canvas.dispose();
        canvas = null;
        return new ItemSlotLayout(texture, filterConfig);
    }

}
