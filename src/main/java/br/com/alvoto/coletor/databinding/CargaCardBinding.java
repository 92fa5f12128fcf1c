/*
 * Wraps the carga_card layout, exposing a CardView and three TextViews under a ConstraintLayout
 * root. inflate loads the layout and hands it to bind. bind builds the instance only when all four
 * children are present; otherwise it throws a NullPointerException naming the first id it could
 * not find.
 */
package br.com.alvoto.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.alvoto.coletor.R;

public final class CargaCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cartaoCarga;

  @NonNull
  public final TextView lbClienteCarga;

  @NonNull
  public final TextView lbCnpjCarga;

  @NonNull
  public final TextView lbNumeroCargaOrcamento;

  private CargaCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cartaoCarga,
      @NonNull TextView lbClienteCarga, @NonNull TextView lbCnpjCarga,
      @NonNull TextView lbNumeroCargaOrcamento) {
    this.rootView = rootView;
    this.cartaoCarga = cartaoCarga;
    this.lbClienteCarga = lbClienteCarga;
    this.lbCnpjCarga = lbCnpjCarga;
    this.lbNumeroCargaOrcamento = lbNumeroCargaOrcamento;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CargaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CargaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, and the view is added afterwards; with
    // attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.carga_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CargaCardBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id left at the missing view's id. For example, if
    // lb_cnpj_carga and lb_numero_carga_orcamento are both absent, only lb_cnpj_carga is reported
    // because it is looked up first.
    missingId: {
      id = R.id.cartao_carga;
      CardView cartaoCarga = ViewBindings.findChildViewById(rootView, id);
      if (cartaoCarga == null) {
        break missingId;
      }

      id = R.id.lb_cliente_carga;
      TextView lbClienteCarga = ViewBindings.findChildViewById(rootView, id);
      if (lbClienteCarga == null) {
        break missingId;
      }

      id = R.id.lb_cnpj_carga;
      TextView lbCnpjCarga = ViewBindings.findChildViewById(rootView, id);
      if (lbCnpjCarga == null) {
        break missingId;
      }

      id = R.id.lb_numero_carga_orcamento;
      TextView lbNumeroCargaOrcamento = ViewBindings.findChildViewById(rootView, id);
      if (lbNumeroCargaOrcamento == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new CargaCardBinding((ConstraintLayout) rootView, cartaoCarga, lbClienteCarga,
          lbCnpjCarga, lbNumeroCargaOrcamento);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
