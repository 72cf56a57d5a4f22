package com.braralor.at.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.braralor.at.model.LoginAccount;

import java.util.ArrayList;
import java.util.List;

/**
 * Drop-down of the phone numbers that logged in before on this device. Row i shows
 * list.get(i).getLoginPhone(), so the position passed to the listener indexes the same list.
 */
public class SpinerPopWindows extends PopupWindow {
    private ListView mListView;

    public SpinerPopWindows(Context context, List<LoginAccount> list, AdapterView.OnItemClickListener clickListener) {
        super(context);
        List<String> phones = new ArrayList<>();
        for (LoginAccount account : list) {
            phones.add(account.getLoginPhone());
        }
        mListView = new ListView(context);
        mListView.setBackgroundColor(Color.WHITE);
        mListView.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, phones));
        mListView.setOnItemClickListener(clickListener);
        setContentView(mListView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable with a background, so a tap outside or back closes the list.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
    }
}
