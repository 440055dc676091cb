/*
 * Holds the login and demo request form state and turns user actions into one-shot events or a
 * network login. attemptLogin checks both credentials, sets their error ids and fires loginEvent.
 * performLogin sends the credentials, stores the returned session fields in UserSession and
 * preferences on a status 0 response, and publishes every response to the result LiveData.
 * sendRequest checks the demo form and emits either a text summary or a validation event.
 */
package com.lorbevel.esell.mobile.view.fragment.login;

import android.arch.lifecycle.MutableLiveData;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.event.SingleLiveEvent;
import com.lorbevel.esell.mobile.model.login.Data;
import com.lorbevel.esell.mobile.model.login.LoginResponse;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.api.callback.ApiCallback;
import com.lorbevel.esell.mobile.api.callback.ApiResponse;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.AccountUseCase;
import com.lorbevel.esell.mobile.util.CommonUtils;
import com.lorbevel.esell.mobile.viewmodel.BaseViewModel;
import com.google.gson.JsonObject;

import lombok.Getter;

public final class LoginViewModel
        extends BaseViewModel<LoginResponse> {

    private final AccountUseCase userRepository;
    @Getter
    private final PreferenceStore prefHelper;

    public LoginViewModel(@NonNull AccountUseCase userRepository,
                          PreferenceStore prefHelper) {
        this.userRepository = userRepository;
        this.prefHelper = prefHelper;
    }

    /**
     * These form fields are read when validating and when building the login parameters or request
     * summary.
     */
    @Getter
    private final MutableLiveData<String> username = new MutableLiveData<>();
    @Getter
    private final MutableLiveData<String> password = new MutableLiveData<>();
    @Getter
    private final MutableLiveData<String> name = new MutableLiveData<>();
    @Getter
    private final MutableLiveData<String> companyName = new MutableLiveData<>();
    @Getter
    private final MutableLiveData<String> country = new MutableLiveData<>();
    @Getter
    private final MutableLiveData<String> telephone = new MutableLiveData<>();

    /**
     * These hold string resource ids for the credential errors; they are set only when a check
     * fails.
     */
    @Getter
    private final MutableLiveData<Integer> usernameError = new MutableLiveData<>();
    @Getter
    private final MutableLiveData<Integer> passwordError = new MutableLiveData<>();

    @Getter
    private final SingleLiveEvent<Void> validationEvent = new SingleLiveEvent<>();
    @Getter
    private final SingleLiveEvent<String> summaryEvent = new SingleLiveEvent<>();
    @Getter
    private final SingleLiveEvent<Void> loginOptionsEvent = new SingleLiveEvent<>();
    @Getter
    private final SingleLiveEvent<Void> loginEvent = new SingleLiveEvent<>();

    @Getter
    private final MutableLiveData<String> version = new MutableLiveData<>();

    public void loadVersion() {
        // Joins the fixed version label with the current year from CommonUtils.
        version.setValue("v 2.0.7, " + CommonUtils.INSTANCE.getCurrentYear());
    }

    public void performLogin() {
        userRepository.login("", buildLoginParams(),
                new ApiCallback() {
                    @Override
                    public void onStart() {
                        // Loading is set to true when the call starts and cleared in both onFinish
                        // and onResponse.
                        getLoading().setValue(true);
                    }

                    @Override
                    public void onFinish() {
                        getLoading().setValue(false);
                    }

                    @Override
                    public void onResponse(ApiResponse result) {
                        getLoading().setValue(false);
                        // Only a status of 0 updates the session; any other status still reaches
                        // getResult below.
                        if (result.getStatus() == 0) {
                            // Each field read is null-safe, so a missing response or data object
                            // stores null for the token, user id or access type.
                            LoginResponse tokenResponse = (LoginResponse) result.getData();
                            Data tokenData = tokenResponse != null ? tokenResponse.getData() : null;
                            UserSession.INSTANCE.setToken(tokenData != null
                                    ? tokenData.getToken() : null);
                            LoginResponse userResponse = (LoginResponse) result.getData();
                            Data userData = userResponse != null ? userResponse.getData() : null;
                            UserSession.INSTANCE.setUserId(userData != null
                                    ? userData.getUser_id() : null);
                            LoginResponse accessResponse = (LoginResponse) result.getData();
                            Data accessData = accessResponse != null ? accessResponse.getData() : null;
                            UserSession.INSTANCE.setAccessType(accessData != null
                                    ? accessData.getAccess_type() : null);
                            // The values are read back from UserSession, so preferences receive
                            // exactly what the session now holds.
                            getPrefHelper().setToken(UserSession.INSTANCE.getToken());
                            getPrefHelper().setUserId(UserSession.INSTANCE.getUserId());
                            getPrefHelper().setAccessType(UserSession.INSTANCE.getAccessType());
                        }
                        getResult().setValue(result);
                    }
                });
    }

    @NonNull
    private JsonObject buildLoginParams() {
        JsonObject params = new JsonObject();
        // Gson stores a null field value as JSON null, so an unset field is still sent as a key.
        params.addProperty("uname", username.getValue());
        params.addProperty("pword", password.getValue());
        return params;
    }

    public void attemptLogin() {
        // Both checks run before they are combined, so both error fields are set in one pass; a
        // short-circuit && would skip the password error when the username is empty.
        boolean isValidUser = validateUsername();
        boolean isValidPassword = validatePassword();
        if (isValidUser && isValidPassword)
            loginEvent.call();
    }


    public void openLoginOptions() {
        loginOptionsEvent.call();
    }

    public void sendRequest() {
        if (isRequestValid()) {
            String requestSummary = buildRequestSummary();
            // setValue is used because the summary is the payload the fragment emails.
            summaryEvent.setValue(requestSummary);
        } else {
            validationEvent.call();
        }
    }

    private String buildRequestSummary() {
        // A null field is concatenated as the text "null", which can happen for the company name
        // because isRequestValid does not check it.
        return " Name          - " + name.getValue() + "\n" +
                "Company Name  - " + companyName.getValue() + "\n" +
                "Country       - " + country.getValue() + "\n" +
                "Telephone/Whats App No - " + telephone.getValue();
    }

    private boolean isRequestValid() {
        // Name, country and telephone are required, and TextUtils.isEmpty treats both null and ""
        // as missing.
        if (TextUtils.isEmpty(name.getValue())) {
            return false;
        }

        if (TextUtils.isEmpty(country.getValue())) {
            return false;
        }

        if (TextUtils.isEmpty(telephone.getValue())) {
            return false;
        }
        return true;
    }

    private boolean validateUsername() {
        if (TextUtils.isEmpty(username.getValue())) {
            // On success the error is left as is, because this method never writes it back.
            usernameError.setValue(R.string.username_validation_error);
            return false;
        }
        return true;
    }

    private boolean validatePassword() {
        if (TextUtils.isEmpty(password.getValue())) {
            passwordError.setValue(R.string.password_validation_error);
            return false;
        }
        return true;
    }
}
