/*
 * Scans a barcode with the back camera and hands the decoded text back to the caller as the
 * "codigo" extra with RESULT_OK, then finishes. onCreate configures the scanner and sets up the
 * back, decode and error callbacks. onResume starts the preview and onPause releases the camera,
 * so scanning is live only while the screen is in front. On an emulator, a tap on the view returns
 * a random entry from the caller's "lista" instead of scanning.
 */
package br.com.alvoto.coletor.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import br.com.alvoto.coletor.R
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.CodeScannerView
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode

/**
 * True when the fingerprint contains "generic" or the hardware name contains "goldfish"; computed
 * once as a top-level value.
 */
val inEmulator = Build.FINGERPRINT.contains("generic") ||
        Build.HARDWARE.contains("goldfish")
class CapturaActivity : AppCompatActivity() {

    private lateinit var codeScanner: CodeScanner
    private lateinit var items: ArrayList<String>
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_captura)

        val scannerView = findViewById<CodeScannerView>(R.id.scanner_view)

        // The request's outcome is not handled here; setup continues whether or not access is
        // granted.
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 1)
        }

        codeScanner = CodeScanner(this, scannerView)
        codeScanner.setCamera(CodeScanner.CAMERA_BACK)
        codeScanner.formats = CodeScanner.ALL_FORMATS
        codeScanner.autoFocusMode = AutoFocusMode.SAFE
        codeScanner.scanMode = ScanMode.SINGLE
        codeScanner.isAutoFocusEnabled = true
        codeScanner.isFlashEnabled = false

        inicializaCallbacks()
        scannerView.setOnClickListener {
            if (!inEmulator) {
                codeScanner.startPreview()
            } else {
                val extras = intent.extras
                // Requires the launching intent to carry a non-empty "lista" string list.
                items = extras?.getStringArrayList("lista") as ArrayList<String>
                val codigo = items.random()
                finishWithResult(codigo)
            }
        }
    }

    private fun finishWithResult(codigo: String) {
        val data = Intent()
        data.putExtra("codigo", codigo)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    private fun inicializaCallbacks() {
        //Tratamento manual de botão voltar
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })

        // The first decoded barcode ends the activity with its text as the result.
        codeScanner.decodeCallback = DecodeCallback { result ->
            finishWithResult(result.text)
        }
        codeScanner.errorCallback = ErrorCallback { error ->
            runOnUiThread {
                Toast.makeText(
                    this,
                    "Erro ao acessar a câmera: ${error.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    override fun onPause() {
        // Released before super.onPause so the camera is freed on leaving the foreground; onResume
        // starts it again.
        codeScanner.releaseResources()
        super.onPause()
    }
}
