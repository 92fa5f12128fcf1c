/*
 * Wraps the incoming-invoice card layout, exposing the card and five label text views. inflate
 * builds the layout and passes it to bind. bind looks up each child by id in order and returns the
 * binding only when all six are found; otherwise it throws a NullPointerException naming the first
 * missing id.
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

public final class NotaDeEntradaCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cartaoNota;

  @NonNull
  public final TextView lbCnpjNf;

  @NonNull
  public final TextView lbDataNf;

  @NonNull
  public final TextView lbEmpresaNf;

  @NonNull
  public final TextView lbFilial;

  @NonNull
  public final TextView lbNumeroNf;

  private NotaDeEntradaCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView cartaoNota,
      @NonNull TextView lbCnpjNf, @NonNull TextView lbDataNf, @NonNull TextView lbEmpresaNf,
      @NonNull TextView lbFilial, @NonNull TextView lbNumeroNf) {
    this.rootView = rootView;
    this.cartaoNota = cartaoNota;
    this.lbCnpjNf = lbCnpjNf;
    this.lbDataNf = lbDataNf;
    this.lbEmpresaNf = lbEmpresaNf;
    this.lbFilial = lbFilial;
    this.lbNumeroNf = lbNumeroNf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotaDeEntradaCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotaDeEntradaCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached and then added by hand, so bind receives the card's own root;
    // with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.nota_de_entrada_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotaDeEntradaCardBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported below.
    int id;
    // Each failed lookup breaks out with id still holding the id that failed. For example, a
    // layout lacking lb_filial passes the first four checks and then reports lb_filial.
    missingId: {
      id = R.id.cartao_nota;
      CardView cartaoNota = ViewBindings.findChildViewById(rootView, id);
      if (cartaoNota == null) {
        break missingId;
      }

      id = R.id.lb_cnpj_nf;
      TextView lbCnpjNf = ViewBindings.findChildViewById(rootView, id);
      if (lbCnpjNf == null) {
        break missingId;
      }

      id = R.id.lb_data_nf;
      TextView lbDataNf = ViewBindings.findChildViewById(rootView, id);
      if (lbDataNf == null) {
        break missingId;
      }

      id = R.id.lb_empresa_nf;
      TextView lbEmpresaNf = ViewBindings.findChildViewById(rootView, id);
      if (lbEmpresaNf == null) {
        break missingId;
      }

      id = R.id.lb_filial;
      TextView lbFilial = ViewBindings.findChildViewById(rootView, id);
      if (lbFilial == null) {
        break missingId;
      }

      id = R.id.lb_numero_nf;
      TextView lbNumeroNf = ViewBindings.findChildViewById(rootView, id);
      if (lbNumeroNf == null) {
        break missingId;
      }

      // Reached only when all six views were found; the root must also be a ConstraintLayout for
      // the cast to succeed.
      return new NotaDeEntradaCardBinding((ConstraintLayout) rootView, cartaoNota, lbCnpjNf,
          lbDataNf, lbEmpresaNf, lbFilial, lbNumeroNf);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
