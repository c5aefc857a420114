package net.limbeo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;

import gameserver.StandInServer;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.Socket;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.AccountScreen;
import unnamed.Array2;
import unnamed.BinaryReader;
import unnamed.FieldType;
import unnamed.ActionHandler5;
import unnamed.Actor;
import unnamed.StyledButton;
import unnamed.SelectionHandler2;
import unnamed.MapScreen;
import unnamed.CharacterActor;
import unnamed.GameClient;
import unnamed.GameConnectionController;
import unnamed.GameContext;
import unnamed.GameScreen3;
import unnamed.GameScreen4;
import unnamed.InfoDialog;
import unnamed.IntPairArg2;
import unnamed.KeyTable;
import unnamed.LoginPacket;
import unnamed.NewMarkerOp;
import unnamed.NonNullIntRecord;
import unnamed.Opcode;
import unnamed.Packet;
import unnamed.RenderMode;
import unnamed.TokenLoginRequest;
import unnamed.TwoStringPacket;
import unnamed.Writer;
import unnamed.NodeGroup;
import unnamed.PixmapLoader;
import unnamed.TextInputWidget;
import unnamed.TradePanel;

/** What the job tests share: the program's start, the login and the entry into the game through
 * the client's own windows, the user's keys and touches, and a second player on a plain socket. */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    AndroidLauncher launcher;

    /** Renders frames until done holds; the assets and the network answer on other threads. */
    void renderUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 1500 && !done.getAsBoolean(); i++) {
            launcher.inputHost.onDrawFrame(null);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    GameClient start() throws InterruptedException {
        // A device has an Android ID; the emulated one has none until it is set.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), "android_id", "9774d56d682e549c");
        // The emulated media player plays a tune (the packaged midi files) as a half second of silence.
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo(500, 0));
        launcher = Robolectric.buildActivity(AndroidLauncher.class).setup().get();
        launcher.inputHost.onSurfaceCreated(null, null);
        launcher.inputHost.onSurfaceChanged(null, 800, 480);
        GameClient game = (GameClient) launcher.game;
        renderUntil(() -> game.screen != null);
        return game;
    }

    /** Starts the program pointed at the stand-in and presses play: the handshake opens the session. */
    GameConnectionController connect(StandInServer server) throws InterruptedException {
        GameClient game = start();
        game.layoutHolder.settings().edit().putString("game.host", "localhost").putInt("game.port", server.port()).commit();
        GameConnectionController controller = ((InfoDialog) game.screen).connectionController;
        // The first screen's play button (its switch-account button) connects.
        controller.loginWindows.loginPanel.playButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> game.layoutHolder.match.level == 2);
        assertEquals(2, game.layoutHolder.match.level);
        return controller;
    }

    void login(GameConnectionController controller, String name, String password) throws InterruptedException {
        controller.loginWindows.loginPanel.loginForm.hostField.content = name;
        controller.loginWindows.loginPanel.loginForm.portField.content = password;
        controller.loginWindows.loginPanel.loginForm.connectButton.hoverTimer.onClick(null, 0, 0);
    }

    /**
     * Logs in as tester (whose password the server must hold), creates the character "hero" and
     * enters the game with it.
     */
    GameConnectionController enterTheGame(StandInServer server) throws InterruptedException {
        GameConnectionController controller = connect(server);
        GameContext context = controller.accountStore.context;
        login(controller, "tester", "secret1");
        renderUntil(() -> context.match.level == 3);
        // The create button opens the form once the server grants it; the form sends the
        // character, and the new list fills the first slot.
        controller.loginWindows.accountPanel.createButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> controller.playerWindows.stage != null);
        controller.playerWindows.redSlider.content = "hero";
        controller.playerWindows.okButton.hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> server.characterNamed("hero") != null && !((java.util.List) context.match.session.entries).isEmpty());
        assertEquals(1, ((java.util.List) context.match.session.entries).size());
        // The slot's login button chooses the character; the client fetches the map and
        // enters the game.
        loginButtonOf((AccountScreen) controller.loginWindows.accountPanel.buttons.get(0)).hoverTimer.onClick(null, 0, 0);
        renderUntil(() -> context.match.level == 5);
        assertEquals(5, context.match.level);
        return controller;
    }

    /** The panel of the world screen that showWorld built. */
    TradePanel panelOf(GameConnectionController controller) {
        TradePanel panel = null;
        for (Object owned : (Array2) controller.context.tempDisposables.target) {
            if (owned instanceof TradePanel) {
                panel = (TradePanel) owned;
            }
        }
        return panel;
    }

    /** The world view that showWorld built, once its map scene is loaded. */
    GameScreen3 worldOf(GameConnectionController controller) throws InterruptedException {
        GameScreen3 world = panelOf(controller).gameScreen.game;
        renderUntil(() -> world.hud != null);
        return world;
    }

    /** Presses (down) or lets go of a key on the launcher's view, as the device does. */
    void key(int action, int keyCode) {
        View view = launcher.getWindow().getDecorView();
        PixmapLoader.displayManager.onKey(view, keyCode, new KeyEvent(action, keyCode));
    }

    /** Touches the screen at x, y (pixels from the top left) and lets go, as a finger does. */
    void touch(float x, float y) throws InterruptedException {
        View view = launcher.getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        PixmapLoader.displayManager.onTouch(view, android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        launcher.inputHost.onDrawFrame(null);
        PixmapLoader.displayManager.onTouch(view, android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Touches the middle of the actor, a widget of the game's panel, once a frame has laid it out, and lets go; a frame takes the touch. */
    void touchOn(Actor actor, GameConnectionController controller) throws InterruptedException {
        launcher.inputHost.onDrawFrame(null);
        float[] at = pixelsOf(actor, panelOf(controller).gameScreen);
        touch(at[0], at[1]);
        launcher.inputHost.onDrawFrame(null);
    }

    /** Sends the packet as GameContext.sendPacket frames it with the keys 0 (sequence number 0). */
    static void send(OutputStream out, Packet packet) throws IOException {
        Writer frame = new Writer();
        frame.writeByte(packet.getCategory().level);
        frame.writeByte(packet.getOpcode().level);
        if (packet.getCategory() != Opcode.CODE_40 && packet.getOpcode() != FieldType.CODE_51) {
            frame.writeInt8(0);
        }
        packet.write(frame);
        out.write(KeyTable.encodeLength(frame.size), 0, 2);
        out.write(frame.buffer, 0, frame.size);
    }

    /** Sends the packet and gives the body of the next frame that comes, its answer. */
    static BinaryReader ask(Socket socket, DataInputStream in, Packet packet) throws IOException {
        send(socket.getOutputStream(), packet);
        byte[] head = new byte[2];
        in.readFully(head);
        byte[] frame = new byte[KeyTable.decodeLength(head)];
        in.readFully(frame);
        return new BinaryReader(frame, 2, frame.length - 2);
    }

    /**
     * A second player on the plain socket enters the game as "other" of the account "second"
     * (whose password the server must hold, "secret2"); gives its number.
     */
    static int enterAsSecond(StandInServer server, Socket socket, DataInputStream in) throws IOException {
        TokenLoginRequest hello = new TokenLoginRequest();
        hello.id = 7;
        hello.version = server.version;
        BinaryReader greeting = ask(socket, in, hello);
        greeting.readBytes(5);
        int number = greeting.readInt16();
        TwoStringPacket login = new TwoStringPacket();
        login.first = "second";
        login.second = "secret2";
        ask(socket, in, login);
        LoginPacket create = new LoginPacket();
        create.type = ask(socket, in, new NewMarkerOp()).readInt16();
        create.item = RenderMode.fromIndex(0);
        create.x = create.y = create.z = 0;
        create.name = "other";
        ask(socket, in, create);
        NonNullIntRecord choose = new NonNullIntRecord();
        choose.value = server.characterNamed("other").category;
        BinaryReader selected = ask(socket, in, choose);
        selected.readInt16();
        IntPairArg2 enter = new IntPairArg2();
        enter.start = selected.readInt24();
        enter.end = choose.value;
        ask(socket, in, enter);
        return number;
    }

    /** The body of the next frame of that family and action that comes; the others are passed over. */
    static BinaryReader frameOf(DataInputStream in, FieldType family, Opcode action) throws IOException {
        byte[] head = new byte[2];
        while (true) {
            in.readFully(head);
            byte[] frame = new byte[KeyTable.decodeLength(head)];
            in.readFully(frame);
            if ((frame[0] & 0xFF) == action.level && (frame[1] & 0xFF) == family.level) {
                return new BinaryReader(frame, 2, frame.length - 2);
            }
        }
    }

    /** The amount dialog's OK button (or the actor's): the button whose click hands the amount on. */
    static StyledButton okOf(Actor actor) {
        return (StyledButton) buttonOf(actor, target -> target instanceof SelectionHandler2 && ((SelectionHandler2) target).mode == 2);
    }

    /** Presses the mouse's right button at x, y (pixels from the top left) and lets it go. */
    void rightClick(float x, float y) {
        View view = launcher.getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent.PointerProperties[] mouse = {new android.view.MotionEvent.PointerProperties()};
        mouse[0].toolType = android.view.MotionEvent.TOOL_TYPE_MOUSE;
        android.view.MotionEvent.PointerCoords[] at = {new android.view.MotionEvent.PointerCoords()};
        at[0].x = x;
        at[0].y = y;
        PixmapLoader.displayManager.onTouch(view, android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, mouse, at, 0,
                android.view.MotionEvent.BUTTON_SECONDARY, 1, 1, 0, 0, android.view.InputDevice.SOURCE_MOUSE, 0));
        launcher.inputHost.onDrawFrame(null);
        PixmapLoader.displayManager.onTouch(view, android.view.MotionEvent.obtain(now, now + 100, android.view.MotionEvent.ACTION_UP, 1, mouse, at, 0,
                0, 1, 1, 0, 0, android.view.InputDevice.SOURCE_MOUSE, 0));
    }

    /**
     * Touches the screen at x, y, moves the finger to toX, toY in steps, a frame each, and lets go
     * there, half a second later (a drop let go of sooner than a quarter second is refused).
     */
    void drag(float x, float y, float toX, float toY) throws InterruptedException {
        View view = launcher.getWindow().getDecorView();
        long now = android.os.SystemClock.uptimeMillis();
        PixmapLoader.displayManager.onTouch(view, android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        launcher.inputHost.onDrawFrame(null);
        for (int step = 1; step <= 10; step++) {
            PixmapLoader.displayManager.onTouch(view, android.view.MotionEvent.obtain(now, now + 20 * step, android.view.MotionEvent.ACTION_MOVE,
                    x + (toX - x) * step / 10, y + (toY - y) * step / 10, 0));
            launcher.inputHost.onDrawFrame(null);
            Thread.sleep(50);
        }
        PixmapLoader.displayManager.onTouch(view, android.view.MotionEvent.obtain(now, now + 300, android.view.MotionEvent.ACTION_UP, toX, toY, 0));
        launcher.inputHost.onDrawFrame(null);
    }

    /**
     * The pixel (from the top left) that a touch takes to reach the actor's middle; an actor of
     * the world (the game view's own stage) is seen through the game view.
     */
    float[] pixelsOf(Actor actor, GameScreen4 view) {
        unnamed.FloatPoint at = actor.localToStageCoordinates(new unnamed.FloatPoint(actor.width / 2, actor.height / 2));
        if (actor.stage == view.renderer) {
            at = view.localToStageCoordinates(at);
        }
        unnamed.Size screen = view.stage.viewport;
        return new float[] {screen.screenX + at.x * screen.screenWidth / screen.width,
                PixmapLoader.settings.height - screen.screenY - at.y * screen.screenHeight / screen.height};
    }

    /** The login button of a character slot: the button whose click logs in with that character. */
    static StyledButton loginButtonOf(Actor actor) {
        return (StyledButton) buttonOf(actor, target -> target instanceof unnamed.ModeCallback && ((unnamed.ModeCallback) target).mode == 0);
    }

    /** Presses the button through the click listener the program attached to it (a disabled button does nothing); the change goes through capture and bubbling. */
    static void click(StyledButton button) {
        button.hoverTimer.onClick(null, 0, 0);
    }

    /** The first actor under the actor (itself, a layout's content, a group's children) with a click listener (ActionHandler5) whose target the test accepts. */
    static Actor buttonOf(Actor actor, java.util.function.Predicate<Object> target) {
        Array2 all = new Array2();
        all.addAll(actor.listeners);
        all.addAll(actor.captureListeners);
        for (Object each : all) {
            if (each instanceof ActionHandler5 && target.test(((ActionHandler5) each).target)) {
                return actor;
            }
        }
        if (actor instanceof unnamed.Layout && ((unnamed.Layout) actor).content != null) {
            return buttonOf(((unnamed.Layout) actor).content, target);
        }
        if (actor instanceof NodeGroup) {
            for (Object child : ((NodeGroup) actor).children) {
                Actor found = buttonOf((Actor) child, target);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The button under the actor whose click hands its event to a DispatchConsumer4 of that kind (a prompt's OK is 23). */
    static StyledButton dispatchButtonOf(Actor actor, int kind) {
        return (StyledButton) buttonOf(actor, target -> target instanceof unnamed.DispatchConsumer4 && ((unnamed.DispatchConsumer4) target).kind == kind);
    }

    /** A second player on a plain socket (see enterAsSecond): its socket, what it reads, and its number. */
    static class SecondPlayer implements AutoCloseable {
        final Socket socket;
        final DataInputStream in;
        final int number;

        SecondPlayer(Socket socket, DataInputStream in, int number) {
            this.socket = socket;
            this.in = in;
            this.number = number;
        }

        /** Sends the packet as the second player's client does. */
        void send(Packet packet) throws IOException {
            JobTest.send(socket.getOutputStream(), packet);
        }

        /** The body of the next frame of that family and action that the second player gets. */
        BinaryReader frameOf(FieldType family, Opcode action) throws IOException {
            return JobTest.frameOf(in, family, action);
        }

        @Override
        public void close() throws IOException {
            socket.close();
        }
    }

    /** A second player on a plain socket enters the game (enterAsSecond); its reads give up after 20 seconds. */
    static SecondPlayer enterSecondPlayer(StandInServer server) throws IOException {
        Socket socket = new Socket(InetAddress.getLoopbackAddress(), server.port());
        socket.setSoTimeout(20000);
        DataInputStream in = new DataInputStream(socket.getInputStream());
        return new SecondPlayer(socket, in, enterAsSecond(server, socket, in));
    }

    /** A second player enters the game (enterSecondPlayer) and its character comes into the world's view (inView). */
    SecondPlayer secondPlayerInView(StandInServer server, GameScreen3 world) throws IOException, InterruptedException {
        SecondPlayer second = enterSecondPlayer(server);
        inView(world, second.number);
        return second;
    }

    /** Waits until the character is in the world and its look has loaded, which places it on its cell. */
    void inView(GameScreen3 world, int character) throws InterruptedException {
        renderUntil(() -> world.getSpell(character) != null && world.getSpell(character).sheetLoaded);
    }

    /** Right-clicks the character and waits for its menu, the world's popup. */
    void openMenuOf(CharacterActor character, GameScreen4 view) throws InterruptedException {
        launcher.inputHost.onDrawFrame(null);
        float[] at = pixelsOf(character, view);
        rightClick(at[0], at[1]);
        Actor menu = (Actor) view.game.store.second;
        renderUntil(() -> menu.parent != null);
        assertNotNull(menu.parent);
        launcher.inputHost.onDrawFrame(null);
    }

    /** The row of the open character menu that fires that row number (3 at the top to 10). */
    static Actor menuRow(GameScreen3 world, int row) {
        return (Actor) ((NodeGroup) ((unnamed.Layout) world.store.second).content).children.get(row - 3);
    }

    /** Right-clicks the character, which opens its menu (openMenuOf), touches the menu's row of that number (3 to 10) and waits for the menu to close. */
    void chooseFromMenu(GameConnectionController controller, int character, int row) throws InterruptedException {
        GameScreen4 view = panelOf(controller).gameScreen;
        openMenuOf(view.game.getSpell(character), view);
        float[] at = pixelsOf(menuRow(view.game, row), view);
        touch(at[0], at[1]);
        Actor menu = (Actor) view.game.store.second;
        renderUntil(() -> menu.parent == null);
    }

    /** The player and the second form a party from the second's character menu (row 6 invites, row 5 asks to join); the second says yes as its client does. */
    void formParty(GameConnectionController controller, SecondPlayer second, int row) throws Exception {
        inView(worldOf(controller), second.number);
        chooseFromMenu(controller, second.number, row);
        unnamed.ChatMessage asked = (unnamed.ChatMessage) new unnamed.ProtoDecoder(4).apply(second.frameOf(FieldType.CODE_22, Opcode.CODE_2));
        unnamed.NestedIntPacket yes = new unnamed.NestedIntPacket();
        yes.payload = asked.header;
        yes.value = asked.index;
        second.send(yes);
        unnamed.OrderedObjectMap party = (unnamed.OrderedObjectMap) controller.accountStore.context.match.lookup.context;
        renderUntil(() -> party.size == 2 && panelOf(controller).mainMenu.view.markers.size == 2);
    }

    /** Touches the inventory's button (the legs button of the main menu) and waits for the inventory. */
    void openInventory(GameConnectionController controller) throws InterruptedException {
        unnamed.MainMenuScreen menu = panelOf(controller).mainMenu;
        float[] at = pixelsOf(menu.legsButton, panelOf(controller).gameScreen);
        touch(at[0], at[1]);
        renderUntil(() -> menu.trailer.stage != null);
        assertNotNull(menu.trailer.stage);
        launcher.inputHost.onDrawFrame(null);
    }

    /** Opens the inventory (openInventory) and gives the item's place on the screen. */
    float[] itemOnScreen(GameConnectionController controller, int item) throws InterruptedException {
        openInventory(controller);
        MapScreen panel = panelOf(controller).mainMenu.trailer.titleBar;
        renderUntil(() -> panel.entities.containsKey(item) && ((Actor) panel.entities.get(item)).stage != null);
        launcher.inputHost.onDrawFrame(null);
        return pixelsOf((Actor) panel.entities.get(item), panelOf(controller).gameScreen);
    }

    /** Touches the npc of that number on the map through the launcher's view, once its sprite has given it a size (touchOn). */
    void clickNpc(GameConnectionController controller, int number) throws InterruptedException {
        unnamed.NpcEntity npc = (unnamed.NpcEntity) worldOf(controller).buildings.get(number);
        renderUntil(() -> npc.width > 0);
        touchOn(npc, controller);
    }

    /** Touches the map cell through the launcher's view, on the actor that the map's load put there (ClientListener.loadMap). */
    void tapCell(GameConnectionController controller, int x, int y) throws InterruptedException {
        for (Object child : worldOf(controller).markerGroup.children) {
            if (((unnamed.LayoutItem) child).position.x == x && ((unnamed.LayoutItem) child).position.y == y) {
                touchOn((Actor) child, controller);
                return;
            }
        }
        throw new AssertionError("no actor on the cell " + x + ", " + y);
    }

    /** Touches the chat input, which takes the keys, types the line into it, and Enter sends it. */
    void say(TradePanel panel, String text) throws InterruptedException {
        TextInputWidget input = panel.mainMenu.titleBar.textView;
        float[] at = pixelsOf(input, panel.gameScreen);
        touch(at[0], at[1]);
        renderUntil(() -> input.stage.keyboardFocus == input);
        View view = launcher.getWindow().getDecorView();
        PixmapLoader.displayManager.onKey(view, KeyEvent.KEYCODE_UNKNOWN, new KeyEvent(android.os.SystemClock.uptimeMillis(), text, 0, 0));
        renderUntil(() -> text.equals(input.content));
        PixmapLoader.displayManager.onKey(view, KeyEvent.KEYCODE_UNKNOWN, new KeyEvent(android.os.SystemClock.uptimeMillis(), "\n", 0, 0));
        renderUntil(() -> "".equals(input.content));
    }

    /** Types the text into the prompt and presses its OK button, the one that hands the text on (DispatchConsumer4 23). */
    static void answer(unnamed.ConfirmDialog3 prompt, String text) {
        prompt.summary.content = text;
        dispatchButtonOf(prompt, 23).hoverTimer.onClick(null, 0, 0);
    }

    /** Gives the game view the keys, as a touch on it does. */
    GameScreen4 focus(GameConnectionController controller) throws InterruptedException {
        GameScreen4 view = panelOf(controller).gameScreen;
        touch(300, 150);
        renderUntil(() -> view.stage.keyboardFocus == view);
        assertTrue(view.stage.keyboardFocus == view);
        return view;
    }

    /** The stand-in server that startServer started, closed after the test. */
    StandInServer startedServer;

    /** Starts a stand-in server that holds the passwords of tester ("secret1") and second ("secret2"); it closes after the test. */
    StandInServer startServer() throws IOException {
        startedServer = new StandInServer(0);
        startedServer.start();
        startedServer.passwords.put("tester", "secret1");
        startedServer.passwords.put("second", "secret2");
        return startedServer;
    }

    /** Closes the stand-in server that startServer started, if the test started one. */
    @org.junit.After
    public void closeStartedServer() throws IOException {
        if (startedServer != null) {
            startedServer.close();
        }
    }

    /** The pixel (from the top left) that a touch takes to reach the point x, y of the actor (of the program's stage, not the world's). */
    float[] pixelsAt(Actor actor, float x, float y, GameScreen4 view) {
        unnamed.FloatPoint at = actor.localToStageCoordinates(new unnamed.FloatPoint(x, y));
        unnamed.Size screen = view.stage.viewport;
        return new float[] {screen.screenX + at.x * screen.screenWidth / screen.width,
                PixmapLoader.settings.height - screen.screenY - at.y * screen.screenHeight / screen.height};
    }
}
