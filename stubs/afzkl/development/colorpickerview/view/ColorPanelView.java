/*
 * Stand-in for the colour picker library's panel (afzkl.development.colorpickerview), which no
 * registry here serves: a view filled with the colour given to setColor.
 */
package afzkl.development.colorpickerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorPanelView extends View {
    public ColorPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setColor(int color) {
        setBackgroundColor(color);
    }
}
