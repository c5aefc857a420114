package unnamed;

import android.opengl.GLSurfaceView;
import android.util.Log;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

/**
 * Creates the surface view's GL context for the client version in GameSurfaceView.eglVersion.
 */
public final class EglContextFactory implements GLSurfaceView.EGLContextFactory {
    // EGL_CONTEXT_CLIENT_VERSION
    public static final int EGL_CONTEXT_CLIENT_VERSION = 0x3098;

    @Override
    public final EGLContext createContext(EGL10 egl, EGLDisplay display, EGLConfig eglConfig) {
        final int[] attribList = {EGL_CONTEXT_CLIENT_VERSION, GameSurfaceView.eglVersion, EGL10.EGL_NONE};
        final EGLContext context = egl.eglCreateContext(display, eglConfig, EGL10.EGL_NO_CONTEXT, attribList);
        final int error = egl.eglGetError();
        if (error != EGL10.EGL_SUCCESS) {
            Log.w("GameSurfaceView", String.format("EGL error creating context: 0x%x", error));
        }
        return context;
    }

    @Override
    public final void destroyContext(EGL10 egl, EGLDisplay display, EGLContext context) {
        egl.eglDestroyContext(display, context);
    }
}
