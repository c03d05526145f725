// Stand-in for the media library's immutable collection (renamed package; Guava ImmutableCollection).
package collect;

import java.util.Collection;

public interface ReadOnlyCollection<E> extends Collection<E> {
}
