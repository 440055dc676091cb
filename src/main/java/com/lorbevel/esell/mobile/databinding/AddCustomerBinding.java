/*
 * Keeps thirteen text views and an included toolbar binding in step with an AddCustomerViewModel,
 * in both directions. Values flow in through executeBindings, which reads each
 * MutableLiveData<String> that the dirty bits select, registers it as an observed slot and writes
 * its value into the matching view. Values flow out through one InverseBindingListener per view,
 * which copies the view's text back into the same LiveData. The shared state is mDirtyFlags:
 * LiveData changes, setViewModel and invalidateAll set bits under a lock on this, and
 * executeBindings takes and clears them in one step. Text watchers and click listeners are
 * attached only on a full pass, which the constructor's invalidateAll call starts, and clicks
 * reach the view model through onItemClick by the id each PositionClickListener was built with.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.view.fragment.sales.customer.AddCustomerViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

/**
 * Implements OnItemClickCallback so that all six PositionClickListeners built in the constructor
 * report back here, each with its own fixed id.
 */
public class AddCustomerBinding extends BindingBase implements PositionClickListener.OnItemClickCallback {
	/**
	 * Describes the layout included under the root. Slot 16 of the binding array receives the
	 * toolbar binding, so mapBindings returns a ToolbarBinding there and not a plain view.
	 */
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	/**
	 * Maps view ids to array indices 17 to 41. These views have ids but no bound values, so they
	 * are only handed to the base constructor.
	 */
	private static final SparseIntArray sViewsWithIds;
	
	/**
	 * Root of the form, taken from slot 0 of the binding array.
	 */
	private final LinearLayout rootLayout;
	/**
	 * Two-way bound to viewModel.getName(). It is refreshed on bit 0x10, and its edits are written
	 * back by nameChangedListener.
	 */
	private final EditText nameEdit;
	/**
	 * Shows viewModel.getCurrency() (bit 0x4). A click goes to callback id 3, which asks the view
	 * model for a currency pick.
	 */
	private final Button firstButton;
	/**
	 * Shows viewModel.getTaxTypeLabel() (bit 0x2). A click goes to callback id 4, the tax type
	 * pick.
	 */
	private final Button secondButton;
	/**
	 * Two-way bound to latitude (bit 0x8).
	 */
	private final EditText editText3;
	/**
	 * Two-way bound to longitude (bit 0x400).
	 */
	private final EditText editText4;
	/**
	 * Two-way bound to alias (bit 0x200).
	 */
	private final EditText editText5;
	/**
	 * Two-way bound to the billing address (bit 0x1).
	 */
	private final EditText editText6;
	/**
	 * Shows the country (bit 0x20). A click goes to callback id 1, the country pick.
	 */
	private final Button thirdButton;
	/**
	 * Shows the emirate (bit 0x800). A click goes to callback id 2, the emirate pick.
	 */
	private final Button fourthButton;
	/**
	 * Two-way bound to trnNo (bit 0x2000).
	 */
	private final EditText editText7;
	/**
	 * Two-way bound to phoneNo (bit 0x1000).
	 */
	private final EditText editText8;
	/**
	 * Two-way bound to paymentTerm (bit 0x80).
	 */
	private final EditText editText9;
	/**
	 * Two-way bound to creditLimit (bit 0x100).
	 */
	private final EditText editText10;
	
	/**
	 * Runs on each text change of nameEdit once executeBindings has attached it on the full pass.
	 * It pushes the typed text into the view model. That setValue fires onChangeData4 and a
	 * rebind, and the rebind's setText leaves the view alone because the text already matches, so
	 * the round trip ends there.
	 */
	private InverseBindingListener nameChangedListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String nameEditText = TextViewBindingAdapter.getTextString(nameEdit);
			MutableLiveData<String> viewModelName3Get = viewModel != null ? viewModel.getName() : null;
			// viewModel.getName() != null
			boolean viewModelName3GetJavaLangObjectNull = (viewModelName3Get) != (null);
			// viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// viewModel.getName().setValue(((java.lang.String) nameEditText))
			if (viewModelJavaLangObjectNull) {
				// Both the view model and its LiveData may still be null, for example while typing
				// before setViewModel. In that case the typed text is simply not stored.
				if (viewModelName3GetJavaLangObjectNull) {
					viewModelName3Get.setValue(((java.lang.String) nameEditText));
				}
			}
		}
	};
	/**
	 * The same write-back for the currency button. Any text change on the button, including one
	 * made by code, is copied into getCurrency().
	 */
	private InverseBindingListener firstButtonListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String buttonGetButton = TextViewBindingAdapter.getTextString(firstButton);
			MutableLiveData<String> viewModelCurrencyGet = viewModel != null ? viewModel.getCurrency() : null;
			// viewModel.getCurrency() != null
			boolean viewModelCurrencyGetJavaLangObjectNull = (viewModelCurrencyGet) != (null);
			// viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// viewModel.getCurrency().setValue(((java.lang.String) buttonGetButton))
			if (viewModelJavaLangObjectNull) {
				if (viewModelCurrencyGetJavaLangObjectNull) {
					viewModelCurrencyGet.setValue(((java.lang.String) buttonGetButton));
				}
			}
		}
	};
	/**
	 * Copies the tax type button's text into getTaxTypeLabel().
	 */
	private InverseBindingListener secondButtonListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String buttonGetButton = TextViewBindingAdapter.getTextString(secondButton);
			MutableLiveData<String> viewModelTaxTypeLabelGet = viewModel != null ? viewModel.getTaxTypeLabel() : null;
			// viewModel.getTaxTypeLabel() != null
			boolean viewModelTaxTypeLabelGetJavaLangObjectNull = (viewModelTaxTypeLabelGet) != (null);
			// viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// viewModel.getTaxTypeLabel().setValue(((java.lang.String)
			// buttonGetButton))
			if (viewModelJavaLangObjectNull) {
				if (viewModelTaxTypeLabelGetJavaLangObjectNull) {
					viewModelTaxTypeLabelGet.setValue(((java.lang.String) buttonGetButton));
				}
			}
		}
	};
	/**
	 * Copies editText3's text into getLatitude() as a raw string, with no number parsing.
	 */
	private InverseBindingListener editText3Listener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String editText3GetEditText3 = TextViewBindingAdapter.getTextString(editText3);
			MutableLiveData<String> viewModelLatitudeGet = viewModel != null ? viewModel.getLatitude() : null;
			// viewModel.getLatitude() != null
			boolean viewModelLatitudeGetJavaLangObjectNull = (viewModelLatitudeGet) != (null);
			// viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// viewModel.getLatitude().setValue(((java.lang.String)
			// editText3GetEditText3))
			if (viewModelJavaLangObjectNull) {
				if (viewModelLatitudeGetJavaLangObjectNull) {
					viewModelLatitudeGet.setValue(((java.lang.String) editText3GetEditText3));
				}
			}
		}
	};
	/**
	 * Copies editText4's text into getLongitude() as a raw string.
	 */
	private InverseBindingListener editText4Listener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String editText4GetEditText4 = TextViewBindingAdapter.getTextString(editText4);
			MutableLiveData<String> viewModelLongitudeGet = viewModel != null ? viewModel.getLongitude() : null;
			// viewModel.getLongitude() != null
			boolean viewModelLongitudeGetJavaLangObjectNull = (viewModelLongitudeGet) != (null);
			// viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// viewModel.getLongitude().setValue(((java.lang.String)
			// editText4GetEditText4))
			if (viewModelJavaLangObjectNull) {
				if (viewModelLongitudeGetJavaLangObjectNull) {
					viewModelLongitudeGet.setValue(((java.lang.String) editText4GetEditText4));
				}
			}
		}
	};
	/**
	 * Copies editText5's text into getAlias().
	 */
	private InverseBindingListener editText5Listener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String editText5GetEditText5 = TextViewBindingAdapter.getTextString(editText5);
			MutableLiveData<String> viewModelAliasGet = viewModel != null ? viewModel.getAlias() : null;
			// viewModel.getAlias() != null
			boolean viewModelAliasGetJavaLangObjectNull = (viewModelAliasGet) != (null);
			// viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// viewModel.getAlias().setValue(((java.lang.String)
			// editText5GetEditText5))
			if (viewModelJavaLangObjectNull) {
				if (viewModelAliasGetJavaLangObjectNull) {
					viewModelAliasGet.setValue(((java.lang.String) editText5GetEditText5));
				}
			}
		}
	};
	/**
	 * Copies editText6's text into getBillingAddress().
	 */
	private InverseBindingListener editText6Listener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String editText6GetEditText6 = TextViewBindingAdapter.getTextString(editText6);
			MutableLiveData<String> viewModelBillingAddressGet = viewModel != null ? viewModel.getBillingAddress()
					: null;
			// viewModel.getBillingAddress() != null
			boolean viewModelBillingAddressGetJavaLangObjectNull = (viewModelBillingAddressGet) != (null);
			// viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// viewModel.getBillingAddress().setValue(((java.lang.String)
			// editText6GetEditText6))
			if (viewModelJavaLangObjectNull) {
				if (viewModelBillingAddressGetJavaLangObjectNull) {
					viewModelBillingAddressGet.setValue(((java.lang.String) editText6GetEditText6));
				}
			}
		}
	};
	/**
	 * Copies the country button's text into getCountry(). A value set by the country picker
	 * therefore comes back through here as well.
	 */
	private InverseBindingListener thirdButtonListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String buttonGetButton = TextViewBindingAdapter.getTextString(thirdButton);
			MutableLiveData<String> viewModelCountryGet = viewModel != null ? viewModel.getCountry() : null;
			// viewModel.getCountry() != null
			boolean viewModelCountryGetJavaLangObjectNull = (viewModelCountryGet) != (null);
			// viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// viewModel.getCountry().setValue(((java.lang.String)
			// buttonGetButton))
			if (viewModelJavaLangObjectNull) {
				if (viewModelCountryGetJavaLangObjectNull) {
					viewModelCountryGet.setValue(((java.lang.String) buttonGetButton));
				}
			}
		}
	};
	/**
	 * Copies the emirate button's text into getEmirate().
	 */
	private InverseBindingListener fourthButtonListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String buttonGetButton = TextViewBindingAdapter.getTextString(fourthButton);
			MutableLiveData<String> viewModelEmirateGet = viewModel != null ? viewModel.getEmirate() : null;
			// viewModel.getEmirate() != null
			boolean viewModelEmirateGetJavaLangObjectNull = (viewModelEmirateGet) != (null);
			// viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// viewModel.getEmirate().setValue(((java.lang.String)
			// buttonGetButton))
			if (viewModelJavaLangObjectNull) {
				if (viewModelEmirateGetJavaLangObjectNull) {
					viewModelEmirateGet.setValue(((java.lang.String) buttonGetButton));
				}
			}
		}
	};
	/**
	 * Copies editText7's text into getTrnNo().
	 */
	private InverseBindingListener editText7Listener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String editText7GetEditText7 = TextViewBindingAdapter.getTextString(editText7);
			MutableLiveData<String> viewModelTrnNoGet = viewModel != null ? viewModel.getTrnNo() : null;
			// viewModel.getTrnNo() != null
			boolean viewModelTrnNoGetJavaLangObjectNull = (viewModelTrnNoGet) != (null);
			// viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// viewModel.getTrnNo().setValue(((java.lang.String)
			// editText7GetEditText7))
			if (viewModelJavaLangObjectNull) {
				if (viewModelTrnNoGetJavaLangObjectNull) {
					viewModelTrnNoGet.setValue(((java.lang.String) editText7GetEditText7));
				}
			}
		}
	};
	/**
	 * Copies editText8's text into getPhoneNo().
	 */
	private InverseBindingListener editText8Listener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String editText8GetEditText8 = TextViewBindingAdapter.getTextString(editText8);
			MutableLiveData<String> viewModelPhoneNoGet = viewModel != null ? viewModel.getPhoneNo() : null;
			// viewModel.getPhoneNo() != null
			boolean viewModelPhoneNoGetJavaLangObjectNull = (viewModelPhoneNoGet) != (null);
			// viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// viewModel.getPhoneNo().setValue(((java.lang.String)
			// editText8GetEditText8))
			if (viewModelJavaLangObjectNull) {
				if (viewModelPhoneNoGetJavaLangObjectNull) {
					viewModelPhoneNoGet.setValue(((java.lang.String) editText8GetEditText8));
				}
			}
		}
	};
	/**
	 * Copies editText9's text into getPaymentTerm().
	 */
	private InverseBindingListener editText9Listener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String editText9GetEditText9 = TextViewBindingAdapter.getTextString(editText9);
			MutableLiveData<String> viewModelPaymentTermGet = viewModel != null ? viewModel.getPaymentTerm() : null;
			// viewModel.getPaymentTerm() != null
			boolean viewModelPaymentTermGetJavaLangObjectNull = (viewModelPaymentTermGet) != (null);
			// viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// viewModel.getPaymentTerm().setValue(((java.lang.String)
			// editText9GetEditText9))
			if (viewModelJavaLangObjectNull) {
				if (viewModelPaymentTermGetJavaLangObjectNull) {
					viewModelPaymentTermGet.setValue(((java.lang.String) editText9GetEditText9));
				}
			}
		}
	};
	/**
	 * Copies editText10's text into getCreditLimit().
	 */
	private InverseBindingListener editText10Listener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String editText10GetEditText10 = TextViewBindingAdapter.getTextString(editText10);
			MutableLiveData<String> viewModelCreditLimitGet = viewModel != null ? viewModel.getCreditLimit() : null;
			// viewModel.getCreditLimit() != null
			boolean viewModelCreditLimitGetJavaLangObjectNull = (viewModelCreditLimitGet) != (null);
			// viewModel != null
			boolean viewModelJavaLangObjectNull = (viewModel) != (null);
			// viewModel.getCreditLimit().setValue(((java.lang.String)
			// editText10GetEditText10))
			if (viewModelJavaLangObjectNull) {
				if (viewModelCreditLimitGetJavaLangObjectNull) {
					viewModelCreditLimitGet.setValue(((java.lang.String) editText10GetEditText10));
				}
			}
		}
	};
	// click callbacks
	private final View.OnClickListener mCallback1;
	/**
	 * Each callback's number is the id passed to onItemClick. Id 5 goes to btnCancel and id 6 to
	 * btnSave, and all six are bound only when bit 0x8000 is set.
	 */
	private final View.OnClickListener mCallback6;
	private final View.OnClickListener mCallback2;
	private final View.OnClickListener mCallback5;
	private final View.OnClickListener mCallback3;
	private final View.OnClickListener mCallback4;
	// bit flags marking which bindings need to be refreshed
	private long mDirtyFlags = -1L;
	static {
		// The binding array has 42 slots: 0 to 15 for bound views, 16 for the toolbar include, and
		// 17 to 41 for the id-only views below.
		sIncludes = new ViewDataBinding.IncludedLayouts(42);
        // The layout whose slot 0 holds the include, the include's name, the target slot 16 and
        // its layout resource.
        sIncludes.setIncludes(0, new String[]{"tool_bar_layout"}, new int[]{16}, new int[]{R.layout.tool_bar_layout});
		// Changing a layout id here without changing the index it maps to leaves the cast in the
		// private constructor reading the wrong slot.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.centerDivider, 17);
		sViewsWithIds.put(R.id.nameLayout, 18);
		sViewsWithIds.put(R.id.labelName, 19);
		sViewsWithIds.put(R.id.descriptionLayout, 20);
		sViewsWithIds.put(R.id.labelDescription, 21);
		sViewsWithIds.put(R.id.billingAddressLayout, 22);
		sViewsWithIds.put(R.id.labelBillingAddress, 23);
		sViewsWithIds.put(R.id.countryLayout, 24);
		sViewsWithIds.put(R.id.labelCountry, 25);
		sViewsWithIds.put(R.id.labelEmirate, 26);
		sViewsWithIds.put(R.id.trnLayout, 27);
		sViewsWithIds.put(R.id.labelTrn, 28);
		sViewsWithIds.put(R.id.defaultSalesLayout, 29);
		sViewsWithIds.put(R.id.labelPhoneNumber, 30);
		sViewsWithIds.put(R.id.creditDaysLayout, 31);
		sViewsWithIds.put(R.id.labelCredit, 32);
		sViewsWithIds.put(R.id.creditLimitLayout, 33);
		sViewsWithIds.put(R.id.labelCreditLimit, 34);
		sViewsWithIds.put(R.id.currencyLayout, 35);
		sViewsWithIds.put(R.id.labelCurrency, 36);
		sViewsWithIds.put(R.id.taxTypeLayout, 37);
		sViewsWithIds.put(R.id.labelTaxType, 38);
		sViewsWithIds.put(R.id.latitudeLayout, 39);
		sViewsWithIds.put(R.id.labelLatitude, 40);
		sViewsWithIds.put(R.id.labelLongitude, 41);
	}
	
	/**
	 * Entry point: collects every view of root into an array, then hands it to the private
	 * constructor.
	 */
	public AddCustomerBinding(DataBindingComponent bindingComponent, View root) {
		// mapBindings walks root once, using sIncludes and sViewsWithIds, and fills a 42-slot
		// Object array indexed as described on the static fields.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
	}
	
	/**
	 * Each cast below depends on the slot numbering fixed by mapBindings. A view of another type
	 * at that index throws ClassCastException here.
	 */
	private AddCustomerBinding(DataBindingComponent bindingComponent, final View root, Object[] bindings) {
		// 14 is the number of observed local slots, 0 to 13, that onFieldChange handles: twelve
		// LiveData fields, the toolbar binding at 6 and one more LiveData at 7 to 13.
		super(bindingComponent, root, 14
				, (android.support.constraint.ConstraintLayout) bindings[22]
				, (android.widget.Button) bindings[14]
				, (android.widget.Button) bindings[15]
				, (android.support.constraint.Guideline) bindings[17]
				, (android.support.constraint.ConstraintLayout) bindings[24]
				, (android.support.constraint.ConstraintLayout) bindings[31]
				, (android.support.constraint.ConstraintLayout) bindings[33]
				, (android.support.constraint.ConstraintLayout) bindings[35]
				, (android.support.constraint.ConstraintLayout) bindings[29]
				, (android.support.constraint.ConstraintLayout) bindings[20]
				, (android.support.v7.widget.AppCompatTextView) bindings[23]
				, (android.support.v7.widget.AppCompatTextView) bindings[25]
				, (android.support.v7.widget.AppCompatTextView) bindings[32]
				, (android.support.v7.widget.AppCompatTextView) bindings[34]
				, (android.support.v7.widget.AppCompatTextView) bindings[36]
				, (android.support.v7.widget.AppCompatTextView) bindings[21]
				, (android.support.v7.widget.AppCompatTextView) bindings[26]
				, (android.support.v7.widget.AppCompatTextView) bindings[40]
				, (android.support.v7.widget.AppCompatTextView) bindings[41]
				, (android.support.v7.widget.AppCompatTextView) bindings[19]
				, (android.support.v7.widget.AppCompatTextView) bindings[30]
				, (android.support.v7.widget.AppCompatTextView) bindings[38]
				, (android.support.v7.widget.AppCompatTextView) bindings[28]
				, (android.support.constraint.ConstraintLayout) bindings[39]
				, (android.support.constraint.ConstraintLayout) bindings[18]
				, (android.support.constraint.ConstraintLayout) bindings[37]
				, (ToolbarBinding) bindings[16]
				, (android.support.constraint.ConstraintLayout) bindings[27]
				);
		// Clears the tag that mapBindings used to locate each view, now that the view is held in a
		// field.
		this.btnCancel.setTag(null);
		this.btnSave.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.nameEdit = (android.widget.EditText) bindings[1];
		this.nameEdit.setTag(null);
		this.firstButton = (android.widget.Button) bindings[10];
		this.firstButton.setTag(null);
		this.secondButton = (android.widget.Button) bindings[11];
		this.secondButton.setTag(null);
		this.editText3 = (android.widget.EditText) bindings[12];
		this.editText3.setTag(null);
		this.editText4 = (android.widget.EditText) bindings[13];
		this.editText4.setTag(null);
		this.editText5 = (android.widget.EditText) bindings[2];
		this.editText5.setTag(null);
		this.editText6 = (android.widget.EditText) bindings[3];
		this.editText6.setTag(null);
		this.thirdButton = (android.widget.Button) bindings[4];
		this.thirdButton.setTag(null);
		this.fourthButton = (android.widget.Button) bindings[5];
		this.fourthButton.setTag(null);
		this.editText7 = (android.widget.EditText) bindings[6];
		this.editText7.setTag(null);
		this.editText8 = (android.widget.EditText) bindings[7];
		this.editText8.setTag(null);
		this.editText9 = (android.widget.EditText) bindings[8];
		this.editText9.setTag(null);
		this.editText10 = (android.widget.EditText) bindings[9];
		this.editText10.setTag(null);
		// Tags the root with this binding so the binding can be found later from the view.
		this.setRootTag(root);
		// listeners
		mCallback1 = new PositionClickListener(this, 1);
		// The ids decide the onItemClick case, so they must match the switch there: 1 country, 2
		// emirate, 3 currency, 4 tax type, 5 cancel, 6 save.
		mCallback6 = new PositionClickListener(this, 6);
		mCallback2 = new PositionClickListener(this, 2);
		mCallback5 = new PositionClickListener(this, 5);
		mCallback3 = new PositionClickListener(this, 3);
		mCallback4 = new PositionClickListener(this, 4);
		// Starts the first full pass. Without it no listeners or text watchers would ever be
		// attached, because those depend on bit 0x8000.
		invalidateAll();
	}
	
	/**
	 * Forces a complete rebind of this form and of the toolbar.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			// Sets 0x8000 alone. Every refresh mask in executeBindings includes 0x8000, so this
			// runs all parts: for example 0x8000 & 0xc010 is not zero, so the name is read again.
			mDirtyFlags = 0x8000L;
		}
		// The toolbar tracks its own dirty state, so it is invalidated separately.
		toolbarBinding.invalidateAll();
		requestRebind();
	}
	
	/**
	 * Reports true while this binding or the included toolbar still has work to bind.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Checked outside the lock because the toolbar synchronizes on its own instance.
		if (toolbarBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}
	
	/**
	 * Only variable id 4 is known. It is cast to AddCustomerViewModel, so a value of another type
	 * with id 4 throws, and any other id returns false without a change.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (4 == variableId) {
			setViewModel((AddCustomerViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}
	
	/**
	 * Replacing the view model makes every LiveData slot be read and registered again on the next
	 * pass, but it does not reattach listeners.
	 */
	public void setViewModel(AddCustomerViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			// Bit 0x4000 is part of every per-field mask (0xc0xx, 0xd000, 0xe000), so a new view
			// model refreshes all thirteen views and the toolbar view model.
			mDirtyFlags |= 0x4000L;
		}
		// Announces the change under the same id 4 that setVariable accepts.
		notifyPropertyChanged(4);
		super.requestRebind();
	}
	
	/**
	 * The toolbar gets the same lifecycle owner, so its LiveData observers start and stop together
	 * with this form's.
	 */
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
	}
	
	/**
	 * Called when an observed slot changes. localFieldId is the slot number given to
	 * updateLiveDataRegistration, and each case sets the matching dirty bit, 1 << localFieldId.
	 * Unknown slots return false and cause no rebind.
	 */
	@Override
	protected boolean onFieldChange(
			int localFieldId
			, Object object
			, int fieldId
	) {
		switch (localFieldId) {
			case 0:
				return onChangeData0((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 1:
				return onChangeData1((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 2:
				return onChangeData2((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 3:
				return onChangeData3((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 4:
				return onChangeData4((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 5:
				return onChangeData5((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 6:
				// Slot 6 is the included toolbar binding, not a LiveData, so its bit 0x40 lies
				// between the LiveData bits.
				return onChangeToolbar((com.lorbevel.esell.mobile.databinding.ToolbarBinding) object, fieldId);
			case 7:
				return onChangeData7((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 8:
				return onChangeData8((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 9:
				return onChangeData9((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 10:
				return onChangeData10((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 11:
				return onChangeData11((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 12:
				return onChangeData12((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
			case 13:
				return onChangeData13((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
		}
		return false;
	}
	/**
	 * Slot 0, the billing address. Only fieldId 0, the whole-value change, marks bit 0x1; any
	 * other fieldId is ignored.
	 */
	private boolean onChangeData0(MutableLiveData<String> Data, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 1, the tax type label, bit 0x2.
	 */
	private boolean onChangeData1(MutableLiveData<String> Data, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 2, the currency, bit 0x4.
	 */
	private boolean onChangeData2(MutableLiveData<String> Data, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 3, latitude, bit 0x8.
	 */
	private boolean onChangeData3(MutableLiveData<String> Data, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 4, the name, bit 0x10.
	 */
	private boolean onChangeData4(MutableLiveData<String> Data, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 5, the country, bit 0x20.
	 */
	private boolean onChangeData5(MutableLiveData<String> Data, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Sets 0x40. executeBindings has no branch of its own for this bit; it only keeps
	 * hasPendingBindings true until the next pass, whose executeBindingsOn runs the toolbar's own
	 * bindings.
	 */
	private boolean onChangeToolbar(ToolbarBinding Toolbar, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 7, the payment term, bit 0x80.
	 */
	private boolean onChangeData7(MutableLiveData<String> Data, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 8, the credit limit, bit 0x100.
	 */
	private boolean onChangeData8(MutableLiveData<String> Data, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x100L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 9, alias, bit 0x200.
	 */
	private boolean onChangeData9(MutableLiveData<String> Data, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x200L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 10, longitude, bit 0x400.
	 */
	private boolean onChangeData10(MutableLiveData<String> Data, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x400L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 11, the emirate, bit 0x800.
	 */
	private boolean onChangeData11(MutableLiveData<String> Data, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x800L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 12, the phone number, bit 0x1000.
	 */
	private boolean onChangeData12(MutableLiveData<String> Data, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x1000L;
			}
			return true;
		}
		return false;
	}
	/**
	 * Slot 13, the TRN number, bit 0x2000.
	 */
	private boolean onChangeData13(MutableLiveData<String> Data, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 0x2000L;
			}
			return true;
		}
		return false;
	}
	
	/**
	 * Applies the pending changes in two phases. It first reads only the LiveData values whose
	 * bits are set, registering each slot, and then writes those values into views, attaching
	 * listeners only on a full pass.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Takes a snapshot and clears under the lock, so a change that arrives while binding
			// sets new bits for the next pass and is not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		MutableLiveData<String> viewModelBillingAddressGet = null;
		MutableLiveData<String> viewModelTaxTypeLabelGet = null;
		MutableLiveData<String> viewModelCurrencyGet = null;
		MutableLiveData<String> viewModelLatitudeGet = null;
		MutableLiveData<String> viewModelName3Get = null;
		MutableLiveData<String> viewModelCountryGet = null;
		MutableLiveData<String> viewModelPaymentTermGet = null;
		MutableLiveData<String> viewModelCreditLimitGet = null;
		MutableLiveData<String> viewModelAliasGet = null;
		MutableLiveData<String> viewModelLongitudeGet = null;
		MutableLiveData<String> viewModelEmirateGet = null;
		MutableLiveData<String> viewModelPhoneNoGet = null;
		MutableLiveData<String> viewModelTrnNoGet = null;
		//		 viewModel.getBillingAddress().getValue()
		String viewModelBillingAddressGetValue = null;
		//		 viewModel.getTaxTypeLabel().getValue()
		String viewModelTaxTypeLabelGetValue = null;
		//		 viewModel.getCurrency().getValue()
		String viewModelCurrencyGetValue = null;
		//		 viewModel.getLatitude().getValue()
		String viewModelLatitudeGetValue = null;
		//		 viewModel.getName().getValue()
		String viewModelName3GetValue = null;
		//		 viewModel.getCountry().getValue()
		String viewModelCountryGetValue = null;
		//		 viewModel.getPaymentTerm().getValue()
		String viewModelPaymentTermGetValue = null;
		//		 viewModel.getCreditLimit().getValue()
		String viewModelCreditLimitGetValue = null;
		//		 viewModel.getAlias().getValue()
		String viewModelAliasGetValue = null;
		//		 viewModel.getLongitude().getValue()
		String viewModelLongitudeGetValue = null;
		//		 viewModel.getEmirate().getValue()
		String viewModelEmirateGetValue = null;
		//		 viewModel.getPhoneNo().getValue()
		String viewModelPhoneNoGetValue = null;
		//		 viewModel.getTrnNo().getValue()
		String viewModelTrnNoGetValue = null;
		//		 viewModel.getToolbarProperties()
		ToolbarPropertiesViewModel viewModelToolbarProperties = null;
		//		 viewModel
		AddCustomerViewModel viewModel = this.viewModel;
		// 0xffbf is every bit except the toolbar's 0x40. A change only to the toolbar therefore
		// skips all view-model reads.
		if ((dirtyFlags & 0xffbfL) != 0) {
			// Example: after the billing address LiveData changes, dirtyFlags is 0x1, and 0x1 &
			// 0xc001 is not zero, so only this field is read again.
			if ((dirtyFlags & 0xc001L) != 0) {
				if (viewModel != null) {
					// read viewModel.getBillingAddress()
					viewModelBillingAddressGet = viewModel.getBillingAddress();
				}
				// Registers slot 0 even when the value is null. Passing null drops the observer on
				// any earlier LiveData, so a replaced view model stops causing rebinds.
				updateLiveDataRegistration(0, viewModelBillingAddressGet);
				if (viewModelBillingAddressGet != null) {
					// read viewModel.getBillingAddress().getValue()
					viewModelBillingAddressGetValue = viewModelBillingAddressGet.getValue();
				}
			}
			if ((dirtyFlags & 0xc002L) != 0) {
				if (viewModel != null) {
					// read viewModel.getTaxTypeLabel()
					viewModelTaxTypeLabelGet = viewModel.getTaxTypeLabel();
				}
				updateLiveDataRegistration(1, viewModelTaxTypeLabelGet);
				if (viewModelTaxTypeLabelGet != null) {
					// read viewModel.getTaxTypeLabel().getValue()
					viewModelTaxTypeLabelGetValue = viewModelTaxTypeLabelGet.getValue();
				}
			}
			if ((dirtyFlags & 0xc004L) != 0) {
				if (viewModel != null) {
					// read viewModel.getCurrency()
					viewModelCurrencyGet = viewModel.getCurrency();
				}
				updateLiveDataRegistration(2, viewModelCurrencyGet);
				if (viewModelCurrencyGet != null) {
					// read viewModel.getCurrency().getValue()
					viewModelCurrencyGetValue = viewModelCurrencyGet.getValue();
				}
			}
			if ((dirtyFlags & 0xc008L) != 0) {
				if (viewModel != null) {
					// read viewModel.getLatitude()
					viewModelLatitudeGet = viewModel.getLatitude();
				}
				updateLiveDataRegistration(3, viewModelLatitudeGet);
				if (viewModelLatitudeGet != null) {
					// read viewModel.getLatitude().getValue()
					viewModelLatitudeGetValue = viewModelLatitudeGet.getValue();
				}
			}
			if ((dirtyFlags & 0xc010L) != 0) {
				if (viewModel != null) {
					// read viewModel.getName()
					viewModelName3Get = viewModel.getName();
				}
				updateLiveDataRegistration(4, viewModelName3Get);
				if (viewModelName3Get != null) {
					// read viewModel.getName().getValue()
					viewModelName3GetValue = viewModelName3Get.getValue();
				}
			}
			if ((dirtyFlags & 0xc020L) != 0) {
				if (viewModel != null) {
					// read viewModel.getCountry()
					viewModelCountryGet = viewModel.getCountry();
				}
				updateLiveDataRegistration(5, viewModelCountryGet);
				if (viewModelCountryGet != null) {
					// read viewModel.getCountry().getValue()
					viewModelCountryGetValue = viewModelCountryGet.getValue();
				}
			}
			// The toolbar properties object is read only on bits 0x8000 or 0x4000 and is not
			// observed. A change inside the view model reaches the toolbar only after setViewModel
			// or invalidateAll.
			if ((dirtyFlags & 0xc000L) != 0) {
				if (viewModel != null) {
					// read viewModel.getToolbarProperties()
					viewModelToolbarProperties = viewModel.getToolbarProperties();
				}
			}
			if ((dirtyFlags & 0xc080L) != 0) {
				if (viewModel != null) {
					// read viewModel.getPaymentTerm()
					viewModelPaymentTermGet = viewModel.getPaymentTerm();
				}
				updateLiveDataRegistration(7, viewModelPaymentTermGet);
				if (viewModelPaymentTermGet != null) {
					// read viewModel.getPaymentTerm().getValue()
					viewModelPaymentTermGetValue = viewModelPaymentTermGet.getValue();
				}
			}
			if ((dirtyFlags & 0xc100L) != 0) {
				if (viewModel != null) {
					// read viewModel.getCreditLimit()
					viewModelCreditLimitGet = viewModel.getCreditLimit();
				}
				updateLiveDataRegistration(8, viewModelCreditLimitGet);
				if (viewModelCreditLimitGet != null) {
					// read viewModel.getCreditLimit().getValue()
					viewModelCreditLimitGetValue = viewModelCreditLimitGet.getValue();
				}
			}
			if ((dirtyFlags & 0xc200L) != 0) {
				if (viewModel != null) {
					// read viewModel.getAlias()
					viewModelAliasGet = viewModel.getAlias();
				}
				updateLiveDataRegistration(9, viewModelAliasGet);
				if (viewModelAliasGet != null) {
					// read viewModel.getAlias().getValue()
					viewModelAliasGetValue = viewModelAliasGet.getValue();
				}
			}
			if ((dirtyFlags & 0xc400L) != 0) {
				if (viewModel != null) {
					// read viewModel.getLongitude()
					viewModelLongitudeGet = viewModel.getLongitude();
				}
				updateLiveDataRegistration(10, viewModelLongitudeGet);
				if (viewModelLongitudeGet != null) {
					// read viewModel.getLongitude().getValue()
					viewModelLongitudeGetValue = viewModelLongitudeGet.getValue();
				}
			}
			if ((dirtyFlags & 0xc800L) != 0) {
				if (viewModel != null) {
					// read viewModel.getEmirate()
					viewModelEmirateGet = viewModel.getEmirate();
				}
				updateLiveDataRegistration(11, viewModelEmirateGet);
				if (viewModelEmirateGet != null) {
					// read viewModel.getEmirate().getValue()
					viewModelEmirateGetValue = viewModelEmirateGet.getValue();
				}
			}
			// 0xd000 is 0x8000, 0x4000 and 0x1000 (slot 12).
			if ((dirtyFlags & 0xd000L) != 0) {
				if (viewModel != null) {
					// read viewModel.getPhoneNo()
					viewModelPhoneNoGet = viewModel.getPhoneNo();
				}
				updateLiveDataRegistration(12, viewModelPhoneNoGet);
				if (viewModelPhoneNoGet != null) {
					// read viewModel.getPhoneNo().getValue()
					viewModelPhoneNoGetValue = viewModelPhoneNoGet.getValue();
				}
			}
			// 0xe000 is 0x8000, 0x4000 and 0x2000 (slot 13).
			if ((dirtyFlags & 0xe000L) != 0) {
				if (viewModel != null) {
					// read viewModel.getTrnNo()
					viewModelTrnNoGet = viewModel.getTrnNo();
				}
				updateLiveDataRegistration(13, viewModelTrnNoGet);
				if (viewModelTrnNoGet != null) {
					// read viewModel.getTrnNo().getValue()
					viewModelTrnNoGetValue = viewModelTrnNoGet.getValue();
				}
			}
		}
		// Runs only on a full pass from invalidateAll. setViewModel alone (0x4000) never reaches
		// this, so the listeners stay attached across view-model changes.
		if ((dirtyFlags & 0x8000L) != 0) {
			this.btnCancel.setOnClickListener(mCallback5);
			this.btnSave.setOnClickListener(mCallback6);
			// Only the inverse listener is given. Each later text change calls
			// nameChangedListener.onChange and nothing else.
			TextViewBindingAdapter.setTextWatcher(this.nameEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, nameChangedListener);
			this.firstButton.setOnClickListener(mCallback3);
			TextViewBindingAdapter.setTextWatcher(this.firstButton, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, firstButtonListener);
			this.secondButton.setOnClickListener(mCallback4);
			TextViewBindingAdapter.setTextWatcher(this.secondButton, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, secondButtonListener);
			TextViewBindingAdapter.setTextWatcher(this.editText3, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText3Listener);
			TextViewBindingAdapter.setTextWatcher(this.editText4, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText4Listener);
			TextViewBindingAdapter.setTextWatcher(this.editText5, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText5Listener);
			TextViewBindingAdapter.setTextWatcher(this.editText6, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText6Listener);
			this.thirdButton.setOnClickListener(mCallback1);
			TextViewBindingAdapter.setTextWatcher(this.thirdButton, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, thirdButtonListener);
			this.fourthButton.setOnClickListener(mCallback2);
			TextViewBindingAdapter.setTextWatcher(this.fourthButton, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, fourthButtonListener);
			TextViewBindingAdapter.setTextWatcher(this.editText7, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText7Listener);
			TextViewBindingAdapter.setTextWatcher(this.editText8, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText8Listener);
			TextViewBindingAdapter.setTextWatcher(this.editText9, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText9Listener);
			TextViewBindingAdapter.setTextWatcher(this.editText10, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, editText10Listener);
		}
		// Uses the same mask as the read above, so a view is written only when its value was
		// actually read in this pass. A null value clears the view.
		if ((dirtyFlags & 0xc010L) != 0) {
			TextViewBindingAdapter.setText(this.nameEdit, viewModelName3GetValue);
		}
		if ((dirtyFlags & 0xc004L) != 0) {
			TextViewBindingAdapter.setText(this.firstButton, viewModelCurrencyGetValue);
		}
		if ((dirtyFlags & 0xc002L) != 0) {
			TextViewBindingAdapter.setText(this.secondButton, viewModelTaxTypeLabelGetValue);
		}
		if ((dirtyFlags & 0xc008L) != 0) {
			TextViewBindingAdapter.setText(this.editText3, viewModelLatitudeGetValue);
		}
		if ((dirtyFlags & 0xc400L) != 0) {
			TextViewBindingAdapter.setText(this.editText4, viewModelLongitudeGetValue);
		}
		if ((dirtyFlags & 0xc200L) != 0) {
			TextViewBindingAdapter.setText(this.editText5, viewModelAliasGetValue);
		}
		if ((dirtyFlags & 0xc001L) != 0) {
			TextViewBindingAdapter.setText(this.editText6, viewModelBillingAddressGetValue);
		}
		if ((dirtyFlags & 0xc020L) != 0) {
			TextViewBindingAdapter.setText(this.thirdButton, viewModelCountryGetValue);
		}
		if ((dirtyFlags & 0xc800L) != 0) {
			TextViewBindingAdapter.setText(this.fourthButton, viewModelEmirateGetValue);
		}
		if ((dirtyFlags & 0xe000L) != 0) {
			TextViewBindingAdapter.setText(this.editText7, viewModelTrnNoGetValue);
		}
		if ((dirtyFlags & 0xd000L) != 0) {
			TextViewBindingAdapter.setText(this.editText8, viewModelPhoneNoGetValue);
		}
		if ((dirtyFlags & 0xc080L) != 0) {
			TextViewBindingAdapter.setText(this.editText9, viewModelPaymentTermGetValue);
		}
		if ((dirtyFlags & 0xc100L) != 0) {
			TextViewBindingAdapter.setText(this.editText10, viewModelCreditLimitGetValue);
		}
		// Passes the toolbar view model, possibly null, to the included binding.
		if ((dirtyFlags & 0xc000L) != 0) {
			this.toolbarBinding.setViewModel(viewModelToolbarProperties);
		}
		// Runs the toolbar's pending bindings in the same pass, after its view model has been set
		// above.
		executeBindingsOn(toolbarBinding);
	}
	
	// Listener Stub Implementations
	@Override
	public final void onItemClick(int position, View view) {
		// position is the id given to each PositionClickListener in the constructor, not a list
		// position. A click before setViewModel is ignored, and an id with no case does nothing.
		switch (position) {
			// Id 1 comes from the country button.
			case 1: {
				AddCustomerViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.fireCountryPick();
				}
                break;
			}
			// Id 2 comes from the emirate button.
			case 2: {
				AddCustomerViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.fireEmiratePick();
				}
                break;
			}
			// Id 3 comes from the currency button.
			case 3: {
				AddCustomerViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.fireCurrencyPick();
				}
                break;
			}
			// Id 4 comes from the tax type button.
			case 4: {
				AddCustomerViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.fireTaxTypePick();
				}
                break;
			}
			// Id 5 comes from btnCancel.
			case 5: {
				AddCustomerViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.fireCancel();
				}
                break;
			}
			// Id 6 comes from btnSave. It calls save directly, with no check of the form's values
			// here.
			case 6: {
				AddCustomerViewModel viewModel = this.viewModel;
				boolean viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {
					viewModel.save();
				}
                break;
			}
		}
	}
}
