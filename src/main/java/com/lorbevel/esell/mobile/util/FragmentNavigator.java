/*
 * A singleton that builds fragment transactions: it picks a transition by style number, can record
 * the change on the back stack, replaces the container's content and commits. Both replaceFragment
 * and addFragment call replace; they differ only in that addFragment knows style 5. The static
 * popBackStack undoes the latest recorded transaction.
 */
package com.lorbevel.esell.mobile.util;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;

import com.lorbevel.esell.app.R;

public final class FragmentNavigator {
    public static final FragmentNavigator INSTANCE;

    // animationStyle selects one of the preset transition animations.
    public final void replaceFragment(AppCompatActivity activity, Fragment fragment, int containerId, boolean addToBackStack, int animationStyle) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        // Only styles 0 to 4 are known here; any other value, 5 included, leaves the transaction
        // without custom animations.
        switch (animationStyle) {
            case 0:
                // The four-argument form sets enter, exit, pop-enter and pop-exit animations.
                ft.setCustomAnimations(R.anim.anim_enter, R.anim.anim_exit, R.anim.anim_pop_enter, R.anim.anim_pop_exit);
                break;
            case 1:
                ft.setCustomAnimations(R.anim.slide_in_from_rigth, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                break;
            case 2:
                // The two-argument form covers only enter and exit, so popping this entry plays no
                // animation.
                ft.setCustomAnimations(R.anim.anim_frag_fade_in, R.anim.anim_frag_fade_out);
                break;
            case 3:
                // An animation id of 0 means no animation for that slot.
                ft.setCustomAnimations(R.anim.slide_in_from_rigth, 0);
                break;
            case 4:
                ft.setCustomAnimations(0, 0);
        }

        if (addToBackStack) {
            // The canonical class name serves as the back-stack entry name; it is null for
            // anonymous or local fragment classes.
            ft.addToBackStack(fragment.getClass().getCanonicalName());
        }

        // The same class name is the tag, so findFragmentByTag with it finds the fragment later.
        ft.replace(containerId, fragment, fragment.getClass().getCanonicalName());
        // commit runs the transaction later on the main thread, and it throws
        // IllegalStateException once the activity has saved its state.
        ft.commit();
    }

    /**
     * Same as replaceFragment except for style 5, which slides in
     * on entry and slides down when popped.
     */
    public final void addFragment(AppCompatActivity activity, Fragment fragment, int containerId, boolean addToBackStack, int animationStyle) {
        FragmentTransaction ft = activity.getSupportFragmentManager().beginTransaction();
        switch (animationStyle) {
            case 0:
                ft.setCustomAnimations(R.anim.anim_enter, R.anim.anim_exit, R.anim.anim_pop_enter, R.anim.anim_pop_exit);
                break;
            case 1:
                ft.setCustomAnimations(R.anim.slide_in_from_rigth, R.anim.slide_out_to_left, R.anim.slide_in_from_left, R.anim.slide_out_to_right);
                break;
            case 2:
                ft.setCustomAnimations(R.anim.anim_frag_fade_in, R.anim.anim_frag_fade_out);
                break;
            case 3:
                ft.setCustomAnimations(R.anim.slide_in_from_rigth, 0);
                break;
            case 4:
                ft.setCustomAnimations(0, 0);
                break;
            case 5:
                // It slides up on entry and slides down when popped, with no animation for the
                // other two slots.
                ft.setCustomAnimations(R.anim.slide_up_new, 0, 0, R.anim.slide_down);
        }

        if (addToBackStack) {
            ft.addToBackStack(fragment.getClass().getCanonicalName());
        }

        ft.replace(containerId, fragment, fragment.getClass().getCanonicalName());
        ft.commit();
    }

    public static void popBackStack(AppCompatActivity activity) {
        // Asynchronous; it pops the latest back-stack entry, if there is one.
        activity.getSupportFragmentManager().popBackStack();
    }

    private FragmentNavigator() {
    }

    static {
        // Created once in the static initializer; the private constructor allows no other
        // instances.
        FragmentNavigator instance = new FragmentNavigator();
        INSTANCE = instance;
    }
}
