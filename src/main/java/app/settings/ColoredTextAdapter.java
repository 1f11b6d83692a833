/*
 * Binds a list of string maps to rows as SimpleAdapter does, then recolours both standard text
 * lines of each row after binding.
 */
package app.settings;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

/**
 * SimpleAdapter that shows both text lines of each item in white.
 */
final class ColoredTextAdapter extends SimpleAdapter {
    public ColoredTextAdapter(Context context, List<? extends Map<String, String>> data, int resource, String[] from, int[] to) {
        super(context, data, resource, from, to);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base class inflates or reuses convertView and fills it; colouring runs on every call
        // afterwards, so reused rows keep it.
        View v = super.getView(position, convertView, parent);
        TextView text1 = v.findViewById(android.R.id.text1);
        TextView text2 = v.findViewById(android.R.id.text2);
        text1.setTextColor(Color.WHITE);
        text2.setTextColor(Color.WHITE);

        return v;
    }
}
