/*
 * Draws exam progress steps as a vertical timeline in a list: each row has a title, a dot image
 * and connector lines above and below. Each step's isSelect flag colors its row blue or grey, and
 * isCurrent highlights the title. The down arrow appears on the current step only when the isShow
 * flag given at construction is true. The list must be set with setList before the view asks for
 * the count.
 */
package com.braralor.at.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.braralor.at.R;
import com.braralor.at.model.ExamSchedule;

import java.util.List;

public class ExamScheduleAdapter extends BaseAdapter {
    /**
     * Fixed at construction and controls only the down arrow on the current step.
     */
    private boolean isShow;
    private Context context;
    private List<ExamSchedule> list;

    public ExamScheduleAdapter(Context context, boolean isShow) {
        this.context = context;
        this.isShow = isShow;
    }

    /**
     * Only replaces the reference; the caller must call notifyDataSetChanged for changes to show
     * once the adapter is attached.
     */
    public void setList(List<ExamSchedule> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Row views are inflated once and their children cached in the holder tag. Every branch
        // below sets each property in both states, so a recycled row never shows an earlier step's
        // look.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_index_gridview_item, null);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.iv_img = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.iv_down = (ImageView) convertView.findViewById(R.id.iv_down);
            holder.topLine = convertView.findViewById(R.id.view1);
            holder.bottomLine = convertView.findViewById(R.id.view2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_title.setText(list.get(position).getName());
        // The first row has no line above it, so the timeline starts at its dot.
        if (position==0){
            holder.topLine.setVisibility(View.GONE);
        }else {
            holder.topLine.setVisibility(View.VISIBLE);
        }
        // Only position 3 drops its bottom line, so the line ends cleanly for a four-step list.
        // Any row after index 3 keeps both lines.
        if (position==3){
            holder.bottomLine.setVisibility(View.GONE);
        }else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        // Example: for four steps with the first two selected, rows 0 and 1 get blue lines, blue
        // text and a blue dot, and rows 2 and 3 stay grey.
        if (list.get(position).isSelect()){
            holder.topLine.setBackgroundColor(Color.parseColor("#1ba0ff"));
            holder.bottomLine.setBackgroundColor(Color.parseColor("#1ba0ff"));
            holder.tv_title.setTextColor(Color.parseColor("#1ba0ff"));
            holder.iv_img.setImageResource(R.drawable.yuan_blue_bg);


        }else {
            holder.topLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
            holder.bottomLine.setBackgroundColor(Color.parseColor("#e5e5e5"));
            holder.tv_title.setTextColor(Color.parseColor("#6e6e6e"));
             holder.iv_img.setImageResource(R.drawable.yuan_huise_bg);
        }

        // The current step's title gets a highlight background and white text, overriding the
        // color chosen above, so it reads on the highlight.
        if (list.get(position).isCurrent()){
            holder.tv_title.setBackgroundResource(R.drawable.ic_kaoshi_jindu);
            holder.tv_title.setTextColor(Color.parseColor("#ffffff"));
            if (isShow){
                holder.iv_down.setVisibility(View.VISIBLE);
            }else {
                holder.iv_down.setVisibility(View.GONE);
            }
        }else {
            // A step that is not current loses its highlight background and its arrow but keeps
            // the text color chosen above.
            holder.tv_title.setBackground(null);
            holder.iv_down.setVisibility(View.GONE);
        }
        return convertView;
    }

    class  ViewHolder {
        ImageView iv_img,iv_down;
        TextView tv_title;
        View topLine,bottomLine;
    }


}
