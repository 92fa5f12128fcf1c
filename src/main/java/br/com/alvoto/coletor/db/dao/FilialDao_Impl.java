/*
 * Reads and writes Filial rows in a Room-managed SQLite table and traces each operation with a
 * Sentry child span when a span is active on the current thread's scope. Inserts and the
 * delete-all run inside a database transaction, and the two queries map the codigo, filial and
 * nome columns back into Filial objects, turning SQL NULL into null strings. Every method follows
 * the same order: open the span, run Room's transaction check, execute, set the span status, then
 * close resources and finish the span in finally. The insertion adapter and the delete statement
 * are built once in the constructor and reused by later calls.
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

import br.com.alvoto.coletor.modelo.Filial;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FilialDao_Impl implements FilialDao {
  // Shared by all four operations for transactions, statement compilation and query execution.
  private final RoomDatabase database;

  // Because the SQL is INSERT OR REPLACE, a row that clashes with an existing row on a unique or
  // primary key replaces that row instead of failing.
  private final EntityInsertionAdapter<Filial> insertionAdapter;

  // Reused across calls; each acquire in excluirTudo is paired with a release in its finally
  // block.
  private final SharedSQLiteStatement excluirTudoStatement;

  public FilialDao_Impl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Filial>(database) {
      @Override
      public String createQuery() {
        // Placeholder positions 1 to 3 must match the bind indexes below.
        return "INSERT OR REPLACE INTO `Filial` (`codigo`,`filial`,`nome`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Filial value) {
        // codigo is a primitive int and is always bound. The two string fields are bound through
        // an explicit bindNull so that null values are stored as SQL NULL.
        stmt.bindLong(1, value.getCodigo());
        if (value.getFilial() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFilial());
        }
        if (value.getNome() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getNome());
        }
      }
    };
    this.excluirTudoStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "delete from Filial";
        return _query;
      }
    };
  }

  @Override
  public void incluirFilial(final Filial filial) {
    // Without an active span, _span stays null and every tracing call below is skipped through its
    // null check.
    ISpan _databaseSpan = Sentry.getSpan();
    ISpan _span;
    if (_databaseSpan != null) {
      _span = _databaseSpan.startChild("db","br.com.alvoto.coletor.db.dao.FilialDao");
    } else {
      _span = null;
    }
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      insertionAdapter.insert(filial);
      // Only this mark makes endTransaction commit. If insert throws, the finally block ends the
      // transaction unmarked, which rolls it back.
      this.database.setTransactionSuccessful();
      if( _span!= null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if( _span!= null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      // The exception is rethrown after it is recorded on the span, so the caller still sees the
      // failure.
      throw _exception;
    } finally {
      this.database.endTransaction();
      if( _span!= null) {
        _span.finish();
      }
    }
  }

  @Override
  public void excluirTudo() {
    ISpan _databaseSpan = Sentry.getSpan();
    ISpan _span;
    if (_databaseSpan != null) {
      _span = _databaseSpan.startChild("db","br.com.alvoto.coletor.db.dao.FilialDao");
    } else {
      _span = null;
    }
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction starts and released last in finally, after
    // endTransaction.
    final SupportSQLiteStatement _stmt = excluirTudoStatement.acquire();
    this.database.beginTransaction();
    try {
      // The returned count of deleted rows is ignored, so an empty table is not treated as an
      // error.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
      if( _span!= null) {
        _span.setStatus(SpanStatus.OK);
      }
    } catch (Exception _exception) {
      if( _span!= null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      this.database.endTransaction();
      if( _span!= null) {
        _span.finish();
      }
      excluirTudoStatement.release(_stmt);
    }
  }

  @Override
  public Filial obterFilial(final int oidFilial) {
    ISpan _databaseSpan = Sentry.getSpan();
    ISpan _span;
    if (_databaseSpan != null) {
      _span = _databaseSpan.startChild("db","br.com.alvoto.coletor.db.dao.FilialDao");
    } else {
      _span = null;
    }
    final String _sql = "select * from Filial where codigo=? limit 1";
    // One bind argument is declared. For example, obterFilial(5) binds 5 as a long at position 1.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, oidFilial);
    this.database.assertNotSuspendingTransaction();
    // A false flag asks DBUtil not to copy the cursor, and null means no cancellation signal is
    // used.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // If a column is missing from the result, this throws. The catch block records the exception
      // on the span and rethrows it.
      final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
      final int _cursorIndexOfFilial = CursorUtil.getColumnIndexOrThrow(_cursor, "filial");
      final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
      final Filial _result;
      // With limit 1, at most one row comes back. An unknown codigo gives no row, and the method
      // returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpCodigo;
        _tmpCodigo = _cursor.getInt(_cursorIndexOfCodigo);
        final String _tmpFilial;
        if (_cursor.isNull(_cursorIndexOfFilial)) {
          _tmpFilial = null;
        } else {
          _tmpFilial = _cursor.getString(_cursorIndexOfFilial);
        }
        final String _tmpNome;
        if (_cursor.isNull(_cursorIndexOfNome)) {
          _tmpNome = null;
        } else {
          _tmpNome = _cursor.getString(_cursorIndexOfNome);
        }
        _result = new Filial(_tmpCodigo,_tmpFilial,_tmpNome);
      } else {
        _result = null;
      }
      if( _span!= null) {
        _span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _exception) {
      if( _span!= null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      // The cursor is closed first. Then the span is finished and the query object goes back to
      // Room's pool.
      _cursor.close();
      if( _span!= null) {
        _span.finish();
      }
      _statement.release();
    }
  }

  @Override
  public List<Filial> obterFiliais() {
    ISpan _databaseSpan = Sentry.getSpan();
    ISpan _span;
    if (_databaseSpan != null) {
      _span = _databaseSpan.startChild("db","br.com.alvoto.coletor.db.dao.FilialDao");
    } else {
      _span = null;
    }
    final String _sql = "select * from Filial";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    this.database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
      final int _cursorIndexOfFilial = CursorUtil.getColumnIndexOrThrow(_cursor, "filial");
      final int _cursorIndexOfNome = CursorUtil.getColumnIndexOrThrow(_cursor, "nome");
      // Capacity is sized from the row count. An empty table yields an empty list, never null.
      final List<Filial> _result = new ArrayList<Filial>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Filial _item;
        final int _tmpCodigo;
        _tmpCodigo = _cursor.getInt(_cursorIndexOfCodigo);
        final String _tmpFilial;
        if (_cursor.isNull(_cursorIndexOfFilial)) {
          _tmpFilial = null;
        } else {
          _tmpFilial = _cursor.getString(_cursorIndexOfFilial);
        }
        final String _tmpNome;
        if (_cursor.isNull(_cursorIndexOfNome)) {
          _tmpNome = null;
        } else {
          _tmpNome = _cursor.getString(_cursorIndexOfNome);
        }
        _item = new Filial(_tmpCodigo,_tmpFilial,_tmpNome);
        _result.add(_item);
      }
      if( _span!= null) {
        _span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception _exception) {
      if( _span!= null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      _cursor.close();
      if( _span!= null) {
        _span.finish();
      }
      _statement.release();
    }
  }

  // Returns an empty list, so no type converters are required by this DAO.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
