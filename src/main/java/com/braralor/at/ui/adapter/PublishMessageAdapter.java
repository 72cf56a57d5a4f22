/*
 * Lists sent notifications with title, content, creation date and the classes they went to, joined
 * into one comma-separated label.
 */
package com.braralor.at.ui.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.braralor.at.R;
import com.braralor.at.model.PublishMessge;

import java.util.List;

public class PublishMessageAdapter extends BaseQuickAdapter<PublishMessge.DataBean.ListNotificationBean, CustomViewHolder> {


    public PublishMessageAdapter(int layoutResId, List<PublishMessge.DataBean.ListNotificationBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(CustomViewHolder helper, PublishMessge.DataBean.ListNotificationBean listNotificationBean) {
        helper.setText(R.id.tv_title,listNotificationBean.getTitle());
        helper.setText(R.id.tv_content,listNotificationBean.getContent());
        List<String> sendClassNames = listNotificationBean.getSendClassNames();
        String sendClassName = "";
        // An empty list clears the label, so a recycled row shows no stale class names.
        if(sendClassNames.size()>0){
            for (int i = 0; i < sendClassNames.size(); i++) {
                // Each name is prefixed with a comma, so names 1 and 2 build ",1,2".
                sendClassName += "," + sendClassNames.get(i);
            }

            // substring(1) drops the leading comma, turning the example into 1,2 between the class
            // prefix and suffix.
            helper.setText(R.id.tv_class,"班级"+sendClassName.substring(1,sendClassName.length()) + "班");


        } else {
            helper.setText(R.id.tv_class,"");
        }

        // The creation date is shown as the model returns it.
        helper.setText(R.id.tv_time,listNotificationBean.getCreateDate());



    }

    @Override
    protected CustomViewHolder createBaseViewHolder(View view) {
        return new CustomViewHolder(view);
    }
}
