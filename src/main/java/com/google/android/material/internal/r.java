package com.google.android.material.internal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewParent;

import b.g.l.d0;
import b.g.l.v;

import app.resource.ids.k;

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
            v.y0(view, this.a, this.b_4, this.c, this.d);
        }
    }

    public interface d_2 {
        d0 a(View view, d0 insets, e_2 padding);
    }

    public static void a(final View view, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, final d_2 applyInsetsListener) {
        TypedArray typedArray = view.getContext().obtainStyledAttributes(attributeSet, k.j2, defStyleAttr, defStyleRes);
        final boolean applyBottomInset = typedArray.getBoolean(k.k2, false);
        final boolean applyLeftInset = typedArray.getBoolean(k.l2, false);
        final boolean applyRightInset = typedArray.getBoolean(k.m2, false);
        typedArray.recycle();
        b(view, new d_2() {
            @Override
            public d0 a(View v, d0 insets, e_2 initialPadding) {
                if (applyBottomInset) {
                    initialPadding.d += insets.i();
                }
                boolean isLayoutRtl = r.e(v);
                if (applyLeftInset) {
                    if (isLayoutRtl) {
                        initialPadding.c += insets.j();
                    } else {
                        initialPadding.a += insets.j();
                    }
                }
                if (applyRightInset) {
                    if (isLayoutRtl) {
                        initialPadding.a += insets.k();
                    } else {
                        initialPadding.c += insets.k();
                    }
                }
                initialPadding.a(v);
                d_2 listener = applyInsetsListener;
                return listener != null ? listener.a(v, insets, initialPadding) : insets;
            }
        });
    }

    public static void b(View view, final d_2 applyInsetsListener) {
        final e_2 relativePadding = new e_2(v.G(view), view.getPaddingTop(), v.F(view), view.getPaddingBottom());
        v.x0(view, new b.g.l.r() {
            @Override
            public d0 a(View v, d0 insets) {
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
            sum += v.x((View) parent);
            parent = parent.getParent();
        }
        return sum;
    }

    public static boolean e(View view) {
        return v.C(view) == 1;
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
        if (v.R(view)) {
            v.j0(view);
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View attachedView) {
                    attachedView.removeOnAttachStateChangeListener(this);
                    v.j0(attachedView);
                }

                @Override
                public void onViewDetachedFromWindow(View detachedView) {
                }
            });
        }
    }
}
