/*
 * Base for server responses that may carry an error. houveErro checks the error and, when one is
 * set, shows a dialog built from the task name, error code and message.
 */
package br.com.alvoto.coletor.api.respostas

import br.com.alvoto.coletor.helpers.ColetorDialogs

open class RespostaBaseEnterprise {
    open var erro: RespostaErroEnterprise? = null

    fun houveErro(tarefa: String): Boolean {
        // Returns true exactly when erro is set. The dialog is a side effect, so each call on a
        // failed response shows it again.
        return (erro != null).also {
            if (it) {
                ColetorDialogs.exibeErro("ERRO: $tarefa\n\nCódigo: ${erro?.codigoErro}\nDESCRIÇÃO: ${erro?.mensagem}\n")
            }
        }
    }
}
