// Stand-in for the media library's immutable list (renamed package; Guava ImmutableList).
package collect;

import java.util.AbstractList;
import java.util.Collections;
import java.util.ListIterator;

public abstract class ReadOnlyList<E> extends AbstractList<E> implements ReadOnlyCollection<E> {
    public static final ReadOnlyListIterator EMPTY_ITERATOR = new ReadOnlyListIterator() {
        private final ListIterator empty = Collections.emptyListIterator();
        public boolean hasNext() { return false; }
        public Object next() { return empty.next(); }
        public boolean hasPrevious() { return false; }
        public Object previous() { return empty.previous(); }
        public int nextIndex() { return 0; }
        public int previousIndex() { return -1; }
        public void remove() { throw new UnsupportedOperationException(); }
        public void set(Object o) { throw new UnsupportedOperationException(); }
        public void add(Object o) { throw new UnsupportedOperationException(); }
    };
}
