/*
 * Shows a selectable list of entries with a side letter index. The entries are built and sorted on
 * a worker thread, appended to the shared contactList on the main thread, and drawn by
 * ContactAdapter with sticky headers. Dragging over the index scrolls to the first entry with that
 * letter and shows the letter in an overlay. Tapping an entry returns its code to the caller with
 * result 105 and closes the screen.
 */
package com.zaldezo.app.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldezo.app.R;
import com.zaldezo.app.addressview.adapter.ContactAdapter;
import com.zaldezo.app.addressview.adapter.TestUtils;
import com.zaldezo.app.addressview.cn.CNPinyin;
import com.zaldezo.app.addressview.cn.CNPinyinFactory;
import com.zaldezo.app.addressview.search.CharIndexView;
import com.zaldezo.app.addressview.search.Contact;
import com.zaldezo.app.addressview.stickyheader.StickyHeaderDecoration;
import com.zaldezo.app.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Collections;

public class SelectAddressActivity extends BaseActivity {
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.iv_main)
    CharIndexView ivMain;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    /**
     * Shared by the adapter, the index listener and the click handler. It is changed only on the
     * main thread, in getList.
     */
    private ArrayList<CNPinyin<Contact>> contactList = new ArrayList<>();
    private ContactAdapter contactAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_address);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, Color.WHITE, 0);
        initView();
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvMain.setLayoutManager(layoutManager);
        // The adapter holds this same list instance, so appending to contactList and notifying the
        // adapter is enough to refresh the view.
        contactAdapter = new ContactAdapter(contactList);
        rvMain.setAdapter(contactAdapter);
        rvMain.addItemDecoration(new StickyHeaderDecoration(contactAdapter));
        getList();

        ivMain.setOnCharIndexChangedListener(new CharIndexView.OnCharIndexChangedListener() {
            @Override
            public void onCharIndexChanged(char index) {
                // The linear scan stops at the first entry whose first char matches, and if none
                // matches the list does not move. Offset 0 puts the matching entry at the top.
                for (int i = 0; i < contactList.size(); i++) {
                    if (contactList.get(i).getFirstChar() == index) {
                        layoutManager.scrollToPositionWithOffset(i, 0);
                        return;
                    }
                }
            }

            @Override
            public void onCharIndexSelected(String index) {
                // A null index hides the overlay instead of leaving the last letter showing.
                if (index == null) {
                    tvIndex.setVisibility(View.INVISIBLE);
                } else {
                    tvIndex.setVisibility(View.VISIBLE);
                    tvIndex.setText(index);
                }
            }
        });

        contactAdapter.setClickListener(v -> {
            // The clicked row view is mapped back to its adapter position. NO_POSITION occurs when
            // the row is no longer tied to an item, and such clicks are ignored.
            int position = rvMain.getChildAdapterPosition(v);
            if (position != RecyclerView.NO_POSITION && contactList.get(position) != null) {
                CNPinyin<Contact> pinyin = contactList.get(position);
                // The caller reads the selected code from the "code" extra under result code 105.
                setResult(105, new Intent().putExtra("code", pinyin.data.code));
                finish();
            }
        });
    }

    @OnClick(R.id.ib_back)
    public void onClick() {
        onBackPressed();
    }

    private void getList() {
        new Thread(() -> {
            // Building and sorting run off the main thread. The sorted list is then handed to the
            // main thread, which is the only place contactList is changed.
            ArrayList<CNPinyin<Contact>> list = CNPinyinFactory.createCNPinyinList(TestUtils.contactList(SelectAddressActivity.this));
            Collections.sort(list);

            runOnUiThread(() -> {
                // Until this runs the list is empty, so the index listener and clicks find
                // nothing.
                contactList.addAll(list);
                contactAdapter.notifyDataSetChanged();
            });
        }).start();
    }
}
