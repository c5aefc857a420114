/*
 * reset clears the three references but leaves startIndex and endIndex unchanged, so a reused
 * instance keeps its old indexes until they are set.
 */
package unnamed;

public final class PooledState implements Resettable
{
    public int startIndex;
    public int endIndex;
    public Actor first;
    public Actor second;
    public ItemFilter texture;
    
    @Override
    public final void reset() {
        this.first = null;
        this.texture = null;
        this.second = null;
    }
}
