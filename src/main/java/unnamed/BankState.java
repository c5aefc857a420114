package unnamed;

/**
 * What a bank panel does when its action opens, refreshes or closes it.
 */
public interface BankState {
    void open();

    void refresh();

    void close();
}
