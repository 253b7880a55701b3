package android.support.v7.app;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

/**
 * Stand-in for the support library's toolbar-hosting activity, handing on to the framework's own
 * Activity.setActionBar and android.app.ActionBar.
 */
public class f extends Activity {

    /** Makes the toolbar this activity's action bar. */
    public void a(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    /** The action bar that a(Toolbar) set. */
    public a a() {
        return new a(getActionBar());
    }
}
