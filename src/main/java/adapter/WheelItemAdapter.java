/*
 * Feeds WheelItem entries to a widget, drawing each one as the platform's one-line text row with
 * the item's icon to the left of its name. The constructor passes no items, so nothing shows until
 * items are added.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import model.WheelItem;

/**
 * Shows a wheel item's icon and name; the wheel hands it its data.
 */
public class WheelItemAdapter extends ArrayAdapter<WheelItem> {
    public WheelItemAdapter(Context context) {
        super(context, android.R.layout.simple_list_item_1);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bind((TextView) super.getView(position, convertView, parent), getItem(position));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bind((TextView) super.getDropDownView(position, convertView, parent), getItem(position));
    }

    /**
     * Shared by the closed view and the drop-down view so both show the same text and icon; the
     * zeros leave the top, right and bottom drawable slots empty.
     */
    private View bind(TextView view, WheelItem item) {
        view.setText(item.name);
        view.setCompoundDrawablesWithIntrinsicBounds(item.iconRes, 0, 0, 0);
        return view;
    }
}
