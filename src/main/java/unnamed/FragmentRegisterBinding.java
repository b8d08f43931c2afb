/*
 * Finds the registration form's three inputs, its send-code and register buttons and its login
 * link once by id; RegisterFragment checks the inputs' text and wires the buttons.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mm.qtmovie.R;

/** Binding for fragment_register: email, mailed code and its send button, password, and links. */
public class FragmentRegisterBinding extends ViewDataBinding {
    public final EditText etEmail;
    public final EditText etCode;
    public final TextView btnSendCode;
    public final EditText etPassword;
    public final TextView btnRegister;
    public final TextView toLogin;

    /**
     * All six lookups run against the same root; a field whose id is missing from the layout stays
     * null, and the first listener set on it throws.
     */
    public FragmentRegisterBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        this.etEmail = root.findViewById(R.id.et_email);
        this.etCode = root.findViewById(R.id.et_code);
        this.btnSendCode = root.findViewById(R.id.btn_send_code);
        this.etPassword = root.findViewById(R.id.et_password);
        this.btnRegister = root.findViewById(R.id.btn_register);
        this.toLogin = root.findViewById(R.id.to_login);
    }
}
