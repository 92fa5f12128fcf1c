package br.com.alvoto.coletor.casos_uso.inventario

import br.com.alvoto.coletor.api.inventario.InventarioApi
import br.com.alvoto.coletor.api.inventario.dto.ItemEnvioInventarioDto
import br.com.alvoto.coletor.casos_uso.usuario.ObterUsuarioLogadoUseCase
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InserirQuantidadeContadaErpUseCase
    @Inject
    constructor(
        private val inventarioApi: InventarioApi,
        private val obterUsuarioLogadoUseCase: ObterUsuarioLogadoUseCase,
    ) {
        suspend operator fun invoke(item: ItemEnvioInventarioDto) =
            withContext(Dispatchers.Default) {
                // No connectivity check is made here, unlike the conferência use case.
                val usuario = obterUsuarioLogadoUseCase.invoke()
                // Throws NullPointerException if no user is logged in or the token is null.
                // The raw response is returned without houveErro handling, so callers handle
                // errors.
                return@withContext inventarioApi.inserirInventario(item, usuario?.token!!)
            }
    }
