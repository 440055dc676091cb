/*
 * Gives a login screen's binding typed access to its two input fields, its login and options
 * controls and its version label, plus the LoginViewModel that a subclass binds. The views are set
 * once in the constructor, and setViewModel is implemented by the concrete binding.
 */
package com.lorbevel.esell.mobile.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.lorbevel.esell.mobile.view.fragment.login.LoginViewModel;

/**
 * Base for the fragment_login binding: user name and password fields, the login and options
 * buttons and the version label.
 */
public abstract class LoginFragmentBinding extends ViewDataBinding {
  public final EditText usernameInput;

  public final EditText passwordInput;

  public final Button loginButton;

  public final TextView optionsButton;

  public final TextView versionText;

  /**
   * Read by the subclass during its bind pass; it is null until a view model is set.
   */
  protected LoginViewModel mViewModel;

  protected LoginFragmentBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
      EditText usernameInput,
      EditText passwordInput,
      Button loginButton,
      TextView optionsButton,
      TextView versionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.usernameInput = usernameInput;
    this.passwordInput = passwordInput;
    this.loginButton = loginButton;
    this.optionsButton = optionsButton;
    this.versionText = versionText;
  }

  public abstract void setViewModel(LoginViewModel viewModel);
}
