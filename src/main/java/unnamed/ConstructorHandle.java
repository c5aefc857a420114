/*
 * Groups several unrelated services around one target object. Static helpers turn ids and paths
 * into AssetFile objects for bundled assets, local storage or the cache folder. The int
 * constructor picks the target by kind: an asset manager that also copies the bundled gfx folder,
 * the decoder table, a BufferQueue, or a DataStore over the app preferences. Instance methods act
 * through that target: HUD requests are checked and sent through the GameContext bus, the
 * ignore-list panel adds and removes names, and setupScreen builds an info dialog and passes it to
 * ensureRegistered, which queues the dialog's skin once. placeBlock stands apart and packs blocks
 * into atlas pages using only its arguments.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.AssetManager;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Holds one target whose type depends on how the handle was built. Each method casts target to the
 * type it needs (HudController, ScreenState, Constructor, BufferQueue or FriendsPanelController), so
 * calling a method on a handle built for another target throws ClassCastException.
 */
public final class ConstructorHandle extends FileResolver implements StatusListener, ReflectiveHandle, PanelState
{
    /**
     * Either constructor sets this, and each method casts it to the type it needs. The no-argument
     * constructor leaves it null, so those methods throw NullPointerException until it is
     * assigned.
     */
    public Object target;

    public ConstructorHandle(Object target)
    {
        this.target = target;
    }

    public static AssetFile openAsset(String id)
    {
        // Any id ending in the letters egf, with or without a dot before them, is read from local
        // storage (type 5, as in open). Everything else is read from the bundled assets through
        // the shared AssetManager with type 2. Example: "maps/a.egf" goes to local storage and
        // "maps/a.png" goes to the assets.
        if (id.endsWith("egf")) {
            return new AssetFile(null, id, 5);
        }
        Localizer files = PixmapLoader.audioService;
        return new AssetFile(((AssetManager) files.assets), id, 2);
    }

    // The name some callers use for openAsset.
    public static AssetFile resolveFile(String id)
    {
        return openAsset(id);
    }

    /** The file at path in the app's local storage, where FileStore.open saves received files. */
    @Override
    public AssetFile open(String path)
    {
        // Unlike openAsset, this method makes no suffix test, so every path resolves in local
        // storage.
        return new AssetFile(null, path, 5);
    }

    public static AssetFile openCache(String path)
    {
        // The path resolves from the local-storage root like open, but inside a cache folder one
        // level up: "x.bin" becomes "../cache/x.bin".
        return new AssetFile(null,"../cache/" + path,5);
    }

    @Override
    public boolean isReady()
    {
        // Ready means the HUD's MessageThrottle reports active; showMessage applies the same test
        // before it does anything.
        return ((HudController) target).state.isActive();
    }

    @Override
    public void setMode(int mode)
    {
        MessageThrottle holder = ((HudController) target).state;
        GameContext cycle = holder.bus;
        ServiceRegistry2 type = cycle.match;
        // An admin level below 1 drops the request without any message; setCount has no such check.
        if (type.cache.tool.index >= 1)
        {
            ThreadStore a = type.state;
            // A mode the ThreadStore does not know is also dropped, and nothing is sent.
            if (a.lookup(mode) == null)
            {
                return;
            }
            // The packet pairs the current threadId with the requested mode, in that order.
            // setCount sends the same pair in an IntPairField instead of an IntPair6.
            int c = a.threadId;
            IntPair6 define = new IntPair6();
            define.firstValue = c;
            define.secondValue = mode;
            cycle.send(define);
        }
    }

    public void ensureRegistered(AbstractScreen l)
    {
        // The listener is built on every call, even though it is used only when the skin still has
        // to be queued.
        WorkerTask listener = new WorkerTask(this, l, 1);
        // The asset is queued only once per screen, under a name unique to its parameters.
        if (l.cacheKey == null)
        {
            ResourceHelper resolver = l.getAssetManager();
            IterableItemSet g = l.layout;
            CaseAction action = new CaseAction(l, listener, 1);
            KeyHolder source = new KeyHolder(g);
            // The CaseAction holding the screen and the listener is attached to the load
            // parameters through an ActionDispatcher of kind 2, so it goes with this load request.
            source.callback = new ActionDispatcher(2, action);
            // The key is the Skin class name followed by the decimal hashCode of the parameters;
            // for a hash of 12345 it ends in "12345". Parameters with equal hashes produce the
            // same key.
            String mangledName = com.badlogic.gdx.scenes.scene2d.ui.Skin.class.getName() + source.hashCode();
            ((AssetManager2) resolver.store).load(mangledName, com.badlogic.gdx.scenes.scene2d.ui.Skin.class, source);
            // cacheKey is written only after load returns, so if load throws, the key stays null
            // and a later call queues the skin again.
            l.cacheKey = mangledName;
        }
    }

    public void setupScreen()
    {
        // The target must be a GameClient, and it is passed to the dialog unchanged.
        GameClient a = (GameClient) target;
        IterableItemSet config = new IterableItemSet();
        Array2 arrayData = config.items;
        // Entries are appended in this fixed sequence: the leading default, the second entry,
        // every DialogType value in declaration order, the fourth to twentieth entries, then
        // the trailing default.
        arrayData.add(LeadingInfoEntry.DEFAULT);
        arrayData.add(SkinRegistrar.INSTANCE);
        arrayData.addAll(DialogType.values());
        arrayData.add(DefaultSkinLoader.INSTANCE);
        arrayData.add(DefaultSkinLoader2.INSTANCE);
        arrayData.add(PixelSkin.INSTANCE);
        arrayData.add(SkinStyles.INSTANCE);
        arrayData.add(PaletteBuilder.INSTANCE);
        arrayData.add(WindowStyleLoader.INSTANCE);
        arrayData.add(ChatBubbleSkin.INSTANCE);
        arrayData.add(MenuUiStyleLoader.INSTANCE);
        arrayData.add(MenuUiSkin.INSTANCE);
        arrayData.add(MenuStyles.INSTANCE);
        arrayData.add(MenuButtonLayout.INSTANCE);
        arrayData.add(MenuUi.INSTANCE);
        arrayData.add(DefaultSkinProvider.INSTANCE);
        arrayData.add(MenuSkinLoader.INSTANCE);
        arrayData.add(ChatMenuSkin.INSTANCE);
        arrayData.add(MenuSkin.INSTANCE);
        arrayData.add(LargeStyleLoader.INSTANCE);
        arrayData.add(ObjectiveIconSkin.INSTANCE);
        arrayData.add(ActionIconSkin.INSTANCE);
        arrayData.add(MapIconSkin.INSTANCE);
        arrayData.add(PartyStateSkin.INSTANCE);
        arrayData.add(ConfirmDialogSkin.INSTANCE);
        arrayData.add(StatusPanelSkin.INSTANCE);
        arrayData.add(DefaultButtonStyleBuilder.INSTANCE);
        arrayData.add(DefaultSkinProvider2.INSTANCE);
        arrayData.add(DefaultSkinProvider3.INSTANCE);
        arrayData.add(ButtonSkin.INSTANCE);
        arrayData.add(GameSkin.INSTANCE);
        arrayData.add(GameUi.INSTANCE);
        arrayData.add(GameUiIconSkin.INSTANCE);
        arrayData.add(GameUiLoader.INSTANCE);
        arrayData.add(HudBarSkin.INSTANCE);
        arrayData.add(GameUiSkin.INSTANCE);
        arrayData.add(GameUiSkin2.INSTANCE);
        arrayData.add(GameUiSkin3.INSTANCE);
        arrayData.add(GameUiSkin4.INSTANCE);
        arrayData.add(GameUiSkin5.INSTANCE);
        arrayData.add(GameUiSkin6.INSTANCE);
        arrayData.add(BookUiInitializer.INSTANCE);
        arrayData.add(ReadmeBoxSkin.INSTANCE);
        arrayData.add(CharacterFormSkin.INSTANCE);
        arrayData.add(BankSkin.INSTANCE);
        arrayData.add(TownBoardSkin.INSTANCE);
        arrayData.add(QuestBoardSkin.INSTANCE);
        arrayData.add(ListPanelSkin.INSTANCE);
        arrayData.add(GameUiSkin7.INSTANCE);
        arrayData.add(GameUiSkinLoader.INSTANCE);
        arrayData.add(GameUiSkinLoader2.INSTANCE);
        arrayData.add(GameUiStyle.INSTANCE);
        arrayData.add(GameUiStyleLoader.INSTANCE);
        arrayData.add(GameUiTextureRegistry.INSTANCE);
        arrayData.add(GuildRankSkin.INSTANCE);
        arrayData.add(IconSkinLoader.INSTANCE);
        arrayData.add(ImageStyleLoader.INSTANCE);
        arrayData.add(PartyUiRegistrar.INSTANCE);
        arrayData.add(SellWindowBuilder.INSTANCE);
        arrayData.add(SmallLabelSkin.INSTANCE);
        arrayData.add(TextureUiLoader.INSTANCE);
        arrayData.add(TilesBootstrap.INSTANCE);
        arrayData.add(TradeWindowLayout.INSTANCE);
        arrayData.add(UiRegistry.INSTANCE);
        arrayData.add(UiSkin.INSTANCE);
        arrayData.add(UiSkinLoader.INSTANCE);
        arrayData.add(TrailingInfoEntry.DEFAULT);
        // The dialog is built only after the list is complete, so it is constructed with every
        // entry in place. Its root is tinted with Color.TEXT before the skin is queued.
        AbstractScreen l = new InfoDialog(a, config);
        Color j = Color.TEXT;
        l.dispatcher.root.setColor(j);
        // Queues the dialog's skin unless the new dialog already carries a cacheKey.
        ensureRegistered(l);
    }

    public Object newInstance(Object... params) throws WrappedException
    {
        // The target must be a Constructor; params is passed straight to it as the varargs array.
        Constructor a = (Constructor) target;
        try {
            // IllegalArgumentException and each checked reflection failure are rethrown as
            // WrappedException, naming the declaring class and keeping the original as the cause.
            // InstantiationException and IllegalAccessException share one message. Errors such as
            // ExceptionInInitializerError are not caught and pass through unchanged.
            return a.newInstance(params);
        } catch (IllegalArgumentException e) {
            throw new WrappedException("Illegal argument(s) supplied to constructor for class: " + a.getDeclaringClass().getName(), e);
        } catch (InstantiationException e) {
            throw new WrappedException("Could not instantiate instance of class: " + a.getDeclaringClass().getName(), e);
        } catch (IllegalAccessException e) {
            throw new WrappedException("Could not instantiate instance of class: " + a.getDeclaringClass().getName(), e);
        } catch (InvocationTargetException e) {
            throw new WrappedException("Exception occurred in constructor for class: " + a.getDeclaringClass().getName(), e);
        }
    }

    /**
     * Shelf packing. Each PackerRow is a row whose x is the next free x and whose height is the tallest
     * block placed in it. The block's position is written into c.x and c.y, and the page that took
     * it is returned. Example: padding 2 and a 100x100 page give usable limits l = m = 96; a 10x8
     * block reserves n = 12 and p = 10.
     */
    public Session placeBlock(Atlas h, Dimensions c)
    {
        int o = h.padding;
        int e = h.pageWidth;
        // x is the padding on both edges of the page. l and m are the right and bottom limits that
        // a padded block must stay strictly below.
        int x = 2 * o;
        int l = e - x;
        int m = h.pageHeight - x;
        // n and p reserve the block plus one padding, so neighbouring blocks sit one padding
        // apart.
        int n = c.width + o;
        int p = c.height + o;
        Array2<Session> list = h.pages;
        int q = list.size;
        // Pages are tried in creation order, and the first page that takes the block wins even if
        // a later page would pack tighter.
        for (int r = 0; r < q; ++r)
        {
            Session page = list.get(r);
            Array2<PackerRow> list2 = page.slots;
            // s leaves out the last row, which is still open and is handled by the growth step
            // below. With only one row, s is 0 and this scan is skipped.
            int s = list2.size - 1;
            PackerRow best = null;
            // Prefer the shortest row before the last one that still fits the block.
            for (int t = 0; t < s; ++t) {
                PackerRow row = list2.get(t);
                // Both tests are strict: with l = 96, a row at x 84 cannot take a block with n 12,
                // because 84 + 12 is not below 96.
                if (row.x + n < l && row.y + p < m) {
                    int d = row.height;
                    // The block must not be taller than the row. Among rows that fit, the one with
                    // the smallest height wins, and ties keep the earliest row.
                    if (p <= d && (best == null || d < best.height)) {
                        best = row;
                    }
                }
            }
            if (best == null)
            {
                // Grow the last row, or open a new row below it.
                PackerRow last = list2.peek();
                int lastY = last.y;
                // If the last row's top leaves no room for p, the whole page is skipped, because
                // any new row would start even lower.
                if (lastY + p >= m) {
                    continue;
                }
                // Continuing the javadoc example: on a page whose only row is at x 14, y 2, height
                // 10, a second 10x8 block gets 14 + 12 = 26 < 96. It lands at (14, 2), and the
                // row's x becomes 26.
                if (last.x + n < l)
                {
                    // Growing the open row to the block's height keeps a later row from starting
                    // inside this block.
                    last.height = Math.max(last.height, p);
                    best = last;
                } else {
                    // A new row starts directly below the last one. If p does not fit there
                    // either, best stays null and the next page is tried.
                    int nextY = lastY + last.height;
                    if (nextY + p < m)
                    {
                        best = new PackerRow();
                        best.y = nextY;
                        best.height = p;
                        // The appended row becomes the open last row that later blocks grow.
                        list2.add(best);
                    }
                }
            }
            if (best != null)
            {
                int bestX = best.x;
                c.x = bestX;
                c.y = best.y;
                // Advancing the row's x by n reserves the block and its padding for later calls.
                best.x = bestX + n;
                return page;
            }
        }
        // When no page can take the block, a new page is created and added to the atlas, and the
        // block goes to the padded top-left corner.
        Session newPage = new Session(h);
        Array2<PackerRow> l2 = new Array2<>();
        newPage.slots = l2;
        list.add(newPage);
        PackerRow first = new PackerRow();
        // The first row starts just after the block: with padding 2 and n 12, its x is 14, its y
        // is 2 and its height is p, 10 in the javadoc example.
        first.x = o + n;
        first.y = o;
        first.height = p;
        l2.add(first);

        c.x = o;
        c.y = o;
        return newPage;
    }

    public void schedule(Task task)
    {
        // The task is reset and started before it is handed to the BufferQueue target.
        task.reset();
        task.start();
        ((BufferQueue) target).add(task);
    }

    @Override
    public void setCount(int count)
    {
        MessageThrottle holder = ((HudController) target).state;
        GameContext cycle = holder.bus;
        ServiceRegistry2 type = cycle.match;
        ThreadStore a = type.state;
        // A count that ThreadStore.lookup does not know sends nothing; otherwise the pair goes out
        // as an IntPairField.
        if (a.lookup(count) == null)
        {
            return;
        }
        int c = a.threadId;
        IntPairField n = new IntPairField();
        n.first = c;
        n.second = count;
        cycle.send(n);
    }

    @Override
    public void showMessage(String topic, String body)
    {
        MessageThrottle b = ((HudController) target).state;
        DataStore store = b.clients;
        // While the HUD state is inactive nothing happens, not even an error dialog.
        if (!b.isActive()) return;
        // The subject is checked before the body, so when both are empty only the subject-missing
        // message appears. Each HudController in the client store gets its own dialog on its own
        // stage.
        if (topic.isEmpty()) {
            ObjectMapIterator r = ((ListenerSet) store.store).iterator();
            while (r.hasNext()) {
                HudController p = (HudController) r.next();
                Dialog ql = p.screen.dialogs.obtain(Dialog.class);
                ql.setStyle(1);
                ql.setMessage(ServerMessage.BOARD_SUBJECT_MISSING);
                ql.show(p.view.stage);
            }
        } else if (body.isEmpty())
        {
            ObjectMapIterator r = ((ListenerSet) store.store).iterator();
            while (r.hasNext()) {
                HudController p = (HudController) r.next();
                Dialog ql = p.screen.dialogs.obtain(Dialog.class);
                ql.setStyle(1);
                ql.setMessage(ServerMessage.BOARD_BODY_MISSING);
                ql.show(p.view.stage);
            }
        } else if (!(topic.length() > 32) && !(body.length() > 2048))
        {
            // Reached only when the subject is at most 32 characters and the body at most 2048; a
            // 33-character subject sends nothing and shows no dialog.
            GameContext a = b.bus;
            int ownerId = a.match.state.threadId;
            // The post reuses the login packet type: the owner threadId goes in protocolVersion,
            // the subject in username and the body in token.
            LoginCredentialsPacket post = new LoginCredentialsPacket();
            post.protocolVersion = ownerId;
            post.username = topic;
            post.token = body;
            a.sendPacket(post);
        }
    }

    @Override
    public void notifyRemoved(String login)
    {
        // The target must be a FriendsPanelController; its social data holds the disabled names
        // and the listeners to notify.
        DataFiles ignoreList = ((FriendsPanelController) target).socialState.context.match.social;
        // The name is lowercased before removal, so "Bob" and "bob" remove the same entry.
        // String.toLowerCase() follows the default locale.
        login = login.toLowerCase();
        // Listeners receive onKick only when the name was actually in the set, so removing an
        // absent or already removed name notifies nobody.
        if (((ListenerSet) ignoreList.disabledNames).remove(login)) {
            ObjectMapIterator it = ((ListenerSet) ((DataStore) ignoreList.listeners).store).iterator();
            while (it.hasNext()) {
                ((PartyListener) it.next()).onKick(login);
            }
        }
    }

    public ConstructorHandle(int kind)
    {
        // Kind 6 builds an asset manager and copies assets, 7 builds the decoder table, 11 a
        // BufferQueue, and any other kind a DataStore over the "application" preferences.
        switch (kind)
        {
            case 6:
            {
                // The asset manager's dispatcher carries this handle, and a lifecycle listener of
                // kind 1 holding it is also registered with the launcher.
                ActionDispatcher dispatcher = new ActionDispatcher(6, this);
                target = new AssetManager2(dispatcher);
                PixmapLoader.launcher.addLifecycleListener(new LauncherCallback(1, this));
                // Copy the bundled "gfx" folder out of the assets when no copy exists yet.
                if (!new AssetFile(null, "gfx", 5).exists())
                {
                    AssetManager assets = (AssetManager) PixmapLoader.audioService.assets;
                    AssetFile source = new AssetFile(assets, "gfx", 2);
                    // The destination is the local-storage root itself, given by the empty path
                    // with type 5.
                    AssetFile destination = new AssetFile(null, "", 5);
                    boolean directory = source.isDirectory();
                    File file = source.file;
                    if (!directory) {
                        // A single-file source is copied into the root under its own name when the
                        // root is a directory, and onto the destination itself otherwise.
                        AssetFile.copyFile(source, destination.isDirectory() ? destination.child(file.getName()) : destination);
                    } else {
                        // A directory copy needs the root to be a directory. An existing plain
                        // file there, or a root that mkdirs cannot create, throws GameException2
                        // before anything is copied.
                        if (destination.exists()) {
                            if (!destination.isDirectory()) {
                                String s = "Destination exists but is not a directory: " + destination;
                                throw new GameException2(s, 0);
                            }
                        } else {
                            destination.mkdirs();
                            if (!destination.isDirectory()) {
                                String s = "Destination directory cannot be created: " + destination;
                                throw new GameException2(s, 0);
                            }
                        }
                        // The folder lands in the root's child named after the source, so the gfx
                        // existence check above finds it on later runs.
                        AssetFile.copyDirectory(source, destination.child(file.getName()));
                    }
                }
                // Each case returns so that control never falls through into the next case.
                return;
            }
            case 7:
            {
                // Decoders keyed by a high-byte group and a low-byte code.
                IntObjectMap decoders = new IntObjectMap();
                target = decoders;
                // Keys written as shifts join the two bytes directly: 39 << 8 | 2 is 9984 + 2 =
                // 9986, and 12 << 8 | 8 is 3072 + 8 = 3080. The plain decimal keys use the same
                // layout; 515 is 2 << 8 | 3.
                decoders.put(515, new ProtoDecoder2(3));
                decoders.put(12293, new MessageParser(27));
                decoders.put(12306, new ProtoDecoder2(8));
                decoders.put(12292, new ProtoDecoder2(20));
                decoders.put(12291, new FieldDecoder(2));
                decoders.put(12308, new FieldDecoder(14));
                decoders.put(11522, new FieldDecoder(26));
                decoders.put(11544, new PayloadDecoder(8));
                decoders.put(11536, new PayloadDecoder(21));
                decoders.put(11530, new ProtoDecoder(3));
                decoders.put(2824, new ProtoDecoder2(25));
                decoders.put(5905, new ProtoDecoder(9));
                decoders.put(5893, new ProtoDecoder(21));
                decoders.put(5892, new MessageDecoder(3));
                decoders.put(5891, new MessageDecoder(15));
                decoders.put(9229, new MessageDecoder(27));
                decoders.put(9219, new MessageParser(9));
                decoders.put(9733, new MessageParser(21));
                decoders.put(9741, new MessageParser(25));
                decoders.put(9740, new MessageParser(30));
                decoders.put(11021, new MessageParser(26));
                decoders.put(11016, new MessageParser(28));
                decoders.put(13059, new MessageParser(29));
                decoders.put(11266, new RecordDecoderFactory(0));
                decoders.put(11267, new RecordDecoderFactory(1));
                decoders.put(11280, new RecordDecoderFactory(2));
                decoders.put(2062, new RecordDecoderFactory(3));
                decoders.put(2056, new ProtoDecoder2(4));
                decoders.put(2052, new ProtoDecoder2(5));
                decoders.put(2051, new ProtoDecoder2(6));
                decoders.put(776, new ProtoDecoder2(7));
                decoders.put(771, new ProtoDecoder2(9));
                decoders.put(8453, new ProtoDecoder2(10));
                decoders.put(8462, new ProtoDecoder2(11));
                decoders.put(8475, new ProtoDecoder2(12));
                decoders.put(8461, new ProtoDecoder2(13));
                decoders.put(8451, new ProtoDecoder2(15));
                decoders.put(8464, new ProtoDecoder2(16));
                decoders.put(12546, new ProtoDecoder2(17));
                decoders.put(12557, new ProtoDecoder2(18));
                decoders.put(12548, new ProtoDecoder2(19));
                decoders.put(12547, new ProtoDecoder2(21));
                decoders.put(12545, new ProtoDecoder2(22));
                decoders.put(264, new ProtoDecoder2(23));
                decoders.put(8718, new ProtoDecoder2(24));
                decoders.put(8717, new ProtoDecoder2(26));
                decoders.put(7953, new ProtoDecoder2(27));
                decoders.put(7941, new ProtoDecoder2(28));
                decoders.put(7944, new ProtoDecoder2(29));
                decoders.put(7957, new FieldDecoder(0));
                decoders.put(7952, new FieldDecoder(1));
                decoders.put(7967, new FieldDecoder(3));
                decoders.put(7946, new FieldDecoder(4));
                decoders.put(2312, new FieldDecoder(5));
                decoders.put(1800, new FieldDecoder(7));
                decoders.put(39 << 8 | 2, new FieldDecoder(8));
                decoders.put(39 << 8 | 5, new FieldDecoder(9));
                decoders.put(9995, new FieldDecoder(10));
                decoders.put(9990, new FieldDecoder(11));
                decoders.put(10012, new FieldDecoder(12));
                decoders.put(39 << 8 | 0xd, new FieldDecoder(13));
                decoders.put(10013, new FieldDecoder(15));
                decoders.put(39 << 8 | 3, new FieldDecoder(16));
                decoders.put(10005, new FieldDecoder(18));
                decoders.put(39 << 8 | 1, new FieldDecoder(19));
                decoders.put(9996, new FieldDecoder(20));
                decoders.put(39 << 8 | 9, new FieldDecoder(21));
                decoders.put(39 << 8 | 0x14, new FieldDecoder(22));
                decoders.put(65535, new FieldDecoder(23));
                decoders.put(3586, new FieldDecoder(24));
                decoders.put(3591, new FieldDecoder(25));
                decoders.put(3589, new FieldDecoder(27));
                decoders.put(3608, new FieldDecoder(29));
                decoders.put(3611, new PayloadDecoder(0));
                decoders.put(3609, new PayloadDecoder(1));
                decoders.put(3612, new PayloadDecoder(2));
                decoders.put(3610, new PayloadDecoder(3));
                decoders.put(3588, new PayloadDecoder(4));
                decoders.put(3587, new PayloadDecoder(5));
                decoders.put(3600, new PayloadDecoder(6));
                decoders.put(5381, new PayloadDecoder(7));
                decoders.put(5391, new PayloadDecoder(10));
                decoders.put(5389, new PayloadDecoder(11));
                decoders.put(5384, new PayloadDecoder(12));
                decoders.put(5379, new PayloadDecoder(13));
                decoders.put(5386, new PayloadDecoder(14));
                decoders.put(9483, new PayloadDecoder(15));
                decoders.put(9499, new PayloadDecoder(16));
                decoders.put(9485, new PayloadDecoder(17));
                decoders.put(9475, new PayloadDecoder(18));
                decoders.put(9488, new PayloadDecoder(19));
                decoders.put(1027, new PayloadDecoder(22));
                decoders.put(12045, new PayloadDecoder(23));
                decoders.put(12035, new PayloadDecoder(24));
                decoders.put(8962, new PayloadDecoder(25));
                decoders.put(8974, new PayloadDecoder(26));
                decoders.put(8973, new PayloadDecoder(27));
                decoders.put(9201, new PayloadDecoder(28));
                decoders.put(10248, new PayloadDecoder(29));
                decoders.put(6658, new ProtoDecoder(0));
                decoders.put(6661, new ProtoDecoder(2));
                decoders.put(6690, new ProtoDecoder(6));
                decoders.put(6681, new ProtoDecoder(17));
                decoders.put(6664, new ProtoDecoder(28));
                decoders.put(6659, new MessageDecoder(9));
                decoders.put(6672, new MessageDecoder(20));
                decoders.put(7685, new MessageParser(1));
                decoders.put(7920, new MessageParser(12));
                decoders.put(7684, new MessageParser(23));
                decoders.put(7683, new RecordDecoderFactory(4));
                decoders.put(6151, new ProtoDecoder2(14));
                decoders.put(6149, new FieldDecoder(6));
                decoders.put(6158, new FieldDecoder(17));
                decoders.put(6150, new FieldDecoder(28));
                decoders.put(6162, new PayloadDecoder(9));
                decoders.put(6148, new PayloadDecoder(20));
                decoders.put(6147, new ProtoDecoder(1));
                decoders.put(6145, new ProtoDecoder(4));
                decoders.put(6177, new ProtoDecoder(5));
                decoders.put(5637, new ProtoDecoder(7));
                decoders.put(5874, new ProtoDecoder(8));
                decoders.put(5872, new ProtoDecoder(10));
                decoders.put(5873, new ProtoDecoder(11));
                decoders.put(5636, new ProtoDecoder(12));
                decoders.put(11789, new ProtoDecoder(13));
                decoders.put(11779, new ProtoDecoder(14));
                decoders.put(11777, new ProtoDecoder(15));
                decoders.put(12834, new ProtoDecoder(16));
                decoders.put(12818, new ProtoDecoder(18));
                decoders.put(12821, new ProtoDecoder(19));
                decoders.put(7427, new ProtoDecoder(20));
                decoders.put(10757, new ProtoDecoder(22));
                decoders.put(10770, new ProtoDecoder(23));
                decoders.put(10760, new ProtoDecoder(24));
                decoders.put(10755, new ProtoDecoder(25));
                decoders.put(10785, new ProtoDecoder(26));
                decoders.put(6403, new ProtoDecoder(27));
                decoders.put(3339, new ProtoDecoder(29));
                decoders.put(3334, new MessageDecoder(0));
                decoders.put(3341, new MessageDecoder(1));
                decoders.put(3340, new MessageDecoder(2));
                decoders.put(10510, new MessageDecoder(4));
                decoders.put(10504, new MessageDecoder(5));
                decoders.put(10500, new MessageDecoder(6));
                decoders.put(10499, new MessageDecoder(7));
                decoders.put(12 << 8 | 8, new MessageDecoder(8));
                decoders.put(12 << 8 | 1, new MessageDecoder(10));
                decoders.put(12 << 8 | 0x21, new MessageDecoder(11));
                decoders.put(12 << 8 | 0x1f, new MessageDecoder(12));
                decoders.put(12 << 8 | 0x1e, new MessageDecoder(13));
                decoders.put(16 << 8 | 2, new MessageDecoder(14));
                decoders.put(16 << 8 | 0x19, new MessageDecoder(16));
                decoders.put(16 << 8 | 0xd, new MessageDecoder(17));
                decoders.put(16 << 8 | 8, new MessageDecoder(18));
                decoders.put(16 << 8 | 4, new MessageDecoder(19));
                decoders.put(16 << 8 | 3, new MessageDecoder(21));
                decoders.put(16 << 8 | 9, new MessageDecoder(22));
                decoders.put(18 << 8 | 0x11, new MessageDecoder(23));
                decoders.put(18 << 8 | 0x16, new MessageDecoder(24));
                decoders.put(18 << 8 | 0x12, new MessageDecoder(25));
                decoders.put(18 << 8 | 0xf, new MessageDecoder(26));
                decoders.put(18 << 8 | 0xd, new MessageDecoder(28));
                decoders.put(18 << 8 | 8, new MessageDecoder(29));
                decoders.put(18 << 8 | 3, new MessageParser(0));
                decoders.put(18 << 8 | 1, new MessageParser(2));
                decoders.put(18 << 8 | 0x17, new MessageParser(3));
                decoders.put(18 << 8 | 0x10, new MessageParser(4));
                decoders.put(18 << 8 | 0x14, new MessageParser(5));
                decoders.put(32 << 8 | 0x11, new MessageParser(6));
                decoders.put(32 << 8 | 5, new MessageParser(7));
                decoders.put(32 << 8 | 0xe, new MessageParser(8));
                decoders.put(32 << 8 | 0xd, new MessageParser(10));
                decoders.put(32 << 8 | 3, new MessageParser(11));
                decoders.put(32 << 8 | 1, new MessageParser(13));
                decoders.put(32 << 8 | 0x10, new MessageParser(14));
                decoders.put(32 << 8 | 0xa, new MessageParser(15));
                decoders.put(6 << 8 | 0xe, new MessageParser(16));
                decoders.put(6 << 8 | 0xd, new MessageParser(17));
                decoders.put(6 << 8 | 8, new MessageParser(18));
                decoders.put(6 << 8 | 3, new MessageParser(19));
                decoders.put(19 << 8 | 5, new MessageParser(20));
                decoders.put(19 << 8 | 1, new MessageParser(22));
                decoders.put(5 << 8 | 3, new MessageParser(24));
                return;
            }
            case 11:
                // schedule casts the target to this queue type.
                target = new BufferQueue();
                return;
            default:
            {
                // Every kind other than 6, 7 and 11, such as 0 or 8, ends here. The launcher's
                // "application" preferences, opened with mode 0 (private), back a new DataStore.
                SharedPreferences prefs = PixmapLoader.launcher.getSharedPreferences("application", 0);
                DataStore c = (new DataStore());
                c.context = prefs;
                target = c;
            }
        }
    }

    /**
     * Leaves target null; it must be assigned before any method that casts it is called.
     */
    public ConstructorHandle() {
    }

    // The name some callers use for onOpenRequest: the ignore list's add button.
    @Override
    public void reload()
    {
        onOpenRequest();
    }

    @Override
    public void onOpenRequest()
    {
        // The target must be a FriendsPanelController. The ignore-list prompt is fetched by class
        // from its screen's disposables.
        FriendsPanelController a = (FriendsPanelController) target;
        ConfirmDialog3 prompt = a.screen.disposables.get(ConfirmDialog3.class);
        prompt.setPrompt(ClientMessage.PLAYERS_ADD_IGNORE_PROMPT);
        TextInputWidget input = prompt.summary;
        // Input is capped at 12 characters and filtered by an ObjectFactory of kind 26. A
        // MinLengthFilter over the panel's social state becomes the prompt's selection before it
        // is shown.
        input.maxLength = 12;
        input.charFilter = new ObjectFactory(26);
        CharacterQuery navigator = a.socialState;
        prompt.selection = new MinLengthFilter(navigator, 0);
        prompt.show(a.game.stage);
    }
}
