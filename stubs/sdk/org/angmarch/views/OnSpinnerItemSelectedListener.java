// Stand-in for nice-spinner's OnSpinnerItemSelectedListener (the library isn't served).
package org.angmarch.views;

import android.view.View;

public interface OnSpinnerItemSelectedListener {
    void onItemSelected(NiceSpinner parent, View view, int position, long id);
}
