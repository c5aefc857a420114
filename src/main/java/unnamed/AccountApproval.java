package unnamed;

/**
 * Account approval result: the value the server sent.
 */
public final class AccountApproval {
    public int value;
}
