/*
 * Wraps the carga_card_item_pedido layout, giving typed access to four ImageViews, a CardView and
 * eight TextViews under a ConstraintLayout root. inflate loads the layout and passes it to bind,
 * which looks up all thirteen children by id in a fixed order. The instance is built only when
 * every lookup succeeds. The first failure ends the search and throws a NullPointerException whose
 * message carries that view's resource name.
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

public final class CargaCardItemPedidoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four views with btn in their names are typed ImageView, not Button, so any listener or
   * state set through these fields applies to an ImageView.
   */
  @NonNull
  public final ImageView btnCancelarConferenciaItemPedido;

  @NonNull
  public final ImageView btnCardAdicionarItemPedido;

  @NonNull
  public final ImageView btnCardRemoverItemPedido;

  @NonNull
  public final ImageView btnEditarConferenciaItemPedido;

  @NonNull
  public final CardView cartaoItemPedido;

  /**
   * Prefixo and Valor, like lb_lote_pedido and lb_lote_pedido_codigo, are separate TextViews; each
   * is looked up on its own and each is required.
   */
  @NonNull
  public final TextView lbConferidoPedidoPrefixo;

  @NonNull
  public final TextView lbConferidoPedidoValor;

  @NonNull
  public final TextView lbDescricaoProduto;

  @NonNull
  public final TextView lbItemUnidadeVolumePedido;

  @NonNull
  public final TextView lbLotePedido;

  @NonNull
  public final TextView lbLotePedidoCodigo;

  @NonNull
  public final TextView lbQuantidadePedido;

  @NonNull
  public final TextView lbQuantidadePedidoValor;

  /**
   * The constructor is private, so instances come only from bind, after every child has been
   * found; the fields are final and never reassigned.
   */
  private CargaCardItemPedidoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnCancelarConferenciaItemPedido,
      @NonNull ImageView btnCardAdicionarItemPedido, @NonNull ImageView btnCardRemoverItemPedido,
      @NonNull ImageView btnEditarConferenciaItemPedido, @NonNull CardView cartaoItemPedido,
      @NonNull TextView lbConferidoPedidoPrefixo, @NonNull TextView lbConferidoPedidoValor,
      @NonNull TextView lbDescricaoProduto, @NonNull TextView lbItemUnidadeVolumePedido,
      @NonNull TextView lbLotePedido, @NonNull TextView lbLotePedidoCodigo,
      @NonNull TextView lbQuantidadePedido, @NonNull TextView lbQuantidadePedidoValor) {
    this.rootView = rootView;
    this.btnCancelarConferenciaItemPedido = btnCancelarConferenciaItemPedido;
    this.btnCardAdicionarItemPedido = btnCardAdicionarItemPedido;
    this.btnCardRemoverItemPedido = btnCardRemoverItemPedido;
    this.btnEditarConferenciaItemPedido = btnEditarConferenciaItemPedido;
    this.cartaoItemPedido = cartaoItemPedido;
    this.lbConferidoPedidoPrefixo = lbConferidoPedidoPrefixo;
    this.lbConferidoPedidoValor = lbConferidoPedidoValor;
    this.lbDescricaoProduto = lbDescricaoProduto;
    this.lbItemUnidadeVolumePedido = lbItemUnidadeVolumePedido;
    this.lbLotePedido = lbLotePedido;
    this.lbLotePedidoCodigo = lbLotePedidoCodigo;
    this.lbQuantidadePedido = lbQuantidadePedido;
    this.lbQuantidadePedidoValor = lbQuantidadePedidoValor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargaCardItemPedidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargaCardItemPedidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching and added explicitly afterwards; with attachToParent
    // true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.carga_card_item_pedido, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargaCardItemPedidoBinding bind(@NonNull View rootView) {
    int id;
    // With thirteen lookups, this order decides which id is reported when several views are
    // missing. For example, if cartao_item_pedido and lb_descricao_produto are both absent, id
    // holds R.id.cartao_item_pedido when the block is left, because that lookup comes fifth and
    // the other comes eighth.
    missingId: {
      id = R.id.btn_cancelar_conferencia_item_pedido;
      ImageView btnCancelarConferenciaItemPedido = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelarConferenciaItemPedido == null) {
        break missingId;
      }

      id = R.id.btn_card_adicionar_item_pedido;
      ImageView btnCardAdicionarItemPedido = ViewBindings.findChildViewById(rootView, id);
      if (btnCardAdicionarItemPedido == null) {
        break missingId;
      }

      id = R.id.btn_card_remover_item_pedido;
      ImageView btnCardRemoverItemPedido = ViewBindings.findChildViewById(rootView, id);
      if (btnCardRemoverItemPedido == null) {
        break missingId;
      }

      id = R.id.btn_editar_conferencia_item_pedido;
      ImageView btnEditarConferenciaItemPedido = ViewBindings.findChildViewById(rootView, id);
      if (btnEditarConferenciaItemPedido == null) {
        break missingId;
      }

      id = R.id.cartao_item_pedido;
      CardView cartaoItemPedido = ViewBindings.findChildViewById(rootView, id);
      if (cartaoItemPedido == null) {
        break missingId;
      }

      id = R.id.lb_conferido_pedido_prefixo;
      TextView lbConferidoPedidoPrefixo = ViewBindings.findChildViewById(rootView, id);
      if (lbConferidoPedidoPrefixo == null) {
        break missingId;
      }

      id = R.id.lb_conferido_pedido_valor;
      TextView lbConferidoPedidoValor = ViewBindings.findChildViewById(rootView, id);
      if (lbConferidoPedidoValor == null) {
        break missingId;
      }

      id = R.id.lb_descricao_produto;
      TextView lbDescricaoProduto = ViewBindings.findChildViewById(rootView, id);
      if (lbDescricaoProduto == null) {
        break missingId;
      }

      id = R.id.lb_item_unidade_volume_pedido;
      TextView lbItemUnidadeVolumePedido = ViewBindings.findChildViewById(rootView, id);
      if (lbItemUnidadeVolumePedido == null) {
        break missingId;
      }

      id = R.id.lb_lote_pedido;
      TextView lbLotePedido = ViewBindings.findChildViewById(rootView, id);
      if (lbLotePedido == null) {
        break missingId;
      }

      id = R.id.lb_lote_pedido_codigo;
      TextView lbLotePedidoCodigo = ViewBindings.findChildViewById(rootView, id);
      if (lbLotePedidoCodigo == null) {
        break missingId;
      }

      id = R.id.lb_quantidade_pedido;
      TextView lbQuantidadePedido = ViewBindings.findChildViewById(rootView, id);
      if (lbQuantidadePedido == null) {
        break missingId;
      }

      id = R.id.lb_quantidade_pedido_valor;
      TextView lbQuantidadePedidoValor = ViewBindings.findChildViewById(rootView, id);
      if (lbQuantidadePedidoValor == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; a different root type fails here
      // with ClassCastException, even after all lookups have passed.
      return new CargaCardItemPedidoBinding((ConstraintLayout) rootView,
          btnCancelarConferenciaItemPedido, btnCardAdicionarItemPedido, btnCardRemoverItemPedido,
          btnEditarConferenciaItemPedido, cartaoItemPedido, lbConferidoPedidoPrefixo,
          lbConferidoPedidoValor, lbDescricaoProduto, lbItemUnidadeVolumePedido, lbLotePedido,
          lbLotePedidoCodigo, lbQuantidadePedido, lbQuantidadePedidoValor);
    }
    // This point is reached only through a break, so id is always the id of a view that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
