/*
 * Builds the touch effect settings screen, with one looping wheel that picks an effect and one
 * color panel that opens the color picker with a "type" of 6. The wheel list is the shared base
 * list with four touch effects added to the end. On every resume, including the first, the panel
 * color and AppSettings.touchColorCache are rebuilt from AppSettings.touchColor.
 */
package app.settings.fragment;

import afzkl.development.colorpickerview.view.ColorPanelView;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lwploft.bengal.tiger.R;
import com.lwploft.jesus.Activity.getColor;
import com.wx.wheelview.widget.WheelView;

import java.util.ArrayList;

import adapter.WheelItemAdapter;
import model.WheelItem;
import touch.TouchWheelSelectListener;
import config.AppSettings;

public class TouchConfigFragment extends BaseConfigFragment implements View.OnClickListener {
    public static final int DEFAULT_VALUE = 0;
    public ColorPanelView touchColorPanel;

    public TouchConfigFragment() {
    }

    public TouchConfigFragment(Context context) {
        this.context = context;
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_touch_config, container, false);
        return rootView;
    }

    @Override
    public final void onViewCreated(View view) {
        touchColorPanel = rootView.findViewById(R.id.color_touch_pad);
        touchColorPanel.setOnClickListener(this);
        // createWheelItems is expected to return a new list each time, since this screen appends
        // to it.
        ArrayList<WheelItem> arrayList = AppSettings.createWheelItems();

        WheelItem wheelItem = new WheelItem();
        wheelItem.iconRes = R.drawable.star_rorate;
        wheelItem.name = "Star Rotate";
        // Each appended item has both an icon resource and a display name, the two fields set on
        // every entry here.
        arrayList.add(wheelItem);

        WheelItem wheelItem2 = new WheelItem();
        wheelItem2.iconRes = R.drawable.butterfly;
        wheelItem2.name = "Butterfly 1";
        arrayList.add(wheelItem2);

        WheelItem wheelItem3 = new WheelItem();
        wheelItem3.iconRes = R.drawable.butterfly_2;
        wheelItem3.name = "Butterfly 2";
        arrayList.add(wheelItem3);

        WheelItem wheelItem4 = new WheelItem();
        wheelItem4.iconRes = R.drawable.firefly;
        wheelItem4.name = "Fireflies";
        arrayList.add(wheelItem4);

        // The saved selection is marked after the extra items are added, so touchEffect can also
        // point at one of them.
        AppSettings.selectItem(AppSettings.touchEffect, arrayList);
        WheelView<WheelItem> touchWheel = rootView.findViewById(R.id.touch_wheel);
        touchWheel.setWheelAdapter(new WheelItemAdapter(context));
        // The wheel shows one item at a time, loops around, and ignores taps; choices reach
        // TouchWheelSelectListener, which is given this fragment.
        touchWheel.setWheelSize(1);
        touchWheel.setWheelData(arrayList);
        touchWheel.setSkin(WheelView.Skin.Common);
        touchWheel.setLoop(true);
        touchWheel.setWheelClickable(false);
        touchWheel.setOnWheelItemSelectedListener(new TouchWheelSelectListener(this));
    }

    /**
     * There is only one panel, so no pending slot is kept; every click opens the picker, and
     * onResume always re-reads the color.
     */
    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(getActivity(), getColor.class);
        intent.putExtra("type", 6);
        context.startActivity(intent);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so a color set in the picker is shown and the cache rebuilt
        // without checking whether it changed.
        touchColorPanel.setColor(AppSettings.touchColor);
        AppSettings.touchColorCache = null;
        AppSettings.touchColorCache = AppSettings.buildTouchColor(AppSettings.touchColor);

    }
}
