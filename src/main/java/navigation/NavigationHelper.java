/*
 * Looks the drawer up in the given activity on every close, so that activity's current layout must
 * hold R.id.drawer as a SlidingDrawer.
 */
package navigation;

import android.app.Activity;
import android.widget.SlidingDrawer;

import com.lwploft.bengal.tiger.R;

/**
 * The settings activity's side panel, the drawer that holds the menu page; its handle opens it
 * again.
 */
public class NavigationHelper {
    public final Activity activity;

    public NavigationHelper(Activity activity) {
        this.activity = activity;
    }

    public void close() {
        ((SlidingDrawer) activity.findViewById(R.id.drawer)).close();
    }
}
