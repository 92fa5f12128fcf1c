/*
 * Binds the unknown-error screen's layout to typed view references with View Binding, holding a
 * root LinearLayout, one inner LinearLayout and two TextViews. inflate inflates without attaching,
 * attaches only when attachToParent is true, and then calls bind. bind checks layout, then
 * textView6, then textView7, and stops at the first one that cannot be found.
 */
package br.com.alvoto.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import br.com.alvoto.coletor.R;

public final class ActivityErroDesconhecidoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView textView7;

  private ActivityErroDesconhecidoBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView textView6, @NonNull TextView textView7) {
    this.rootView = rootView;
    this.layout = layout;
    this.textView6 = textView6;
    this.textView7 = textView7;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityErroDesconhecidoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityErroDesconhecidoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can derive layout parameters; attaching is handled
    // by the following step.
    View root = inflater.inflate(R.layout.activity_erro_desconhecido, parent, false);
    // A true attachToParent requires a non-null parent, since addView is invoked on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErroDesconhecidoBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // Reaching this lookup means layout and textView6 were both found. If textView7 is missing,
      // id still holds R.id.textView7, so that is the name reported.
      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      // The cast demands that the layout's root view be a LinearLayout, otherwise
      // ClassCastException is thrown.
      return new ActivityErroDesconhecidoBinding((LinearLayout) rootView, layout, textView6,
          textView7);
    }
    // Turns the numeric id left in id into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
