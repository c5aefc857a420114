package net.limbeo.client.android;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import java.util.ArrayList;

import unnamed.ClientSettings;
import unnamed.ConstructorHandle;
import unnamed.GameClient;
import unnamed.GameHost;
import unnamed.KeyboardCallback;
import unnamed.LauncherRunnable;
import unnamed.PacketReader;
import unnamed.LifecycleListener2;
import unnamed.Localizer;
import unnamed.PixmapLoader;
import unnamed.ProfileInstallTask;
import unnamed.ResourceHelper;
import unnamed.Settings3;
import unnamed.WindowManagerProvider;

/**
 * The activity that starts the client. onCreate builds the graphics (the surface view and the
 * renderer that drives the frames), the input, the audio, the files and the clipboard service,
 * puts them in PixmapLoader's static fields, and hands the game to the renderer, which creates it
 * on the GL thread once the surface has a size. The activity's pause, resume and finish reach the
 * game and the lifecycle listeners on the GL thread.
 */
public class AndroidLauncher extends Activity implements WindowManagerProvider {

	// 0 none, 1 errors, 2 information, 3 debug.
	public static final int LOG_NONE = 0;
	public static final int LOG_ERROR = 1;
	public static final int LOG_INFO = 2;
	public static final int LOG_DEBUG = 3;

	public int logLevel = LOG_INFO;
	public Handler handler;
	// Started by LauncherRunnable, posted once the activity is up: writes the startup profile in
	// the background, away from the first frames.
	public Thread worker;
	public Settings3 config;
	public ClientSettings inputHost;
	public KeyboardCallback input;
	public ResourceHelper audio;
	public ConstructorHandle audioService;
	public Localizer files;
	public PacketReader gl;
	public GameHost game;
	public boolean firstResume = true;

	public final ArrayList<LifecycleListener2> lifecycleListeners = new ArrayList<>();
	public final ArrayList<Runnable> runnables = new ArrayList<>();
	public final ArrayList<Runnable> executedRunnables = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.handler = new Handler(Looper.getMainLooper());
		PixmapLoader.launcher = this;

		this.config = new Settings3();
		this.inputHost = new ClientSettings(this, this.config);
		this.input = new KeyboardCallback(this, this.inputHost.inputView);
		this.audio = new ResourceHelper(this, this.config);
		this.audioService = new ConstructorHandle();
		this.audioService.target = getSystemService(Context.CLIPBOARD_SERVICE);
		// The files: packaged assets are read through the activity's AssetManager.
		this.files = new Localizer();
		this.files.assets = getAssets();
		PixmapLoader.settings = this.inputHost;
		PixmapLoader.displayManager = this.input;
		PixmapLoader.renderer = this.audio;
		PixmapLoader.audioService = this.files;
		// The GL calls' scratch array, shared by the texture code; GL 2.0 serves both slots.
		this.gl = new PacketReader();
		this.gl.bufferHandle = new int[1];
		PixmapLoader.primaryCache = this.gl;
		PixmapLoader.secondaryCache = this.gl;

		// The game is created by the renderer, on the GL thread, when the surface first has a size.
		this.game = new GameClient();

		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		this.setContentView(this.inputHost.inputView, new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		this.worker = new Thread(new ProfileInstallTask(this, 2), "ProfileWriter");
		this.worker.setDaemon(true);
		// Waits five seconds, so the write does not compete with the first frames.
		this.handler.postDelayed(new LauncherRunnable(this, 0), 5000);
	}

	@Override
	protected void onPause() {
		this.inputHost.pause();
		// A finishing activity disposes the game while the GL thread still runs.
		if (this.isFinishing()) {
			this.inputHost.destroy();
		}
		this.inputHost.inputView.onPause();
		super.onPause();
	}

	@Override
	protected void onResume() {
		PixmapLoader.launcher = this;
		PixmapLoader.settings = this.inputHost;
		PixmapLoader.displayManager = this.input;
		PixmapLoader.renderer = this.audio;
		PixmapLoader.audioService = this.files;
		PixmapLoader.primaryCache = this.gl;
		PixmapLoader.secondaryCache = this.gl;
		this.inputHost.inputView.onResume();
		// The first resume only starts the view: the game is created, not resumed.
		if (!this.firstResume) {
			this.inputHost.resume();
		} else {
			this.firstResume = false;
		}
		this.audio.resumeMusic();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		this.audio.dispose();
		super.onDestroy();
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		if (hasFocus) {
			this.hideSystemBars();
		}
	}

	/** Hides the status and navigation bars until the user swipes them back. */
	public void hideSystemBars() {
		View decor = this.getWindow().getDecorView();
		decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN
				| View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
	}

	public void addLifecycleListener(LifecycleListener2 listener) {
		synchronized (this.lifecycleListeners) {
			this.lifecycleListeners.add(listener);
		}
	}

	public void removeLifecycleListener(LifecycleListener2 listener) {
		synchronized (this.lifecycleListeners) {
			this.lifecycleListeners.remove(listener);
		}
	}

	/** Runs the runnable on the GL thread, before the next frame is rendered. */
	public void postRunnable(Runnable runnable) {
		synchronized (this.runnables) {
			this.runnables.add(runnable);
		}
		this.inputHost.requestRendering();
	}

	/** Runs the runnable on the UI thread. */
	public void post(Runnable runnable) {
		this.handler.post(runnable);
	}

	/** Called by the renderer at the start of each frame; runnables posted meanwhile wait. */
	public void executeRunnables() {
		synchronized (this.runnables) {
			for (int i = this.runnables.size() - 1; i >= 0; i--) {
				this.executedRunnables.add(this.runnables.get(i));
			}
			this.runnables.clear();
		}
		// Added in reverse, so they are taken from the end in the order they were posted.
		while (!this.executedRunnables.isEmpty()) {
			this.executedRunnables.remove(this.executedRunnables.size() - 1).run();
		}
	}

	/** A copy of the listeners, so one may remove itself while they are called. */
	public ArrayList<LifecycleListener2> copyLifecycleListeners() {
		synchronized (this.lifecycleListeners) {
			return new ArrayList<>(this.lifecycleListeners);
		}
	}

	public void log(String tag, String message) {
		if (this.logLevel >= LOG_INFO) Log.i(tag, message);
	}
}
