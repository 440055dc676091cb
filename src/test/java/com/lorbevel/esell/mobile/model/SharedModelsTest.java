/*
 * Checks that a LoginResponse that Gson parses from a server-shaped reply comes back equal after
 * travelling as an Intent extra through a Parcel.
 */
package com.lorbevel.esell.mobile.model;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Parcel;

import com.google.gson.Gson;
import com.lorbevel.esell.mobile.model.login.LoginResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedModelsTest {

    @Test
    public void loginReplyParsedFromTheServerSurvivesTheIntentToTheDashboard() {
        LoginResponse reply = new Gson().fromJson("{\"data\":{\"token\":\"t1\",\"user_id\":\"7\",\"access_type\":\"SL\","
                + "\"fullname\":\"Sam\",\"company_name\":\"Acme\"}}", LoginResponse.class);
        Intent intent = new Intent().putExtra("data", reply);
        Parcel parcel = Parcel.obtain();
        intent.writeToParcel(parcel, 0);
        // Rewinds to the start, because reading from the write position would find nothing.
        parcel.setDataPosition(0);
        Intent received = Intent.CREATOR.createFromParcel(parcel);
        // Lets the unparcelled extras find the LoginResponse class when the extra is read.
        received.setExtrasClassLoader(LoginResponse.class.getClassLoader());

        LoginResponse back = received.getParcelableExtra("data");

        // Relies on LoginResponse's equals, and the two checks below confirm that nested data came
        // back.
        assertEquals(reply, back);
        assertEquals("7", back.getData().getUser_id());
        assertEquals("Acme", back.getData().getCompany_name());
    }
}
