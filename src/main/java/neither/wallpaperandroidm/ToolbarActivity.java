/*
 * Base activity that inflates the layout from getLayoutId and requires a Toolbar with id toolbar
 * in it. It calls setupViews, then installs that toolbar as the action bar. Subclasses that return
 * true from shouldShowBackButton get a back arrow that finishes the activity.
 */
package neither.wallpaperandroidm;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

public abstract class ToolbarActivity extends android.support.v7.app.AppCompatActivity {
    protected Toolbar toolbar;

   public abstract int getLayoutId();

    public abstract void setupViews();

    public boolean shouldShowBackButton() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());

        toolbar = findViewById(R.id.toolbar);
        if (toolbar == null) {
            throw new IllegalStateException("Layout is required to include a Toolbar with id 'toolbar'");
        }
        // setupViews runs after the content view and toolbar exist but before setSupportActionBar,
        // so subclasses can find their views here.
        setupViews();
        toolbar.setTitle(getTitle());
        setSupportActionBar(toolbar);

        if (shouldShowBackButton()) {
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ab_ic_back);
            toolbar.setNavigationOnClickListener(new BackNavigationListener(this));
        }
    }

   @Override
    protected void onStart() {
        super.onStart();
    }
}
