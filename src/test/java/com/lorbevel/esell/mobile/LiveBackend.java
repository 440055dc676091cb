package com.lorbevel.esell.mobile;

import com.lorbevel.esell.mobile.api.ApiService;
import com.lorbevel.esell.mobile.preferences.PreferenceStore;
import com.lorbevel.esell.mobile.repository.AccountUseCase;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;
import com.lorbevel.esell.mobile.view.fragment.login.LoginViewModel;

import java.io.IOException;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.BackendServer;

/** The replacement backend on a free loopback port and the app's repositories on it, answering in the calling thread. */
public final class LiveBackend {
    public final BackendServer server;
    public final AccountUseCase account;
    public final SalesRequest sales;

    public LiveBackend() throws IOException {
        server = BackendServer.startLocal();
        ApiService api = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        SchedulerProvider now = new SchedulerProvider() {
            @Override
            public Scheduler getIoScheduler() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler getMainScheduler() {
                return Schedulers.trampoline();
            }
        };
        account = new AccountUseCase(api, now);
        sales = new SalesRequest(api, now);
    }

    /** Logs in through LoginViewModel, which keeps the token in UserSession and the preferences. */
    public LoginViewModel login(String user, String password) {
        LoginViewModel login = new LoginViewModel(account, new PreferenceStore());
        login.getUsername().setValue(user);
        login.getPassword().setValue(password);
        login.performLogin();
        return login;
    }

    public void stop() {
        server.stop();
    }
}
