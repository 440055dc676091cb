/*
 * Holds the state of the home dashboard. At construction it fixes the date labels and builds the
 * quick-action and menu lists; the purchase entries in both lists depend on the stored access
 * type. loadDashboard fetches dashboard figures through the account use case and publishes the
 * response. A caller then passes the figures to applyDashboardData, which formats the four amounts
 * and picks the card colour. applyMasterData copies master lists into the shared view model. Taps,
 * logout and settings are published as one-shot events for the screen to observe.
 */
package com.lorbevel.esell.mobile.view.fragment.home;

import android.arch.lifecycle.MutableLiveData;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.home.Dashboard;
import com.lorbevel.esell.mobile.model.home.MenuItem;
import com.lorbevel.esell.mobile.model.master.Data;
import com.lorbevel.esell.mobile.model.master.MasterResponse;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.AccountUseCase;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.util.AppUtilsKt;
import com.lorbevel.esell.mobile.util.CommonUtils;
import com.lorbevel.esell.mobile.util.StringResourceProvider;
import com.lorbevel.esell.mobile.view.listener.MenuItemListener;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import java.util.ArrayList;

public final class HomeViewModel extends BaseViewModel<MasterResponse> {
    private final SalesRequest repository;
    /**
     * Its access type is read during construction to decide whether the purchase quick actions and
     * the purchase menu entry appear.
     */
    private final PreferenceStore prefHelper;
    private final AccountUseCase userRepository;
    private final StringResourceProvider stringResolver;
    private final ObservableField<String> title;
    private final MutableLiveData<String> greeting;
    private final MutableLiveData<String> currentDate;
    private final MutableLiveData<String> currentDay;
    /**
     * Holds the date difference followed by " Days", set in applyDashboardData.
     */
    private final MutableLiveData<String> daysRemaining;
    /**
     * Receives the MenuItem of a tapped home menu row.
     */
    private final SingleLiveEvent<MenuItem> menuItems;
    private final SingleLiveEvent<Void> logoutEvent;
    private final SingleLiveEvent<Void> settingsMenuEvent;
    /**
     * Receives the QuickAction of a tapped quick-action row.
     */
    private final SingleLiveEvent<QuickAction> quickActions;
    private final SingleLiveEvent<ApiResponse<Dashboard>> dashboardResult;
    /**
     * The four amount fields hold already formatted text. They show "0.00" until
     * applyDashboardData runs.
     */
    private final ObservableField<String> cashInHand;
    private final ObservableField<String> cashInBank;
    private final ObservableField<String> totalPayable;
    private final ObservableField<String> totalReceivable;
    /**
     * A drawable resource id. It starts blue and is set red or blue by applyDashboardData.
     */
    private final ObservableField<Integer> cardBackground;
    private final ObservableArrayList<MenuItem> menuItemList;
    private final ItemBinding<MenuItem> menuItemBinding;
    private final ObservableArrayList<QuickAction> quickActionList;
    private final ItemBinding<QuickAction> quickActionBinding;


    public final PreferenceStore getPrefHelper() {
        return this.prefHelper;
    }

    public final ObservableField<String> getTitle() {
        return this.title;
    }

    public final MutableLiveData<String> getGreeting() {
        return this.greeting;
    }

    public final MutableLiveData<String> getCurrentDate() {
        return this.currentDate;
    }

    public final MutableLiveData<String> getCurrentDay() {
        return this.currentDay;
    }

    public final MutableLiveData<String> getDaysRemaining() {
        return this.daysRemaining;
    }

    public final SingleLiveEvent<MenuItem> getMenuItems() {
        return this.menuItems;
    }

    public final SingleLiveEvent<Void> getLogoutEvent() {
        return this.logoutEvent;
    }

    public final SingleLiveEvent<Void> getSettingsMenuEvent() {
        return this.settingsMenuEvent;
    }

    public final SingleLiveEvent<QuickAction> getQuickActions() {
        return this.quickActions;
    }

    public final SingleLiveEvent<ApiResponse<Dashboard>> getDashboardResult() {
        return this.dashboardResult;
    }

    public final ObservableField<String> getCashInHand() {
        return this.cashInHand;
    }

    public final ObservableField<String> getCashInBank() {
        return this.cashInBank;
    }

    public final ObservableField<String> getTotalReceivable() {
        return this.totalReceivable;
    }

    public final ObservableField<String> getTotalPayable() {
        return this.totalPayable;
    }

    public final ObservableField<Integer> getCardBackground() {
        return this.cardBackground;
    }

    public final ObservableArrayList<MenuItem> getMenuItemList() {
        return this.menuItemList;
    }

    public final ItemBinding<MenuItem> getMenuItemBinding() {
        return this.menuItemBinding;
    }

    public final ObservableArrayList<QuickAction> getQuickActionList() {
        return this.quickActionList;
    }

    public final ItemBinding<QuickAction> getQuickActionBinding() {
        return this.quickActionBinding;
    }


    public HomeViewModel(SalesRequest productsRepository, PreferenceStore prefHelper, AccountUseCase userRepository, StringResourceProvider stringResolver) {
        this.repository = productsRepository;
        this.prefHelper = prefHelper;
        this.userRepository = userRepository;
        this.stringResolver = stringResolver;
        this.title = new ObservableField<>("Dashboard");
        this.greeting = new MutableLiveData<String>();
        this.currentDate = new MutableLiveData<String>();
        this.currentDay = new MutableLiveData<String>();
        this.daysRemaining = new MutableLiveData<String>();
        this.menuItems = new SingleLiveEvent<MenuItem>();
        this.logoutEvent = new SingleLiveEvent<Void>();
        this.settingsMenuEvent = new SingleLiveEvent<Void>();
        this.quickActions = new SingleLiveEvent<QuickAction>();
        this.dashboardResult = new SingleLiveEvent<ApiResponse<Dashboard>>();
        this.cashInHand = new ObservableField<String>("0.00");
        this.cashInBank = new ObservableField<String>("0.00");
        this.totalPayable = new ObservableField<String>("0.00");
        this.totalReceivable = new ObservableField<String>("0.00");
        // The card starts blue, so it stays blue until the first dashboard data arrives.
        this.cardBackground = new ObservableField<Integer>(Integer.valueOf(R.drawable.blue_card_background));
        this.menuItemList = new ObservableArrayList<>();

        // data binding variable ids from BR for the item and its listener
        this.menuItemBinding = ItemBinding.<MenuItem>of(4, R.layout.item_home_menu)
                .bindExtra(2, new MenuItemListener() {
                    @Override
                    public void onItemSelected(Object item) {
                        // Items that are not MenuItem, including null, are ignored, so the event
                        // only ever carries a MenuItem.
                        if (item instanceof MenuItem) {
                            SingleLiveEvent event = getMenuItems();
                            event.setValue(item);
                        }
                    }
                });

        this.quickActionList = new ObservableArrayList<>();
        this.quickActionBinding = ItemBinding.<QuickAction>of(4, R.layout.item_quick_action)
                .bindExtra(2, new MenuItemListener() {
                    @Override
                    public void onItemSelected(Object item) {
                        // Same filter for quick actions: only QuickAction instances reach the
                        // event.
                        if (item instanceof QuickAction) {
                            SingleLiveEvent event = getQuickActions();
                            event.setValue(item);
                        }
                    }
                });

        // Date and day are captured once, when the view model is built.
        this.currentDate.setValue(CommonUtils.INSTANCE.formatCurrentDate());
        this.currentDay.setValue(CommonUtils.INSTANCE.getCurrentDay());

        // The quick actions appear in the order they are added. The three sales actions always
        // come first and current_stock always comes last.
        this.quickActionList.add(new QuickAction("sales", stringResolver.getStringOrEmpty(R.string.label_sales), R.drawable.ic_outlet));
        this.quickActionList.add(new QuickAction("sales_return", stringResolver.getStringOrEmpty(R.string.title_sales_return), R.drawable.ic_outlet));
        this.quickActionList.add(new QuickAction("sales_receipt", stringResolver.getStringOrEmpty(R.string.title_sales_receipt), R.drawable.ic_outlet));
        // A case-sensitive substring test, because ignoreCase is false. An access type of "CA" or
        // one containing "CA" gives 7 quick actions; otherwise there are 4.
        if (StringsKt.contains(prefHelper.getAccessType(), "CA", false)) {
            this.quickActionList.add(new QuickAction("purchase", stringResolver.getStringOrEmpty(R.string.title_purchase), R.drawable.ic_purchase));
            this.quickActionList.add(new QuickAction("purchase_return", stringResolver.getStringOrEmpty(R.string.title_purchase_returns), R.drawable.ic_purchase));

            this.quickActionList.add(new QuickAction("purchase_payment", stringResolver.getStringOrEmpty(R.string.title_purchase_payment), R.drawable.ic_purchase));

        }
        this.quickActionList.add(new QuickAction("current_stock", stringResolver.getStringOrEmpty(R.string.title_current_stock), R.drawable.ic_inventory));

        // Must run after prefHelper is assigned, because loadMenuItems reads the access type
        // through the field.
        this.loadMenuItems();
    }

    /**
     * Builds the home menu with 6 entries when the access type contains "CA" and 5 otherwise.
     * These labels are literal uppercase text rather than resolved string resources.
     */
    private final void loadMenuItems() {
        this.menuItemList.add(new MenuItem("home_item_sales", "SALES", Integer.valueOf(R.drawable.ic_outlet), null, 0, false, 56, null));
        if (StringsKt.contains(this.prefHelper.getAccessType(), "CA", false)) {
            this.menuItemList.add(new MenuItem("home_item_purchase", "PURCHASE", Integer.valueOf(R.drawable.ic_purchase), null, 0, false, 56, null));
        }
        this.menuItemList.add(new MenuItem("home_item_inventory", "INVENTORY", Integer.valueOf(R.drawable.ic_inventory), null, 0, false, 56, null));
        this.menuItemList.add(new MenuItem("home_item_finance", "FINANCE", Integer.valueOf(R.drawable.ic_dollar_coin), null, 0, false, 24, null));
        this.menuItemList.add(new MenuItem("home_item_master", "MASTER", Integer.valueOf(R.drawable.ic_wrench), null, 0, false, 56, null));
        this.menuItemList.add(new MenuItem("home_item_report", "REPORT", Integer.valueOf(R.drawable.ic_report), null, 0, false, 56, null));
    }

    public final void triggerLogout() {
        this.logoutEvent.call();
    }

    public final void openSettingsMenu() {
        this.settingsMenuEvent.call();
    }

    /**
     * Delegates to the refresh view model supplied by the base class.
     */
    public final void refreshMasterData() {
        this.getRefreshMasterDataViewModel().refresh();
    }

    public final void loadDashboard() {
        // The content is hidden before the request starts and made visible again only in
        // onResponse.
        this.setVisible(false);
        AccountUseCase userRepository = this.userRepository;
        // A missing token is sent as an empty string rather than null.
        String token = UserSession.INSTANCE.getToken();
        JsonObject params = new JsonObject();
        userRepository.fetchDashboard(token == null ? "" : token, params, new ApiCallback() {
            @Override
            public void onStart() {
                getLoading().setValue(true);
            }

            @Override
            public void onFinish() {
                getLoading().setValue(false);
            }

            @Override
            public void onResponse(ApiResponse result) {
                // Loading is cleared and the content made visible before the result is published,
                // so observers already see the content shown when they handle it.
                getLoading().setValue(false);
                setVisible(true);
                SingleLiveEvent event = getDashboardResult();
                event.setValue(result);
            }
        });
    }

    /**
     * Returns a new list on each call: sync master first, then logout, which gets the red colour
     * resource.
     */
    public final ArrayList<MenuItem> createSettingsItems() {
        ArrayList<MenuItem> list = new ArrayList<>();
        list.add(new MenuItem("sync_master", this.stringResolver.getStringOrEmpty(R.string.label_sync_master), Integer.valueOf(R.drawable.ic_sync), null, 0, false, 56, null));
        list.add(new MenuItem("logout", this.stringResolver.getStringOrEmpty(R.string.lable_logout), Integer.valueOf(R.drawable.ic_logout), null, R.color.colorRed, false, 40, null));
        return list;
    }

    /**
     * Copies six lists from the master payload into the shared view model. The master argument
     * must not be null.
     */
    public final void applyMasterData(Data master) {
        this.getSharedViewModel().getCountries().setValue(master.getCountries());
        this.getSharedViewModel().getCurrencies().setValue(master.getCurrencies());
        this.getSharedViewModel().getEmirates().setValue(master.getEmirates());
        this.getSharedViewModel().getUoms().setValue(master.getUom());
        this.getSharedViewModel().getTaxPercentages().setValue(master.getTax_percentage());
        this.getSharedViewModel().getExpenseHeads().setValue(master.getExpense_heads());
    }

    public final void applyDashboardData(com.lorbevel.esell.mobile.model.home.Data data) {
        String amount = data.getCash_in_hand();
        // A null amount becomes 0.0; a non-null string goes through parseDoubleOrZero. The number
        // is then formatted by formatFloor. The same steps repeat for each of the four amounts.
        this.cashInHand.set(CommonUtils.INSTANCE.formatFloor(amount != null ? Double.valueOf(AppUtilsKt.parseDoubleOrZero(amount)) : Double.valueOf(0.0)));
        amount = data.getCash_in_bank();
        this.cashInBank.set(CommonUtils.INSTANCE.formatFloor(amount != null ? Double.valueOf(AppUtilsKt.parseDoubleOrZero(amount)) : Double.valueOf(0.0)));
        amount = data.getTotal_payable();
        this.totalPayable.set(CommonUtils.INSTANCE.formatFloor(amount != null ? Double.valueOf(AppUtilsKt.parseDoubleOrZero(amount)) : Double.valueOf(0.0)));
        amount = data.getTotal_receivable();
        this.totalReceivable.set(CommonUtils.INSTANCE.formatFloor(amount != null ? Double.valueOf(AppUtilsKt.parseDoubleOrZero(amount)) : Double.valueOf(0.0)));
        // A date difference of 5 gives "5 Days".
        this.daysRemaining.setValue(data.getDate_difference() + " Days");
        // Red only when the date difference is strictly less than the reminder days. A difference
        // of 3 with "7" gives red; 7 with "7" gives blue. A reminder value that is not an integer
        // string makes parseInt throw, after the amounts and days text have already been updated.
        if (data.getDate_difference() < Integer.parseInt(data.getReminder_days())) {
            this.cardBackground.set(Integer.valueOf(R.drawable.red_card_background));
        } else {
            this.cardBackground.set(Integer.valueOf(R.drawable.blue_card_background));
        }

    }

    public final void onResume() {
    }

    /**
     * Immutable value for one quick-action tile. The id tells the observer which action was
     * tapped, and equality covers all three fields.
     */
    public static final class QuickAction {
        private final String id;
        private final String actionName;
        private final int resId;

        public final String getId() {
            return this.id;
        }

        public final String getActionName() {
            return this.actionName;
        }

        public final int getResId() {
            return this.resId;
        }

        @Override
        public String toString() {
            return "QuickAction(id=" + this.id + ", actionName=" + this.actionName + ", resId=" + this.resId + ")";
        }

        @Override
        public int hashCode() {
            // The hash is (hash(id) * 31 + hash(actionName)) * 31 + resId, with a null field
            // counting as 0. Both fields null and resId 5 gives 5.
            String value = this.id;
            int result = (value != null ? value.hashCode() : 0) * 31;
            value = this.actionName;
            return (result + (value != null ? value.hashCode() : 0)) * 31 + this.resId;
        }

        @Override
        public boolean equals(Object other) {
            // Identity returns true at once. Otherwise the fields are compared with null-safe
            // equality, so two null ids count as equal.
            if (this != other) {
                if (other instanceof HomeViewModel.QuickAction) {
                    HomeViewModel.QuickAction action = (HomeViewModel.QuickAction) other;
                    if (Intrinsics.areEqual(this.id, action.id) && Intrinsics.areEqual(this.actionName, action.actionName)) {
                        if ((this.resId == action.resId)) {
                            return true;
                        }
                    }

                }

                return false;
            } else {
                return true;
            }
        }

        public QuickAction(String id, String actionName, int resId) {
            this.id = id;
            this.actionName = actionName;
            this.resId = resId;
        }
    }
}
