/*
 * Stores and reads Administrador records (an id and a senha) in the Administrador table through
 * Room, and reports each operation as a child "db" span of the current Sentry span. salvar inserts
 * or replaces one row, limpar deletes every row, and buscar returns one row or null when the table
 * is empty. The two write methods run inside a transaction that commits only if the statement
 * completes; they end the transaction and finish the span whether they succeed or fail.
 */
package br.com.alvoto.coletor.db.dao;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.alvoto.coletor.modelo.Administrador;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;

public final class AdministradorDao_Impl implements AdministradorDao {
  private final RoomDatabase __db;

  /**
   * Binds an Administrador to the insert-or-replace statement; it is built once and shared by
   * every salvar call.
   */
  private final EntityInsertionAdapter<Administrador> __insertionAdapterOfAdministrador;

  private final SharedSQLiteStatement __preparedStmtOfLimpar;

  public AdministradorDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdministrador = new EntityInsertionAdapter<Administrador>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, so SQLite assigns a new row id; any other id
        // is stored as given, and if it already exists the stored row is replaced.
        return "INSERT OR REPLACE INTO `Administrador` (`id`,`senha`) VALUES (nullif(?, 0),?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Administrador value) {
        stmt.bindLong(1, value.getId());
        // A null senha is written as SQL NULL instead of being passed to bindString.
        if (value.getSenha() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSenha());
        }
      }
    };
    this.__preparedStmtOfLimpar = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Administrador";
        return _query;
      }
    };
  }

  @Override
  public void salvar(final Administrador administrador) {
    // Sentry.getSpan() returns null when no span is active; then no child span is created and
    // every later tracer step is skipped.
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryTracer = null;
    if (_sentrySpan != null) {
      _sentryTracer = _sentrySpan.startChild("db", "br.com.alvoto.coletor.db.dao.AdministradorDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAdministrador.insert(administrador);
      // Success is marked only after the insert returns, so an exception skips this and
      // endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
      if (_sentryTracer != null) {
        _sentryTracer.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_sentryTracer != null) {
        _sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryTracer.setThrowable(e);
      }
      // The exception is rethrown after being recorded on the span, so callers still see the
      // failure.
      throw e;
    } finally {
      __db.endTransaction();
      if (_sentryTracer != null) {
        _sentryTracer.finish();
      }
    }
  }

  @Override
  public void limpar() {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryTracer = null;
    if (_sentrySpan != null) {
      _sentryTracer = _sentrySpan.startChild("db", "br.com.alvoto.coletor.db.dao.AdministradorDao");
    }
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released last in the finally block, so
    // it goes back to the helper even when the delete fails.
    SupportSQLiteStatement _stmt = __preparedStmtOfLimpar.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_sentryTracer != null) {
        _sentryTracer.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (_sentryTracer != null) {
        _sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
        _sentryTracer.setThrowable(e);
      }
      throw e;
    } finally {
      __db.endTransaction();
      if (_sentryTracer != null) {
        _sentryTracer.finish();
      }
      __preparedStmtOfLimpar.release(_stmt);
    }
  }

  @Override
  public Administrador buscar() {
    final ISpan _sentrySpan = Sentry.getSpan();
    ISpan _sentryTracer = null;
    if (_sentrySpan != null) {
      _sentryTracer = _sentrySpan.startChild("db", "br.com.alvoto.coletor.db.dao.AdministradorDao");
    }
    // Without an ORDER BY, SQLite decides which row comes back when several exist.
    final String _sql = "select * from Administrador limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    final Administrador _result;
    try {
      try {
        // Columns are looked up by name, so a missing id or senha column throws and is recorded on
        // the span.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfSenha = CursorUtil.getColumnIndexOrThrow(_cursor, "senha");
        // On an empty table the cursor has no first row, and null is returned.
        if(_cursor.moveToFirst()) {
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final String _tmpSenha;
          if (_cursor.isNull(_cursorIndexOfSenha)) {
            _tmpSenha = null;
          } else {
            _tmpSenha = _cursor.getString(_cursorIndexOfSenha);
          }
          _result = new Administrador(_tmpId,_tmpSenha);
        } else {
          _result = null;
        }
      } catch (Exception e) {
        if (_sentryTracer != null) {
          _sentryTracer.setStatus(SpanStatus.INTERNAL_ERROR);
          _sentryTracer.setThrowable(e);
        }
        throw e;
      }
    } catch (Throwable e) {
      _cursor.close();
      if (_sentryTracer != null) {
        _sentryTracer.finish();
      }
      _statement.release();
      throw e;
    }
    _cursor.close();
    if (_sentryTracer != null) {
      _sentryTracer.finish(SpanStatus.OK);
    }
    _statement.release();
    return _result;
  }

  /**
   * No type converters are needed for these columns, so the list is empty.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
