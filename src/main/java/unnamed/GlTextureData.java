/*
 * Describes a texture whose storage is allocated on the GPU without pixel data: upload calls
 * glTexImage2D with the stored size and formats and a null buffer. It never supplies a pixmap, so
 * both pixmap methods throw. prepare may run once; a second call throws.
 */
package unnamed;

import android.opengl.GLES20;

public final class GlTextureData implements Loader
{
    public int width;
    public int height;
    public int internalFormat;
    public int glFormat;
    public int glType;
    public boolean prepared;
    
    @Override
    public int getWidth() {
        return this.width;
    }
    
    @Override
    public int getHeight() {
        return this.height;
    }
    
    @Override
    public int getPixelFormat() {
        return 7;
    }
    
    @Override
    public boolean isMipMap() {
        return false;
    }
    
    @Override
    public int getDataType() {
        return 2;
    }
    
    @Override
    public boolean usesPixmap() {
        // usesPixmap throws instead of returning false, so any caller that asks whether a pixmap
        // exists fails here.
        throw new GameException2("This TextureData implementation does not return a Pixmap", 0);
    }
    
    @Override
    public void prepare() {
        // prepared is never reset in this class, so every call after the first throws.
        if (this.prepared) {
            throw new GameException2("Already prepared", 0);
        }
        this.prepared = true;
    }
    
    @Override
    public void upload(final int target) {
        // width, height, internalFormat, glFormat and glType must be set before upload; the mip
        // level and border are fixed at 0.
        final int internalFormat = this.internalFormat;
        final int width = this.width;
        final int height = this.height;
        final int glFormat = this.glFormat;
        final int glType = this.glType;
        // 3553 is GL_TEXTURE_2D; no pixel data is supplied
        GLES20.glTexImage2D(3553, 0, internalFormat, width, height, 0, glFormat, glType, null);
    }
    
    @Override
    public boolean isPrepared() {
        return this.prepared;
    }
    
    @Override
    public Image consumePixmap() {
        throw new GameException2("This TextureData implementation does not return a Pixmap", 0);
    }
    
    @Override
    public boolean isManaged() {
        return false;
    }
}
