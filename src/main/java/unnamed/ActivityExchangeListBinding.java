/*
 * Maps the inflated layout into an index array, hands the list, empty view and included title bar
 * up to BaseViewBinding, and keeps only a dirty-flag word of its own. Construction calls
 * invalidateAll, which dirties both this binding and the title bar and requests a rebind;
 * executeBindings later clears the flags and passes the work on to the title bar. Title bar
 * changes come in through onFieldChange and set bit 0x1, so hasPendingBindings stays true until
 * the next executeBindings. Every read and write of the flags holds this binding's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.qtmovie.R;
import com.mm.qtmovie.base.QTViewModel;

/**
 * Binding for the exchange list screen: a root ConstraintLayout, an included title bar, a list and
 * an empty-state layout.
 */
public class ActivityExchangeListBinding extends BaseViewBinding {

    /**
     * Tells mapBindings that slot 1, found under the root in slot 0, is filled from the
     * view_titlebar layout.
     */
    @Nullable
    public static final IncludedLayouts includedLayouts;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Four bound views: 0 root, 1 title bar, 2 recycler view, 3 empty layout. These indexes
        // must match the casts in the constructor.
        includedLayouts = new IncludedLayouts(4);
        includedLayouts.setIncludes(
            0, new String[] {"view_titlebar"}, new int[] {1}, new int[] {R.layout.view_titlebar});
        // Maps layout ids to slots, so mapBindings puts the list at index 2 and the empty layout
        // at index 3.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rv_exchange_list, 2);
        viewsWithIds.put(R.id.ll_exchange_none, 3);
    }
    /**
     * Bit 0x1 marks a title bar change and 0x4 a full invalidation. -1 starts with every bit set.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;

    public ActivityExchangeListBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a four-element array using the two static tables; the
        // other constructor then reads that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includedLayouts, viewsWithIds));
    }
    public ActivityExchangeListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A localFieldCount of 1 reserves one observed field, local id 0, which onFieldChange
        // treats as the title bar.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[3]
            , (RecyclerView) bindings[2]
            , (ViewTitlebarBinding) bindings[1]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Registers the title bar as a contained binding so that its changes reach this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks everything dirty and requests a rebind, so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment replaces any pending title bar bit.
                mDirtyFlags = 0x4L;
        }
        // Invalidating the title bar as well means its views are rebound when executeBindingsOn
        // next runs.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Bindings are pending if this binding or the included title bar still has dirty
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 7 is accepted. setViewModel stores nothing, so the value has no effect.
        if (7 == variableId) {
            setViewModel((QTViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable QTViewModel ViewModel) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // For example, if the title bar reports field 0, mDirtyFlags goes from 0 to 0x1 and true
        // is returned. Any other local id returns false and leaves the flags unchanged.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((ViewTitlebarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeTitleBar(ViewTitlebarBinding TitleBar, int fieldId) {
        // Only field id 0 of the title bar marks this binding dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included title bar follows the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the title bar is rebound, so changes
            // arriving meanwhile set fresh bits.
            mDirtyFlags = 0;
        }
        // This binding sets no values on views of its own; the pass is handed on to the title bar.
        executeBindingsOn(titleBar);
    }
}
