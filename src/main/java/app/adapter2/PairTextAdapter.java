/*
 * Builds a list dialog with two Gender entries, code 2 first and then code 1, each labelled by
 * Gender.genderLabel. Each row's TextView shows only the entry's label.
 */
package app.adapter2;

import android.content.Context;
import android.widget.TextView;

import app.common.data.Gender;
import app.dialog.ListDialog;

import java.util.ArrayList;
import java.util.List;

public class PairTextAdapter extends ListDialog<Gender> {
    public PairTextAdapter(Context context, ItemListener<Gender> listener) {
        super(context, listener);
        List<Gender> pairs = new ArrayList<>();
        pairs.add(new Gender(2, Gender.genderLabel(2)));
        pairs.add(new Gender(1, Gender.genderLabel(1)));
        setItems(pairs);
    }

    @Override
    public void bindItem(TextView tv, Gender item) {
        tv.setText(item.label);
    }
}
