/*
 * Checks the generated data binding code under Robolectric. One test drives the login layout in
 * both directions through a LoginViewModel's LiveData. The other inflates every layout the binder
 * mapper lists, using the app theme so themed attributes resolve.
 */
package com.lorbevel.esell.mobile.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.LifecycleRegistry;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.DataBinderMapperImpl;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.view.fragment.login.LoginViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class DataBindingTest {
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void liveDataReachesTheViewAndAnEditReachesTheLiveData() {
        LifecycleRegistry lifecycle = new LifecycleRegistry(() -> null);
        LifecycleOwner owner = () -> lifecycle;
        // RESUMED makes LiveData treat the binding's observers as active, so set values are
        // delivered to the views.
        lifecycle.markState(Lifecycle.State.RESUMED);
        LoginFragmentBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_login, null, false);
        LoginViewModel viewModel = new LoginViewModel(null, new PreferenceStore());
        binding.setLifecycleOwner(owner);
        binding.setVariable(4, viewModel);
        // Applies pending bindings now rather than on the next frame, so the asserts below see
        // bound values.
        binding.executePendingBindings();

        viewModel.getUsername().setValue("alice");
        binding.executePendingBindings();
        assertEquals("alice", binding.usernameInput.getText().toString());

        // No executePendingBindings is needed here, because the two-way binding writes the
        // password LiveData as soon as the text changes.
        binding.passwordInput.setText("secret");
        assertEquals("secret", viewModel.getPassword().getValue());
    }

    @Test
    public void everyLayoutTheMapperKnowsInflatesIntoItsBinding() throws Exception {
        // layoutIds is private and static, so it is read by reflection with a null receiver; its
        // keys are layout resource ids.
        Field field = DataBinderMapperImpl.class.getDeclaredField("layoutIds");
        field.setAccessible(true);
        SparseIntArray layouts = (SparseIntArray) field.get(null);
        // Pins the layout count, so adding or removing a bound layout fails here.
        assertEquals(94, layouts.size());
        for (int i = 0; i < layouts.size(); i++) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts.keyAt(i), null, false);
            // The message is the layout's resource name, so a layout that yields no binding is
            // named in the failure.
            assertNotNull(inflater.getContext().getResources().getResourceEntryName(layouts.keyAt(i)), binding);
        }
    }
}
