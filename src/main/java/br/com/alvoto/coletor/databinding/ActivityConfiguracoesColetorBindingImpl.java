/*
 * Keeps a layout's views and a ConfiguracoesColetorActivityViewModel in step in both directions.
 * Twelve observable fields of the view model are shown in edit texts, switches, radio buttons and
 * a spinner, and user edits are written back into the same fields. Each field has one bit in
 * mDirtyFlags: its change notification sets that bit through onFieldChange, the base class
 * schedules executeBindings, and executeBindings takes and clears the flags, re-reads only the
 * marked fields and updates only their views. Two further bits stand for "view model replaced" and
 * "everything invalid"; the second also installs the click, text, check and selection listeners.
 * Clicks on seven views come back through _internalCallbackOnClick by source id and call into the
 * view model.
 */
package br.com.alvoto.coletor.databinding;

import android.view.View;

import br.com.alvoto.coletor.BR;
import br.com.alvoto.coletor.R;

/**
 * Implements the OnClickListener.Listener interface so that one method, _internalCallbackOnClick,
 * serves all seven click callbacks, which tell themselves apart by the source id passed when they
 * are built.
 */
public class ActivityConfiguracoesColetorBindingImpl extends ActivityConfiguracoesColetorBinding implements br.com.alvoto.coletor.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views that mapBindings finds by resource id rather than by a binding tag, each paired with
     * its slot in the bindings array. Slots 18 to 27 are filled this way, while slots 0 to 17 hold
     * the tagged views that later get setTag(null).
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 18);
        sViewsWithIds.put(R.id.scrollView, 19);
        sViewsWithIds.put(R.id.configuracoes_outras_opcoes, 20);
        sViewsWithIds.put(R.id.configuracoes_label_servidores, 21);
        sViewsWithIds.put(R.id.configuracoes_card_servidores, 22);
        sViewsWithIds.put(R.id.configuracoes_grupo_servidores, 23);
        sViewsWithIds.put(R.id.lb_configuracoes_habilitar_salvamento, 24);
        sViewsWithIds.put(R.id.configuracoes_label_senha_admin, 25);
        sViewsWithIds.put(R.id.configuracoes_card_senha_admin, 26);
        sViewsWithIds.put(R.id.configuracoes_card_dados_locais, 27);
    }
    /**
     * Bit set of pending work, always read and written under synchronized(this). Bits 0x1 to 0x800
     * mark the twelve observable fields by local id (0x1 novaSenha2, 0x2 protocolo2, 0x4
     * ocultaTecladoVirtual, 0x8 opcaoExclusao, 0x10 capturarPelaCamera, 0x20 servidor2, 0x40
     * porta1, 0x80 protocolo1, 0x100 novaSenha1, 0x200 servidor1, 0x400 senhaAdminAtual, 0x800
     * porta2), 0x1000 marks a new view model and 0x2000 a full invalidation. It starts at -1L so
     * every bit counts as pending until the constructor's invalidateAll replaces it with 0x2000.
     */
    private long mDirtyFlags = -1L;
    /**
     * The root ConstraintLayout from slot 0; it carries no binding expressions and is kept only to
     * clear its tag.
     */
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and fills an array of 28 slots, indices 0 to 27,
     * which the private constructor then hands on cast to their view types.
     */
    public ActivityConfiguracoesColetorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the already mapped views, so all view lookup happens once, before any binding work
     * starts.
     */
    private ActivityConfiguracoesColetorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 12 tells the base class how many observable fields it must track, matching local ids
        // 0 to 11 used by updateRegistration and onFieldChange. Each slot is cast to a fixed view
        // class, so a layout whose view at that slot has another class fails here with
        // ClassCastException.
        super(bindingComponent, root, 12
            , (android.widget.Button) bindings[17]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[27]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[22]
            , (android.widget.Switch) bindings[14]
            , (android.widget.Switch) bindings[15]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[12]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[7]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (android.widget.Spinner) bindings[16]
            , (android.widget.TextView) bindings[24]
            , (android.widget.ScrollView) bindings[19]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            );
        // Clearing the tag that marked each view for mapBindings leaves the view's tag free for
        // other code once the views have been found.
        this.configuracoesBtnExcluirDadosLocais.setTag(null);
        this.configuracoesBtnSalvarSenhaAdmin.setTag(null);
        this.configuracoesBtnSalvarServidores.setTag(null);
        this.configuracoesChaveCapturarPelaCamera.setTag(null);
        this.configuracoesChaveOcultarTecladoVirtual.setTag(null);
        this.configuracoesEditPorta1.setTag(null);
        this.configuracoesEditPorta2.setTag(null);
        this.configuracoesEditSenha1.setTag(null);
        this.configuracoesEditSenha2.setTag(null);
        this.configuracoesEditSenhaAtual.setTag(null);
        this.configuracoesEditServidor1.setTag(null);
        this.configuracoesEditServidor2.setTag(null);
        this.configuracoesHttpServidor1.setTag(null);
        this.configuracoesHttpServidor2.setTag(null);
        this.configuracoesHttpsServidor1.setTag(null);
        this.configuracoesHttpsServidor2.setTag(null);
        this.configuracoesSeletorDadosLocais.setTag(null);
        // Slot 0 is the layout root itself.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Associates this binding with the root view so it can be found again from that view.
        setRootTag(root);
        // click callbacks, the second argument is the source id handled in _internalCallbackOnClick
        mCallback11 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 7);
        mCallback6 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 2);
        mCallback9 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 5);
        mCallback5 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 1);
        mCallback8 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 4);
        mCallback10 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 6);
        mCallback7 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 3);
        // Runs after the inverse-listener field initializers, which Java executes as soon as the
        // super constructor returns, so every listener field is already non-null when the first
        // bind installs it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        // Only schedules the pass; the views change when executeBindings later runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        // Tells observers of this binding's own viewModel property that it changed, apart from the
        // view refresh requested next.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelNovaSenha2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelProtocolo2((androidx.databinding.ObservableField<br.com.alvoto.coletor.view.Protocolo>) object, fieldId);
            case 2 :
                return onChangeViewModelOcultaTecladoVirtual((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelOpcaoExclusao((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 4 :
                return onChangeViewModelCapturarPelaCamera((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelServidor2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeViewModelPorta1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 7 :
                return onChangeViewModelProtocolo1((androidx.databinding.ObservableField<br.com.alvoto.coletor.view.Protocolo>) object, fieldId);
            case 8 :
                return onChangeViewModelNovaSenha1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 9 :
                return onChangeViewModelServidor1((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 10 :
                return onChangeViewModelSenhaAdminAtual((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 11 :
                return onChangeViewModelPorta2((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only a BR._all notification marks the field dirty; ObservableField reports its own set calls
     * that way, so any other property id is ignored and returns false. Bit 0x1 drives
     * configuracoesEditSenha2.
     */
    private boolean onChangeViewModelNovaSenha2(androidx.databinding.ObservableField<java.lang.String> ViewModelNovaSenha2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives both protocolo2 radio buttons, configuracoesHttpServidor2 and
     * configuracoesHttpsServidor2, at once.
     */
    private boolean onChangeViewModelProtocolo2(androidx.databinding.ObservableField<br.com.alvoto.coletor.view.Protocolo> ViewModelProtocolo2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the checked state of configuracoesChaveOcultarTecladoVirtual.
     */
    private boolean onChangeViewModelOcultaTecladoVirtual(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelOcultaTecladoVirtual, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the selected position of configuracoesSeletorDadosLocais.
     */
    private boolean onChangeViewModelOpcaoExclusao(androidx.databinding.ObservableField<java.lang.Integer> ViewModelOpcaoExclusao, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the checked state of configuracoesChaveCapturarPelaCamera.
     */
    private boolean onChangeViewModelCapturarPelaCamera(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelCapturarPelaCamera, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the text of configuracoesEditServidor2.
     */
    private boolean onChangeViewModelServidor2(androidx.databinding.ObservableField<java.lang.String> ViewModelServidor2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the text of configuracoesEditPorta1.
     */
    private boolean onChangeViewModelPorta1(androidx.databinding.ObservableField<java.lang.String> ViewModelPorta1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives both protocolo1 radio buttons, configuracoesHttpServidor1 and
     * configuracoesHttpsServidor1.
     */
    private boolean onChangeViewModelProtocolo1(androidx.databinding.ObservableField<br.com.alvoto.coletor.view.Protocolo> ViewModelProtocolo1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the text of configuracoesEditSenha1.
     */
    private boolean onChangeViewModelNovaSenha1(androidx.databinding.ObservableField<java.lang.String> ViewModelNovaSenha1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x200 drives the text of configuracoesEditServidor1.
     */
    private boolean onChangeViewModelServidor1(androidx.databinding.ObservableField<java.lang.String> ViewModelServidor1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x400 drives the text of configuracoesEditSenhaAtual.
     */
    private boolean onChangeViewModelSenhaAdminAtual(androidx.databinding.ObservableField<java.lang.String> ViewModelSenhaAdminAtual, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x800 drives the text of configuracoesEditPorta2.
     */
    private boolean onChangeViewModelPorta2(androidx.databinding.ObservableField<java.lang.String> ViewModelPorta2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a change notified while this pass
        // runs sets fresh bits for the next pass instead of being wiped out here.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.String> viewModelNovaSenha2 = null;
        androidx.databinding.ObservableField<br.com.alvoto.coletor.view.Protocolo> viewModelProtocolo2 = null;
        java.lang.Boolean viewModelOcultaTecladoVirtualGet = null;
        boolean protocolo2IsHttps = false;
        int androidDatabindingViewDataBindingSafeUnboxViewModelOpcaoExclusaoGet = 0;
        java.lang.Integer viewModelOpcaoExclusaoGet = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelOcultaTecladoVirtualGet = false;
        java.lang.Boolean viewModelCapturarPelaCameraGet = null;
        br.com.alvoto.coletor.view.Protocolo viewModelProtocolo1Get = null;
        java.lang.String viewModelServidor2Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPorta1 = null;
        boolean androidDatabindingViewDataBindingSafeUnboxViewModelCapturarPelaCameraGet = false;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelOpcaoExclusao = null;
        java.lang.String viewModelNovaSenha1Get = null;
        java.lang.String viewModelServidor1Get = null;
        boolean protocolo1IsHttps = false;
        androidx.databinding.ObservableField<br.com.alvoto.coletor.view.Protocolo> viewModelProtocolo1 = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelOcultaTecladoVirtual = null;
        java.lang.String viewModelNovaSenha2Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelNovaSenha1 = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelServidor2 = null;
        br.com.alvoto.coletor.view.Protocolo viewModelProtocolo2Get = null;
        java.lang.String viewModelSenhaAdminAtualGet = null;
        boolean protocolo1IsHttp = false;
        java.lang.String viewModelPorta1Get = null;
        java.lang.String viewModelPorta2Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSenhaAdminAtual = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelPorta2 = null;
        boolean protocolo2IsHttp = false;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelCapturarPelaCamera = null;
        // Read once into a local so every section in this pass works on the same instance even if
        // setViewModel replaces it in the meantime.
        br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelServidor1 = null;

        // 0x3fff is the union of all fourteen bits, so the read phase is skipped only when nothing
        // is pending.
        if ((dirtyFlags & 0x3fffL) != 0) {


            // Each section mask is its field bit plus 0x1000 and 0x2000. Here 0x3001 = 0x1
            // (novaSenha2 changed) | 0x1000 (new view model) | 0x2000 (full invalidation); any of
            // the three causes the field to be read again.
            if ((dirtyFlags & 0x3001L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.novaSenha2
                        viewModelNovaSenha2 = viewModel.getNovaSenha2();
                    }
                    // Called even when the field is null so that a listener left on a field from
                    // an earlier view model is dropped and only the current field at local id 0
                    // reports changes.
                    updateRegistration(0, viewModelNovaSenha2);


                    if (viewModelNovaSenha2 != null) {
                        // read ViewModel.novaSenha2.get()
                        viewModelNovaSenha2Get = viewModelNovaSenha2.get();
                    }
            }
            // Besides reading protocolo2, this section turns its value into the two booleans that
            // check the matching radio button of the pair.
            if ((dirtyFlags & 0x3002L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.protocolo2
                        viewModelProtocolo2 = viewModel.getProtocolo2();
                    }
                    updateRegistration(1, viewModelProtocolo2);


                    if (viewModelProtocolo2 != null) {
                        // read ViewModel.protocolo2.get()
                        viewModelProtocolo2Get = viewModelProtocolo2.get();
                    }


                    // With a null value both booleans stay false and both protocolo2 radio buttons
                    // end up unchecked; a Protocolo value that is neither HTTP nor HTTPS gives the
                    // same result.
                    if (viewModelProtocolo2Get != null) {
                        // read ViewModel.protocolo2.get().equals(Protocolo.HTTPS)
                        protocolo2IsHttps = viewModelProtocolo2Get.equals(br.com.alvoto.coletor.view.Protocolo.HTTPS);
                        // read ViewModel.protocolo2.get().equals(Protocolo.HTTP)
                        protocolo2IsHttp = viewModelProtocolo2Get.equals(br.com.alvoto.coletor.view.Protocolo.HTTP);
                    }
            }
            // safeUnbox turns a missing Boolean into false, so a null ocultaTecladoVirtual, or a
            // null field, shows as an unchecked switch instead of failing on unboxing.
            if ((dirtyFlags & 0x3004L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.ocultaTecladoVirtual
                        viewModelOcultaTecladoVirtual = viewModel.getOcultaTecladoVirtual();
                    }
                    updateRegistration(2, viewModelOcultaTecladoVirtual);


                    if (viewModelOcultaTecladoVirtual != null) {
                        // read ViewModel.ocultaTecladoVirtual.get()
                        viewModelOcultaTecladoVirtualGet = viewModelOcultaTecladoVirtual.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.ocultaTecladoVirtual.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelOcultaTecladoVirtualGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOcultaTecladoVirtualGet);
            }
            // safeUnbox turns a null Integer into 0, so a missing opcaoExclusao selects spinner
            // position 0.
            if ((dirtyFlags & 0x3008L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.opcaoExclusao
                        viewModelOpcaoExclusao = viewModel.getOpcaoExclusao();
                    }
                    updateRegistration(3, viewModelOpcaoExclusao);


                    if (viewModelOpcaoExclusao != null) {
                        // read ViewModel.opcaoExclusao.get()
                        viewModelOpcaoExclusaoGet = viewModelOpcaoExclusao.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.opcaoExclusao.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelOpcaoExclusaoGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelOpcaoExclusaoGet);
            }
            // Like the other switch, a null capturarPelaCamera value unboxes to false and leaves
            // the switch unchecked.
            if ((dirtyFlags & 0x3010L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.capturarPelaCamera
                        viewModelCapturarPelaCamera = viewModel.getCapturarPelaCamera();
                    }
                    updateRegistration(4, viewModelCapturarPelaCamera);


                    if (viewModelCapturarPelaCamera != null) {
                        // read ViewModel.capturarPelaCamera.get()
                        viewModelCapturarPelaCameraGet = viewModelCapturarPelaCamera.get();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(ViewModel.capturarPelaCamera.get())
                    androidDatabindingViewDataBindingSafeUnboxViewModelCapturarPelaCameraGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelCapturarPelaCameraGet);
            }
            // servidor2 is passed to the view as read, null included.
            if ((dirtyFlags & 0x3020L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.servidor2
                        viewModelServidor2 = viewModel.getServidor2();
                    }
                    updateRegistration(5, viewModelServidor2);


                    if (viewModelServidor2 != null) {
                        // read ViewModel.servidor2.get()
                        viewModelServidor2Get = viewModelServidor2.get();
                    }
            }
            // porta1 is held as a String, so it reaches configuracoesEditPorta1 without any
            // numeric conversion.
            if ((dirtyFlags & 0x3040L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.porta1
                        viewModelPorta1 = viewModel.getPorta1();
                    }
                    updateRegistration(6, viewModelPorta1);


                    if (viewModelPorta1 != null) {
                        // read ViewModel.porta1.get()
                        viewModelPorta1Get = viewModelPorta1.get();
                    }
            }
            // Mirrors the protocolo2 section for protocolo1, feeding the two server-1 radio
            // buttons.
            if ((dirtyFlags & 0x3080L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.protocolo1
                        viewModelProtocolo1 = viewModel.getProtocolo1();
                    }
                    updateRegistration(7, viewModelProtocolo1);


                    if (viewModelProtocolo1 != null) {
                        // read ViewModel.protocolo1.get()
                        viewModelProtocolo1Get = viewModelProtocolo1.get();
                    }


                    if (viewModelProtocolo1Get != null) {
                        // read ViewModel.protocolo1.get().equals(Protocolo.HTTP)
                        protocolo1IsHttp = viewModelProtocolo1Get.equals(br.com.alvoto.coletor.view.Protocolo.HTTP);
                        // read ViewModel.protocolo1.get().equals(Protocolo.HTTPS)
                        protocolo1IsHttps = viewModelProtocolo1Get.equals(br.com.alvoto.coletor.view.Protocolo.HTTPS);
                    }
            }
            // novaSenha1 feeds configuracoesEditSenha1.
            if ((dirtyFlags & 0x3100L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.novaSenha1
                        viewModelNovaSenha1 = viewModel.getNovaSenha1();
                    }
                    updateRegistration(8, viewModelNovaSenha1);


                    if (viewModelNovaSenha1 != null) {
                        // read ViewModel.novaSenha1.get()
                        viewModelNovaSenha1Get = viewModelNovaSenha1.get();
                    }
            }
            // servidor1 feeds configuracoesEditServidor1.
            if ((dirtyFlags & 0x3200L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.servidor1
                        viewModelServidor1 = viewModel.getServidor1();
                    }
                    updateRegistration(9, viewModelServidor1);


                    if (viewModelServidor1 != null) {
                        // read ViewModel.servidor1.get()
                        viewModelServidor1Get = viewModelServidor1.get();
                    }
            }
            // senhaAdminAtual feeds configuracoesEditSenhaAtual.
            if ((dirtyFlags & 0x3400L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.senhaAdminAtual
                        viewModelSenhaAdminAtual = viewModel.getSenhaAdminAtual();
                    }
                    updateRegistration(10, viewModelSenhaAdminAtual);


                    if (viewModelSenhaAdminAtual != null) {
                        // read ViewModel.senhaAdminAtual.get()
                        viewModelSenhaAdminAtualGet = viewModelSenhaAdminAtual.get();
                    }
            }
            // porta2 feeds configuracoesEditPorta2.
            if ((dirtyFlags & 0x3800L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.porta2
                        viewModelPorta2 = viewModel.getPorta2();
                    }
                    updateRegistration(11, viewModelPorta2);


                    if (viewModelPorta2 != null) {
                        // read ViewModel.porta2.get()
                        viewModelPorta2Get = viewModelPorta2.get();
                    }
            }
        }
        // Listener wiring runs only on the full-invalidation bit, normally once after
        // construction, because the listeners look up mViewModel when they fire and do not need
        // reattaching when the view model changes.
        if ((dirtyFlags & 0x2000L) != 0) {

            // The three buttons get source ids 7, 6 and 5, which _internalCallbackOnClick turns
            // into excluirDados, salvaSenhaAdmin and salvaDadosServidor.
            this.configuracoesBtnExcluirDadosLocais.setOnClickListener(mCallback11);
            this.configuracoesBtnSalvarSenhaAdmin.setOnClickListener(mCallback10);
            this.configuracoesBtnSalvarServidores.setOnClickListener(mCallback9);
            // No plain OnCheckedChangeListener is supplied; only the inverse listener is attached,
            // so a toggle of the switch just writes its new state back into capturarPelaCamera.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.configuracoesChaveCapturarPelaCamera, (android.widget.CompoundButton.OnCheckedChangeListener)null, configuracoesChaveCapturarPelaCameraandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.configuracoesChaveOcultarTecladoVirtual, (android.widget.CompoundButton.OnCheckedChangeListener)null, configuracoesChaveOcultarTecladoVirtualandroidCheckedAttrChanged);
            // Only the after-change slot is filled with an inverse listener, so each edit to the
            // text copies the whole current text into porta1; the before and on-change hooks stay
            // empty.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.configuracoesEditPorta1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, configuracoesEditPorta1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.configuracoesEditPorta2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, configuracoesEditPorta2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.configuracoesEditSenha1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, configuracoesEditSenha1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.configuracoesEditSenha2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, configuracoesEditSenha2androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.configuracoesEditSenhaAtual, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, configuracoesEditSenhaAtualandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.configuracoesEditServidor1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, configuracoesEditServidor1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.configuracoesEditServidor2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null
                , (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, configuracoesEditServidor2androidTextAttrChanged);
            // The radio buttons report clicks rather than check changes: a click sets protocolo1
            // or protocolo2 in the view model, and the resulting rebind sets the checked state of
            // both buttons in the pair from that value.
            this.configuracoesHttpServidor1.setOnClickListener(mCallback5);
            this.configuracoesHttpServidor2.setOnClickListener(mCallback7);
            this.configuracoesHttpsServidor1.setOnClickListener(mCallback6);
            this.configuracoesHttpsServidor2.setOnClickListener(mCallback8);
            // Selection changes in the spinner reach opcaoExclusao through the inverse listener;
            // the item-selected and nothing-selected callbacks are left null.
            androidx.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.configuracoesSeletorDadosLocais,
                    (androidx.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected)null,
                    (androidx.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected)null,
                    configuracoesSeletorDadosLocaisandroidSelectedItemPositionAttrChanged);
        }
        // The views are written only after all reads have finished, each guarded by the same mask
        // as the read that filled its local, so a view never receives a local left at its default.
        if ((dirtyFlags & 0x3010L) != 0) {

            // The adapter only changes the switch when its state differs, which ends the loop
            // started when the switch's own inverse listener stores a value and triggers this
            // rebind.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.configuracoesChaveCapturarPelaCamera, androidDatabindingViewDataBindingSafeUnboxViewModelCapturarPelaCameraGet);
        }
        if ((dirtyFlags & 0x3004L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.configuracoesChaveOcultarTecladoVirtual, androidDatabindingViewDataBindingSafeUnboxViewModelOcultaTecladoVirtualGet);
        }
        if ((dirtyFlags & 0x3040L) != 0) {

            // The adapter leaves the text alone when it already matches, so the rebind caused by
            // the user's own typing does not reset the text or the cursor.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.configuracoesEditPorta1, viewModelPorta1Get);
        }
        if ((dirtyFlags & 0x3800L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.configuracoesEditPorta2, viewModelPorta2Get);
        }
        // configuracoesEditSenha1 is fed from novaSenha1 and guarded by bit 0x100.
        if ((dirtyFlags & 0x3100L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.configuracoesEditSenha1, viewModelNovaSenha1Get);
        }
        // configuracoesEditSenha2 is fed from novaSenha2 and guarded by bit 0x1.
        if ((dirtyFlags & 0x3001L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.configuracoesEditSenha2, viewModelNovaSenha2Get);
        }
        // configuracoesEditSenhaAtual is fed from senhaAdminAtual and guarded by bit 0x400.
        if ((dirtyFlags & 0x3400L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.configuracoesEditSenhaAtual, viewModelSenhaAdminAtualGet);
        }
        // configuracoesEditServidor1 is fed from servidor1 and guarded by bit 0x200.
        if ((dirtyFlags & 0x3200L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.configuracoesEditServidor1, viewModelServidor1Get);
        }
        // configuracoesEditServidor2 is fed from servidor2 and guarded by bit 0x20.
        if ((dirtyFlags & 0x3020L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.configuracoesEditServidor2, viewModelServidor2Get);
        }
        // Both buttons of the pair are set in the same step, so with protocolo1 = HTTPS the HTTP
        // button gets false and the HTTPS button true, and with null both get false.
        if ((dirtyFlags & 0x3080L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.configuracoesHttpServidor1, protocolo1IsHttp);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.configuracoesHttpsServidor1, protocolo1IsHttps);
        }
        // The protocolo2 pair is set from the two booleans computed under the same 0x3002 mask.
        if ((dirtyFlags & 0x3002L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.configuracoesHttpServidor2, protocolo2IsHttp);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.configuracoesHttpsServidor2, protocolo2IsHttps);
        }
        // The adapter selects the position only when it differs from the current selection, so a
        // value that just came from the spinner's own listener causes no second selection event.
        if ((dirtyFlags & 0x3008L) != 0) {

            androidx.databinding.adapters.AdapterViewBindingAdapter.setSelectedItemPosition(this.configuracoesSeletorDadosLocais, androidDatabindingViewDataBindingSafeUnboxViewModelOpcaoExclusaoGet);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // ViewModel
                br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 1 comes from configuracoesHttpServidor1; the new value changes
                    // protocolo1, which leads through bit 0x80 to a rebind of both server-1 radio
                    // buttons.
                    viewModel.setProtocolo1(br.com.alvoto.coletor.view.Protocolo.HTTP);
                }
                break;
            }
            case 2: {
                // ViewModel
                br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 2 comes from configuracoesHttpsServidor1 and sets the other value of the
                    // same protocolo1 field.
                    viewModel.setProtocolo1(br.com.alvoto.coletor.view.Protocolo.HTTPS);
                }
                break;
            }
            case 3: {
                // ViewModel
                br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 3 comes from configuracoesHttpServidor2; the protocolo2 change returns
                    // through bit 0x2.
                    viewModel.setProtocolo2(br.com.alvoto.coletor.view.Protocolo.HTTP);
                }
                break;
            }
            case 4: {
                // ViewModel
                br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 4 comes from configuracoesHttpsServidor2 and likewise updates the
                    // protocolo2 pair through bit 0x2.
                    viewModel.setProtocolo2(br.com.alvoto.coletor.view.Protocolo.HTTPS);
                }
                break;
            }
            case 5: {
                // ViewModel
                br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 5 comes from configuracoesBtnSalvarServidores; the values it works on are
                    // the ones the text watchers and radio clicks have already written into the
                    // view model.
                    viewModel.salvaDadosServidor();
                }
                break;
            }
            case 6: {
                // ViewModel
                br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 6 comes from configuracoesBtnSalvarSenhaAdmin.
                    viewModel.salvaSenhaAdmin();
                }
                break;
            }
            case 7: {
                // ViewModel
                br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
                // ViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 7 comes from configuracoesBtnExcluirDadosLocais; the spinner choice has
                    // already been written into opcaoExclusao by its inverse listener.
                    viewModel.excluirDados();
                }
                break;
            }
        }
    }
    /**
     * Built once in the constructor and attached in executeBindings; each wraps this binding
     * together with one source id from 1 to 7.
     */
    private final View.OnClickListener mCallback11;
    private final View.OnClickListener mCallback6;
    private final View.OnClickListener mCallback9;
    private final View.OnClickListener mCallback5;
    private final View.OnClickListener mCallback8;
    private final View.OnClickListener mCallback10;
    private final View.OnClickListener mCallback7;
    /**
     * Write-back path for configuracoesChaveCapturarPelaCamera, attached in executeBindings and
     * run whenever the switch's checked state changes.
     */
    private androidx.databinding.InverseBindingListener configuracoesChaveCapturarPelaCameraandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.capturarPelaCamera
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelCapturarPelaCamera = null;
            // Inverse of ViewModel.capturarPelaCamera != null
            boolean viewModelCapturarPelaCameraJavaLangObjectNull = false;
            // Inverse of configuracoesChaveCapturarPelaCamera.isChecked()
            boolean callbackArg_0 = false;
            // Inverse of ViewModel
            br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
            // Inverse of ViewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Inverse of configuracoesChaveCapturarPelaCamera.isChecked()
            callbackArg_0 = configuracoesChaveCapturarPelaCamera.isChecked();
            // Inverse of ViewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model or no capturarPelaCamera field the new state is dropped: the
            // switch keeps it, but nothing is stored.
            if (viewModelJavaLangObjectNull) {



                // Inverse of ViewModel.capturarPelaCamera
                viewModelCapturarPelaCamera = viewModel.getCapturarPelaCamera();

                // Inverse of ViewModel.capturarPelaCamera != null
                viewModelCapturarPelaCameraJavaLangObjectNull = (viewModelCapturarPelaCamera) != (null);
                if (viewModelCapturarPelaCameraJavaLangObjectNull) {




                    // The set triggers this field's own notification, bit 0x10 and a rebind, where
                    // setChecked finds the switch already in that state and does nothing.
                    viewModelCapturarPelaCamera.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back path for configuracoesChaveOcultarTecladoVirtual, working the same way as the
     * other switch but on ocultaTecladoVirtual.
     */
    private androidx.databinding.InverseBindingListener configuracoesChaveOcultarTecladoVirtualandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.ocultaTecladoVirtual
            androidx.databinding.ObservableField<java.lang.Boolean> viewModelOcultaTecladoVirtual = null;
            // Inverse of ViewModel.ocultaTecladoVirtual != null
            boolean viewModelOcultaTecladoVirtualJavaLangObjectNull = false;
            // Inverse of configuracoesChaveOcultarTecladoVirtual.isChecked()
            boolean callbackArg_0 = false;
            // Inverse of ViewModel
            br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
            // Inverse of ViewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // Inverse of configuracoesChaveOcultarTecladoVirtual.isChecked()
            callbackArg_0 = configuracoesChaveOcultarTecladoVirtual.isChecked();
            // Inverse of ViewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // A missing view model or field drops the new state silently.
            if (viewModelJavaLangObjectNull) {



                // Inverse of ViewModel.ocultaTecladoVirtual
                viewModelOcultaTecladoVirtual = viewModel.getOcultaTecladoVirtual();

                // Inverse of ViewModel.ocultaTecladoVirtual != null
                viewModelOcultaTecladoVirtualJavaLangObjectNull = (viewModelOcultaTecladoVirtual) != (null);
                if (viewModelOcultaTecladoVirtualJavaLangObjectNull) {




                    // Storing the value sets bit 0x4 through the field's notification; the
                    // following setChecked is a no-op because the states already match.
                    viewModelOcultaTecladoVirtual.set(((boolean) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back path for configuracoesEditPorta1, run after each text change. The text is read as
     * a String through getTextString, so an empty box stores an empty string and no number check
     * is made here.
     */
    private androidx.databinding.InverseBindingListener configuracoesEditPorta1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.porta1
            androidx.databinding.ObservableField<java.lang.String> viewModelPorta1 = null;
            // Inverse of ViewModel.porta1 != null
            boolean viewModelPorta1JavaLangObjectNull = false;
            // Inverse of ViewModel
            br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
            // Inverse of ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(@NonNull android.widget.TextView view)
            java.lang.String callbackArg_0 = null;



            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(@NonNull android.widget.TextView view)
            callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(configuracoesEditPorta1);
            // Inverse of ViewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            // Without a view model or a porta1 field the typed text stays only in the view.
            if (viewModelJavaLangObjectNull) {




                // Inverse of ViewModel.porta1
                viewModelPorta1 = viewModel.getPorta1();

                // Inverse of ViewModel.porta1 != null
                viewModelPorta1JavaLangObjectNull = (viewModelPorta1) != (null);
                if (viewModelPorta1JavaLangObjectNull) {




                    // The set notifies porta1, marks bit 0x40 and schedules a rebind in which
                    // setText sees identical text and leaves the box alone.
                    viewModelPorta1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back path for configuracoesEditPorta2 into porta2, the same as for porta1.
     */
    private androidx.databinding.InverseBindingListener configuracoesEditPorta2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.porta2
            androidx.databinding.ObservableField<java.lang.String> viewModelPorta2 = null;
            // Inverse of ViewModel.porta2 != null
            boolean viewModelPorta2JavaLangObjectNull = false;
            // Inverse of ViewModel
            br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
            // Inverse of ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(@NonNull android.widget.TextView view)
            java.lang.String callbackArg_0 = null;



            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(@NonNull android.widget.TextView view)
            callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(configuracoesEditPorta2);
            // Inverse of ViewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Inverse of ViewModel.porta2
                viewModelPorta2 = viewModel.getPorta2();

                // Inverse of ViewModel.porta2 != null
                viewModelPorta2JavaLangObjectNull = (viewModelPorta2) != (null);
                if (viewModelPorta2JavaLangObjectNull) {




                    // Marks bit 0x800 through the field's notification; the follow-up setText
                    // finds matching text.
                    viewModelPorta2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back path for configuracoesEditSenha1 into novaSenha1.
     */
    private androidx.databinding.InverseBindingListener configuracoesEditSenha1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.novaSenha1
            androidx.databinding.ObservableField<java.lang.String> viewModelNovaSenha1 = null;
            // Inverse of ViewModel.novaSenha1 != null
            boolean viewModelNovaSenha1JavaLangObjectNull = false;
            // Inverse of ViewModel
            br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
            // Inverse of ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(@NonNull android.widget.TextView view)
            java.lang.String callbackArg_0 = null;



            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(@NonNull android.widget.TextView view)
            callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(configuracoesEditSenha1);
            // Inverse of ViewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Inverse of ViewModel.novaSenha1
                viewModelNovaSenha1 = viewModel.getNovaSenha1();

                // Inverse of ViewModel.novaSenha1 != null
                viewModelNovaSenha1JavaLangObjectNull = (viewModelNovaSenha1) != (null);
                if (viewModelNovaSenha1JavaLangObjectNull) {




                    // Marks bit 0x100; the rebind that follows does not change the text box
                    // because its text already matches.
                    viewModelNovaSenha1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back path for configuracoesEditSenha2 into novaSenha2; this field and novaSenha1 are
     * stored separately and nothing in this class compares them.
     */
    private androidx.databinding.InverseBindingListener configuracoesEditSenha2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.novaSenha2
            androidx.databinding.ObservableField<java.lang.String> viewModelNovaSenha2 = null;
            // Inverse of ViewModel.novaSenha2 != null
            boolean viewModelNovaSenha2JavaLangObjectNull = false;
            // Inverse of ViewModel
            br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
            // Inverse of ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(@NonNull android.widget.TextView view)
            java.lang.String callbackArg_0 = null;



            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(@NonNull android.widget.TextView view)
            callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(configuracoesEditSenha2);
            // Inverse of ViewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Inverse of ViewModel.novaSenha2
                viewModelNovaSenha2 = viewModel.getNovaSenha2();

                // Inverse of ViewModel.novaSenha2 != null
                viewModelNovaSenha2JavaLangObjectNull = (viewModelNovaSenha2) != (null);
                if (viewModelNovaSenha2JavaLangObjectNull) {




                    // Marks bit 0x1 through the field's notification.
                    viewModelNovaSenha2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back path for configuracoesEditSenhaAtual into senhaAdminAtual.
     */
    private androidx.databinding.InverseBindingListener configuracoesEditSenhaAtualandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.senhaAdminAtual
            androidx.databinding.ObservableField<java.lang.String> viewModelSenhaAdminAtual = null;
            // Inverse of ViewModel.senhaAdminAtual != null
            boolean viewModelSenhaAdminAtualJavaLangObjectNull = false;
            // Inverse of ViewModel
            br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
            // Inverse of ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(@NonNull android.widget.TextView view)
            java.lang.String callbackArg_0 = null;



            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(@NonNull android.widget.TextView view)
            callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(configuracoesEditSenhaAtual);
            // Inverse of ViewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Inverse of ViewModel.senhaAdminAtual
                viewModelSenhaAdminAtual = viewModel.getSenhaAdminAtual();

                // Inverse of ViewModel.senhaAdminAtual != null
                viewModelSenhaAdminAtualJavaLangObjectNull = (viewModelSenhaAdminAtual) != (null);
                if (viewModelSenhaAdminAtualJavaLangObjectNull) {




                    // Marks bit 0x400; salvaSenhaAdmin, run by click id 6, sees the value stored
                    // here.
                    viewModelSenhaAdminAtual.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back path for configuracoesEditServidor1 into servidor1.
     */
    private androidx.databinding.InverseBindingListener configuracoesEditServidor1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.servidor1
            androidx.databinding.ObservableField<java.lang.String> viewModelServidor1 = null;
            // Inverse of ViewModel.servidor1 != null
            boolean viewModelServidor1JavaLangObjectNull = false;
            // Inverse of ViewModel
            br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
            // Inverse of ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(@NonNull android.widget.TextView view)
            java.lang.String callbackArg_0 = null;



            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(@NonNull android.widget.TextView view)
            callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(configuracoesEditServidor1);
            // Inverse of ViewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Inverse of ViewModel.servidor1
                viewModelServidor1 = viewModel.getServidor1();

                // Inverse of ViewModel.servidor1 != null
                viewModelServidor1JavaLangObjectNull = (viewModelServidor1) != (null);
                if (viewModelServidor1JavaLangObjectNull) {




                    // Marks bit 0x200 through the field's notification.
                    viewModelServidor1.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back path for configuracoesEditServidor2 into servidor2.
     */
    private androidx.databinding.InverseBindingListener configuracoesEditServidor2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.servidor2
            androidx.databinding.ObservableField<java.lang.String> viewModelServidor2 = null;
            // Inverse of ViewModel.servidor2 != null
            boolean viewModelServidor2JavaLangObjectNull = false;
            // Inverse of ViewModel
            br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;
            // Inverse of ViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(@NonNull android.widget.TextView view)
            java.lang.String callbackArg_0 = null;



            // Inverse of androidx.databinding.adapters.TextViewBindingAdapter.getTextString(@NonNull android.widget.TextView view)
            callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(configuracoesEditServidor2);
            // Inverse of ViewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // Inverse of ViewModel.servidor2
                viewModelServidor2 = viewModel.getServidor2();

                // Inverse of ViewModel.servidor2 != null
                viewModelServidor2JavaLangObjectNull = (viewModelServidor2) != (null);
                if (viewModelServidor2JavaLangObjectNull) {




                    // Marks bit 0x20 through the field's notification.
                    viewModelServidor2.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Write-back path for the spinner's selected position into opcaoExclusao, run from the
     * item-selected listener set in executeBindings.
     */
    private androidx.databinding.InverseBindingListener configuracoesSeletorDadosLocaisandroidSelectedItemPositionAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.opcaoExclusao
            androidx.databinding.ObservableField<java.lang.Integer> viewModelOpcaoExclusao = null;
            // Inverse of ViewModel.opcaoExclusao != null
            boolean viewModelOpcaoExclusaoJavaLangObjectNull = false;
            // Inverse of configuracoesSeletorDadosLocais.getSelectedItemPosition()
            int callbackArg_0 = 0;
            // Inverse of ViewModel
            br.com.alvoto.coletor.view.ConfiguracoesColetorActivityViewModel viewModel = mViewModel;


            // Inverse of configuracoesSeletorDadosLocais.getSelectedItemPosition()
            callbackArg_0 = configuracoesSeletorDadosLocais.getSelectedItemPosition();
            // Inverse of ViewModel
            if (viewModel != null) {
                // Inverse of ViewModel.opcaoExclusao
                viewModelOpcaoExclusao = viewModel.getOpcaoExclusao();


                // Inverse of ViewModel.opcaoExclusao != null
                viewModelOpcaoExclusaoJavaLangObjectNull = (viewModelOpcaoExclusao) != (null);
                if (viewModelOpcaoExclusaoJavaLangObjectNull) {


                    // The position is stored as returned, so with nothing selected the spinner
                    // reports AdapterView.INVALID_POSITION, -1, and that value lands in
                    // opcaoExclusao; the rebind then calls setSelectedItemPosition with the same
                    // number, which does nothing.
                    viewModelOpcaoExclusao.set(((int) (callbackArg_0)));
                }
            }
        }
    };
}
