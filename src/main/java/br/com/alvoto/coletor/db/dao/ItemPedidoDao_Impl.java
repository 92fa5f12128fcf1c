/*
 * Saves, deletes and updates ItemPedido rows through Room. Each public method opens a Sentry child
 * span when a parent span is active, runs one adapter inside its own database transaction, and
 * marks the span OK or INTERNAL_ERROR before finishing it. The insertion and update adapters write
 * the item's own fields and its nested Produto into the same 28 columns in the same order. A
 * column added to one statement must therefore be added to the other statement and to both bind
 * methods. TipoIdentificado values are stored as their constant names by the private converter at
 * the end.
 */
package br.com.alvoto.coletor.db.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import br.com.alvoto.coletor.helpers.TipoIdentificado;
import br.com.alvoto.coletor.modelo.Produto;
import br.com.alvoto.coletor.modelo.carga.ItemPedido;

import io.sentry.ISpan;
import io.sentry.Sentry;
import io.sentry.SpanStatus;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ItemPedidoDao_Impl implements ItemPedidoDao {
  // Shared by all three adapters and every public method; each method begins and ends its
  // transaction on it.
  private final RoomDatabase db;

  // Used only by incluirItem; its SQL and binding are defined in the constructor below.
  private final EntityInsertionAdapter<ItemPedido> insertionAdapter;

  // Matches rows by id alone; see its bind for what that implies.
  private final EntityDeletionOrUpdateAdapter<ItemPedido> deletionAdapter;

  // Shares its column order with the insertion adapter, plus one extra placeholder for the WHERE
  // clause.
  private final EntityDeletionOrUpdateAdapter<ItemPedido> updateAdapter;

  // Builds the three adapters once. Each keeps a reference to db, supplies its SQL through
  // createQuery and its values through bind.
  public ItemPedidoDao_Impl(RoomDatabase db) {
    this.db = db;
    this.insertionAdapter = new EntityInsertionAdapter<ItemPedido>(db) {
      @Override
      public String createQuery() {
        // An id of 0 is bound as NULL through nullif, so 0 means "no id yet". The 28 placeholders
        // follow the column list, and bind() must fill them in that order. On a constraint
        // conflict, OR REPLACE replaces the stored row.
        return "INSERT OR REPLACE INTO `ItemPedido` (`id`,`idCargaPedido`,`numeroCarga`,`numeroPedido`,`quantidade`,`quantidadeConferidaERP`,`quantidadeConferidaLocal`,`primeiraQuantidadeLancada`,`ultimaIdentificacao`,`codigo`,`digitoVerificador`,`descricao`,`descricaoLonga`,`referencias`,`unidade`,`digitarQuantidadeDeItensNoCaixa`,`bloquearDigitacaoCodigoBarrasNoCaixa`,`quantidadeMinimaVenda`,`codigoFabricante`,`embalagens`,`embalagensQuantidades`,`lotes`,`pallets`,`palletsQuantidades`,`identificado`,`codigoIdentificado`,`loteIdentificado`,`multiplicador`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemPedido value) {
        // The id is bound as a plain long; the nullif in the query, not this code, turns 0 into
        // NULL.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdCargaPedido());
        stmt.bindLong(3, value.getNumeroCarga());
        stmt.bindLong(4, value.getNumeroPedido());
        // Quantities are bound as doubles, so fractional amounts are stored without rounding.
        stmt.bindDouble(5, value.getQuantidade());
        stmt.bindDouble(6, value.getQuantidadeConferidaERP());
        stmt.bindDouble(7, value.getQuantidadeConferidaLocal());
        stmt.bindDouble(8, value.getPrimeiraQuantidadeLancada());
        // A null ultimaIdentificacao becomes SQL NULL; otherwise the enum name is stored as text,
        // e.g. LOTE as "LOTE".
        if (value.getUltimaIdentificacao() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, __tipoIdentificado_enumToString(value.getUltimaIdentificacao()));
        }
        // Produto has no table of its own here: its fields fill columns 10 to 28 of the same
        // ItemPedido row.
        final Produto _tmpProduto = value.getProduto();
        if (_tmpProduto != null) {
          if (_tmpProduto.getCodigo() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpProduto.getCodigo());
          }
          if (_tmpProduto.getDigitoVerificador() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpProduto.getDigitoVerificador());
          }
          if (_tmpProduto.getDescricao() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpProduto.getDescricao());
          }
          if (_tmpProduto.getDescricaoLonga() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpProduto.getDescricaoLonga());
          }
          if (_tmpProduto.getReferencias() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpProduto.getReferencias());
          }
          if (_tmpProduto.getUnidade() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpProduto.getUnidade());
          }
          // Bound straight through bindLong, so the getter's value is stored as an integer with no
          // conversion.
          stmt.bindLong(16, _tmpProduto.getDigitarQuantidadeDeItensNoCaixa());
          final int _tmp;
          // SQLite has no boolean type, so true is stored as 1 and false as 0.
          _tmp = _tmpProduto.getBloquearDigitacaoCodigoBarrasNoCaixa() ? 1 : 0;
          stmt.bindLong(17, _tmp);
          stmt.bindDouble(18, _tmpProduto.getQuantidadeMinimaVenda());
          if (_tmpProduto.getCodigoFabricante() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpProduto.getCodigoFabricante());
          }
          if (_tmpProduto.getEmbalagens() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpProduto.getEmbalagens());
          }
          if (_tmpProduto.getEmbalagensQuantidades() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpProduto.getEmbalagensQuantidades());
          }
          if (_tmpProduto.getLotes() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpProduto.getLotes());
          }
          if (_tmpProduto.getPallets() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpProduto.getPallets());
          }
          if (_tmpProduto.getPalletsQuantidades() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpProduto.getPalletsQuantidades());
          }
          // Uses the same enum-to-name converter as slot 9.
          if (_tmpProduto.getIdentificado() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, __tipoIdentificado_enumToString(_tmpProduto.getIdentificado()));
          }
          if (_tmpProduto.getCodigoIdentificado() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpProduto.getCodigoIdentificado());
          }
          if (_tmpProduto.getLoteIdentificado() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpProduto.getLoteIdentificado());
          }
          // The last placeholder; the insert SQL has exactly 28, so binding a 29th here would
          // fail.
          stmt.bindDouble(28, _tmpProduto.getMultiplicador());
        } else {
          // With no Produto, all nineteen embedded columns 10 to 28 become NULL. This includes the
          // numeric and flag columns that a present Produto always fills with a value, so reading
          // code must allow NULL there.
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
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    // Deletes by key only: the other fields of the passed item are ignored.
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<ItemPedido>(db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `ItemPedido` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemPedido value) {
        // An id that matches no stored row deletes nothing and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    // UPDATE OR ABORT makes a constraint conflict fail the statement, unlike the insert's OR
    // REPLACE, which overwrites the conflicting row.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<ItemPedido>(db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `ItemPedido` SET `id` = ?,`idCargaPedido` = ?,`numeroCarga` = ?,`numeroPedido` = ?,`quantidade` = ?,`quantidadeConferidaERP` = ?,`quantidadeConferidaLocal` = ?,`primeiraQuantidadeLancada` = ?,`ultimaIdentificacao` = ?,`codigo` = ?,`digitoVerificador` = ?,`descricao` = ?,`descricaoLonga` = ?,`referencias` = ?,`unidade` = ?,`digitarQuantidadeDeItensNoCaixa` = ?,`bloquearDigitacaoCodigoBarrasNoCaixa` = ?,`quantidadeMinimaVenda` = ?,`codigoFabricante` = ?,`embalagens` = ?,`embalagensQuantidades` = ?,`lotes` = ?,`pallets` = ?,`palletsQuantidades` = ?,`identificado` = ?,`codigoIdentificado` = ?,`loteIdentificado` = ?,`multiplicador` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ItemPedido value) {
        // Slots 1 to 28 mirror the insertion bind one for one; a change to either bind must be
        // repeated in the other.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIdCargaPedido());
        stmt.bindLong(3, value.getNumeroCarga());
        stmt.bindLong(4, value.getNumeroPedido());
        stmt.bindDouble(5, value.getQuantidade());
        stmt.bindDouble(6, value.getQuantidadeConferidaERP());
        stmt.bindDouble(7, value.getQuantidadeConferidaLocal());
        stmt.bindDouble(8, value.getPrimeiraQuantidadeLancada());
        if (value.getUltimaIdentificacao() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, __tipoIdentificado_enumToString(value.getUltimaIdentificacao()));
        }
        final Produto _tmpProduto = value.getProduto();
        if (_tmpProduto != null) {
          if (_tmpProduto.getCodigo() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindString(10, _tmpProduto.getCodigo());
          }
          if (_tmpProduto.getDigitoVerificador() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindString(11, _tmpProduto.getDigitoVerificador());
          }
          if (_tmpProduto.getDescricao() == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindString(12, _tmpProduto.getDescricao());
          }
          if (_tmpProduto.getDescricaoLonga() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindString(13, _tmpProduto.getDescricaoLonga());
          }
          if (_tmpProduto.getReferencias() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpProduto.getReferencias());
          }
          if (_tmpProduto.getUnidade() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindString(15, _tmpProduto.getUnidade());
          }
          stmt.bindLong(16, _tmpProduto.getDigitarQuantidadeDeItensNoCaixa());
          final int _tmp;
          _tmp = _tmpProduto.getBloquearDigitacaoCodigoBarrasNoCaixa() ? 1 : 0;
          stmt.bindLong(17, _tmp);
          stmt.bindDouble(18, _tmpProduto.getQuantidadeMinimaVenda());
          if (_tmpProduto.getCodigoFabricante() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpProduto.getCodigoFabricante());
          }
          if (_tmpProduto.getEmbalagens() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpProduto.getEmbalagens());
          }
          if (_tmpProduto.getEmbalagensQuantidades() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpProduto.getEmbalagensQuantidades());
          }
          if (_tmpProduto.getLotes() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmpProduto.getLotes());
          }
          if (_tmpProduto.getPallets() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpProduto.getPallets());
          }
          if (_tmpProduto.getPalletsQuantidades() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpProduto.getPalletsQuantidades());
          }
          if (_tmpProduto.getIdentificado() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, __tipoIdentificado_enumToString(_tmpProduto.getIdentificado()));
          }
          if (_tmpProduto.getCodigoIdentificado() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpProduto.getCodigoIdentificado());
          }
          if (_tmpProduto.getLoteIdentificado() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpProduto.getLoteIdentificado());
          }
          stmt.bindDouble(28, _tmpProduto.getMultiplicador());
        } else {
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
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // Slot 29 feeds the WHERE clause with the same id as slot 1. The statement therefore
        // updates the row with that id and leaves the id unchanged, and an id with no stored row
        // changes nothing.
        stmt.bindLong(29, value.getId());
      }
    };
  }

  // Returns the row id that insertAndReturnId reports for the inserted or replacing row. On any
  // exception the span is tagged and the exception rethrown; endTransaction then runs without a
  // successful mark and rolls the insert back.
  @Override
  public long incluirItem(final ItemPedido itemPedido) {
    // Sentry.getSpan returns the span active on the current scope or null; with null, dbSpan stays
    // null and every span call below is skipped.
    final ISpan parentSpan = Sentry.getSpan();
    final ISpan dbSpan;
    if (parentSpan != null) {
      dbSpan = parentSpan.startChild("db", "br.com.alvoto.coletor.db.dao.ItemPedidoDao");
    } else {
      dbSpan = null;
    }
    // Room's guard against running this blocking call inside a suspending Room transaction.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      long _result = insertionAdapter.insertAndReturnId(itemPedido);
      // Must come before endTransaction in the finally block; without it the transaction is rolled
      // back even though the insert ran.
      db.setTransactionSuccessful();
      if (dbSpan != null) {
        dbSpan.setStatus(SpanStatus.OK);
      }
      return _result;
    } catch (Exception e) {
      if (dbSpan != null) {
        dbSpan.setStatus(SpanStatus.INTERNAL_ERROR);
        dbSpan.setThrowable(e);
      }
      // Rethrows the original exception so callers still see the failure; the finally block still
      // ends the transaction and finishes the span.
      throw e;
    } finally {
      // The transaction ends before the span finishes, so the span's time includes the commit or
      // rollback.
      db.endTransaction();
      if (dbSpan != null) {
        dbSpan.finish();
      }
    }
  }

  // Follows the same span and transaction steps as incluirItem, with the deletion adapter in place
  // of the insert.
  @Override
  public void excluirItem(final ItemPedido itemPedido) {
    final ISpan parentSpan = Sentry.getSpan();
    final ISpan dbSpan;
    if (parentSpan != null) {
      dbSpan = parentSpan.startChild("db", "br.com.alvoto.coletor.db.dao.ItemPedidoDao");
    } else {
      dbSpan = null;
    }
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // handle returns the number of rows deleted, which is discarded, so callers cannot tell
      // whether a row was removed.
      deletionAdapter.handle(itemPedido);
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

  // Follows the same span and transaction steps as incluirItem. A constraint conflict from UPDATE
  // OR ABORT surfaces as an exception, which the span records before it is rethrown.
  @Override
  public void atualizarItem(final ItemPedido itemPedido) {
    final ISpan parentSpan = Sentry.getSpan();
    final ISpan dbSpan;
    if (parentSpan != null) {
      dbSpan = parentSpan.startChild("db", "br.com.alvoto.coletor.db.dao.ItemPedidoDao");
    } else {
      dbSpan = null;
    }
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // The row count from handle is discarded, so an id with no stored row passes silently.
      updateAdapter.handle(itemPedido);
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

  // Returns an empty list: this DAO declares no converter classes, and the enum is mapped by the
  // private method below.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  // Maps each TipoIdentificado constant to its exact name, e.g. PALLET_LOTE to "PALLET_LOTE"; null
  // returns null, though both callers check for null first.
  private String __tipoIdentificado_enumToString(final TipoIdentificado _value) {
    if (_value == null) {
      return null;
    }
    switch (_value) {
      case INALTERADO:
      return "INALTERADO";
      case NAO_ENCONTRADO:
      return "NAO_ENCONTRADO";
      case REFERENCIA:
      return "REFERENCIA";
      case EMBALAGEM:
      return "EMBALAGEM";
      case PALLET_LIVRE:
      return "PALLET_LIVRE";
      case PALLET_LOTE:
      return "PALLET_LOTE";
      case LOTE:
      return "LOTE";
      // A constant added to the enum without a case here throws during bind. That aborts the
      // insert or update, and the transaction rolls back.
      default:
      throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }
}
