// Stand-in for the ViewBinding runtime interface (androidx.viewbinding), which the Android Gradle
// plugin supplies and Maven Central doesn't serve: the generated binding classes implement it.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
