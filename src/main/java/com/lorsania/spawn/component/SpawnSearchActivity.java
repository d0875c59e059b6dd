/*
 * Puts the same search box and clear icon as the RecyclerView search activity on top of the
 * ListView list activity. Edits toggle the clear icon and report the trimmed text to
 * onSearchTextChanged. The clear icon empties the box through setSearchText, which fires the
 * watcher again with an empty query.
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

public abstract class SpawnSearchActivity<T> extends SpawnListActivity<T> {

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
                    // The icon follows EditTextUtils.isEmpty on the field, while the hook receives
                    // the trimmed text.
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
            // Starts hidden because the watcher only updates it after the first edit.
            clearImage.setOnClickListener(this);
        }
    }


    @Override
    public void onClick(View v) {
        // The base dispatch runs first so the top-bar views keep working; only the check below
        // reacts to del_img.
        super.onClick(v);

        if (v.getId() == R.id.del_img) {
            setSearchText("");
        }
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
