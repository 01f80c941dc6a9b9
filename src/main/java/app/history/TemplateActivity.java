package app.history;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Template for activities that set their layout before their views and data are initialized.
 */
public abstract class TemplateActivity extends AppCompatActivity {

    /**
     * Called when the activity is starting.
     * Sets the layout and initializes the views and data.
     * @param savedInstanceState If the activity is being re-initialized after
     * previously being shut down then this Bundle contains the data it most
     * recently supplied in onSaveInstanceState(Bundle).
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews so that view lookups find their views. initData
        // runs last, so it can fill views that are already bound.
        setContentView(getLayoutId());
        initViews();
        initData();
    }

    /**
     * Returns the layout ID of the activity.
     * Subclasses must implement this method to specify the layout.
     * @return The layout ID of the activity.
     */
    public abstract int getLayoutId();

    /**
     * Initializes the views of the activity.
     * Subclasses must implement this method to initialize their views.
     */
    public abstract void initViews();

    /**
     * Initializes the data of the activity.
     * Subclasses must implement this method to initialize their data.
     */
    public abstract void initData();
}
