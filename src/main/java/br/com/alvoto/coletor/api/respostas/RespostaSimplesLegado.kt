/*
 * Wraps a response with Error, Data and HasError keys and reports a failure through a dialog.
 */
package br.com.alvoto.coletor.api.respostas

import br.com.alvoto.coletor.helpers.ColetorDialogs

import com.google.gson.annotations.SerializedName

data class RespostaSimplesLegado (
    @SerializedName("Error")
    val error: Error? = null,
    @SerializedName("Data")
    val data: Any? = null,
    @SerializedName("HasError")
    val hasError: Boolean? = null
)
{
    fun houveErro( tarefa: String ): Boolean
    {
        // Only error is checked, not hasError; when set, a dialog shows the task and the error's
        // userMessage.
        if ( error != null ) {
            ColetorDialogs.exibeErro("ERRO: ${tarefa}\n\n${this.error.userMessage}\n")
            return true
        }
        return false
    }
}
