// Stand-in for appcompat's Toolbar as the R8 lambdas read it (M = expanded-menu presenter, b = its item; private there).
package app.actions;

import androidx.appcompat.view.menu.MenuItemImpl;

public class Toolbar {
    public ExpandedActionViewMenuPresenter M;

    public static class ExpandedActionViewMenuPresenter {
        public MenuItemImpl b;
    }
}
