/*
 * A consumer whose action depends on kind. Kind 0 casts the value to Resettable and resets it. Any
 * other kind only casts it to ServerLoginScreen and throws ClassCastException if it is not one.
 */
package unnamed;

import j$.util.function.Consumer$_CC;

import java.util.function.Consumer;

public final class DispatchConsumer2 implements Consumer {
    public final int kind;

    public DispatchConsumer2(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch(this.kind) {
            default:
                ServerLoginScreen screen = (ServerLoginScreen)value;
                int mode = MenuScreen2.NONE;
                break;
            case 0:
                Resettable entry = (Resettable)value;
                entry.reset();
        }

    }

    public final Consumer andThen(Consumer consumer) {
        int kind = this.kind;
        // Chains through the desugared library's default andThen, which runs this accept and then
        // the given consumer.
        return Consumer$_CC.$default$andThen(this, consumer);
    }
}
