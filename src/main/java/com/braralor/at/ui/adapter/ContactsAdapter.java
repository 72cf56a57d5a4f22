/*
 * Shows an address-book ListView whose rows are grouped under letter headers. getView reads a
 * row's sort letter through getSectionForPosition, then scans with getPositionForSection for the
 * first row carrying that letter, and shows the header only on that first row. The list comes from
 * setList or updateListView and must be set before the ListView asks for the count.
 */
package com.braralor.at.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.braralor.at.R;
import com.braralor.at.model.AddressBookModel;

import java.util.List;

public class ContactsAdapter extends BaseAdapter implements SectionIndexer {
    private List<AddressBookModel> list = null;
    private Context mContext;

    public ContactsAdapter(Context context){
        this.mContext = context;
    }

    /**
     * Only swaps the reference without notifying the view, so it suits setup before the adapter is
     * attached; updateListView also triggers a redraw.
     */
    public void setList(List<AddressBookModel> list) {
        this.list = list;
    }

    /**
     * 当ListView数据发生变化时,调用此方法来更新ListView
     *
     * @param list
     */
    public void updateListView(List<AddressBookModel> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return this.list.size();
    }

    public Object getItem(int position) {
        return list.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;
        final AddressBookModel mContent = list.get(position);
        // Inflated row views are reused by the ListView, and their child views are cached in a
        // ViewHolder stored as the view's tag, so findViewById runs once per row view.
        if (view == null) {
            viewHolder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.layout_address_book_item, null);
            viewHolder.tvName = (TextView) view.findViewById(R.id.tv_name);
            viewHolder.tv_class = (TextView) view.findViewById(R.id.tv_class);
            viewHolder.tvLetter = (TextView) view.findViewById(R.id.catalog);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }
        // 根据position获取首字母的ASCII码
        int section = getSectionForPosition(position);
        // 如果当前位置等于该分类首字母的Char的位置，则认为是第一次出现
        if (position == getPositionForSection(section)) {
            viewHolder.tvLetter.setVisibility(View.VISIBLE);
            viewHolder.tvLetter.setText(mContent.getSortLetters());
        } else {
            viewHolder.tvLetter.setVisibility(View.GONE);
        }
        viewHolder.tvName.setText(mContent.getStudentName());
        // The class name is shown with a fixed suffix character appended.
        viewHolder.tv_class.setText(mContent.getClassName() + "班");

        return view;
    }

    final static class ViewHolder {
        TextView tvLetter;
        TextView tvName;
        TextView tv_class;
    }

    /**
     * 根据ListView的当前位置获取分类的首字母的Char ,ascii值
     */
    public int getSectionForPosition(int position) {
        // Returns the character code of the first sort letter, for example 65 for "A", not an
        // index into a section array.
        return list.get(position).getSortLetters().charAt(0);
    }

    /**
     * 根据分类的首字母的Char ,ascii值 获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {
        // Linear scan from the top, so each call costs up to getCount steps. The first match wins
        // and gives the topmost row of the group.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = list.get(i).getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        // -1 means no row starts with that letter.
        return -1;
    }

    /**
     * 提取英文的首字母，非英文字母用#代替。
     *
     * @param str
     * @return
     */
    private String getAlpha(String str) {
        // Trims, takes the first character and upper-cases it, so " bob" gives "B" and "1st" gives
        // "#".
        String sortStr = str.trim().substring(0, 1).toUpperCase();
        // 正则表达式，判断首字母是否是英文字母
        if (sortStr.matches("[A-Z]")) {
            return sortStr;
        } else {
            return "#";
        }
    }


    public Object[] getSections() {
        return null;
    }

}
