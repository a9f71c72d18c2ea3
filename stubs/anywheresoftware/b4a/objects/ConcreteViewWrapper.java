// Stand-in for B4A's core view wrapper: holds the view that a B4A app passes.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ConcreteViewWrapper {
    private View view;

    public void setObject(View view) {
        this.view = view;
    }

    public View getObject() {
        return view;
    }
}
