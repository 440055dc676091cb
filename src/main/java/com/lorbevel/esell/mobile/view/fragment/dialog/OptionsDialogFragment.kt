/*
 * Dialog that lists menu options from the "options" argument in a BindingRecyclerViewAdapter.
 * onCreate loads the title, options and row layout into an OptionsDialogViewModel, and
 * onCreateView binds them. onActivityCreated watches the view model's selection to pass the pick
 * on and dismiss. Subclasses change the look through dialogLayout, itemLayout and dialogTitle.
 */
package com.lorbevel.esell.mobile.view.fragment.dialog

import android.arch.lifecycle.Observer
import android.arch.lifecycle.ViewModelProviders
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.support.v4.app.DialogFragment
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.lorbevel.esell.app.R
import com.lorbevel.esell.mobile.databinding.OptionsDialogBinding
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter

/**
 * Lists the MenuItems given in the "options" argument; the one picked goes to the listener and
 * the dialog closes. A tap on the backdrop closes it with no pick.
 */
open class OptionsDialogFragment : DialogFragment() {

    /**
     * Set only through setListener and held as a plain field, so a dialog recreated by the system
     * has none and dismisses on a pick without reporting it.
     */
    private var listener: MenuItemListener? = null

    protected lateinit var viewModel: OptionsDialogViewModel

    protected lateinit var binding: OptionsDialogBinding

    protected open val dialogLayout: Int = R.layout.dialog_options

    protected open val itemLayout: Int = R.layout.item_options

    fun setListener(listener: MenuItemListener) {
        this.listener = listener
    }

    protected open fun dialogTitle(): String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProviders.of(this).get(OptionsDialogViewModel::class.java)
        // A missing argument gives an empty list, so the dialog opens with no rows instead of
        // failing.
        val options = arguments?.getParcelableArrayList<MenuItem>("options") ?: ArrayList<MenuItem>()
        // The overridable dialogTitle and itemLayout are read here, so a subclass's versions
        // decide the title and row layout.
        viewModel.setOptions(dialogTitle(), options, itemLayout)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, dialogLayout, container, false)
        binding.setVariable(4, viewModel)
        binding.setLifecycleOwner(this)
        // The title is read once when the view is created, not observed; later changes to
        // viewModel.title do not reach the label.
        binding.titleLabel.text = viewModel.title.value
        // A null or empty title hides the label; the base dialogTitle returns null, so the base
        // dialog never shows one.
        binding.titleLabel.visibility = if (viewModel.title.value.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.optionsList.layoutManager = LinearLayoutManager(context)
        binding.optionsList.adapter = BindingRecyclerViewAdapter<MenuItem>().apply {
            setItemBinding(viewModel.itemBinding)
            setItems(viewModel.options)
        }
        // A backdrop tap dismisses without setting selectedItem, so the listener hears nothing.
        binding.backdrop.setOnClickListener { dismiss() }
        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Null values are skipped, so only a real pick reaches the listener and closes the dialog.
        viewModel.selectedItem.observe(this, Observer { item ->
            if (item != null) {
                listener?.onItemSelected(item)
                dismiss()
            }
        })
    }
}
