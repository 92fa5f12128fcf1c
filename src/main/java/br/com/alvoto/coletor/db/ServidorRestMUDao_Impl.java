/*
 * Stores and reads ServidorRestMU records (an id, two addresses and two ports) through a Room
 * database. salvar inserts or replaces one record, excluirTodos deletes every row, and obter
 * returns the first row or null. Each of the three methods opens a Sentry child span when a
 * current span exists, marks it OK or INTERNAL_ERROR with the thrown exception, and finishes it in
 * finally. Both writes run inside a transaction that commits only if setTransactionSuccessful was
 * reached before endTransaction.
 */
package br.com.alvoto.coletor.db;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.alvoto.coletor.modelo.ServidorRestMU;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ServidorRestMUDao_Impl implements ServidorRestMUDao {
  // Shared by all three methods for transactions, queries and the Room thread checks.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<ServidorRestMU> __insertionAdapterOfServidorRestMU;

  // Compiled once and lent out through acquire and release, so repeated deletes reuse one
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfExcluirTodos;

  public ServidorRestMUDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfServidorRestMU = new EntityInsertionAdapter<ServidorRestMU>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // nullif turns an id of 0 into NULL, so an entity with id 0 is inserted without a key
        // instead of with key 0. With OR REPLACE, a duplicate key replaces the stored row.
        return "INSERT OR REPLACE INTO `ServidorRestMU` (`id`,`enderecoServidorLegado`,`portaServidorLegado`,`enderecoServidorEnterprise`,`portaServidorEnterprise`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      // Parameter positions 1 to 5 follow the column order of the INSERT above. A null address is
      // bound as SQL NULL, and each int port is widened to long.
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ServidorRestMU entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getEnderecoServidorLegado() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getEnderecoServidorLegado());
        }
        statement.bindLong(3, entity.getPortaServidorLegado());
        if (entity.getEnderecoServidorEnterprise() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEnderecoServidorEnterprise());
        }
        statement.bindLong(5, entity.getPortaServidorEnterprise());
      }
    };
    this.__preparedStmtOfExcluirTodos = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "delete from ServidorRestMU";
        return _query;
      }
    };
  }

  @Override
  public void salvar(final ServidorRestMU servidorRest) {
    // With no active Sentry span, _span stays null and every tracing step below is skipped.
    final ISpan _parent = Sentry.getSpan();
    final ISpan _span;
    if (_parent != null) {
      _span = _parent.startChild("db", "br.com.alvoto.coletor.db.ServidorRestMUDao");
    } else {
      _span = null;
    }
    // Room check that rejects this blocking call while a suspending transaction is in progress.
    this.__db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfServidorRestMU.insert(servidorRest);
      // Without this flag, endTransaction in the finally block rolls the insert back.
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      };
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      };
      // Rethrown unchanged after the span records it, so the caller still sees the failure.
      throw _exception;
    } finally {
      // Runs on both success and failure, committing or rolling back the transaction opened above.
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public void excluirTodos() {
    final ISpan _parent = Sentry.getSpan();
    final ISpan _span;
    if (_parent != null) {
      _span = _parent.startChild("db", "br.com.alvoto.coletor.db.ServidorRestMUDao");
    } else {
      _span = null;
    }
    this.__db.assertNotSuspendingTransaction();
    // Acquired before the transaction and released last in finally, so the shared statement is
    // returned even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfExcluirTodos.acquire();
    __db.beginTransaction();
    try {
      // Deletes every row; the affected-row count is discarded.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      };
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      };
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
      __preparedStmtOfExcluirTodos.release(_stmt);
    }
  }

  @Override
  public ServidorRestMU obter() {
    final ISpan _parent = Sentry.getSpan();
    final ISpan _span;
    if (_parent != null) {
      _span = _parent.startChild("db", "br.com.alvoto.coletor.db.ServidorRestMUDao");
    } else {
      _span = null;
    }
    // No ORDER BY is given, so if several rows exist, SQLite decides which one comes first.
    final String _sql = "select * from ServidorRestMU limit 1";
    // The 0 declares that the query has no bind arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.__db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Indexes are resolved by name once, before reading. A renamed or missing column throws here
      // instead of returning wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfEnderecoServidorLegado = CursorUtil.getColumnIndexOrThrow(_cursor, "enderecoServidorLegado");
      final int _cursorIndexOfPortaServidorLegado = CursorUtil.getColumnIndexOrThrow(_cursor, "portaServidorLegado");
      final int _cursorIndexOfEnderecoServidorEnterprise = CursorUtil.getColumnIndexOrThrow(_cursor, "enderecoServidorEnterprise");
      final int _cursorIndexOfPortaServidorEnterprise = CursorUtil.getColumnIndexOrThrow(_cursor, "portaServidorEnterprise");
      final ServidorRestMU _result;
      // An empty table leaves the cursor with no first row, so obter returns null.
      if (_cursor.moveToFirst()) {
        final long _tmpId;
        _tmpId = _cursor.getLong(_cursorIndexOfId);
        final String _tmpEnderecoServidorLegado;
        if (_cursor.isNull(_cursorIndexOfEnderecoServidorLegado)) {
          _tmpEnderecoServidorLegado = null;
        } else {
          _tmpEnderecoServidorLegado = _cursor.getString(_cursorIndexOfEnderecoServidorLegado);
        }
        final int _tmpPortaServidorLegado;
        // getInt reads a NULL port as 0, so a missing port and port 0 cannot be told apart.
        _tmpPortaServidorLegado = _cursor.getInt(_cursorIndexOfPortaServidorLegado);
        final String _tmpEnderecoServidorEnterprise;
        if (_cursor.isNull(_cursorIndexOfEnderecoServidorEnterprise)) {
          _tmpEnderecoServidorEnterprise = null;
        } else {
          _tmpEnderecoServidorEnterprise = _cursor.getString(_cursorIndexOfEnderecoServidorEnterprise);
        }
        final int _tmpPortaServidorEnterprise;
        _tmpPortaServidorEnterprise = _cursor.getInt(_cursorIndexOfPortaServidorEnterprise);
        _result = new ServidorRestMU(_tmpId,_tmpEnderecoServidorLegado,_tmpPortaServidorLegado,_tmpEnderecoServidorEnterprise,_tmpPortaServidorEnterprise);
      } else {
        _result = null;
      }
      // The status is set before return, and the finally block then closes the cursor and finishes
      // the span.
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      };
      return _result;
    } catch (Exception _exception) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      };
      throw _exception;
    } finally {
      // Closed even when reading throws, so the cursor is not leaked.
      _cursor.close();
      if (_span != null) {
        _span.finish();
      } 
      // Returns the pooled RoomSQLiteQuery acquired above; it comes after the cursor is closed.
      _statement.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The DAO needs no type converters; every column maps to a long, int or String.
    return Collections.emptyList();
  }
}
