/*
 * Stores, edits, clears and reads LoteNotaDeEntrada rows in a Room SQLite table. The constructor
 * builds three reusable SQL helpers on the shared RoomDatabase: an insert-or-replace adapter, an
 * update adapter keyed on id, and a whole-table delete statement. Each write method runs its
 * helper inside a transaction, and the two readers turn cursor rows back into new
 * LoteNotaDeEntrada objects by column name. When the calling thread already has an active Sentry
 * span, every method records its work as a child span with category "db" and marks it OK or
 * INTERNAL_ERROR before finishing it.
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

import br.com.alvoto.coletor.modelo.entrada.LoteNotaDeEntrada;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements LoteNotaDeEntradaDao. Every call goes through the single RoomDatabase passed to the
 * constructor, so the instance shares that database's connection and transaction state.
 */
public final class LoteNotaDeEntradaDao_Impl implements LoteNotaDeEntradaDao {
  private final RoomDatabase __db;

  /**
   * Writes all seven columns in the order listed in its SQL, so the bind order below must stay in
   * step with that column list.
   */
  private final EntityInsertionAdapter<LoteNotaDeEntrada> __insertionAdapterOfLoteNotaDeEntrada;

  /**
   * Rewrites every column of the row whose id matches the entity's id; the entity's id is bound
   * twice, once as the new value and once in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<LoteNotaDeEntrada> __updateAdapterOfLoteNotaDeEntrada;

  /**
   * Holds one compiled delete statement that excluirTudo acquires and releases on each call.
   */
  private final SharedSQLiteStatement __preparedStmtOfExcluirTudo;

  public LoteNotaDeEntradaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLoteNotaDeEntrada = new EntityInsertionAdapter<LoteNotaDeEntrada>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL before it is stored, so an entity built with id
        // 0 is not written with the literal key 0. OR REPLACE means a row whose key clashes with
        // the new one is removed and replaced instead of the insert failing.
        return "INSERT OR REPLACE INTO `LoteNotaDeEntrada` (`id`,`itemId`,`lote`,`loteInterno`,`quantidade`,`quantidadeConferidaERP`,`quantidadeConferidaLocal`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoteNotaDeEntrada value) {
        // Placeholders are 1-based; index 1 is the id that nullif reads above.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getItemId());
        // A null string is bound with bindNull instead of bindString; loteInterno follows the same
        // pattern.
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
        // The three quantities are bound as doubles, but both readers below read them back with
        // getFloat, so a stored value returns at float precision.
        stmt.bindDouble(5, value.getQuantidade());
        stmt.bindDouble(6, value.getQuantidadeConferidaERP());
        stmt.bindDouble(7, value.getQuantidadeConferidaLocal());
      }
    };
    this.__updateAdapterOfLoteNotaDeEntrada = new EntityDeletionOrUpdateAdapter<LoteNotaDeEntrada>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation fail the statement with an exception, and the
        // caller's transaction then rolls back. If no row has the given id, nothing changes and no
        // error is raised.
        return "UPDATE OR ABORT `LoteNotaDeEntrada` SET `id` = ?,`itemId` = ?,`lote` = ?,`loteInterno` = ?,`quantidade` = ?,`quantidadeConferidaERP` = ?,`quantidadeConferidaLocal` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LoteNotaDeEntrada value) {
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
        // Binds the WHERE id; parameter 1 sets id to this same value, so the row keeps its key.
        stmt.bindLong(8, value.getId());
      }
    };
    this.__preparedStmtOfExcluirTudo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every row in the table is removed.
        return "delete from LoteNotaDeEntrada";
      }
    };
  }

  @Override
  public void incluirLote(final LoteNotaDeEntrada lote) {
    // Without an active parent span no child is created, and the null checks below skip every span
    // call.
    final ISpan _parentSpan =  Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "br.com.alvoto.coletor.db.dao.LoteNotaDeEntradaDao");
    } else {
      _span = null;
    }
      // Room rejects this blocking call when it is made from inside a suspending transaction.
      __db.assertNotSuspendingTransaction();
      // The transaction commits only if setTransactionSuccessful runs before endTransaction; an
      // exception from insert skips that call, so endTransaction in finally rolls the insert back.
      __db.beginTransaction();
      try {
        __insertionAdapterOfLoteNotaDeEntrada.insert(lote);
        __db.setTransactionSuccessful();
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
      } catch (Exception e) {
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(e);
        }
        // The exception is rethrown unchanged after it is attached to the span, so callers see the
        // same failure whether or not tracing is active.
        throw e;
      } finally {
        // Because finish comes after endTransaction, the span's duration includes the commit or
        // rollback.
        __db.endTransaction();
        if (_span != null) {
          _span.finish();
        }
      }
    }
  
  @Override
  public void atualizaLote(final LoteNotaDeEntrada lote) {
    final ISpan _parentSpan =  Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "br.com.alvoto.coletor.db.dao.LoteNotaDeEntradaDao");
    } else {
      _span = null;
    }
      __db.assertNotSuspendingTransaction();
      __db.beginTransaction();
      try {
        // handle runs the UPDATE for this one entity and discards its affected-row count, so an id
        // with no matching row passes without any error.
        __updateAdapterOfLoteNotaDeEntrada.handle(lote);
        __db.setTransactionSuccessful();
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
      } catch (Exception e) {
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(e);
        }
        throw e;
      } finally {
        __db.endTransaction();
        if (_span != null) {
          _span.finish();
        }
      }
    }
  
  @Override
  public void excluirTudo() {
    final ISpan _parentSpan =  Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "br.com.alvoto.coletor.db.dao.LoteNotaDeEntradaDao");
    } else {
      _span = null;
    }
      __db.assertNotSuspendingTransaction();
      // The shared statement is acquired before the transaction begins and released last in
      // finally, so it is handed back for reuse even when the delete throws.
      final SupportSQLiteStatement _stmt = __preparedStmtOfExcluirTudo.acquire();
      __db.beginTransaction();
      try {
        // The count of deleted rows is ignored; on an empty table the statement deletes nothing
        // and still succeeds.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
      } catch (Exception e) {
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(e);
        }
        throw e;
      } finally {
        __db.endTransaction();
        if (_span != null) {
          _span.finish();
        }
        __preparedStmtOfExcluirTudo.release(_stmt);
      }
    }
  
  @Override
  public List<LoteNotaDeEntrada> obterPorLote(final String lote) {
    final ISpan _parentSpan =  Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "br.com.alvoto.coletor.db.dao.LoteNotaDeEntradaDao");
    } else {
      _span = null;
    }
      // The filter uses equality, so a null lote binds NULL, and lote=NULL never matches in SQL:
      // obterPorLote(null) returns an empty list, not the rows whose lote is null.
      final String _sql = "select * from LoteNotaDeEntrada where lote=?";
      final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
      int _argIndex = 1;
      if (lote == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, lote);
      }
      __db.assertNotSuspendingTransaction();
      // false means the cursor is not copied into memory first, and null means no cancellation
      // signal; the cursor stays open until finally closes it.
      final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
      try {
        // Columns are looked up by name once, before the loop, so the column order of select *
        // does not matter. A missing column throws here, which marks the span as failed and still
        // closes the cursor.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfItemId = CursorUtil.getColumnIndexOrThrow(_cursor, "itemId");
        final int _cursorIndexOfLote = CursorUtil.getColumnIndexOrThrow(_cursor, "lote");
        final int _cursorIndexOfLoteInterno = CursorUtil.getColumnIndexOrThrow(_cursor, "loteInterno");
        final int _cursorIndexOfQuantidade = CursorUtil.getColumnIndexOrThrow(_cursor, "quantidade");
        final int _cursorIndexOfQuantidadeConferidaERP = CursorUtil.getColumnIndexOrThrow(_cursor, "quantidadeConferidaERP");
        final int _cursorIndexOfQuantidadeConferidaLocal = CursorUtil.getColumnIndexOrThrow(_cursor, "quantidadeConferidaLocal");
        // The list is presized to the row count; when no row matches, the loop never runs and an
        // empty list is returned, never null.
        final List<LoteNotaDeEntrada> _result = new ArrayList<LoteNotaDeEntrada>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final LoteNotaDeEntrada _item;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final long _tmpItemId;
          _tmpItemId = _cursor.getLong(_cursorIndexOfItemId);
          final String _tmpLote;
          // A SQL NULL in lote stays a Java null instead of being read as a string; loteInterno
          // below follows the same rule.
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
          // getFloat narrows the stored number, so a stored 0.1 comes back as 0.1f.
          _tmpQuantidade = _cursor.getFloat(_cursorIndexOfQuantidade);
          final float _tmpQuantidadeConferidaERP;
          _tmpQuantidadeConferidaERP = _cursor.getFloat(_cursorIndexOfQuantidadeConferidaERP);
          final float _tmpQuantidadeConferidaLocal;
          _tmpQuantidadeConferidaLocal = _cursor.getFloat(_cursorIndexOfQuantidadeConferidaLocal);
          _item = new LoteNotaDeEntrada(_tmpId,_tmpItemId,_tmpLote,_tmpLoteInterno,_tmpQuantidade,_tmpQuantidadeConferidaERP,_tmpQuantidadeConferidaLocal);
          _result.add(_item);
        }
        // OK is set only after every row has been mapped, so a failure on any row still reports
        // INTERNAL_ERROR.
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
        return _result;
      } catch (Exception e) {
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(e);
        }
        throw e;
      } finally {
        // Cleanup runs in this order: close the cursor, finish the span, then release the query.
        // Releasing returns the RoomSQLiteQuery to Room's shared pool, so _statement must not be
        // used afterwards.
        _cursor.close();
        if (_span != null) {
          _span.finish();
        }
        _statement.release();
      }
    }
  
  @Override
  public List<LoteNotaDeEntrada> obterLotes() {
    final ISpan _parentSpan =  Sentry.getSpan();
    final ISpan _span;
    if (_parentSpan != null) {
      _span = _parentSpan.startChild("db", "br.com.alvoto.coletor.db.dao.LoteNotaDeEntradaDao");
    } else {
      _span = null;
    }
      // Reads every row with no filter or ORDER BY, so the returned list follows whatever order
      // SQLite yields.
      final String _sql = "select * from LoteNotaDeEntrada";
      // The argument count is zero because this query has no placeholders.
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
        final List<LoteNotaDeEntrada> _result = new ArrayList<LoteNotaDeEntrada>(_cursor.getCount());
        while(_cursor.moveToNext()) {
          final LoteNotaDeEntrada _item;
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
          _item = new LoteNotaDeEntrada(_tmpId,_tmpItemId,_tmpLote,_tmpLoteInterno,_tmpQuantidade,_tmpQuantidadeConferidaERP,_tmpQuantidadeConferidaLocal);
          _result.add(_item);
        }
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
        // Rows are mapped the same way as in obterPorLote; an empty table gives an empty list.
        return _result;
      } catch (Exception e) {
        if (_span != null) {
          _span.setStatus(SpanStatus.INTERNAL_ERROR);
          _span.setThrowable(e);
        }
        throw e;
      } finally {
        _cursor.close();
        if (_span != null) {
          _span.finish();
        }
        _statement.release();
      }
    }
  
  /**
   * Returns an empty list because every column here binds as a long, string or double, so this
   * entity needs no Room type converter.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
