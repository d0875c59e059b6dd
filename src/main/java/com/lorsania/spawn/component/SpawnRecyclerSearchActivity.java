/*
 * Adds a search box with a clear icon on top of the RecyclerView list activity. Each edit hides or
 * shows the clear icon and passes the trimmed text to onSearchTextChanged. Tapping the clear icon
 * empties the box, which fires the watcher again and so reports an empty query.
 */
package com.lorsania.spawn.component;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorsania.spawn.R;

import app.adapter.SimpleTextWatcher;
import app.util2.EditTextUtils;
import app.util2.StringUtils;

public abstract class SpawnRecyclerSearchActivity<T> extends SpawnRecyclerListActivity<T> {

    public ImageView clearImage;

    public EditText searchEdit;


    @Override
    public void initViews() {
        super.initViews();

        clearImage = findViewById(R.id.del_img);
        searchEdit = findViewById(R.id.search_edt);
    }


    @Override
    public void initListeners() {
        super.initListeners();

        if (searchEdit != null) {
            searchEdit.addTextChangedListener(new SimpleTextWatcher() {
                @Override
                public void afterTextChanged(Editable s) {
                    String searchText = s.toString().trim();
                    // The icon follows EditTextUtils.isEmpty on the field itself, while the hook
                    // receives the trimmed text, so the two are checked separately.
                    if (EditTextUtils.isEmpty(searchEdit)) {
                        clearImage.setVisibility(View.GONE);
                    } else {
                        clearImage.setVisibility(View.VISIBLE);
                    }
                    onSearchTextChanged(searchText);
                }
            });
        }

        if (clearImage != null) {
            // 默认不显示
            clearImage.setVisibility(View.GONE);
            // Clicks go to this activity's onClick, which handles del_img after the base top-bar
            // ids.
            clearImage.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        // The base dispatch runs first so the top-bar views keep working; del_img is none of its
        // ids, so only the check below acts on it.
        super.onClick(v);

        if (v.getId() == R.id.del_img) {
            setSearchText("");
        }
    }


    public String getSearchText() {
        // Returns null, not an empty string, when there is no search field.
        if (searchEdit != null) {
            return searchEdit.getText().toString().trim();
        }
        return null;
    }


    /**
     * 搜索内容改变时
     * @param text  文本
     */
    public void onSearchTextChanged(String text) {
    }


    /**
     * 设置搜索内容
     * @param text 欲搜索的内容
     */
    public void setSearchText(String text) {
        if (searchEdit != null) {
            if (StringUtils.isEmpty(text)) {
                searchEdit.setText("");
            } else {
                searchEdit.setText(text);
            }
        }
    }


}
