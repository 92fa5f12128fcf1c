/*
 * Connects an inventory count editing dialog to a PopupEditarContadosInventarioViewModel. Two text
 * fields mirror the view model's description and quantity text in both directions, and four
 * buttons forward their clicks to view model actions through numbered callbacks. Each change sets
 * a bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes
 * and clears those bits and refreshes only the views they cover, while text watchers write typed
 * text back through the inverse listeners. Until setViewModel receives a non-null model, clicks do
 * nothing and both text views are given null text.
 */
package br.com.alvoto.coletor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import br.com.alvoto.coletor.BR;
import br.com.alvoto.coletor.R;
import br.com.alvoto.coletor.view.PopupEditarContadosInventarioViewModel;

/**
 * Implementing the callback Listener lets each of the four OnClickListener wrappers call back into
 * _internalCallbackOnClick with its own source id.
 */
public class DialogoEditarContadosInventarioBindingImpl extends DialogoEditarContadosInventarioBinding implements br.com.alvoto.coletor.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included sub-layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Lists views that carry an id but no binding expression, with their slots in the bindings
        // array (label in slot 7, constraintLayout in slot 8), so mapBindings can place them among
        // the 9 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popupEditarContadosInventarioLabelContados, 7);
        sViewsWithIds.put(R.id.constraintLayout, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Each of the four callbacks wraps this binding with a fixed source id: 1 maps to remove, 2 to
     * adiciona, 3 to salva and 4 to encerra, as dispatched in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // listeners
    private InverseBindingListener popupEditarContadosInventarioLabelDescricaoandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.produtoDescricao.getValue()
            //         is mViewModel.setProdutoDescricao(.getValue().toString())
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(popupEditarContadosInventarioLabelDescricao);
            // localize variables for thread safety
            // mViewModel
            PopupEditarContadosInventarioViewModel viewModel = mViewModel;
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;



            // With no view model bound, the typed text is simply dropped.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModel.setProdutoDescricao(((java.lang.String) callbackArg_0));
            }
        }
    };
    /**
     * Runs when the quantity field's text changes and stores the text in the quantidadeTexto
     * observable field. Because this binding observes that field in slot 0, the set raises a field
     * change, and the next rebind writes the same text back. TextViewBindingAdapter.setText leaves
     * the view alone when its text already matches, so this does not loop.
     */
    private InverseBindingListener popupEditarContadosInventarioLabelQuantidadeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mViewModel.quantidadeTexto.getValue()
            //         is mViewModel.quantidadeTexto.setValue((java.lang.String) .getValue())
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(popupEditarContadosInventarioLabelQuantidade);
            // localize variables for thread safety
            // mViewModel.quantidadeTexto
            androidx.databinding.ObservableField<java.lang.String> viewModelQuantidadeTexto = null;
            // mViewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // mViewModel
            PopupEditarContadosInventarioViewModel viewModel = mViewModel;
            // mViewModel.quantidadeTexto != null
            boolean viewModelQuantidadeTextoJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelQuantidadeTexto = viewModel.getQuantidadeTexto();

                // Both the view model and its field must be present; otherwise the edit is dropped
                // without error.
                viewModelQuantidadeTextoJavaLangObjectNull = (viewModelQuantidadeTexto) != (null);
                if (viewModelQuantidadeTextoJavaLangObjectNull) {




                    viewModelQuantidadeTexto.set(((java.lang.String) callbackArg_0));
                }
            }
        }
    };

    public DialogoEditarContadosInventarioBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 9-slot array with the tagged views and the
        // views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogoEditarContadosInventarioBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch, which is only
        // quantidadeTexto in slot 0. Each cast must match the view type found at that slot,
        // otherwise construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.EditText) bindings[3]
            );
        this.popupEditarContadosInventarioBtnAdiciona.setTag("1");
        this.popupEditarContadosInventarioBtnBack.setTag("4");
        this.popupEditarContadosInventarioBtnOk.setTag("3");
        this.popupEditarContadosInventarioBtnRemove.setTag("2");
        this.popupEditarContadosInventarioLabelDescricao.setTag(null);
        this.popupEditarContadosInventarioLabelQuantidade.setTag(null);
        // Slot 0 is the root layout itself.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view
        // later.
        setRootTag(root);
        // listeners
        mCallback3 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 3);
        mCallback4 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 4);
        mCallback1 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 1);
        mCallback2 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 2);
        // Marks everything for the first bind; the view model is still null at this point.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing is harmless because 0x4 passes every mask in
                // executeBindings (0x7, 0x6 and 0x4), so a full refresh covers any bits it
                // overwrites.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a change is waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable belongs to this layout; any other id returns false so the
        // caller knows it was not applied.
        if (BR.viewModel == variableId) {
            setViewModel((br.com.alvoto.coletor.view.PopupEditarContadosInventarioViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable br.com.alvoto.coletor.view.PopupEditarContadosInventarioViewModel ViewModel) {
        // The field is written before the flag is set, so the rebind this schedules reads the new
        // model. Bit 0x2 makes both the description (mask 0x6) and the quantity (mask 0x7) be read
        // again.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the quantidadeTexto field that executeBindings registers with
        // updateRegistration(0, ...); changes in any other slot are reported as not needing a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuantidadeTexto((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuantidadeTexto(androidx.databinding.ObservableField<java.lang.String> ViewModelQuantidadeTexto, int fieldId) {
        // ObservableField.set notifies with BR._all, so a new quantity value always reaches this
        // branch and marks bit 0x1. Returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared together under the lock, so a change that arrives while
        // views are being updated sets fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelProdutoDescricao = null;
        java.lang.String viewModelQuantidadeTextoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQuantidadeTexto = null;
        br.com.alvoto.coletor.view.PopupEditarContadosInventarioViewModel viewModel = mViewModel;

        // Any bit (0x7) forces the quantity to be read again, because a new view model may hold a
        // different field object.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.quantidadeTexto
                    viewModelQuantidadeTexto = viewModel.getQuantidadeTexto();
                }
                // Moves the slot 0 listener to the current field, or drops it when there is no
                // field, so edits to a replaced field stop triggering rebinds.
                updateRegistration(0, viewModelQuantidadeTexto);


                if (viewModelQuantidadeTexto != null) {
                    // read viewModel.quantidadeTexto.get()
                    viewModelQuantidadeTextoGet = viewModelQuantidadeTexto.get();
                }
            // The description is re-read only for bits 0x2 or 0x4. For example, typing a quantity
            // gives dirty 0x1, so 0x1 & 0x6 is 0 and the description is skipped, while 0x1 & 0x7
            // is non-zero and the quantity is refreshed.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.produtoDescricao
                        viewModelProdutoDescricao = viewModel.getProdutoDescricao();
                    }
            }
        }
        // Bit 0x4 is set only by invalidateAll and by the all-ones starting value, so listeners
        // and text watchers are installed on a full refresh and not on every change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.popupEditarContadosInventarioBtnAdiciona.setOnClickListener(mCallback2);
            this.popupEditarContadosInventarioBtnBack.setOnClickListener(mCallback4);
            this.popupEditarContadosInventarioBtnOk.setOnClickListener(mCallback3);
            this.popupEditarContadosInventarioBtnRemove.setOnClickListener(mCallback1);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.popupEditarContadosInventarioLabelDescricao, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, popupEditarContadosInventarioLabelDescricaoandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.popupEditarContadosInventarioLabelQuantidade, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, popupEditarContadosInventarioLabelQuantidadeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // With no view model the value stays null and the description view is given null text.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupEditarContadosInventarioLabelDescricao, viewModelProdutoDescricao);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupEditarContadosInventarioLabelQuantidade, viewModelQuantidadeTextoGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mViewModel into a local before the null check, so a view model swapped
        // on another thread cannot be used half-checked. Ids 1 to 4 run remove, adiciona, salva
        // and encerra.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // mViewModel
                PopupEditarContadosInventarioViewModel viewModel = mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.remove();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // mViewModel
                PopupEditarContadosInventarioViewModel viewModel = mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.adiciona();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // mViewModel
                PopupEditarContadosInventarioViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.salva();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // mViewModel
                PopupEditarContadosInventarioViewModel viewModel = mViewModel;
                // mViewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.encerra();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.quantidadeTexto
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
