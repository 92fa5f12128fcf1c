/*
 * Declares the app's Room database, version 6, with twelve entity tables and one DAO accessor per
 * table; schema export is off. Conversores is registered for the whole database, so BigDecimal
 * columns are stored as Double and Date columns as text in the yyyy-MM-dd HH:mm:ss pattern.
 */
package br.com.alvoto.coletor.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters

import br.com.alvoto.coletor.db.dao.AdministradorDao
import br.com.alvoto.coletor.db.dao.CargaPedidoDao
import br.com.alvoto.coletor.db.dao.FilialDao
import br.com.alvoto.coletor.db.dao.ItemNotaDeEntradaDao
import br.com.alvoto.coletor.db.dao.ItemPedidoDao
import br.com.alvoto.coletor.db.dao.LoteNotaDeEntradaDao
import br.com.alvoto.coletor.db.dao.LotePedidoDao
import br.com.alvoto.coletor.db.dao.NotaDeEntradaDao
import br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao
import br.com.alvoto.coletor.db.dao.UsuarioDao
import br.com.alvoto.coletor.modelo.*
import br.com.alvoto.coletor.modelo.carga.*
import br.com.alvoto.coletor.modelo.entrada.*

@Database(
    entities = [
        Administrador::class,
        CargaPedido::class,
        Filial::class,
        ItemNotaDeEntrada::class,
        ItemPedido::class,
        Log::class,
        LoteNotaDeEntrada::class,
        LotePedido::class,
        NotaDeEntrada::class,
        ProdutoInventariadoContado::class,
        ServidorRestMU::class,
        Usuario::class
    ],
    version = 6,
    exportSchema = false
)
/**
 * Applies to every entity and DAO here; an entity field of a type that neither Room nor
 * Conversores handles fails at compile time.
 */
@TypeConverters(Conversores::class)
abstract class ColetorDatabase : RoomDatabase() {

    // Operações sobre as tabelas
    abstract fun administradorDao(): AdministradorDao

    abstract fun cargaPedidoDao(): CargaPedidoDao

    abstract fun filialDao(): FilialDao

    abstract fun itemNotaDeEntrada(): ItemNotaDeEntradaDao

    abstract fun itemPedidoDao(): ItemPedidoDao

    abstract fun logDao(): br.com.alvoto.coletor.db.dao.LogDao

    abstract fun loteNotaDeEntradaDao(): LoteNotaDeEntradaDao

    abstract fun lotePedidoDao(): LotePedidoDao

    abstract fun notaDeEntradaDao(): NotaDeEntradaDao

    abstract fun produtoInventariadoContadoDao(): ProdutoInventariadoContadoDao

    // Its interface is in this same package, which is why it has no import, unlike the other DAOs.
    abstract fun servidorRestMUDao(): ServidorRestMUDao

    abstract fun usuarioDao(): UsuarioDao
}
