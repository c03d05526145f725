// Stand-in for androidx MenuBuilder as a navigation menu's identity passed to its callback.
package menu;

public class ActionMenu {
}
