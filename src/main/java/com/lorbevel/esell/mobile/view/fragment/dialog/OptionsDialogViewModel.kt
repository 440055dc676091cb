package com.lorbevel.esell.mobile.view.fragment.dialog

import android.arch.lifecycle.MutableLiveData
import android.arch.lifecycle.ViewModel
import android.databinding.ObservableArrayList
import com.lorbevel.esell.mobile.model.home.MenuItem
import com.lorbevel.esell.mobile.view.listener.MenuItemListener
import me.tatarka.bindingcollectionadapter2.ItemBinding

/**
 * State of an options dialog: its title, the options and the one the user picked. Each row is
 * bound with the option as variable 4 and this view model as its listener, variable 2.
 */
class OptionsDialogViewModel : ViewModel(), MenuItemListener {

    val title = MutableLiveData<String>()

    val options = ObservableArrayList<MenuItem>()

    lateinit var itemBinding: ItemBinding<MenuItem>
        private set

    val selectedItem = MutableLiveData<MenuItem>()

    fun setOptions(title: String?, options: List<MenuItem>, itemLayout: Int) {
        this.title.value = title
        itemBinding = ItemBinding.of<MenuItem>(4, itemLayout).bindExtra(2, this)
        this.options.clear()
        this.options.addAll(options)
    }

    /**
     * Only a MenuItem is a pick; anything else is ignored.
     */
    override fun onItemSelected(item: Any) {
        if (item is MenuItem) selectedItem.value = item
    }
}
