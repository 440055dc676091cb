package com.lorbevel.esell.mobile.view.fragment;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.arch.lifecycle.LiveData;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.lorbevel.esell.mobile.api.ApiService;
import com.lorbevel.esell.mobile.model.ledger.Data;
import com.lorbevel.esell.mobile.network.UserSession;
import com.lorbevel.esell.mobile.repository.SalesRequest;
import com.lorbevel.esell.mobile.scheduler.AppSchedulerProvider;
import com.lorbevel.esell.mobile.viewmodel.SharedViewModel;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.util.List;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import stubs.backend.BackendServer;

/** View models of one area against the replacement backend, logged in as the admin. */
@RunWith(RobolectricTestRunner.class)
public abstract class BackendViewModelTest {
    protected BackendServer server;
    protected ApiService api;
    protected SalesRequest sales;
    protected final AppSchedulerProvider scheduler = new AppSchedulerProvider();
    protected final SharedViewModel shared = new SharedViewModel();

    @Before
    public void startBackend() throws IOException {
        server = BackendServer.startLocal();
        api = new Retrofit.Builder().baseUrl(server.baseUrl()).addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build().create(ApiService.class);
        JsonObject login = new JsonObject();
        login.addProperty("uname", "admin");
        login.addProperty("pword", "admin123");
        UserSession.INSTANCE.setCompanyCode(api.login("", login).blockingFirst().getData().getToken());
        UserSession.INSTANCE.setUserCode("1");
        sales = new SalesRequest(api, scheduler);
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    /** Runs the main looper until the value is set (the reply comes on another thread). */
    protected <T> T await(LiveData<T> live) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (live.getValue() != null) return live.getValue();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("no reply");
        return null;
    }

    /** How many times the event fires from now on. */
    protected int[] count(LiveData<?> event) {
        int[] fired = {0};
        event.observeForever(v -> fired[0]++);
        return fired;
    }

    protected static Data byName(List<Data> rows, String name) {
        for (Data d : rows) if (name.equals(d.getName())) return d;
        return null;
    }
}
