/*
 * Saves, updates, clears and reads NotaDeEntrada rows in a Room database, and loads one
 * NotaDeEntrada together with its ItemNotaDeEntrada rows. The constructor builds three reusable
 * statements: insert-or-replace, update by codigo, and delete-all. The shared Conversores instance
 * turns dataChegada between Date and text in both directions. Every public DAO method opens a
 * child "db" span when a current Sentry span exists, marks it OK or INTERNAL_ERROR with the thrown
 * exception, and finishes it in a finally block. Reading the full note runs the note query and
 * then __fetchRelationshipItensNotaDeEntrada inside one transaction, so the note and its items
 * come from the same read.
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

import br.com.alvoto.coletor.db.Conversores;
import br.com.alvoto.coletor.helpers.TipoIdentificado;
import br.com.alvoto.coletor.modelo.Produto;
import br.com.alvoto.coletor.modelo.entrada.ItemNotaDeEntrada;
import br.com.alvoto.coletor.modelo.entrada.NotaDeEntrada;
import br.com.alvoto.coletor.modelo.entrada.NotaDeEntradaCompleta;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Implements NotaDeEntradaDao on top of one RoomDatabase. Each write runs in its own transaction,
 * and callers must use blocking code, because each method first asserts it is not inside a
 * suspending transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class NotaDeEntradaDao_Impl implements NotaDeEntradaDao {
  // Every statement, cursor and transaction in this class goes through this database, and each
  // adapter below is bound to it.
  private final RoomDatabase __db;

  // Writes a whole NotaDeEntrada row, with the ten values bound in the same order as the column
  // list in its query.
  private final EntityInsertionAdapter<NotaDeEntrada> __insertionAdapterOfNotaDeEntrada;

  // Rewrites every column of the row whose codigo matches, using eleven bound values where the
  // last one is the key for the WHERE clause.
  private final EntityDeletionOrUpdateAdapter<NotaDeEntrada> __updateAdapterOfNotaDeEntrada;

  // Delete-all statement for excluirTudo. Each call acquires it and releases it afterwards, so one
  // compiled statement is reused across calls.
  private final SharedSQLiteStatement __preparedStmtOfExcluirTudo;

  // One instance serves both bind methods and the read path, so dataChegada is written and read
  // through the same converter object.
  private final Conversores __conversores = new Conversores();

  // Only builds the statement holders. No SQL runs until one of the DAO methods is called.
  public NotaDeEntradaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNotaDeEntrada = new EntityInsertionAdapter<NotaDeEntrada>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE: a repeated key replaces the stored row.
        return "INSERT OR REPLACE INTO `NotaDeEntrada` (`codigo`,`oidFilial`,`codigoFilial`,`nomeFilial`,`numero`,`serie`,`dataChegada`,`cnpjCpfFornecedor`,`razaoSocialFornecedor`,`parcialmenteConferida`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter positions 1 to 10 follow the column order in createQuery. Nullable strings are
      // bound with bindNull instead of bindString, because bindString does not accept null.
      @Override
      public void bind(SupportSQLiteStatement stmt, NotaDeEntrada value) {
        stmt.bindLong(1, value.getCodigo());
        stmt.bindLong(2, value.getOidFilial());
        if (value.getCodigoFilial() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCodigoFilial());
        }
        if (value.getNomeFilial() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNomeFilial());
        }
        if (value.getNumero() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumero());
        }
        if (value.getSerie() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSerie());
        }
        final String _tmp;
        // The column stores whatever text dateToString returns, and a null result is stored as SQL
        // NULL.
        _tmp = __conversores.dateToString(value.getDataChegada());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getCnpjCpfFornecedor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCnpjCpfFornecedor());
        }
        if (value.getRazaoSocialFornecedor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRazaoSocialFornecedor());
        }
        final int _tmp_1;
        // The boolean is stored as 1 or 0. The read path turns any non-zero value back into true.
        _tmp_1 = value.getParcialmenteConferida() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
      }
    };
    this.__updateAdapterOfNotaDeEntrada = new EntityDeletionOrUpdateAdapter<NotaDeEntrada>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation abort this statement and throw. A NotaDeEntrada
        // whose codigo matches no row updates nothing and raises no error.
        return "UPDATE OR ABORT `NotaDeEntrada` SET `codigo` = ?,`oidFilial` = ?,`codigoFilial` = ?,`nomeFilial` = ?,`numero` = ?,`serie` = ?,`dataChegada` = ?,`cnpjCpfFornecedor` = ?,`razaoSocialFornecedor` = ?,`parcialmenteConferida` = ? WHERE `codigo` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NotaDeEntrada value) {
        stmt.bindLong(1, value.getCodigo());
        stmt.bindLong(2, value.getOidFilial());
        if (value.getCodigoFilial() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCodigoFilial());
        }
        if (value.getNomeFilial() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getNomeFilial());
        }
        if (value.getNumero() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getNumero());
        }
        if (value.getSerie() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getSerie());
        }
        final String _tmp;
        _tmp = __conversores.dateToString(value.getDataChegada());
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp);
        }
        if (value.getCnpjCpfFornecedor() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getCnpjCpfFornecedor());
        }
        if (value.getRazaoSocialFornecedor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getRazaoSocialFornecedor());
        }
        final int _tmp_1;
        _tmp_1 = value.getParcialmenteConferida() ? 1 : 0;
        stmt.bindLong(10, _tmp_1);
        // The WHERE key is the same codigo that is bound to the SET clause at position 1, so an
        // update always keeps the row under its existing key.
        stmt.bindLong(11, value.getCodigo());
      }
    };
    this.__preparedStmtOfExcluirTudo = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // This statement names only NotaDeEntrada and has no WHERE clause, so every row of that
        // table is removed.
        final String _query = "delete from NotaDeEntrada";
        return _query;
      }
    };
  }

  @Override
  public long incluirNotaDeEntrada(final NotaDeEntrada notaDeEntrada) {
    // With no active Sentry span, _span stays null and every tracing step below is skipped.
    final ISpan _scope = Sentry.getSpan();
    final ISpan _span;
    if (_scope != null) {
      _span = _scope.startChild("db", "br.com.alvoto.coletor.db.dao.NotaDeEntradaDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfNotaDeEntrada.insertAndReturnId(notaDeEntrada);
      // The transaction is marked successful only after the insert returns. If the insert throws,
      // the finally block ends the transaction without success and the change is rolled back.
      __db.setTransactionSuccessful();
      if (_span != null) {
        _span.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception e) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(e);
      }
      // The original exception is rethrown unchanged after being attached to the span, so callers
      // still see the database failure.
      throw e;
    } finally {
      // Ending the transaction commits or rolls back before the span is finished, so the span's
      // duration includes the commit.
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public void atualiza(final NotaDeEntrada notaDeEntrada) {
    final ISpan _scope = Sentry.getSpan();
    final ISpan _span;
    if (_scope != null) {
      _span = _scope.startChild("db", "br.com.alvoto.coletor.db.dao.NotaDeEntradaDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The number of updated rows returned by handle is discarded, so atualiza gives no sign of
      // whether a row matched.
      __updateAdapterOfNotaDeEntrada.handle(notaDeEntrada);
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
    final ISpan _scope = Sentry.getSpan();
    final ISpan _span;
    if (_scope != null) {
      _span = _scope.startChild("db", "br.com.alvoto.coletor.db.dao.NotaDeEntradaDao");
    } else {
      _span = null;
    }
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction opens. It is released in the finally
    // block even when the delete throws, so it can be reused.
    final SupportSQLiteStatement _stmt = __preparedStmtOfExcluirTudo.acquire();
    __db.beginTransaction();
    try {
      // The number of deleted rows is ignored, and an already empty table completes normally.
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
  public NotaDeEntradaCompleta obterNotaDeEntradaCompleta() {
    final ISpan _scope = Sentry.getSpan();
    final ISpan _span;
    if (_scope != null) {
      _span = _scope.startChild("db", "br.com.alvoto.coletor.db.dao.NotaDeEntradaDao");
    } else {
      _span = null;
    }
    // LIMIT 1 means the key map built below holds at most one codigo, so the item fetch binds one
    // parameter.
    final String _sql = "SELECT * FROM NotaDeEntrada limit 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // The transaction keeps the note row and the later item query consistent with each other while
    // both are read.
    __db.beginTransaction();
    try {
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // These lookups throw if a column is missing from the result, unlike the item fetch, which
        // returns silently when codigoNota is absent.
        final int _cursorIndexOfCodigo = CursorUtil.getColumnIndexOrThrow(_cursor, "codigo");
        final int _cursorIndexOfOidFilial = CursorUtil.getColumnIndexOrThrow(_cursor, "oidFilial");
        final int _cursorIndexOfCodigoFilial = CursorUtil.getColumnIndexOrThrow(_cursor, "codigoFilial");
        final int _cursorIndexOfNomeFilial = CursorUtil.getColumnIndexOrThrow(_cursor, "nomeFilial");
        final int _cursorIndexOfNumero = CursorUtil.getColumnIndexOrThrow(_cursor, "numero");
        final int _cursorIndexOfSerie = CursorUtil.getColumnIndexOrThrow(_cursor, "serie");
        final int _cursorIndexOfDataChegada = CursorUtil.getColumnIndexOrThrow(_cursor, "dataChegada");
        final int _cursorIndexOfCnpjCpfFornecedor = CursorUtil.getColumnIndexOrThrow(_cursor, "cnpjCpfFornecedor");
        final int _cursorIndexOfRazaoSocialFornecedor = CursorUtil.getColumnIndexOrThrow(_cursor, "razaoSocialFornecedor");
        final int _cursorIndexOfParcialmenteConferida = CursorUtil.getColumnIndexOrThrow(_cursor, "parcialmenteConferida");
        // The first pass over the cursor collects each codigo with an empty list. Using get before
        // put means a repeated codigo shares one list.
        final LongSparseArray<ArrayList<ItemNotaDeEntrada>> _collectionItemList = new LongSparseArray<ArrayList<ItemNotaDeEntrada>>();
        while (_cursor.moveToNext()) {
          final long _key;
          _key = _cursor.getLong(_cursorIndexOfCodigo);
          ArrayList<ItemNotaDeEntrada> _tmpItemsRelationCollection = _collectionItemList.get(_key);
          if (_tmpItemsRelationCollection == null) {
            _tmpItemsRelationCollection = new ArrayList<ItemNotaDeEntrada>();
            _collectionItemList.put(_key, _tmpItemsRelationCollection);
          }
        }
        // Rewinds the cursor so the second pass can read the row again after the items are loaded.
        _cursor.moveToPosition(-1);
        // Fills the lists in the map in place. The lists already in the map are the same objects
        // used to build the result below.
        __fetchRelationshipItensNotaDeEntrada(_collectionItemList);
        final NotaDeEntradaCompleta _result;
        if(_cursor.moveToFirst()) {
          final NotaDeEntrada _tmpNotaDeEntrada;
          // The note becomes null only when all ten columns are NULL. The result object is still
          // built, carrying the item list for that key.
          if (! (_cursor.isNull(_cursorIndexOfCodigo) && _cursor.isNull(_cursorIndexOfOidFilial) && _cursor.isNull(_cursorIndexOfCodigoFilial) && _cursor.isNull(_cursorIndexOfNomeFilial) && _cursor.isNull(_cursorIndexOfNumero) && _cursor.isNull(_cursorIndexOfSerie) && _cursor.isNull(_cursorIndexOfDataChegada) && _cursor.isNull(_cursorIndexOfCnpjCpfFornecedor) && _cursor.isNull(_cursorIndexOfRazaoSocialFornecedor) && _cursor.isNull(_cursorIndexOfParcialmenteConferida))) {
            final int _tmpCodigo;
            _tmpCodigo = _cursor.getInt(_cursorIndexOfCodigo);
            final int _tmpOidFilial;
            _tmpOidFilial = _cursor.getInt(_cursorIndexOfOidFilial);
            final String _tmpCodigoFilial;
            if (_cursor.isNull(_cursorIndexOfCodigoFilial)) {
              _tmpCodigoFilial = null;
            } else {
              _tmpCodigoFilial = _cursor.getString(_cursorIndexOfCodigoFilial);
            }
            final String _tmpNomeFilial;
            if (_cursor.isNull(_cursorIndexOfNomeFilial)) {
              _tmpNomeFilial = null;
            } else {
              _tmpNomeFilial = _cursor.getString(_cursorIndexOfNomeFilial);
            }
            final String _tmpNumero;
            if (_cursor.isNull(_cursorIndexOfNumero)) {
              _tmpNumero = null;
            } else {
              _tmpNumero = _cursor.getString(_cursorIndexOfNumero);
            }
            final String _tmpSerie;
            if (_cursor.isNull(_cursorIndexOfSerie)) {
              _tmpSerie = null;
            } else {
              _tmpSerie = _cursor.getString(_cursorIndexOfSerie);
            }
            final Date _tmpDataChegada;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfDataChegada)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfDataChegada);
            }
            // stringToDate receives null when the column is NULL, and its result is stored in the
            // entity as returned.
            _tmpDataChegada = __conversores.stringToDate(_tmp);
            final String _tmpCnpjCpfFornecedor;
            if (_cursor.isNull(_cursorIndexOfCnpjCpfFornecedor)) {
              _tmpCnpjCpfFornecedor = null;
            } else {
              _tmpCnpjCpfFornecedor = _cursor.getString(_cursorIndexOfCnpjCpfFornecedor);
            }
            final String _tmpRazaoSocialFornecedor;
            if (_cursor.isNull(_cursorIndexOfRazaoSocialFornecedor)) {
              _tmpRazaoSocialFornecedor = null;
            } else {
              _tmpRazaoSocialFornecedor = _cursor.getString(_cursorIndexOfRazaoSocialFornecedor);
            }
            final boolean _tmpParcialmenteConferida;
            final int _tmp_1;
            // Any non-zero stored value counts as true. For example, 1 or 2 gives true and 0 gives
            // false.
            _tmp_1 = _cursor.getInt(_cursorIndexOfParcialmenteConferida);
            _tmpParcialmenteConferida = _tmp_1 != 0;
            _tmpNotaDeEntrada = new NotaDeEntrada(_tmpCodigo,_tmpOidFilial,_tmpCodigoFilial,_tmpNomeFilial,_tmpNumero,_tmpSerie,_tmpDataChegada,_tmpCnpjCpfFornecedor,_tmpRazaoSocialFornecedor,_tmpParcialmenteConferida);
          }  else  {
            _tmpNotaDeEntrada = null;
          }
          final long _key_1;
          // The key is read again to find the list filled by the fetch. If no list is found, an
          // empty one is used, so the result's item list is never null.
          _key_1 = _cursor.getLong(_cursorIndexOfCodigo);
          ArrayList<ItemNotaDeEntrada> _tmpItemsCollection = _collectionItemList.get(_key_1);
          if (_tmpItemsCollection == null) {
            _tmpItemsCollection = new ArrayList<ItemNotaDeEntrada>();
          }
          _result = new NotaDeEntradaCompleta(_tmpNotaDeEntrada,_tmpItemsCollection);
        } else  {
          _result = null;
        }
        // Even though this method only reads, the transaction is marked successful before
        // returning, so endTransaction ends it normally.
        __db.setTransactionSuccessful();
        if (_span != null) {
          _span.setStatus(SpanStatus.OK);
        }
        return _result;
      } finally {
        // The cursor and query are released before the outer finally ends the transaction.
        _cursor.close();
        _statement.release();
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
  public int notasEmConferencia() {
    final ISpan _scope = Sentry.getSpan();
    final ISpan _span;
    if (_scope != null) {
      _span = _scope.startChild("db", "br.com.alvoto.coletor.db.dao.NotaDeEntradaDao");
    } else {
      _span = null;
    }
    final String _sql = "SELECT count(codigo) FROM NotaDeEntrada";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      // COUNT returns one row even for an empty table. The 0 fallback covers a cursor with no
      // rows.
      if(_cursor.moveToFirst()) {
        _result = _cursor.getInt(0);
      } else  {
        _result = 0;
      }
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
      _cursor.close();
      if (_span != null) {
        _span.finish();
      }
      // The query object is released only after the cursor is closed and the span is finished.
      _statement.release();
    }
  }

  // Returns an empty list, so the database supplies no converter instances to this DAO.
  // Conversores is created directly in the field above.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps the stored text to a TipoIdentificado by exact, case-sensitive match, and maps null to
  // null. Any other text, such as "lote" in lower case, throws IllegalArgumentException. That
  // exception stops the item read and reaches the caller of obterNotaDeEntradaCompleta.
  private TipoIdentificado __tipoIdentificadoDeString(final String value) {
    if (value == null) {
      return null;
    }
    switch(value) {
      case "INALTERADO": {
        return TipoIdentificado.INALTERADO;
      }
      case "NAO_ENCONTRADO": {
        return TipoIdentificado.NAO_ENCONTRADO;
      }
      case "REFERENCIA": {
        return TipoIdentificado.REFERENCIA;
      }
      case "EMBALAGEM": {
        return TipoIdentificado.EMBALAGEM;
      }
      case "PALLET_LIVRE": {
        return TipoIdentificado.PALLET_LIVRE;
      }
      case "PALLET_LOTE": {
        return TipoIdentificado.PALLET_LOTE;
      }
      case "LOTE": {
        return TipoIdentificado.LOTE;
      }
      default: {
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
      }
    }
  }

  // Adds to each list in _map the ItemNotaDeEntrada rows whose codigoNota equals that list's key.
  // The lists are changed in place and nothing is returned, so callers read the results from their
  // own map.
  private void __fetchRelationshipItensNotaDeEntrada(
      final LongSparseArray<ArrayList<ItemNotaDeEntrada>> _map) {
    // An empty map returns before building SQL, so no query with an empty IN () is ever run.
    if (_map.isEmpty()) {
      return;
    }
    // SQLite limits the number of bound parameters, so large key sets are fetched in batches of 999
    if (_map.size() > 999) {
      // Example: 2500 keys are split into batches of 999, 999 and 502. Each recursive call has at
      // most 999 keys and so takes the single-query path below. The batches share the same list
      // objects, so items still land in the caller's map.
      LongSparseArray<ArrayList<ItemNotaDeEntrada>> _tmpInnerMap = new LongSparseArray<ArrayList<ItemNotaDeEntrada>>(999);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == 999) {
          __fetchRelationshipItensNotaDeEntrada(_tmpInnerMap);
          _tmpInnerMap = new LongSparseArray<ArrayList<ItemNotaDeEntrada>>(999);
          _tmpIndex = 0;
        }
      }
      // Sends the final partial batch, for example the last 502 keys. Without this step those keys
      // would never be queried.
      if (_tmpIndex > 0) {
        __fetchRelationshipItensNotaDeEntrada(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `id`,`codigoNota`,`unidadeMedida`,`quantidade`,`quantidadeConferidaERP`,`quantidadeConferidaLocal`,`primeiraQuantidadeLancada`,`codigo`,`digitoVerificador`,`descricao`,`descricaoLonga`,`referencias`,`unidade`,`digitarQuantidadeDeItensNoCaixa`,`bloquearDigitacaoCodigoBarrasNoCaixa`,`quantidadeMinimaVenda`,`codigoFabricante`,`embalagens`,`embalagensQuantidades`,`lotes`,`pallets`,`palletsQuantidades`,`identificado`,`codigoIdentificado`,`loteIdentificado`,`multiplicador` FROM `ItemNotaDeEntrada` WHERE `codigoNota` IN (");
    final int _inputSize = _map.size();
    // Writes one placeholder per key, separated by commas. For example, 3 keys give "?,?,?" inside
    // the IN clause.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    // SQLite parameters are numbered from 1. Each key is bound in the same order as the
    // placeholders.
    int _argIndex = 1;
    for (int i = 0; i < _map.size(); i++) {
      final long _item = _map.keyAt(i);
      _stmt.bindLong(_argIndex, _item);
      _argIndex++;
    }
    // No transaction is opened here. When called from obterNotaDeEntradaCompleta, this query runs
    // inside that method's transaction.
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // If codigoNota is missing from the result, the method returns with the lists unchanged and
      // does not throw.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "codigoNota");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These fixed indexes follow the exact order of the SELECT column list above. Any change to
      // that list must be matched here.
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfCodigoNota = 1;
      final int _cursorIndexOfUnidadeMedida = 2;
      final int _cursorIndexOfQuantidade = 3;
      final int _cursorIndexOfQuantidadeConferidaERP = 4;
      final int _cursorIndexOfQuantidadeConferidaLocal = 5;
      final int _cursorIndexOfPrimeiraQuantidadeLancada = 6;
      final int _cursorIndexOfCodigo = 7;
      final int _cursorIndexOfDigitoVerificador = 8;
      final int _cursorIndexOfDescricao = 9;
      final int _cursorIndexOfDescricaoLonga = 10;
      final int _cursorIndexOfReferencias = 11;
      final int _cursorIndexOfUnidade = 12;
      final int _cursorIndexOfDigitarQuantidadeDeItensNoCaixa = 13;
      final int _cursorIndexOfBloquearDigitacaoCodigoBarrasNoCaixa = 14;
      final int _cursorIndexOfQuantidadeMinimaVenda = 15;
      final int _cursorIndexOfCodigoFabricante = 16;
      final int _cursorIndexOfEmbalagens = 17;
      final int _cursorIndexOfEmbalagensQuantidades = 18;
      final int _cursorIndexOfLotes = 19;
      final int _cursorIndexOfPallets = 20;
      final int _cursorIndexOfPalletsQuantidades = 21;
      final int _cursorIndexOfIdentificado = 22;
      final int _cursorIndexOfCodigoIdentificado = 23;
      final int _cursorIndexOfLoteIdentificado = 24;
      final int _cursorIndexOfMultiplicador = 25;
      while (_cursor.moveToNext()) {
        final long _tmpKey;
        _tmpKey = _cursor.getLong(_itemKeyIndex);
        // Rows whose codigoNota is not a key in this map are skipped.
        final ArrayList<ItemNotaDeEntrada> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final ItemNotaDeEntrada _item_1;
          final long _tmpId;
          _tmpId = _cursor.getLong(_cursorIndexOfId);
          final int _tmpCodigoNota;
          // codigoNota is read as an int for the item, while the lookup above uses the long value.
          _tmpCodigoNota = _cursor.getInt(_cursorIndexOfCodigoNota);
          final String _tmpUnidadeMedida;
          if (_cursor.isNull(_cursorIndexOfUnidadeMedida)) {
            _tmpUnidadeMedida = null;
          } else {
            _tmpUnidadeMedida = _cursor.getString(_cursorIndexOfUnidadeMedida);
          }
          final float _tmpQuantidade;
          _tmpQuantidade = _cursor.getFloat(_cursorIndexOfQuantidade);
          final float _tmpQuantidadeConferidaERP;
          _tmpQuantidadeConferidaERP = _cursor.getFloat(_cursorIndexOfQuantidadeConferidaERP);
          final float _tmpQuantidadeConferidaLocal;
          _tmpQuantidadeConferidaLocal = _cursor.getFloat(_cursorIndexOfQuantidadeConferidaLocal);
          final float _tmpPrimeiraQuantidadeLancada;
          _tmpPrimeiraQuantidadeLancada = _cursor.getFloat(_cursorIndexOfPrimeiraQuantidadeLancada);
          final Produto _tmpProduto;
          // Produto is null only when all nineteen of its columns are NULL. Any single non-NULL
          // column makes a Produto, with the other columns left at null, zero or false.
          if (! (_cursor.isNull(_cursorIndexOfCodigo) && _cursor.isNull(_cursorIndexOfDigitoVerificador) && _cursor.isNull(_cursorIndexOfDescricao) && _cursor.isNull(_cursorIndexOfDescricaoLonga) && _cursor.isNull(_cursorIndexOfReferencias) && _cursor.isNull(_cursorIndexOfUnidade) && _cursor.isNull(_cursorIndexOfDigitarQuantidadeDeItensNoCaixa) && _cursor.isNull(_cursorIndexOfBloquearDigitacaoCodigoBarrasNoCaixa) && _cursor.isNull(_cursorIndexOfQuantidadeMinimaVenda) && _cursor.isNull(_cursorIndexOfCodigoFabricante) && _cursor.isNull(_cursorIndexOfEmbalagens) && _cursor.isNull(_cursorIndexOfEmbalagensQuantidades) && _cursor.isNull(_cursorIndexOfLotes) && _cursor.isNull(_cursorIndexOfPallets) && _cursor.isNull(_cursorIndexOfPalletsQuantidades) && _cursor.isNull(_cursorIndexOfIdentificado) && _cursor.isNull(_cursorIndexOfCodigoIdentificado) && _cursor.isNull(_cursorIndexOfLoteIdentificado) && _cursor.isNull(_cursorIndexOfMultiplicador))) {
            final String _tmpCodigo;
            if (_cursor.isNull(_cursorIndexOfCodigo)) {
              _tmpCodigo = null;
            } else {
              _tmpCodigo = _cursor.getString(_cursorIndexOfCodigo);
            }
            final String _tmpDigitoVerificador;
            if (_cursor.isNull(_cursorIndexOfDigitoVerificador)) {
              _tmpDigitoVerificador = null;
            } else {
              _tmpDigitoVerificador = _cursor.getString(_cursorIndexOfDigitoVerificador);
            }
            final String _tmpDescricao;
            if (_cursor.isNull(_cursorIndexOfDescricao)) {
              _tmpDescricao = null;
            } else {
              _tmpDescricao = _cursor.getString(_cursorIndexOfDescricao);
            }
            final String _tmpDescricaoLonga;
            if (_cursor.isNull(_cursorIndexOfDescricaoLonga)) {
              _tmpDescricaoLonga = null;
            } else {
              _tmpDescricaoLonga = _cursor.getString(_cursorIndexOfDescricaoLonga);
            }
            final String _tmpReferencias;
            if (_cursor.isNull(_cursorIndexOfReferencias)) {
              _tmpReferencias = null;
            } else {
              _tmpReferencias = _cursor.getString(_cursorIndexOfReferencias);
            }
            final String _tmpUnidade;
            if (_cursor.isNull(_cursorIndexOfUnidade)) {
              _tmpUnidade = null;
            } else {
              _tmpUnidade = _cursor.getString(_cursorIndexOfUnidade);
            }
            final int _tmpDigitarQuantidadeDeItensNoCaixa;
            // This value stays an int, while the next column is read as an int and turned into a
            // boolean, where any non-zero value means true.
            _tmpDigitarQuantidadeDeItensNoCaixa = _cursor.getInt(_cursorIndexOfDigitarQuantidadeDeItensNoCaixa);
            final boolean _tmpBloquearDigitacaoCodigoBarrasNoCaixa;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfBloquearDigitacaoCodigoBarrasNoCaixa);
            _tmpBloquearDigitacaoCodigoBarrasNoCaixa = _tmp != 0;
            final float _tmpQuantidadeMinimaVenda;
            _tmpQuantidadeMinimaVenda = _cursor.getFloat(_cursorIndexOfQuantidadeMinimaVenda);
            final String _tmpCodigoFabricante;
            if (_cursor.isNull(_cursorIndexOfCodigoFabricante)) {
              _tmpCodigoFabricante = null;
            } else {
              _tmpCodigoFabricante = _cursor.getString(_cursorIndexOfCodigoFabricante);
            }
            final String _tmpEmbalagens;
            if (_cursor.isNull(_cursorIndexOfEmbalagens)) {
              _tmpEmbalagens = null;
            } else {
              _tmpEmbalagens = _cursor.getString(_cursorIndexOfEmbalagens);
            }
            final String _tmpEmbalagensQuantidades;
            if (_cursor.isNull(_cursorIndexOfEmbalagensQuantidades)) {
              _tmpEmbalagensQuantidades = null;
            } else {
              _tmpEmbalagensQuantidades = _cursor.getString(_cursorIndexOfEmbalagensQuantidades);
            }
            final String _tmpLotes;
            if (_cursor.isNull(_cursorIndexOfLotes)) {
              _tmpLotes = null;
            } else {
              _tmpLotes = _cursor.getString(_cursorIndexOfLotes);
            }
            final String _tmpPallets;
            if (_cursor.isNull(_cursorIndexOfPallets)) {
              _tmpPallets = null;
            } else {
              _tmpPallets = _cursor.getString(_cursorIndexOfPallets);
            }
            final String _tmpPalletsQuantidades;
            if (_cursor.isNull(_cursorIndexOfPalletsQuantidades)) {
              _tmpPalletsQuantidades = null;
            } else {
              _tmpPalletsQuantidades = _cursor.getString(_cursorIndexOfPalletsQuantidades);
            }
            final TipoIdentificado _tmpIdentificado;
            // No isNull check is made here. A NULL column reaches the converter as null, and the
            // converter turns it into a null TipoIdentificado.
            _tmpIdentificado = __tipoIdentificadoDeString(_cursor.getString(_cursorIndexOfIdentificado));
            final String _tmpCodigoIdentificado;
            if (_cursor.isNull(_cursorIndexOfCodigoIdentificado)) {
              _tmpCodigoIdentificado = null;
            } else {
              _tmpCodigoIdentificado = _cursor.getString(_cursorIndexOfCodigoIdentificado);
            }
            final String _tmpLoteIdentificado;
            if (_cursor.isNull(_cursorIndexOfLoteIdentificado)) {
              _tmpLoteIdentificado = null;
            } else {
              _tmpLoteIdentificado = _cursor.getString(_cursorIndexOfLoteIdentificado);
            }
            final float _tmpMultiplicador;
            _tmpMultiplicador = _cursor.getFloat(_cursorIndexOfMultiplicador);
            _tmpProduto = new Produto(_tmpCodigo,_tmpDigitoVerificador,_tmpDescricao,_tmpDescricaoLonga,_tmpReferencias,_tmpUnidade,_tmpDigitarQuantidadeDeItensNoCaixa,_tmpBloquearDigitacaoCodigoBarrasNoCaixa,_tmpQuantidadeMinimaVenda,_tmpCodigoFabricante,_tmpEmbalagens,_tmpEmbalagensQuantidades,_tmpLotes,_tmpPallets,_tmpPalletsQuantidades,_tmpIdentificado,_tmpCodigoIdentificado,_tmpLoteIdentificado,_tmpMultiplicador);
          }  else  {
            _tmpProduto = null;
          }
          _item_1 = new ItemNotaDeEntrada(_tmpId,_tmpCodigoNota,_tmpUnidadeMedida,_tmpProduto,_tmpQuantidade,_tmpQuantidadeConferidaERP,_tmpQuantidadeConferidaLocal,_tmpPrimeiraQuantidadeLancada);
          // Items are appended in the order the cursor returns them. The query has no ORDER BY, so
          // that order is not fixed.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // The cursor is closed whether the loop finishes, returns early or throws.
      _cursor.close();
    }
  }
}
