/*
 * Binds the add-unit form layout to an AddUnitViewModel in both directions. Changes to the view
 * model's LiveData set bits in a dirty-flag mask, and executeBindings reads those bits to refresh
 * only the affected views. Edits to the text fields and button labels flow back into the same
 * LiveData through the inverse listeners. Clicks on the buttons are routed through
 * PositionClickListener instances to onItemClick, which calls the matching view-model action. An
 * included toolbar binding shares the rebind cycle and lifecycle owner, and gets its own
 * properties object from the view model.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;

/**
 * Acts as the click callback for its own PositionClickListener instances, so every button click on
 * the form ends up in onItemClick below.
 */
public class AddUnitBinding extends BaseAddUnitBinding implements PositionClickListener.OnItemClickCallback {
	/**
	 * Describes the single include in the layout: the toolbar layout is attached under view index
	 * 0 and stored in the bindings array at slot 9.
	 */
	private static final ViewDataBinding.IncludedLayouts includes;
	/**
	 * Maps layout ids of views with no bound expressions to their slots (10 to 24) in the 25-entry
	 * bindings array that mapBindings fills.
	 */
	private static final SparseIntArray viewIds;
	/**
	 * Two-way path from the unit name EditText back to viewModel.getName(). Nothing is written
	 * when the view model or its LiveData is null, so text typed before a view model is set is not
	 * stored anywhere.
	 */
	private InverseBindingListener unitNameListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String unitNameEditJava = TextViewBindingAdapter.getTextString(unitNameEdit);
			com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitViewModel viewModel = AddUnitBinding.this.viewModel;

			boolean viewModelJavaLangObjectNull = false;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				MutableLiveData<String> viewModelUnitName = viewModel.getName();

				boolean viewModelUnitNameJavaLangObjectNull = false;

				viewModelUnitNameJavaLangObjectNull = (viewModelUnitName) != (null);
				if (viewModelUnitNameJavaLangObjectNull) {


					viewModelUnitName.setValue(((String) (unitNameEditJava)));
				}
			}
		}
	};
	/**
	 * Same write-back as above, but from the unit label EditText into viewModel.getCode().
	 */
	private InverseBindingListener unitLabelListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String unitLabelEditJava = TextViewBindingAdapter.getTextString(unitLabelEdit);
			com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitViewModel viewModel = AddUnitBinding.this.viewModel;

			boolean viewModelJavaLangObjectNull = false;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				MutableLiveData<String> viewModelUnitLabel = viewModel.getCode();

				boolean viewModelUnitLabelJavaLangObjectNull = false;

				viewModelUnitLabelJavaLangObjectNull = (viewModelUnitLabel) != (null);
				if (viewModelUnitLabelJavaLangObjectNull) {


					viewModelUnitLabel.setValue(((String) (unitLabelEditJava)));
				}
			}
		}
	};
	/**
	 * Pushes the isDefault button's displayed text into viewModel.getDefaultLabel(), so the label
	 * LiveData stays equal to what the button shows.
	 */
	private InverseBindingListener isDefaultListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String isDefaultJava = TextViewBindingAdapter.getTextString(isDefaultButton);
			com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitViewModel viewModel = AddUnitBinding.this.viewModel;

			boolean viewModelJavaLangObjectNull = false;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				MutableLiveData<String> viewModelIsDefault = viewModel.getDefaultLabel();

				boolean viewModelIsDefaultJavaLangObjectNull = false;

				viewModelIsDefaultJavaLangObjectNull = (viewModelIsDefault) != (null);
				if (viewModelIsDefaultJavaLangObjectNull) {


					viewModelIsDefault.setValue(((String) (isDefaultJava)));
				}
			}
		}
	};
	/**
	 * Writes the isActive button text into viewModel.getActiveLabel(); it is skipped when either
	 * the view model or its LiveData is null.
	 */
	private InverseBindingListener isActiveListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String isActiveJava = TextViewBindingAdapter.getTextString(isActiveButton);
			com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitViewModel viewModel = AddUnitBinding.this.viewModel;

			boolean viewModelJavaLangObjectNull = false;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				MutableLiveData<String> viewModelIsActive = viewModel.getActiveLabel();

				boolean viewModelIsActiveJavaLangObjectNull = false;

				viewModelIsActiveJavaLangObjectNull = (viewModelIsActive) != (null);
				if (viewModelIsActiveJavaLangObjectNull) {


					viewModelIsActive.setValue(((String) (isActiveJava)));
				}
			}
		}
	};
	/**
	 * Writes the isBaseUnit button text into viewModel.getBaseUnitLabel().
	 */
	private InverseBindingListener isBaseUnitListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String isBaseUnitJava = TextViewBindingAdapter.getTextString(isBaseUnitButton);
			com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitViewModel viewModel = AddUnitBinding.this.viewModel;

			boolean viewModelJavaLangObjectNull = false;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				MutableLiveData<String> viewModelIsBaseUnit = viewModel.getBaseUnitLabel();

				boolean viewModelIsBaseUnitJavaLangObjectNull = false;

				viewModelIsBaseUnitJavaLangObjectNull = (viewModelIsBaseUnit) != (null);
				if (viewModelIsBaseUnitJavaLangObjectNull) {


					viewModelIsBaseUnit.setValue(((String) (isBaseUnitJava)));
				}
			}
		}
	};
	/**
	 * Writes the conversion factor text into viewModel.getFactor() as a raw String; no numeric
	 * parsing happens here.
	 */
	private InverseBindingListener conversionFactorListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String conversionFactorEditJava = TextViewBindingAdapter.getTextString(conversionFactorEdit);
			com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitViewModel viewModel = AddUnitBinding.this.viewModel;

			boolean viewModelJavaLangObjectNull = false;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				MutableLiveData<String> viewModelConversionFactor = viewModel.getFactor();

				boolean viewModelConversionFactorJavaLangObjectNull = false;

				viewModelConversionFactorJavaLangObjectNull = (viewModelConversionFactor) != (null);
				if (viewModelConversionFactorJavaLangObjectNull) {


					viewModelConversionFactor.setValue(((String) (conversionFactorEditJava)));
				}
			}
		}
	};
	/**
	 * Writes the base unit button text into viewModel.getBaseUnitName().
	 */
	private InverseBindingListener baseUnitListener = new InverseBindingListener() {
		@Override
		public void onChange() {
			String baseUnitButtonJava = TextViewBindingAdapter.getTextString(baseUnitButton);
			com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitViewModel viewModel = AddUnitBinding.this.viewModel;

			boolean viewModelJavaLangObjectNull = false;

			viewModelJavaLangObjectNull = (viewModel) != (null);
			if (viewModelJavaLangObjectNull) {


				MutableLiveData<String> viewModelBaseUnit = viewModel.getBaseUnitName();

				boolean viewModelBaseUnitJavaLangObjectNull = false;

				viewModelBaseUnitJavaLangObjectNull = (viewModelBaseUnit) != (null);
				if (viewModelBaseUnitJavaLangObjectNull) {


					viewModelBaseUnit.setValue(((String) (baseUnitButtonJava)));
				}
			}
		}
	};
	/**
	 * Bit map of pending work: 0x1 name, 0x2 code, 0x4 defaultLabel, 0x8 baseUnitName, 0x10
	 * toolbar, 0x20 baseUnitLabel, 0x40 factor, 0x80 activeLabel, 0x100 view model replaced, 0x200
	 * full rebind. All access to the field happens under the binding's monitor.
	 */
	private long dirtyFlags = -1;
	private final android.widget.LinearLayout rootLayout;
	private final android.widget.EditText unitNameEdit;
	private final android.widget.EditText unitLabelEdit;
	private final android.widget.Button isDefaultButton;
	private final android.widget.Button isActiveButton;
	private final android.widget.Button isBaseUnitButton;
	private final android.widget.EditText conversionFactorEdit;
	private final android.widget.Button baseUnitButton;
	/**
	 * These five listeners are created once in the constructor and attached only during a full
	 * rebind.
	 */
	private final android.view.View.OnClickListener baseUnitClickListener;
	private final android.view.View.OnClickListener saveClickListener;
	private final android.view.View.OnClickListener isActiveClickListener;
	private final android.view.View.OnClickListener isBaseUnitClickListener;
	private final android.view.View.OnClickListener isDefaultClickListener;

	static {
		// The constructor passes the same view count, 25, to mapBindings, and the two must match
		// the size of the bindings array.
		includes = new ViewDataBinding.IncludedLayouts(25);
		includes.setIncludes(0,
				new String[]{"tool_bar_layout"},
				new int[]{9},
				new int[]{R.layout.tool_bar_layout});
		viewIds = new SparseIntArray();
		viewIds.put(R.id.centerDivider, 10);
		viewIds.put(R.id.unitNameLayout, 11);
		viewIds.put(R.id.labelUnitName, 12);
		viewIds.put(R.id.unitLabelLayout, 13);
		viewIds.put(R.id.labelUnitLabel, 14);
		viewIds.put(R.id.isDefaultLayout, 15);
		viewIds.put(R.id.labelIsDefaultSelect, 16);
		viewIds.put(R.id.isActiveLayout, 17);
		viewIds.put(R.id.labelIsActiveSelect, 18);
		viewIds.put(R.id.isBaseUnitLayout, 19);
		viewIds.put(R.id.labelIsBaseUnit, 20);
		viewIds.put(R.id.conversionFactorLayout, 21);
		viewIds.put(R.id.labelConversionFactor, 22);
		viewIds.put(R.id.baseUnitLayout, 23);
		viewIds.put(R.id.labelBaseUnit, 24);
	}


	/**
	 * mapBindings walks the inflated view tree once, using includes and viewIds to place each view
	 * into its slot. The array is then handed to the private constructor.
	 */
	public AddUnitBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 25, includes, viewIds));
	}

	/**
	 * The bindings array is only valid during construction; every view needed later is copied into
	 * a final field here.
	 */
	private AddUnitBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {

		// The 8 is the number of observed local fields, and it matches localFieldId cases 0 to 7
		// in onFieldChange. The array slots passed to the base class must line up with the indices
		// registered in the static block.
		super(bindingComponent, root, 8
				, (android.support.constraint.ConstraintLayout) bindings[23]
				, (android.widget.Button) bindings[8]
				, (android.support.constraint.Guideline) bindings[10]
				, (android.support.constraint.ConstraintLayout) bindings[21]
				, (android.support.constraint.ConstraintLayout) bindings[17]
				, (android.support.constraint.ConstraintLayout) bindings[19]
				, (android.support.constraint.ConstraintLayout) bindings[15]
				, (android.support.v7.widget.AppCompatTextView) bindings[24]
				, (android.support.v7.widget.AppCompatTextView) bindings[22]
				, (android.support.v7.widget.AppCompatTextView) bindings[18]
				, (android.support.v7.widget.AppCompatTextView) bindings[20]
				, (android.support.v7.widget.AppCompatTextView) bindings[16]
				, (android.support.v7.widget.AppCompatTextView) bindings[14]
				, (android.support.v7.widget.AppCompatTextView) bindings[12]
				, (com.lorbevel.esell.mobile.databinding.ToolbarBinding) bindings[9]
				, (android.support.constraint.ConstraintLayout) bindings[13]
				, (android.support.constraint.ConstraintLayout) bindings[11]
		);
		// Clearing each tag removes the marker mapBindings used to locate the view, so the tag is
		// free for other use.
		this.saveButton.setTag(null);
		this.rootLayout = (android.widget.LinearLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.unitNameEdit = (android.widget.EditText) bindings[1];
		this.unitNameEdit.setTag(null);
		this.unitLabelEdit = (android.widget.EditText) bindings[2];
		this.unitLabelEdit.setTag(null);
		this.isDefaultButton = (android.widget.Button) bindings[3];
		this.isDefaultButton.setTag(null);
		this.isActiveButton = (android.widget.Button) bindings[4];
		this.isActiveButton.setTag(null);
		this.isBaseUnitButton = (android.widget.Button) bindings[5];
		this.isBaseUnitButton.setTag(null);
		this.conversionFactorEdit = (android.widget.EditText) bindings[6];
		this.conversionFactorEdit.setTag(null);
		this.baseUnitButton = (android.widget.Button) bindings[7];
		this.baseUnitButton.setTag(null);
		// Stores this binding on the root view so that the binding can be looked up again from the
		// view.
		setRootTag(root);
		// listeners
		this.baseUnitClickListener = new PositionClickListener(this, 4);
		this.saveClickListener = new PositionClickListener(this, 5);
		this.isActiveClickListener = new PositionClickListener(this, 2);
		this.isBaseUnitClickListener = new PositionClickListener(this, 3);
		this.isDefaultClickListener = new PositionClickListener(this, 1);
		// Schedules the first pass with flag 0x200, which installs the listeners and reads every
		// value.
		invalidateAll();
	}

	/**
	 * Overwrites the mask with only 0x200; the full-rebind bit already covers every field mask
	 * tested in executeBindings, since each of them includes 0x200. The toolbar is invalidated as
	 * well, because its bindings run inside this binding's pass.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			this.dirtyFlags = 0x200L;
		}
		toolbar.invalidateAll();
		requestRebind();
	}

	/**
	 * Reports pending work if either this binding's mask is non-zero or the included toolbar still
	 * has work queued.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	/**
	 * Only variable id 4 is accepted, and it is cast to AddUnitViewModel. A different type under
	 * that id throws ClassCastException, and any other id returns false without changes.
	 */
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		if (4 == variableId) {

			setViewModel((com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitViewModel) variable);
		} else {
			variableSet = false;
		}
		return variableSet;
	}

	/**
	 * Marks 0x100 so the next pass re-reads every LiveData from the new view model and
	 * re-registers observers on it. A null view model makes every bound view show null text.
	 */
	public void setViewModel(com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitViewModel viewModel) {
		this.viewModel = viewModel;
		synchronized (this) {
			dirtyFlags |= 0x100L;
		}
		// Notifies observers of this binding that variable 4 changed, then queues a rebind rather
		// than binding immediately.
		notifyPropertyChanged(4);
		super.requestRebind();
	}

	/**
	 * The toolbar gets the same owner, so LiveData observers inside it follow the same lifecycle
	 * as this form.
	 */
	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		this.toolbar.setLifecycleOwner(lifecycleOwner);
	}

	/**
	 * localFieldId is the slot given to updateLiveDataRegistration in executeBindings, so slot
	 * numbers there and cases here must stay paired. For example, slot 3 is baseUnitName and sets
	 * 0x8. Unknown slots return false, and then no rebind is triggered.
	 */
	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeViewModelUnitName((MutableLiveData) object, fieldId);
			case 1:
				return onChangeViewModelUnitLabel((MutableLiveData) object, fieldId);
			case 2:
				return onChangeViewModelIsDefault((MutableLiveData) object, fieldId);
			case 3:
				return onChangeViewModelBaseUnit((MutableLiveData) object, fieldId);
			case 4:
				return onChangeToolbar((com.lorbevel.esell.mobile.databinding.ToolbarBinding) object, fieldId);
			case 5:
				return onChangeViewModelIsBaseUnit((MutableLiveData) object, fieldId);
			case 6:
				return onChangeViewModelConversionFactor((MutableLiveData) object, fieldId);
			case 7:
				return onChangeViewModelIsActive((MutableLiveData) object, fieldId);
		}
		return false;
	}

	/**
	 * fieldId 0 signals that the whole LiveData value changed; only then is the bit set and true
	 * returned, which requests a rebind.
	 */
	private boolean onChangeViewModelUnitName(MutableLiveData<String> viewModelUnitName, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelUnitLabel(MutableLiveData<String> viewModelUnitLabel, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsDefault(MutableLiveData<String> viewModelIsDefault, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelBaseUnit(MutableLiveData<String> viewModelBaseUnit, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Sets 0x10, but no mask tested in executeBindings includes that bit, so a toolbar change only
	 * causes a pass that runs the toolbar's own bindings.
	 */
	private boolean onChangeToolbar(com.lorbevel.esell.mobile.databinding.ToolbarBinding Toolbar, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsBaseUnit(MutableLiveData<String> viewModelIsBaseUnit, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x20L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelConversionFactor(MutableLiveData<String> viewModelConversionFactor, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x40L;
			}
			return true;
		}
		return false;
	}

	private boolean onChangeViewModelIsActive(MutableLiveData<String> viewModelIsActive, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x80L;
			}
			return true;
		}
		return false;
	}

	/**
	 * Runs on the UI thread when a rebind fires. It reads only the LiveData whose bit is set,
	 * re-registers observers for them, and pushes their values into the views.
	 */
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Takes a snapshot of the mask and clears it under the lock, so a change that arrives
			// mid-pass sets fresh bits for the next pass instead of being lost.
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		String viewModelUnitNameGet = null;
		String viewModelUnitLabelGet = null;
		String viewModelIsDefaultGet = null;
		String viewModelBaseUnitGet = null;
		String viewModelIsBaseUnitGet = null;
		String viewModelConversionFactorGet = null;
		String viewModelIsActiveGet = null;
		com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel viewModelToolbar = null;
		com.lorbevel.esell.mobile.view.fragment.masters.units.AddUnitViewModel viewModel = this.viewModel;
		android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelIsBaseUnit = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelIsDefault = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelIsActive = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelUnitName1 = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelBaseUnit = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelUnitLabel = null;
		android.arch.lifecycle.MutableLiveData<java.lang.String> viewModelConversionFactor = null;

		// 0x3ef covers every bit except 0x10, so a toolbar-only change skips all view-model reads.
		if ((dirtyFlags & 0x3efL) != 0) {


			// Each field mask is its own bit plus 0x300. A pass with only 0x1 set (name changed)
			// runs just this block and the matching setText below, and the other six fields are
			// left untouched.
			if ((dirtyFlags & 0x301L) != 0) {

				if (viewModel != null) {
					// read viewModel.name
					viewModelUnitName1 = viewModel.getName();
				}
				// Moves the observer for slot 0 onto the current LiveData, dropping any observer
				// on a previous one; passing null simply leaves the slot unobserved.
				updateLiveDataRegistration(0, viewModelUnitName1);


				if (viewModelUnitName1 != null) {
					// read viewModel.name.getValue()
					viewModelUnitNameGet = viewModelUnitName1.getValue();
				}
			}
			if ((dirtyFlags & 0x302L) != 0) {

				if (viewModel != null) {
					// read viewModel.code
					viewModelUnitLabel = viewModel.getCode();
				}
				updateLiveDataRegistration(1, viewModelUnitLabel);


				if (viewModelUnitLabel != null) {
					// read viewModel.code.getValue()
					viewModelUnitLabelGet = viewModelUnitLabel.getValue();
				}
			}
			if ((dirtyFlags & 0x304L) != 0) {

				if (viewModel != null) {
					// read viewModel.defaultLabel
					viewModelIsDefault = viewModel.getDefaultLabel();
				}
				updateLiveDataRegistration(2, viewModelIsDefault);


				if (viewModelIsDefault != null) {
					// read viewModel.defaultLabel.getValue()
					viewModelIsDefaultGet = viewModelIsDefault.getValue();
				}
			}
			if ((dirtyFlags & 0x308L) != 0) {

				if (viewModel != null) {
					// read viewModel.baseUnitName
					viewModelBaseUnit = viewModel.getBaseUnitName();
				}
				updateLiveDataRegistration(3, viewModelBaseUnit);


				if (viewModelBaseUnit != null) {
					// read viewModel.baseUnitName.getValue()
					viewModelBaseUnitGet = viewModelBaseUnit.getValue();
				}
			}
			if ((dirtyFlags & 0x320L) != 0) {

				if (viewModel != null) {
					// read viewModel.baseUnitLabel
					viewModelIsBaseUnit = viewModel.getBaseUnitLabel();
				}
				updateLiveDataRegistration(5, viewModelIsBaseUnit);


				if (viewModelIsBaseUnit != null) {
					// read viewModel.baseUnitLabel.getValue()
					viewModelIsBaseUnitGet = viewModelIsBaseUnit.getValue();
				}
			}
			// Toolbar properties are read but not observed, so they only refresh when the view
			// model is replaced or everything is invalidated.
			if ((dirtyFlags & 0x300L) != 0) {

				if (viewModel != null) {
					// read viewModel.toolbarProperties
					viewModelToolbar = viewModel.getToolbarProperties();
				}
			}
			if ((dirtyFlags & 0x340L) != 0) {

				if (viewModel != null) {
					// read viewModel.factor
					viewModelConversionFactor = viewModel.getFactor();
				}
				updateLiveDataRegistration(6, viewModelConversionFactor);


				if (viewModelConversionFactor != null) {
					// read viewModel.factor.getValue()
					viewModelConversionFactorGet = viewModelConversionFactor.getValue();
				}
			}
			if ((dirtyFlags & 0x380L) != 0) {

				if (viewModel != null) {
					// read viewModel.activeLabel
					viewModelIsActive = viewModel.getActiveLabel();
				}
				updateLiveDataRegistration(7, viewModelIsActive);


				if (viewModelIsActive != null) {
					// read viewModel.activeLabel.getValue()
					viewModelIsActiveGet = viewModelIsActive.getValue();
				}
			}
		}
		// batch finished
		if ((dirtyFlags & 0x200L) != 0) {

			// Runs only on a full rebind. Each watcher feeds its inverse listener, which is how
			// view edits reach the view model. setText below keeps this from looping, because the
			// adapter does not touch a view whose text already matches.
			this.saveButton.setOnClickListener(saveClickListener);
			TextViewBindingAdapter.setTextWatcher(this.unitNameEdit, (TextViewBindingAdapter
									.BeforeTextChanged) null
							, (TextViewBindingAdapter.OnTextChanged) null
							, (TextViewBindingAdapter.AfterTextChanged) null, unitNameListener);
			TextViewBindingAdapter.setTextWatcher(this.unitLabelEdit, (TextViewBindingAdapter
									.BeforeTextChanged) null
							, (TextViewBindingAdapter.OnTextChanged) null
							, (TextViewBindingAdapter.AfterTextChanged) null, unitLabelListener);
			this.isDefaultButton.setOnClickListener(isDefaultClickListener);

			TextViewBindingAdapter.setTextWatcher(this.isDefaultButton, (TextViewBindingAdapter
									.BeforeTextChanged) null
							, (TextViewBindingAdapter.OnTextChanged) null
							, (TextViewBindingAdapter.AfterTextChanged) null, isDefaultListener);
			this.isActiveButton.setOnClickListener(isActiveClickListener);

			TextViewBindingAdapter.setTextWatcher(this.isActiveButton, (TextViewBindingAdapter
									.BeforeTextChanged) null
							, (TextViewBindingAdapter.OnTextChanged) null
							, (TextViewBindingAdapter.AfterTextChanged) null, isActiveListener);
			this.isBaseUnitButton.setOnClickListener(isBaseUnitClickListener);

			TextViewBindingAdapter.setTextWatcher(this.isBaseUnitButton, (TextViewBindingAdapter
									.BeforeTextChanged) null
							, (TextViewBindingAdapter.OnTextChanged) null
							, (TextViewBindingAdapter.AfterTextChanged) null, isBaseUnitListener);
			TextViewBindingAdapter.setTextWatcher(this.conversionFactorEdit, (TextViewBindingAdapter
									.BeforeTextChanged) null
							, (TextViewBindingAdapter.OnTextChanged) null
							, (TextViewBindingAdapter.AfterTextChanged) null, conversionFactorListener);
			this.baseUnitButton.setOnClickListener(baseUnitClickListener);

			TextViewBindingAdapter.setTextWatcher(this.baseUnitButton, (TextViewBindingAdapter
									.BeforeTextChanged) null
							, (TextViewBindingAdapter.OnTextChanged) null
							, (TextViewBindingAdapter.AfterTextChanged) null, baseUnitListener);
		}
		// When the view model is null, viewModelUnitNameGet stays null and the field is set to
		// null text.
		if ((dirtyFlags & 0x301L) != 0) {

			TextViewBindingAdapter.setText(this.unitNameEdit, viewModelUnitNameGet);
		}
		if ((dirtyFlags & 0x302L) != 0) {

			TextViewBindingAdapter.setText(this.unitLabelEdit, viewModelUnitLabelGet);
		}
		if ((dirtyFlags & 0x304L) != 0) {

			TextViewBindingAdapter.setText(this.isDefaultButton, viewModelIsDefaultGet);
		}
		// The order of these setText calls does not matter; each one is guarded by its own field
		// bit.
		if ((dirtyFlags & 0x380L) != 0) {

			TextViewBindingAdapter.setText(this.isActiveButton, viewModelIsActiveGet);
		}
		if ((dirtyFlags & 0x320L) != 0) {

			TextViewBindingAdapter.setText(this.isBaseUnitButton, viewModelIsBaseUnitGet);
		}
		if ((dirtyFlags & 0x340L) != 0) {

			TextViewBindingAdapter.setText(this.conversionFactorEdit, viewModelConversionFactorGet);
		}
		if ((dirtyFlags & 0x308L) != 0) {

			TextViewBindingAdapter.setText(this.baseUnitButton, viewModelBaseUnitGet);
		}
		// The toolbar receives its properties object only on 0x100 or 0x200 passes, matching the
		// read above.
		if ((dirtyFlags & 0x300L) != 0) {

			this.toolbar.setViewModel(viewModelToolbar);
		}
		// Runs the toolbar's pending bindings inside this pass, so both layouts show consistent
		// state at the same time.
		executeBindingsOn(this.toolbar);
	}

	/**
	 * Receives the ids set on the five PositionClickListener instances. Every action is skipped
	 * while the view model is null, and ids outside 1 to 5 do nothing.
	 */
	@Override
	public final void onItemClick(int options, android.view.View view) {
		boolean viewModelJavaLangObjectNull = false;
		// 1 toggles default, 2 toggles active, 3 toggles base unit, 4 opens the base unit list, 5
		// saves. Each result reaches the views only through the view model's LiveData.
		switch (options) {
			case 1:

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {



					viewModel.triggerIsDefault();
				}
				break;
			case 2:

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {



					viewModel.triggerIsActive();
				}
				break;
			case 3:

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {



					viewModel.triggerIsBaseUnit();
				}
				break;
			case 4:

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {



					viewModel.triggerBaseUnitList();
				}
				break;
			case 5:

				viewModelJavaLangObjectNull = (viewModel) != (null);
				if (viewModelJavaLangObjectNull) {



					viewModel.save();
				}
				break;
		}
	}
}
