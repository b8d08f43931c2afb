// Stand-in for the androidx.databinding runtime (not served by any registry): the base class of
// every binding. It keeps the root view and lifecycle owner, runs a binding's pending work on the
// root's next frame, and maps a layout's views into the bindings array (mapBindings) by root tag,
// view id and included layout, as generated binding constructors expect. No bound expressions are
// evaluated here: a binding with nothing to bind overrides nothing.
package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding {
    private static final Map<View, WeakReference<ViewDataBinding>> ROOT_BINDINGS = new WeakHashMap<>();

    protected final DataBindingComponent mBindingComponent;
    private final View mRoot;
    private LifecycleOwner mLifecycleOwner;
    private boolean mPendingRebind;

    /**
     * localFieldCount is ignored; androidx sizes its observed-field listeners from it.
     */
    protected ViewDataBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        mBindingComponent = bindingComponent;
        mRoot = root;
    }

    public View getRoot() {
        return mRoot;
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // Only stores the owner; androidx also observes its lifecycle so that bindings held back
        // while it was stopped run on start.
        mLifecycleOwner = lifecycleOwner;
    }

    /** Sets a layout variable; false when the layout has no variable with this id. */
    public boolean setVariable(int variableId, Object value) {
        // Every id gives false here; in androidx this and the four methods below are abstract,
        // left to the generated binding.
        return false;
    }

    protected void executeBindings() {
    }

    public void invalidateAll() {
    }

    public boolean hasPendingBindings() {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /** Runs the pending bindings on the root's next frame, once however often it is asked. */
    protected void requestRebind() {
        // Posts regardless of the owner; androidx holds the rebind while a set owner is below
        // STARTED.
        if (mPendingRebind) {
            return;
        }
        mPendingRebind = true;
        mRoot.post(() -> {
            mPendingRebind = false;
            executeBindingsOn(this);
        });
    }

    protected static void executeBindingsOn(ViewDataBinding other) {
        if (other.hasPendingBindings()) {
            other.executeBindings();
        }
    }

    /** Remembers this binding as the one of its root view, so binding the view again returns it. */
    protected void setRootTag(View view) {
        // A static weak map here; androidx keeps the binding as a tag on the view.
        ROOT_BINDINGS.put(view, new WeakReference<>(this));
    }

    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null && mLifecycleOwner != null) {
            included.setLifecycleOwner(mLifecycleOwner);
        }
    }

    static ViewDataBinding getBinding(View view) {
        WeakReference<ViewDataBinding> binding = view == null ? null : ROOT_BINDINGS.get(view);
        return binding == null ? null : binding.get();
    }

    /**
     * Walks the view tree under root: index 0 is the root, whose tag is "layout/<name>_0"; a view
     * whose id is in viewsWithIds goes to that index; a direct child of a view with includes whose
     * tag is "layout/<included name>_0" is bound as that included layout.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object tag = view.getTag();
        int indexInIncludes = -1;
        if (isRoot && tag instanceof String && ((String) tag).startsWith("layout")) {
            String rootTag = (String) tag;
            int index = Integer.parseInt(rootTag.substring(rootTag.lastIndexOf('_') + 1));
            if (bindings[index] == null) {
                bindings[index] = view;
            }
            indexInIncludes = includes == null ? -1 : index;
        } else if (viewsWithIds != null && view.getId() > 0) {
            int index = viewsWithIds.get(view.getId(), -1);
            if (index >= 0 && bindings[index] == null) {
                bindings[index] = view;
            }
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup group = (ViewGroup) view;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            int include = indexInIncludes >= 0 ? includes.find(indexInIncludes, child.getTag()) : -1;
            if (include >= 0) {
                bindings[includes.indexes[indexInIncludes][include]] = DataBindingUtil.bind(
                        bindingComponent, child, includes.layoutIds[indexInIncludes][include]);
            } else {
                mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
            }
        }
    }

    /** The layouts included under each bound view, by that view's index. */
    protected static class IncludedLayouts {
        public final String[][] layouts;
        public final int[][] indexes;
        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }

        /** Which of the view's includes a child with this tag is, or -1. */
        int find(int index, Object childTag) {
            if (layouts[index] == null || !(childTag instanceof String)) {
                return -1;
            }
            String tag = (String) childTag;
            if (!tag.startsWith("layout/") || !tag.endsWith("_0")) {
                return -1;
            }
            String name = tag.substring("layout/".length(), tag.length() - 2);
            for (int i = 0; i < layouts[index].length; i++) {
                if (layouts[index][i].equals(name)) {
                    return i;
                }
            }
            return -1;
        }
    }
}
