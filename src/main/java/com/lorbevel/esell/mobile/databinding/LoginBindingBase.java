/*
 * Holds the login screen's bound views, the included toolbar binding and the LoginViewModel
 * variable for a subclass. The constructor stores the views it is given and links the toolbar as a
 * contained binding.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.lorbevel.esell.mobile.view.fragment.login.LoginViewModel;

public abstract class LoginBindingBase extends ViewDataBinding {
    // views
    public final Button loginButton;
    public final EditText userNameEdit;
    public final EditText passwordEdit;
    public final EditText confirmEdit;
    public final EditText phoneEdit;
    public final ToolbarBinding toolbarBinding;
    // variables
    protected LoginViewModel mViewModel;

    /**
     * localFieldCount is passed straight to ViewDataBinding and sets how many observable slots the
     * subclass may register.
     */
    protected LoginBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount
            , Button loginButton
            , EditText userNameEdit
            , EditText passwordEdit
            , EditText confirmEdit
            , EditText phoneEdit
            , ToolbarBinding toolbarBinding
    ) {
        super(bindingComponent, root, localFieldCount);
        this.loginButton = loginButton;
        this.userNameEdit = userNameEdit;
        this.passwordEdit = passwordEdit;
        this.confirmEdit = confirmEdit;
        this.phoneEdit = phoneEdit;
        this.toolbarBinding = toolbarBinding;
        // Links the toolbar binding to this one so its rebind requests go through this binding;
        // this must run after the field is assigned.
        setContainedBinding(this.toolbarBinding);

    }


}
