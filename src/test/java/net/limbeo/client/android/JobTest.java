package net.limbeo.client.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import unnamed.AccountScreen;
import unnamed.AccountValidator;
import unnamed.Array2;
import unnamed.BinaryReader;
import unnamed.DataFiles;
import unnamed.DataRegistry;
import unnamed.FieldType;
import unnamed.ActionHandler5;
import unnamed.Actor;
import unnamed.AmountDialog;
import unnamed.StyledButton;
import unnamed.SelectionHandler2;
import unnamed.ArrayIterable;
import unnamed.DataStore;
import unnamed.ItemRecord2;
import unnamed.MapEntity;
import unnamed.MapScreen;
import unnamed.PanelToggleAction;
import unnamed.TileEntry;
import unnamed.TradeRowWidget;
import unnamed.CharacterActor;
import unnamed.GameClient;
import unnamed.GameConnectionController;
import unnamed.GameContext;
import unnamed.GameScreen3;
import unnamed.GameScreen4;
import unnamed.IconWidget;
import unnamed.InfoDialog;
import unnamed.IntPairArg2;
import unnamed.KeyTable;
import unnamed.LoginPacket;
import unnamed.NewMarkerOp;
import unnamed.NonNullIntRecord;
import unnamed.Opcode;
import unnamed.Packet;
import unnamed.PairPacket2;
import unnamed.RenderMode;
import unnamed.ServerLoginScreen;
import unnamed.StringPacket3;
import unnamed.Tier;
import unnamed.TokenLoginRequest;
import unnamed.TwoStringPacket;
import unnamed.WalkRequest;
import unnamed.Writer;
import unnamed.NodeGroup;
import unnamed.PixmapLoader;
import unnamed.ReadmeDialogTask;
import unnamed.ResourceScope;
import unnamed.TextInputWidget;
import unnamed.TradePanel;
import unnamed.TradeWindow;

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
        controller.loginWindows.loginPanel.switchAccountButton.hoverTimer.onClick(null, 0, 0);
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
        if (actor instanceof StyledButton) {
            for (Object each : actor.listeners) {
                if (each instanceof ActionHandler5 && ((ActionHandler5) each).target instanceof SelectionHandler2
                        && ((SelectionHandler2) ((ActionHandler5) each).target).mode == 2) {
                    return (StyledButton) actor;
                }
            }
        }
        if (actor instanceof NodeGroup) {
            for (Object child : ((NodeGroup) actor).children) {
                StyledButton found = okOf((Actor) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
        if (actor instanceof StyledButton) {
            for (Object each : actor.listeners) {
                if (each instanceof ActionHandler5 && ((ActionHandler5) each).target instanceof unnamed.ModeCallback
                        && ((unnamed.ModeCallback) ((ActionHandler5) each).target).mode == 0) {
                    return (StyledButton) actor;
                }
            }
        }
        if (actor instanceof NodeGroup) {
            for (Object child : ((NodeGroup) actor).children) {
                StyledButton found = loginButtonOf((Actor) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
