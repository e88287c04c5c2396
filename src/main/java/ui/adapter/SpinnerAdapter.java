package ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collections;

/** Spinner options; while there are none, the hint is the only entry shown. */
public final class SpinnerAdapter extends ArrayAdapter<String> {
    public SpinnerAdapter(Context context, ArrayList<String> options, String hint) {
        super(context, android.R.layout.simple_spinner_item,
                options.isEmpty() ? new ArrayList<>(Collections.singletonList(hint)) : options);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
