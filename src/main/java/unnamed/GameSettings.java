/*
 * Value holder for a render mode and eight integers. equals and hashCode are built from exactly
 * these nine fields, so equal settings hash alike. equals requires the exact same class, so an
 * instance of a subclass is never equal to a GameSettings.
 */
package unnamed;

import j$.util.Objects;

public final class GameSettings extends ActorHandler {
    
    
    public RenderMode mode;
    public int startX;
    public int startY;
    public int endX;
    public int endY;
    public int offsetX;
    public int offsetY;
    // The weapon id (the weapon layers key on it).
    public int spacing;
    // The shield id (the shield layers key on it).
    public int count;
    
    public GameSettings() {
    }
    
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null) return false;
        if (getClass() != obj.getClass()) return false;
        GameSettings other = (GameSettings) obj;
        
        if (!(this.startX == other.startX)) return false;
        if (!(startY == other.startY)) return false;
        if (!(endX == other.endX)) return false;
        if (!(endY == other.endY)) return false;
        if (!(offsetX == other.offsetX)) return false;
        if (!(offsetY == other.offsetY)) return false;
        if (!(spacing == other.spacing)) return false;
        if (!(count == other.count)) return false;
        // mode is compared by reference, so two settings are equal only when they hold the
        // identical RenderMode object.
        if (!(mode == other.mode)) return false;
        
        return true;
    }
    
    @Override
    public int hashCode() {
        // Uses the same nine fields as equals, so a field added to one must also be added to the
        // other.
        return Objects.hash(
                mode,
                startX,
                startY,
                endX,
                endY,
                offsetX,
                offsetY,
                spacing,
                count
                           );
    }
    
}
