// Stand-in for the media library's immutable list under the name the analytics queue uses (renamed package).
package collect;

public final class ItemList<E> extends ReadOnlyList<E> {
    private final Object[] items;

    private ItemList(Object[] items) {
        this.items = items;
    }

    /**
     * Null elements are kept here, unlike Guava's ImmutableList.of, which throws
     * NullPointerException on one.
     */
    public static <E> ItemList<E> of(E... items) {
        return new ItemList<>(items.clone());
    }

    @Override
    @SuppressWarnings("unchecked")
    public E get(int index) {
        return (E) items[index];
    }

    @Override
    public int size() {
        return items.length;
    }
}
