/*
 * Static helpers for finding a root view, converting master and login Data to and from JSON with
 * Gson, parsing numbers and popping the back stack after a delay through FragmentNavigator. The
 * methods share no state; each parse call builds its own Gson.
 */
package com.lorbevel.esell.mobile.util;

import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import com.lorbevel.esell.mobile.model.master.Data;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import kotlin.text.StringsKt;

public final class AppUtilsKt {
    // Walks up the view tree to the nearest CoordinatorLayout or the content frame;
    // otherwise returns the outermost FrameLayout passed on the way.
    public static final ViewGroup findRootContainer(View view) {
        // Stays null when no CoordinatorLayout or FrameLayout is met, including when view is null.
        ViewGroup viewGroup = null;

        while (true) {
            if (view instanceof CoordinatorLayout) {
                viewGroup = (ViewGroup) view;
                break;
            } else if (view instanceof FrameLayout) {
                // android.R.id.content is the activity's content frame, so the climb stops there.
                if (((FrameLayout) view).getId() == android.R.id.content) {
                    viewGroup = (ViewGroup) view;
                    break;
                } else {
                    // Another FrameLayout is recorded but the walk goes on, so a later one
                    // overwrites it.
                    viewGroup = (ViewGroup) view;
                }
            }

            if (view != null) {
                ViewParent viewParent = view.getParent();
                // The top of the tree has a parent that is not a View, which ends the loop.
                view = viewParent instanceof View ? (View) viewParent : null;
            }

            if (view == null) {
                break;
            }
        }

        return viewGroup;
    }

    public static final String masterDataToJson(Data data) {
        String json = new Gson().toJson(data);
        return json;
    }

    public static final Data parseMasterData(String json) {
        // The anonymous TypeToken subclass captures the target type for Gson; for a non-generic
        // Data this equals Data.class.
        Type type = new TypeToken<Data>() {
        }.getType();
        // Malformed JSON makes Gson throw JsonSyntaxException; nothing here catches it.
        Data data = new Gson().fromJson(json, type);
        return data;
    }

    public static final String loginDataToJson(com.lorbevel.esell.mobile.model.login.Data data) {
        String json = new Gson().toJson(data);
        return json;
    }

    public static final com.lorbevel.esell.mobile.model.login.Data parseLoginData(String json) {
        Type type = new TypeToken<com.lorbevel.esell.mobile.model.login.Data>() {
        }.getType();
        com.lorbevel.esell.mobile.model.login.Data data = new Gson().fromJson(json, type);
        return data;
    }

    // Returns 0.0 for null, a lone decimal point or unparsable input.
    public static final double parseDoubleOrZero(String input) {
        double value = 0.0;
        if (input == null) {
            return 0.0;
        } else if (input.equals(".")) {
            return 0.0;
        } else {
            try {
                // Double.parseDouble trims surrounding whitespace, so " 3.5 " gives 3.5, while
                // "1,5" fails and 0.0 is kept.
                value = Double.parseDouble(input);
            } catch (Exception ignored) {
            }
            return value;
        }
    }

    public static final double parseCommaDouble(String text) {
        // Every comma is removed as a thousands separator: "1,234.5" becomes 1234.5. Unlike
        // parseDoubleOrZero, bad input throws NumberFormatException.
        return Double.parseDouble(StringsKt.replace(text, ",", "", false));
    }

    public static final String firstChar(String text) {
        // "Ab" gives "A"; empty text throws StringIndexOutOfBoundsException.
        String substring = text.substring(0, 1);
        return substring;
    }

    public static final void popBackStackDelayed(AppCompatActivity activity) {
        // A no-argument Handler binds to the calling thread's Looper, so this must run on a thread
        // that has one, such as the main thread; the pop happens 500 ms later.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                FragmentNavigator.INSTANCE.popBackStack(activity);
            }
        }, 500L);
    }
}
