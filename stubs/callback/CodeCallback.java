// Stand-in for a library's int-result callback: receives one result code.
package callback;

public interface CodeCallback {
    void onCode(int code);
}
