/* Stand-in (stubs/) for the q.rorbin VerticalTabLayout library, which no registry here serves: only the members this app calls. */
package q.rorbin.verticaltablayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

import q.rorbin.verticaltablayout.adapter.TabAdapter;
import q.rorbin.verticaltablayout.widget.QTabView;
import q.rorbin.verticaltablayout.widget.TabView;

/**
 * A scrollable vertical strip of tabs. Its only child is a vertical LinearLayout holding the tabs
 * in order; a tab's position is its index there. Clicking a tab selects it.
 */
public class VerticalTabLayout extends ScrollView {

    public interface OnTabSelectedListener {
        void onTabSelected(TabView tab, int position);

        void onTabReselected(TabView tab, int position);
    }

    private final LinearLayout tabStrip;
    private final List<OnTabSelectedListener> listeners = new ArrayList<>();
    private int selectedPosition = -1;

    public VerticalTabLayout(Context context) {
        this(context, null);
    }

    public VerticalTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.VERTICAL);
        addView(tabStrip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    /**
     * Replaces all tabs with one QTabView per adapter entry and checks tab 0 without telling the
     * listeners.
     */
    public void setTabAdapter(TabAdapter adapter) {
        tabStrip.removeAllViews();
        selectedPosition = -1;
        for (int i = 0; i < adapter.getCount(); i++) {
            QTabView tab = new QTabView(getContext());
            tab.setTitle(adapter.getTitle(i));
            int background = adapter.getBackground(i);
            if (background > 0) {
                tab.setBackgroundResource(background);
            }
            addTab(tab);
        }
        if (tabStrip.getChildCount() > 0) {
            selectTab(0, false);
        }
    }

    /** Appends a tab at the end, unchecked. */
    public void addTab(final TabView tab) {
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = tabStrip.indexOfChild(tab);
                if (position >= 0) {
                    selectTab(position, true);
                }
            }
        });
        tabStrip.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public void addOnTabSelectedListener(OnTabSelectedListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    private void selectTab(int position, boolean notify) {
        boolean reselected = position == selectedPosition;
        selectedPosition = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TabView) tabStrip.getChildAt(i)).setChecked(i == position);
        }
        if (!notify) {
            return;
        }
        TabView tab = (TabView) tabStrip.getChildAt(position);
        for (OnTabSelectedListener listener : new ArrayList<>(listeners)) {
            if (reselected) {
                listener.onTabReselected(tab, position);
            } else {
                listener.onTabSelected(tab, position);
            }
        }
    }
}
