/*
 * A Consumer that appends each item to its list, with kind choosing the cast: 0 for ItemRecord2, 1
 * for CompositeRecord, anything else for GuildData. An item of another type throws
 * ClassCastException before it is added. andThen chains a second consumer through the desugared
 * default method.
 */
package unnamed;

import j$.util.function.Consumer$_CC;

import java.util.List;
import java.util.function.Consumer;

public final class ListCollector implements Consumer {
    public final List list;

    public final int kind;

    public ListCollector(int kind, List list) {
        this.kind = kind;
        this.list = list;
    }

    @Override
    public final void accept(Object item) {
        switch (this.kind) {
            case 0:
                this.list.add((ItemRecord2) item);
                break;
            case 1:
                this.list.add((CompositeRecord) item);
                break;
            default:
                this.list.add((GuildData) item);
        }
    }

    public Consumer andThen(Consumer next) {
        return Consumer$_CC.$default$andThen(this, next);
    }
}
