// Stand-in for the vendor runtime's entry activity, which no reachable registry serves.
// On a device the real one loads the app's bundle; this one only opens, so the app has a start.
package io.dcloud;

import android.app.Activity;

public class PandoraEntry extends Activity {
}
