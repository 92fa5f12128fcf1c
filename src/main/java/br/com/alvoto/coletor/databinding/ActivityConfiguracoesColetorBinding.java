/*
 * Holds typed references to every view of the collector settings layout, plus the view model bound
 * to it, on top of Android Data Binding's ViewDataBinding. Callers get an instance only through
 * the static inflate or bind factories. Each factory ends in ViewDataBinding with
 * R.layout.activity_configuracoes_coletor and either an explicit binding component or
 * DataBindingUtil's default one. The constructor stores each view once in a final field. How a
 * view model is applied is left to the abstract setViewModel, while getViewModel reads the shared
 * mViewModel field.
 */
package br.com.alvoto.coletor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.alvoto.coletor.R;
import br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel;

/**
 * Abstract because setViewModel has no body here, so every object the factories return is an
 * instance of a concrete subclass.
 */
public abstract class ActivityConfiguracoesColetorBinding extends ViewDataBinding {
  /**
   * Every view field is public and final and is set once by the constructor, so callers may keep
   * these references for the binding's lifetime.
   */
  @NonNull
  public final Button configuracoesBtnExcluirDadosLocais;

  @NonNull
  public final Button configuracoesBtnSalvarSenhaAdmin;

  @NonNull
  public final Button configuracoesBtnSalvarServidores;

  @NonNull
  public final CardView configuracoesCardDadosLocais;

  @NonNull
  public final CardView configuracoesCardSenhaAdmin;

  @NonNull
  public final CardView configuracoesCardServidores;

  @NonNull
  public final Switch configuracoesChaveCapturarPelaCamera;

  @NonNull
  public final Switch configuracoesChaveOcultarTecladoVirtual;

  @NonNull
  public final EditText configuracoesEditPorta1;

  @NonNull
  public final EditText configuracoesEditPorta2;

  @NonNull
  public final EditText configuracoesEditSenha1;

  @NonNull
  public final EditText configuracoesEditSenha2;

  @NonNull
  public final EditText configuracoesEditSenhaAtual;

  @NonNull
  public final EditText configuracoesEditServidor1;

  @NonNull
  public final EditText configuracoesEditServidor2;

  @NonNull
  public final LinearLayout configuracoesGrupoServidores;

  @NonNull
  public final RadioButton configuracoesHttpServidor1;

  @NonNull
  public final RadioButton configuracoesHttpServidor2;

  @NonNull
  public final RadioButton configuracoesHttpsServidor1;

  @NonNull
  public final RadioButton configuracoesHttpsServidor2;

  @NonNull
  public final TextView configuracoesLabelSenhaAdmin;

  @NonNull
  public final TextView configuracoesLabelServidores;

  @NonNull
  public final TextView configuracoesOutrasOpcoes;

  @NonNull
  public final Spinner configuracoesSeletorDadosLocais;

  @NonNull
  public final TextView lbConfiguracoesHabilitarSalvamento;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Toolbar toolbar;

  @Bindable
  protected ConfiguracoesColetorActivityViewModel mViewModel;

  /**
   * The binding component, root view and local field count go straight to ViewDataBinding. Each
   * remaining argument is copied into the field of the same name with no null check, so a caller
   * must pass the views in exactly this order.
   */
  protected ActivityConfiguracoesColetorBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button configuracoesBtnExcluirDadosLocais,
      Button configuracoesBtnSalvarSenhaAdmin, Button configuracoesBtnSalvarServidores,
      CardView configuracoesCardDadosLocais, CardView configuracoesCardSenhaAdmin,
      CardView configuracoesCardServidores, Switch configuracoesChaveCapturarPelaCamera,
      Switch configuracoesChaveOcultarTecladoVirtual, EditText configuracoesEditPorta1,
      EditText configuracoesEditPorta2, EditText configuracoesEditSenha1,
      EditText configuracoesEditSenha2, EditText configuracoesEditSenhaAtual,
      EditText configuracoesEditServidor1, EditText configuracoesEditServidor2,
      LinearLayout configuracoesGrupoServidores, RadioButton configuracoesHttpServidor1,
      RadioButton configuracoesHttpServidor2, RadioButton configuracoesHttpsServidor1,
      RadioButton configuracoesHttpsServidor2, TextView configuracoesLabelSenhaAdmin,
      TextView configuracoesLabelServidores, TextView configuracoesOutrasOpcoes,
      Spinner configuracoesSeletorDadosLocais, TextView lbConfiguracoesHabilitarSalvamento,
      ScrollView scrollView, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.configuracoesBtnExcluirDadosLocais = configuracoesBtnExcluirDadosLocais;
    this.configuracoesBtnSalvarSenhaAdmin = configuracoesBtnSalvarSenhaAdmin;
    this.configuracoesBtnSalvarServidores = configuracoesBtnSalvarServidores;
    this.configuracoesCardDadosLocais = configuracoesCardDadosLocais;
    this.configuracoesCardSenhaAdmin = configuracoesCardSenhaAdmin;
    this.configuracoesCardServidores = configuracoesCardServidores;
    this.configuracoesChaveCapturarPelaCamera = configuracoesChaveCapturarPelaCamera;
    this.configuracoesChaveOcultarTecladoVirtual = configuracoesChaveOcultarTecladoVirtual;
    this.configuracoesEditPorta1 = configuracoesEditPorta1;
    this.configuracoesEditPorta2 = configuracoesEditPorta2;
    this.configuracoesEditSenha1 = configuracoesEditSenha1;
    this.configuracoesEditSenha2 = configuracoesEditSenha2;
    this.configuracoesEditSenhaAtual = configuracoesEditSenhaAtual;
    this.configuracoesEditServidor1 = configuracoesEditServidor1;
    this.configuracoesEditServidor2 = configuracoesEditServidor2;
    this.configuracoesGrupoServidores = configuracoesGrupoServidores;
    this.configuracoesHttpServidor1 = configuracoesHttpServidor1;
    this.configuracoesHttpServidor2 = configuracoesHttpServidor2;
    this.configuracoesHttpsServidor1 = configuracoesHttpsServidor1;
    this.configuracoesHttpsServidor2 = configuracoesHttpsServidor2;
    this.configuracoesLabelSenhaAdmin = configuracoesLabelSenhaAdmin;
    this.configuracoesLabelServidores = configuracoesLabelServidores;
    this.configuracoesOutrasOpcoes = configuracoesOutrasOpcoes;
    this.configuracoesSeletorDadosLocais = configuracoesSeletorDadosLocais;
    this.lbConfiguracoesHabilitarSalvamento = lbConfiguracoesHabilitarSalvamento;
    this.scrollView = scrollView;
    this.toolbar = toolbar;
  }

  /**
   * Accepts null. The body lives in the concrete subclass, which decides how the model reaches the
   * views.
   */
  public abstract void setViewModel(@Nullable ConfiguracoesColetorActivityViewModel viewModel);

  /**
   * Returns null until a view model has been stored in mViewModel.
   */
  @Nullable
  public ConfiguracoesColetorActivityViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Same as the four-argument overload but with DataBindingUtil's default component, so binding
   * adapters come from whatever component is registered there.
   */
  @NonNull
  public static ActivityConfiguracoesColetorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfiguracoesColetorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Even when attachToRoot is false, root is handed to the inflater so the layout's root can
    // receive layout parameters suited to that parent.
    return ViewDataBinding.<ActivityConfiguracoesColetorBinding>inflateInternal(inflater, R.layout.activity_configuracoes_coletor, root, attachToRoot, component);
  }

  /**
   * No parent is involved, so the returned root is detached, and the caller must attach it, for
   * example through setContentView.
   */
  @NonNull
  public static ActivityConfiguracoesColetorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityConfiguracoesColetorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityConfiguracoesColetorBinding>inflateInternal(inflater, R.layout.activity_configuracoes_coletor, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivityConfiguracoesColetorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityConfiguracoesColetorBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from R.layout.activity_configuracoes_coletor,
    // since that layout id selects which binding type is built.
    return (ActivityConfiguracoesColetorBinding)bind(component, view, R.layout.activity_configuracoes_coletor);
  }
}
