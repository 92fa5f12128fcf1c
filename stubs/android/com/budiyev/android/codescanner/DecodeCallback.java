// Stand-in for com.budiyev.android.codescanner.DecodeCallback (code-scanner library, not served
// by any registry): told of a code the scanner read.
package com.budiyev.android.codescanner;

public interface DecodeCallback {
    void onDecoded(Result result);
}
