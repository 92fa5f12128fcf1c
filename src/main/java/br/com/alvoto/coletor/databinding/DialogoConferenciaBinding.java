/*
 * Holds typed references to the views of the dialogo_conferencia layout and to the
 * PopupConferenciaViewModel bound to them, and gives static entry points that inflate that layout
 * or attach to a view already inflated from it. Every entry point ends in ViewDataBinding with
 * R.layout.dialogo_conferencia, and the object returned is a concrete subclass, such as
 * DialogoConferenciaBindingImpl, which implements setViewModel and keeps the views and the view
 * model in step.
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
import br.com.alvoto.coletor.view.PopupConferenciaViewModel;

/**
 * Abstract so that the binding library can supply the implementation for this layout; callers only
 * see these fields and methods.
 */
public abstract class DialogoConferenciaBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final TextView popConferenciaLabelDescricao;

  @NonNull
  public final Button popupConferenciaBtnAdiciona;

  @NonNull
  public final ImageView popupConferenciaBtnBack;

  @NonNull
  public final ImageView popupConferenciaBtnOk;

  @NonNull
  public final Button popupConferenciaBtnRemove;

  @NonNull
  public final TextView popupConferenciaLabelConferido;

  @NonNull
  public final TextView popupConferenciaLabelReferencia;

  @NonNull
  public final EditText popupEditorQuantidade;

  @Bindable
  protected PopupConferenciaViewModel mViewModel;

  /**
   * Each view argument arrives already resolved by the subclass from its slot in the bindings
   * array; _localFieldCount tells the base class how many observable fields it will track.
   */
  protected DialogoConferenciaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, TextView popConferenciaLabelDescricao,
      Button popupConferenciaBtnAdiciona, ImageView popupConferenciaBtnBack,
      ImageView popupConferenciaBtnOk, Button popupConferenciaBtnRemove,
      TextView popupConferenciaLabelConferido, TextView popupConferenciaLabelReferencia,
      EditText popupEditorQuantidade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.popConferenciaLabelDescricao = popConferenciaLabelDescricao;
    this.popupConferenciaBtnAdiciona = popupConferenciaBtnAdiciona;
    this.popupConferenciaBtnBack = popupConferenciaBtnBack;
    this.popupConferenciaBtnOk = popupConferenciaBtnOk;
    this.popupConferenciaBtnRemove = popupConferenciaBtnRemove;
    this.popupConferenciaLabelConferido = popupConferenciaLabelConferido;
    this.popupConferenciaLabelReferencia = popupConferenciaLabelReferencia;
    this.popupEditorQuantidade = popupEditorQuantidade;
  }

  /**
   * Implementations store the view model, mark it dirty and schedule a rebind, so the views update
   * on the next binding pass rather than at once.
   */
  public abstract void setViewModel(@Nullable PopupConferenciaViewModel viewModel);

  @Nullable
  public PopupConferenciaViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; with attachToRoot false the inflated view is returned but
   * not added to root.
   */
  @NonNull
  public static DialogoConferenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is handed to inflateInternal, which inflates R.layout.dialogo_conferencia and
   * builds the binding for it.
   */
  @NonNull
  @Deprecated
  public static DialogoConferenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogoConferenciaBinding>inflateInternal(inflater, R.layout.dialogo_conferencia, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so layout parameters from a container are not applied.
   */
  @NonNull
  public static DialogoConferenciaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static DialogoConferenciaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogoConferenciaBinding>inflateInternal(inflater, R.layout.dialogo_conferencia, null, false, component);
  }

  /**
   * Binds to a view that was already inflated from R.layout.dialogo_conferencia, using the default
   * component.
   */
  public static DialogoConferenciaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from R.layout.dialogo_conferencia, since bind looks up the
   * binding by that layout id.
   */
  @Deprecated
  public static DialogoConferenciaBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogoConferenciaBinding)bind(component, view, R.layout.dialogo_conferencia);
  }
}
