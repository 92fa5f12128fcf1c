/*
 * Wraps the message dialog layout, exposing its OK button and message text view. inflate builds
 * the layout and passes it to bind, which looks up both children by id and fails with a
 * NullPointerException naming the first id not found.
 */
package br.com.alvoto.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.alvoto.coletor.R;

public final class DialogoMensagemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSysDialogOk;

  @NonNull
  public final TextView txtSysDialogMensagem;

  private DialogoMensagemBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSysDialogOk,
      @NonNull TextView txtSysDialogMensagem) {
    this.rootView = rootView;
    this.btnSysDialogOk = btnSysDialogOk;
    this.txtSysDialogMensagem = txtSysDialogMensagem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogoMensagemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogoMensagemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand, so the inflated root is
    // returned rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.dialogo_mensagem, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogoMensagemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block and is reported below.
    int id;
    // id keeps the last id looked up, so a break out of this block leaves in it the id that was
    // not found.
    missingId: {
      id = R.id.btnSysDialogOk;
      Button btnSysDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (btnSysDialogOk == null) {
        break missingId;
      }

      id = R.id.txtSysDialogMensagem;
      TextView txtSysDialogMensagem = ViewBindings.findChildViewById(rootView, id);
      if (txtSysDialogMensagem == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws.
      return new DialogoMensagemBinding((ConstraintLayout) rootView, btnSysDialogOk,
          txtSysDialogMensagem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
