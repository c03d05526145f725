// Stand-in for androidx ActivityResultContract.SynchronousResult: a value that is ready without launching.
package contract;

public class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
