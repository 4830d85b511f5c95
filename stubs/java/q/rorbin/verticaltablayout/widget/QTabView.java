/* Stand-in (stubs/) for the q.rorbin VerticalTabLayout library, which no registry here serves: only the members this app calls. */
package q.rorbin.verticaltablayout.widget;

import android.content.Context;

/** The concrete tab the layout creates for each adapter entry. */
public class QTabView extends TabView {

    public QTabView(Context context) {
        super(context);
    }
}
