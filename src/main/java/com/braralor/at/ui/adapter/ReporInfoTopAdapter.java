/*
 * Builds one grid cell per subject bean: setList hands over the list, getCount and getView read
 * it, and getView recolours the cell from the bean's isSelect flag on every bind. Selection is
 * kept in the beans, not in the adapter, so a caller changes the beans and then notifies to
 * redraw.
 */
package com.braralor.at.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.braralor.at.model.ReporInfoTop;

import java.util.List;

/**
 * Subject grid in the drop-down of the report screen. Each cell shows a subject name; the subject
 * marked with setSelect(true) is drawn blue, the others grey. Cells are TextViews made in code.
 */
public class ReporInfoTopAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Null until setList; getCount treats that as an empty grid.
     */
    private List<ReporInfoTop.DataBean.ListAuthSubjectBean> list;

    public ReporInfoTopAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Does not notify; the caller calls notifyDataSetChanged when the grid is already shown.
     */
    public void setList(List<ReporInfoTop.DataBean.ListAuthSubjectBean> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // A null list gives 0 cells, so the grid can be attached before setList is called.
        return list == null ? 0 : list.size();
    }

    @Override
    public ReporInfoTop.DataBean.ListAuthSubjectBean getItem(int position) {
        // No null or range check; only positions below getCount are expected here.
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as id, so ids follow order, not subjects.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView tv;
        // Converts dp to px, e.g. at density 2.0 the cell is 64px high, corners 8px.
        float density = mContext.getResources().getDisplayMetrics().density;
        // Only a new view gets the fixed settings; a recycled one keeps them.
        if (convertView == null) {
            tv = new TextView(mContext);
            tv.setGravity(Gravity.CENTER);
            tv.setSingleLine();
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (32 * density)));
        } else {
            tv = (TextView) convertView;
        }
        ReporInfoTop.DataBean.ListAuthSubjectBean bean = list.get(position);
        // Colour is set on every bind so a recycled cell does not keep the previous subject's
        // selection colour.
        int color = bean.isSelect() ? Color.parseColor("#1ba0ff") : Color.parseColor("#666666");
        tv.setText(bean.getSubjectName());
        tv.setTextColor(color);
        // A new drawable per cell, since its stroke colour follows that cell's selection.
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(4 * density);
        // At least 1px, e.g. density 0.75 still gives a 1px border.
        bg.setStroke((int) Math.max(1, density), color);
        tv.setBackground(bg);
        return tv;
    }
}
