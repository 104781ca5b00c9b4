/*
 * Checks under Robolectric that the manifest and resources fit together: the app label and icon
 * come from R, the push drawables resolve, only the translucent style sets windowIsTranslucent,
 * and the launcher intent opens io.dcloud.PandoraEntry titled Circle. The translucent helper reads
 * that attribute from any Context's theme, so it serves both a themed wrapper and a launched
 * activity.
 */
package com.drarivel.circle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppResourcesTest {
    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void applicationTakesItsLabelAndIconFromR() {
        ApplicationInfo info = app.getApplicationInfo();
        assertEquals(R.string.app_name, info.labelRes);
        // loadLabel resolves labelRes, so this checks the string's text, not just its id.
        assertEquals("Circle", info.loadLabel(app.getPackageManager()).toString());
        assertEquals(R.drawable.icon, info.icon);
        assertNotNull(app.getDrawable(info.icon));
    }

    @Test
    public void pushIconsResolve() {
        assertNotNull(app.getDrawable(R.drawable.push));
        assertNotNull(app.getDrawable(R.drawable.push_small));
    }

    @Test
    public void onlyTheTranslucentThemeIsTranslucent() {
        assertEquals(R.style.DCloudActivityTheme, app.getApplicationInfo().theme);
        assertFalse(translucent(new ContextThemeWrapper(app, R.style.DCloudActivityTheme)));
        assertTrue(translucent(new ContextThemeWrapper(app, R.style.DCloudTranslucentTheme)));
    }

    @Test
    public void launchIntentOpensTheEntryActivity() throws Exception {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Loading the launcher class by name follows whatever activity the manifest marks as
        // launcher; asSubclass throws if it is not an Activity.
        Class<? extends Activity> entry =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start and resume, so title and theme are applied before the checks.
        Activity activity = Robolectric.buildActivity(entry, launch).setup().get();
        System.out.println("Launched " + activity.getClass().getName() + ", title " + activity.getTitle());
        assertEquals("io.dcloud.PandoraEntry", activity.getClass().getName());
        assertEquals("Circle", activity.getTitle().toString());
        assertTrue(translucent(activity));
    }

    private boolean translucent(Context context) {
        // With a one-attribute array the value is at index 0; false is the default when no style
        // sets it.
        TypedArray a = context.obtainStyledAttributes(new int[] {android.R.attr.windowIsTranslucent});
        try {
            return a.getBoolean(0, false);
        } finally {
            // Recycling in finally releases the array even if getBoolean throws.
            a.recycle();
        }
    }
}
