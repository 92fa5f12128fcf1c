// Stand-in for com.budiyev.android.codescanner.AutoFocusMode (code-scanner library, not served by
// any registry). Kept as a setting only: there is no camera to focus.
package com.budiyev.android.codescanner;

public enum AutoFocusMode {
    SAFE
}
