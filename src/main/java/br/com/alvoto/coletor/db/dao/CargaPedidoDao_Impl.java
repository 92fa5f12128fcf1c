/*
 * Implements the CargaPedidoDao interface over a Room database: it inserts, updates, deletes and
 * counts CargaPedido rows, and loads the first CargaPedido together with its ItemPedido rows.
 * Every public method opens a "db" child span under the current Sentry span when one exists, sets
 * it to OK or to INTERNAL_ERROR with the thrown exception, and finishes it in a finally block. The
 * writes and the combined read run inside a database transaction; the count runs without one. The
 * child items come from a separate IN query keyed on CargaPedido ids, split into batches when
 * there are many keys, and each row is decoded into an ItemPedido with an optional nested Produto.
 */
package br.com.alvoto.coletor.db.dao;

import android.database.Cursor;

import androidx.collection.LongSparseArray;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.alvoto.coletor.helpers.TipoIdentificado;
import br.com.alvoto.coletor.modelo.Produto;
import br.com.alvoto.coletor.modelo.carga.CargaPedido;
import br.com.alvoto.coletor.modelo.carga.CargaPedidoCompleto;
import br.com.alvoto.coletor.modelo.carga.ItemPedido;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The database and three reusable statement helpers are fixed in the constructor and shared by
 * every call on this instance.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CargaPedidoDao_Impl implements CargaPedidoDao {
  // Every query runs against this database, and every transaction begins and ends on it.
  private final RoomDatabase __db;

  // Insert helper; its statement replaces any existing row with the same id instead of failing.
  private final EntityInsertionAdapter<CargaPedido> __insertionAdapterOfCargaPedido;

  // Update helper that matches the target row by the entity's id.
  private final EntityDeletionOrUpdateAdapter<CargaPedido> __updateAdapterOfCargaPedido;

  // Delete-all statement; each call acquires it and must release it afterwards so it can be
  // reused.
  private final SharedSQLiteStatement __preparedStmtOfExcluirTudo;

  public CargaPedidoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCargaPedido = new EntityInsertionAdapter<CargaPedido>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so SQLite assigns a fresh rowid; for example, getId()
        // 0 yields a new row, while getId() 7 replaces row 7 if it exists or inserts it with that
        // id.
        return "INSERT OR REPLACE INTO `CargaPedido` (`id`,`numeroCarga`,`numeroPedido`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CargaPedido value) {
        // Bind positions must follow the column order in the query above: id, numeroCarga,
        // numeroPedido.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNumeroCarga());
        stmt.bindLong(3, value.getNumeroPedido());
      }
    };
    this.__updateAdapterOfCargaPedido = new EntityDeletionOrUpdateAdapter<CargaPedido>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement; if no row has the given id,
        // nothing is changed and no error is raised.
        return "UPDATE OR ABORT `CargaPedido` SET `id` = ?,`numeroCarga` = ?,`numeroPedido` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CargaPedido value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getNumeroCarga());
        stmt.bindLong(3, value.getNumeroPedido());
        // The fourth parameter is the WHERE key; the same id is both written and matched, so this
        // update cannot move a row to a different id.
        stmt.bindLong(4, value.getId());
      }
    };
    this.__preparedStmtOfExcluirTudo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every CargaPedido row is removed.
        final String _query = "delete from CargaPedido";
        return _query;
      }
    };
  }

  @Override
  public long incluirCargaPedido(final CargaPedido cargaPedido) {
    // With no active Sentry span, _sentry_tx stays null and every tracing step below is skipped.
    ISpan _span = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if (_span != null) {
      _sentry_tx = _span.startChild("db", "br.com.alvoto.coletor.db.dao.CargaPedidoDao");
    }
    // Room's guard against running this blocking call from inside a coroutine-based transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the rowid of the written row, which is the newly assigned id when 0 was passed in.
      final long _result = __insertionAdapterOfCargaPedido.insertAndReturnId(cargaPedido);
      // Marking success before endTransaction is what commits; an exception skips this line, so
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
      if (_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception e) {
      if (_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tx.setThrowable(e);
      }
      // Rethrown after the span records it, so the caller still sees the failure.
      throw e;
    } finally {
      // Runs on both paths, committing or rolling back, before the span is closed.
      __db.endTransaction();
      if (_sentry_tx != null) {
        _sentry_tx.finish();
      }
    }
  }

  @Override
  public void atualiza(final CargaPedido cargaPedido) {
    ISpan _span = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if (_span != null) {
      _sentry_tx = _span.startChild("db", "br.com.alvoto.coletor.db.dao.CargaPedidoDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE for this one entity; the count of changed rows is discarded.
      __updateAdapterOfCargaPedido.handle(cargaPedido);
      __db.setTransactionSuccessful();
      if (_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tx.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_sentry_tx != null) {
        _sentry_tx.finish();
      }
    }
  }

  @Override
  public void excluirTudo() {
    ISpan _span = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if (_span != null) {
      _sentry_tx = _span.startChild("db", "br.com.alvoto.coletor.db.dao.CargaPedidoDao");
    }
    __db.assertNotSuspendingTransaction();
    // Acquired before the transaction; the finally block releases it even if the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfExcluirTudo.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tx.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_sentry_tx != null) {
        _sentry_tx.finish();
      }
      // Returning the statement lets the next excluirTudo call reuse it.
      __preparedStmtOfExcluirTudo.release(_stmt);
    }
  }

  @Override
  public CargaPedidoCompleto obterCargaPedidoCompleto() {
    ISpan _span = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if (_span != null) {
      _sentry_tx = _span.startChild("db", "br.com.alvoto.coletor.db.dao.CargaPedidoDao");
    }
    // With no ORDER BY, which row counts as "first" is left to SQLite.
    final String _sql = "SELECT * FROM CargaPedido limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Reading inside one transaction keeps the CargaPedido row and the later ItemPedido query
    // consistent with each other.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfNumeroCarga = CursorUtil.getColumnIndexOrThrow(_cursor, "numeroCarga");
        final int _cursorIndexOfNumeroPedido = CursorUtil.getColumnIndexOrThrow(_cursor, "numeroPedido");
        // Maps each CargaPedido id to the list its items will be added to; this first pass over
        // the cursor only collects the keys.
        final LongSparseArray<ArrayList<ItemPedido>> _collectionItens = new LongSparseArray<ArrayList<ItemPedido>>();
        while (_cursor.moveToNext()) {
          final long _tmpKey;
          _tmpKey = _cursor.getLong(_cursorIndexOfId);
          ArrayList<ItemPedido> _tmpItensCollection = _collectionItens.get(_tmpKey);
          // A repeated id reuses the existing list, so each key is queried once.
          if (_tmpItensCollection == null) {
            _tmpItensCollection = new ArrayList<ItemPedido>();
            _collectionItens.put(_tmpKey, _tmpItensCollection);
          }
        }
        // Rewinds the cursor so the second pass can start again at the first row.
        _cursor.moveToPosition(-1);
        // Fills the lists in _collectionItens in place with the matching ItemPedido rows.
        __fetchRelationshipItemPedidoAsbrComAlvotoColetorModeloCargaItemPedido(_collectionItens);
        final CargaPedidoCompleto _result;
        // An empty table leaves the cursor without a first row, and the method returns null.
        if(_cursor.moveToFirst()) {
          final CargaPedido _tmpDados;
          // dados is null only when id, numeroCarga and numeroPedido are all NULL; otherwise a
          // CargaPedido is built from them.
          if (!(_cursor.isNull(_cursorIndexOfId) && _cursor.isNull(_cursorIndexOfNumeroCarga) && _cursor.isNull(_cursorIndexOfNumeroPedido))) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final int _tmpNumeroCarga;
            _tmpNumeroCarga = _cursor.getInt(_cursorIndexOfNumeroCarga);
            final int _tmpNumeroPedido;
            _tmpNumeroPedido = _cursor.getInt(_cursorIndexOfNumeroPedido);
            _tmpDados = new CargaPedido(_tmpId,_tmpNumeroCarga,_tmpNumeroPedido);
          }  else  {
            _tmpDados = null;
          }
          final ArrayList<ItemPedido> _tmpItensCollection_1;
          final long _tmpKey_1;
          // The items are looked up by the same id used as the key in the first pass; the fallback
          // to a new empty list means the item list is never null.
          _tmpKey_1 = _cursor.getLong(_cursorIndexOfId);
          final ArrayList<ItemPedido> _tmpItensCollection_2 = _collectionItens.get(_tmpKey_1);
          if (_tmpItensCollection_2 != null) {
            _tmpItensCollection_1 = _tmpItensCollection_2;
          } else {
            _tmpItensCollection_1 = new ArrayList<ItemPedido>();
          }
          _result = new CargaPedidoCompleto(_tmpDados,_tmpItensCollection_1);
        }  else  {
          _result = null;
        }
        // Marks the read transaction successful; the outer finally then ends it.
        __db.setTransactionSuccessful();
        if (_sentry_tx != null) {
          _sentry_tx.setStatus(SpanStatus.OK);
        }
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } catch (Exception e) {
      if (_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tx.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_sentry_tx != null) {
        _sentry_tx.finish();
      }
    }
  }

  @Override
  public int cargaPedidoEmConferencia() {
    ISpan _span = Sentry.getSpan();
    ISpan _sentry_tx = null;
    if (_span != null) {
      _sentry_tx = _span.startChild("db", "br.com.alvoto.coletor.db.dao.CargaPedidoDao");
    }
    // count(id) counts the rows whose id is not NULL.
    final String _sql = "SELECT count(id) FROM CargaPedido";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // This is a single read, so no transaction is opened.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // An aggregate query always returns one row; the else branch is only a fallback that yields
      // 0.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      }  else  {
        _result = 0;
      }
      if (_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception e) {
      if (_sentry_tx != null) {
        _sentry_tx.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentry_tx.setThrowable(e);
      }
      throw e;
    } finally {
      _cursor.close();
      if (_sentry_tx != null) {
        _sentry_tx.finish();
      }
      // Released only after the cursor has been closed.
      _statement.release();
    }
  }

  // The DAO needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps a stored text value to TipoIdentificado by exact name; null gives null, and any other
  // text throws IllegalArgumentException, which aborts obterCargaPedidoCompleto, sets its span to
  // error and rolls back its transaction.
  private TipoIdentificado __tipoIdentificadoFromString(final String _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case "INALTERADO": return TipoIdentificado.INALTERADO;
      case "NAO_ENCONTRADO": return TipoIdentificado.NAO_ENCONTRADO;
      case "REFERENCIA": return TipoIdentificado.REFERENCIA;
      case "EMBALAGEM": return TipoIdentificado.EMBALAGEM;
      case "PALLET_LIVRE": return TipoIdentificado.PALLET_LIVRE;
      case "PALLET_LOTE": return TipoIdentificado.PALLET_LOTE;
      case "LOTE": return TipoIdentificado.LOTE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Adds to each list in _map every ItemPedido row whose idCargaPedido equals that list's key.
  private void __fetchRelationshipItemPedidoAsbrComAlvotoColetorModeloCargaItemPedido(
      final LongSparseArray<ArrayList<ItemPedido>> _map) {
    // With no keys there is nothing to query, and an empty IN list would be invalid SQL.
    if (_map.isEmpty()) {
      return;
    }
    // Query in batches so the IN list stays within SQLite's bind-parameter limit
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      // Example: if the limit is 999, then 2,100 keys are queried as batches of 999, 999 and 102
      // through recursive calls.
      LongSparseArray<ArrayList<ItemPedido>> _tmpInnerMap = new LongSparseArray<ArrayList<ItemPedido>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        // The batch map holds the caller's own list objects, so the recursive calls fill the
        // original lists.
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipItemPedidoAsbrComAlvotoColetorModeloCargaItemPedido(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ItemPedido>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Queries the last, partial batch.
      if (_tmpIndex > 0) {
        __fetchRelationshipItemPedidoAsbrComAlvotoColetorModeloCargaItemPedido(_tmpInnerMap);
      }
      // Returns so the full key set is not also queried in one oversized statement.
      return;
    }
    StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`idCargaPedido`,`numeroCarga`,`numeroPedido`,`quantidade`,`quantidadeConferidaERP`,`quantidadeConferidaLocal`,`primeiraQuantidadeLancada`,`ultimaIdentificacao`,`codigo`,`digitoVerificador`,`descricao`,`descricaoLonga`,`referencias`,`unidade`,`digitarQuantidadeDeItensNoCaixa`,`bloquearDigitacaoCodigoBarrasNoCaixa`,`quantidadeMinimaVenda`,`codigoFabricante`,`embalagens`,`embalagensQuantidades`,`lotes`,`pallets`,`palletsQuantidades`,`identificado`,`codigoIdentificado`,`loteIdentificado`,`multiplicador` FROM `ItemPedido` WHERE `idCargaPedido` IN (");
    final int _inputSize = _map.size();
    // Appends one comma-separated placeholder per key; for example, 3 keys give "?,?,?".
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite bind indexes start at 1.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If the key column is missing from the result, the lists are left unchanged.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "idCargaPedido");
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose key is not in the map are skipped.
        final ArrayList<ItemPedido> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final long _tmpId;
          // These positional indexes follow the column order of the SELECT above; reordering that
          // list means renumbering every read below.
          _tmpId = _cursor.getLong(0);
          final long _tmpIdCargaPedido;
          _tmpIdCargaPedido = _cursor.getLong(1);
          final int _tmpNumeroCarga;
          _tmpNumeroCarga = _cursor.getInt(2);
          final int _tmpNumeroPedido;
          _tmpNumeroPedido = _cursor.getInt(3);
          final float _tmpQuantidade;
          _tmpQuantidade = _cursor.getFloat(4);
          final float _tmpQuantidadeConferidaERP;
          _tmpQuantidadeConferidaERP = _cursor.getFloat(5);
          final float _tmpQuantidadeConferidaLocal;
          _tmpQuantidadeConferidaLocal = _cursor.getFloat(6);
          final float _tmpPrimeiraQuantidadeLancada;
          _tmpPrimeiraQuantidadeLancada = _cursor.getFloat(7);
          final TipoIdentificado _tmpUltimaIdentificacao;
          // Read without a null check; a NULL column gives a NULL string, which the converter maps
          // to a null enum.
          _tmpUltimaIdentificacao = __tipoIdentificadoFromString(_cursor.getString(8));
          final Produto _tmpProduto;
          // Produto is null only when all of columns 9 to 27 are NULL; otherwise it is built, with
          // each NULL text column kept as null and the numeric columns read directly.
          if (!(_cursor.isNull(9) && _cursor.isNull(10) && _cursor.isNull(11) && _cursor.isNull(12) && _cursor.isNull(13) && _cursor.isNull(14) && _cursor.isNull(15) && _cursor.isNull(16) && _cursor.isNull(17) && _cursor.isNull(18) && _cursor.isNull(19) && _cursor.isNull(20) && _cursor.isNull(21) && _cursor.isNull(22) && _cursor.isNull(23) && _cursor.isNull(24) && _cursor.isNull(25) && _cursor.isNull(26) && _cursor.isNull(27))) {
            final String _tmpCodigo;
            if (_cursor.isNull(9)) {
              _tmpCodigo = null;
            } else {
              _tmpCodigo = _cursor.getString(9);
            }
            final String _tmpDigitoVerificador;
            if (_cursor.isNull(10)) {
              _tmpDigitoVerificador = null;
            } else {
              _tmpDigitoVerificador = _cursor.getString(10);
            }
            final String _tmpDescricao;
            if (_cursor.isNull(11)) {
              _tmpDescricao = null;
            } else {
              _tmpDescricao = _cursor.getString(11);
            }
            final String _tmpDescricaoLonga;
            if (_cursor.isNull(12)) {
              _tmpDescricaoLonga = null;
            } else {
              _tmpDescricaoLonga = _cursor.getString(12);
            }
            final String _tmpReferencias;
            if (_cursor.isNull(13)) {
              _tmpReferencias = null;
            } else {
              _tmpReferencias = _cursor.getString(13);
            }
            final String _tmpUnidade;
            if (_cursor.isNull(14)) {
              _tmpUnidade = null;
            } else {
              _tmpUnidade = _cursor.getString(14);
            }
            final int _tmpDigitarQuantidadeDeItensNoCaixa;
            _tmpDigitarQuantidadeDeItensNoCaixa = _cursor.getInt(15);
            final boolean _tmpBloquearDigitacaoCodigoBarrasNoCaixa;
            final int _tmp;
            _tmp = _cursor.getInt(16);
            // Stored as an integer: any nonzero value becomes true, for example 1 is true and 0 is
            // false.
            _tmpBloquearDigitacaoCodigoBarrasNoCaixa = _tmp != 0;
            final float _tmpQuantidadeMinimaVenda;
            _tmpQuantidadeMinimaVenda = _cursor.getFloat(17);
            final String _tmpCodigoFabricante;
            if (_cursor.isNull(18)) {
              _tmpCodigoFabricante = null;
            } else {
              _tmpCodigoFabricante = _cursor.getString(18);
            }
            final String _tmpEmbalagens;
            if (_cursor.isNull(19)) {
              _tmpEmbalagens = null;
            } else {
              _tmpEmbalagens = _cursor.getString(19);
            }
            final String _tmpEmbalagensQuantidades;
            if (_cursor.isNull(20)) {
              _tmpEmbalagensQuantidades = null;
            } else {
              _tmpEmbalagensQuantidades = _cursor.getString(20);
            }
            final String _tmpLotes;
            if (_cursor.isNull(21)) {
              _tmpLotes = null;
            } else {
              _tmpLotes = _cursor.getString(21);
            }
            final String _tmpPallets;
            if (_cursor.isNull(22)) {
              _tmpPallets = null;
            } else {
              _tmpPallets = _cursor.getString(22);
            }
            final String _tmpPalletsQuantidades;
            if (_cursor.isNull(23)) {
              _tmpPalletsQuantidades = null;
            } else {
              _tmpPalletsQuantidades = _cursor.getString(23);
            }
            final TipoIdentificado _tmpIdentificado;
            _tmpIdentificado = __tipoIdentificadoFromString(_cursor.getString(24));
            final String _tmpCodigoIdentificado;
            if (_cursor.isNull(25)) {
              _tmpCodigoIdentificado = null;
            } else {
              _tmpCodigoIdentificado = _cursor.getString(25);
            }
            final String _tmpLoteIdentificado;
            if (_cursor.isNull(26)) {
              _tmpLoteIdentificado = null;
            } else {
              _tmpLoteIdentificado = _cursor.getString(26);
            }
            final float _tmpMultiplicador;
            _tmpMultiplicador = _cursor.getFloat(27);
            _tmpProduto = new Produto(_tmpCodigo,_tmpDigitoVerificador,_tmpDescricao,_tmpDescricaoLonga,_tmpReferencias,_tmpUnidade,_tmpDigitarQuantidadeDeItensNoCaixa,_tmpBloquearDigitacaoCodigoBarrasNoCaixa,_tmpQuantidadeMinimaVenda,_tmpCodigoFabricante,_tmpEmbalagens,_tmpEmbalagensQuantidades,_tmpLotes,_tmpPallets,_tmpPalletsQuantidades,_tmpIdentificado,_tmpCodigoIdentificado,_tmpLoteIdentificado,_tmpMultiplicador);
          }  else  {
            _tmpProduto = null;
          }
          final ItemPedido _item_1;
          _item_1 = new ItemPedido(_tmpId,_tmpIdCargaPedido,_tmpNumeroCarga,_tmpNumeroPedido,_tmpProduto,_tmpQuantidade,_tmpQuantidadeConferidaERP,_tmpQuantidadeConferidaLocal,_tmpPrimeiraQuantidadeLancada,_tmpUltimaIdentificacao);
          // Appended to the shared list, which is what the caller later puts into
          // CargaPedidoCompleto.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closing the cursor frees its database resources once every row has been read.
      _cursor.close();
    }
  }
}
