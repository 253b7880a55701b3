/*
 * Toolbar navigation click handler that finishes the activity it was given, closing that screen
 * from its back arrow.
 */
package neither.wallpaperandroidm;

import android.view.View;

class BackNavigationListener implements View.OnClickListener {
    final ToolbarActivity activity;

    BackNavigationListener(ToolbarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
