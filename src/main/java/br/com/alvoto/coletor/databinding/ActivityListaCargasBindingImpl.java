/*
 * Keeps the three filter fields of the load list in step with three String LiveData fields of the
 * ViewModel. Changes come in through setViewModel, through the LiveData observers that reach
 * onFieldChange, or through invalidateAll. Each one sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings later takes and clears those bits, re-reads only the LiveData the bits
 * touch, moves its observer slot there and writes the text. Typing goes the other way: the text
 * watcher calls an inverse listener that writes into the LiveData, whose observer then sets the
 * bit again.
 */
package br.com.alvoto.coletor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.alvoto.coletor.BR;
import br.com.alvoto.coletor.R;

/**
 * Binds the load list to its ViewModel: the client, load number and order filter fields both
 * ways with filtroCliente, filtroNumeroCarga and filtroOrcamento. Five dirty bits: 0x1
 * filtroCliente, 0x2 filtroNumeroCarga, 0x4 filtroOrcamento, 0x8 the ViewModel itself, 0x10
 * listener setup.
 */
public class ActivityListaCargasBindingImpl extends ActivityListaCargasBinding {

    /**
     * No included layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with an id but no binding expression. Slots 1 to 3 are the filter fields, found
        // through their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each view with one of these ids lands in the bindings array at the paired index, which
        // the constructor then casts to its widget type; changing an index here means changing the
        // matching cast below too.
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.lista_cargas_pedidos_busca, 5);
        sViewsWithIds.put(R.id.btn_menu_ordenacao_carga, 6);
        sViewsWithIds.put(R.id.card_filtro_carga, 7);
        sViewsWithIds.put(R.id.sp_filtro_filial_carga, 8);
        sViewsWithIds.put(R.id.rv_cargas, 9);
    }
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityListaCargasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: 0 for the root, 1 to 3 for the tagged filter fields and 4 to 9 for the ids
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityListaCargasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed LiveData fields, ids 0 to 2 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.EditText) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.Spinner) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            );
        // The tags were needed only to locate these views in mapBindings; once each view is held
        // in its field, its tag is cleared.
        this.edFiltroCliente.setTag(null);
        this.edFiltroNumeroCarga.setTag(null);
        this.edFiltroOrcamento.setTag(null);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts with 0x10 alone, which every text mask below also contains, so the first pass
        // installs the watchers and reads all three filters.
        invalidateAll();
    }

    /**
     * Assigning 0x10 instead of ORing it drops any pending bits, but nothing is lost: 0x10 is in
     * 0x19, 0x1a and 0x1c, so all three fields are re-read anyway.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Before the first pass, mDirtyFlags still holds either all ones or 0x10, so this reports true
     * until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only BR.viewModel; any other id returns false, so the caller knows this layout has
     * no such variable. A value of another type fails at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((br.com.alvoto.coletor.view.ListaCargasActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable br.com.alvoto.coletor.view.ListaCargasActivityViewModel ViewModel) {
        // The field is set before the bit, so the pass that clears 0x8 reads the new ViewModel.
        // Because 0x8 sits in all three text masks, each filter is re-read and re-observed.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration: 0 for the client, 1 for the
     * load number and 2 for the order. Any other id returns false, which asks for no rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFiltroCliente((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFiltroNumeroCarga((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelFiltroOrcamento((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFiltroCliente(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFiltroCliente, int fieldId) {
        // Only a change reported for the whole object (BR._all) marks the field; returning true is
        // what makes the base class request a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFiltroNumeroCarga(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFiltroNumeroCarga, int fieldId) {
        // Same rule, with bit 0x2 for the load number.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFiltroOrcamento(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFiltroOrcamento, int fieldId) {
        // Same rule, with bit 0x4 for the order number.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared in one locked step, so a change that lands during this pass
        // sets a fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFiltroCliente = null;
        java.lang.String viewModelFiltroClienteGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFiltroNumeroCarga = null;
        java.lang.String viewModelFiltroNumeroCargaGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFiltroOrcamento = null;
        java.lang.String viewModelFiltroOrcamentoGetValue = null;
        // Read once, so the whole pass works on one ViewModel even if setViewModel runs meanwhile.
        br.com.alvoto.coletor.view.ListaCargasActivityViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is 0x1 | 0x8 | 0x10: the client text follows its LiveData, a new ViewModel or
            // a full rebind.
            if ((dirtyFlags & 0x19L) != 0) {

                    // With no ViewModel the LiveData stays null, the slot's observer is removed,
                    // and the field is later given null text, which empties it.
                    if (viewModel != null) {
                        // read viewModel.filtroCliente
                        viewModelFiltroCliente = viewModel.getFiltroCliente();
                    }
                    // Re-registering on each pass moves slot 0's observer to whatever LiveData the
                    // current ViewModel returns; its changes then reach onFieldChange as case 0.
                    updateLiveDataRegistration(0, viewModelFiltroCliente);


                    if (viewModelFiltroCliente != null) {
                        // read viewModel.filtroCliente.getValue()
                        viewModelFiltroClienteGetValue = viewModelFiltroCliente.getValue();
                    }
            }
            // 0x1a is 0x2 | 0x8 | 0x10, the same rule for the load number.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filtroNumeroCarga
                        viewModelFiltroNumeroCarga = viewModel.getFiltroNumeroCarga();
                    }
                    // Slot 1, matching case 1 in onFieldChange.
                    updateLiveDataRegistration(1, viewModelFiltroNumeroCarga);


                    if (viewModelFiltroNumeroCarga != null) {
                        // read viewModel.filtroNumeroCarga.getValue()
                        viewModelFiltroNumeroCargaGetValue = viewModelFiltroNumeroCarga.getValue();
                    }
            }
            // 0x1c is 0x4 | 0x8 | 0x10, the same rule for the order number.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filtroOrcamento
                        viewModelFiltroOrcamento = viewModel.getFiltroOrcamento();
                    }
                    // Slot 2, matching case 2 in onFieldChange.
                    updateLiveDataRegistration(2, viewModelFiltroOrcamento);


                    if (viewModelFiltroOrcamento != null) {
                        // read viewModel.filtroOrcamento.getValue()
                        viewModelFiltroOrcamentoGetValue = viewModelFiltroOrcamento.getValue();
                    }
            }
        }
        // Watchers are attached only on a full rebind, not when a single filter or the ViewModel
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            // The inverse listener runs on each text change; the before, on and after hooks are
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edFiltroCliente, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edFiltroClienteandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edFiltroNumeroCarga, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edFiltroNumeroCargaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edFiltroOrcamento, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edFiltroOrcamentoandroidTextAttrChanged);
        }
        // Example: a change only to filtroNumeroCarga leaves dirtyFlags at 0x2. Then 0x2 & 0x19 is
        // 0, so the client field is skipped, and 0x2 & 0x1a is 0x2, so only the load number text
        // is written.
        if ((dirtyFlags & 0x19L) != 0) {

            // The adapter leaves the field alone when its text already equals the value, which
            // ends the loop started by typing.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edFiltroCliente, viewModelFiltroClienteGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edFiltroNumeroCarga, viewModelFiltroNumeroCargaGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edFiltroOrcamento, viewModelFiltroOrcamentoGetValue);
        }
    }
    /**
     * Writes the typed client back into filtroCliente; with no ViewModel or no LiveData the text
     * is dropped.
     */
    private androidx.databinding.InverseBindingListener edFiltroClienteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs on every text change in the client field, reading the text at that moment.
        @Override
        public void onChange() {
            // Inverse of viewModel.filtroCliente.getValue()
            //         is viewModel.filtroCliente.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edFiltroCliente);
            // Uses the ViewModel current at typing time, not the one seen by the last pass.
            br.com.alvoto.coletor.view.ListaCargasActivityViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFiltroCliente = viewModel.getFiltroCliente();
                if ((viewModelFiltroCliente) != (null)) {
                    // setValue makes the slot 0 observer call onFieldChange, which sets 0x1 and
                    // schedules a pass; that pass writes back the same text, which the adapter
                    // skips.
                    viewModelFiltroCliente.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way rule for the load number and filtroNumeroCarga.
     */
    private androidx.databinding.InverseBindingListener edFiltroNumeroCargaandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.filtroNumeroCarga.getValue()
            //         is viewModel.filtroNumeroCarga.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edFiltroNumeroCarga);
            br.com.alvoto.coletor.view.ListaCargasActivityViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFiltroNumeroCarga = viewModel.getFiltroNumeroCarga();
                if ((viewModelFiltroNumeroCarga) != (null)) {
                    // Feeds back through slot 1 and bit 0x2 in the same way.
                    viewModelFiltroNumeroCarga.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way rule for the order number and filtroOrcamento.
     */
    private androidx.databinding.InverseBindingListener edFiltroOrcamentoandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.filtroOrcamento.getValue()
            //         is viewModel.filtroOrcamento.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edFiltroOrcamento);
            br.com.alvoto.coletor.view.ListaCargasActivityViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFiltroOrcamento = viewModel.getFiltroOrcamento();
                if ((viewModelFiltroOrcamento) != (null)) {
                    // Feeds back through slot 2 and bit 0x4 in the same way.
                    viewModelFiltroOrcamento.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filtroCliente
        flag 1 (0x2L): viewModel.filtroNumeroCarga
        flag 2 (0x4L): viewModel.filtroOrcamento
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
