/*
 * One page of CargaDto results from a paged endpoint, with total rows, page count, page size,
 * start index, current page and a last-page flag.
 */
package br.com.alvoto.coletor.api.respostas

import br.com.alvoto.coletor.api.carga.dto.CargaDto

import com.google.gson.annotations.SerializedName

class PaginadorCarga(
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
    val entities: List<CargaDto>
)
