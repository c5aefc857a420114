/*
 * Behaviourless holder for a count, three flags and two ProfileInstallReporter references.
 */
package unnamed;

public final class Settings3 {

    public int count;
    public boolean enabled;
    public boolean visible;
    public ProfileInstallReporter primary;
    public boolean active;
    public ProfileInstallReporter secondary;
}
