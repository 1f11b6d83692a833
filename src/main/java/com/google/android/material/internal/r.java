package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.ViewCompat;

import com.google.android.material.R;

public class r {

    public static class e_2 {
        public int d;
        public int a;
        public int c;
        public int b_4;

        public e_2(int start, int top, int end, int bottom) {
            this.a = start;
            this.b_4 = top;
            this.c = end;
            this.d = bottom;
        }

        public e_2(e_2 other) {
            this.a = other.a;
            this.b_4 = other.b_4;
            this.c = other.c;
            this.d = other.d;
        }

        public void a(View view) {
            ViewCompat.setPaddingRelative(view, this.a, this.b_4, this.c, this.d);
        }
    }

    public interface d_2 {
        WindowInsetsCompat a(View view, WindowInsetsCompat insets, e_2 padding);
    }

    public static void a(final View view, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, final d_2 applyInsetsListener) {
        TypedArray typedArray = view.getContext().obtainStyledAttributes(attributeSet, R.styleable.Insets, defStyleAttr, defStyleRes);
        final boolean applyBottomInset = typedArray.getBoolean(R.styleable.Insets_paddingBottomSystemWindowInsets, false);
        final boolean applyLeftInset = typedArray.getBoolean(R.styleable.Insets_paddingLeftSystemWindowInsets, false);
        final boolean applyRightInset = typedArray.getBoolean(R.styleable.Insets_paddingRightSystemWindowInsets, false);
        typedArray.recycle();
        b(view, new d_2() {
            @Override
            public WindowInsetsCompat a(View v, WindowInsetsCompat insets, e_2 initialPadding) {
                if (applyBottomInset) {
                    initialPadding.d += insets.getSystemWindowInsetBottom();
                }
                boolean isLayoutRtl = r.e(v);
                if (applyLeftInset) {
                    if (isLayoutRtl) {
                        initialPadding.c += insets.getSystemWindowInsetLeft();
                    } else {
                        initialPadding.a += insets.getSystemWindowInsetLeft();
                    }
                }
                if (applyRightInset) {
                    if (isLayoutRtl) {
                        initialPadding.a += insets.getSystemWindowInsetRight();
                    } else {
                        initialPadding.c += insets.getSystemWindowInsetRight();
                    }
                }
                initialPadding.a(v);
                d_2 listener = applyInsetsListener;
                return listener != null ? listener.a(v, insets, initialPadding) : insets;
            }
        });
    }

    public static void b(View view, final d_2 applyInsetsListener) {
        final e_2 relativePadding = new e_2(ViewCompat.getPaddingStart(view), view.getPaddingTop(), ViewCompat.getPaddingEnd(view), view.getPaddingBottom());
        ViewCompat.setOnApplyWindowInsetsListener(view, new androidx.core.view.OnApplyWindowInsetsListener() {
            @Override
            public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
                return applyInsetsListener.a(v, insets, new e_2(relativePadding));
            }
        });
        g(view);
    }

    public static float c(Context context, int dps) {
        return TypedValue.applyDimension(1, (float) dps, context.getResources().getDisplayMetrics());
    }

    public static float d(View view) {
        float sum = 0.0f;
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            sum += ViewCompat.getElevation((View) parent);
            parent = parent.getParent();
        }
        return sum;
    }

    public static boolean e(View view) {
        return ViewCompat.getLayoutDirection(view) == 1;
    }

    public static PorterDuff.Mode f(int i, PorterDuff.Mode defaultMode) {
        switch (i) {
            case 3:
                return PorterDuff.Mode.SRC_OVER;
            case 5:
                return PorterDuff.Mode.SRC_IN;
            case 9:
                return PorterDuff.Mode.SRC_ATOP;
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return defaultMode;
        }
    }

    public static void g(View view) {
        if (ViewCompat.isAttachedToWindow(view)) {
            ViewCompat.requestApplyInsets(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View attachedView) {
                    attachedView.removeOnAttachStateChangeListener(this);
                    ViewCompat.requestApplyInsets(attachedView);
                }

                @Override
                public void onViewDetachedFromWindow(View detachedView) {
                }
            });
        }
    }
}
