/*
 * Raw ArrayList subclass that adds no members and behaves exactly like ArrayList.
 */
package app.callback;

import java.util.ArrayList;

public final class EventList extends ArrayList {
}
