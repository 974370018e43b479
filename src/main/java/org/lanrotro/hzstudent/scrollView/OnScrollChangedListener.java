/*
 * Declares a single callback taking two int values, for implementers to react to scroll changes.
 */
package org.lanrotro.hzstudent.scrollView;

public interface OnScrollChangedListener {

	public void onScrollChanged(int l, int t);
}
