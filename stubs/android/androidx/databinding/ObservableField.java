// Stand-in for androidx.databinding.ObservableField (data-binding runtime, not served by any
// registry): a value holder whose set() tells its callbacks, and so the bindings that show it.
package androidx.databinding;

public class ObservableField<T> extends BaseObservable {
    private T value;

    public ObservableField(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        if (value != this.value) {
            this.value = value;
            notifyChange();
        }
    }
}
