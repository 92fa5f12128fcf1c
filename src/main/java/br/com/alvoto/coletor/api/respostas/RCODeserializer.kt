/*
 * Gson deserializer that turns any JSON element into the Processado variant of
 * RespostaControleOrcamento. Once it is registered, every such response decodes as processed.
 */
package br.com.alvoto.coletor.api.respostas

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonParseException

import java.lang.reflect.Type

class RCODeserializer: JsonDeserializer<RespostaControleOrcamento> {
    @Throws(JsonParseException::class)
    override fun deserialize(json: JsonElement,
                             typeOfT: Type,
                             context: JsonDeserializationContext
    ): RespostaControleOrcamento {
        // A new default Gson decodes the element, so adapters registered on the calling Gson do
        // not apply to Processado's fields.
        return Gson().fromJson(json, RespostaControleOrcamento.Processado::class.java)
    }
}
