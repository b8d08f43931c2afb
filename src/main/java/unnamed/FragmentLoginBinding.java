/*
 * Resolves the login form's two inputs, its login button and its registration link by id when
 * built; LoginFragment reads the inputs' text and sets click listeners on the two text views.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.qtmovie.R;

/** Binding for fragment_login: email, password, the login button and the link to registration. */
public class FragmentLoginBinding extends ViewDataBinding {
    public final EditText etEmail;
    public final EditText etPassword;
    public final TextView btnLogin;
    public final TextView toRegister;

    /**
     * A lookup yields null when the layout lacks that id, and the final field then stays null for
     * the binding's whole life.
     */
    public FragmentLoginBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.etEmail = root.findViewById(R.id.et_email);
        this.etPassword = root.findViewById(R.id.et_password);
        this.btnLogin = root.findViewById(R.id.btn_login);
        this.toRegister = root.findViewById(R.id.to_register);
    }
}
