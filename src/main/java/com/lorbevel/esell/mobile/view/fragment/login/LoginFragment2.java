/*
 * Shows the demo request form and reacts to the two one-shot events its LoginViewModel emits. A
 * failed form check shows a snackbar, and a built request summary is handed to an email app
 * through a share chooser. Observers are attached in setupListeners and removed in
 * releaseResources, both with the fragment as lifecycle owner. A small id-to-view cache speeds up
 * repeated view lookups and is emptied when the view is destroyed.
 */
package com.lorbevel.esell.mobile.view.fragment.login;

import android.arch.lifecycle.Observer;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.lorbevel.esell.app.R;
import com.lorbevel.esell.mobile.databinding.LoginBindingBase;
import com.lorbevel.esell.mobile.view.custom.snackbar.CustomSnackbar;
import com.lorbevel.esell.mobile.view.fragment.base.BaseFragment;

import java.util.HashMap;

/**
 * Shows the demo request form
 */

public final class LoginFragment2 extends BaseFragment<LoginViewModel, LoginBindingBase> {

    @Override
    protected Class<LoginViewModel> getViewModelClass() {
        return LoginViewModel.class;
    }

    @NonNull
    @Override
    public String getTitle() {
        return getString(R.string.str_request_demo);
    }

    @Override
    public void setupListeners() {
        // The event carries no payload, so the Void argument is ignored and each firing simply
        // shows the error snackbar anchored to the login button.
        getViewModel().getValidationEvent().observe(this, new Observer<Void>() {

            @Override
            public void onChanged(@Nullable Void aVoid) {
                onValidationError(aVoid);
            }

            private void onValidationError(Void aVoid) {
                CustomSnackbar.Companion.make(getDataBinding().loginButton,
                        getString(R.string.field_validation_error_message)).show();
            }
        });

        getViewModel().getSummaryEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String s) {
                showSummary(s);
            }

            private void showSummary(String s) {
                // A null summary is skipped, so no email intent is started without text.
                if (s != null) {
                    sendSummaryEmail(s);
                }
            }
        });
    }

    @Override
    public void releaseResources() {
        // Removes every observer this fragment registered on the two events in setupListeners.
        getViewModel().getValidationEvent().removeObservers(this);
        getViewModel().getSummaryEvent().removeObservers(this);
    }

    /**
     * Launches Android implicit intent to send email.
     * @param summary - Contains the request details
     */
    private void sendSummaryEmail(String summary) {
        // ACTION_SEND with the message/rfc822 type limits the chooser to apps that handle
        // email-style messages, with recipient, subject and body prefilled.
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("message/rfc822");
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"admin@vendor.example"});
        intent.putExtra(Intent.EXTRA_SUBJECT, "ESell - Request for Demo");
        intent.putExtra(Intent.EXTRA_TEXT, summary);

        try {
            startActivity(Intent.createChooser(intent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            CustomSnackbar.Companion.make(getDataBinding().loginButton,
                    getString(R.string.field_validation_error_message)).show();
        }

    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_request_demo;
    }

    @Override
    public int getViewModelId() {
        // binding variable id
        return 4;
    }

    /**
     * Maps a boxed view id to the View found for it, created lazily on first lookup.
     */
    private HashMap viewCache9;

    public View findViewCached(int id) {
        if (viewCache9 == null) {
            viewCache9 = new HashMap();
        }
        View cached = (View) viewCache9.get(id);
        // A missing id is stored as null and so counts as a miss, so that lookup runs again on
        // every call.
        if (cached == null) {
            View view = getView();
            // Before the view is created or after it is destroyed there is nothing to search, so
            // null is returned and nothing is cached.
            if (view == null) {
                return null;
            }
            cached = view.findViewById(id);
            viewCache9.put(id, cached);
        }
        return cached;
    }

    public void clearViewCache() {
        HashMap hashMap = viewCache9;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing after the view is destroyed stops later lookups from returning views of the old
        // layout.
        clearViewCache();
    }
}
