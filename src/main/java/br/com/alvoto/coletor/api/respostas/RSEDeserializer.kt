/*
 * Gson deserializer that reads a RespostaEnterprise from a bare JSON primitive. Whatever the
 * input, it returns the Sucesso variant, carrying a flag taken from the value.
 */
package br.com.alvoto.coletor.api.respostas

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

class RSEDeserializer : JsonDeserializer<RespostaEnterprise> {
    @Throws(JsonParseException::class)
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): RespostaEnterprise {
        // Only the exact text true matches: JSON true or the string "true" give Sucesso(true),
        // while "TRUE" or 1 give Sucesso(false). A JSON object makes asString throw.
        val sucesso = json.asString == "true"
        return if (sucesso)
            RespostaEnterprise.Sucesso(true)
        else
            RespostaEnterprise.Sucesso(false)
    }
}
