/*
 * Builds images from web addresses and stacks several of them vertically into one bitmap.
 * returnBitmap downloads one address over HTTP and uses readStream to buffer the whole response
 * before decoding it. The three joint methods differ only in where the addresses come from: a list
 * of strings for jointBitmapss and jointBitmap, and the getUrl value of each bean for
 * jointBitmaps. Each joint method downloads its images one after another, drops failures, and
 * draws the rest top to bottom on a new ARGB_8888 canvas. No state is shared between calls.
 */
package com.braralor.at.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import com.braralor.at.model.QuestionForMarking;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageUtil {

    /**
     * 根据图片的链接返回Bitmap图片
     * @return
     */
    public static Bitmap returnBitmap(String url) {
        // Returns null when the address is malformed, the connection or read fails, or the bytes
        // are not a decodable image, since decodeByteArray gives null in that case. Errors are
        // printed, not thrown, so callers can only check for null. The call blocks on network I/O,
        // so it must run off the Android main thread, where the platform throws
        // NetworkOnMainThreadException instead.
        URL fileUrl = null;
        Bitmap bitmap = null;
        try {
            fileUrl = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) fileUrl
                    .openConnection();
            conn.setDoInput(true);
            conn.connect();
            InputStream is = conn.getInputStream();
            try {
                // Exceptions from reading or decoding are caught here, so only connection setup
                // failures reach the outer IOException handler.
                byte[] data = readStream(is);
                if(data!=null){
                    bitmap = BitmapFactory.decodeByteArray(data,0,data.length);
                }

            } catch (Exception e) {
                e.printStackTrace();
            } finally{
                is.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;

    }

    /**
     * Copies the stream in 1024-byte chunks until read returns -1. For example, a 2500-byte body
     * arrives as writes of 1024, 1024 and 452 bytes. The whole body is held in memory.
     */
    public static byte[] readStream(InputStream inputStream) throws Exception {
        ByteArrayOutputStream byteArrayOutputStream=new ByteArrayOutputStream();
        byte[] buffer=new byte[1024];
        int len=0;
        while((len=inputStream.read(buffer))!=-1){
            byteArrayOutputStream.write(buffer,0,len);
        }


        // The caller's stream is closed here as well as in the byte buffer, so the stream must not
        // be used after this call.
        byteArrayOutputStream.close();
        inputStream.close();

        return byteArrayOutputStream.toByteArray();
    }

    /**
     * 将多张图片合并成一张
     * @param imgPaths
     * @return
     */
    public static Bitmap jointBitmapss(List<String> imgPaths){

        // Images that fail to download or decode are left out, and null is returned when none is
        // left. The canvas width is taken from the first image, so wider later images are clipped
        // on the right.
        List<Bitmap> bitmaps = new ArrayList<>();
        for(int i=0;i<imgPaths.size();i++){
            bitmaps.add(ImageUtil.returnBitmap(imgPaths.get(i)));
        }
        bitmaps.removeAll(Collections.singleton(null));
        if (bitmaps.isEmpty()) return null;


        //拼接的格式是竖着拼接


                    int mWidth = bitmaps.get(0).getWidth();
                    // The canvas height is the sum of all heights, so images with heights 100, 200
                    // and 50 give a 350-pixel-high result.
                    int mHeight = 0;
                    for (int i = 0; i < bitmaps.size(); i++) {
                        Bitmap bitmap = bitmaps.get(i);
                        mHeight = mHeight+bitmap.getHeight();
                    }

                    //创建一个空的Bitmap
                    Bitmap mBitmap = Bitmap.createBitmap(mWidth, mHeight,
                            Bitmap.Config.ARGB_8888);
                    //将该图片作为画布
                    Canvas mCanvas = new Canvas(mBitmap);

                    // mTop adds the previous image's height before each draw, so with heights 100,
                    // 200 and 50 the tops are 0, 100 and 300, with no gaps or overlap. mLeft stays
                    // 0.
                    int mTop = 0, mLeft = 0;
                    for (int i = 0; i < bitmaps.size(); i++) {
                        if (i - 1 >= 0) {
                            mTop = mTop + bitmaps.get(i - 1).getHeight();
                        }
                        Bitmap bitmap = bitmaps.get(i);

                        //在指定位置开始绘制图片
                        mCanvas.drawBitmap(bitmap, mLeft, mTop, null);
                    }

        return mBitmap;
    }


    /**
     * 将多张图片合并成一张
     * @param vUrlsBeans
     * @return
     */
    public static Bitmap jointBitmaps(List<QuestionForMarking.DataBean.ListBean.VUrlsBean> vUrlsBeans){

        // Same download, skip and stacking steps as jointBitmapss, but the address comes from each
        // bean's getUrl, so a bean with a bad URL just leaves its image out.
        List<Bitmap> bitmaps = new ArrayList<>();
        for(int i=0;i<vUrlsBeans.size();i++){
            bitmaps.add(ImageUtil.returnBitmap(vUrlsBeans.get(i).getUrl()));
        }
        bitmaps.removeAll(Collections.singleton(null));
        if (bitmaps.isEmpty()) return null;


        //拼接的格式是竖着拼接


        int mWidth = bitmaps.get(0).getWidth();
        int mHeight = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            mHeight = mHeight+bitmap.getHeight();
        }

        //创建一个空的Bitmap
        Bitmap mBitmap = Bitmap.createBitmap(mWidth, mHeight,
                Bitmap.Config.ARGB_8888);
        //将该图片作为画布
        Canvas mCanvas = new Canvas(mBitmap);

        int mTop = 0, mLeft = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            if (i - 1 >= 0) {
                mTop = mTop + bitmaps.get(i - 1).getHeight();
            }
            Bitmap bitmap = bitmaps.get(i);

            //在指定位置开始绘制图片
            mCanvas.drawBitmap(bitmap, mLeft, mTop, null);
        }

        return mBitmap;
    }

    /**
     * 将多张图片合并成一张
     * @param imgPaths
     * @return
     */
    public static Bitmap jointBitmap(List<String> imgPaths){

        // Behaves the same as jointBitmapss for the same list: failed images are dropped, and the
        // result is null when none decode.
        List<Bitmap> bitmaps = new ArrayList<>();
        for(int i=0;i<imgPaths.size();i++){
            bitmaps.add(ImageUtil.returnBitmap(imgPaths.get(i)));
        }
        bitmaps.removeAll(Collections.singleton(null));
        if (bitmaps.isEmpty()) return null;


        //拼接的格式是竖着拼接


        int mWidth = bitmaps.get(0).getWidth();
        int mHeight = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            Bitmap bitmap = bitmaps.get(i);
            mHeight = mHeight+bitmap.getHeight();
        }

        //创建一个空的Bitmap
        Bitmap mBitmap = Bitmap.createBitmap(mWidth, mHeight,
                Bitmap.Config.ARGB_8888);
        //将该图片作为画布
        Canvas mCanvas = new Canvas(mBitmap);

        int mTop = 0, mLeft = 0;
        for (int i = 0; i < bitmaps.size(); i++) {
            if (i - 1 >= 0) {
                mTop = mTop + bitmaps.get(i - 1).getHeight();
            }
            Bitmap bitmap = bitmaps.get(i);

            //在指定位置开始绘制图片
            mCanvas.drawBitmap(bitmap, mLeft, mTop, null);
        }

        return mBitmap;
    }
}
