/*
 * Wraps the activity_menu layout. inflate loads it, and bind finds the three buttons and the logo
 * image under the root, failing with the name of the first id it cannot find. The root must be a
 * ConstraintLayout, or the cast in bind throws ClassCastException.
 */
package br.com.alvoto.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.alvoto.coletor.R;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnEntrada;

  @NonNull
  public final Button btnInventario;

  @NonNull
  public final Button btnSaida;

  @NonNull
  public final ImageView imgLogo;

  private ActivityMenuBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnEntrada,
      @NonNull Button btnInventario, @NonNull Button btnSaida, @NonNull ImageView imgLogo) {
    this.rootView = rootView;
    this.btnEntrada = btnEntrada;
    this.btnInventario = btnInventario;
    this.btnSaida = btnSaida;
    this.imgLogo = imgLogo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, and the view is added explicitly below; if
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first miss. The block is left with id still
    // holding that view's id, for example R.id.btnSaida when only that button is absent.
    missingId: {
      id = R.id.btnEntrada;
      Button btnEntrada = ViewBindings.findChildViewById(rootView, id);
      if (btnEntrada == null) {
        break missingId;
      }

      id = R.id.btnInventario;
      Button btnInventario = ViewBindings.findChildViewById(rootView, id);
      if (btnInventario == null) {
        break missingId;
      }

      id = R.id.btnSaida;
      Button btnSaida = ViewBindings.findChildViewById(rootView, id);
      if (btnSaida == null) {
        break missingId;
      }

      id = R.id.imgLogo;
      ImageView imgLogo = ViewBindings.findChildViewById(rootView, id);
      if (imgLogo == null) {
        break missingId;
      }

      return new ActivityMenuBinding((ConstraintLayout) rootView, btnEntrada, btnInventario,
          btnSaida, imgLogo);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
