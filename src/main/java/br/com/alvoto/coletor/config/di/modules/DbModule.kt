/*
 * Builds the app's single Room database and exposes each of its DAOs as a singleton binding. Every
 * DAO provider takes ColetorDatabase, so Dagger creates the database on first demand and all DAOs
 * share it. The database needs the ColetorApp bound in the component builder as its context.
 * Adding a DAO to the database means adding a matching provider here before anything can inject
 * it.
 */
package br.com.alvoto.coletor.config.di.modules

import androidx.room.Room

import br.com.alvoto.coletor.ColetorApp
import br.com.alvoto.coletor.db.ColetorDatabase
import br.com.alvoto.coletor.db.ServidorRestMUDao
import br.com.alvoto.coletor.db.dao.AdministradorDao
import br.com.alvoto.coletor.db.dao.CargaPedidoDao
import br.com.alvoto.coletor.db.dao.FilialDao
import br.com.alvoto.coletor.db.dao.ItemNotaDeEntradaDao
import br.com.alvoto.coletor.db.dao.ItemPedidoDao
import br.com.alvoto.coletor.db.dao.LogDao
import br.com.alvoto.coletor.db.dao.LoteNotaDeEntradaDao
import br.com.alvoto.coletor.db.dao.LotePedidoDao
import br.com.alvoto.coletor.db.dao.NotaDeEntradaDao
import br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao
import br.com.alvoto.coletor.db.dao.UsuarioDao

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
class DbModule {
    /**
     * Singleton so only one Room instance exists per component; opening a second instance on the
     * same file would give separate handles to the same data.
     */
    @Singleton
    @Provides
    fun providesColetorDatabase(app: ColetorApp): ColetorDatabase {
        // Room stores the data in a SQLite file named Coletor-db; fallbackToDestructiveMigration
        // makes Room drop and recreate all tables when the schema version changes with no
        // migration, so local data is erased instead of the open failing.
        return Room.databaseBuilder(
            app,
            ColetorDatabase::class.java,
            "Coletor-db"
        ).fallbackToDestructiveMigration().build()
    }

    /**
     * Each DAO is scoped singleton, so every injection point receives the same object that the
     * database first returned.
     */
    @Singleton
    @Provides
    fun usuarioDao(db: ColetorDatabase): UsuarioDao {
        return db.usuarioDao()
    }

    @Singleton
    @Provides
    fun administradorDao(db: ColetorDatabase): AdministradorDao {
        return db.administradorDao()
    }

    @Singleton
    @Provides
    fun servidorRestMUDao(db: ColetorDatabase): ServidorRestMUDao {
        return db.servidorRestMUDao()
    }

    @Singleton
    @Provides
    fun logDao(db: ColetorDatabase): LogDao {
        return db.logDao()
    }

    @Singleton
    @Provides
    fun filialDao(db: ColetorDatabase): FilialDao {
        return db.filialDao()
    }

    @Singleton
    @Provides
    fun notaDeEntradaDao(db: ColetorDatabase): NotaDeEntradaDao {
        return db.notaDeEntradaDao()
    }

    @Singleton
    @Provides
    fun itemNotaDeEntradaDao(db: ColetorDatabase): ItemNotaDeEntradaDao {
        return db.itemNotaDeEntrada()
    }

    @Singleton
    @Provides
    fun loteNotaDeEntradaDao(db: ColetorDatabase): LoteNotaDeEntradaDao {
        return db.loteNotaDeEntradaDao()
    }

    @Singleton
    @Provides
    fun produtoInventariadoDao(db: ColetorDatabase): ProdutoInventariadoContadoDao {
        return db.produtoInventariadoContadoDao()
    }

    @Singleton
    @Provides
    fun cargaPedidoDao(db: ColetorDatabase): CargaPedidoDao {
        return db.cargaPedidoDao()
    }

    @Singleton
    @Provides
    fun itemPedidoDao(db: ColetorDatabase): ItemPedidoDao {
        return db.itemPedidoDao()
    }

    @Singleton
    @Provides
    fun lotePedidoDao(db: ColetorDatabase): LotePedidoDao {
        return db.lotePedidoDao()
    }

}
