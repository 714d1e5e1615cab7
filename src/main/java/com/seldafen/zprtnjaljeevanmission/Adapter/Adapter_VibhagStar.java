package com.seldafen.zprtnjaljeevanmission.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_VibhagiyStar;

import java.util.List;

/** A searchable list of Pojo_VibhagiyStars: each row shows, and the filter matches, its name. */
public class Adapter_VibhagStar extends ArrayAdapter<Pojo_VibhagiyStar> {
    public Adapter_VibhagStar(List<Pojo_VibhagiyStar> list, Context context) {
        // simple_list_item_1 is a single TextView, so each item's toString() gives the row text.
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
