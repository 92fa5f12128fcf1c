/*
 * Keeps the supplier and number filter fields of the incoming invoice list in step with two String
 * LiveData fields of the ViewModel. A new ViewModel, a LiveData change seen in onFieldChange, or
 * invalidateAll each sets a bit in mDirtyFlags and requests a rebind. executeBindings then clears
 * the bits, re-reads the touched LiveData, re-points its observer slot and sets the text. Typed
 * text travels back through the inverse listeners into the LiveData.
 */
package br.com.alvoto.coletor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.alvoto.coletor.BR;

/**
 * Binds the incoming invoice list to its ViewModel: the supplier and number filter fields both
 * ways with filtroFornecedor and filtroNumeroNota. Four dirty bits: 0x1 filtroFornecedor, 0x2
 * filtroNumeroNota, 0x4 the ViewModel itself, 0x8 listener setup.
 */
public class ActivityListaNotasBindingImpl extends ActivityListaNotasBinding {

    /**
     * No included layouts, so no nested bindings are built.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Every slot is found through its tag: 0 the root, 1 ed_filtro_fornecedor, 2
     * ed_filtro_numero_serie.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.view.View mboundView0;

    public ActivityListaNotasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root and the two filter fields; no other view in the layout is mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivityListaNotasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData fields, ids 0 and 1 in onFieldChange and updateLiveDataRegistration.
        super(bindingComponent, root, 2
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (android.widget.EditText) bindings[2]
            );
        // Their tags only served to find these views in mapBindings and are cleared once the
        // fields hold them.
        this.edFiltroFornecedor.setTag(null);
        this.edFiltroNumeroSerie.setTag(null);
        this.mboundView0 = (android.view.View) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with 0x8, which both text masks contain, so it attaches the watchers
        // and reads both filters.
        invalidateAll();
    }

    /**
     * Assigning 0x8 discards other pending bits, yet since 0xd and 0xe both include 0x8, each
     * field is still re-read.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    /**
     * True from construction until the first pass clears the bits.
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
     * Only BR.viewModel is accepted; other ids return false and leave the binding unchanged.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((br.com.alvoto.coletor.view.ListaNotasDeEntradaActivityViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable br.com.alvoto.coletor.view.ListaNotasDeEntradaActivityViewModel ViewModel) {
        // The field is written before bit 0x4 is set. Because 0x4 is in both text masks, the next
        // pass re-reads and re-observes both LiveData.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Slot 0 is filtroFornecedor and slot 1 is filtroNumeroNota, as registered in executeBindings;
     * any other slot returns false and no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFiltroFornecedor((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFiltroNumeroNota((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFiltroFornecedor(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFiltroFornecedor, int fieldId) {
        // A whole-object change (BR._all) marks bit 0x1 and returns true, so the base class
        // schedules a pass; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFiltroNumeroNota(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFiltroNumeroNota, int fieldId) {
        // Same rule, with bit 0x2 for filtroNumeroNota.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and zeroing the bits under the lock means a change arriving mid-pass is kept for
        // the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFiltroFornecedor = null;
        java.lang.String viewModelFiltroFornecedorGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFiltroNumeroNota = null;
        java.lang.String viewModelFiltroNumeroNotaGetValue = null;
        // One read of mViewModel keeps the pass on a single instance.
        br.com.alvoto.coletor.view.ListaNotasDeEntradaActivityViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x1 | 0x4 | 0x8: the supplier text follows its LiveData, a new ViewModel or
            // a full rebind.
            if ((dirtyFlags & 0xdL) != 0) {

                    // A null ViewModel leaves the LiveData null, so slot 0 stops observing and the
                    // supplier field is given null text, which empties it.
                    if (viewModel != null) {
                        // read viewModel.filtroFornecedor
                        viewModelFiltroFornecedor = viewModel.getFiltroFornecedor();
                    }
                    // Called on every matching pass, so the observer follows a replaced
                    // ViewModel's LiveData.
                    updateLiveDataRegistration(0, viewModelFiltroFornecedor);


                    if (viewModelFiltroFornecedor != null) {
                        // read viewModel.filtroFornecedor.getValue()
                        viewModelFiltroFornecedorGetValue = viewModelFiltroFornecedor.getValue();
                    }
            }
            // 0xe is 0x2 | 0x4 | 0x8, the same rule for the number text.
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filtroNumeroNota
                        viewModelFiltroNumeroNota = viewModel.getFiltroNumeroNota();
                    }
                    // Slot 1 ties this LiveData to case 1 of onFieldChange.
                    updateLiveDataRegistration(1, viewModelFiltroNumeroNota);


                    if (viewModelFiltroNumeroNota != null) {
                        // read viewModel.filtroNumeroNota.getValue()
                        viewModelFiltroNumeroNotaGetValue = viewModelFiltroNumeroNota.getValue();
                    }
            }
        }
        // Only a full rebind attaches the watchers; field or ViewModel bits alone never reattach
        // them.
        if ((dirtyFlags & 0x8L) != 0) {

            // The inverse listener fires on each text change; the before, on and after hooks stay
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edFiltroFornecedor, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edFiltroFornecedorandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edFiltroNumeroSerie, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edFiltroNumeroSerieandroidTextAttrChanged);
        }
        // Example: a new ViewModel alone gives dirtyFlags 0x4. Both 0x4 & 0xd and 0x4 & 0xe are
        // 0x4, so both fields are rewritten.
        if ((dirtyFlags & 0xdL) != 0) {

            // The adapter skips the write when the field already shows this text, which stops the
            // echo of typed input.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edFiltroFornecedor, viewModelFiltroFornecedorGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The ed_filtro_numero_serie field shows filtroNumeroNota, and the inverse listener
            // below writes to the same LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edFiltroNumeroSerie, viewModelFiltroNumeroNotaGetValue);
        }
    }
    /**
     * Writes the typed supplier back into filtroFornecedor; with no ViewModel or no LiveData the
     * text is dropped.
     */
    private androidx.databinding.InverseBindingListener edFiltroFornecedorandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Reads the supplier text at each change and pushes it to the ViewModel current at that
        // moment.
        @Override
        public void onChange() {
            // Inverse of viewModel.filtroFornecedor.getValue()
            //         is viewModel.filtroFornecedor.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edFiltroFornecedor);
            br.com.alvoto.coletor.view.ListaNotasDeEntradaActivityViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFiltroFornecedor = viewModel.getFiltroFornecedor();
                if ((viewModelFiltroFornecedor) != (null)) {
                    // The slot 0 observer then sets 0x1 and a pass runs, writing back text equal
                    // to what was typed, so the adapter leaves the field as is.
                    viewModelFiltroFornecedor.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same two-way rule for the number field and filtroNumeroNota.
     */
    private androidx.databinding.InverseBindingListener edFiltroNumeroSerieandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.filtroNumeroNota.getValue()
            //         is viewModel.filtroNumeroNota.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edFiltroNumeroSerie);
            br.com.alvoto.coletor.view.ListaNotasDeEntradaActivityViewModel viewModel = mViewModel;
            if ((viewModel) != (null)) {
                androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFiltroNumeroNota = viewModel.getFiltroNumeroNota();
                if ((viewModelFiltroNumeroNota) != (null)) {
                    // Feeds back through slot 1 and bit 0x2 in the same way.
                    viewModelFiltroNumeroNota.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filtroFornecedor
        flag 1 (0x2L): viewModel.filtroNumeroNota
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
