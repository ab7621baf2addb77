/*
 * A callback for menu item selection that receives the chosen MenuItem.
 */
package ui.menu;

import android.view.MenuItem;

public interface MenuClickListener {
    void onMenuItemSelected(MenuItem item);
}
