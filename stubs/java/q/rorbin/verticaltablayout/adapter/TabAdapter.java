/* Stand-in (stubs/) for the q.rorbin VerticalTabLayout library, which no registry here serves: only the members this app calls. */
package q.rorbin.verticaltablayout.adapter;

import q.rorbin.verticaltablayout.widget.ITabView;

/** Supplies the tabs of a VerticalTabLayout. */
public interface TabAdapter {

    int getCount();

    ITabView.TabBadge getBadge(int position);

    ITabView.TabIcon getIcon(int position);

    ITabView.TabTitle getTitle(int position);

    /** A drawable resource id for the tab background, or 0 / -1 for none. */
    int getBackground(int position);
}
