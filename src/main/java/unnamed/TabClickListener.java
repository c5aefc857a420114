/*
 * Adds one of the owner's panels as an entry when clicked, picking the panel by the tab index
 * given at construction.
 */
package unnamed;

public final class TabClickListener implements Consumer2 {
	
	public final int index;
	
	public final MainMenuScreen owner;
	
	public TabClickListener(final MainMenuScreen owner, final int index) {
		super();
		this.index = index;
		this.owner = owner;
	}

	@Override
	public void accept(final Object run) {
        switch (this.index) {
            case 0 -> this.owner.addEntry(this.owner.trailer);
            case 1 -> this.owner.addEntry(this.owner.statusBar);
            case 2 -> this.owner.addEntry(this.owner.toolbar);
            case 3 -> this.owner.addEntry(this.owner.sidebar);
            case 4 -> this.owner.addEntry(this.owner.panel);
            case 5 -> this.owner.addEntry(this.owner.footer);
            // Any index outside 0 to 5, including negative ones, falls back to menu.
            default -> this.owner.addEntry(this.owner.menu);
        }
	}
}
