// Stand-in for com.budiyev.android.codescanner.CodeScanner (code-scanner library, not served by
// any registry). A camera is a device, so there is none here and no image decoding: the settings
// are kept, startPreview starts "scanning", and a code that the host side (a test or the start
// class) places before the camera with apresentarCodigo reaches decodeCallback on the main thread
// while this scanner scans.
package com.budiyev.android.codescanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class CodeScanner {
    public static final int CAMERA_BACK = -1;
    public static final List<String> ALL_FORMATS = Collections.unmodifiableList(Arrays.asList(
            "AZTEC", "CODABAR", "CODE_39", "CODE_93", "CODE_128", "DATA_MATRIX", "EAN_8", "EAN_13",
            "ITF", "MAXICODE", "PDF_417", "QR_CODE", "RSS_14", "RSS_EXPANDED", "UPC_A", "UPC_E",
            "UPC_EAN_EXTENSION"));

    /** The scanner that scans now, and a code placed before the camera and not read yet. */
    private static CodeScanner sScanning;
    private static String sCodigoPendente;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private int cameraId = CAMERA_BACK;
    private List<String> formats = ALL_FORMATS;
    private AutoFocusMode autoFocusMode = AutoFocusMode.SAFE;
    private ScanMode scanMode = ScanMode.SINGLE;
    private boolean autoFocusEnabled = true;
    private boolean flashEnabled = false;
    private DecodeCallback decodeCallback;
    private ErrorCallback errorCallback;

    public CodeScanner(Context context, CodeScannerView view) {
        // No camera to open: the view only marks where the preview would be.
    }

    /** Places a code before the stand-in camera; a scanning scanner reads it. */
    public static void apresentarCodigo(String codigo) {
        synchronized (CodeScanner.class) {
            sCodigoPendente = codigo;
            if (sScanning != null) {
                sScanning.lerCodigoPendente();
            }
        }
    }

    public void startPreview() {
        synchronized (CodeScanner.class) {
            sScanning = this;
            if (sCodigoPendente != null) {
                lerCodigoPendente();
            }
        }
    }

    public void releaseResources() {
        synchronized (CodeScanner.class) {
            if (sScanning == this) {
                sScanning = null;
            }
        }
    }

    private void lerCodigoPendente() {
        final Result result = new Result(sCodigoPendente);
        sCodigoPendente = null;
        // SINGLE: one code per preview.
        sScanning = null;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (decodeCallback != null) {
                    decodeCallback.onDecoded(result);
                }
            }
        });
    }

    public void setCamera(int cameraId) {
        this.cameraId = cameraId;
    }

    public List<String> getFormats() {
        return formats;
    }

    public void setFormats(List<String> formats) {
        this.formats = formats;
    }

    public AutoFocusMode getAutoFocusMode() {
        return autoFocusMode;
    }

    public void setAutoFocusMode(AutoFocusMode autoFocusMode) {
        this.autoFocusMode = autoFocusMode;
    }

    public ScanMode getScanMode() {
        return scanMode;
    }

    public void setScanMode(ScanMode scanMode) {
        this.scanMode = scanMode;
    }

    public boolean isAutoFocusEnabled() {
        return autoFocusEnabled;
    }

    public void setAutoFocusEnabled(boolean autoFocusEnabled) {
        this.autoFocusEnabled = autoFocusEnabled;
    }

    public boolean isFlashEnabled() {
        return flashEnabled;
    }

    public void setFlashEnabled(boolean flashEnabled) {
        this.flashEnabled = flashEnabled;
    }

    public DecodeCallback getDecodeCallback() {
        return decodeCallback;
    }

    public void setDecodeCallback(DecodeCallback decodeCallback) {
        this.decodeCallback = decodeCallback;
    }

    public ErrorCallback getErrorCallback() {
        return errorCallback;
    }

    public void setErrorCallback(ErrorCallback errorCallback) {
        this.errorCallback = errorCallback;
    }
}
