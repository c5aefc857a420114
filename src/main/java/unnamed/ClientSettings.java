package unnamed;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import net.limbeo.client.android.AndroidLauncher;

/**
 * The launcher's graphics: owns the surface view and renders on its GL thread. Each frame it runs
 * the runnables posted to the launcher, hands the queued input to the input processor and renders
 * the game. pause, resume and dispose come from the UI thread and are carried out on the GL
 * thread; pause and dispose wait until the GL thread has done them.
 */
public final class ClientSettings implements GLSurfaceView.Renderer {

	public final AndroidLauncher launcher;
	public final GameSurfaceView inputView;
	public final Object synch = new Object();

	public int width;
	public int height;
	public int framesPerSecond;
	public float deltaTime;
	public long frameId = -1;
	public long lastFrameTime = System.nanoTime();
	public long frameStart = System.nanoTime();
	public int frames;
	public String extensions;

	public boolean created;
	public volatile boolean running;
	public volatile boolean pause;
	public volatile boolean resume;
	public volatile boolean destroy;

	public ClientSettings(AndroidLauncher launcher, Settings3 config) {
		this.launcher = launcher;
		ProfileInstallReporter sizing = config.primary;
		this.inputView = new GameSurfaceView(launcher, sizing != null ? sizing : new ProfileInstallReporter());
		this.inputView.setRenderer(this);
		this.inputView.setFocusable(true);
		this.inputView.setFocusableInTouchMode(true);
	}

	public boolean supportsExtension(String extension) {
		String all = this.extensions;
		return all != null && all.contains(extension);
	}

	/** Asks the GL thread for a frame; the view renders continuously, so this only wakes it early. */
	public void requestRendering() {
		this.inputView.requestRender();
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		this.extensions = GLES20.glGetString(GLES20.GL_EXTENSIONS);
		this.lastFrameTime = System.nanoTime();
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		this.width = width;
		this.height = height;
		GLES20.glViewport(0, 0, width, height);
		if (!this.created) {
			this.launcher.game.create();
			this.created = true;
			synchronized (this.synch) {
				this.running = true;
			}
		}
		this.launcher.game.resize(width, height);
	}

	@Override
	public void onDrawFrame(GL10 gl) {
		long time = System.nanoTime();
		// A resume takes no time from the game: the first frame after it has a zero delta.
		this.deltaTime = this.resume ? 0 : (time - this.lastFrameTime) / 1000000000.0f;
		this.lastFrameTime = time;

		boolean lrunning, lpause, ldestroy, lresume;
		synchronized (this.synch) {
			lrunning = this.running;
			lpause = this.pause;
			ldestroy = this.destroy;
			lresume = this.resume;
			if (this.resume) {
				this.resume = false;
			}
			if (this.pause) {
				this.pause = false;
				this.synch.notifyAll();
			}
			if (this.destroy) {
				this.destroy = false;
				this.synch.notifyAll();
			}
		}

		GameHost game = this.launcher.game;
		if (lresume) {
			ArrayList<LifecycleListener2> listeners = this.launcher.copyLifecycleListeners();
			for (int i = 0; i < listeners.size(); i++) {
				listeners.get(i).resume();
			}
			game.resume();
		}

		if (lrunning) {
			this.launcher.executeRunnables();
			this.launcher.input.processEvents();
			this.frameId++;
			game.render();
		}

		if (lpause) {
			ArrayList<LifecycleListener2> listeners = this.launcher.copyLifecycleListeners();
			for (int i = 0; i < listeners.size(); i++) {
				listeners.get(i).pause();
			}
			game.pause();
		}

		if (ldestroy) {
			ArrayList<LifecycleListener2> listeners = this.launcher.copyLifecycleListeners();
			for (int i = 0; i < listeners.size(); i++) {
				listeners.get(i).dispose();
			}
			game.dispose();
		}

		// Frames are counted over whole seconds.
		if (time - this.frameStart > 1000000000L) {
			this.framesPerSecond = this.frames;
			this.frames = 0;
			this.frameStart = time;
		}
		this.frames++;
	}

	/** Called on the UI thread; returns once the GL thread has paused the game. */
	public void pause() {
		synchronized (this.synch) {
			if (!this.running) return;
			this.running = false;
			this.pause = true;
			while (this.pause) {
				try {
					// A GL thread that never comes back (a lost surface) must not hang the UI
					// thread for ever.
					this.synch.wait(4000);
					if (this.pause) {
						this.pause = false;
					}
				} catch (InterruptedException ignored) {
				}
			}
		}
	}

	public void resume() {
		synchronized (this.synch) {
			this.running = true;
			this.resume = true;
		}
	}

	/** Called on the UI thread when the activity finishes; waits for the game's dispose. */
	public void destroy() {
		synchronized (this.synch) {
			this.running = false;
			this.destroy = true;
			while (this.destroy) {
				try {
					this.synch.wait(4000);
					if (this.destroy) {
						this.destroy = false;
					}
				} catch (InterruptedException ignored) {
				}
			}
		}
	}
}
