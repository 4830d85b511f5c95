/* Stand-in (stubs/) for the q.rorbin VerticalTabLayout library, which no registry here serves: only the members this app calls. */
package q.rorbin.verticaltablayout.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/** A tab showing one centred title whose colour follows the checked state. */
public abstract class TabView extends FrameLayout implements ITabView {

    private final TextView titleView;
    private TabTitle title = new TabTitle.Builder().build();
    private boolean checked;

    public TabView(Context context) {
        super(context);
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setPadding(padding, padding, padding, padding);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        refresh();
    }

    /** Sets the text and colours; null restores the defaults of TabTitle.Builder. */
    @Override
    public void setTitle(TabTitle title) {
        this.title = title != null ? title : new TabTitle.Builder().build();
        refresh();
    }

    /** Never null: a tab without a title has an empty one. */
    @Override
    public TabTitle getTitle() {
        return title;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        setSelected(checked);
        refresh();
    }

    public boolean isChecked() {
        return checked;
    }

    private void refresh() {
        titleView.setText(title.getContent());
        titleView.setTextColor(checked ? title.getColorChecked() : title.getColorNormal());
    }
}
