/*
 * One class serving four roles, chosen by which constructor ran and recorded in mode; store and
 * source are untyped and cast to fit that mode. Mode 0 owns a SoundPool and a list of music
 * players. Mode 1 registers asset loaders on an AssetManager2 and queues skin and model loads.
 * Mode 2 holds a sprite created on a MapRenderer. Mode 3 caches one ExeBitmapReader per AssetType.
 * dispose switches on mode, and the other methods work only in their own mode; calling one in the
 * wrong mode throws ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;

import net.limbeo.client.android.AndroidLauncher;

public final class ResourceHelper implements Disposable {

    /**
     * 0 sound, 1 asset loading, 2 map sprite, 3 bitmap cache; dispose reads it to pick the
     * cleanup.
     */
    public final int mode;
    public final Object store;
    public final Object source;

    /**
     * Mode 3 starts with an empty map, which getGraphic fills on demand.
     */
    public ResourceHelper(final ConstructorHandle source) {
        this.mode = 3;
        this.store = new EnumMap<AssetType, ExeBitmapReader>(AssetType.class);
        this.source = source;
    }

    /**
     * Mode 0 builds a SoundPool for game sonification capped at 16 simultaneous streams, with an
     * empty list of music players in store.
     */
    public ResourceHelper(
            final AndroidLauncher source, final Settings3 settings3) {
        this.mode = 0;
        this.store = new ArrayList<MusicPlayerWrapper>();
        final var attr = new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_GAME)
                .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                .build();
        this.source = new SoundPool.Builder()
                .setAudioAttributes(attr)
                .setMaxStreams(16).build();
        final var audioManager = (AudioManager) source.getSystemService(Context.AUDIO_SERVICE);
        // Makes the device volume keys adjust the music stream while this activity is in front.
        source.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    public ResourceHelper(
            final MapRenderer source,
            final EntityKind preview
    ) {
        // Mode 2 keeps the renderer in store and a new sprite for the preview kind, placed at 0,
        // 0, in source.
        this.mode = 2;
        this.store = source;
        this.source = source.createSprite(
                preview, 0, 0);
    }

    public ResourceHelper(
            final ConstructorHandle source,
            final ResourceHelper presenter
    ) {
        // Mode 1 keeps the presenter so dispose can pass on to it. All ten loaders below share the
        // manager's dispatcher, and they must be added before registerSkin or registerModel queue
        // those types.
        this.mode = 1;
        this.source = presenter;
        this.store = source.target;
        final var handler = ((AssetManager2) this.store).dispatcher;
        ((AssetManager2) this.store).addLoader(
                DisposableHolder.class,
                new ItemCombiner(handler, presenter, 0));
        ((AssetManager2) this.store).addLoader(
                Composite.class,
                new ItemCombiner(handler, presenter, 1));
        ((AssetManager2) this.store).addLoader(
                ItemSlotLayout.class,
                new StateMachineStage(handler, presenter));
        ((AssetManager2) this.store).addLoader(
                TileGrid.class,
                new SpriteSheetHandler(handler, presenter));
        ((AssetManager2) this.store).addLoader(
                ScreenGroup.class,
                new EffectLoader(handler, presenter));
        ((AssetManager2) this.store).addLoader(
                TileMapAssets.class,
                new EffectLoader2(handler, 1));
        ((AssetManager2) this.store).addLoader(
                MapState.class,
                new MapSceneLoader(handler));
        ((AssetManager2) this.store).addLoader(
                com.badlogic.gdx.graphics.g2d.freetype.FreeTypeFontGenerator.class,
                new EffectLoader2(handler, 0));
        ((AssetManager2) this.store).addLoader(
                BitmapFont.class,
                new MultiAssetLoader(handler, 0));
        ((AssetManager2) this.store).addLoader(
                com.badlogic.gdx.scenes.scene2d.ui.Skin.class,
                new UiAssetLoader(handler, 2));
    }

    /**
     * Mode 3 only: the first request for a type opens its file and caches the reader, and later
     * requests return the cached one.
     */
    public ExeBitmapReader getGraphic(final AssetType type
    ) {
        if (!((EnumMap<AssetType, ExeBitmapReader>) this.store)
                .containsKey(type))
            try {
                // The name is the type id padded to three digits, so id 5 opens gfx/gfx005.egf.
                final AssetFile chunkedStream = ConstructorHandle
                        .openAsset(TextUtils.format("gfx/gfx%03d.egf", type.id));
                ((EnumMap<AssetType, ExeBitmapReader>) this.store)
                        .put(type, new ExeBitmapReader(chunkedStream.file()));
            } catch (final IOException e) {
                // On an IOException nothing is cached, so the next call tries the file again.
                throw new RuntimeException(e);
            }
        return ((EnumMap<AssetType, ExeBitmapReader>) this.store)
                .get(type);
    }

    public String registerSkin(
            final int id, final Handler2 callback) {
        // The parameter's callback is wrapped with code 1, whereas registerModel uses 0.
        final IntKey6 parameter = new IntKey6(id);
        parameter.callback = new HandlerWrapper(
                1, callback);
        // The key depends only on the id (12 gives unnamed.Composite12), so repeated calls with
        // one id name the same asset.
        final String key = "%s%d".formatted(Composite.class.getName(), id);
        ((AssetManager2) this.store).load(key, Composite.class,
                parameter);
        return key;
    }

    // The name some callers use for registerSkin.
    public String load(final int id, final Handler2 callback) {
        return registerSkin(id, callback);
    }

    // The names some callers use for registerSkin.
    public String register(final int id, final Handler2 callback) {
        return registerSkin(id, callback);
    }

    /**
     * A third alias of registerSkin.
     */
    public String request(final int id, final Handler2 callback) {
        return registerSkin(id, callback);
    }

    // The name some callers use for registerModel.
    // The name WorldSession uses for load, when a character's look changes.
    public String apply(final GuildData layout, final Handler2 callback) {
        return load(layout, callback);
    }

    public String load(final GuildData layout, final Handler2 callback) {
        return registerModel(layout, callback);
    }

    // The name some callers use for unload.
    public void cancel(final String name) {
        unload(name);
    }

    /**
     * Copies the emblem, the three byte fields and five fields of extraRecord into a GameSettings
     * and queues an ItemSlotLayout load.
     */
    public String registerModel(
            final GuildData layout,
            final Handler2 callback) {
        final GameSettings settings = new GameSettings();
        settings.mode = RenderMode.DEFAULT;
        settings.mode = layout.emblem;
        settings.startX = layout.fifthByte;
        settings.startY = layout.thirdByte;
        settings.endX = layout.fourthByte;
        settings.endY = layout.extraRecord.first;
        settings.offsetX = layout.extraRecord.second;
        settings.offsetY = layout.extraRecord.third;
        settings.spacing = layout.extraRecord.fourth;
        settings.count = layout.extraRecord.fifth;
        settings.callback = new HandlerWrapper(0, callback);
        // The key ends in settings.hashCode(), so two requests share a key only when their
        // settings hash alike.
        final String key = "%s%d".formatted(ItemSlotLayout.class.getName(),
                settings.hashCode());
        ((AssetManager2) this.store).load(key, ItemSlotLayout.class,
                settings);
        return key;
    }

    /**
     * A null name, or one not loaded, is ignored.
     */
    public void unload(final String name) {
        if (name != null)
            if (((AssetManager2) this.store).isLoaded(name)) {
                ((AssetManager2) this.store).unload(name);
            }
    }

    public void unregister() {
        // Locks the same list that dispose and resumeMusic lock, so the removal cannot interleave
        // with their loops.
        synchronized ((ArrayList<ResourceHelper>) this.store) {
            ((ArrayList<ResourceHelper>) this.store).remove(this);
        }
    }

    // The name some callers use for dispose.
    public final void release() {
        this.dispose();
    }

    @Override
    public final void dispose() {
        switch (this.mode) {
            case 0:
                synchronized ((ArrayList<MusicPlayerWrapper>) this.store) {
                    // Iterates over a copy, so a wrapper's dispose can change the list without a
                    // ConcurrentModificationException.
                    for (final var source : new ArrayList<>(
                            (ArrayList<MusicPlayerWrapper>) this.store)) {
                        source.dispose();
                    }
                }
                ((SoundPool) this.source).release();
                break;

            case 1:
                ((ResourceHelper) this.source).dispose();
                break;

            case 2:
                ((MapRenderer) this.store).selectedSprites.remove((GuardedWidget) this.source, true);
                break;
            default:
                // Mode 3 closes every cached reader quietly but leaves them in the map.
                for (final var reader :
                        ((EnumMap<AssetType, ExeBitmapReader>) this.store)
                                .values()) {
                    StreamUtil.closeQuietly(reader);
                }
                break;
        }
    }

    /**
     * Mode 0 only: restarts each wrapper flagged finished that has a player, then resumes the
     * sound pool's paused streams.
     */
    public void resumeMusic() {
        synchronized ((ArrayList<MusicPlayerWrapper>) this.store) {
            for (int i = 0; i < ((ArrayList<MusicPlayerWrapper>) this.store).size(); ++i) {
                if (((ArrayList<MusicPlayerWrapper>) this.store).get(i).finished) {
                    final MediaPlayer player = ((ArrayList<MusicPlayerWrapper>) this.store).get(i).player;
                    if (player != null) {
                        try {
                            player.start();
                            continue;
                        } catch (final IllegalStateException e) {
                            final AndroidLauncher launcher = PixmapLoader.launcher;
                            // Logs only at logLevel 1 or higher.
                            if (launcher.logLevel >= 1)
                                Log.e("AndroidMusic",
                                        "Error trying to play music",
                                        e);
                        }
                    }
                }
            }
        }
        ((SoundPool) this.source).autoResume();
    }
}
