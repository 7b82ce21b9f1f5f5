/*
 * An ArrayAdapter of strings that only passes the context, item layout id and list to its base
 * constructor.
 */
package com.ixrodor.qianxian.features.personal;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/**
 * 地区列表适配器
 */

public class AreaAdapter extends ArrayAdapter<String> {

    public AreaAdapter(Context context, int textViewResourceId, List<String> values) {
        super(context, textViewResourceId, values);
    }


}
