/*
 * Holds the UserMessage text of a server error. The property is nullable, so an absent key reads
 * as null.
 */
package br.com.alvoto.coletor.api.respostas

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("UserMessage")
    val userMessage: String? = null
)
