/*
 * Holds the state of a popup for checking a quantity. The text field's value is only turned into
 * quantidadeConferida when quantidadeAlterada runs. adiciona and remove work from
 * quantidadeConferida, not from the text, and write their result back into the text. Each step is
 * multiplicador in packaging mode, otherwise quantidadeMinima if positive, otherwise 1. salva
 * parses the text, passes the number to the listener, then sets finalizado.
 */
package br.com.alvoto.coletor.view

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import br.com.alvoto.coletor.helpers.ColetorUtils
import br.com.alvoto.coletor.helpers.ColetorUtils.toStringLocale

import kotlin.math.max

class PopupConferenciaViewModel(
	val listener: PopupConferencia.PopupConferenciaListener,
	private val parametros: PopupConferenciaParams
) : ViewModel() {

	var quantidadeTexto = ObservableField(parametros.quantidadeConferidaLocal.toStringLocale())
	var finalizado = MutableLiveData(false)
	var unidade = ObservableField("Unidade: ${parametros.unidadeReferencia}")
	var produtoDescricao = ObservableField(parametros.produtoDescricao)
	/**
	 * Packaging mode is read back from the unit label. Setting it to true only takes effect when
	 * multiplicador exceeds max(quantidadeMinima, 1). For example, multiplicador 12 with minimum
	 * 0.5 switches to EMB, while multiplicador 1 keeps the reference unit.
	 */
	var modoEmbalagem: Boolean
		get() = unidade.get().equals("Unidade: EMB")
		set(value) {
			if (value && parametros.multiplicador > max(parametros.quantidadeMinima, 1f))
				unidade.set("Unidade: EMB")
			else unidade.set("Unidade: ${parametros.unidadeReferencia}")
		}
	var quantidadeConferida: Float = parametros.quantidadeConferidaLocal

	fun salva() {
		quantidadeAlterada()
		listener.salvaAlteracoes(quantidadeConferida)
		encerra()
	}

	fun encerra() {
		finalizado.value = true
	}

	fun quantidadeAlterada() {
		// The !! throws if the bound text is ever null.
		val novaQuantidade = quantidadeTexto.get()!!
		// Empty text, or text that is no number (a separator alone), restores the initial local
		// quantity. Either separator is read as the decimal one.
		quantidadeConferida = if (novaQuantidade.isNotEmpty()) {
			novaQuantidade
				.replace(ColetorUtils.separadorDecimal, '.')
				.replace(',', '.')
				.toFloatOrNull() ?: parametros.quantidadeConferidaLocal
		} else {
			parametros.quantidadeConferidaLocal
		}
	}

	fun adiciona() {
		quantidadeConferida += if (parametros.multiplicador > 0 && modoEmbalagem) {
			parametros.multiplicador
		} else if (parametros.quantidadeMinima > 0) {
			parametros.quantidadeMinima
		} else {
			1f
		}
		quantidadeTexto.set(quantidadeConferida.toStringLocale())
	}

	fun remove() {
		quantidadeConferida -= if (parametros.multiplicador > 0 && modoEmbalagem) {
			parametros.multiplicador
		} else if (parametros.quantidadeMinima > 0) {
			parametros.quantidadeMinima
		} else {
			1f
		}
		// A result at or below zero becomes primeiraQuantidadeLancada if that is positive, else 0.
		// For example, 2 minus a step of 6 gives -4, which becomes primeiraQuantidadeLancada.
		if (quantidadeConferida <= 0) {
			quantidadeConferida = if (parametros.primeiraQuantidadeLancada > 0f) {
				parametros.primeiraQuantidadeLancada
			} else {
				0f
			}
		}
		quantidadeTexto.set(quantidadeConferida.toStringLocale())
	}

}
