package br.com.alvoto.coletor.helpers

import android.os.SystemClock
import android.view.View

/**
 * Calls onDoubleClick when two clicks come within INTERVALO_DUPLO_CLIQUE ms; a single click does
 * nothing.
 */
abstract class DoubleClickListener : View.OnClickListener {

    // Starts one interval back, so the first click never counts as the second of a pair.
    private var ultimoClique: Long = -INTERVALO_DUPLO_CLIQUE

    override fun onClick(v: View) {
        val agora = SystemClock.uptimeMillis()
        if (agora - ultimoClique < INTERVALO_DUPLO_CLIQUE) {
            // Reset, so a third click starts a new pair.
            ultimoClique = -INTERVALO_DUPLO_CLIQUE
            onDoubleClick(v)
        } else {
            ultimoClique = agora
        }
    }

    abstract fun onDoubleClick(v: View)

    companion object {
        const val INTERVALO_DUPLO_CLIQUE = 300L
    }
}
