/*
 * Decides which theme context a Material view should use, based on two attribute lookups. b reads
 * materialThemeOverlay through the default style attribute and resource, and a reads the two
 * attributes in array a directly from the attribute set. c wraps the context in the overlay theme
 * and then forces the style found by a on top of it.
 */
package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class a {
    private static final int[] a = {16842752, R.attr.theme};
    private static final int[] b = {R.attr.materialThemeOverlay};

    private static int a(Context context, AttributeSet attributeSet) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, a);
        int resourceId = typedArray.getResourceId(0, 0);
        int resourceId2 = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        // Index 0 wins when it is set; index 1 is used only when index 0 is 0, and 0 is returned
        // when neither is set.
        return resourceId == 0 ? resourceId2 : resourceId;
    }

    private static int b(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, b, defStyleAttr, defStyleRes);
        int resourceId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        return resourceId;
    }

    // Wraps the context in the theme from the attributes unless it already carries that theme
    public static Context c(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        int themeResId = b(context, attributeSet, defStyleAttr, defStyleRes);
        boolean alreadyWrapped = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == themeResId;
        if (themeResId == 0 || alreadyWrapped) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, themeResId);
        // Read from the original context and attribute set, not from the wrapped context.
        int overlayResId = a(context, attributeSet);
        if (overlayResId != 0) {
            // Force is true, so this style's values replace any the overlay theme already defined.
            themedContext.getTheme().applyStyle(overlayResId, true);
        }
        return themedContext;
    }
}
