// Stand-in for the media library's unmodifiable list iterator (renamed package).
package collect;

import java.util.ListIterator;

public interface ReadOnlyListIterator<E> extends ListIterator<E> {
}
