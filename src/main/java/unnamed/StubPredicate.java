/*
 * Filters items by always failing: throwing null raises a NullPointerException on every call.
 */
package unnamed;

class StubPredicate implements ItemFilter {
    @Override
    public boolean accepts(ResettableState state) {
        throw null;
    }
}
