/*
 * Stand-in for the wheel view library (com.wx.wheelview), which no registry here serves. A
 * Spinner that shows one item of its data at a time and lets the user move to another; each move
 * goes to the listener. A Spinner shows one item and reaches every item from its list, so the
 * wheel's size, skin, loop and clickability are only kept.
 */
package com.wx.wheelview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.List;

public class WheelView<T> extends Spinner implements AdapterView.OnItemSelectedListener {
    public enum Skin {
        Common
    }

    /** Receives the item the user moved to. */
    public interface OnWheelItemSelectedListener {
        void onItemSelected(Object item);
    }

    public int wheelSize;
    public Skin skin;
    public boolean loop;
    public boolean wheelClickable;
    private ArrayAdapter<T> adapter;
    private OnWheelItemSelectedListener listener;
    private int shownPosition;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnItemSelectedListener(this);
    }

    public void setWheelAdapter(ArrayAdapter<T> adapter) {
        this.adapter = adapter;
        setAdapter(adapter);
    }

    public void setWheelData(List<T> data) {
        adapter.clear();
        adapter.addAll(data);
        shownPosition = 0;
        setSelection(0);
    }

    public void setWheelSize(int wheelSize) {
        this.wheelSize = wheelSize;
    }

    public void setSkin(Skin skin) {
        this.skin = skin;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setWheelClickable(boolean wheelClickable) {
        this.wheelClickable = wheelClickable;
    }

    public void setOnWheelItemSelectedListener(OnWheelItemSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Only a move away from the item shown counts, not the first layout of the data.
        if (position != shownPosition) {
            shownPosition = position;
            if (listener != null) {
                listener.onItemSelected(getItemAtPosition(position));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
