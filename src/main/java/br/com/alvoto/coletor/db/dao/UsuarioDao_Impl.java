/*
 * Stores and reads the app's Usuario record in the local SQLite table `Usuario` through Room, and
 * implements UsuarioDao. The constructor builds three reusable statements: an INSERT OR REPLACE
 * adapter for salvar, a bulk delete for excluir, and a bulk update for logOff that clears the
 * credential and company columns. buscarUsuario reads at most one row back into a Usuario. Each
 * method wraps its database work in an optional Sentry child span, marks it OK or INTERNAL_ERROR,
 * and finishes it in finally.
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

import br.com.alvoto.coletor.modelo.Usuario;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;

/**
 * Every method calls assertNotSuspendingTransaction before touching the database, so callers must
 * invoke these methods from blocking code rather than from inside a Room coroutine transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class UsuarioDao_Impl implements UsuarioDao {
  // The Room database that all statements and transactions in this class run against.
  private final RoomDatabase __db;

  // Binds a Usuario's eleven properties, in column order, into the INSERT OR REPLACE statement
  // used by salvar.
  private final EntityInsertionAdapter<Usuario> __insertionAdapterOfUsuario;

  // Compiled once and shared; excluir must acquire it and release it after each use so later calls
  // can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfExcluir;

  // Shared statement for logOff, with the same acquire and release protocol as the delete
  // statement.
  private final SharedSQLiteStatement __preparedStmtOfLogOff;

  public UsuarioDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfUsuario = new EntityInsertionAdapter<Usuario>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE means that saving a Usuario whose key conflicts with a stored row replaces
        // that row instead of failing.
        return "INSERT OR REPLACE INTO `Usuario` (`login`,`senha`,`token`,`oidFilial`,`oidEmpresa`,`cnpjEmpresa`,`razaoSocialEmpresa`,`parametros`,`acessoEntrada`,`acessoSaida`,`acessoInventario`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Usuario value) {
        // Nullable strings are bound as SQL NULL rather than passed to bindString, so a null
        // login, password, token or company field is stored as NULL.
        if (value.getLogin() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getLogin());
        }

        if (value.getSenha() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getSenha());
        }

        if (value.getToken() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getToken());
        }

        // oidFilial and oidEmpresa are bound directly as longs, so they are never stored as NULL
        // by this adapter.
        stmt.bindLong(4, value.getOidFilial());

        stmt.bindLong(5, value.getOidEmpresa());

        if (value.getCnpjEmpresa() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCnpjEmpresa());
        }

        if (value.getRazaoSocialEmpresa() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRazaoSocialEmpresa());
        }

        if (value.getParametros() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getParametros());
        }

        // Nullable Booleans map to three states: null becomes NULL, true becomes 1 and false
        // becomes 0. buscarUsuario reverses this mapping.
        final Integer _tmp;
        if (value.getAcessoEntrada() == null) {
          _tmp = null;
        } else {
          _tmp = value.getAcessoEntrada() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindLong(9, _tmp);
        }

        final Integer _tmp_1;
        if (value.getAcessoSaida() == null) {
          _tmp_1 = null;
        } else {
          _tmp_1 = value.getAcessoSaida() ? 1 : 0;
        }
        if (_tmp_1 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_1);
        }

        final Integer _tmp_2;
        if (value.getAcessoInventario() == null) {
          _tmp_2 = null;
        } else {
          _tmp_2 = value.getAcessoInventario() ? 1 : 0;
        }
        if (_tmp_2 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_2);
        }
      }
    };
    // The delete has no WHERE clause, so it removes every Usuario row.
    this.__preparedStmtOfExcluir = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Usuario";
        return _query;
      }
    };
    this.__preparedStmtOfLogOff = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The update has no WHERE clause, so it affects every row. It keeps login and the three
        // access flags, nulls the secrets and company data, and resets oidFilial to -1 and
        // oidEmpresa to 0.
        final String _query = "update Usuario set token=NULL, senha=NULL, cnpjEmpresa=NULL, razaoSocialEmpresa=NULL, oidFilial=-1, oidEmpresa=0, parametros=NULL";
        return _query;
      }
    };
  }

  // Inserts or replaces one Usuario inside a transaction, so a failed bind or insert leaves the
  // table unchanged.
  @Override
  public void salvar(final Usuario usuario) {
    // Tracing is optional: without an active Sentry span, _childSpan stays null and every span
    // call below is skipped.
    final ISpan span = Sentry.getSpan();
    final ISpan _childSpan;
    if(span!=null){
      _childSpan = span.startChild("db","br.com.alvoto.coletor.db.dao.UsuarioDao");
    }else {
      _childSpan = null;
    }
    // This check runs before beginTransaction so that misuse fails before any lock is taken.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfUsuario.insert(usuario);
      // The transaction commits only if this flag is set before endTransaction, which is why an
      // exception thrown by insert rolls it back.
      __db.setTransactionSuccessful();
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception _exception) {
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _childSpan.setThrowable(_exception);
      }
      // The exception is rethrown after being recorded on the span, so callers still see the
      // failure.
      throw _exception;
    } finally {
      // endTransaction runs in finally on success and on failure; this commits or rolls back and
      // frees the database for other threads.
      __db.endTransaction();
      if (_childSpan !=null) {
        _childSpan.finish();
      }
    }
  }

  // Deletes all Usuario rows in one transaction and reports the work as a Sentry span when one is
  // active.
  @Override
  public void excluir() {
    final ISpan span = Sentry.getSpan();
    final ISpan _childSpan;
    if(span!=null){
      _childSpan = span.startChild("db","br.com.alvoto.coletor.db.dao.UsuarioDao");
    }else {
      _childSpan = null;
    }
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and released only in finally.
    // Skipping the release would force later calls to compile a fresh statement.
    final SupportSQLiteStatement _stmt = __preparedStmtOfExcluir.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception _exception) {
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _childSpan.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_childSpan !=null) {
        _childSpan.finish();
      }
      // Release comes after endTransaction and span finish, so the shared statement is reused only
      // once this call is fully done.
      __preparedStmtOfExcluir.release(_stmt);
    }
  }

  // Clears the session data of every stored user in one transaction while keeping the login row,
  // so buscarUsuario still returns a Usuario afterwards, with a null token.
  @Override
  public void logOff() {
    final ISpan span = Sentry.getSpan();
    final ISpan _childSpan;
    if(span!=null){
      _childSpan = span.startChild("db","br.com.alvoto.coletor.db.dao.UsuarioDao");
    }else {
      _childSpan = null;
    }
    // The order matches excluir: assert, acquire the shared statement, run it in a transaction,
    // then release it in finally.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfLogOff.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.OK);
      }
    } catch (java.lang.Exception _exception) {
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _childSpan.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      __db.endTransaction();
      if (_childSpan !=null) {
        _childSpan.finish();
      }
      __preparedStmtOfLogOff.release(_stmt);
    }
  }

  // Returns the first Usuario row, or null when the table is empty. Without ORDER BY, a table
  // holding several rows yields whichever row SQLite returns first.
  @Override
  public Usuario buscarUsuario() {
    final ISpan span = Sentry.getSpan();
    final ISpan _childSpan;
    if(span!=null){
      _childSpan = span.startChild("db","br.com.alvoto.coletor.db.dao.UsuarioDao");
    }else {
      _childSpan = null;
    }
    final String _sql = "select * from Usuario limit 1";
    // A pooled query with zero bind arguments; the finally block releases it back to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The query runs without a transaction. The false argument asks DBUtil not to copy the cursor,
    // and null means no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column indexes are resolved by name before reading. A missing column throws here, and the
      // catch block records that on the span.
      final int _cursorIndexOfLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "login");
      final int _cursorIndexOfSenha = CursorUtil.getColumnIndexOrThrow(_cursor, "senha");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfOidFilial = CursorUtil.getColumnIndexOrThrow(_cursor, "oidFilial");
      final int _cursorIndexOfOidEmpresa = CursorUtil.getColumnIndexOrThrow(_cursor, "oidEmpresa");
      final int _cursorIndexOfCnpjEmpresa = CursorUtil.getColumnIndexOrThrow(_cursor, "cnpjEmpresa");
      final int _cursorIndexOfRazaoSocialEmpresa = CursorUtil.getColumnIndexOrThrow(_cursor, "razaoSocialEmpresa");
      final int _cursorIndexOfParametros = CursorUtil.getColumnIndexOrThrow(_cursor, "parametros");
      final int _cursorIndexOfAcessoEntrada = CursorUtil.getColumnIndexOrThrow(_cursor, "acessoEntrada");
      final int _cursorIndexOfAcessoSaida = CursorUtil.getColumnIndexOrThrow(_cursor, "acessoSaida");
      final int _cursorIndexOfAcessoInventario = CursorUtil.getColumnIndexOrThrow(_cursor, "acessoInventario");
      final Usuario _result;
      // moveToFirst returns false on an empty result, which leads to the null return below.
      if(_cursor.moveToFirst()) {
        final String _tmpLogin;
        if (_cursor.isNull(_cursorIndexOfLogin)) {
          _tmpLogin = null;
        } else {
          _tmpLogin = _cursor.getString(_cursorIndexOfLogin);
        }
        final String _tmpSenha;
        if (_cursor.isNull(_cursorIndexOfSenha)) {
          _tmpSenha = null;
        } else {
          _tmpSenha = _cursor.getString(_cursorIndexOfSenha);
        }
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final int _tmpOidFilial;
        // The two ids are read as plain ints with no null check, which matches the adapter binding
        // them as longs.
        _tmpOidFilial = _cursor.getInt(_cursorIndexOfOidFilial);
        final int _tmpOidEmpresa;
        _tmpOidEmpresa = _cursor.getInt(_cursorIndexOfOidEmpresa);
        final String _tmpCnpjEmpresa;
        if (_cursor.isNull(_cursorIndexOfCnpjEmpresa)) {
          _tmpCnpjEmpresa = null;
        } else {
          _tmpCnpjEmpresa = _cursor.getString(_cursorIndexOfCnpjEmpresa);
        }
        final String _tmpRazaoSocialEmpresa;
        if (_cursor.isNull(_cursorIndexOfRazaoSocialEmpresa)) {
          _tmpRazaoSocialEmpresa = null;
        } else {
          _tmpRazaoSocialEmpresa = _cursor.getString(_cursorIndexOfRazaoSocialEmpresa);
        }
        final String _tmpParametros;
        if (_cursor.isNull(_cursorIndexOfParametros)) {
          _tmpParametros = null;
        } else {
          _tmpParametros = _cursor.getString(_cursorIndexOfParametros);
        }
        // A NULL access flag stays null, not false, so "not set" remains distinct from "denied".
        final Boolean _tmpAcessoEntrada;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfAcessoEntrada)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfAcessoEntrada);
        }
        if (_tmp == null) {
          _tmpAcessoEntrada = null;
        } else {
          // Any nonzero value counts as true. For example, a stored 1 gives true, 0 gives false,
          // and a stored 2 would also read as true.
          _tmpAcessoEntrada = _tmp != 0;
        }
        final Boolean _tmpAcessoSaida;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfAcessoSaida)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfAcessoSaida);
        }
        if (_tmp_1 == null) {
          _tmpAcessoSaida = null;
        } else {
          _tmpAcessoSaida = _tmp_1 != 0;
        }
        final Boolean _tmpAcessoInventario;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfAcessoInventario)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfAcessoInventario);
        }
        if (_tmp_2 == null) {
          _tmpAcessoInventario = null;
        } else {
          _tmpAcessoInventario = _tmp_2 != 0;
        }
        // The constructor arguments follow the table's column order, the same order the insert
        // adapter binds.
        _result = new Usuario(_tmpLogin,_tmpSenha,_tmpToken,_tmpOidFilial,_tmpOidEmpresa,_tmpCnpjEmpresa,_tmpRazaoSocialEmpresa,_tmpParametros,_tmpAcessoEntrada,_tmpAcessoSaida,_tmpAcessoInventario);
      } else {
        // An empty table gives a null result, which is still reported as an OK span.
        _result = null;
      }
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (java.lang.Exception _exception) {
      if (_childSpan != null) {
        _childSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        _childSpan.setThrowable(_exception);
      }
      throw _exception;
    } finally {
      // The cursor is closed before the span is finished and the pooled query is released, on both
      // the return path and the exception path.
      _cursor.close();
      if (_childSpan !=null) {
        _childSpan.finish();
      }
      _statement.release();
    }
  }

  // Returns an empty list because the Boolean-to-integer mapping is done inline above, so this DAO
  // declares no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
