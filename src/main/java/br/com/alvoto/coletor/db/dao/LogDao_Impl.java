/*
 * Saves Log rows through Room: salvar runs the insertion adapter inside a transaction, wrapped in
 * a Sentry child span when a parent span is active. The adapter binds five columns in order and
 * turns dataHora into text with a Conversores instance.
 */
package br.com.alvoto.coletor.db.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.alvoto.coletor.db.Conversores;
import br.com.alvoto.coletor.modelo.Log;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LogDao_Impl implements LogDao {
  private final RoomDatabase db;

  // One Conversores per DAO, used only to turn dataHora into the text stored in column 3.
  private final Conversores conversores = new Conversores();

  private final EntityInsertionAdapter<Log> insertionAdapter;

  public LogDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<Log>(db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL. OR REPLACE overwrites a stored row whose key or
        // constraint conflicts instead of failing.
        return "INSERT OR REPLACE INTO `Log` (`id`,`mensagem`,`dataHora`,`tag`,`tipo`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Log value) {
        stmt.bindLong(1, value.getId());
        if (value.getMensagem() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMensagem());
        }
        final String _tmp;
        // A null result from the converter, whatever its cause, is stored as SQL NULL.
        _tmp = conversores.dateToString(value.getDataHora());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getTag() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTag());
        }
        if (value.getTipo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getTipo());
        }
      }
    };
  }

  @Override
  public void salvar(final Log log) {
    final ISpan parentSpan = Sentry.getSpan();
    final ISpan dbSpan;
    if (parentSpan != null) {
      dbSpan = parentSpan.startChild("db", "br.com.alvoto.coletor.db.dao.LogDao");
    } else {
      dbSpan = null;
    }
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // insert discards the new row id, so salvar returns nothing. A failure here skips
      // setTransactionSuccessful, and endTransaction rolls the insert back.
      insertionAdapter.insert(log);
      db.setTransactionSuccessful();
      if (dbSpan != null) {
        dbSpan.setStatus(SpanStatus.OK);
      }
    } catch (Exception e) {
      if (dbSpan != null) {
        dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        dbSpan.setThrowable(e);
      }
      throw e;
    } finally {
      db.endTransaction();
      if (dbSpan != null) {
        dbSpan.finish();
      }
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
