package com.seldafen.zprtnjaljeevanmission.Adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.seldafen.zprtnjaljeevanmission.Pojo.Pojo_Hudda;

import java.util.List;

/** A searchable list of Pojo_Huddas: each row shows, and the filter matches, its name. */
public class Adapter_Hudda extends ArrayAdapter<Pojo_Hudda> {
    public Adapter_Hudda(List<Pojo_Hudda> list, Context context) {
        // simple_list_item_1 is a single TextView, so each item's toString() gives the row text.
        super(context, android.R.layout.simple_list_item_1, list);
    }
}
