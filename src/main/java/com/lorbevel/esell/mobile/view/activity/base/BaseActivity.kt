/*
 * Base activity that inflates a data-bound layout, gets its own view model, an activity-scoped
 * SharedViewModel and a RefreshMasterDataViewModel, and hands the latter two to the view model. A
 * back press from the system key or from the view model's toolbarProperties.backPressed event
 * first goes to the registered BackClickListener objects. The platform default runs only if none
 * of them consumes it.
 */
package com.lorbevel.esell.mobile.view.activity.base

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.WindowManager
import com.lorbevel.esell.mobile.view.listener.BackClickListener
import com.lorbevel.esell.mobile.view.listener.BackClickRegistry
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.lorbevel.esell.mobile.viewmodel.RefreshMasterDataViewModel
import com.lorbevel.esell.mobile.viewmodel.SharedViewModel
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import java.lang.ref.WeakReference
import java.util.ArrayList
import javax.inject.Inject

/**
 * V must be a BaseViewModel subtype because the methods here cast viewModel to BaseViewModel. The
 * layout from getLayoutRes must declare the binding variable whose id getViewModelId returns.
 */
abstract class BaseActivity<V : ViewModel, D : ViewDataBinding> : AppCompatActivity(), HasSupportFragmentInjector, BackClickRegistry {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var dispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    protected lateinit var viewModel: V

    protected lateinit var sharedViewModel: SharedViewModel

    lateinit var refreshMasterDataViewModel: RefreshMasterDataViewModel

    protected abstract fun getLayoutRes(): Int

    abstract fun getViewModelId(): Int

    protected abstract fun getViewModelClass(): Class<V>

    protected lateinit var dataBinding: D

    /**
     * Weak references let fragments register without the activity keeping them alive. A cleared
     * entry answers false.
     */
    private val backClickListeners = ArrayList<WeakReference<BackClickListener>>()

    override fun supportFragmentInjector() = dispatchingAndroidInjector as AndroidInjector<Fragment>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding = DataBindingUtil.setContentView(this, getLayoutRes())
        dataBinding.setLifecycleOwner(this)

        // viewModelFactory must already be injected when this line runs, or the lateinit access
        // throws.
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModelClass())
        // Uses the default factory and the activity's store, so fragments asking
        // ViewModelProviders.of(activity) for SharedViewModel get this same instance.
        sharedViewModel = ViewModelProviders.of(this).get(SharedViewModel::class.java)
        refreshMasterDataViewModel = ViewModelProviders.of(this, viewModelFactory).get(RefreshMasterDataViewModel::class.java)

        dataBinding.setVariable(getViewModelId(), viewModel)
        dataBinding.setLifecycleOwner(this)
        dataBinding.executePendingBindings()

        (viewModel as BaseViewModel<*>).sharedViewModel = sharedViewModel
        (viewModel as BaseViewModel<*>).refreshMasterDataViewModel = refreshMasterDataViewModel

        // Needs viewModel already assigned, so it stays after the setup above.
        observeBackPressed()
    }

    /**
     * Observes finish event.
     */
    private fun observeBackPressed() {
        (viewModel as BaseViewModel<*>).toolbarProperties.backPressed.observe(this, Observer<Boolean> {
            // Sends the view-model event through the same listener check as the system back key.
            onBackPressed()
        })
    }

    override fun onBackPressed() {
        if (!isBackHandled()) {
            super.onBackPressed()
        }
    }

    override fun addBackClickListener(listner: BackClickListener) {
        backClickListeners.add(WeakReference(listner))
    }

    override fun removeBackClickListener(listner: BackClickListener) {
        val iterator = backClickListeners.iterator()
        while (iterator.hasNext()) {
            // Compares by identity, so every entry pointing at this exact listener is removed,
            // including duplicates from repeated adds.
            if (iterator.next().get() === listner) {
                iterator.remove()
            }
        }
    }

    private fun isBackHandled(): Boolean {
        var handled = false
        for (listener in backClickListeners) {
            // The call sits before ||, so each live listener is asked even after another has
            // returned true. With one listener answering false and the next answering true, the
            // result is true.
            handled = listener.get()?.handleBackPress() ?: false || handled
        }
        return handled
    }

    fun setLoadingState(loading: Boolean) {
        if (loading) {
            // FLAG_NOT_TOUCHABLE stops the whole window receiving touches while loading, and
            // clearFlags below restores them.
            window.setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }

        (viewModel as BaseViewModel<*>).loading.value = loading
    }
}
