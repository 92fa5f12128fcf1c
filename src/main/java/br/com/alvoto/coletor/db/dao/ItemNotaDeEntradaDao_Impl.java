/*
 * Stores, deletes and updates ItemNotaDeEntrada rows in a Room database, running each public call
 * in its own transaction and, when a Sentry span is active, timing it as a child span. The
 * constructor builds three statement adapters on the shared database, and each public method hands
 * its item to one of them. The insert and update adapters bind the item's own fields to parameters
 * 1 to 7 and flatten its Produto into parameters 8 to 26. The TipoIdentificado value is written as
 * its constant name through a private helper.
 */
package br.com.alvoto.coletor.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.alvoto.coletor.helpers.TipoIdentificado;
import br.com.alvoto.coletor.modelo.Produto;
import br.com.alvoto.coletor.modelo.entrada.ItemNotaDeEntrada;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemNotaDeEntradaDao_Impl implements ItemNotaDeEntradaDao {
  // Shared by all three adapters and used by every public method to open and close its
  // transaction.
  private final RoomDatabase __db;

  // Runs an insert-or-replace, so inserting an item whose id already exists overwrites that row
  // instead of failing.
  private final EntityInsertionAdapter<ItemNotaDeEntrada> __insertionAdapterOfItemNotaDeEntrada;

  // Matches rows by id alone, so only the item's id matters when deleting.
  private final EntityDeletionOrUpdateAdapter<ItemNotaDeEntrada> __deletionAdapterOfItemNotaDeEntrada;

  // Rewrites every column of the row whose id equals the item's id.
  private final EntityDeletionOrUpdateAdapter<ItemNotaDeEntrada> __updateAdapterOfItemNotaDeEntrada;

  public ItemNotaDeEntradaDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfItemNotaDeEntrada = new EntityInsertionAdapter<ItemNotaDeEntrada>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is sent as NULL, so an item that was never saved leaves the key to the
        // database instead of storing 0. Any other id is stored as given. Because of OR REPLACE, a
        // duplicate key replaces the stored row.
        return "INSERT OR REPLACE INTO `ItemNotaDeEntrada` (`id`,`codigoNota`,`unidadeMedida`,`quantidade`,`quantidadeConferidaERP`,`quantidadeConferidaLocal`,`primeiraQuantidadeLancada`,`codigo`,`digitoVerificador`,`descricao`,`descricaoLonga`,`referencias`,`unidade`,`digitarQuantidadeDeItensNoCaixa`,`bloquearDigitacaoCodigoBarrasNoCaixa`,`quantidadeMinimaVenda`,`codigoFabricante`,`embalagens`,`embalagensQuantidades`,`lotes`,`pallets`,`palletsQuantidades`,`identificado`,`codigoIdentificado`,`loteIdentificado`,`multiplicador`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemNotaDeEntrada value) {
        // Parameter positions must follow the column order in createQuery exactly; a shift would
        // write values into the wrong columns without any error.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCodigoNota());
        if (value.getUnidadeMedida() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnidadeMedida());
        }
        // The four quantities are bound with no null branch, unlike the string fields above.
        stmt.bindDouble(4, value.getQuantidade());
        stmt.bindDouble(5, value.getQuantidadeConferidaERP());
        stmt.bindDouble(6, value.getQuantidadeConferidaLocal());
        stmt.bindDouble(7, value.getPrimeiraQuantidadeLancada());
        // Produto's fields are stored as columns of this same row, not in a separate table; a null
        // product writes NULL into all of its columns.
        final Produto _produto = value.getProduto();
        if (_produto != null) {
          if (_produto.getCodigo() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _produto.getCodigo());
          }
          if (_produto.getDigitoVerificador() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _produto.getDigitoVerificador());
          }
          if (_produto.getDescricao() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _produto.getDescricao());
          }
          if (_produto.getDescricaoLonga() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _produto.getDescricaoLonga());
          }
          if (_produto.getReferencias() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _produto.getReferencias());
          }
          if (_produto.getUnidade() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _produto.getUnidade());
          }
          stmt.bindLong(14, _produto.getDigitarQuantidadeDeItensNoCaixa());
          final int _tmp;
          // SQLite has no boolean type, so the flag is stored as an integer: true becomes 1 and
          // false becomes 0.
          _tmp = _produto.getBloquearDigitacaoCodigoBarrasNoCaixa() ? 1 : 0;
          stmt.bindLong(15, _tmp);
          stmt.bindDouble(16, _produto.getQuantidadeMinimaVenda());
          if (_produto.getCodigoFabricante() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _produto.getCodigoFabricante());
          }
          if (_produto.getEmbalagens() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _produto.getEmbalagens());
          }
          if (_produto.getEmbalagensQuantidades() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _produto.getEmbalagensQuantidades());
          }
          if (_produto.getLotes() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _produto.getLotes());
          }
          if (_produto.getPallets() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _produto.getPallets());
          }
          if (_produto.getPalletsQuantidades() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _produto.getPalletsQuantidades());
          }
          if (_produto.getIdentificado() == null) {
            stmt.bindNull(23);
          } else {
            // The enum is stored as the text of its constant name, for example LOTE is written as
            // "LOTE".
            stmt.bindString(23, __tipoIdentificadoParaString(_produto.getIdentificado()));
          }
          if (_produto.getCodigoIdentificado() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _produto.getCodigoIdentificado());
          }
          if (_produto.getLoteIdentificado() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _produto.getLoteIdentificado());
          }
          stmt.bindDouble(26, _produto.getMultiplicador());
        } else {
          // With no product, all 19 product columns (8 to 26) get NULL, including the numeric ones
          // at 14, 15, 16 and 26 that hold numbers when a product is present.
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
      }
    };
    this.__deletionAdapterOfItemNotaDeEntrada = new EntityDeletionOrUpdateAdapter<ItemNotaDeEntrada>(__db) {
      @Override
      public String createQuery() {
        // If no row has this id, the statement changes nothing and raises no error.
        return "DELETE FROM `ItemNotaDeEntrada` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemNotaDeEntrada value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfItemNotaDeEntrada = new EntityDeletionOrUpdateAdapter<ItemNotaDeEntrada>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation stop the statement and throw, which the caller's
        // catch records before the transaction is rolled back. The id is set to the same value the
        // WHERE clause matches, so it never changes here.
        return "UPDATE OR ABORT `ItemNotaDeEntrada` SET `id` = ?,`codigoNota` = ?,`unidadeMedida` = ?,`quantidade` = ?,`quantidadeConferidaERP` = ?,`quantidadeConferidaLocal` = ?,`primeiraQuantidadeLancada` = ?,`codigo` = ?,`digitoVerificador` = ?,`descricao` = ?,`descricaoLonga` = ?,`referencias` = ?,`unidade` = ?,`digitarQuantidadeDeItensNoCaixa` = ?,`bloquearDigitacaoCodigoBarrasNoCaixa` = ?,`quantidadeMinimaVenda` = ?,`codigoFabricante` = ?,`embalagens` = ?,`embalagensQuantidades` = ?,`lotes` = ?,`pallets` = ?,`palletsQuantidades` = ?,`identificado` = ?,`codigoIdentificado` = ?,`loteIdentificado` = ?,`multiplicador` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemNotaDeEntrada value) {
        // Parameters 1 to 26 are bound exactly as in the insertion adapter; a change to one bind
        // method or column list must be made in both.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getCodigoNota());
        if (value.getUnidadeMedida() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnidadeMedida());
        }
        stmt.bindDouble(4, value.getQuantidade());
        stmt.bindDouble(5, value.getQuantidadeConferidaERP());
        stmt.bindDouble(6, value.getQuantidadeConferidaLocal());
        stmt.bindDouble(7, value.getPrimeiraQuantidadeLancada());
        final Produto _produto = value.getProduto();
        if (_produto != null) {
          if (_produto.getCodigo() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _produto.getCodigo());
          }
          if (_produto.getDigitoVerificador() == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _produto.getDigitoVerificador());
          }
          if (_produto.getDescricao() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _produto.getDescricao());
          }
          if (_produto.getDescricaoLonga() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _produto.getDescricaoLonga());
          }
          if (_produto.getReferencias() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _produto.getReferencias());
          }
          if (_produto.getUnidade() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _produto.getUnidade());
          }
          stmt.bindLong(14, _produto.getDigitarQuantidadeDeItensNoCaixa());
          final int _tmp;
          _tmp = _produto.getBloquearDigitacaoCodigoBarrasNoCaixa() ? 1 : 0;
          stmt.bindLong(15, _tmp);
          stmt.bindDouble(16, _produto.getQuantidadeMinimaVenda());
          if (_produto.getCodigoFabricante() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindString(17, _produto.getCodigoFabricante());
          }
          if (_produto.getEmbalagens() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _produto.getEmbalagens());
          }
          if (_produto.getEmbalagensQuantidades() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _produto.getEmbalagensQuantidades());
          }
          if (_produto.getLotes() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _produto.getLotes());
          }
          if (_produto.getPallets() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _produto.getPallets());
          }
          if (_produto.getPalletsQuantidades() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _produto.getPalletsQuantidades());
          }
          if (_produto.getIdentificado() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, __tipoIdentificadoParaString(_produto.getIdentificado()));
          }
          if (_produto.getCodigoIdentificado() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _produto.getCodigoIdentificado());
          }
          if (_produto.getLoteIdentificado() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _produto.getLoteIdentificado());
          }
          stmt.bindDouble(26, _produto.getMultiplicador());
        } else {
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
        }
        // Parameter 27 is the WHERE id; if no stored row has this id, nothing is updated.
        stmt.bindLong(27, value.getId());
      }
    };
  }

  @Override
  public long incluirItem(final ItemNotaDeEntrada itemNotaDeEntrada) {
    // Stays null when no Sentry span is active on the caller, and every span call below is guarded
    // by that check.
    ISpan _span = null;
    final ISpan _sentrySpan = Sentry.getSpan();
    if (_sentrySpan != null)
    {
      // Opens a child span with operation "db" under whatever span is current, so the database
      // work shows inside the caller's trace.
      _span = _sentrySpan.startChild("db", "br.com.alvoto.coletor.db.dao.ItemNotaDeEntradaDao");
    }
    // Room's check that this blocking call is not made while a suspending transaction is open on
    // the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Returns the row id SQLite assigns; for an item with id 0 this is the newly created key,
      // which the caller needs since the item object itself is not changed here.
      long _result = __insertionAdapterOfItemNotaDeEntrada.insertAndReturnId(itemNotaDeEntrada);
      // Marks the transaction for commit; if an exception skips this line, endTransaction in the
      // finally block rolls back instead.
      __db.setTransactionSuccessful();
      if (_span != null) _span.setStatus(SpanStatus.OK);
      return _result;
    } catch (Exception throwable) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(throwable);
      }
      // The exception is recorded on the span and then rethrown unchanged, so callers still see
      // the original failure. Errors that are not Exceptions skip this block but still reach the
      // finally block.
      throw throwable;
    } finally {
      // Ends the transaction on every path, committing or rolling back. The span is finished
      // afterwards, so its duration includes the commit.
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public void excluirItem(final ItemNotaDeEntrada itemNotaDeEntrada) {
    ISpan _span = null;
    final ISpan _sentrySpan = Sentry.getSpan();
    if (_sentrySpan != null)
    {
      _span = _sentrySpan.startChild("db", "br.com.alvoto.coletor.db.dao.ItemNotaDeEntradaDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds the item's id to the DELETE statement and runs it inside the open transaction.
      __deletionAdapterOfItemNotaDeEntrada.handle(itemNotaDeEntrada);
      __db.setTransactionSuccessful();
      if (_span != null) _span.setStatus(SpanStatus.OK);
    } catch (Exception throwable) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(throwable);
      }
      throw throwable;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  @Override
  public void atualizarItem(final ItemNotaDeEntrada itemNotaDeEntrada) {
    ISpan _span = null;
    final ISpan _sentrySpan = Sentry.getSpan();
    if (_sentrySpan != null)
    {
      _span = _sentrySpan.startChild("db", "br.com.alvoto.coletor.db.dao.ItemNotaDeEntradaDao");
    }
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Binds all 27 parameters from the item and runs the UPDATE inside the open transaction.
      __updateAdapterOfItemNotaDeEntrada.handle(itemNotaDeEntrada);
      __db.setTransactionSuccessful();
      if (_span != null) _span.setStatus(SpanStatus.OK);
    } catch (Exception throwable) {
      if (_span != null) {
        _span.setStatus(SpanStatus.INTERNAL_ERROR);
        _span.setThrowable(throwable);
      }
      throw throwable;
    } finally {
      __db.endTransaction();
      if (_span != null) {
        _span.finish();
      }
    }
  }

  // The DAO declares no type converters; the only conversions, boolean to integer and enum to
  // text, are written inline in this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Converts the enum to the exact text of its constant name; null gives null, though both callers
  // already bind NULL before reaching here.
  private String __tipoIdentificadoParaString(final TipoIdentificado _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case INALTERADO: return "INALTERADO";
      case NAO_ENCONTRADO: return "NAO_ENCONTRADO";
      case REFERENCIA: return "REFERENCIA";
      case EMBALAGEM: return "EMBALAGEM";
      case PALLET_LIVRE: return "PALLET_LIVRE";
      case PALLET_LOTE: return "PALLET_LOTE";
      case LOTE: return "LOTE";
      // Reached only by an enum constant with no case above; the exception ends the insert or
      // update, and its transaction is rolled back.
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
