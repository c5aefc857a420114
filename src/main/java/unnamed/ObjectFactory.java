/*
 * One object implements many single-method interfaces, and kind picks the branch in accept, get
 * and newArray; the other methods return fixed answers whatever the kind. The shared instance uses
 * kind 3, so its newArray builds Object arrays while its accept and get take their default
 * branches.
 */
package unnamed;

import com.badlogic.gdx.math.Matrix4;

import java.util.Collections;
import java.util.List;

public final class ObjectFactory implements ObjectSupplier, BatchSource, Factory11, Factory3, CellSetter, CellProvider, ValueSupplier, CoordinateFilter, IntPairPredicate, ActionListener3, CharFilter {
    public static final ObjectFactory instance = new ObjectFactory(3);

    /**
     * Values tested in the switches below are 26 to 28 for accept; 0, 7, 12, 16, 20, 21, 22 and 24
     * for get; and 1, 3, 5, 6, 8, 14 and 15 for newArray. Any other value takes each switch's
     * default.
     */
    public final int kind;

    public ObjectFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public boolean accepts(final int x, final int y) {
        int mode = SlotScreen.mode;
        return true;
    }

    @Override
    public boolean isValid(final int x, final int y, final int z) {
        int mode = MapScreen.mode;
        return true;
    }

    @Override
    public Style cellAt(final int x, final int y) {
        return Style.DEFAULT;
    }

    @Override
    public boolean matches(final int x, final int y) {
        int mode = SlotScreen.mode;
        return true;
    }

    @Override
    public void setCell(final int x, final int y, final int value) {
        int mode = MapScreen.mode;
    }

    @Override
    public void onAction(final EquipmentSlot slot, final int value) {
        int mode = SlotScreen.mode;
    }

    @Override
    public boolean accept(char c) {
        // Kind 26 accepts letters, 27 letters and digits, and 28 digits; every other kind accepts
        // letters and the space character, so '1' passes only for 27 and 28.
        switch (this.kind) {
            case 26:
                return Character.isLetter(c);
            case 27:
                return Character.isLetterOrDigit(c);
            case 28:
                return Character.isDigit(c);
            default:
                return Character.isLetter(c) || c == ' ';
        }
    }

    @Override
    public Object get() {
        // Each call for an object kind returns a new instance; kind 16 and unmatched kinds return
        // the shared Boolean.TRUE.
        switch (this.kind) {
            case 0:
                return new SimpleNode();
            case 7:
                return new LabelBuffer();
            case 12:
                return new FloatPoint();
            case 16: {
                int value = ConfirmDialog2.NONE;
                return Boolean.TRUE;
            }
            case 20:
                return new ChatEvent();
            case 21:
                return new DefaultState();
            case 22:
                return new PooledState();
            case 24:
                return new Object3();
            default: {
                int value = Dialog.DEFAULT;
                return Boolean.TRUE;
            }
        }
    }

    @Override
    public void onSelected(final int value) {
        int mode = MenuScreen.MODE_NONE;
    }

    public Object newArray(final int length) {
        // Kinds 6 and 15 both produce Matrix4 arrays, and unmatched kinds get PooledState arrays.
        switch (this.kind) {
            case 1:
                return new LifecycleListener2[length];
            case 3:
                return new Object[length];
            case 5:
                return new String[length];
            case 6:
                return new Matrix4[length];
            case 8:
                return new Actor[length];
            case 14:
                return new Bone[length];
            case 15:
                return new Matrix4[length];
            default:
                return new PooledState[length];
        }
    }

    @Override
    public List poll() {
        // Returns the shared immutable empty list, so callers cannot add to it.
        return Collections.EMPTY_LIST;
    }
}
