/*
 * Wraps the full-screen progress layout, whose only exposed view is its RelativeLayout root.
 * inflate builds the layout without attaching it, adds it to the parent when asked, and returns
 * bind's result.
 */
package br.com.alvoto.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import br.com.alvoto.coletor.R;

public final class MuFullscreenProgressbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private MuFullscreenProgressbarBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MuFullscreenProgressbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MuFullscreenProgressbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.mu_fullscreen_progressbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MuFullscreenProgressbarBinding bind(@NonNull View rootView) {
    // This layout exposes no child views, so bind only checks that the root is present and a
    // RelativeLayout; any other root type makes the cast throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new MuFullscreenProgressbarBinding((RelativeLayout) rootView);
  }
}
