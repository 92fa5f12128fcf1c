package br.com.alvoto.coletor.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import br.com.alvoto.coletor.view.ListaNotasDeEntradaActivityViewModel;

/**
 * Base type for the incoming invoice list binding: the two filter fields bound to the ViewModel
 * and the ViewModel itself, while the subclass does the binding.
 */
public abstract class ActivityListaNotasBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView edFiltroFornecedor;

  @NonNull
  public final EditText edFiltroNumeroSerie;

  @Bindable
  protected ListaNotasDeEntradaActivityViewModel mViewModel;

  protected ActivityListaNotasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView edFiltroFornecedor, EditText edFiltroNumeroSerie) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edFiltroFornecedor = edFiltroFornecedor;
    this.edFiltroNumeroSerie = edFiltroNumeroSerie;
  }

  public abstract void setViewModel(@Nullable ListaNotasDeEntradaActivityViewModel viewModel);

  @Nullable
  public ListaNotasDeEntradaActivityViewModel getViewModel() {
    return mViewModel;
  }
}
