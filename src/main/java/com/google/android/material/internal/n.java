/*
 * Holds a TextPaint for a text appearance, caches the measured width of a string and reports
 * changes to a weakly held b_2 owner. h installs a new TextAppearance on the paint, marks the
 * width stale and notifies the owner; the font callback b does the same when a font arrives later
 * or fails to load. f measures only while the flag d is set and otherwise returns the cached width
 * c.
 */
package com.google.android.material.internal;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextPaint;

import com.google.android.material.resources.TextAppearance;
import com.google.android.material.resources.TextAppearanceFontCallback;

import java.lang.ref.WeakReference;

public class n {

    public interface b_2 {
        int[] getState();
        boolean onStateChange(int[] state);
        void a();
    }

    private final TextPaint a;
    private TextAppearance f;
    private final TextAppearanceFontCallback b;
    // Set when the cached width in c has to be measured again
    private boolean d;
    private float c;
    /**
     * Held weakly so this object does not keep its owner alive; every use checks the result of
     * get() for null.
     */
    private WeakReference<b_2> e;

    public n(b_2 callback) {
        a = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        b = new TextAppearanceFontCallback() {
            @Override
            public void onFontRetrievalFailed(int from) {
                n.this.d = true;
                b_2 callback = n.this.e.get();
                if (callback != null) {
                    callback.a();
                }
            }

            @Override
            public void onFontRetrieved(Typeface typeface, boolean fontResolvedSync) {
                // Only a font that arrives later marks the width stale and notifies here; h does
                // both itself after its own update calls.
                if (!fontResolvedSync) {
                    n.this.d = true;
                    b_2 callback = n.this.e.get();
                    if (callback != null) {
                        callback.a();
                    }
                }
            }
        };
        d = true;
        e = new WeakReference<>(null);
        g(callback);
    }

    private float c(CharSequence text) {
        return text == null ? 0.0f : a.measureText(text, 0, text.length());
    }

    public TextAppearance d() {
        return f;
    }

    public TextPaint e() {
        return a;
    }

    public float f(String text) {
        // The cache is not keyed by text, so after the string changes a caller must call i(true)
        // first, or f returns the old string's width.
        if (!d) {
            return c;
        }
        c = c(text);
        d = false;
        return c;
    }

    public void g(b_2 callback) {
        e = new WeakReference<>(callback);
    }

    public void h(TextAppearance textAppearance, Context context) {
        if (this.f != textAppearance) {
            this.f = textAppearance;
            if (textAppearance != null) {
                textAppearance.updateMeasureState(context, this.a, this.b);
                b_2 callback = e.get();
                if (callback != null) {
                    this.a.drawableState = callback.getState();
                }
                textAppearance.updateDrawState(context, this.a, this.b);
                this.d = true;
            }
            b_2 callback = e.get();
            if (callback != null) {
                callback.a();
                callback.onStateChange(callback.getState());
            }
        }
    }

    public void i(boolean textWidthDirty) {
        this.d = textWidthDirty;
    }

    public void j(Context context) {
        // h must have been called with a non-null appearance first, because f is used here without
        // a check.
        this.f.updateDrawState(context, this.a, this.b);
    }
}
