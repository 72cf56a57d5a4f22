/*
 * Renders KeyboardBean entries as score cells. An empty value gives a grey cell with the delete
 * icon hidden, and any other value gives a blue cell with the delete icon shown.
 */
package com.braralor.at.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.KeyboardBean;
import com.braralor.at.util.CheckUtils;

import java.util.List;

public class CustomsScoreAdapter extends BaseQuickAdapter<KeyboardBean, CustomViewHolder> {
    public CustomsScoreAdapter(List<KeyboardBean> data) {
        super(R.layout.item_customs_score, data);
    }

    @Override
    protected void convert(CustomViewHolder baseViewHolder, KeyboardBean item) {

        TextView sore = baseViewHolder.getView(R.id.sore);
        ImageView imageView = baseViewHolder.getView(R.id.delete);
        // Visibility and background are set in both branches because rows are recycled and must
        // not keep a previous item's state.
        if (CheckUtils.isEmpty(item.getValue())) {
            imageView.setVisibility(View.GONE);
            sore.setBackgroundResource(R.drawable.customs_score_glay_round);
        } else {
            imageView.setVisibility(View.VISIBLE);
            sore.setBackgroundResource(R.drawable.customs_score_blue_round);

        }
        sore.setText(item.getValue());
        // Registers the delete icon for child clicks, so an item-child click listener on the
        // adapter gets taps on it with the row position.
        baseViewHolder.addOnClickListener(R.id.delete);

    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
