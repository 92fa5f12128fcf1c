/*
 * Top-level logging helpers build a Log entry with the current time and a level string, then save
 * it through the app-wide log DAO.
 */
package br.com.alvoto.coletor.casos_uso.log

import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.modelo.Log
import java.util.Date

/**
 * A null message is stored as an empty string; the tag stays null when omitted.
 */
fun logDebug(mensagem: String?, tag: String? = null) =
    _registrarLog(Log(mensagem = mensagem ?: "", dataHora = Date(), tag = tag, tipo = "DEBUG"))

fun logInfo(mensagem: String?, tag: String? = null) =
    _registrarLog(Log(mensagem = mensagem ?: "", dataHora = Date(), tag = tag, tipo = "INFO"))

fun logWarn(mensagem: String?, tag: String? = null) =
    _registrarLog(Log(mensagem = mensagem ?: "", dataHora = Date(), tag = tag, tipo = "WARN"))

fun logError(mensagem: String?, tag: String? = null) =
    _registrarLog(Log(mensagem = mensagem ?: "", dataHora = Date(), tag = tag, tipo = "ERROR"))

/**
 * Calls the DAO directly on the caller's thread with no dispatcher switch, so
 * ColetorApp.appComponent must be set up before any log call.
 */
fun _registrarLog(log: Log) {
    ColetorApp.appComponent.getLogDao().salvar(log)
}
