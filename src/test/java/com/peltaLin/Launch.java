/*
 * Finds the activity that a home-screen tap would start by resolving a MAIN/LAUNCHER intent
 * limited to the app's own package. It then loads that class by name and runs it through setup.
 * printScreen prints the class, whether the action bar shows, and the text of each visible
 * TextView, found by walking the view tree depth first. JobsTest and RulesTest use start to open
 * the first screen.
 */
package com.peltaLin;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app in its host as a phone would: the activity that the manifest's launcher intent
 * names, then prints what its screen shows. README: mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    static Activity start() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // resolveActivity gives null if the manifest has no launcher entry. A listed name with no
        // matching class throws ClassNotFoundException.
        String name = app.getPackageManager().resolveActivity(intent, 0).activityInfo.name;
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent).setup().get();
    }

    @Test
    public void printScreen() throws ClassNotFoundException {
        Activity activity = start();
        System.out.println("Screen: " + activity.getClass().getSimpleName() + ", action bar "
                + (((AppCompatActivity) activity).getSupportActionBar().isShowing() ? "shown" : "hidden"));
        print(activity.findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // A view that is not visible hides its whole subtree, so none of its children are printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println("  " + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
