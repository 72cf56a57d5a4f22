/*
 * Downloads a PDF from the address passed in the pdfFilePath extra into a DownloadPdf folder on
 * external storage, then shows it in a PDFView. initView starts the download. On success the view
 * is made visible and loads the saved file from page 0; on failure a toast asks the user to check
 * the network.
 */
package com.braralor.at.ui.activity;

import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.joanzapata.pdfview.PDFView;
import com.squareup.okhttp.Request;
import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.commom.BaseActivity;
import com.braralor.at.util.OkHttpClientManager;
import com.braralor.at.util.ToastUtil;

import java.io.File;

/**
 * 查看原题
 */

public class CheckOriginalActivity extends BaseActivity {
    @Bind(R.id.pdfView)
    PDFView pdfView;
    @Bind(R.id.iv_back)
    ImageView ivBack;


    private String pdfFilePath;

    private String pdfPath;
    @Override
    protected void initView() {

        pdfFilePath = getIntent().getStringExtra("pdfFilePath");


        String localPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        File cacheImagePath = new File(localPath + "/DownloadPdf");
        // mkdirs also creates any missing parent folders, so the download has a directory to write
        // into.
        if (!cacheImagePath.exists())
            cacheImagePath.mkdirs();
        pdfPath = localPath + "/DownloadPdf";
        OkHttpClientManager.downloadAsyn(pdfFilePath, pdfPath, new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.show("文件缓存失败,请检查网络");
            }

            @Override
            public void onResponse(String response) {
                pdfView.setVisibility(View.VISIBLE);
                // The callback's string is treated as the saved file's path, not as the file's
                // contents.
                File path = new File(response);
                pdfView.fromFile(path).defaultPage(0).enableSwipe(true).load();
            }
        });



    }

    @Override
    protected void initData() {

    }


    @Override
    protected void initListener() {

    }

    @Override
    protected int getContentView() {
        return R.layout.activity_check_original;
    }


    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        App.getInstance().finishActivity();
    }
}
