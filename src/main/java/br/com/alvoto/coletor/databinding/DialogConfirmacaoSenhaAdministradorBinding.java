/*
 * Wraps the dialog_confirmacao_senha_administrador layout, whose ConstraintLayout root must
 * contain the senha_administrador EditText. inflate loads the layout, and bind checks for that one
 * child, throwing a NullPointerException with its resource name when it is absent.
 */
package br.com.alvoto.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.alvoto.coletor.R;

public final class DialogConfirmacaoSenhaAdministradorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText senhaAdministrador;

  private DialogConfirmacaoSenhaAdministradorBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText senhaAdministrador) {
    this.rootView = rootView;
    this.senhaAdministrador = senhaAdministrador;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmacaoSenhaAdministradorBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmacaoSenhaAdministradorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; with attachToParent true and a null parent, addView fails.
    View root = inflater.inflate(R.layout.dialog_confirmacao_senha_administrador, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmacaoSenhaAdministradorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.senha_administrador;
      EditText senhaAdministrador = ViewBindings.findChildViewById(rootView, id);
      if (senhaAdministrador == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogConfirmacaoSenhaAdministradorBinding((ConstraintLayout) rootView,
          senhaAdministrador);
    }
    // Only the single lookup above can lead here, so the message always names senha_administrador.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
