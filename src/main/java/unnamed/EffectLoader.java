/*
 * Builds a layered effect sheet for a resource in two steps. process stacks one EFFECTS image per
 * RenderLayer in the resource's Layout2 flags, in enum order, into a single image held in batch.
 * The four-argument create then wraps that image in a Canvas, hands it to a ScreenGroup and cuts
 * it into one row of frames per layer. batch is allocated only while null and create disposes and
 * clears it, so each process call must be followed by create before the next resource.
 */
package unnamed;

import com.badlogic.gdx.graphics.g2d.Gdx2DPixmap;

import java.util.HashSet;

public final class EffectLoader extends ScriptHandler
{
    public final ResourceHelper assetManager;
    public final LayerStyleRegistry defaultSource;
    public Image batch;

    public EffectLoader(final ActionDispatcher actionDispatcher, final ResourceHelper resourceHelper) {
        super(actionDispatcher);
        this.assetManager = resourceHelper;
        this.defaultSource = LayerStyleRegistry.INSTANCE;
    }

    @Override
    public final Array2 create(final String s, final AssetFile assetFile, final ActorHandler actorHandler) {
        final Target target = (Target) actorHandler;
        return null;
    }

    @Override
    public final void process(final String s, final AssetFile assetFile, final ActorHandler actorHandler) {
        final Target target = (Target) actorHandler;
        final HashSet flags = ((Layout2)this.defaultSource.get(target.resourceId)).flags;
        int n = 0;
        final RenderLayer[] values = RenderLayer.values();
        for (int length = values.length, i = 0; i < length; ++i) {
            final RenderLayer renderLayer = values[i];
            if (flags.contains(renderLayer)) {
                // The image id comes from the resource id and the layer's ordinal; each source
                // image is disposed once it has been drawn into the sheet.
                final Image b = this.assetManager.getGraphic(AssetType.EFFECTS).nameWithIndex(AssetType.EFFECTS.computeId(target.resourceId, renderLayer.ordinal()));
                final Gdx2DPixmap a = b.pixmap;
                if (this.batch == null) {
                    // The sheet is sized from the first image, with a.height multiplied by the flag
                    // count. Each later image is drawn at n * a.height, so every layer image must match
                    // the first.
                    this.batch = new Image(a.width, flags.size() * a.height, 6);
                }
                this.batch.drawImage(b, 0, n * a.height);
                b.dispose();
                ++n;
            }
        }
        this.batch = ImageEffects.tint(this.batch, Color.BLACK);
    }

    @Override
    public final Object create(final AssetManager2 assetManager2, final String s, final AssetFile assetFile, final ActorHandler actorHandler) {
        final Target target = (Target) actorHandler;
        final Layout2 layout2 = (Layout2)this.defaultSource.get(target.resourceId);
        final Canvas canvas = new Canvas(this.batch);
        final ScreenGroup screenGroup = new ScreenGroup(canvas, layout2);
        this.batch.dispose();
        this.batch = null;
        // Each cell is the sheet width divided by frameCount by the height divided by the flag
        // count, so a 256 by 96 sheet with 4 frames and 3 flags gives 64 by 32 cells. Rows are
        // handed out in the same enum order process used to stack them, so row n belongs to the
        // n-th present layer.
        final TextureRegion[][] split = new TextureRegion(canvas).split(canvas.data.getWidth() / layout2.frameCount, canvas.data.getHeight() / layout2.flags.size());
        int n = 0;
        final RenderLayer[] values = RenderLayer.values();
        for (int length = values.length, i = 0; i < length; ++i) {
            final RenderLayer renderLayer = values[i];
            if (layout2.flags.contains(renderLayer)) {
                screenGroup.slots.put(renderLayer, split[n]);
                ++n;
            }
        }
        return screenGroup;
    }
}
