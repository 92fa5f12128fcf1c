/*
 * Holds typed references to the inventory screen's views, including its product RecyclerView,
 * filter spinners, search fields and action images, together with the view model bound to them. It
 * extends Data Binding's ViewDataBinding, so an instance comes only from the static inflate or
 * bind factories. Every factory resolves R.layout.activity_inventario with either an explicit
 * binding component or DataBindingUtil's default one. The view references are fixed when the
 * object is built, while the view model can be swapped through setViewModel, whose body a concrete
 * subclass provides.
 */
package br.com.alvoto.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import br.com.alvoto.coletor.R;
import br.com.alvoto.coletor.view.InventarioActivityViewModel;

/**
 * Cannot be instantiated directly, so the factories always return a concrete subclass that
 * implements setViewModel.
 */
public abstract class ActivityInventarioBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnCapturaCameraInventario;

  @NonNull
  public final CardView cardFiltroInventario;

  @NonNull
  public final CardView cardLeituraInventario;

  @NonNull
  public final EditText edBuscaCodigoDeBarras;

  @NonNull
  public final EditText edBuscaLote;

  @NonNull
  public final EditText edFiltraCodigoBarras;

  /**
   * The two Guideline fields are layout helpers held like any other view. They are set once and
   * never reassigned.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView invBtnAtualizar;

  @NonNull
  public final ImageView invBtnSalvar;

  @NonNull
  public final ImageView invBtnVoltar;

  @NonNull
  public final RecyclerView produtosInventarioList;

  @NonNull
  public final Spinner spinnerFilialInventario;

  @NonNull
  public final Spinner spinnerFiltroContados;

  @NonNull
  public final ImageView togglePesquisaInventario;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected InventarioActivityViewModel mViewModel;

  /**
   * The arguments after the local field count are stored in matching fields in the declared order,
   * with no null checks, so swapping two views of the same type would go unnoticed here.
   */
  protected ActivityInventarioBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnCapturaCameraInventario, CardView cardFiltroInventario,
      CardView cardLeituraInventario, EditText edBuscaCodigoDeBarras, EditText edBuscaLote,
      EditText edFiltraCodigoBarras, Guideline guideline, Guideline guideline2,
      ImageView invBtnAtualizar, ImageView invBtnSalvar, ImageView invBtnVoltar,
      RecyclerView produtosInventarioList, Spinner spinnerFilialInventario,
      Spinner spinnerFiltroContados, ImageView togglePesquisaInventario, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCapturaCameraInventario = btnCapturaCameraInventario;
    this.cardFiltroInventario = cardFiltroInventario;
    this.cardLeituraInventario = cardLeituraInventario;
    this.edBuscaCodigoDeBarras = edBuscaCodigoDeBarras;
    this.edBuscaLote = edBuscaLote;
    this.edFiltraCodigoBarras = edFiltraCodigoBarras;
    this.guideline = guideline;
    this.guideline2 = guideline2;
    this.invBtnAtualizar = invBtnAtualizar;
    this.invBtnSalvar = invBtnSalvar;
    this.invBtnVoltar = invBtnVoltar;
    this.produtosInventarioList = produtosInventarioList;
    this.spinnerFilialInventario = spinnerFilialInventario;
    this.spinnerFiltroContados = spinnerFiltroContados;
    this.togglePesquisaInventario = togglePesquisaInventario;
    this.toolbar = toolbar;
  }

  /**
   * Takes a nullable model; storing it and updating views is up to the implementing subclass.
   */
  public abstract void setViewModel(@Nullable InventarioActivityViewModel viewModel);

  /**
   * Yields null whenever no view model has been placed in mViewModel yet.
   */
  @Nullable
  public InventarioActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with DataBindingUtil's default component, so the binding adapters registered there
   * are used.
   */
  @NonNull
  public static ActivityInventarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is still given to the inflater when attachToRoot is false, so the inflated root gets
    // layout parameters matching that parent.
    return ViewDataBinding.<ActivityInventarioBinding>inflateInternal(inflater, R.layout.activity_inventario, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must attach the root itself, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityInventarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityInventarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityInventarioBinding>inflateInternal(inflater, R.layout.activity_inventario, null, false, component);
  }

  /**
   * Binds an existing view tree instead of inflating one; the view must be the root inflated from
   * activity_inventario.
   */
  public static ActivityInventarioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityInventarioBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the layout id R.layout.activity_inventario selecting this binding type
    // for the given view.
    return (ActivityInventarioBinding)bind(component, view, R.layout.activity_inventario);
  }
}
