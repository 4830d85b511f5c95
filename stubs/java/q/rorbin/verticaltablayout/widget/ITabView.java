/* Stand-in (stubs/) for the q.rorbin VerticalTabLayout library, which no registry here serves: only the members this app calls. */
package q.rorbin.verticaltablayout.widget;

import android.graphics.Color;

/** A tab in a VerticalTabLayout, plus the value classes a TabAdapter returns. */
public interface ITabView {

    void setTitle(TabTitle title);

    TabTitle getTitle();

    /** Badge of a tab; a placeholder, this app always passes null. */
    class TabBadge {
    }

    /** Icon of a tab; a placeholder, this app always passes null. */
    class TabIcon {
    }

    /** Text of a tab and its colours when checked and not checked. */
    class TabTitle {
        private final String content;
        private final int colorChecked;
        private final int colorNormal;

        private TabTitle(Builder builder) {
            content = builder.content;
            colorChecked = builder.colorChecked;
            colorNormal = builder.colorNormal;
        }

        public String getContent() {
            return content;
        }

        public int getColorChecked() {
            return colorChecked;
        }

        public int getColorNormal() {
            return colorNormal;
        }

        /** Defaults: empty text, black when checked, gray otherwise. */
        public static class Builder {
            private String content = "";
            private int colorChecked = Color.BLACK;
            private int colorNormal = Color.GRAY;

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setTextColor(int checkedColor, int normalColor) {
                colorChecked = checkedColor;
                colorNormal = normalColor;
                return this;
            }

            public TabTitle build() {
                return new TabTitle(this);
            }
        }
    }
}
