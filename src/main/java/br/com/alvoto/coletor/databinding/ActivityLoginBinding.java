/*
 * Holds the views of the login layout as final, non-null fields together with the ViewModel bound
 * to them. A concrete subclass passes the views into the constructor and implements setViewModel.
 * getViewModel returns whatever that subclass last stored in mViewModel.
 */
package br.com.alvoto.coletor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import br.com.alvoto.coletor.view.LoginActivityViewModel;

/**
 * Base type for the login screen binding: the views of activity_login and the ViewModel, while
 * the subclass does the binding.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLogin;

  @NonNull
  public final EditText edSenha;

  @NonNull
  public final EditText edUsuario;

  @NonNull
  public final LinearLayout grupoLogin;

  @NonNull
  public final ImageView imgLogo;

  @Bindable
  protected LoginActivityViewModel mViewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnLogin, EditText edSenha, EditText edUsuario, LinearLayout grupoLogin,
      ImageView imgLogo) {
    // The superclass keeps the root view and the count of observed local fields before the view
    // fields below are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLogin = btnLogin;
    this.edSenha = edSenha;
    this.edUsuario = edUsuario;
    this.grupoLogin = grupoLogin;
    this.imgLogo = imgLogo;
  }

  public abstract void setViewModel(@Nullable LoginActivityViewModel viewModel);

  @Nullable
  public LoginActivityViewModel getViewModel() {
    return mViewModel;
  }
}
