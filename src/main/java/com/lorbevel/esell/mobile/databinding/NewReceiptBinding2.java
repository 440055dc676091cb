/*
 * Binds a receipt-entry screen's views to a NewReceiptViewModel in both directions. Each LiveData
 * the view model exposes is observed under a local field id. A change to one sets a single bit in
 * dirtyFlags, and executeBindings later takes those bits and refreshes only the views whose masks
 * match. The first pass also attaches click listeners and two-way text and switch watchers. Clicks
 * reach the view model through onItemClick, keyed by the source id each PositionClickListener was
 * built with, while user edits flow back into the same LiveData through the InverseBindingListener
 * fields. The included toolbar binding is invalidated, given the lifecycle owner and executed
 * together with this one.
 */
package com.lorbevel.esell.mobile.databinding;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.MutableLiveData;
import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.CompoundButtonBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.CompoundButton;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.listener.PositionClickListener;
import com.lorbevel.esell.mobile.model.sales.AllocatableData;
import com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.NewReceiptViewModel;
import com.lorbevel.esell.mobile.viewmodel.ToolbarPropertiesViewModel;

/**
 * Implements OnItemClickCallback so that each PositionClickListener created in the constructor
 * calls back into onItemClick with its own source id.
 */
public class NewReceiptBinding2 extends com.lorbevel.esell.mobile.databinding.NewReceiptBinding implements PositionClickListener.OnItemClickCallback {

  /**
   * Layout slot 0, the root, includes tool_bar_layout, and that layout's binding is placed in slot
   * 13 of the 25-slot bindings array.
   */
  private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  /**
   * Views that have ids but no bound expressions are mapped to slots 14 to 24, so mapBindings can
   * hand them to the superclass constructor.
   */
  private static final android.util.SparseIntArray sViewsWithIds;
  static {
    sIncludes =
        new android.databinding.ViewDataBinding.IncludedLayouts(25);
    sIncludes.setIncludes(0, new String[] {"tool_bar_layout"},
        new int[] {13}, new int[] {com.lorbevel.esell.app.R.layout.tool_bar_layout});
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.lorbevel.esell.app.R.id.centerDivider, 14);
    sViewsWithIds.put(com.lorbevel.esell.app.R.id.customerLayout, 15);
    sViewsWithIds.put(com.lorbevel.esell.app.R.id.invoiceDateLayout, 16);
    sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelInvoiceDate, 17);
    sViewsWithIds.put(com.lorbevel.esell.app.R.id.receiptDateLayout, 18);
    sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelReceiptDate, 19);
    sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelReceiptAccount, 20);
    sViewsWithIds.put(com.lorbevel.esell.app.R.id.narrationLayout, 21);
    sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelBillingAddress, 22);
    sViewsWithIds.put(com.lorbevel.esell.app.R.id.labelPrintVoucher, 23);
    sViewsWithIds.put(com.lorbevel.esell.app.R.id.totalLayout, 24);
  }

  /**
   * These views are referenced only by this class and are pulled from binding slots 0, 4, 6, 9, 10
   * and 11 in the constructor.
   */
  private final android.support.constraint.ConstraintLayout rootLayout;
  private final android.widget.Button receiptDateButton;
  private final android.widget.TextView allocatedCountText;
  private final android.support.v7.widget.SwitchCompat busySwitch;
  private final android.widget.EditText narrationInput;
  private final android.widget.TextView totalAmountText;
  /**
   * The ordinal in each listener name does not follow its source id: first is 5 (allocation
   * layout), second 6 (save), third 3 (receipt date), fourth 4 (ledger label), fifth 1 (ledger
   * name) and sixth 2 (mode name).
   */
  private final android.view.View.OnClickListener firstButtonListener;
  private final android.view.View.OnClickListener secondButtonListener;
  private final android.view.View.OnClickListener thirdButtonListener;
  private final android.view.View.OnClickListener fourthButtonListener;
  private final android.view.View.OnClickListener fifthButtonListener;
  private final android.view.View.OnClickListener sixthButtonListener;
  /**
   * Two-way binding for modeNameButton: on each text change it copies the shown text into
   * viewModel.modeName. If the view model or its LiveData is null, the edit is dropped without
   * error.
   */
  private InverseBindingListener modeNameListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.modeName
      String text = TextViewBindingAdapter.getTextString(modeNameButton);
      // localize variables for thread safety
      NewReceiptViewModel viewModel = NewReceiptBinding2.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelModeName = viewModel.getModeName();
        if (viewModelModeName != null) {
          viewModelModeName.setValue(text);
        }
      }
    }
  };
  /**
   * Same pattern for ledgerLabelButton, except the text is written into viewModel.accountName.
   */
  private InverseBindingListener accountNameListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.accountName
      String text = TextViewBindingAdapter.getTextString(ledgerLabelButton);
      // localize variables for thread safety
      NewReceiptViewModel viewModel = NewReceiptBinding2.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelAccountName = viewModel.getAccountName();
        if (viewModelAccountName != null) {
          viewModelAccountName.setValue(text);
        }
      }
    }
  };
  /**
   * Same pattern for ledgerNameButton, writing into viewModel.ledgerName.
   */
  private InverseBindingListener ledgerNameListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.ledgerName
      String text = TextViewBindingAdapter.getTextString(ledgerNameButton);
      // localize variables for thread safety
      NewReceiptViewModel viewModel = NewReceiptBinding2.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelLedgerName = viewModel.getLedgerName();
        if (viewModelLedgerName != null) {
          viewModelLedgerName.setValue(text);
        }
      }
    }
  };
  /**
   * Same pattern for receiptDateButton, writing into viewModel.receiptDate.
   */
  private InverseBindingListener receiptDateListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.receiptDate
      String text = TextViewBindingAdapter.getTextString(receiptDateButton);
      // localize variables for thread safety
      NewReceiptViewModel viewModel = NewReceiptBinding2.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelReceiptDate = viewModel.getReceiptDate();
        if (viewModelReceiptDate != null) {
          viewModelReceiptDate.setValue(text);
        }
      }
    }
  };
  /**
   * Same pattern for the narration EditText, so typed narration reaches viewModel.narration on
   * every change.
   */
  private InverseBindingListener narrationListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.narration
      String text = TextViewBindingAdapter.getTextString(narrationInput);
      // localize variables for thread safety
      NewReceiptViewModel viewModel = NewReceiptBinding2.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<String> viewModelNarration = viewModel.getNarration();
        if (viewModelNarration != null) {
          viewModelNarration.setValue(text);
        }
      }
    }
  };
  /**
   * Pushes the switch's checked state into viewModel.printVoucher, with the same null skips as the text
   * listeners.
   */
  private InverseBindingListener printVoucherListener = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Inverse of viewModel.printVoucher
      boolean checked = busySwitch.isChecked();
      // localize variables for thread safety
      NewReceiptViewModel viewModel = NewReceiptBinding2.this.viewModel;
      if (viewModel != null) {
        MutableLiveData<Boolean> viewModelPrintVoucher = viewModel.getPrintVoucher();
        if (viewModelPrintVoucher != null) {
          viewModelPrintVoucher.setValue(checked);
        }
      }
    }
  };

  /**
   * Starts with every bit set, but the constructor's invalidateAll call replaces this with only
   * the initial-binding bit 0x2000. Bit meanings are listed in the flag mapping at the end of the
   * class.
   */
  private long dirtyFlags = -1L;
  /**
   * mapBindings walks root and fills a 25-slot array using the include and id tables above. The
   * private constructor then hands those slots out to fields.
   */
  public NewReceiptBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }
  private NewReceiptBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // 12 is the number of local observable fields, ids 0 to 11, that onFieldChange dispatches on.
    super(bindingComponent, root, 12
        , (android.support.constraint.ConstraintLayout) bindings[7]
        , (android.widget.Button) bindings[3]
        , (android.widget.Button) bindings[5]
        , (android.widget.Button) bindings[12]
        , (android.support.constraint.Guideline) bindings[14]
        , (android.support.constraint.ConstraintLayout) bindings[15]
        , (android.widget.Button) bindings[2]
        , (android.support.constraint.ConstraintLayout) bindings[16]
        , (android.widget.TextView) bindings[8]
        , (android.support.v7.widget.AppCompatTextView) bindings[22]
        , (android.support.v7.widget.AppCompatTextView) bindings[1]
        , (android.support.v7.widget.AppCompatTextView) bindings[17]
        , (android.widget.TextView) bindings[23]
        , (android.support.v7.widget.AppCompatTextView) bindings[20]
        , (android.support.v7.widget.AppCompatTextView) bindings[19]
        , (android.support.constraint.ConstraintLayout) bindings[21]
        , (android.support.constraint.ConstraintLayout) bindings[18]
        , (com.lorbevel.esell.mobile.databinding.ToolbarBinding) bindings[13]
        , (android.support.constraint.ConstraintLayout) bindings[24]
        );
    // Each bound view has its tag reset to null once it has been looked up from the slots.
    this.allocationLayout.setTag(null);
    this.modeNameButton.setTag(null);
    this.ledgerLabelButton.setTag(null);
    this.btnSave.setTag(null);
    this.ledgerNameButton.setTag(null);
    this.allocationLabel.setTag(null);
    this.ledgerTitleText.setTag(null);
    this.rootLayout = (android.support.constraint.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.busySwitch = (android.support.v7.widget.SwitchCompat) bindings[10];
    this.busySwitch.setTag(null);
    this.totalAmountText = (android.widget.TextView) bindings[11];
    this.totalAmountText.setTag(null);
    this.receiptDateButton = (android.widget.Button) bindings[4];
    this.receiptDateButton.setTag(null);
    this.narrationInput = (android.widget.EditText) bindings[6];
    this.narrationInput.setTag(null);
    this.allocatedCountText = (android.widget.TextView) bindings[9];
    this.allocatedCountText.setTag(null);
    // Associates the root view with this binding.
    setRootTag(root);
    // listeners
    this.firstButtonListener = new PositionClickListener(this, 5);
    this.secondButtonListener = new PositionClickListener(this, 6);
    this.thirdButtonListener = new PositionClickListener(this, 3);
    this.fourthButtonListener = new PositionClickListener(this, 4);
    this.fifthButtonListener = new PositionClickListener(this, 1);
    this.sixthButtonListener = new PositionClickListener(this, 2);
    // Runs last so every view and listener field is assigned before the first rebind is requested.
    invalidateAll();
  }

  /**
   * Sets the dirty bits to only 0x2000. Every field mask (0x3001, 0x3002 and so on) contains that
   * bit, so the next executeBindings re-reads every value and reattaches all listeners. The
   * toolbar is invalidated as well so it rebinds in the same pass.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
        dirtyFlags = 0x2000L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Returns true while any bit is set here or while the included toolbar still has pending work,
   * so this binding is not treated as settled while its child is dirty.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (dirtyFlags != 0) {
            return true;
        }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Only variable id 4 is accepted, and it is taken as the view model. Any other id returns false
   * to tell the caller it was ignored. A value of the wrong type for id 4 throws
   * ClassCastException.
   */
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (4 == variableId) {
      setViewModel((com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.NewReceiptViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 0x1000, which every field mask contains, so the next pass fetches each LiveData again
   * from the new view model and re-registers it. A null view model leaves texts null and the
   * switch unchecked.
   */
  public void setViewModel(com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.NewReceiptViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
        dirtyFlags |= 0x1000L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  /**
   * Passed on to the toolbar so its LiveData observers use the same lifecycle owner as this
   * binding's.
   */
  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
  }

  /**
   * Maps a local field id, as registered in executeBindings, to its handler: 0 ledgerName, 1
   * modeName, 2 ledgerLabelTitle, 3 the toolbar binding, 4 accountName, 5 allocatedCount, 6
   * receiptDate, 7 narration, 8 allocations, 9 ledgerTypeLabel, 10 printVoucher, 11 totalAmount.
   * It returns true when a dirty bit was set, which leads to a rebind. Unknown ids return false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelLedgerInputLedgerName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelLedgerInputModeName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 2 :
        return onChangeViewModelFLedgerLabelTitle((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 3 :
        return onChangeToolbarBinding((com.lorbevel.esell.mobile.databinding.ToolbarBinding) object, fieldId);
      case 4 :
        return onChangeViewModelLedgerInputAccountName((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 5 :
        return onChangeViewModelAllocatedCount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 6 :
        return onChangeViewModelReceiptDate((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 7 :
        return onChangeViewModelNarration((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 8 :
        return onChangeViewModelAllocations((android.databinding.ObservableArrayList) object, fieldId);
      case 9 :
        return onChangeViewModelFLedgerTypeLabel((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
      case 10 :
        return onChangeViewModelPrintVoucher((android.arch.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
      case 11 :
        return onChangeViewModelTotalAmount((android.arch.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler here reacts only to fieldId 0, the whole-value change, and sets bit 1 <<
   * localFieldId; local field 6, for example, sets 0x40. Other field ids return false and leave
   * the flags unchanged.
   */
  private boolean onChangeViewModelLedgerInputLedgerName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelLedgerInputLedgerName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLedgerInputModeName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelLedgerInputModeName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFLedgerLabelTitle(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelFLedgerLabelTitle, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  /**
   * Sets 0x8 when the toolbar changes. The toolbar's own view updates are applied by
   * executeBindingsOn(toolbarBinding) at the end of each pass, not by a mask on this bit.
   */
  private boolean onChangeToolbarBinding(com.lorbevel.esell.mobile.databinding.ToolbarBinding ToolbarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelLedgerInputAccountName(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelLedgerInputAccountName, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelAllocatedCount(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelAllocatedCount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelReceiptDate(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelReceiptDate, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelNarration(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelNarration, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  /**
   * Allocations is an ObservableArrayList rather than LiveData and is registered with
   * updateRegistration, so adding or removing items marks bit 0x100.
   */
  private boolean onChangeViewModelAllocations(android.databinding.ObservableArrayList<com.lorbevel.esell.mobile.model.sales.AllocatableData> ViewModelAllocations, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelFLedgerTypeLabel(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelFLedgerTypeLabel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelPrintVoucher(android.arch.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelPrintVoucher, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelTotalAmount(android.arch.lifecycle.MutableLiveData<java.lang.String> ViewModelTotalAmount, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
              dirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and clearing the flags happen under the lock. A change that arrives while views are
    // being updated therefore sets a fresh bit for the next pass and is not lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // localize variables for thread safety
    NewReceiptViewModel viewModel = this.viewModel;
    // These defaults are what the views receive when the view model or a LiveData is null: null
    // texts and an unchecked switch.
    String viewModelLedgerNameGetValue = null;
    String viewModelModeNameGetValue = null;
    String viewModelLedgerLabelTitleGetValue = null;
    String viewModelAccountNameGetValue = null;
    int allocationLabelTextColor = 0;
    String viewModelLedgerTypeLabelGetValue = null;
    int allocatedCountTextColor = 0;
    ToolbarPropertiesViewModel viewModelToolbarProperties = null;
    String viewModelAllocatedCountGetValue = null;
    String viewModelNarrationGetValue = null;
    String viewModelReceiptDateGetValue = null;
    String viewModelTotalAmountGetValue = null;
    boolean viewModelPrintVoucherGetValue = false;

    // 0x3ff7 covers every field bit plus the view-model and initial bits, but not the toolbar bit
    // 0x8, so a toolbar-only change skips this whole block.
    if ((dirtyFlags & 0x3ff7L) != 0) {
        // Each block runs when its own field bit, the view-model bit 0x1000 or the initial bit
        // 0x2000 is set. It fetches the LiveData again, re-registers it under its local field id
        // so the observer follows a replaced LiveData, and reads the current value.
        if ((dirtyFlags & 0x3001L) != 0) {
            MutableLiveData<String> viewModelLedgerName = null;
            if (viewModel != null) {
                viewModelLedgerName = viewModel.getLedgerName();
            }
            updateLiveDataRegistration(0, viewModelLedgerName);
            if (viewModelLedgerName != null) {
                viewModelLedgerNameGetValue = viewModelLedgerName.getValue();
            }
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            MutableLiveData<String> viewModelModeName = null;
            if (viewModel != null) {
                viewModelModeName = viewModel.getModeName();
            }
            updateLiveDataRegistration(1, viewModelModeName);
            if (viewModelModeName != null) {
                viewModelModeNameGetValue = viewModelModeName.getValue();
            }
        }
        if ((dirtyFlags & 0x3004L) != 0) {
            MutableLiveData<String> viewModelLedgerLabelTitle = null;
            if (viewModel != null) {
                viewModelLedgerLabelTitle = viewModel.getLedgerLabelTitle();
            }
            updateLiveDataRegistration(2, viewModelLedgerLabelTitle);
            if (viewModelLedgerLabelTitle != null) {
                viewModelLedgerLabelTitleGetValue = viewModelLedgerLabelTitle.getValue();
            }
        }
        if ((dirtyFlags & 0x3010L) != 0) {
            MutableLiveData<String> viewModelAccountName = null;
            if (viewModel != null) {
                viewModelAccountName = viewModel.getAccountName();
            }
            updateLiveDataRegistration(4, viewModelAccountName);
            if (viewModelAccountName != null) {
                viewModelAccountNameGetValue = viewModelAccountName.getValue();
            }
        }
        if ((dirtyFlags & 0x3020L) != 0) {
            MutableLiveData<String> viewModelAllocatedCount = null;
            if (viewModel != null) {
                viewModelAllocatedCount = viewModel.getAllocatedCount();
            }
            updateLiveDataRegistration(5, viewModelAllocatedCount);
            if (viewModelAllocatedCount != null) {
                viewModelAllocatedCountGetValue = viewModelAllocatedCount.getValue();
            }
        }
        // Toolbar properties are a plain value, not an observed one, so they are read again only
        // on a view-model change or on the initial pass.
        if ((dirtyFlags & 0x3000L) != 0 && viewModel != null) {
            viewModelToolbarProperties = viewModel.getToolbarProperties();
        }
        if ((dirtyFlags & 0x3040L) != 0) {
            MutableLiveData<String> viewModelReceiptDate = null;
            if (viewModel != null) {
                viewModelReceiptDate = viewModel.getReceiptDate();
            }
            updateLiveDataRegistration(6, viewModelReceiptDate);
            if (viewModelReceiptDate != null) {
                viewModelReceiptDateGetValue = viewModelReceiptDate.getValue();
            }
        }
        if ((dirtyFlags & 0x3080L) != 0) {
            MutableLiveData<String> viewModelNarration = null;
            if (viewModel != null) {
                viewModelNarration = viewModel.getNarration();
            }
            updateLiveDataRegistration(7, viewModelNarration);
            if (viewModelNarration != null) {
                viewModelNarrationGetValue = viewModelNarration.getValue();
            }
        }
        if ((dirtyFlags & 0x3100L) != 0) {
            android.databinding.ObservableArrayList<AllocatableData> viewModelAllocations = null;
            if (viewModel != null) {
                viewModelAllocations = viewModel.getAllocations();
            }
            updateRegistration(8, viewModelAllocations);
            // (viewModel.allocations.size()) > (0)
            boolean viewModelAllocationsSize = (viewModelAllocations != null ? viewModelAllocations.size() : 0) > 0;
            if((dirtyFlags & 0x3100L) != 0) {
                if(viewModelAllocationsSize) {
                        // These branch bits are set only on the local copy and record which color
                        // branch was taken.
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                }
            }
            allocatedCountTextColor = getColorFromResource(allocatedCountText, viewModelAllocationsSize ? R.color.color_black : R.color.colorGray);
            allocationLabelTextColor = getColorFromResource(this.allocationLabel, viewModelAllocationsSize ? R.color.color_black : R.color.colorGray);
        }
        if ((dirtyFlags & 0x3200L) != 0) {
            MutableLiveData<String> viewModelLedgerTypeLabel = null;
            if (viewModel != null) {
                viewModelLedgerTypeLabel = viewModel.getLedgerTypeLabel();
            }
            updateLiveDataRegistration(9, viewModelLedgerTypeLabel);
            if (viewModelLedgerTypeLabel != null) {
                viewModelLedgerTypeLabelGetValue = viewModelLedgerTypeLabel.getValue();
            }
        }
        if ((dirtyFlags & 0x3400L) != 0) {
            MutableLiveData<Boolean> viewModelPrintVoucher = null;
            if (viewModel != null) {
                viewModelPrintVoucher = viewModel.getPrintVoucher();
            }
            updateLiveDataRegistration(10, viewModelPrintVoucher);
            // safeUnbox turns a null Boolean, including one from a missing LiveData, into false,
            // so the switch shows unchecked instead of failing.
            viewModelPrintVoucherGetValue = ViewDataBinding.safeUnbox(viewModelPrintVoucher != null ? viewModelPrintVoucher.getValue() : null);
        }
        if ((dirtyFlags & 0x3800L) != 0) {
            MutableLiveData<String> viewModelTotalAmount = null;
            if (viewModel != null) {
                viewModelTotalAmount = viewModel.getTotalAmount();
            }
            updateLiveDataRegistration(11, viewModelTotalAmount);
            if (viewModelTotalAmount != null) {
                viewModelTotalAmountGetValue = viewModelTotalAmount.getValue();
            }
        }
    }
    // Runs on the initial pass only, attaching click listeners and two-way watchers.
    // setTextWatcher receives only the inverse listener, so the before, on and after text
    // callbacks stay null.
    if ((dirtyFlags & 0x2000L) != 0) {
        this.allocationLayout.setOnClickListener(this.firstButtonListener);
        this.modeNameButton.setOnClickListener(this.sixthButtonListener);
        TextViewBindingAdapter.setTextWatcher(this.modeNameButton, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, modeNameListener);
        this.ledgerLabelButton.setOnClickListener(this.fourthButtonListener);
        TextViewBindingAdapter.setTextWatcher(this.ledgerLabelButton, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, accountNameListener);
        this.btnSave.setOnClickListener(this.secondButtonListener);
        this.ledgerNameButton.setOnClickListener(this.fifthButtonListener);
        TextViewBindingAdapter.setTextWatcher(this.ledgerNameButton, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, ledgerNameListener);
        // No plain checked-change listener is set; printVoucherListener receives the switch's
        // checked changes.
        CompoundButtonBindingAdapter.setListeners(this.busySwitch, (CompoundButton.OnCheckedChangeListener)null, printVoucherListener);
        this.receiptDateButton.setOnClickListener(this.thirdButtonListener);
        TextViewBindingAdapter.setTextWatcher(this.receiptDateButton, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, receiptDateListener);
        TextViewBindingAdapter.setTextWatcher(this.narrationInput, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, narrationListener);
    }
    // Views are updated only after all values have been read. Each update uses the same mask that
    // read its value, so a default is written only when that block ran.
    if ((dirtyFlags & 0x3002L) != 0) {
        TextViewBindingAdapter.setText(this.modeNameButton, viewModelModeNameGetValue);
    }
    if ((dirtyFlags & 0x3010L) != 0) {
        TextViewBindingAdapter.setText(this.ledgerLabelButton, viewModelAccountNameGetValue);
    }
    if ((dirtyFlags & 0x3001L) != 0) {
        TextViewBindingAdapter.setText(this.ledgerNameButton, viewModelLedgerNameGetValue);
    }
    // ledgerTypeLabel becomes the hint of ledgerNameButton, not its text.
    if ((dirtyFlags & 0x3200L) != 0) {
        this.ledgerNameButton.setHint(viewModelLedgerTypeLabelGetValue);
    }
    if ((dirtyFlags & 0x3100L) != 0) {
        this.allocationLabel.setTextColor(allocationLabelTextColor);
        this.allocatedCountText.setTextColor(allocatedCountTextColor);
    }
    if ((dirtyFlags & 0x3004L) != 0) {
        TextViewBindingAdapter.setText(this.ledgerTitleText, viewModelLedgerLabelTitleGetValue);
    }
    if ((dirtyFlags & 0x3400L) != 0) {
        CompoundButtonBindingAdapter.setChecked(this.busySwitch, viewModelPrintVoucherGetValue);
    }
    if ((dirtyFlags & 0x3800L) != 0) {
        TextViewBindingAdapter.setText(this.totalAmountText, viewModelTotalAmountGetValue);
    }
    if ((dirtyFlags & 0x3040L) != 0) {
        TextViewBindingAdapter.setText(this.receiptDateButton, viewModelReceiptDateGetValue);
    }
    if ((dirtyFlags & 0x3080L) != 0) {
        TextViewBindingAdapter.setText(this.narrationInput, viewModelNarrationGetValue);
    }
    if ((dirtyFlags & 0x3020L) != 0) {
        TextViewBindingAdapter.setText(this.allocatedCountText, viewModelAllocatedCountGetValue);
    }
    // The toolbar's view model is replaced only on a view-model change or on the initial pass.
    if ((dirtyFlags & 0x3000L) != 0) {
        toolbarBinding.setViewModel(viewModelToolbarProperties);
    }
    // Runs the toolbar's pending bindings in this same pass, after its view model has been set.
    executeBindingsOn(toolbarBinding);
  }
  // Listener Stub Implementations
  @Override
  public final void onItemClick(int sourceId, View view) {
      // Source ids come from the constructor's listeners: 1 ledger name, 2 mode name, 3 receipt
      // date, 4 ledger label, 5 allocation layout, 6 save button. With no view model bound, a
      // click is ignored, and an unknown id does nothing.
      switch(sourceId) {
          case 1:
          {
              com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.NewReceiptViewModel viewModel = this.viewModel;
              boolean viewModelJavaLangObjectNull = (viewModel) != (null);
              if (viewModelJavaLangObjectNull) {
                  viewModel.onLedgerNameClick();
              }
              break;
          }
          case 6:
          {
              com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.NewReceiptViewModel viewModel = this.viewModel;
              boolean viewModelJavaLangObjectNull = (viewModel) != (null);
              if (viewModelJavaLangObjectNull) {
                  viewModel.onSaveClick();
              }
              break;
          }
          case 3:
          {
              com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.NewReceiptViewModel viewModel = this.viewModel;
              boolean viewModelJavaLangObjectNull = (viewModel) != (null);
              if (viewModelJavaLangObjectNull) {
                  viewModel.onReceiptDateClick();
              }
              break;
          }
          case 4:
          {
              com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.NewReceiptViewModel viewModel = this.viewModel;
              boolean viewModelJavaLangObjectNull = (viewModel) != (null);
              if (viewModelJavaLangObjectNull) {
                  viewModel.onLedgerLabelClick();
              }
              break;
          }
          case 2:
          {
              com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.NewReceiptViewModel viewModel = this.viewModel;
              boolean viewModelJavaLangObjectNull = (viewModel) != (null);
              if (viewModelJavaLangObjectNull) {
                  viewModel.onModeNameClick();
              }
              break;
          }
          case 5:
          {
              com.lorbevel.esell.mobile.view.fragment.sales.operations.newreceipt.NewReceiptViewModel viewModel = this.viewModel;
              boolean viewModelJavaLangObjectNull = (viewModel) != (null);
              if (viewModelJavaLangObjectNull) {
                  viewModel.onAllocationClick();
              }
              break;
          }
      }
  }
  /* flag mapping
      flag 0 (0x1L): viewModel.ledgerName
      flag 1 (0x2L): viewModel.modeName
      flag 2 (0x4L): viewModel.ledgerLabelTitle
      flag 3 (0x8L): toolbarBinding
      flag 4 (0x10L): viewModel.accountName
      flag 5 (0x20L): viewModel.allocatedCount
      flag 6 (0x40L): viewModel.receiptDate
      flag 7 (0x80L): viewModel.narration
      flag 8 (0x100L): viewModel.allocations
      flag 9 (0x200L): viewModel.ledgerTypeLabel
      flag 10 (0x400L): viewModel.printVoucher
      flag 11 (0x800L): viewModel.totalAmount
      flag 12 (0x1000L): viewModel
      flag 13 (0x2000L): initial binding
      flag 14 (0x4000L): viewModel.allocations empty
      flag 15 (0x8000L): viewModel.allocations not empty
      flag 16 (0x10000L): viewModel.allocations empty
      flag 17 (0x20000L): viewModel.allocations not empty
    flag mapping end*/
}
