/*
 * Connects the inventory screen's layout to an InventarioActivityViewModel. The lot and barcode
 * edit fields stay in two-way sync with the view model's filtroLote and filtroCodigoBarras
 * LiveData, and the save and camera buttons call the view model. setViewModel, LiveData
 * notifications and invalidateAll only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, re-reads just the affected
 * values, moves the LiveData observers and pushes the text into the views. Typed text flows back
 * through the two InverseBindingListener fields, and clicks arrive through generated
 * OnClickListener objects as source ids 1 and 2.
 */
package br.com.alvoto.coletor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import br.com.alvoto.coletor.BR;
import br.com.alvoto.coletor.R;

public class ActivityInventarioBindingImpl extends ActivityInventarioBinding implements br.com.alvoto.coletor.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include slots to fill.
        sIncludes = null;
        // Maps view ids to slots 5 to 16 of the bindings array for views that carry no binding
        // expression. Slot 0 is the root, and slots 1 to 4 are the bound views whose tags the
        // constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.invBtnAtualizar, 6);
        sViewsWithIds.put(R.id.toggle_pesquisa_inventario, 7);
        sViewsWithIds.put(R.id.invBtnVoltar, 8);
        sViewsWithIds.put(R.id.card_filtro_inventario, 9);
        sViewsWithIds.put(R.id.guideline, 10);
        sViewsWithIds.put(R.id.spinnerFilialInventario, 11);
        sViewsWithIds.put(R.id.spinnerFiltroContados, 12);
        sViewsWithIds.put(R.id.card_leitura_inventario, 13);
        sViewsWithIds.put(R.id.guideline2, 14);
        sViewsWithIds.put(R.id.edBuscaCodigoDeBarras, 15);
        sViewsWithIds.put(R.id.produtos_inventario_list, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    /**
     * mCallback12 reports source id 1 (save button) and mCallback13 source id 2 (camera button),
     * which is how _internalCallbackOnClick tells them apart.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback12;

    public ActivityInventarioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots cover indexes 0 to 16, the highest used in the static map and the casts
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityInventarioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 is the number of observed LiveData fields, matching local ids 0 and 1 in
        // onFieldChange. The casts must follow the superclass constructor's parameter order.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.Spinner) bindings[11]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[5]
            );
        // Clears the tags mapBindings used to locate these bound views.
        this.btnCapturaCameraInventario.setTag(null);
        this.edBuscaLote.setTag(null);
        this.edFiltraCodigoBarras.setTag(null);
        this.invBtnSalvar.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Ties the root view to this binding so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback13 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 2);
        mCallback12 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, and 0x8 overlaps both 0xd and 0xe. For example, 0x8 &
                // 0xd = 0x8, so a full invalidation re-reads both filters as well as installing
                // the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any unconsumed bit means executeBindings still has work to do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("all")
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((br.com.alvoto.coletor.view.InventarioActivityViewModel) variable);
        }
        else {
            // Any id other than BR.viewModel is not a variable of this layout, and the false
            // result tells the caller so.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable br.com.alvoto.coletor.view.InventarioActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 lies in both 0xd and 0xe, so a new view model makes both text fields re-read
            // and both LiveData observers move to its objects.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration: 0 for filtroLote, 1 for
        // filtroCodigoBarras.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFiltroLote((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelFiltroCodigoBarras((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFiltroLote(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFiltroLote, int fieldId) {
        // LiveData changes arrive with BR._all. Any other id is ignored and reported as not
        // handled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFiltroCodigoBarras(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelFiltroCodigoBarras, int fieldId) {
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
        // Takes a snapshot of the bits and clears them under the lock, so changes arriving while
        // bindings run set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFiltroLote = null;
        java.lang.String viewModelFiltroLoteGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFiltroCodigoBarras = null;
        java.lang.String viewModelFiltroCodigoBarrasGetValue = null;
        br.com.alvoto.coletor.view.InventarioActivityViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0xfL) != 0) {


            // Bit 0x1 alone gives 0x1 & 0xd = 0x1 and 0x1 & 0xe = 0, so only the lot field is
            // re-read and re-set.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filtroLote
                        viewModelFiltroLote = viewModel.getFiltroLote();
                    }
                    // Runs even when viewModel is null, so passing null drops the observer on the
                    // previous LiveData.
                    updateLiveDataRegistration(0, viewModelFiltroLote);


                    if (viewModelFiltroLote != null) {
                        // read viewModel.filtroLote.getValue()
                        viewModelFiltroLoteGetValue = viewModelFiltroLote.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filtroCodigoBarras
                        viewModelFiltroCodigoBarras = viewModel.getFiltroCodigoBarras();
                    }
                    updateLiveDataRegistration(1, viewModelFiltroCodigoBarras);


                    if (viewModelFiltroCodigoBarras != null) {
                        // read viewModel.filtroCodigoBarras.getValue()
                        viewModelFiltroCodigoBarrasGetValue = viewModelFiltroCodigoBarras.getValue();
                    }
            }
        }
        // Listeners and text watchers are installed only on a full invalidation (bit 0x8), which
        // the constructor triggers. setViewModel alone does not reinstall them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnCapturaCameraInventario.setOnClickListener(mCallback13);
            // The last argument is the inverse listener, which writes every edit of this field
            // back into the view model.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edBuscaLote, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edBuscaLoteandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edFiltraCodigoBarras, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, edFiltraCodigoBarrasandroidTextAttrChanged);
            this.invBtnSalvar.setOnClickListener(mCallback12);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The library adapter skips the update when the text is unchanged, so the value
            // written back by the inverse listener does not loop through the text watcher again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edBuscaLote, viewModelFiltroLoteGetValue);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edFiltraCodigoBarras, viewModelFiltroCodigoBarrasGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        br.com.alvoto.coletor.view.InventarioActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // viewModel was read once into a local above, so a concurrent setViewModel cannot swap it
        // mid-call. With no view model the click is ignored.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.salvarInventario();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.lerCodigoDeBarras();
                }
                break;
            }
        }
    }
    /**
     * Reads the lot field's text and stores it in filtroLote. The edit is dropped when the view
     * model or its LiveData is null.
     */
    private androidx.databinding.InverseBindingListener edBuscaLoteandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.filtroLote.getValue()
            //         is viewModel.filtroLote.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edBuscaLote);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.filtroLote != null
            boolean viewModelFiltroLoteJavaLangObjectNull = false;
            // viewModel.filtroLote
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFiltroLote = null;
            // viewModel
            br.com.alvoto.coletor.view.InventarioActivityViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFiltroLote = viewModel.getFiltroLote();

                viewModelFiltroLoteJavaLangObjectNull = (viewModelFiltroLote) != (null);
                if (viewModelFiltroLoteJavaLangObjectNull) {




                    // The LiveData's observer then sets bit 0x1 through onFieldChange, and the
                    // resulting rebind finds the text already equal.
                    viewModelFiltroLote.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same write-back as the lot field, but for the barcode filter field and filtroCodigoBarras.
     */
    private androidx.databinding.InverseBindingListener edFiltraCodigoBarrasandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.filtroCodigoBarras.getValue()
            //         is viewModel.filtroCodigoBarras.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(edFiltraCodigoBarras);
            // localize variables for thread safety
            // viewModel.filtroCodigoBarras != null
            boolean viewModelFiltroCodigoBarrasJavaLangObjectNull = false;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.filtroCodigoBarras
            androidx.lifecycle.MutableLiveData<java.lang.String> viewModelFiltroCodigoBarras = null;
            // viewModel
            br.com.alvoto.coletor.view.InventarioActivityViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelFiltroCodigoBarras = viewModel.getFiltroCodigoBarras();

                viewModelFiltroCodigoBarrasJavaLangObjectNull = (viewModelFiltroCodigoBarras) != (null);
                if (viewModelFiltroCodigoBarrasJavaLangObjectNull) {




                    viewModelFiltroCodigoBarras.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.filtroLote
        flag 1 (0x2L): viewModel.filtroCodigoBarras
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
