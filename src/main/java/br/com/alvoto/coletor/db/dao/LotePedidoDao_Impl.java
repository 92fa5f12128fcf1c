/*
 * Stores LotePedido rows in a Room database and reads them back, wrapping each DAO operation in an
 * optional Sentry child span labelled "db" when a parent span is active. The constructor builds
 * three reusable statement helpers on the same RoomDatabase: an insert-or-replace, an update
 * matched by id, and a delete of every row. Write methods open a transaction, run one helper, mark
 * success and end the transaction in finally. Read methods bind arguments to a pooled
 * RoomSQLiteQuery, map cursor rows into LotePedido objects by column name, and then close the
 * cursor and release the query. On failure a span is set to INTERNAL_ERROR with the exception
 * attached, and the exception is rethrown unchanged.
 */
package br.com.alvoto.coletor.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.alvoto.coletor.modelo.carga.LotePedido;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LotePedidoDao_Impl implements LotePedidoDao {
  // Every statement helper, query and transaction in this class runs against this database
  // instance.
  private final RoomDatabase __db;

  // Compiles its INSERT once and rebinds it for each entity passed to insert.
  private final EntityInsertionAdapter<LotePedido> __insertionAdapterOfLotePedido;

  private final EntityDeletionOrUpdateAdapter<LotePedido> __updateAdapterOfLotePedido;

  private final SharedSQLiteStatement __preparedStmtOfExcluirTudo;

  public LotePedidoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLotePedido = new EntityInsertionAdapter<LotePedido>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL through nullif, while any other id, for example 15, is
        // written as given. Under OR REPLACE, a row that conflicts on a unique constraint is
        // replaced instead of causing an error.
        return "INSERT OR REPLACE INTO `LotePedido` (`id`,`itemId`,`lote`,`loteInterno`,`quantidade`,`quantidadeConferidaERP`,`quantidadeConferidaLocal`,`primeiraQuantidadeLancada`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LotePedido value) {
        // Parameter positions 1 to 8 must follow the column order in createQuery; reordering
        // either side silently stores values in the wrong columns.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        // Nullable strings are checked first so that a null field is stored as SQL NULL.
        if (value.getLote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLote());
        }
        if (value.getLoteInterno() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoteInterno());
        }
        stmt.bindDouble(5, value.getQuantidade());
        stmt.bindDouble(6, value.getQuantidadeConferidaERP());
        stmt.bindDouble(7, value.getQuantidadeConferidaLocal());
        stmt.bindDouble(8, value.getPrimeiraQuantidadeLancada());
      }
    };
    // Under OR ABORT, a constraint violation aborts only this statement and surfaces as an
    // exception, which the caller's catch then rethrows.
    this.__updateAdapterOfLotePedido = new EntityDeletionOrUpdateAdapter<LotePedido>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `LotePedido` SET `id` = ?,`itemId` = ?,`lote` = ?,`loteInterno` = ?,`quantidade` = ?,`quantidadeConferidaERP` = ?,`quantidadeConferidaLocal` = ?,`primeiraQuantidadeLancada` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LotePedido value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        if (value.getLote() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getLote());
        }
        if (value.getLoteInterno() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLoteInterno());
        }
        stmt.bindDouble(5, value.getQuantidade());
        stmt.bindDouble(6, value.getQuantidadeConferidaERP());
        stmt.bindDouble(7, value.getQuantidadeConferidaLocal());
        stmt.bindDouble(8, value.getPrimeiraQuantidadeLancada());
        // The ninth parameter feeds the WHERE clause, so the row matched is the one whose id
        // equals the entity's id. If no row has that id, nothing changes and no error is raised.
        stmt.bindLong(9, value.getId());
      }
    };
    // The delete statement is compiled once and shared; each use must acquire it and release it
    // afterwards.
    this.__preparedStmtOfExcluirTudo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "delete from LotePedido";
      }
    };
  }

  @Override
  public void incluirLote(final LotePedido lote) {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryChild = null;
    if (_sentrySpan != null) {
      // A span is created only under an active parent span; every later span call is guarded by
      // the null check.
      _sentryChild = _sentrySpan.startChild("db", "br.com.alvoto.coletor.db.dao.LotePedidoDao");
    }
    // Rejects a blocking call made from within a suspending transaction, before any database work
    // starts.
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful ran first; an exception
    // from insert skips that call, so the insert is rolled back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfLotePedido.insert(lote);
      __db.setTransactionSuccessful();
      if(_sentryChild != null) {
        _sentryChild.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if(_sentryChild != null) {
        _sentryChild.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryChild.setThrowable(_exception);
      }
      // Rethrows the same exception after the span records it, so callers see the original
      // failure.
      throw _exception;
    } finally {
      __db.endTransaction();
      if(_sentryChild != null) {
        _sentryChild.finish();
      }
    }
  }

  @Override
  public void atualizaLote(final LotePedido lote) {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryChild = null;
    if (_sentrySpan != null) {
      _sentryChild = _sentrySpan.startChild("db", "br.com.alvoto.coletor.db.dao.LotePedidoDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows it changed, but the count is discarded here, so a
      // missing id goes unnoticed.
      __updateAdapterOfLotePedido.handle(lote);
      __db.setTransactionSuccessful();
      if(_sentryChild != null) {
        _sentryChild.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if(_sentryChild != null) {
        _sentryChild.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryChild.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if(_sentryChild != null) {
        _sentryChild.finish();
      }
    }
  }

  @Override
  public void excluirTudo() {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryChild = null;
    if (_sentrySpan != null) {
      _sentryChild = _sentrySpan.startChild("db", "br.com.alvoto.coletor.db.dao.LotePedidoDao");
    }
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released last in finally, so it
    // goes back to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfExcluirTudo.acquire();
    __db.beginTransaction();
    try {
      // The statement has no WHERE clause, so it removes every row; on an empty table it affects
      // zero rows and still succeeds.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if(_sentryChild != null) {
        _sentryChild.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if(_sentryChild != null) {
        _sentryChild.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryChild.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if(_sentryChild != null) {
        _sentryChild.finish();
      }
      __preparedStmtOfExcluirTudo.release(_stmt);
    }
  }

  @Override
  public LotePedido obterLote(final String lote, final long itemId) {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryChild = null;
    if (_sentrySpan != null) {
      _sentryChild = _sentrySpan.startChild("db", "br.com.alvoto.coletor.db.dao.LotePedidoDao");
    }
    // When lote is null it is bound as NULL, and lote = NULL is never true in SQL, so a null lote
    // always yields a null result.
    final String _sql = "select * from LotePedido where lote=? and itemId=?";
    // The query object comes from a pool and is sized for two arguments; release in finally
    // returns it to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (lote == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lote);
    }
    _argIndex = 2;
    _statement.bindLong(_argIndex, itemId);
    __db.assertNotSuspendingTransaction();
    // Runs the query right away; the cursor must be closed in finally whether mapping succeeds or
    // throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Columns are found by name, so the column order from select * does not matter, but a
      // missing column throws before any row is read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfLote = CursorUtil.getColumnIndexOrThrow(_cursor, "lote");
      final int _cursorIndexOfLoteInterno = CursorUtil.getColumnIndexOrThrow(_cursor, "loteInterno");
      final int _cursorIndexOfQuantidade = CursorUtil.getColumnIndexOrThrow(_cursor, "quantidade");
      final int _cursorIndexOfQuantidadeConferidaERP = CursorUtil.getColumnIndexOrThrow(_cursor, "quantidadeConferidaERP");
      final int _cursorIndexOfQuantidadeConferidaLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "quantidadeConferidaLocal");
      final int _cursorIndexOfPrimeiraQuantidadeLancada = CursorUtil.getColumnIndexOrThrow(_cursor, "primeiraQuantidadeLancada");
      final LotePedido _result;
      // Only the first matching row is mapped; further matches for the same lote and itemId are
      // ignored, and no match returns null.
      if(_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpLote;
        if (_cursor.isNull(_cursorIndexOfLote)) {
          _tmpLote = null;
        } else {
          _tmpLote = _cursor.getString(_cursorIndexOfLote);
        }
        final String _tmpLoteInterno;
        if (_cursor.isNull(_cursorIndexOfLoteInterno)) {
          _tmpLoteInterno = null;
        } else {
          _tmpLoteInterno = _cursor.getString(_cursorIndexOfLoteInterno);
        }
        final float _tmpQuantidade;
        // Quantities are read with getFloat, so each value comes back at float precision whatever
        // the stored width.
        _tmpQuantidade = _cursor.getFloat(_cursorIndexOfQuantidade);
        final float _tmpQuantidadeConferidaERP;
        _tmpQuantidadeConferidaERP = _cursor.getFloat(_cursorIndexOfQuantidadeConferidaERP);
        final float _tmpQuantidadeConferidaLocal;
        _tmpQuantidadeConferidaLocal = _cursor.getFloat(_cursorIndexOfQuantidadeConferidaLocal);
        final float _tmpPrimeiraQuantidadeLancada;
        _tmpPrimeiraQuantidadeLancada = _cursor.getFloat(_cursorIndexOfPrimeiraQuantidadeLancada);
        _result = new LotePedido(_tmpId,_tmpItemId,_tmpLote,_tmpLoteInterno,_tmpQuantidade,_tmpQuantidadeConferidaERP,_tmpQuantidadeConferidaLocal,_tmpPrimeiraQuantidadeLancada);
      } else {
        _result = null;
      }
      // A successful read finishes the span with OK status
      if(_sentryChild != null) {
        _sentryChild.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _exception) {
      if(_sentryChild != null) {
        _sentryChild.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryChild.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      // Closes the cursor first, then finishes the span, then releases the pooled query, so each
      // resource is freed on both the return and the throw path.
      _cursor.close();
      if(_sentryChild != null) {
        _sentryChild.finish();
      }
      _statement.release();
    }
  }

  @Override
  public List<LotePedido> obterLotes() {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryChild = null;
    if (_sentrySpan != null) {
      _sentryChild = _sentrySpan.startChild("db", "br.com.alvoto.coletor.db.dao.LotePedidoDao");
    }
    final String _sql = "select * from LotePedido";
    // No arguments are bound, so the pooled query is sized for zero parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
      final int _cursorIndexOfLote = CursorUtil.getColumnIndexOrThrow(_cursor, "lote");
      final int _cursorIndexOfLoteInterno = CursorUtil.getColumnIndexOrThrow(_cursor, "loteInterno");
      final int _cursorIndexOfQuantidade = CursorUtil.getColumnIndexOrThrow(_cursor, "quantidade");
      final int _cursorIndexOfQuantidadeConferidaERP = CursorUtil.getColumnIndexOrThrow(_cursor, "quantidadeConferidaERP");
      final int _cursorIndexOfQuantidadeConferidaLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "quantidadeConferidaLocal");
      final int _cursorIndexOfPrimeiraQuantidadeLancada = CursorUtil.getColumnIndexOrThrow(_cursor, "primeiraQuantidadeLancada");
      // The list is presized to the cursor's row count; an empty table returns an empty list, not
      // null.
      final List<LotePedido> _result = new ArrayList<LotePedido>(_cursor.getCount());
      // moveToNext starts before the first row, so each row is visited once in cursor order.
      while(_cursor.moveToNext()) {
        final LotePedido _item;
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final long _tmpItemId;
        _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
        final String _tmpLote;
        if (_cursor.isNull(_cursorIndexOfLote)) {
          _tmpLote = null;
        } else {
          _tmpLote = _cursor.getString(_cursorIndexOfLote);
        }
        final String _tmpLoteInterno;
        if (_cursor.isNull(_cursorIndexOfLoteInterno)) {
          _tmpLoteInterno = null;
        } else {
          _tmpLoteInterno = _cursor.getString(_cursorIndexOfLoteInterno);
        }
        final float _tmpQuantidade;
        _tmpQuantidade = _cursor.getFloat(_cursorIndexOfQuantidade);
        final float _tmpQuantidadeConferidaERP;
        _tmpQuantidadeConferidaERP = _cursor.getFloat(_cursorIndexOfQuantidadeConferidaERP);
        final float _tmpQuantidadeConferidaLocal;
        _tmpQuantidadeConferidaLocal = _cursor.getFloat(_cursorIndexOfQuantidadeConferidaLocal);
        final float _tmpPrimeiraQuantidadeLancada;
        _tmpPrimeiraQuantidadeLancada = _cursor.getFloat(_cursorIndexOfPrimeiraQuantidadeLancada);
        _item = new LotePedido(_tmpId,_tmpItemId,_tmpLote,_tmpLoteInterno,_tmpQuantidade,_tmpQuantidadeConferidaERP,_tmpQuantidadeConferidaLocal,_tmpPrimeiraQuantidadeLancada);
        // Each row becomes a new LotePedido instance; rows are not deduplicated here.
        _result.add(_item);
      }
      // A successful read finishes the span with OK status
      if(_sentryChild != null) {
        _sentryChild.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _exception) {
      if(_sentryChild != null) {
        _sentryChild.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryChild.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      // The same cleanup order as the single-row read: cursor, span, then pooled query.
      _cursor.close();
      if(_sentryChild != null) {
        _sentryChild.finish();
      }
      _statement.release();
    }
  }

  // Returns an empty list, so no type converters need to be supplied for this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
