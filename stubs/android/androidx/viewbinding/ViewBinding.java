// Stand-in for androidx.viewbinding.ViewBinding (view binding runtime, not served by any
// registry): a generated binding's access to the root view of its layout.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
