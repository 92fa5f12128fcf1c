/*
 * One page of NotaDeEntradaDto results, with the same paging keys and shape as PaginadorCarga but
 * a different entity type.
 */
package br.com.alvoto.coletor.api.respostas

import br.com.alvoto.coletor.api.entrada.dto.NotaDeEntradaDto

import com.google.gson.annotations.SerializedName

class PaginadorNotaDeEntrada(
    @SerializedName("RowsCount")
    val rowsCount: Int,
    @SerializedName("PageCount")
    val pageCount: Int,
    @SerializedName("PageSize")
    val pageSize: Int,
    @SerializedName("StartIndex")
    val startIndex: Int,
    @SerializedName("IsLastPage")
    val isLastPage: Boolean,
    @SerializedName("ActualPage")
    val actualPage: Int,
    @SerializedName("Entities")
    val entities: List<NotaDeEntradaDto>
)
