/*
 * Keeps the conference dialog's views in step with a PopupConferenciaViewModel in both directions.
 * Three ObservableField<String> values of the view model, quantidadeTexto, unidade and
 * produtoDescricao, are registered as local fields 0 to 2; a change in one of them, or a new view
 * model, sets a bit in mDirtyFlags and requests a rebind. executeBindings then reads only the
 * values whose bits are set and writes them into the matching text views. Text watchers push
 * edited text back into the same fields, and four clickable views route clicks through numbered
 * callbacks to remove, adiciona, salva and encerra on the view model.
 */
package br.com.alvoto.coletor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import br.com.alvoto.coletor.BR;
import br.com.alvoto.coletor.R;

public class DialogoConferenciaBindingImpl extends DialogoConferenciaBinding implements br.com.alvoto.coletor.generated.callback.OnClickListener.Listener {

    /**
     * Null because this layout has no included layouts to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps two view ids to slots 8 and 9 of the bindings array; these views are located by their
     * R.id rather than through a binding expression.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.popupConferenciaLabelConferido, 8);
        sViewsWithIds.put(R.id.constraintLayout, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    /**
     * Each listener is built once in the constructor with a number, and that number is the
     * sourceId _internalCallbackOnClick switches on.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings fills a 10-slot array: slot 0 is the root, slots 1 to 7 the views used in
     * expressions, and 8 and 9 the views listed in sViewsWithIds.
     */
    public DialogoConferenciaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogoConferenciaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 3 matches the three observable fields registered in slots 0, 1 and 2 and
        // dispatched in onFieldChange. The casts depend on slot order, for example slot 4 is the
        // add button and slot 2 the remove button.
        super(bindingComponent, root, 3
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.Button) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[3]
            );
        // The root view in slot 0 is not among the base-class fields, so it is kept here.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags are reset once mapBindings has located each view by slot; the four clickable views
        // are given fixed string tags instead of null.
        this.mboundView0.setTag(null);
        this.popConferenciaLabelDescricao.setTag(null);
        this.popupConferenciaBtnAdiciona.setTag("1");
        this.popupConferenciaBtnBack.setTag("4");
        this.popupConferenciaBtnOk.setTag("3");
        this.popupConferenciaBtnRemove.setTag("2");
        this.popupConferenciaLabelReferencia.setTag(null);
        this.popupEditorQuantidade.setTag(null);
        // Tags the root with this binding so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback17 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 3);
        // Pairing made in executeBindings: remove button 15 with id 1, add button 16 with id 2, OK
        // image 17 with id 3, back image 18 with id 4.
        mCallback15 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 1);
        mCallback16 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 2);
        mCallback18 = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 4);
        // Leaves only bit 0x10 set, so the first executeBindings both wires listeners and fills
        // every text view, since 0x10 is in each of the masks 0x19, 0x1a and 0x1c.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs, because 0x10 alone already selects every read and
                // every write in executeBindings.
                mDirtyFlags = 0x10L;
        }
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

    /**
     * Only BR.viewModel is accepted; any other id leaves the binding untouched and returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((br.com.alvoto.coletor.view.PopupConferenciaViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x8 is part of each of the masks 0x19, 0x1a and 0x1c, so a new view model makes the next
     * pass re-read and re-register all three fields; the views change on that pass, not during
     * this call.
     */
    public void setViewModel(@Nullable br.com.alvoto.coletor.view.PopupConferenciaViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateRegistration: 0 for quantidadeTexto, 1 for unidade,
     * 2 for produtoDescricao. An unknown slot returns false, so no rebind follows.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelQuantidadeTexto((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUnidade((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelProdutoDescricao((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelQuantidadeTexto(androidx.databinding.ObservableField<java.lang.String> ViewModelQuantidadeTexto, int fieldId) {
        // Only a whole-field notification (BR._all) marks bit 0x1; any other property id is
        // ignored and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUnidade(androidx.databinding.ObservableField<java.lang.String> ViewModelUnidade, int fieldId) {
        // Same rule as for quantidadeTexto, marking bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProdutoDescricao(androidx.databinding.ObservableField<java.lang.String> ViewModelProdutoDescricao, int fieldId) {
        // Same rule again, marking bit 0x4 for produtoDescricao.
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
        // The flags are copied and cleared under one lock, so a change marked while this pass runs
        // sets a fresh bit and is handled by the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts null: with no view model, or a field that returns null, the matching
        // text view receives null text and updateRegistration is given null for that slot.
        java.lang.String viewModelUnidadeGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelQuantidadeTexto = null;
        java.lang.String viewModelProdutoDescricaoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUnidade = null;
        br.com.alvoto.coletor.view.PopupConferenciaViewModel viewModel = mViewModel;
        java.lang.String viewModelProdutoDescricaoViewModelQuantidadeTextoGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelProdutoDescricao = null;

        // 0x1f covers all five bits, so nothing is read when no bit is set.
        if ((dirtyFlags & 0x1fL) != 0) {


                // 0x19 is 0x10 | 0x8 | 0x1, so quantidadeTexto is read on the first bind, on a new
                // view model, or when that field alone changed. Example: after unidade changes
                // only 0x2 is set, so this block and the 0x1c block are skipped and only the 0x1a
                // block runs.
                if ((dirtyFlags & 0x19L) != 0) {
                        // read viewModel.quantidadeTexto
                        if (viewModel != null) {
                            // read viewModel.getQuantidadeTexto()
                            viewModelQuantidadeTexto = viewModel.getQuantidadeTexto();
                        }
                        // Registering on every read moves the change listener in slot 0 to
                        // whatever field object the current view model returns.
                        updateRegistration(0, viewModelQuantidadeTexto);


                        if (viewModelQuantidadeTexto != null) {
                            // read viewModel.quantidadeTexto.get()
                            viewModelProdutoDescricaoViewModelQuantidadeTextoGet = viewModelQuantidadeTexto.get();
                        }
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                        // read viewModel.unidade
                        if (viewModel != null) {
                            // read viewModel.getUnidade()
                            viewModelUnidade = viewModel.getUnidade();
                        }
                        updateRegistration(1, viewModelUnidade);


                        if (viewModelUnidade != null) {
                            // read viewModel.unidade.get()
                            viewModelUnidadeGet = viewModelUnidade.get();
                        }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                        // read viewModel.produtoDescricao
                        if (viewModel != null) {
                            // read viewModel.getProdutoDescricao()
                            viewModelProdutoDescricao = viewModel.getProdutoDescricao();
                        }
                        updateRegistration(2, viewModelProdutoDescricao);


                        if (viewModelProdutoDescricao != null) {
                            // read viewModel.produtoDescricao.get()
                            viewModelProdutoDescricaoGet = viewModelProdutoDescricao.get();
                        }
                }
        }
        // Writes come after all reads, and each uses the same mask as its read, so a view is
        // written only when its source may have changed.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popConferenciaLabelDescricao, viewModelProdutoDescricaoGet);
        }
        // Click listeners and text watchers are attached only under bit 0x10, which invalidateAll
        // sets, so an ordinary rebind after a field change does not attach them again.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.popConferenciaLabelDescricao, null, null, null, popConferenciaLabelDescricaoandroidTextAttrChanged);
            this.popupConferenciaBtnAdiciona.setOnClickListener(mCallback16);
            this.popupConferenciaBtnBack.setOnClickListener(mCallback18);
            this.popupConferenciaBtnOk.setOnClickListener(mCallback17);
            this.popupConferenciaBtnRemove.setOnClickListener(mCallback15);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.popupConferenciaLabelReferencia, null, null, null, popupConferenciaLabelReferenciaandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.popupEditorQuantidade, null, null, null, popupEditorQuantidadeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupConferenciaLabelReferencia, viewModelUnidadeGet);
        }
        // The long local name holds only quantidadeTexto.get(), read in the 0x19 block above.
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.popupEditorQuantidade, viewModelProdutoDescricaoViewModelQuantidadeTextoGet);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean viewModelJavaLangObjectNull = false;
        // sourceId is the number each callback was built with. Example: tapping
        // popupConferenciaBtnRemove fires mCallback15, sourceId 1, so remove() runs. A click that
        // comes while no view model is set does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel
                br.com.alvoto.coletor.view.PopupConferenciaViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.remove();
                }
                break;
            }
            case 2: {
                // viewModel
                br.com.alvoto.coletor.view.PopupConferenciaViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.adiciona();
                }
                break;
            }
            case 3: {
                // viewModel
                br.com.alvoto.coletor.view.PopupConferenciaViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.salva();
                }
                break;
            }
            case 4: {
                // viewModel
                br.com.alvoto.coletor.view.PopupConferenciaViewModel viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.encerra();
                }
                break;
            }
        }
    }
    // Inverse Binding Event Handlers
    private InverseBindingListener popConferenciaLabelDescricaoandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the label's current text and writes it into produtoDescricao, skipping the write
        // when the view model or the field is null. When the field's value changes, its
        // notification reaches onChangeViewModelProdutoDescricao through slot 2 and marks bit 0x4.
        @Override
        public void onChange() {
            // Inverse of viewModel.produtoDescricao.get()
            //         is viewModel.produtoDescricao.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(popConferenciaLabelDescricao);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            br.com.alvoto.coletor.view.PopupConferenciaViewModel viewModel = mViewModel;
            // viewModel.produtoDescricao
            androidx.databinding.ObservableField<java.lang.String> viewModelProdutoDescricao = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // viewModel.getProdutoDescricao()
                viewModelProdutoDescricao = viewModel.getProdutoDescricao();
                // viewModel.produtoDescricao != null
                boolean viewModelProdutoDescricaoJavaLangObjectNull = (viewModelProdutoDescricao) != (null);
                if (viewModelProdutoDescricaoJavaLangObjectNull) {


                    viewModelProdutoDescricao.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener popupConferenciaLabelReferenciaandroidTextAttrChanged = new InverseBindingListener() {
        // Same pattern for unidade: the text of popupConferenciaLabelReferencia goes into the
        // field registered in slot 1.
        @Override
        public void onChange() {
            // Inverse of viewModel.unidade.get()
            //         is viewModel.unidade.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(popupConferenciaLabelReferencia);
            // localize variables for thread safety
            // viewModel.unidade
            androidx.databinding.ObservableField<java.lang.String> viewModelUnidade = null;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            br.com.alvoto.coletor.view.PopupConferenciaViewModel viewModel = mViewModel;



            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // viewModel.getUnidade()
                viewModelUnidade = viewModel.getUnidade();
                // viewModel.unidade != null
                boolean viewModelUnidadeJavaLangObjectNull = (viewModelUnidade) != (null);
                if (viewModelUnidadeJavaLangObjectNull) {


                    viewModelUnidade.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener popupEditorQuantidadeandroidTextAttrChanged = new InverseBindingListener() {
        // Text typed into popupEditorQuantidade is stored in quantidadeTexto as a String with no
        // parsing here, so empty or non-numeric input is kept exactly as typed.
        @Override
        public void onChange() {
            // Inverse of viewModel.quantidadeTexto.get()
            //         is viewModel.quantidadeTexto.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(popupEditorQuantidade);
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            br.com.alvoto.coletor.view.PopupConferenciaViewModel viewModel = mViewModel;
            // viewModel.quantidadeTexto != null
            boolean viewModelQuantidadeTextoJavaLangObjectNull = false;
            // viewModel.quantidadeTexto
            androidx.databinding.ObservableField<java.lang.String> viewModelQuantidadeTexto = null;
            // viewModel != null
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                // viewModel.getQuantidadeTexto()
                viewModelQuantidadeTexto = viewModel.getQuantidadeTexto();
                // viewModel.quantidadeTexto != null
                viewModelQuantidadeTextoJavaLangObjectNull = (viewModelQuantidadeTexto) != (null);
                if (viewModelQuantidadeTextoJavaLangObjectNull) {


                    viewModelQuantidadeTexto.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.quantidadeTexto
        flag 1 (0x2L): viewModel.unidade
        flag 2 (0x4L): viewModel.produtoDescricao
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
