/*
 * Four resource scopes, each carrying a lowercase three-letter label.
 */
package unnamed;

public enum ResourceScope {
    SCR ("scr"),
    GLB ("glb"),
    GRP ("grp"),
    SYS ("sys"),
    ;
    public final String label;

    ResourceScope(String name) {
        this.label = name;
    }
}
