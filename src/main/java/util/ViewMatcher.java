/*
 * A test on a view, such as whether it is an instance of certain classes.
 */
package util;

import android.view.View;

public interface ViewMatcher {
  boolean matches(View view);
}
