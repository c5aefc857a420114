package unnamed;

/**
 * The handler StageEventRouter registers for each of its seven message classes. id picks the
 * class the message must be: 0 ListTagD, 1 DamageEntry, 2 ListRecord, 3 PacketEquipSet,
 * 4 TextValue2, 5 MapDamageEntry, 6 FlaggedRecord; a message of another class throws
 * ClassCastException. The message is then handed to every listener in the router's pool.
 */
public final class StageEventHandler implements Handler2 {
    public final StageEventRouter router;
    public final int id;

    public StageEventHandler(StageEventRouter router, int id) {
        this.router = router;
        this.id = id;
    }

    @Override
    public final void accept(Object msg) {
        final Object message;
        switch (this.id) {
            case 0:
                message = (ListTagD) msg;
                break;
            case 1:
                message = (DamageEntry) msg;
                break;
            case 2:
                message = (ListRecord) msg;
                break;
            case 3:
                message = (PacketEquipSet) msg;
                break;
            case 4:
                message = (TextValue2) msg;
                break;
            case 5:
                message = (MapDamageEntry) msg;
                break;
            default:
                message = (FlaggedRecord) msg;
        }
        ObjectMapIterator it = ((ListenerSet) this.router.pool.store).iterator();
        while (it.hasNext()) {
            ((Handler2) it.next()).accept(message);
        }
    }
}
