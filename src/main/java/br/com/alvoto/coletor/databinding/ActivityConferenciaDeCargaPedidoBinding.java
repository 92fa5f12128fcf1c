package br.com.alvoto.coletor.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import br.com.alvoto.coletor.view.ConferenciaDePedidoAcitvityViewModel;

/**
 * Base type for the order check screen binding. The layout binds no expression, so it
 * holds only the ViewModel; the screen reaches its views through findViewById.
 */
public abstract class ActivityConferenciaDeCargaPedidoBinding extends ViewDataBinding {
  @Bindable
  protected ConferenciaDePedidoAcitvityViewModel mViewModel;

  protected ActivityConferenciaDeCargaPedidoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable ConferenciaDePedidoAcitvityViewModel viewModel);

  @Nullable
  public ConferenciaDePedidoAcitvityViewModel getViewModel() {
    return mViewModel;
  }
}
