// Stand-in for the result type the code-scanner library hands to DecodeCallback (not served by
// any registry): the text of a code that was read.
package com.budiyev.android.codescanner;

public final class Result {
    private final String text;

    Result(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
