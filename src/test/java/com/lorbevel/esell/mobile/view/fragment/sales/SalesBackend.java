package com.lorbevel.esell.mobile.view.fragment.sales;

import com.google.gson.JsonObject;
import com.lorbevel.esell.mobile.api.ApiService;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.repository.ExpenseRequest;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.scheduler.SchedulerProvider;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.BackendServer;

import java.io.IOException;

/** The replacement backend on a loopback port, logged in, with the app's repositories calling it in line. */
public final class SalesBackend {
    public final BackendServer server;
    public final ApiService api;
    public final SalesRequest sales;
    public final ExpenseRequest expenses;

    public SalesBackend(String user, String password) throws IOException {
        server = BackendServer.startLocal();
        api = new Retrofit.Builder().baseUrl(server.baseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build().create(ApiService.class);
        SchedulerProvider inLine = new SchedulerProvider() {
            @Override
            public Scheduler getIoScheduler() {
                return Schedulers.trampoline();
            }

            @Override
            public Scheduler getMainScheduler() {
                return Schedulers.trampoline();
            }
        };
        sales = new SalesRequest(api, inLine);
        expenses = new ExpenseRequest(api, inLine);
        JsonObject login = new JsonObject();
        login.addProperty("uname", user);
        login.addProperty("pword", password);
        UserSession.INSTANCE.setCompanyCode(api.login("", login).blockingFirst().getData().getToken());
    }

    public void stop() {
        server.stop();
    }
}
