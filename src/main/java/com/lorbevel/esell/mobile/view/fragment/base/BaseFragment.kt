/*
 * Base fragment that inflates a data-bound layout, gets a fragment-scoped view model and
 * RefreshMasterDataViewModel plus the activity's SharedViewModel, and binds the view model once
 * the view exists. In onActivityCreated it publishes the title and turns the view model's back
 * event into hiding the keyboard and popping the back stack. It also forwards the loading value to
 * the host BaseActivity, which blocks touches. While resumed it is registered with the host's
 * BackClickRegistry, so an overridden handleBackPress can consume system back presses. Helpers
 * show option dialogs and build a date picker whose choice reaches onDateSelected as
 * day/month/year text.
 */
package com.lorbevel.esell.mobile.view.fragment.base

import android.app.DatePickerDialog
import android.app.Dialog
import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import android.arch.lifecycle.ViewModelProviders
import android.content.Context
import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.app.AppCompatActivity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.contract.ViewContract
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.util.CommonUtils
import com.lorbevel.esell.mobile.util.FragmentNavigator
import com.lorbevel.esell.mobile.view.activity.base.BaseActivity
import com.lorbevel.esell.mobile.view.listener.BackClickListener
import com.lorbevel.esell.mobile.view.listener.BackClickRegistry
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import com.lorbevel.esell.mobile.view.fragment.dialog.OptionsDialogFragment
import com.lorbevel.esell.mobile.view.fragment.dialog.OptionsDialogFragment2
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel
import com.lorbevel.esell.mobile.viewmodel.RefreshMasterDataViewModel
import com.lorbevel.esell.mobile.viewmodel.SharedViewModel
import dagger.android.support.AndroidSupportInjection
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Calendar
import javax.inject.Inject

abstract class BaseFragment<V : ViewModel, D : ViewDataBinding> : Fragment(), ViewContract, BackClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    protected lateinit var viewModel: V

    protected abstract fun getLayoutRes(): Int

    abstract fun getViewModelId(): Int

    protected abstract fun getViewModelClass(): Class<V>

    protected lateinit var dataBinding: D

    protected lateinit var sharedViewModel: SharedViewModel

    lateinit var refreshMasterDataViewModel: RefreshMasterDataViewModel

    private var backClickRegistry: BackClickRegistry? = null

    abstract fun getTitle(): String

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection comes before super.onCreate and before viewModelFactory is read below.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)

        viewModel = ViewModelProviders.of(this, viewModelFactory).get(getViewModelClass())
        // activity!! throws if this runs while detached. Scoping to the activity yields the same
        // SharedViewModel the host and sibling fragments use.
        sharedViewModel = ViewModelProviders.of(activity!!).get(SharedViewModel::class.java)
        // Scoped to this fragment, so this is a different instance from the host activity's
        // RefreshMasterDataViewModel.
        refreshMasterDataViewModel = ViewModelProviders.of(this, viewModelFactory).get(RefreshMasterDataViewModel::class.java)

        bindViewModels()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned root to container
        // itself.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutRes(), container, false)
        dataBinding.setLifecycleOwner(this)
        return dataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs after onCreate has set viewModel and onCreateView has set dataBinding, so both
        // lateinit fields are ready.
        dataBinding.setVariable(getViewModelId(), viewModel)
        dataBinding.executePendingBindings()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Setting false before observeLoading attaches means the new observer receives false at
        // once and clears the host's touch block.
        if ((viewModel as BaseViewModel<*>).isVisible) {
            (viewModel as BaseViewModel<*>).loading.setValue(false)
        }

        setupTitle()

        // These observers use viewLifecycleOwner, so they are dropped in onDestroyView and a
        // recreated view does not stack duplicates.
        observeBackPressed()
        bindViewModels()
        initViews()
        observeLoading()
        setupListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        releaseResources()
    }

    /**
     * View Contract Implementation - Start.
     */
    override fun initViews() {
    }

    /**
     * Passes each non-null value to the host's setLoadingState, which writes the activity's view
     * model rather than this one, so no loop forms. The host must be a BaseActivity or the cast
     * throws.
     */
    override fun observeLoading() {
        (viewModel as BaseViewModel<*>).loading.observe(viewLifecycleOwner, Observer<Boolean> { loading ->
            loading?.let {
                (activity as BaseActivity<*, *>).setLoadingState(it)
            }
        })
    }

    override fun setupListeners() {
    }

    /**
     * View Contract Implementation - End.
     */

    /**
     * Sets title to appear on top-bard.
     */
    private fun setupTitle() {
        (viewModel as BaseViewModel<*>).toolbarProperties.title.value = getTitle()
    }

    /**
     * Binds related view models such as "sharedViewModel/refreshMasterDataViewModel" with current view model.
     */
    private fun bindViewModels() {
        (viewModel as BaseViewModel<*>).sharedViewModel = sharedViewModel

        (viewModel as BaseViewModel<*>).refreshMasterDataViewModel = refreshMasterDataViewModel
    }

    /**
     * Observes back navigation to dismiss keyboard and pop the back stack.
     */
    private fun observeBackPressed() {
        (viewModel as BaseViewModel<*>).toolbarProperties.backPressed.observe(viewLifecycleOwner, Observer<Boolean> {
            // The keyboard is hidden before the pop, while this fragment's activity is still at
            // hand.
            CommonUtils.hideSoftKeyboard(activity)

            FragmentNavigator.popBackStack(activity as AppCompatActivity)
        })
    }

    /**
     * Releases resources.
     */
    open fun releaseResources() {
    }

    override fun onResume() {
        super.onResume()
        // Registering only while resumed means system back presses reach visible fragments only,
        // and onPause removes the registration again.
        backClickRegistry?.addBackClickListener(this)
    }

    override fun onPause() {
        super.onPause()
        backClickRegistry?.removeBackClickListener(this)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must implement BackClickRegistry or this cast throws.
        backClickRegistry = context as BackClickRegistry
    }

    override fun onDetach() {
        super.onDetach()
        // Removing again is harmless, since removeBackClickListener does nothing when this
        // fragment is not in the list.
        backClickRegistry?.removeBackClickListener(this)
        backClickRegistry = null
    }

    override fun handleBackPress(): Boolean {
        // The default does not consume the press, so BaseActivity falls back to normal back
        // behaviour unless a subclass returns true.
        return false
    }

    fun showTitledOptionsDialog(title: String, options: ArrayList<MenuItem>, listener: MenuItemListener) {
        val _activity = activity
        // Does nothing when the fragment is not attached to an activity.
        if (_activity != null) {
            val dialogFrag = OptionsDialogFragment2()
            dialogFrag.setListener(listener)

            val bundle = Bundle()
            bundle.putString("title", title)
            bundle.putParcelableArrayList("options", options)
            dialogFrag.arguments = bundle

            // Shown through the activity's fragment manager, so the dialog belongs to the activity
            // rather than to this fragment's child manager.
            dialogFrag.show(_activity.supportFragmentManager, OptionsDialogFragment2::class.java?.canonicalName)
        }
    }

    fun showOptionsDialog(options: ArrayList<MenuItem>, listener: MenuItemListener) {
        val _activity = activity
        if (_activity != null) {
            val dialogFrag = OptionsDialogFragment()
            dialogFrag.setListener(listener)

            val bundle = Bundle()
            bundle.putParcelableArrayList("options", options)
            dialogFrag.arguments = bundle

            dialogFrag.show(_activity.supportFragmentManager, OptionsDialogFragment2::class.java?.canonicalName)
        }
    }

    /**
     * Creates date picker dialog.
     */
    fun createDatePickerDialog(): Dialog? {
        // Returns null when the fragment has no context. The caller must show the returned dialog
        // itself.
        val context: Context = context ?: return null

        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the picker
        // opens on today.
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        return DatePickerDialog(context, R.style.DialogTheme, dateSetListener, year, month, day)
    }

    /**
     * A property initialised at construction, so it exists before createDatePickerDialog passes it
     * on.
     */
    private val dateSetListener = object : DatePickerDialog.OnDateSetListener {

        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val stringBuilder = StringBuilder().apply {
                append(formatDatePart(dayOfMonth)).append("/")
                // month arrives zero-based, hence the +1. Day 5 with month index 0 gives 05/01/
                // followed by the year.
                append(formatDatePart(month + 1)).append("/")
                append(formatDatePart(year))
            }

            onDateSelected(stringBuilder.toString())
        }
    }

    /**
     * Subclasses override this to receive the picked date, and the default ignores it.
     */
    open fun onDateSelected(date: String) {}

    private fun formatDatePart(value: Int): String {
        // The pattern 00 pads to at least two digits: 7 gives 07, 12 stays 12, and a four-digit
        // year keeps all its digits.
        val decimalFormat = DecimalFormat("00")
        return decimalFormat.format(value)
    }
}
