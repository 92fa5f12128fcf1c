/*
 * Holds typed references to the views of the dialogo_editar_contados_inventario layout and to the
 * PopupEditarContadosInventarioViewModel bound to them, with static methods that inflate that
 * layout or attach to a view already inflated from it. Each method goes through ViewDataBinding
 * with R.layout.dialogo_editar_contados_inventario. A concrete subclass implements setViewModel
 * and moves values between the view model and these views.
 */
package br.com.alvoto.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.alvoto.coletor.R;
import br.com.alvoto.coletor.view.PopupEditarContadosInventarioViewModel;

/**
 * Abstract; the binding library supplies the concrete class for this layout, and callers reach the
 * views through the public final fields.
 */
public abstract class DialogoEditarContadosInventarioBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final Button popupEditarContadosInventarioBtnAdiciona;

  @NonNull
  public final ImageView popupEditarContadosInventarioBtnBack;

  @NonNull
  public final ImageView popupEditarContadosInventarioBtnOk;

  @NonNull
  public final Button popupEditarContadosInventarioBtnRemove;

  @NonNull
  public final TextView popupEditarContadosInventarioLabelContados;

  @NonNull
  public final TextView popupEditarContadosInventarioLabelDescricao;

  @NonNull
  public final EditText popupEditarContadosInventarioLabelQuantidade;

  @Bindable
  protected PopupEditarContadosInventarioViewModel mViewModel;

  /**
   * The subclass resolves each view from its slot and passes it here; _localFieldCount is the
   * number of observable fields the base class will track for change notifications.
   */
  protected DialogoEditarContadosInventarioBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout,
      Button popupEditarContadosInventarioBtnAdiciona,
      ImageView popupEditarContadosInventarioBtnBack,
      ImageView popupEditarContadosInventarioBtnOk,
      Button popupEditarContadosInventarioBtnRemove,
      TextView popupEditarContadosInventarioLabelContados,
      TextView popupEditarContadosInventarioLabelDescricao,
      EditText popupEditarContadosInventarioLabelQuantidade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.popupEditarContadosInventarioBtnAdiciona = popupEditarContadosInventarioBtnAdiciona;
    this.popupEditarContadosInventarioBtnBack = popupEditarContadosInventarioBtnBack;
    this.popupEditarContadosInventarioBtnOk = popupEditarContadosInventarioBtnOk;
    this.popupEditarContadosInventarioBtnRemove = popupEditarContadosInventarioBtnRemove;
    this.popupEditarContadosInventarioLabelContados = popupEditarContadosInventarioLabelContados;
    this.popupEditarContadosInventarioLabelDescricao = popupEditarContadosInventarioLabelDescricao;
    this.popupEditarContadosInventarioLabelQuantidade = popupEditarContadosInventarioLabelQuantidade;
  }

  /**
   * Implementations store the view model and schedule a rebind, so the views show its values on
   * the next binding pass.
   */
  public abstract void setViewModel(
      @Nullable PopupEditarContadosInventarioViewModel viewModel);

  @Nullable
  public PopupEditarContadosInventarioViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Inflates with the default binding component; attachToRoot decides whether the new view is
   * added to root or only returned.
   */
  @NonNull
  public static DialogoEditarContadosInventarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the given component to inflateInternal together with
   * R.layout.dialogo_editar_contados_inventario, which decides which binding class is built.
   */
  @NonNull
  @Deprecated
  public static DialogoEditarContadosInventarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogoEditarContadosInventarioBinding>inflateInternal(inflater, R.layout.dialogo_editar_contados_inventario, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and the default component, so no container layout parameters are
   * applied.
   */
  @NonNull
  public static DialogoEditarContadosInventarioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Equivalent to the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DialogoEditarContadosInventarioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogoEditarContadosInventarioBinding>inflateInternal(inflater, R.layout.dialogo_editar_contados_inventario, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout; uses the default component.
   */
  public static DialogoEditarContadosInventarioBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only when the view was inflated from
   * R.layout.dialogo_editar_contados_inventario, since bind resolves the binding by that layout
   * id.
   */
  @Deprecated
  public static DialogoEditarContadosInventarioBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (DialogoEditarContadosInventarioBinding)bind(component, view, R.layout.dialogo_editar_contados_inventario);
  }
}
