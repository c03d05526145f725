// Stand-in for an ironSource SDK internal (com.ironsource.v7_2): a holder whose listener `i` is handed
// one of its items (v7_2.b_2) when that item's view is clicked (EditorClickListener's ironSource branch).
package com.ironsource;

public class v7_2 {

  /** Gets the clicked item. */
  public interface Listener {
    void a(b_2 item);
  }

  public static class b_2 {}

  public Listener i;
}
