/*
 * Builds FileBean records for files that are about to be sent, one per path or picked media item.
 * Each bean gets the message ID, file name, size in KB, a new GUID, a type, its absolute path, an
 * order timestamp and the STARTSEND status. The flag chooses the typing rule: true types by file
 * extension, while false marks images and videos as picked media and records their width and
 * height. For plain paths those dimensions come from an asynchronous Glide load, so they may
 * appear on the bean only after it has been returned.
 */
package com.garnedor.mp.uicore.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garnedor.mp.sdk.basebusiness.bean.FileBean;
import com.garnedor.mp.sdk.basebusiness.bean.FileBean.FileType;
import com.garnedor.mp.sdk.basebusiness.bean.FileStatus;
import com.garnedor.mp.sdk.core.utils.PublicTool;
import com.garnedor.mp.sdk.core.utils.log.LogUtil;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.math.BigDecimal;
import java.util.List;

public class FileBeanConverter {
    /**
     * 通过文件路径集合组装FileBeanUI
     * paths：文件路径集合
     * flag：文件路径生成FileBeanUI/文件生成FileBeanUI的标识
     * 文件路径,:true, 文件:false
     */
    public static void convertPaths(Context context, String messageID, List<String> paths,
                                     List<FileBean> files, List<FileBean> fileBeans , boolean flag ) {

        // A path whose file does not exist gives null, and that null is still appended to files
        // and, if given, to fileBeans.
        for (int i = 0; i < paths.size(); i++) {
            FileBean fileBean = convertPath2Bean(context, messageID, paths.get(i), flag);
            files.add(fileBean);
            // fileBeans is optional; when it is null, only files receives the beans.
            if(fileBeans!=null){
                fileBeans.add(fileBean);
            }
        }

    }


    /**
     * 通过文件路径组装FileBeanUI
     *
     */
    public static FileBean convertPath2Bean(String messageID, LocalMedia
            path, boolean flag) {
        // This overload reads the file through LocalMedia.getRealPath and, when flag is false,
        // takes width, height and MIME type from the picker's metadata.
        FileBean fileBeanUI = new FileBean();
        File file = new File(path.getRealPath());
        // Returns before any field is set, so a missing file never yields a partly filled bean.
        if (!file.exists()) return null;
        fileBeanUI.setMsgID(messageID);
        fileBeanUI.setFileName(file.getName());
        fileBeanUI.setFileSize(getFileSizeKB(file.length()));
        fileBeanUI.setFileID(PublicTool.generateGUID());
        // The extension test has no leading dot, so any path ending in these letters counts as an
        // image.
        if (flag) {

            /* 以下扩展名按图片类型处理：.bmp .pcx .png .jpg .jpeg .gif .tiff
               两处convertPath2Bean如果扩展新类型需要同时更改 */

            if (file.getAbsolutePath().endsWith("bmp") ||
                    file.getAbsolutePath().endsWith("pcx") ||
                    file.getAbsolutePath().endsWith("png")||
                    file.getAbsolutePath().endsWith("jpeg")||
                    file.getAbsolutePath().endsWith("gif") ||
                    file.getAbsolutePath().endsWith("tiff") ||
                    file.getAbsolutePath().endsWith("jpg")){

                fileBeanUI.setFileType(FileBean.FileType.IMAGE);//图片文件
            }else{
                // FileBean.getFileType returns an index into FileType.values(), so this mapping
                // depends on the enum's declaration order.
                fileBeanUI.setFileType(FileType.values()[FileBean.getFileType(file.getAbsolutePath())]);
            }
        } else {
            fileBeanUI.setWidth(path.getWidth());
            fileBeanUI.setHeight(path.getHeight());
            LogUtil.e("从图库选择 的图片的宽高："+path.getWidth()+"----"+path.getHeight());

            int pictureType = PictureMimeType.getMimeType(path.getMimeType());
            // The code treats picker MIME type 2 as video; every other type becomes GIF when the
            // path ends in ".gif", or IMAGEFILE otherwise.
            if (pictureType == 2) {
                fileBeanUI.setFileType(FileType.VIDEOFILE);//视频文件
            }else if(!TextUtils.isEmpty(path.getPath())&&path.getPath().endsWith(".gif")){
                fileBeanUI.setFileType(FileType.GIF);//gif文件
            } else {
                fileBeanUI.setFileType(FileType.IMAGEFILE);//图片文件
            }
        }
        fileBeanUI.setFilePath(file.getAbsolutePath());
        // The order time is the current millisecond count stored as a string.
        fileBeanUI.setOrderTime(System.currentTimeMillis() + "");
        //保存fileBeanUI对象前让线程sleep 1ms,从而获取每次不一样的时间戳
        try {
            Thread.sleep(1);
        } catch (InterruptedException e) {
            // An interrupt is only printed; the bean is still finished and returned.
            e.printStackTrace();
        }
        fileBeanUI.setFileStatus(FileStatus.STARTSEND);
        return fileBeanUI;
    }


    /**
     * 通过文件路径组装FileBeanUI
     *
     */
    public static FileBean convertPath2Bean(Context context, String messageID, String path, boolean flag) {
        // The final modifier lets the Glide callback in loadImgWidth write width and height to
        // this bean after the method has returned.
        final FileBean fileBeanUI = new FileBean();
        File file = new File(path);
        if (!file.exists()) return null;
        fileBeanUI.setMsgID(messageID);
        fileBeanUI.setFileName(file.getName());
        fileBeanUI.setFileSize(getFileSizeKB(file.length()));
        fileBeanUI.setFileID(PublicTool.generateGUID());
        if (flag) {

            /* 以下扩展名按图片类型处理：.bmp .pcx .png .jpg .jpeg .gif .tiff
               两处convertPath2Bean如果扩展新类型需要同时更改 */

            if (file.getAbsolutePath().endsWith("bmp") ||
                    file.getAbsolutePath().endsWith("pcx") ||
                    file.getAbsolutePath().endsWith("png")||
                    file.getAbsolutePath().endsWith("jpeg")||
                    file.getAbsolutePath().endsWith("gif") ||
                    file.getAbsolutePath().endsWith("tiff") ||
                    file.getAbsolutePath().endsWith("jpg")){

                fileBeanUI.setFileType(FileBean.FileType.IMAGE);//图片文件
            }else{
                fileBeanUI.setFileType(FileType.values()[FileBean.getFileType(file.getAbsolutePath())]);
            }
        } else {
            // When flag is false, an IMAGE or VIDEO result is re-marked as IMAGEFILE or VIDEOFILE,
            // and its dimensions are requested from Glide. Any other type is kept unchanged.
            FileType fileType =FileType.values()[FileBean.getFileType(file.getAbsolutePath())];
            if(fileType == FileType.IMAGE){
                fileBeanUI.setFileType(FileType.IMAGEFILE);
                loadImgWidth(context,fileBeanUI,path);

            }else if(FileType.VIDEO == fileType){
                fileBeanUI.setFileType(FileType.VIDEOFILE);
                loadImgWidth(context,fileBeanUI,path);
            }else{
                fileBeanUI.setFileType(fileType);
            }
        }
        fileBeanUI.setFilePath(file.getAbsolutePath());
        fileBeanUI.setOrderTime(System.currentTimeMillis() + "");
        //保存fileBeanUI对象前让线程sleep 1ms,从而获取每次不一样的时间戳
        try {
            Thread.sleep(1);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        fileBeanUI.setFileStatus(FileStatus.STARTSEND);
        return fileBeanUI;
    }

    /**
     * getFileSizeKB: 计算文件大小
     *
     * @param fileS 文件大小
     * @return 文件大小
     */
    private static float getFileSizeKB(Long fileS) {
        // Bytes are divided by 1024 and rounded half-up to three decimals: 1000 bytes gives 0.977
        // and 1536 gives 1.5. Zero or negative sizes give 0.
        float fileSizeString = 0;
        if ( fileS > 0) {
            return new BigDecimal(fileS / 1024f).setScale(3, BigDecimal.ROUND_HALF_UP).floatValue();
        }
        return fileSizeString;
    }
    /**
     * Starts a Glide bitmap load of the path and returns at once; the bean's width and height
     * change only when the bitmap arrives.
     */
    private static void loadImgWidth(Context context, final FileBean fileBean, String path){

        Glide.with(context)
                .asBitmap()
                .load(path)
                .centerCrop()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .skipMemoryCache(false)
                .into(new SimpleTarget<Bitmap>(){

                    // Copies the decoded bitmap's dimensions onto the bean captured from the
                    // caller.
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        fileBean.setWidth(resource.getWidth());
                        fileBean.setHeight(resource.getHeight());
                        LogUtil.e("path选择 的图片的宽高："+fileBean.getWidth()+"----"+fileBean.getHeight());

                    }
                });


    }
}
