/*
 * Keeps the login screen's usuario and senha EditTexts and its button in step with a
 * LoginActivityViewModel, in both directions. A bit mask records what changed: 0x1 the usuario
 * field, 0x2 the senha field, 0x4 a new view model, and 0x8 a full invalidation. Setters and field
 * observers set bits under a lock and request a rebind, and executeBindings later takes and clears
 * the mask and updates only the views it names. Typing flows back through two
 * InverseBindingListener objects into the view model's ObservableField values, and a button click
 * reaches realizarLogin through _internalCallbackOnClick.
 */
package br.com.alvoto.coletor.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import br.com.alvoto.coletor.BR;
import br.com.alvoto.coletor.R;
import br.com.alvoto.coletor.view.LoginActivityViewModel;

@SuppressWarnings("unchecked")

public class ActivityLoginBindingImpl extends ActivityLoginBinding implements br.com.alvoto.coletor.generated.callback.OnClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no bound expressions; 4 and 5 are their slots in the array that
     * mapBindings fills, so the constructor reads them from bindings[4] and bindings[5].
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.grupo_login, 4);
        sViewsWithIds.put(R.id.imgLogo, 5);

    }

    private final androidx.constraintlayout.widget.ConstraintLayout boundRootView;
    private final android.view.View.OnClickListener clickCallback;
    /**
     * Runs when the senha EditText's text changes. It reads mViewModel at that moment and writes
     * the text into its senha ObservableField, and drops the text if the view model or the field
     * is null.
     */
    private InverseBindingListener senhaTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(edSenha);
            LoginActivityViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelSenha = viewModel.getSenha();
                viewModelJavaLangObjectNull = ((viewModelSenha) != (null));
                if (viewModelJavaLangObjectNull) {
                    viewModelSenha.set(((java.lang.String) (callbackArg)));
                }
            }
        }
    };
    /**
     * Same path for usuario; the set notifies observers, so a later executeBindings pass runs with
     * bit 0x1 and writes the value back through setText.
     */
    private InverseBindingListener usuarioTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            String callbackArg = TextViewBindingAdapter.getTextString(edUsuario);
            LoginActivityViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = false;
            if (viewModel != null) {
                androidx.databinding.ObservableField<String> viewModelUsuario = viewModel.getUsuario();
                viewModelJavaLangObjectNull = ((viewModelUsuario) != (null));
                if (viewModelJavaLangObjectNull) {
                    viewModelUsuario.set(((java.lang.String) (callbackArg)));
                }
            }
        }
    };
    /**
     * Starts with every bit set, so the binding counts as pending until the constructor's
     * invalidateAll narrows the mask to 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the bindings array: slots 0 to 3 hold the root and the three tagged
        // views, and slots 4 and 5 hold the views in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 matches the two observed-field slots used by updateRegistration and onFieldChange:
        // 0 for usuario and 1 for senha.
        super(bindingComponent, root, 2
                , ((android.widget.Button) bindings[3])
                , ((android.widget.EditText) bindings[2])
                , ((android.widget.EditText) bindings[1])
                , ((android.widget.LinearLayout) bindings[4])
                , ((android.widget.ImageView) bindings[5])
        );
        this.btnLogin.setTag(null);
        this.edSenha.setTag(null);
        this.edUsuario.setTag(null);
        this.boundRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.boundRootView.setTag(null);
        setRootTag(root);
        // listeners
        this.clickCallback = new br.com.alvoto.coletor.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x8, but both field paths still run because 0x8 is part of the 0xd and 0xe
            // masks; it also makes the next pass attach the listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            // Any other id returns false, so the caller knows this layout does not use it.
            setViewModel((LoginActivityViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginActivityViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x4 falls inside both 0xd and 0xe, so a new view model re-reads both fields but does
            // not reattach the listeners, which need 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUsuario((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelSenha((androidx.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUsuario(androidx.databinding.ObservableField<String> ViewModelUsuario, int fieldId) {
        // ObservableField.set notifies with BR._all, so only a whole-value change sets bit 0x1;
        // any other id returns false and triggers no rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSenha(androidx.databinding.ObservableField<String> ViewModelSenha, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and clearing the mask in one locked step means a change that arrives mid-pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUsuarioGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUsuario = null;
        java.lang.String viewModelSenhaGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSenha = null;
        br.com.alvoto.coletor.view.LoginActivityViewModel viewModel = mViewModel;

        // Example: after setViewModel the mask is 0x4. Both 0x4 & 0xd and 0x4 & 0xe are nonzero,
        // so both fields are read, while 0x4 & 0x8 is zero, so the listeners are left alone.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.usuario
                        viewModelUsuario = viewModel.getUsuario();
                    }
                    // Registering slot 0 with the current field, or with null when there is no
                    // view model, replaces the previously observed field.
                    updateRegistration(0, viewModelUsuario);

                if (viewModelUsuario != null) {
                    // read viewModel.usuario.get()
                    viewModelUsuarioGet = viewModelUsuario.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.senha
                        viewModelSenha = viewModel.getSenha();
                    }
                    updateRegistration(1, viewModelSenha);

                if (viewModelSenha != null) {
                    // read viewModel.senha.get()
                    viewModelSenhaGet = viewModelSenha.get();
                }
            }
        }
        // Only a full invalidation attaches the listeners, and the constructor requests one.
        if ((dirtyFlags & 0x8L) != 0) {

            this.btnLogin.setOnClickListener(this.clickCallback);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edSenha, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, senhaTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edUsuario, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, usuarioTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edSenha, viewModelSenhaGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.edUsuario, viewModelUsuarioGet);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The view model is read at click time; if none is set, the click does nothing.
        LoginActivityViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.realizarLogin();
        }
    }
}
