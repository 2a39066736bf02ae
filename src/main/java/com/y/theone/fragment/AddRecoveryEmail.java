/*
 * Declares an empty Fragment subclass with no layout or behavior of its own.
 */
package com.y.theone.fragment;

import androidx.fragment.app.Fragment;

public class AddRecoveryEmail extends Fragment {
}
