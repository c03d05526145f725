// Stand-in for the media library's array-backed immutable list (renamed package).
package collect;

public final class ArrayReadOnlyList<E> extends ReadOnlyList<E> {
    public static final ArrayReadOnlyList EMPTY = new ArrayReadOnlyList(new Object[0]);

    private final Object[] items;

    public ArrayReadOnlyList(Object[] items) {
        this.items = items.clone();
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
