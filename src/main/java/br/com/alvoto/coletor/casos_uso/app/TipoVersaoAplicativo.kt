/*
 * Picks which package version field ObterVersaoUseCase returns: the name or the numeric code.
 */
package br.com.alvoto.coletor.casos_uso.app

enum class TipoVersaoAplicativo { VERSION_NAME, VERSION_CODE }
