// Stand-in for the media library's analytics period queue (renamed package): the queued periods, oldest first.
package analytics;

import collect.ItemList;

public final class SourceQueue {
    public ItemList items = ItemList.of();
}
