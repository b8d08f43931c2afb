/*
 * Carries what a page needs to inflate and bind its layout; withVariableId returns the same
 * instance, so a page writes new LayoutConfig(id).withVariableId(v) as one expression.
 */
package unnamed;

import android.util.SparseArray;

/**
 * A page's layout id, the binding variable id that receives its ViewModel (-9999 for none) and any
 * further binding variables.
 */
public class LayoutConfig {
    private final int layout;
    private int variableId = -9999;
    private final SparseArray<Object> bindingParams = new SparseArray<>();

    public LayoutConfig(int layout) {
        this.layout = layout;
    }

    public int getLayout() {
        return layout;
    }

    public int getVariableId() {
        return variableId;
    }

    /**
     * Returns the live array, so callers add binding variables to it directly.
     */
    public SparseArray<Object> getBindingParams() {
        return bindingParams;
    }

    public LayoutConfig withVariableId(int variableId) {
        this.variableId = variableId;
        return this;
    }
}
