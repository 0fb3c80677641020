/*
 * Stand-in for Android-PickerView 3.x's CustomListener (com.bigkoo.pickerview.listener), which
 * the app's registries don't serve: receives the picker's custom layout once it is inflated.
 */
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
