// Stand-in for com.budiyev.android.codescanner.ScanMode (code-scanner library, not served by any
// registry). SINGLE: scanning stops after one code is read, until startPreview runs again.
package com.budiyev.android.codescanner;

public enum ScanMode {
    SINGLE
}
