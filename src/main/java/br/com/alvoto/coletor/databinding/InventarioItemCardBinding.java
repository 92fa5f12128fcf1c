/*
 * Wraps the inventory item card layout, exposing its thirteen text, image, switch and card
 * children plus the root. inflate builds the layout and hands it to bind. bind finds each child by
 * id in a fixed order and builds the binding only when all of them exist. Otherwise it throws a
 * NullPointerException naming the first id that was not found.
 */
package br.com.alvoto.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.alvoto.coletor.R;

public final class InventarioItemCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView CodigoBipado;

  @NonNull
  public final TextView CodigoBipadoValue;

  @NonNull
  public final TextView CodigoDescricaoProduto;

  @NonNull
  public final TextView ContadosColetor;

  @NonNull
  public final TextView ContadosColetorValue;

  @NonNull
  public final TextView ContadosErp;

  @NonNull
  public final TextView ContadosErpValue;

  @NonNull
  public final TextView Lote;

  @NonNull
  public final TextView LoteValue;

  @NonNull
  public final TextView NaoExistenteLabel;

  @NonNull
  public final CardView cartaoInventario;

  @NonNull
  public final ImageView deleteItemIventario;

  @NonNull
  public final ImageView editItemIventario;

  @NonNull
  public final Switch switchNaoExistente;

  /**
   * Only bind calls this, after every lookup has succeeded, so none of the public fields is ever
   * null.
   */
  private InventarioItemCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView CodigoBipado, @NonNull TextView CodigoBipadoValue,
      @NonNull TextView CodigoDescricaoProduto, @NonNull TextView ContadosColetor,
      @NonNull TextView ContadosColetorValue, @NonNull TextView ContadosErp,
      @NonNull TextView ContadosErpValue, @NonNull TextView Lote, @NonNull TextView LoteValue,
      @NonNull TextView NaoExistenteLabel, @NonNull CardView cartaoInventario,
      @NonNull ImageView deleteItemIventario, @NonNull ImageView editItemIventario,
      @NonNull Switch switchNaoExistente) {
    this.rootView = rootView;
    this.CodigoBipado = CodigoBipado;
    this.CodigoBipadoValue = CodigoBipadoValue;
    this.CodigoDescricaoProduto = CodigoDescricaoProduto;
    this.ContadosColetor = ContadosColetor;
    this.ContadosColetorValue = ContadosColetorValue;
    this.ContadosErp = ContadosErp;
    this.ContadosErpValue = ContadosErpValue;
    this.Lote = Lote;
    this.LoteValue = LoteValue;
    this.NaoExistenteLabel = NaoExistenteLabel;
    this.cartaoInventario = cartaoInventario;
    this.deleteItemIventario = deleteItemIventario;
    this.editItemIventario = editItemIventario;
    this.switchNaoExistente = switchNaoExistente;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InventarioItemCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InventarioItemCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the card's own root is passed to
    // bind. attachToParent set to true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.inventario_item_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InventarioItemCardBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported below.
    int id;
    // The lookups follow a fixed order, so when several views are absent the error names the
    // first. For example, if both Lote and LoteValue are missing, the message names Lote because
    // it is checked first.
    missingId: {
      id = R.id.CodigoBipado;
      TextView CodigoBipado = ViewBindings.findChildViewById(rootView, id);
      if (CodigoBipado == null) {
        break missingId;
      }

      id = R.id.CodigoBipadoValue;
      TextView CodigoBipadoValue = ViewBindings.findChildViewById(rootView, id);
      if (CodigoBipadoValue == null) {
        break missingId;
      }

      id = R.id.CodigoDescricaoProduto;
      TextView CodigoDescricaoProduto = ViewBindings.findChildViewById(rootView, id);
      if (CodigoDescricaoProduto == null) {
        break missingId;
      }

      id = R.id.ContadosColetor;
      TextView ContadosColetor = ViewBindings.findChildViewById(rootView, id);
      if (ContadosColetor == null) {
        break missingId;
      }

      id = R.id.ContadosColetorValue;
      TextView ContadosColetorValue = ViewBindings.findChildViewById(rootView, id);
      if (ContadosColetorValue == null) {
        break missingId;
      }

      id = R.id.ContadosErp;
      TextView ContadosErp = ViewBindings.findChildViewById(rootView, id);
      if (ContadosErp == null) {
        break missingId;
      }

      id = R.id.ContadosErpValue;
      TextView ContadosErpValue = ViewBindings.findChildViewById(rootView, id);
      if (ContadosErpValue == null) {
        break missingId;
      }

      id = R.id.Lote;
      TextView Lote = ViewBindings.findChildViewById(rootView, id);
      if (Lote == null) {
        break missingId;
      }

      id = R.id.LoteValue;
      TextView LoteValue = ViewBindings.findChildViewById(rootView, id);
      if (LoteValue == null) {
        break missingId;
      }

      id = R.id.NaoExistenteLabel;
      TextView NaoExistenteLabel = ViewBindings.findChildViewById(rootView, id);
      if (NaoExistenteLabel == null) {
        break missingId;
      }

      // The id and the field name are spelled differently (cartao_inventario and
      // cartaoInventario); renaming the id in the layout requires changing this lookup to match.
      id = R.id.cartao_inventario;
      CardView cartaoInventario = ViewBindings.findChildViewById(rootView, id);
      if (cartaoInventario == null) {
        break missingId;
      }

      id = R.id.deleteItemIventario;
      ImageView deleteItemIventario = ViewBindings.findChildViewById(rootView, id);
      if (deleteItemIventario == null) {
        break missingId;
      }

      id = R.id.editItemIventario;
      ImageView editItemIventario = ViewBindings.findChildViewById(rootView, id);
      if (editItemIventario == null) {
        break missingId;
      }

      id = R.id.switchNaoExistente;
      // The lookup is typed by assignment, so a view of another class under this id fails with a
      // ClassCastException instead of returning null.
      Switch switchNaoExistente = ViewBindings.findChildViewById(rootView, id);
      if (switchNaoExistente == null) {
        break missingId;
      }

      // The root view itself must be a ConstraintLayout for this cast to succeed.
      return new InventarioItemCardBinding((ConstraintLayout) rootView, CodigoBipado,
          CodigoBipadoValue, CodigoDescricaoProduto, ContadosColetor, ContadosColetorValue,
          ContadosErp, ContadosErpValue, Lote, LoteValue, NaoExistenteLabel, cartaoInventario,
          deleteItemIventario, editItemIventario, switchNaoExistente);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
