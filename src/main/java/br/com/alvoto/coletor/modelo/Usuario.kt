/*
 * Holds a user's login plus optional password, token, company data and entry, exit and inventory
 * access flags; every field is mutable, and the branch and company ids default to -1.
 */
package br.com.alvoto.coletor.modelo

data class Usuario (
    var login: String,
    var senha: String? = null,
    var token: String? = null,
    var oidFilial: Int = -1,
    var oidEmpresa: Int = -1,
    var cnpjEmpresa: String? = null,
    var razaoSocialEmpresa: String? = null,
    var parametros: String? = null,
    var acessoEntrada: Boolean? = null,
    var acessoSaida: Boolean? = null,
    var acessoInventario: Boolean? = null
)
