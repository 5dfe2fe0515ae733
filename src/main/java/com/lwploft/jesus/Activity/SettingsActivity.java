/*
 * Puts the menu page into the drawer's menuContent container and opens the drawer at start, so the
 * menu is the first thing shown. An options item swaps a page into flContent with slide animations
 * and a back stack entry, then closes the drawer so that the page can be seen.
 */
package com.lwploft.jesus.Activity;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SlidingDrawer;

import com.lwploft.bengal.tiger.R;

import app.settings.fragment.AboutFragment;
import app.settings.fragment.MasterFragment;
import app.settings.fragment.PowerConfigFragment;
import navigation.NavigationHelper;

/**
 * The settings start: the menu page in a side panel over flContent, where each page opens. The
 * action bar's menu opens the About and Power pages, which have no menu button.
 */
public class SettingsActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        // replace rather than add keeps a single MasterFragment in menuContent even when onCreate
        // runs again.
        getFragmentManager().beginTransaction().replace(R.id.menuContent, new MasterFragment(this)).commit();
        ((SlidingDrawer) findViewById(R.id.drawer)).open();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.settings, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item other than menu_about opens the Power page, so a new menu entry needs its own
        // case here.
        Fragment page = item.getItemId() == R.id.menu_about ? new AboutFragment() : new PowerConfigFragment();
        getFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left, R.anim.slide_out_right,
                        R.anim.slide_in_right)
                .replace(R.id.flContent, page)
                .addToBackStack(page.getClass().getName())
                .commit();
        new NavigationHelper(this).close();
        return true;
    }
}
