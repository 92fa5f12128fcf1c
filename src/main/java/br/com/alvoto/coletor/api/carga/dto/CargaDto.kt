/*
 * Gson target for one load: its number, its items and the integer VeioDaControleIntegracao value.
 */
package br.com.alvoto.coletor.api.carga.dto

import com.google.gson.annotations.SerializedName

class CargaDto(
    @SerializedName("NumeroCarga")
    val numeroCarga: Int,
    @SerializedName("Itens")
    val itens: List<ItemCargaDto>,
    @SerializedName("VeioDaControleIntegracao")
    val veioDaControleIntegracao: Int
)
