/*
 * Abstract data binding base for the activity_lista_cargas layout, which exposes its views as
 * final fields and holds a ListaCargasActivityViewModel. The concrete subclass implements
 * setViewModel and does the actual binding. All the static inflate and bind factories end in
 * ViewDataBinding with the same layout id. Overloads without a component use DataBindingUtil's
 * default component.
 */
package br.com.alvoto.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.alvoto.coletor.R;
import br.com.alvoto.coletor.view.ListaCargasActivityViewModel;

public abstract class ActivityListaCargasBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnMenuOrdenacaoCarga;

  @NonNull
  public final CardView cardFiltroCarga;

  @NonNull
  public final AutoCompleteTextView edFiltroCliente;

  @NonNull
  public final EditText edFiltroNumeroCarga;

  @NonNull
  public final EditText edFiltroOrcamento;

  @NonNull
  public final ImageView listaCargasPedidosBusca;

  @NonNull
  public final RecyclerView rvCargas;

  @NonNull
  public final Spinner spFiltroFilialCarga;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setViewModel and read by getViewModel; it stays null until a view
   * model is set.
   */
  @Bindable
  protected ListaCargasActivityViewModel mViewModel;

  protected ActivityListaCargasBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnMenuOrdenacaoCarga, CardView cardFiltroCarga, AutoCompleteTextView edFiltroCliente,
      EditText edFiltroNumeroCarga, EditText edFiltroOrcamento, ImageView listaCargasPedidosBusca,
      RecyclerView rvCargas, Spinner spFiltroFilialCarga, Toolbar toolbar) {
    // _localFieldCount is the number of observable fields the subclass tracks. The view references
    // below are set once here and never change.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnMenuOrdenacaoCarga = btnMenuOrdenacaoCarga;
    this.cardFiltroCarga = cardFiltroCarga;
    this.edFiltroCliente = edFiltroCliente;
    this.edFiltroNumeroCarga = edFiltroNumeroCarga;
    this.edFiltroOrcamento = edFiltroOrcamento;
    this.listaCargasPedidosBusca = listaCargasPedidosBusca;
    this.rvCargas = rvCargas;
    this.spFiltroFilialCarga = spFiltroFilialCarga;
    this.toolbar = toolbar;
  }

  public abstract void setViewModel(@Nullable ListaCargasActivityViewModel viewModel);

  @Nullable
  public ListaCargasActivityViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityListaCargasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListaCargasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true the inflated view is also
    // added to it.
    return ViewDataBinding.<ActivityListaCargasBinding>inflateInternal(inflater, R.layout.activity_lista_cargas, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityListaCargasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListaCargasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the view is returned unattached and without parent layout
    // parameters.
    return ViewDataBinding.<ActivityListaCargasBinding>inflateInternal(inflater, R.layout.activity_lista_cargas, null, false, component);
  }

  public static ActivityListaCargasBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListaCargasBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view is the root of an activity_lista_cargas layout.
    return (ActivityListaCargasBinding)bind(component, view, R.layout.activity_lista_cargas);
  }
}
