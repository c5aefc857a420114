package unnamed;

/**
 * A node of a tree whose children form a doubly linked list: child is the first child, last the
 * last one, next and prev the siblings, and size the number of children.
 */
public final class LinkedNode {
    public LinkedNode parent;
    public LinkedNode child;
    public LinkedNode last;
    public LinkedNode next;
    public LinkedNode prev;
    public int size;
}
