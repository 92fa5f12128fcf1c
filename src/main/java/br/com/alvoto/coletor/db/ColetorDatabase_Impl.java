/*
 * Connects the application's Room database to SQLite. It defines thirteen tables, checks that the
 * tables on the device match the expected shape, and hands out one cached DAO object per DAO type.
 * createOpenHelper wraps an anonymous RoomOpenHelper.Delegate in the open helper that RoomDatabase
 * uses. RoomOpenHelper calls the delegate's createAllTables and onCreate on a new file,
 * onPreMigrate, onValidateSchema and onPostMigrate around upgrades, dropAllTables before
 * destructive rebuilds, and onOpen on every connection. onOpen stores the connection in mDatabase
 * and starts the invalidation tracker, so DAO queries and table observers work only after it has
 * run. clearAllTables, the DAO accessors and the table list given to the InvalidationTracker all
 * name the same tables, and they must be kept in step when an entity changes.
 */
package br.com.alvoto.coletor.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import br.com.alvoto.coletor.db.dao.AdministradorDao;
import br.com.alvoto.coletor.db.dao.AdministradorDao_Impl;
import br.com.alvoto.coletor.db.dao.CargaPedidoDao;
import br.com.alvoto.coletor.db.dao.CargaPedidoDao_Impl;
import br.com.alvoto.coletor.db.dao.FilialDao;
import br.com.alvoto.coletor.db.dao.FilialDao_Impl;
import br.com.alvoto.coletor.db.dao.ItemNotaDeEntradaDao;
import br.com.alvoto.coletor.db.dao.ItemNotaDeEntradaDao_Impl;
import br.com.alvoto.coletor.db.dao.ItemPedidoDao;
import br.com.alvoto.coletor.db.dao.ItemPedidoDao_Impl;
import br.com.alvoto.coletor.db.dao.LogDao;
import br.com.alvoto.coletor.db.dao.LogDao_Impl;
import br.com.alvoto.coletor.db.dao.LoteNotaDeEntradaDao;
import br.com.alvoto.coletor.db.dao.LoteNotaDeEntradaDao_Impl;
import br.com.alvoto.coletor.db.dao.LotePedidoDao;
import br.com.alvoto.coletor.db.dao.LotePedidoDao_Impl;
import br.com.alvoto.coletor.db.dao.NotaDeEntradaDao;
import br.com.alvoto.coletor.db.dao.NotaDeEntradaDao_Impl;
import br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao;
import br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao_Impl;
import br.com.alvoto.coletor.db.dao.UsuarioDao;
import br.com.alvoto.coletor.db.dao.UsuarioDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database class that the Room builder instantiates. The unchecked and deprecation
 * warnings are silenced because the code uses raw collections and older Room APIs. Every DAO field
 * below is volatile and starts as null. Its accessor fills it on first use and returns the same
 * object afterwards, so all callers share one DAO per type for the life of this database instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ColetorDatabase_Impl extends ColetorDatabase {
  // Cached DAO for the Usuario table. It stays null until usuarioDao() is first called. volatile
  // makes a write under the lock visible to a later unsynchronized read on another thread.
  private volatile UsuarioDao _usuarioDao;

  private volatile AdministradorDao _administradorDao;

  // Cached DAO for ServidorRestMU. It follows the same lazy, lock-guarded creation as the other
  // DAO fields.
  private volatile ServidorRestMUDao _servidorRestMUDao;

  private volatile LogDao _logDao;

  private volatile FilialDao _filialDao;

  private volatile NotaDeEntradaDao _notaDeEntradaDao;

  private volatile ItemNotaDeEntradaDao _itemNotaDeEntradaDao;

  private volatile LoteNotaDeEntradaDao _loteNotaDeEntradaDao;

  // Cached DAO for ProdutoInventariadoContado, built on first call to
  // produtoInventariadoContadoDao(). No DAO field here covers the Produto table, even though that
  // table is created and validated.
  private volatile ProdutoInventariadoContadoDao _produtoInventariadoContadoDao;

  private volatile CargaPedidoDao _cargaPedidoDao;

  private volatile LotePedidoDao _lotePedidoDao;

  private volatile ItemPedidoDao _itemPedidoDao;

  // Builds the SupportSQLiteOpenHelper that RoomDatabase uses for every connection. All schema
  // knowledge lives in the delegate passed to RoomOpenHelper. The two trailing strings are the
  // identity hashes RoomOpenHelper compares with the row kept in room_master_table. If the stored
  // hash differs and no migration path applies, the open fails rather than running against an
  // unexpected schema.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 29 passed to the Delegate is the schema version. RoomOpenHelper compares it with the
    // file's stored version to choose between create, upgrade and downgrade handling. Raising it
    // without a matching Migration in the builder leads to either a destructive rebuild or an
    // exception, depending on how the builder was configured.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(29) {
      // Called by RoomOpenHelper only when the file has no tables yet. It runs before onCreate and
      // before any DAO can touch the file. Every statement uses IF NOT EXISTS, so running it
      // against a partly built file adds only the missing tables and indexes.
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // login is the text primary key, so a second insert with the same login collides unless
        // the DAO resolves the conflict. senha, token, the company text fields and the three
        // acesso columns are nullable. Only login, oidFilial and oidEmpresa are NOT NULL.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Usuario` (`login` TEXT NOT NULL, `senha` TEXT, `token` TEXT, `oidFilial` INTEGER NOT NULL, `oidEmpresa` INTEGER NOT NULL, `cnpjEmpresa` TEXT, `razaoSocialEmpresa` TEXT, `parametros` TEXT, `acessoEntrada` INTEGER, `acessoSaida` INTEGER, `acessoInventario` INTEGER, PRIMARY KEY(`login`))");
        // The AUTOINCREMENT id means SQLite never reuses an id, even after the highest row is
        // deleted. For example, after ids 1 and 2 are inserted and 2 is deleted, the next insert
        // gets 3, not 2.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Administrador` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `senha` TEXT NOT NULL)");
        // Each server row holds two host/port pairs, one for the "Legado" server and one for the
        // "Enterprise" server. All four columns are NOT NULL, so both pairs must be supplied on
        // insert.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ServidorRestMU` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `enderecoServidorLegado` TEXT NOT NULL, `portaServidorLegado` INTEGER NOT NULL, `enderecoServidorEnterprise` TEXT NOT NULL, `portaServidorEnterprise` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Filial` (`codigo` INTEGER NOT NULL, `filial` TEXT NOT NULL, `nome` TEXT NOT NULL, PRIMARY KEY(`codigo`))");
        // codigo is a TEXT primary key, so codes compare as strings. For example, "007" and "7"
        // are distinct products. The same nineteen product columns, from codigo to multiplicador,
        // reappear in ItemNotaDeEntrada and ItemPedido, but here codigo is the key and not a plain
        // column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Produto` (`codigo` TEXT NOT NULL, `digitoVerificador` TEXT NOT NULL, `descricao` TEXT NOT NULL, `descricaoLonga` TEXT NOT NULL, `referencias` TEXT NOT NULL, `unidade` TEXT NOT NULL, `digitarQuantidadeDeItensNoCaixa` INTEGER NOT NULL, `bloquearDigitacaoCodigoBarrasNoCaixa` INTEGER NOT NULL, `quantidadeMinimaVenda` REAL NOT NULL, `codigoFabricante` TEXT NOT NULL, `embalagens` TEXT NOT NULL, `embalagensQuantidades` TEXT NOT NULL, `lotes` TEXT NOT NULL, `pallets` TEXT NOT NULL, `palletsQuantidades` TEXT NOT NULL, `identificado` TEXT NOT NULL, `codigoIdentificado` TEXT NOT NULL, `loteIdentificado` TEXT NOT NULL, `multiplicador` REAL NOT NULL, PRIMARY KEY(`codigo`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `NotaDeEntrada` (`codigo` INTEGER NOT NULL, `oidFilial` INTEGER NOT NULL, `codigoFilial` TEXT NOT NULL, `nomeFilial` TEXT NOT NULL, `numero` TEXT NOT NULL, `serie` TEXT NOT NULL, `dataChegada` TEXT NOT NULL, `cnpjCpfFornecedor` TEXT NOT NULL, `razaoSocialFornecedor` TEXT NOT NULL, `parcialmenteConferida` INTEGER NOT NULL, PRIMARY KEY(`codigo`))");
        // Each item points at its NotaDeEntrada through codigoNota. ON DELETE CASCADE means
        // deleting nota codigo 7 also removes every item with codigoNota 7. Because foreign keys
        // are switched on in onOpen, inserting an item whose codigoNota has no parent row fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemNotaDeEntrada` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `codigoNota` INTEGER NOT NULL, `unidadeMedida` TEXT NOT NULL, `quantidade` REAL NOT NULL, `quantidadeConferidaERP` REAL NOT NULL, `quantidadeConferidaLocal` REAL NOT NULL, `primeiraQuantidadeLancada` REAL NOT NULL, `codigo` TEXT NOT NULL, `digitoVerificador` TEXT NOT NULL, `descricao` TEXT NOT NULL, `descricaoLonga` TEXT NOT NULL, `referencias` TEXT NOT NULL, `unidade` TEXT NOT NULL, `digitarQuantidadeDeItensNoCaixa` INTEGER NOT NULL, `bloquearDigitacaoCodigoBarrasNoCaixa` INTEGER NOT NULL, `quantidadeMinimaVenda` REAL NOT NULL, `codigoFabricante` TEXT NOT NULL, `embalagens` TEXT NOT NULL, `embalagensQuantidades` TEXT NOT NULL, `lotes` TEXT NOT NULL, `pallets` TEXT NOT NULL, `palletsQuantidades` TEXT NOT NULL, `identificado` TEXT NOT NULL, `codigoIdentificado` TEXT NOT NULL, `loteIdentificado` TEXT NOT NULL, `multiplicador` REAL NOT NULL, FOREIGN KEY(`codigoNota`) REFERENCES `NotaDeEntrada`(`codigo`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Without this index, each cascade from NotaDeEntrada and each lookup of items by nota
        // would scan the whole item table. onValidateSchema expects this exact index name, column
        // and order.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemNotaDeEntrada_codigoNota` ON `ItemNotaDeEntrada` (`codigoNota`)");
        // Lots hang off ItemNotaDeEntrada by itemId with cascading delete. Removing a nota
        // therefore clears its items and then their lots in one chain: nota 7, then items 10 and
        // 11, then every lot with itemId 10 or 11.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LoteNotaDeEntrada` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `lote` TEXT NOT NULL, `loteInterno` TEXT NOT NULL, `quantidade` REAL NOT NULL, `quantidadeConferidaERP` REAL NOT NULL, `quantidadeConferidaLocal` REAL NOT NULL, FOREIGN KEY(`itemId`) REFERENCES `ItemNotaDeEntrada`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LoteNotaDeEntrada_itemId` ON `LoteNotaDeEntrada` (`itemId`)");
        // Log entries have an autoincrement id. The timestamp is stored as TEXT, so ordering by
        // dataHora sorts as strings, not as dates. tag is the only nullable column.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Log` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mensagem` TEXT NOT NULL, `dataHora` TEXT NOT NULL, `tag` TEXT, `tipo` TEXT NOT NULL)");
        // This table has no foreign key and no index. Rows tie to a filial only through the plain
        // oidFilial value, so deleting a Filial leaves these counts untouched. contadosErp and
        // contadosColetor are REAL, which allows fractional counts.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProdutoInventariadoContado` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `oidFilial` INTEGER NOT NULL, `referenciaProduto` TEXT NOT NULL, `codigoProduto` TEXT NOT NULL, `descricaoProduto` TEXT NOT NULL, `descricaoProdutoLonga` TEXT NOT NULL, `lote` TEXT NOT NULL, `loteInterno` TEXT NOT NULL, `contadosErp` REAL NOT NULL, `contadosColetor` REAL NOT NULL, `naoExistente` INTEGER NOT NULL, `dataAtualizacao` TEXT, `codigoBipado` TEXT)");
        // CargaPedido has no uniqueness on numeroCarga or numeroPedido. The same carga/pedido pair
        // can be stored twice, each copy with its own id that ItemPedido rows refer to.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CargaPedido` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `numeroCarga` INTEGER NOT NULL, `numeroPedido` INTEGER NOT NULL)");
        // ItemPedido refers to its CargaPedido by the surrogate id, not by
        // numeroCarga/numeroPedido. The numbers are also copied into the item, so the cascade
        // follows idCargaPedido alone. Deleting CargaPedido id 3 removes items with idCargaPedido
        // 3 even if their numeroCarga differs.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ItemPedido` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `idCargaPedido` INTEGER NOT NULL, `numeroCarga` INTEGER NOT NULL, `numeroPedido` INTEGER NOT NULL, `quantidade` REAL NOT NULL, `quantidadeConferidaERP` REAL NOT NULL, `quantidadeConferidaLocal` REAL NOT NULL, `primeiraQuantidadeLancada` REAL NOT NULL, `ultimaIdentificacao` TEXT NOT NULL, `codigo` TEXT NOT NULL, `digitoVerificador` TEXT NOT NULL, `descricao` TEXT NOT NULL, `descricaoLonga` TEXT NOT NULL, `referencias` TEXT NOT NULL, `unidade` TEXT NOT NULL, `digitarQuantidadeDeItensNoCaixa` INTEGER NOT NULL, `bloquearDigitacaoCodigoBarrasNoCaixa` INTEGER NOT NULL, `quantidadeMinimaVenda` REAL NOT NULL, `codigoFabricante` TEXT NOT NULL, `embalagens` TEXT NOT NULL, `embalagensQuantidades` TEXT NOT NULL, `lotes` TEXT NOT NULL, `pallets` TEXT NOT NULL, `palletsQuantidades` TEXT NOT NULL, `identificado` TEXT NOT NULL, `codigoIdentificado` TEXT NOT NULL, `loteIdentificado` TEXT NOT NULL, `multiplicador` REAL NOT NULL, FOREIGN KEY(`idCargaPedido`) REFERENCES `CargaPedido`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_ItemPedido_idCargaPedido` ON `ItemPedido` (`idCargaPedido`)");
        // LotePedido mirrors LoteNotaDeEntrada but adds primeiraQuantidadeLancada. It cascades
        // from ItemPedido, so a CargaPedido delete reaches down through items to their lots.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LotePedido` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `itemId` INTEGER NOT NULL, `lote` TEXT NOT NULL, `loteInterno` TEXT NOT NULL, `quantidade` REAL NOT NULL, `quantidadeConferidaERP` REAL NOT NULL, `quantidadeConferidaLocal` REAL NOT NULL, `primeiraQuantidadeLancada` REAL NOT NULL, FOREIGN KEY(`itemId`) REFERENCES `ItemPedido`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_LotePedido_itemId` ON `LotePedido` (`itemId`)");
        // Room keeps its schema identity in this bookkeeping table. It is not among the entity
        // tables, which is why dropAllTables and clearAllTables leave it alone.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The fixed row id lets INSERT OR REPLACE overwrite a single row, never adding a second.
        // The hash written here must equal the first identity hash passed to RoomOpenHelper below,
        // or the next open reports a mismatch.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9d015fa459171e857123cd62c7cf6366')");
      }

      // Used by RoomOpenHelper when a destructive migration is allowed and no migration path
      // exists. After this runs, the helper calls createAllTables again, so every stored row is
      // lost. Any table added to createAllTables must also be dropped here, or it survives a
      // rebuild with its old shape.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // The tables are dropped in the order they were created. Because every statement uses IF
        // EXISTS, a file that lacks some tables does not make the drop fail.
        _db.execSQL("DROP TABLE IF EXISTS `Usuario`");
        _db.execSQL("DROP TABLE IF EXISTS `Administrador`");
        _db.execSQL("DROP TABLE IF EXISTS `ServidorRestMU`");
        _db.execSQL("DROP TABLE IF EXISTS `Filial`");
        _db.execSQL("DROP TABLE IF EXISTS `Produto`");
        _db.execSQL("DROP TABLE IF EXISTS `NotaDeEntrada`");
        _db.execSQL("DROP TABLE IF EXISTS `ItemNotaDeEntrada`");
        _db.execSQL("DROP TABLE IF EXISTS `LoteNotaDeEntrada`");
        _db.execSQL("DROP TABLE IF EXISTS `Log`");
        _db.execSQL("DROP TABLE IF EXISTS `ProdutoInventariadoContado`");
        _db.execSQL("DROP TABLE IF EXISTS `CargaPedido`");
        _db.execSQL("DROP TABLE IF EXISTS `ItemPedido`");
        _db.execSQL("DROP TABLE IF EXISTS `LotePedido`");
        // mCallbacks holds the RoomDatabase.Callback objects registered on the builder and is null
        // when none were added. It is read by index with a cached size, so a callback must not add
        // or remove callbacks while being notified.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs once, right after createAllTables on a brand-new file. It only forwards to the
      // builder's callbacks, which makes this the place for code that seeds initial rows.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      // Runs each time a connection is opened, after creation or migration has finished. The order
      // matters: mDatabase must be set before the tracker initialises, because the tracker and the
      // DAOs work through that stored connection.
      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        mDatabase = _db;
        // SQLite ships with foreign key enforcement off and the setting is per connection, so it
        // must be applied on every open. Without it, none of the ON DELETE CASCADE clauses fire
        // and orphan items or lots can be inserted.
        _db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the tracker's bookkeeping on this connection so later writes to the tracked
        // tables can be reported to observers. It must follow the mDatabase assignment above.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Called before any Migration runs on an upgrade.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Room's helper removes any FTS sync triggers so migration steps can alter tables without
        // firing them. This schema creates no FTS tables, so there are none to remove.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Runs after migrations and before onValidateSchema checks the result. Nothing extra is
      // needed here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares each table on the device with the shape it should have, after creation or
      // migration. Checks run in table order and return at the first mismatch, so a failure names
      // only that table even if later ones also differ. A false result makes RoomOpenHelper abort
      // the open with the Expected/Found text.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The map capacity is the column count, eleven here. The map is keyed by column name, so
        // declaration order does not matter when comparing.
        final HashMap<String, TableInfo.Column> _columnsUsuario = new HashMap<String, TableInfo.Column>(11);
        // The TableInfo.Column arguments are name, SQL affinity, notNull, primary key position,
        // default value and origin. A position of 1 marks the first primary key column, and 0
        // means the column is not in the key. login is therefore the whole key, and it must be
        // declared NOT NULL.
        _columnsUsuario.put("login", new TableInfo.Column("login", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // notNull false marks the column nullable. If a device had senha declared NOT NULL, this
        // column would not match, equals would fail, and the open would stop with the Usuario
        // message below.
        _columnsUsuario.put("senha", new TableInfo.Column("senha", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsuario.put("token", new TableInfo.Column("token", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsuario.put("oidFilial", new TableInfo.Column("oidFilial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsuario.put("oidEmpresa", new TableInfo.Column("oidEmpresa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsuario.put("cnpjEmpresa", new TableInfo.Column("cnpjEmpresa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsuario.put("razaoSocialEmpresa", new TableInfo.Column("razaoSocialEmpresa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsuario.put("parametros", new TableInfo.Column("parametros", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsuario.put("acessoEntrada", new TableInfo.Column("acessoEntrada", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsuario.put("acessoSaida", new TableInfo.Column("acessoSaida", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUsuario.put("acessoInventario", new TableInfo.Column("acessoInventario", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets assert that Usuario has no foreign keys and no indexes. An index added on the
        // device outside createAllTables would also make the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsuario = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUsuario = new HashSet<TableInfo.Index>(0);
        // This TableInfo is the expected shape and is built purely from the constants above.
        final TableInfo _infoUsuario = new TableInfo("Usuario", _columnsUsuario, _foreignKeysUsuario, _indicesUsuario);
        final TableInfo _existingUsuario = TableInfo.read(_db, "Usuario");
        // TableInfo.equals compares the table name, columns, foreign keys and index set together,
        // so any single difference fails the table.
        if (! _infoUsuario.equals(_existingUsuario)) {
          // The message names the table and the entity class, then prints both shapes, so a failed
          // open shows exactly which column, key or index differs.
          return new RoomOpenHelper.ValidationResult(false, "Usuario(br.com.alvoto.coletor.modelo.Usuario).\n"
                  + " Expected:\n" + _infoUsuario + "\n"
                  + " Found:\n" + _existingUsuario);
        }
        // Administrador has two columns. id is primary key position 1, and senha is NOT NULL here,
        // unlike the nullable senha in Usuario.
        final HashMap<String, TableInfo.Column> _columnsAdministrador = new HashMap<String, TableInfo.Column>(2);
        _columnsAdministrador.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAdministrador.put("senha", new TableInfo.Column("senha", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAdministrador = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAdministrador = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAdministrador = new TableInfo("Administrador", _columnsAdministrador, _foreignKeysAdministrador, _indicesAdministrador);
        final TableInfo _existingAdministrador = TableInfo.read(_db, "Administrador");
        if (! _infoAdministrador.equals(_existingAdministrador)) {
          return new RoomOpenHelper.ValidationResult(false, "Administrador(br.com.alvoto.coletor.modelo.Administrador).\n"
                  + " Expected:\n" + _infoAdministrador + "\n"
                  + " Found:\n" + _existingAdministrador);
        }
        // Five columns, all NOT NULL, matching the CREATE TABLE for ServidorRestMU. The two ports
        // are checked as INTEGER and the two addresses as TEXT.
        final HashMap<String, TableInfo.Column> _columnsServidorRestMU = new HashMap<String, TableInfo.Column>(5);
        _columnsServidorRestMU.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServidorRestMU.put("enderecoServidorLegado", new TableInfo.Column("enderecoServidorLegado", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServidorRestMU.put("portaServidorLegado", new TableInfo.Column("portaServidorLegado", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServidorRestMU.put("enderecoServidorEnterprise", new TableInfo.Column("enderecoServidorEnterprise", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServidorRestMU.put("portaServidorEnterprise", new TableInfo.Column("portaServidorEnterprise", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServidorRestMU = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServidorRestMU = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServidorRestMU = new TableInfo("ServidorRestMU", _columnsServidorRestMU, _foreignKeysServidorRestMU, _indicesServidorRestMU);
        final TableInfo _existingServidorRestMU = TableInfo.read(_db, "ServidorRestMU");
        if (! _infoServidorRestMU.equals(_existingServidorRestMU)) {
          return new RoomOpenHelper.ValidationResult(false, "ServidorRestMU(br.com.alvoto.coletor.modelo.ServidorRestMU).\n"
                  + " Expected:\n" + _infoServidorRestMU + "\n"
                  + " Found:\n" + _existingServidorRestMU);
        }
        // Filial is keyed by its INTEGER codigo. Both text columns must be NOT NULL to match.
        final HashMap<String, TableInfo.Column> _columnsFilial = new HashMap<String, TableInfo.Column>(3);
        _columnsFilial.put("codigo", new TableInfo.Column("codigo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilial.put("filial", new TableInfo.Column("filial", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFilial.put("nome", new TableInfo.Column("nome", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFilial = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFilial = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFilial = new TableInfo("Filial", _columnsFilial, _foreignKeysFilial, _indicesFilial);
        final TableInfo _existingFilial = TableInfo.read(_db, "Filial");
        if (! _infoFilial.equals(_existingFilial)) {
          return new RoomOpenHelper.ValidationResult(false, "Filial(br.com.alvoto.coletor.modelo.Filial).\n"
                  + " Expected:\n" + _infoFilial + "\n"
                  + " Found:\n" + _existingFilial);
        }
        // The nineteen Produto columns. Only codigo has primary key position 1. Every other column
        // is NOT NULL with position 0.
        final HashMap<String, TableInfo.Column> _columnsProduto = new HashMap<String, TableInfo.Column>(19);
        _columnsProduto.put("codigo", new TableInfo.Column("codigo", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("digitoVerificador", new TableInfo.Column("digitoVerificador", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("descricao", new TableInfo.Column("descricao", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("descricaoLonga", new TableInfo.Column("descricaoLonga", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("referencias", new TableInfo.Column("referencias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("unidade", new TableInfo.Column("unidade", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("digitarQuantidadeDeItensNoCaixa", new TableInfo.Column("digitarQuantidadeDeItensNoCaixa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("bloquearDigitacaoCodigoBarrasNoCaixa", new TableInfo.Column("bloquearDigitacaoCodigoBarrasNoCaixa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("quantidadeMinimaVenda", new TableInfo.Column("quantidadeMinimaVenda", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("codigoFabricante", new TableInfo.Column("codigoFabricante", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("embalagens", new TableInfo.Column("embalagens", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("embalagensQuantidades", new TableInfo.Column("embalagensQuantidades", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("lotes", new TableInfo.Column("lotes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("pallets", new TableInfo.Column("pallets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("palletsQuantidades", new TableInfo.Column("palletsQuantidades", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("identificado", new TableInfo.Column("identificado", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("codigoIdentificado", new TableInfo.Column("codigoIdentificado", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("loteIdentificado", new TableInfo.Column("loteIdentificado", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProduto.put("multiplicador", new TableInfo.Column("multiplicador", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProduto = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProduto = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProduto = new TableInfo("Produto", _columnsProduto, _foreignKeysProduto, _indicesProduto);
        final TableInfo _existingProduto = TableInfo.read(_db, "Produto");
        if (! _infoProduto.equals(_existingProduto)) {
          return new RoomOpenHelper.ValidationResult(false, "Produto(br.com.alvoto.coletor.modelo.Produto).\n"
                  + " Expected:\n" + _infoProduto + "\n"
                  + " Found:\n" + _existingProduto);
        }
        // Ten columns for NotaDeEntrada. parcialmenteConferida is checked as INTEGER, which is how
        // SQLite holds a boolean flag.
        final HashMap<String, TableInfo.Column> _columnsNotaDeEntrada = new HashMap<String, TableInfo.Column>(10);
        _columnsNotaDeEntrada.put("codigo", new TableInfo.Column("codigo", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotaDeEntrada.put("oidFilial", new TableInfo.Column("oidFilial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotaDeEntrada.put("codigoFilial", new TableInfo.Column("codigoFilial", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotaDeEntrada.put("nomeFilial", new TableInfo.Column("nomeFilial", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotaDeEntrada.put("numero", new TableInfo.Column("numero", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotaDeEntrada.put("serie", new TableInfo.Column("serie", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotaDeEntrada.put("dataChegada", new TableInfo.Column("dataChegada", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotaDeEntrada.put("cnpjCpfFornecedor", new TableInfo.Column("cnpjCpfFornecedor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotaDeEntrada.put("razaoSocialFornecedor", new TableInfo.Column("razaoSocialFornecedor", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotaDeEntrada.put("parcialmenteConferida", new TableInfo.Column("parcialmenteConferida", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotaDeEntrada = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotaDeEntrada = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNotaDeEntrada = new TableInfo("NotaDeEntrada", _columnsNotaDeEntrada, _foreignKeysNotaDeEntrada, _indicesNotaDeEntrada);
        final TableInfo _existingNotaDeEntrada = TableInfo.read(_db, "NotaDeEntrada");
        if (! _infoNotaDeEntrada.equals(_existingNotaDeEntrada)) {
          return new RoomOpenHelper.ValidationResult(false, "NotaDeEntrada(br.com.alvoto.coletor.modelo.entrada.NotaDeEntrada).\n"
                  + " Expected:\n" + _infoNotaDeEntrada + "\n"
                  + " Found:\n" + _existingNotaDeEntrada);
        }
        // Twenty-six columns: the seven item columns from id to primeiraQuantidadeLancada,
        // followed by the nineteen product columns repeated from Produto. Here codigo is position
        // 0 because id is the key.
        final HashMap<String, TableInfo.Column> _columnsItemNotaDeEntrada = new HashMap<String, TableInfo.Column>(26);
        _columnsItemNotaDeEntrada.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("codigoNota", new TableInfo.Column("codigoNota", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("unidadeMedida", new TableInfo.Column("unidadeMedida", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("quantidade", new TableInfo.Column("quantidade", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("quantidadeConferidaERP", new TableInfo.Column("quantidadeConferidaERP", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("quantidadeConferidaLocal", new TableInfo.Column("quantidadeConferidaLocal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("primeiraQuantidadeLancada", new TableInfo.Column("primeiraQuantidadeLancada", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("codigo", new TableInfo.Column("codigo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("digitoVerificador", new TableInfo.Column("digitoVerificador", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("descricao", new TableInfo.Column("descricao", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("descricaoLonga", new TableInfo.Column("descricaoLonga", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("referencias", new TableInfo.Column("referencias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("unidade", new TableInfo.Column("unidade", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("digitarQuantidadeDeItensNoCaixa", new TableInfo.Column("digitarQuantidadeDeItensNoCaixa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("bloquearDigitacaoCodigoBarrasNoCaixa", new TableInfo.Column("bloquearDigitacaoCodigoBarrasNoCaixa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("quantidadeMinimaVenda", new TableInfo.Column("quantidadeMinimaVenda", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("codigoFabricante", new TableInfo.Column("codigoFabricante", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("embalagens", new TableInfo.Column("embalagens", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("embalagensQuantidades", new TableInfo.Column("embalagensQuantidades", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("lotes", new TableInfo.Column("lotes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("pallets", new TableInfo.Column("pallets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("palletsQuantidades", new TableInfo.Column("palletsQuantidades", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("identificado", new TableInfo.Column("identificado", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("codigoIdentificado", new TableInfo.Column("codigoIdentificado", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("loteIdentificado", new TableInfo.Column("loteIdentificado", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemNotaDeEntrada.put("multiplicador", new TableInfo.Column("multiplicador", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // This table has one foreign key, so the set is sized for one entry.
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemNotaDeEntrada = new HashSet<TableInfo.ForeignKey>(1);
        // The TableInfo.ForeignKey arguments are the parent table, the on-delete action, the
        // on-update action, the child columns and the parent columns. Writing ON DELETE SET NULL
        // in the CREATE statement without changing "CASCADE" here would fail validation on every
        // open.
        _foreignKeysItemNotaDeEntrada.add(new TableInfo.ForeignKey("NotaDeEntrada", "CASCADE", "NO ACTION", Arrays.asList("codigoNota"), Arrays.asList("codigo")));
        // This table has one index, so the set is sized for one entry.
        final HashSet<TableInfo.Index> _indicesItemNotaDeEntrada = new HashSet<TableInfo.Index>(1);
        // The TableInfo.Index arguments are the index name, the unique flag, the columns and the
        // sort orders. The index is non-unique, so many items may share a codigoNota. The name
        // must equal the one used in createAllTables.
        _indicesItemNotaDeEntrada.add(new TableInfo.Index("index_ItemNotaDeEntrada_codigoNota", false, Arrays.asList("codigoNota"), Arrays.asList("ASC")));
        final TableInfo _infoItemNotaDeEntrada = new TableInfo("ItemNotaDeEntrada", _columnsItemNotaDeEntrada, _foreignKeysItemNotaDeEntrada, _indicesItemNotaDeEntrada);
        final TableInfo _existingItemNotaDeEntrada = TableInfo.read(_db, "ItemNotaDeEntrada");
        if (! _infoItemNotaDeEntrada.equals(_existingItemNotaDeEntrada)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemNotaDeEntrada(br.com.alvoto.coletor.modelo.entrada.ItemNotaDeEntrada).\n"
                  + " Expected:\n" + _infoItemNotaDeEntrada + "\n"
                  + " Found:\n" + _existingItemNotaDeEntrada);
        }
        // Seven columns for LoteNotaDeEntrada: the key id, the parent reference itemId, two lot
        // codes, and three REAL quantities.
        final HashMap<String, TableInfo.Column> _columnsLoteNotaDeEntrada = new HashMap<String, TableInfo.Column>(7);
        _columnsLoteNotaDeEntrada.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoteNotaDeEntrada.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoteNotaDeEntrada.put("lote", new TableInfo.Column("lote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoteNotaDeEntrada.put("loteInterno", new TableInfo.Column("loteInterno", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoteNotaDeEntrada.put("quantidade", new TableInfo.Column("quantidade", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoteNotaDeEntrada.put("quantidadeConferidaERP", new TableInfo.Column("quantidadeConferidaERP", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLoteNotaDeEntrada.put("quantidadeConferidaLocal", new TableInfo.Column("quantidadeConferidaLocal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLoteNotaDeEntrada = new HashSet<TableInfo.ForeignKey>(1);
        // The lots' foreign key points at ItemNotaDeEntrada.id with the same cascade on delete and
        // no action on update.
        _foreignKeysLoteNotaDeEntrada.add(new TableInfo.ForeignKey("ItemNotaDeEntrada", "CASCADE", "NO ACTION", Arrays.asList("itemId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLoteNotaDeEntrada = new HashSet<TableInfo.Index>(1);
        _indicesLoteNotaDeEntrada.add(new TableInfo.Index("index_LoteNotaDeEntrada_itemId", false, Arrays.asList("itemId"), Arrays.asList("ASC")));
        final TableInfo _infoLoteNotaDeEntrada = new TableInfo("LoteNotaDeEntrada", _columnsLoteNotaDeEntrada, _foreignKeysLoteNotaDeEntrada, _indicesLoteNotaDeEntrada);
        final TableInfo _existingLoteNotaDeEntrada = TableInfo.read(_db, "LoteNotaDeEntrada");
        if (! _infoLoteNotaDeEntrada.equals(_existingLoteNotaDeEntrada)) {
          return new RoomOpenHelper.ValidationResult(false, "LoteNotaDeEntrada(br.com.alvoto.coletor.modelo.entrada.LoteNotaDeEntrada).\n"
                  + " Expected:\n" + _infoLoteNotaDeEntrada + "\n"
                  + " Found:\n" + _existingLoteNotaDeEntrada);
        }
        // Five Log columns. tag is the only one with notNull false, matching the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsLog = new HashMap<String, TableInfo.Column>(5);
        _columnsLog.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("mensagem", new TableInfo.Column("mensagem", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("dataHora", new TableInfo.Column("dataHora", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLog.put("tipo", new TableInfo.Column("tipo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLog = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLog = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLog = new TableInfo("Log", _columnsLog, _foreignKeysLog, _indicesLog);
        final TableInfo _existingLog = TableInfo.read(_db, "Log");
        if (! _infoLog.equals(_existingLog)) {
          return new RoomOpenHelper.ValidationResult(false, "Log(br.com.alvoto.coletor.modelo.Log).\n"
                  + " Expected:\n" + _infoLog + "\n"
                  + " Found:\n" + _existingLog);
        }
        // Thirteen columns. dataAtualizacao and codigoBipado are the only nullable ones, so code
        // reading rows must expect null in those two.
        final HashMap<String, TableInfo.Column> _columnsProdutoInventariadoContado = new HashMap<String, TableInfo.Column>(13);
        _columnsProdutoInventariadoContado.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoInventariadoContado.put("oidFilial", new TableInfo.Column("oidFilial", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoInventariadoContado.put("referenciaProduto", new TableInfo.Column("referenciaProduto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoInventariadoContado.put("codigoProduto", new TableInfo.Column("codigoProduto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoInventariadoContado.put("descricaoProduto", new TableInfo.Column("descricaoProduto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoInventariadoContado.put("descricaoProdutoLonga", new TableInfo.Column("descricaoProdutoLonga", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoInventariadoContado.put("lote", new TableInfo.Column("lote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoInventariadoContado.put("loteInterno", new TableInfo.Column("loteInterno", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoInventariadoContado.put("contadosErp", new TableInfo.Column("contadosErp", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoInventariadoContado.put("contadosColetor", new TableInfo.Column("contadosColetor", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoInventariadoContado.put("naoExistente", new TableInfo.Column("naoExistente", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoInventariadoContado.put("dataAtualizacao", new TableInfo.Column("dataAtualizacao", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProdutoInventariadoContado.put("codigoBipado", new TableInfo.Column("codigoBipado", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProdutoInventariadoContado = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProdutoInventariadoContado = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProdutoInventariadoContado = new TableInfo("ProdutoInventariadoContado", _columnsProdutoInventariadoContado, _foreignKeysProdutoInventariadoContado, _indicesProdutoInventariadoContado);
        final TableInfo _existingProdutoInventariadoContado = TableInfo.read(_db, "ProdutoInventariadoContado");
        if (! _infoProdutoInventariadoContado.equals(_existingProdutoInventariadoContado)) {
          return new RoomOpenHelper.ValidationResult(false, "ProdutoInventariadoContado(br.com.alvoto.coletor.modelo.ProdutoInventariadoContado).\n"
                  + " Expected:\n" + _infoProdutoInventariadoContado + "\n"
                  + " Found:\n" + _existingProdutoInventariadoContado);
        }
        // Three columns for CargaPedido. No foreign key or index is expected, matching its CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsCargaPedido = new HashMap<String, TableInfo.Column>(3);
        _columnsCargaPedido.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCargaPedido.put("numeroCarga", new TableInfo.Column("numeroCarga", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCargaPedido.put("numeroPedido", new TableInfo.Column("numeroPedido", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCargaPedido = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCargaPedido = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCargaPedido = new TableInfo("CargaPedido", _columnsCargaPedido, _foreignKeysCargaPedido, _indicesCargaPedido);
        final TableInfo _existingCargaPedido = TableInfo.read(_db, "CargaPedido");
        if (! _infoCargaPedido.equals(_existingCargaPedido)) {
          return new RoomOpenHelper.ValidationResult(false, "CargaPedido(br.com.alvoto.coletor.modelo.carga.CargaPedido).\n"
                  + " Expected:\n" + _infoCargaPedido + "\n"
                  + " Found:\n" + _existingCargaPedido);
        }
        // Twenty-eight columns: nine pedido columns, ending with ultimaIdentificacao, followed by
        // the same nineteen product columns as Produto.
        final HashMap<String, TableInfo.Column> _columnsItemPedido = new HashMap<String, TableInfo.Column>(28);
        _columnsItemPedido.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("idCargaPedido", new TableInfo.Column("idCargaPedido", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("numeroCarga", new TableInfo.Column("numeroCarga", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("numeroPedido", new TableInfo.Column("numeroPedido", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("quantidade", new TableInfo.Column("quantidade", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("quantidadeConferidaERP", new TableInfo.Column("quantidadeConferidaERP", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("quantidadeConferidaLocal", new TableInfo.Column("quantidadeConferidaLocal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("primeiraQuantidadeLancada", new TableInfo.Column("primeiraQuantidadeLancada", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("ultimaIdentificacao", new TableInfo.Column("ultimaIdentificacao", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("codigo", new TableInfo.Column("codigo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("digitoVerificador", new TableInfo.Column("digitoVerificador", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("descricao", new TableInfo.Column("descricao", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("descricaoLonga", new TableInfo.Column("descricaoLonga", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("referencias", new TableInfo.Column("referencias", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("unidade", new TableInfo.Column("unidade", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("digitarQuantidadeDeItensNoCaixa", new TableInfo.Column("digitarQuantidadeDeItensNoCaixa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("bloquearDigitacaoCodigoBarrasNoCaixa", new TableInfo.Column("bloquearDigitacaoCodigoBarrasNoCaixa", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("quantidadeMinimaVenda", new TableInfo.Column("quantidadeMinimaVenda", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("codigoFabricante", new TableInfo.Column("codigoFabricante", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("embalagens", new TableInfo.Column("embalagens", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("embalagensQuantidades", new TableInfo.Column("embalagensQuantidades", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("lotes", new TableInfo.Column("lotes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("pallets", new TableInfo.Column("pallets", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("palletsQuantidades", new TableInfo.Column("palletsQuantidades", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("identificado", new TableInfo.Column("identificado", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("codigoIdentificado", new TableInfo.Column("codigoIdentificado", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("loteIdentificado", new TableInfo.Column("loteIdentificado", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsItemPedido.put("multiplicador", new TableInfo.Column("multiplicador", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The one foreign key expected on ItemPedido is sized into this set.
        final HashSet<TableInfo.ForeignKey> _foreignKeysItemPedido = new HashSet<TableInfo.ForeignKey>(1);
        // The foreign key ties idCargaPedido to CargaPedido.id, with cascade on delete and no
        // action on update.
        _foreignKeysItemPedido.add(new TableInfo.ForeignKey("CargaPedido", "CASCADE", "NO ACTION", Arrays.asList("idCargaPedido"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesItemPedido = new HashSet<TableInfo.Index>(1);
        _indicesItemPedido.add(new TableInfo.Index("index_ItemPedido_idCargaPedido", false, Arrays.asList("idCargaPedido"), Arrays.asList("ASC")));
        final TableInfo _infoItemPedido = new TableInfo("ItemPedido", _columnsItemPedido, _foreignKeysItemPedido, _indicesItemPedido);
        final TableInfo _existingItemPedido = TableInfo.read(_db, "ItemPedido");
        if (! _infoItemPedido.equals(_existingItemPedido)) {
          return new RoomOpenHelper.ValidationResult(false, "ItemPedido(br.com.alvoto.coletor.modelo.carga.ItemPedido).\n"
                  + " Expected:\n" + _infoItemPedido + "\n"
                  + " Found:\n" + _existingItemPedido);
        }
        // Eight columns for LotePedido. This is one more than LoteNotaDeEntrada because of
        // primeiraQuantidadeLancada.
        final HashMap<String, TableInfo.Column> _columnsLotePedido = new HashMap<String, TableInfo.Column>(8);
        _columnsLotePedido.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotePedido.put("itemId", new TableInfo.Column("itemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotePedido.put("lote", new TableInfo.Column("lote", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotePedido.put("loteInterno", new TableInfo.Column("loteInterno", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotePedido.put("quantidade", new TableInfo.Column("quantidade", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotePedido.put("quantidadeConferidaERP", new TableInfo.Column("quantidadeConferidaERP", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotePedido.put("quantidadeConferidaLocal", new TableInfo.Column("quantidadeConferidaLocal", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLotePedido.put("primeiraQuantidadeLancada", new TableInfo.Column("primeiraQuantidadeLancada", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLotePedido = new HashSet<TableInfo.ForeignKey>(1);
        // Lots of a pedido item cascade from ItemPedido.id, which completes the chain CargaPedido
        // to ItemPedido to LotePedido.
        _foreignKeysLotePedido.add(new TableInfo.ForeignKey("ItemPedido", "CASCADE", "NO ACTION", Arrays.asList("itemId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesLotePedido = new HashSet<TableInfo.Index>(1);
        _indicesLotePedido.add(new TableInfo.Index("index_LotePedido_itemId", false, Arrays.asList("itemId"), Arrays.asList("ASC")));
        final TableInfo _infoLotePedido = new TableInfo("LotePedido", _columnsLotePedido, _foreignKeysLotePedido, _indicesLotePedido);
        final TableInfo _existingLotePedido = TableInfo.read(_db, "LotePedido");
        if (! _infoLotePedido.equals(_existingLotePedido)) {
          return new RoomOpenHelper.ValidationResult(false, "LotePedido(br.com.alvoto.coletor.modelo.carga.LotePedido).\n"
                  + " Expected:\n" + _infoLotePedido + "\n"
                  + " Found:\n" + _existingLotePedido);
        }
        // This is reached only when all thirteen tables matched. The null message is ignored on
        // success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "9d015fa459171e857123cd62c7cf6366", "21d67f33f4571eefb89b6d35d0ae9086");
    // The context and file name come from the builder's configuration. Per
    // SupportSQLiteOpenHelper, a null name opens an in-memory database. The callback built above
    // is what drives creation, migration and validation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory comes from the builder, so a custom SQLite implementation can be plugged in
    // there without changing this class.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes are reported to observers such as LiveData or Flow queries. A
  // table left out of this list would never trigger a re-query after DAO writes.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // This is empty because no table here has FTS shadow tables to map back to a parent table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    // This is empty because the schema defines no views, so no view needs mapping to the tables it
    // reads.
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These thirteen names are the same set created in createAllTables and validated in
    // onValidateSchema.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "Usuario","Administrador","ServidorRestMU","Filial","Produto","NotaDeEntrada","ItemNotaDeEntrada","LoteNotaDeEntrada","Log","ProdutoInventariadoContado","CargaPedido","ItemPedido","LotePedido");
  }

  // Deletes every row from every entity table in one transaction, then compacts the file. The
  // schema and room_master_table stay in place, so the database stays usable right after.
  @Override
  public void clearAllTables() {
    // Room throws if this is called on the main thread, because the deletes, checkpoint and VACUUM
    // can take a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // Because this flag is fixed at true, the foreign_keys OFF/ON branches never run. Only the
    // deferred-check path applies.
    final boolean _supportsDeferForeignKeys = true;
    try {
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = FALSE");
      }
      // All thirteen deletes share this one transaction, so either every table is emptied or, on
      // an exception, none is.
      super.beginTransaction();
      // Deferring foreign key checks to commit lets parent tables be emptied before their children
      // within the transaction. Cascades still remove child rows as each parent is deleted.
      if (_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      }
      _db.execSQL("DELETE FROM `Usuario`");
      _db.execSQL("DELETE FROM `Administrador`");
      _db.execSQL("DELETE FROM `ServidorRestMU`");
      _db.execSQL("DELETE FROM `Filial`");
      _db.execSQL("DELETE FROM `Produto`");
      // Because of ON DELETE CASCADE, this delete already removes all ItemNotaDeEntrada rows tied
      // to a nota, and through them their lots. The later deletes on those two tables then clear
      // any rows left.
      _db.execSQL("DELETE FROM `NotaDeEntrada`");
      _db.execSQL("DELETE FROM `ItemNotaDeEntrada`");
      _db.execSQL("DELETE FROM `LoteNotaDeEntrada`");
      _db.execSQL("DELETE FROM `Log`");
      _db.execSQL("DELETE FROM `ProdutoInventariadoContado`");
      // This cascades to ItemPedido and on to LotePedido in the same way, so the two deletes that
      // follow usually find little left.
      _db.execSQL("DELETE FROM `CargaPedido`");
      _db.execSQL("DELETE FROM `ItemPedido`");
      _db.execSQL("DELETE FROM `LotePedido`");
      // Without this mark, endTransaction in the finally block would roll back every delete.
      super.setTransactionSuccessful();
    } finally {
      // This runs even if a delete throws. It commits when the transaction was marked successful
      // and rolls back otherwise.
      super.endTransaction();
      if (!_supportsDeferForeignKeys) {
        _db.execSQL("PRAGMA foreign_keys = TRUE");
      }
      // Forces a full write-ahead-log checkpoint so the emptied pages reach the main file before
      // VACUUM. The query cursor is closed immediately because only its side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction. The check skips it when this call was made
      // within an outer transaction that is still open after endTransaction.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the type converter classes its implementation declares. Room checks
  // the map against converters supplied to the builder and fails when a required one was not
  // provided.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The map holds twelve entries, one per DAO accessor below. There is no entry for Produto,
    // because no DAO for it is exposed here.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(UsuarioDao.class, UsuarioDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AdministradorDao.class, AdministradorDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ServidorRestMUDao.class, ServidorRestMUDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogDao.class, LogDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FilialDao.class, FilialDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(NotaDeEntradaDao.class, NotaDeEntradaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemNotaDeEntradaDao.class, ItemNotaDeEntradaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoteNotaDeEntradaDao.class, LoteNotaDeEntradaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProdutoInventariadoContadoDao.class, ProdutoInventariadoContadoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CargaPedidoDao.class, CargaPedidoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LotePedidoDao.class, LotePedidoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ItemPedidoDao.class, ItemPedidoDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The set is empty because this database declares no auto-migration specs. Nothing needs to be
  // registered with the builder for them.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns an empty list, so no automatic migration steps exist. Moving from an older schema
  // version depends on Migration objects added to the builder or on a destructive rebuild.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    return Arrays.asList();
  }

  // Returns the shared Usuario DAO, creating it on first use. The unsynchronized null check lets
  // calls after the first return without taking the lock.
  @Override
  public UsuarioDao usuarioDao() {
    if (_usuarioDao != null) {
      return _usuarioDao;
    } else {
      // The lock is the database object itself, which all DAO accessors share. Creating one DAO
      // briefly blocks first-time creation of the others.
      synchronized(this) {
        // The second check inside the lock covers two threads that both saw null outside it. The
        // second thread finds the instance the first created and reuses it, so one object is
        // built, not two.
        if(_usuarioDao == null) {
          _usuarioDao = new UsuarioDao_Impl(this);
        }
        return _usuarioDao;
      }
    }
  }

  // Same lazy pattern for the Administrador DAO. The implementation receives this database, so it
  // runs on the connection set up in onOpen.
  @Override
  public AdministradorDao administradorDao() {
    if (_administradorDao != null) {
      return _administradorDao;
    } else {
      synchronized(this) {
        if(_administradorDao == null) {
          _administradorDao = new AdministradorDao_Impl(this);
        }
        return _administradorDao;
      }
    }
  }

  // Creates and caches the ServidorRestMU DAO on first call and returns that cached instance
  // afterwards.
  @Override
  public ServidorRestMUDao servidorRestMUDao() {
    if (_servidorRestMUDao != null) {
      return _servidorRestMUDao;
    } else {
      synchronized(this) {
        if(_servidorRestMUDao == null) {
          _servidorRestMUDao = new ServidorRestMUDao_Impl(this);
        }
        return _servidorRestMUDao;
      }
    }
  }

  // Returns the single Log DAO, built under the database lock the first time any thread asks for
  // it.
  @Override
  public LogDao logDao() {
    if (_logDao != null) {
      return _logDao;
    } else {
      synchronized(this) {
        if(_logDao == null) {
          _logDao = new LogDao_Impl(this);
        }
        return _logDao;
      }
    }
  }

  // Lazily builds the Filial DAO. Later calls return the same instance read from the volatile
  // field.
  @Override
  public FilialDao filialDao() {
    if (_filialDao != null) {
      return _filialDao;
    } else {
      synchronized(this) {
        if(_filialDao == null) {
          _filialDao = new FilialDao_Impl(this);
        }
        return _filialDao;
      }
    }
  }

  // Provides the NotaDeEntrada DAO. Deletes made through it cascade to items and lots because of
  // the foreign keys enabled in onOpen.
  @Override
  public NotaDeEntradaDao notaDeEntradaDao() {
    if (_notaDeEntradaDao != null) {
      return _notaDeEntradaDao;
    } else {
      synchronized(this) {
        if(_notaDeEntradaDao == null) {
          _notaDeEntradaDao = new NotaDeEntradaDao_Impl(this);
        }
        return _notaDeEntradaDao;
      }
    }
  }

  // The accessor is named itemNotaDeEntrada, without the Dao suffix. It caches the
  // ItemNotaDeEntrada DAO the same way as the other accessors.
  @Override
  public ItemNotaDeEntradaDao itemNotaDeEntrada() {
    if (_itemNotaDeEntradaDao != null) {
      return _itemNotaDeEntradaDao;
    } else {
      synchronized(this) {
        if(_itemNotaDeEntradaDao == null) {
          _itemNotaDeEntradaDao = new ItemNotaDeEntradaDao_Impl(this);
        }
        return _itemNotaDeEntradaDao;
      }
    }
  }

  // Returns the cached LoteNotaDeEntrada DAO, creating it under the lock if no thread has done so
  // yet.
  @Override
  public LoteNotaDeEntradaDao loteNotaDeEntradaDao() {
    if (_loteNotaDeEntradaDao != null) {
      return _loteNotaDeEntradaDao;
    } else {
      synchronized(this) {
        if(_loteNotaDeEntradaDao == null) {
          _loteNotaDeEntradaDao = new LoteNotaDeEntradaDao_Impl(this);
        }
        return _loteNotaDeEntradaDao;
      }
    }
  }

  // Returns the cached ProdutoInventariadoContado DAO, built on first access.
  @Override
  public ProdutoInventariadoContadoDao produtoInventariadoContadoDao() {
    if (_produtoInventariadoContadoDao != null) {
      return _produtoInventariadoContadoDao;
    } else {
      synchronized(this) {
        if(_produtoInventariadoContadoDao == null) {
          _produtoInventariadoContadoDao = new ProdutoInventariadoContadoDao_Impl(this);
        }
        return _produtoInventariadoContadoDao;
      }
    }
  }

  // Provides the CargaPedido DAO. Removing a carga row through it also clears its ItemPedido and
  // LotePedido rows by cascade.
  @Override
  public CargaPedidoDao cargaPedidoDao() {
    if (_cargaPedidoDao != null) {
      return _cargaPedidoDao;
    } else {
      synchronized(this) {
        if(_cargaPedidoDao == null) {
          _cargaPedidoDao = new CargaPedidoDao_Impl(this);
        }
        return _cargaPedidoDao;
      }
    }
  }

  // Returns the LotePedido DAO, created once and then reused by every caller of this database.
  @Override
  public LotePedidoDao lotePedidoDao() {
    if (_lotePedidoDao != null) {
      return _lotePedidoDao;
    } else {
      synchronized(this) {
        if(_lotePedidoDao == null) {
          _lotePedidoDao = new LotePedidoDao_Impl(this);
        }
        return _lotePedidoDao;
      }
    }
  }

  // Lazily builds the ItemPedido DAO and returns the same instance on every later call.
  @Override
  public ItemPedidoDao itemPedidoDao() {
    if (_itemPedidoDao != null) {
      return _itemPedidoDao;
    } else {
      synchronized(this) {
        if(_itemPedidoDao == null) {
          _itemPedidoDao = new ItemPedidoDao_Impl(this);
        }
        return _itemPedidoDao;
      }
    }
  }
}
