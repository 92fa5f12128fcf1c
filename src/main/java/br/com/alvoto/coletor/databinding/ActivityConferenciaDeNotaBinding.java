package br.com.alvoto.coletor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import br.com.alvoto.coletor.view.ConferenciaDeNotaAcitvityViewModel;

/**
 * Base type for the incoming invoice check screen binding. The layout binds no expression, so it
 * holds only the ViewModel; the screen reaches its views through findViewById.
 */
public abstract class ActivityConferenciaDeNotaBinding extends ViewDataBinding {
  @Bindable
  protected ConferenciaDeNotaAcitvityViewModel mViewModel;

  protected ActivityConferenciaDeNotaBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ConferenciaDeNotaAcitvityViewModel viewModel);

  @Nullable
  public ConferenciaDeNotaAcitvityViewModel getViewModel() {
    return mViewModel;
  }
}
