/*
 * Holds typed references to the ten child views of the nota_de_entrada_card_item layout, together
 * with its ConstraintLayout root. The inflate overloads build the view tree and pass its root to
 * bind. bind looks up each view by ID in a fixed order and throws as soon as one is absent. A
 * successful call yields an object whose view fields are all non-null and final, and getRoot hands
 * out the root so a caller can place it in a container.
 */
package br.com.alvoto.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.alvoto.coletor.R;

public final class NotaDeEntradaCardItemBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnCancelarConferenciaItemNota;

  @NonNull
  public final ImageView btnCartaoAdicionarItemNota;

  @NonNull
  public final ImageView btnCartaoRemoverItemNota;

  @NonNull
  public final ImageView btnEditarConferenciaItemNota;

  @NonNull
  public final CardView cartaoItemNota;

  @NonNull
  public final TextView lbConferido;

  @NonNull
  public final TextView lbConferidoPrefixo;

  @NonNull
  public final TextView lbItemUnidadeVolumeNota;

  @NonNull
  public final TextView lbProduto;

  @NonNull
  public final TextView lbUnidadePrefixo;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private NotaDeEntradaCardItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancelarConferenciaItemNota,
      @NonNull ImageView btnCartaoAdicionarItemNota, @NonNull ImageView btnCartaoRemoverItemNota,
      @NonNull ImageView btnEditarConferenciaItemNota, @NonNull CardView cartaoItemNota,
      @NonNull TextView lbConferido, @NonNull TextView lbConferidoPrefixo,
      @NonNull TextView lbItemUnidadeVolumeNota, @NonNull TextView lbProduto,
      @NonNull TextView lbUnidadePrefixo) {
    this.rootView = rootView;
    this.btnCancelarConferenciaItemNota = btnCancelarConferenciaItemNota;
    this.btnCartaoAdicionarItemNota = btnCartaoAdicionarItemNota;
    this.btnCartaoRemoverItemNota = btnCartaoRemoverItemNota;
    this.btnEditarConferenciaItemNota = btnEditarConferenciaItemNota;
    this.cartaoItemNota = cartaoItemNota;
    this.lbConferido = lbConferido;
    this.lbConferidoPrefixo = lbConferidoPrefixo;
    this.lbItemUnidadeVolumeNota = lbItemUnidadeVolumeNota;
    this.lbProduto = lbProduto;
    this.lbUnidadePrefixo = lbUnidadePrefixo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotaDeEntradaCardItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout parameters are not resolved against any container.
    // The caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotaDeEntradaCardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with false and attaches afterwards. The parent still shapes the root's
    // layout parameters, and bind receives the layout's own root rather than the parent that
    // inflate would return when attaching.
    View root = inflater.inflate(R.layout.nota_de_entrada_card_item, parent, false);
    // When attachToParent is true, parent must be non-null; a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotaDeEntradaCardItemBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that, after a break, it still holds the ID of the
    // first view that was not found.
    int id;
    // Each failed lookup breaks out of this block. Only when all ten views are found does control
    // reach the return statement.
    missingId: {
      id = R.id.btn_cancelar_conferencia_item_nota;
      // The search covers the descendants of rootView, so views nested inside the CardView are
      // found too.
      ImageView btnCancelarConferenciaItemNota = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarConferenciaItemNota == null) {
        break missingId;
      }

      id = R.id.btn_cartao_adicionar_item_nota;
      ImageView btnCartaoAdicionarItemNota = ViewBindings.findChildViewById(rootView, id);
      if (btnCartaoAdicionarItemNota == null) {
        break missingId;
      }

      id = R.id.btn_cartao_remover_item_nota;
      ImageView btnCartaoRemoverItemNota = ViewBindings.findChildViewById(rootView, id);
      if (btnCartaoRemoverItemNota == null) {
        break missingId;
      }

      id = R.id.btn_editar_conferencia_item_nota;
      ImageView btnEditarConferenciaItemNota = ViewBindings.findChildViewById(rootView, id);
      if (btnEditarConferenciaItemNota == null) {
        break missingId;
      }

      id = R.id.cartao_item_nota;
      CardView cartaoItemNota = ViewBindings.findChildViewById(rootView, id);
      if (cartaoItemNota == null) {
        break missingId;
      }

      id = R.id.lb_conferido;
      TextView lbConferido = ViewBindings.findChildViewById(rootView, id);
      if (lbConferido == null) {
        break missingId;
      }

      id = R.id.lb_conferido_prefixo;
      TextView lbConferidoPrefixo = ViewBindings.findChildViewById(rootView, id);
      if (lbConferidoPrefixo == null) {
        break missingId;
      }

      id = R.id.lb_item_unidade_volume_nota;
      TextView lbItemUnidadeVolumeNota = ViewBindings.findChildViewById(rootView, id);
      if (lbItemUnidadeVolumeNota == null) {
        break missingId;
      }

      id = R.id.lb_produto;
      TextView lbProduto = ViewBindings.findChildViewById(rootView, id);
      if (lbProduto == null) {
        break missingId;
      }

      id = R.id.lb_unidade_prefixo;
      TextView lbUnidadePrefixo = ViewBindings.findChildViewById(rootView, id);
      if (lbUnidadePrefixo == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root view containing
      // all ten IDs would throw ClassCastException here.
      return new NotaDeEntradaCardItemBinding((ConstraintLayout) rootView,
          btnCancelarConferenciaItemNota, btnCartaoAdicionarItemNota, btnCartaoRemoverItemNota,
          btnEditarConferenciaItemNota, cartaoItemNota, lbConferido, lbConferidoPrefixo,
          lbItemUnidadeVolumeNota, lbProduto, lbUnidadePrefixo);
    }
    // Example: if the first four lookups succeed and cartao_item_nota is missing, id equals
    // R.id.cartao_item_nota, and the message ends with that ID's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
