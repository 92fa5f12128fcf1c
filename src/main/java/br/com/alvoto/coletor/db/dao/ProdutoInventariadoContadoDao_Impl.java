/*
 * Data access for the ProdutoInventariadoContado table on a Room database: it inserts or replaces
 * rows, updates them by id, deletes all rows, zeroes the collector count on every row, reads one
 * row by product code and lot, and counts rows that were counted or marked as nonexistent. Write
 * adapters and shared statements are built once in the constructor and reused on every call. Each
 * public operation opens a Sentry child span under the current span, when one exists, and marks it
 * OK or INTERNAL_ERROR. Writes run inside a transaction that commits only if the statement
 * finishes without throwing. Dates pass through Conversores in both directions.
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

import br.com.alvoto.coletor.db.Conversores;
import br.com.alvoto.coletor.modelo.ProdutoInventariadoContado;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.Date;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProdutoInventariadoContadoDao_Impl implements ProdutoInventariadoContadoDao {
  // Database shared by every adapter and statement below; all transactions and queries in this
  // class go through it.
  private final RoomDatabase __db;
  
  // Binds an entity into the INSERT statement; used only by incluirProdutoInventariadoContado.
  private final EntityInsertionAdapter<ProdutoInventariadoContado> __insertionAdapterOfProdutoInventariadoContado;
  
  // Binds an entity into the UPDATE statement, keyed by its id; used only by
  // atualizarProdutoInventariadoContado.
  private final EntityDeletionOrUpdateAdapter<ProdutoInventariadoContado> __updateAdapterOfProdutoInventariadoContado;
  
  // Reusable statement for apagarTabela; callers must acquire it and release it after use so the
  // shared instance can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfApagarTabela;
  
  // Reusable statement for apagarTodosContadosColetor, with the same acquire and release rule.
  private final SharedSQLiteStatement __preparedStmtOfApagarTodosContadosColetor;
  
  // Converts between Date and the String stored in dataAtualizacao, for both binding and reading.
  private final Conversores __conversores = new Conversores();
  
  // Builds all adapters and statements up front; the SQL strings are only produced when the
  // adapters first need them.
  public ProdutoInventariadoContadoDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProdutoInventariadoContado = new EntityInsertionAdapter<ProdutoInventariadoContado>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound but turned into NULL by nullif, so a new row gets its key from
        // SQLite instead of being stored with id 0. OR REPLACE makes a repeated key replace the
        // stored row.
        return "INSERT OR REPLACE INTO `ProdutoInventariadoContado` (`id`,`oidFilial`,`referenciaProduto`,`codigoProduto`,`descricaoProduto`,`descricaoProdutoLonga`,`lote`,`loteInterno`,`contadosErp`,`contadosColetor`,`naoExistente`,`dataAtualizacao`,`codigoBipado`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }
      @Override
      public void bind(SupportSQLiteStatement stmt, ProdutoInventariadoContado value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOidFilial());
        if (value.getReferenciaProduto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReferenciaProduto());
        }
        if (value.getCodigoProduto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCodigoProduto());
        }
        if (value.getDescricaoProduto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescricaoProduto());
        }
        if (value.getDescricaoProdutoLonga() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescricaoProdutoLonga());
        }
        if (value.getLote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLote());
        }
        if (value.getLoteInterno() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLoteInterno());
        }
        stmt.bindDouble(9, value.getContadosErp());
        stmt.bindDouble(10, value.getContadosColetor());
        final int _tmp;
        // The boolean is stored as 1 or 0; reading turns any nonzero value back into true.
        _tmp = value.getNaoExistente() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final String _tmp_1;
        // A null result from the converter, such as for a missing date, is stored as NULL.
        _tmp_1 = __conversores.dateToString(value.getDataAtualizacao());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getCodigoBipado() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCodigoBipado());
        }
      }
    };
    this.__updateAdapterOfProdutoInventariadoContado = new EntityDeletionOrUpdateAdapter<ProdutoInventariadoContado>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort the statement and raise an error. When no
        // row has the given id, nothing changes and no error is raised.
        return "UPDATE OR ABORT `ProdutoInventariadoContado` SET `id` = ?,`oidFilial` = ?,`referenciaProduto` = ?,`codigoProduto` = ?,`descricaoProduto` = ?,`descricaoProdutoLonga` = ?,`lote` = ?,`loteInterno` = ?,`contadosErp` = ?,`contadosColetor` = ?,`naoExistente` = ?,`dataAtualizacao` = ?,`codigoBipado` = ? WHERE `id` = ?";
      }
      @Override
      public void bind(SupportSQLiteStatement stmt, ProdutoInventariadoContado value) {
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getOidFilial());
        if (value.getReferenciaProduto() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReferenciaProduto());
        }
        if (value.getCodigoProduto() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCodigoProduto());
        }
        if (value.getDescricaoProduto() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getDescricaoProduto());
        }
        if (value.getDescricaoProdutoLonga() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDescricaoProdutoLonga());
        }
        if (value.getLote() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLote());
        }
        if (value.getLoteInterno() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getLoteInterno());
        }
        stmt.bindDouble(9, value.getContadosErp());
        stmt.bindDouble(10, value.getContadosColetor());
        final int _tmp;
        _tmp = value.getNaoExistente() ? 1 : 0;
        stmt.bindLong(11, _tmp);
        final String _tmp_1;
        _tmp_1 = __conversores.dateToString(value.getDataAtualizacao());
        if (_tmp_1 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_1);
        }
        if (value.getCodigoBipado() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getCodigoBipado());
        }
        // The id appears twice: placeholder 1 sets the column and placeholder 14 picks the row.
        // Both get the same value, so the key itself never changes here.
        stmt.bindLong(14, value.getId());
      }
    };
    this.__preparedStmtOfApagarTabela = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ProdutoInventariadoContado";
        return _query;
      }
    };
    this.__preparedStmtOfApagarTodosContadosColetor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // No WHERE clause, so every row keeps existing with its collector count set to 0;
        // naoExistente is left as it is.
        final String _query = "UPDATE ProdutoInventariadoContado set contadosColetor = 0";
        return _query;
      }
    };
  }

  @Override
  public void incluirProdutoInventariadoContado(
      final ProdutoInventariadoContado produtoInventariadoContado) {
    // Tracing is optional: with no active Sentry span, _span stays null and every span call below
    // is skipped.
    ISpan _parentSpan = Sentry.getSpan();
    ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db","br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao");
    } else {
      _span = null;
    }
    // Room's guard against being called while a suspending transaction is open on this thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfProdutoInventariadoContado.insert(produtoInventariadoContado);
      // Marking success before endTransaction is what commits; if insert throws, this line is
      // skipped and endTransaction rolls the write back.
      __db.setTransactionSuccessful();
      if (_span != null)   _span.setStatus(SpanStatus.OK);
    } catch (java.lang.Exception _ex) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_ex);
      }
      // The exception is rethrown after it is recorded on the span, so callers still see the
      // failure.
      throw _ex;
    } finally {
      // Runs on both success and failure, so the transaction is always closed and the span always
      // ends.
      __db.endTransaction();
      if (_span != null)   _span.finish();
    }
  }

  @Override
  public void atualizarProdutoInventariadoContado(
      final ProdutoInventariadoContado produtoInventariadoContado) {
    ISpan _parentSpan = Sentry.getSpan();
    ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db","br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The returned count of changed rows is ignored, so an update that matches no id succeeds
      // silently.
      __updateAdapterOfProdutoInventariadoContado.handle(produtoInventariadoContado);
      __db.setTransactionSuccessful();
      if (_span != null)   _span.setStatus(SpanStatus.OK);
    } catch (java.lang.Exception _ex) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_span != null)   _span.finish();
    }
  }

  @Override
  public void apagarTabela() {
    ISpan _parentSpan = Sentry.getSpan();
    ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db","br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens and released in finally, after
    // endTransaction, so it goes back for reuse even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfApagarTabela.acquire();
    __db.beginTransaction();
    try {
      // Removes every row in the table in one statement; rows inserted later start again from an
      // empty table.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null)   _span.setStatus(SpanStatus.OK);
    } catch (java.lang.Exception _ex) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_span != null)   _span.finish();
      __preparedStmtOfApagarTabela.release(_stmt);
    }
  }

  @Override
  public void apagarTodosContadosColetor() {
    ISpan _parentSpan = Sentry.getSpan();
    ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db","br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfApagarTodosContadosColetor.acquire();
    __db.beginTransaction();
    try {
      // Sets the collector count to 0 on all rows in one statement. A row with naoExistente set is
      // still counted afterwards by quantidadeProdutosContadosNoColetor.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null)   _span.setStatus(SpanStatus.OK);
    } catch (java.lang.Exception _ex) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      __db.endTransaction();
      if (_span != null)   _span.finish();
      __preparedStmtOfApagarTodosContadosColetor.release(_stmt);
    }
  }

  @Override
  public ProdutoInventariadoContado obterProdutoInventariadoContado(final String codigoProduto,
      final String lote) {
    // SQL equality never matches NULL, so a null codigoProduto or lote finds no row and the method
    // returns null.
    final String _sql = "SELECT * FROM ProdutoInventariadoContado WHERE codigoProduto = ? and lote = ?";
    // The second argument is the number of placeholders; the acquired query object is released in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (codigoProduto == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, codigoProduto);
    }
    _argIndex = 2;
    if (lote == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, lote);
    }
    ISpan _parentSpan = Sentry.getSpan();
    ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db","br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    // The query runs outside any explicit transaction, and no cancellation signal is passed.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name, so reordering table columns does not break
      // reading; a column missing from the result throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfOidFilial = CursorUtil.getColumnIndexOrThrow(_cursor, "oidFilial");
      final int _cursorIndexOfReferenciaProduto = CursorUtil.getColumnIndexOrThrow(_cursor, "referenciaProduto");
      final int _cursorIndexOfCodigoProduto = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoProduto");
      final int _cursorIndexOfDescricaoProduto = CursorUtil.getColumnIndexOrThrow(_cursor, "descricaoProduto");
      final int _cursorIndexOfDescricaoProdutoLonga = CursorUtil.getColumnIndexOrThrow(_cursor, "descricaoProdutoLonga");
      final int _cursorIndexOfLote = CursorUtil.getColumnIndexOrThrow(_cursor, "lote");
      final int _cursorIndexOfLoteInterno = CursorUtil.getColumnIndexOrThrow(_cursor, "loteInterno");
      final int _cursorIndexOfContadosErp = CursorUtil.getColumnIndexOrThrow(_cursor, "contadosErp");
      final int _cursorIndexOfContadosColetor = CursorUtil.getColumnIndexOrThrow(_cursor, "contadosColetor");
      final int _cursorIndexOfNaoExistente = CursorUtil.getColumnIndexOrThrow(_cursor, "naoExistente");
      final int _cursorIndexOfDataAtualizacao = CursorUtil.getColumnIndexOrThrow(_cursor, "dataAtualizacao");
      final int _cursorIndexOfCodigoBipado = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoBipado");
      final ProdutoInventariadoContado _result;
      // Only the first row is read. If several rows share the same code and lot, the one SQLite
      // returns first wins, and an empty result gives null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final int _tmpOidFilial;
        _tmpOidFilial = _cursor.getInt(_cursorIndexOfOidFilial);
        final String _tmpReferenciaProduto;
        if (_cursor.isNull(_cursorIndexOfReferenciaProduto)) {
          _tmpReferenciaProduto = null;
        } else {
          _tmpReferenciaProduto = _cursor.getString(_cursorIndexOfReferenciaProduto);
        }
        final String _tmpCodigoProduto;
        if (_cursor.isNull(_cursorIndexOfCodigoProduto)) {
          _tmpCodigoProduto = null;
        } else {
          _tmpCodigoProduto = _cursor.getString(_cursorIndexOfCodigoProduto);
        }
        final String _tmpDescricaoProduto;
        if (_cursor.isNull(_cursorIndexOfDescricaoProduto)) {
          _tmpDescricaoProduto = null;
        } else {
          _tmpDescricaoProduto = _cursor.getString(_cursorIndexOfDescricaoProduto);
        }
        final String _tmpDescricaoProdutoLonga;
        if (_cursor.isNull(_cursorIndexOfDescricaoProdutoLonga)) {
          _tmpDescricaoProdutoLonga = null;
        } else {
          _tmpDescricaoProdutoLonga = _cursor.getString(_cursorIndexOfDescricaoProdutoLonga);
        }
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
        final float _tmpContadosErp;
        // Counts are bound as doubles but read back as floats, so a stored value keeps only float
        // precision once it passes through this method.
        _tmpContadosErp = _cursor.getFloat(_cursorIndexOfContadosErp);
        final float _tmpContadosColetor;
        _tmpContadosColetor = _cursor.getFloat(_cursorIndexOfContadosColetor);
        final boolean _tmpNaoExistente;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfNaoExistente);
        _tmpNaoExistente = _tmp != 0;
        final Date _tmpDataAtualizacao;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfDataAtualizacao)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfDataAtualizacao);
        }
        // The converter receives null when the column is NULL, so it decides what Date, if any,
        // that becomes.
        _tmpDataAtualizacao = __conversores.stringToDate(_tmp_1);
        final String _tmpCodigoBipado;
        if (_cursor.isNull(_cursorIndexOfCodigoBipado)) {
          _tmpCodigoBipado = null;
        } else {
          _tmpCodigoBipado = _cursor.getString(_cursorIndexOfCodigoBipado);
        }
        // Constructor arguments follow the table's column order; a new column needs a matching
        // argument here.
        _result = new ProdutoInventariadoContado(_tmpId,_tmpOidFilial,_tmpReferenciaProduto,_tmpCodigoProduto,_tmpDescricaoProduto,_tmpDescricaoProdutoLonga,_tmpLote,_tmpLoteInterno,_tmpContadosErp,_tmpContadosColetor,_tmpNaoExistente,_tmpDataAtualizacao,_tmpCodigoBipado);
      } else {
        _result = null;
      }
      if (_span != null)   _span.finish(SpanStatus.OK);
      return _result;
    } catch (java.lang.Exception _ex) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      // The cursor is closed and the query released on every path, including exceptions thrown
      // while reading columns.
      _cursor.close();
      if (_span != null)   _span.finish();
      _statement.release();
    }
  }

  @Override
  public int quantidadeProdutosContadosNoColetor() {
    // Counts rows with a positive collector count or with naoExistente set. For example, rows
    // (contadosColetor 0, naoExistente false), (2.5, false) and (0, true) give 2. A negative
    // collector count alone is not counted.
    final String _sql = "SELECT count(*) FROM ProdutoInventariadoContado WHERE contadosColetor > 0 or naoExistente > 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    ISpan _parentSpan = Sentry.getSpan();
    ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db","br.com.alvoto.coletor.db.dao.ProdutoInventariadoContadoDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // count(*) always returns exactly one row, so the fallback to 0 only matters if the cursor
      // is unexpectedly empty.
      if (_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      if (_span != null)   _span.finish(SpanStatus.OK);
      return _result;
    } catch (java.lang.Exception _ex) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_ex);
      }
      throw _ex;
    } finally {
      _cursor.close();
      if (_span != null)   _span.finish();
      _statement.release();
    }
  }

  // Returns an empty list; Conversores is created directly in a field above rather than supplied
  // from outside.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
