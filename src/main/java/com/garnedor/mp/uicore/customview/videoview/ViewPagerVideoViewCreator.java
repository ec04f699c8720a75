/*
 * Inflates a video page into a parent view group and plays a video from a local file, downloading
 * it over HTTP first when needed. Subclasses supply the activity, file id and name, source URL,
 * fallback cache path, thumbnail and whether to auto-play. A play request checks the download file
 * under the user's DCIM folder, then the fallback cache path, and only then starts MyAsyncTask.
 * That task writes to videoFile, reports percent progress and calls play at 100. interceptFlag is
 * shared with the download thread to stop it early, and MediaPlayer callbacks drive start,
 * buffering pauses and the replay button.
 */
package com.garnedor.mp.uicore.customview.videoview;

import android.app.Activity;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.VideoView;

import com.blankj.utilcode.util.CloseUtils;
import com.garnedor.mp.sdk.basebusiness.client.SDKInit;
import com.garnedor.mp.sdk.core.utils.FileUtil;
import com.garnedor.mp.sdk.core.utils.ToastUtil;
import com.garnedor.mp.sdk.core.utils.system.NetworkUtil;
import com.garnedor.mp.uicore.R;
import com.garnedor.mp.uicore.customview.LoadingCircleView;
import com.garnedor.mp.uicore.customview.dialog.TitleButtonDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public abstract class ViewPagerVideoViewCreator implements MediaPlayer.OnPreparedListener, MediaPlayer.OnInfoListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener, View.OnClickListener {
    private static final String TAG = "zzzzz";

    /**
     * Public and set to null by onDestroy, so code using it after destruction must check for null.
     */
    public VideoView videoView;
    private LoadingCircleView progressBar;
    private Button statusButton;
    /**
     * Thumbnail laid over the video; hidden once the first frame renders and shown again on
     * completion or onChangeResum.
     */
    private final ImageView surface_video_screenshot;

    private TitleButtonDialog alertDialog;

    /**
     * Set by onPause only when the video was actually playing; onResume consumes it.
     */
    private boolean mNeedResume;
    /**
     * Download target and local copy, assigned by autoStart or prepareStart; deleted when a web
     * download does not finish.
     */
    private File videoFile = null;
    private String videoPath;
    /**
     * True once a playable local file exists or a download completed; onChange and onDestroy
     * delete videoFile only while this is false.
     */
    private boolean isFinishDownload = false;
    public final View view;

    /**
     * Volatile because the UI thread writes it while doInBackground reads it between chunks.
     */
    private volatile boolean interceptFlag = false;

    public ViewPagerVideoViewCreator(Activity activity, ViewGroup parent) {
        // Inflated with the parent for layout parameters but not attached, then added explicitly
        // on the next line.
        view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.mp_uicore_video_viewpager_layout, parent, false);
        parent.addView(view);

        videoView = (VideoView) view.findViewById(R.id.video_view);
        progressBar = (LoadingCircleView) view.findViewById(R.id.surface_video_progress);
        statusButton = (Button) view.findViewById(R.id.surface_video_button);
        surface_video_screenshot = (ImageView) view.findViewById(R.id.surface_video_screenshot);

        setThumbImage(surface_video_screenshot);


        videoView.setOnPreparedListener(this);
        videoView.setOnInfoListener(this);
        videoView.setOnErrorListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnClickListener(this);


        // Cached at construction for the button click and for the web-URL check in onChange and
        // onDestroy.
        videoPath = getVideoPath();

        if (statusButton != null) {
            statusButton.setVisibility(View.VISIBLE);
            surface_video_screenshot.setVisibility(View.VISIBLE);

            statusButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    prepareStart(videoPath);
                }
            });
        }
    }

    /**
     * 自动播放，如果已经下载了就直接播放，否则下载（只有wifi下才会下载）
     */
    private void autoStart() {
        // Unlike prepareStart, shows no offline toast and no mobile-data dialog: without a local
        // copy and without WiFi nothing happens and the play button stays visible.
        try {
            String rootPath = FileUtil.getSDCardDCIM(getActivity(), SDKInit.getUser());
            // The folder is rootPath/file/<fileId>, for example root "/sdcard/DCIM/u1" and id "42"
            // give "/sdcard/DCIM/u1/file/42"; the file name is appended below.
            String absolutePath = rootPath + File.separator + "file" + File.separator + getFileId();
            File diskCachePath = new File(absolutePath);
            // A failed mkdirs throws, which the catch at the end only logs.
            if (!diskCachePath.exists() && !diskCachePath.mkdirs())
                throw new NullPointerException("创建 rootPath 失败，注意 6.0+ 的动态申请权限");

            videoFile = new File(absolutePath + File.separator + getFileName());
            videoPath = getVideoPath();
            // Existence is the only completeness check, which is why interrupted downloads delete
            // this file.
            if (videoFile.exists()) {// 该文件已经下载好了
                isFinishDownload = true;
                play(videoFile.getAbsolutePath());
            } else {
                // A null or empty fallback path skips this lookup.
                String cache = getSecondVideoCachePath();
                if (!TextUtils.isEmpty(cache) && new File(cache).exists()) {
                    //不需下载
                    isFinishDownload = true;
                    play(cache);
                    return;
                }
                if (NetworkUtil.hasWifiConnection(getActivity())) {
                    //需要下载的话 还是要判断手机网络的状态问题
                    if (statusButton != null)
                        statusButton.setVisibility(View.GONE);

                    // An empty file is created before the download task writes into it.
                    if (!videoFile.exists())
                        videoFile.createNewFile();
                    new MyAsyncTask().execute(videoPath);
                }
            }

        } catch (Exception e) {
            // Every exception, including file creation failures, is only logged.
            Log.d(TAG, e.toString());
        }

    }

    /**
     * 点击的时候设置播放地址
     */
    private void prepareStart(String videoPath) {

        try {
            String rootPath = FileUtil.getSDCardDCIM(getActivity(), SDKInit.getUser());
            String absolutePath = rootPath + File.separator + "file" + File.separator + getFileId();
            File diskCachePath = new File(absolutePath);
            if (!diskCachePath.exists() && !diskCachePath.mkdirs())
                throw new NullPointerException("创建 rootPath 失败，注意 6.0+ 的动态申请权限");

            videoFile = new File(absolutePath + File.separator + getFileName());
            String path = getVideoPath();
            if (videoFile.exists()) {// 该文件已经下载好了
                isFinishDownload = true;
                play(videoFile.getAbsolutePath());// 使用绝对路径
            } else {
                //从缓存当中找
                String cache = getSecondVideoCachePath();
                if (!TextUtils.isEmpty(cache) && new File(cache).exists()) {
                    //不需下载
                    isFinishDownload = true;
                    play(cache);
                    return;
                }
                //说明没有下载好
                if (!NetworkUtil.isNetworkAvailable(getActivity())) {
                    ToastUtil.show(getActivity(), getActivity().getString(R.string.network_no_connect));
                    return;
                }
                if (NetworkUtil.hasWifiConnection(getActivity())) {
                    if (statusButton != null)
                        statusButton.setVisibility(View.GONE);

                    if (!videoFile.exists())
                        videoFile.createNewFile();
                    new MyAsyncTask().execute(path);
                } else
                //非wifi网络，弹框确认是否下载
                {
                    // One dialog is reused across clicks; its texts and listener are reset each
                    // time.
                    if (alertDialog == null) {
                        alertDialog = new TitleButtonDialog(getActivity(), false);
                    }

                    alertDialog.setTitle("系统提示");
                    alertDialog.setText("当前不处于WIFI网络环境是否继续下载？");
                    alertDialog.setButtonListener(new TitleButtonDialog.OnButtonListener() {
                        @Override
                        public void onLeftButtonClick(TitleButtonDialog dialog) {
                            //不下载了，关闭弹框
                            alertDialog.dismiss();
                        }

                        @Override
                        public void onRightButtonClick(TitleButtonDialog dialog) {
                            try {
                                if (statusButton != null)
                                    statusButton.setVisibility(View.GONE);

                                // The file is recreated here because it may have been deleted
                                // between showing the dialog and the click.
                                if (!videoFile.exists())
                                    videoFile.createNewFile();

                                new MyAsyncTask().execute(path);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            alertDialog.dismiss();

                        }
                    });
                    alertDialog.show();
                }
            }


        } catch (Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    private boolean isWebUrl(String url) {
        // Matches the scheme anywhere in the string, not just at the start; a null url throws
        // NullPointerException.
        return url.contains("https://") || url.contains("http://") || url.contains("ftp://");
    }

    /**
     * Stops playback and drops view references; setting interceptFlag makes a running download
     * stop after its current chunk.
     */
    public void onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoView = null;
        }
        progressBar = null;
        statusButton = null;

        interceptFlag = true;
        //主动删除掉没下载完成的缓存文件
        if (!isFinishDownload && isWebUrl(videoPath) && videoFile != null) {
            Log.d(TAG, "onDestroy 还没下载完，清空缓存文件");
            videoFile.delete();
        }
        isFinishDownload = false;
    }

    public void onResume() {
        // Playback is not restarted; the play button is shown so the user starts it again.
        if (videoView != null && mNeedResume && statusButton != null) {
            mNeedResume = false;
            interceptFlag = false;
            statusButton.setVisibility(View.VISIBLE);

        }
    }

    public void onPause() {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                mNeedResume = true;
                videoView.pause();
            }
        }
    }

    private void play(String filePath) {
        // A call while already playing is ignored. setVideoPath prepares asynchronously and
        // onPrepared starts playback.
        if (!videoView.isPlaying()) {
            progressBar.setVisibility(View.GONE);
            //开始播放
            if (statusButton != null)
                statusButton.setVisibility(View.GONE);
            videoView.setVideoPath(filePath);
        }
    }

    public void onChange() {
        // Stops a running download and discards its partial file, then hides the thumbnail and
        // progress.
        interceptFlag = true;
        //主动删除掉没下载完成的缓存文件
        if (!isFinishDownload && isWebUrl(videoPath) && videoFile != null) {
            Log.d(TAG, " onChange 还没下载完，清空缓存文件");
            videoFile.delete();
        }
        if (progressBar != null) {
            surface_video_screenshot.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }

    }

    public void onChangeResum() {
        // Clears the stop flag so a later download can run to the end.
        interceptFlag = false;
        if (statusButton != null) {
            statusButton.setVisibility(View.VISIBLE);
            surface_video_screenshot.setVisibility(View.VISIBLE);
        }
    }

    public void autoPlay() {
        // Runs autoStart only when the subclass enables auto-play.
        if (setAutoPlay())
            autoStart();
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Shows the button and thumbnail again so the video can be replayed.
        if (statusButton != null) {
            statusButton.setVisibility(View.VISIBLE);
            surface_video_screenshot.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        Log.d(TAG, "播放失败 onError " + what);
        // Returning false leaves the error to VideoView's default handling.
        return false;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_INFO_BUFFERING_START:
                // 开始缓存，暂停播放
                if (!getActivity().isFinishing())
                    videoView.pause();
                break;
            case MediaPlayer.MEDIA_INFO_BUFFERING_END:
                // 缓存完成，继续播放
                if (!getActivity().isFinishing()) videoView.start();
                break;

            case MediaPlayer.MEDIA_INFO_BAD_INTERLEAVING:
                Log.d(TAG, "音频和视频数据不正确 ");
                ToastUtil.show(getActivity(), "视频数据不正确 ");
                break;
            // The thumbnail is hidden only once real frames are drawn, avoiding a blank surface.
            case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                surface_video_screenshot.setVisibility(View.GONE);
                break;
        }
        // Returning false reports the event as not handled.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        Log.d(TAG, "播放开始 onPrepared ");
        // Starts as soon as preparation finishes, whether the source is a downloaded file or a
        // cache path.
        videoView.start();
    }

    protected abstract Activity getActivity();

    /**
     * Decides whether autoPlay triggers autoStart.
     */
    protected abstract boolean setAutoPlay();

    /**
     * Secondary local copy checked after the download file; null or empty means none.
     */
    protected abstract String getSecondVideoCachePath();

    protected abstract String getFileName();

    protected abstract String getFileId();

    protected abstract int getSurfaceWidth();

    protected abstract int getSurfaceHeight();

    /**
     * Source URL passed to the download task; also tested by isWebUrl.
     */
    protected abstract String getVideoPath();

    protected abstract void setThumbImage(ImageView imageView);


    /**
     * Downloads params[0] into videoFile off the UI thread, reports progress 0 to 100 and starts
     * playback when the stream ends.
     */
    private class MyAsyncTask extends AsyncTask<String, Integer, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            if (statusButton != null) {
                statusButton.setVisibility(View.GONE);
            }

            progressBar.setVisibility(View.VISIBLE);
            // Resets the progress display before the first chunk arrives.
            progressBar.setProgerss(0, true);
        }

        @Override
        protected String doInBackground(String... params) {
            InputStream is = null;
            FileOutputStream buffer = null;
            HttpURLConnection connection = null;
            try {
                String videoPath = params[0];
                URL url = new URL(videoPath);
                connection = (HttpURLConnection) url.openConnection();
                connection.connect();
                // The content length is -1 when the server does not report it, and the percent
                // then stays 0 until the final 100.
                final int length = connection.getContentLength();
                is = connection.getInputStream();
                buffer = new FileOutputStream(videoFile);
                int count = 0;
                byte bytes[] = new byte[1024];
                int numRead;// 数据读取到的字节个数
                int i;
                while (true) {
                    numRead = is.read(bytes);
                    // With length 2048, the first 1024 bytes give 50, the second give 100 capped
                    // to 99, then read returns -1 and 100 is published.
                    count += numRead;
                    i = length > 0 ? (int) (((float) count / length) * 100) : 0;
                    Log.d(TAG, "更新进度 " + i);
                    if (numRead <= 0) {
                        publishProgress(100);
                        break;
                    } else {
                        // Capped at 99 so only the end of the stream publishes 100, which is what
                        // triggers play.
                        publishProgress(Math.min(i, 99));
                    }
                    buffer.write(bytes, 0, numRead);// 刚开始读取的是（0, numRead）
                    // Checked after each chunk is written, so a stop takes effect within one read.
                    if (interceptFlag) {// 中途退出
                        break;
                    }
                }
                // A stopped download deletes its partial file so its existence cannot later pass
                // as complete.
                if (!interceptFlag) isFinishDownload = true;
                else if (videoFile != null && videoFile.exists()) {
                    Log.d(TAG, "下载时删除文件 ");
                    videoFile.delete();
                }
                // Closed here on success; the finally block closes again quietly for the error
                // paths.
                buffer.close();
                is.close();
            } catch (MalformedURLException e) {
                // The partial file is removed and the button restored on the UI thread, since this
                // code runs on a background thread.
                if (videoFile != null) videoFile.delete();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (statusButton != null) {
                            statusButton.setVisibility(View.VISIBLE);
                            surface_video_screenshot.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
                Log.d(TAG, e.toString());
            } catch (IOException e) {
                if (videoFile != null) videoFile.delete();
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (statusButton != null) {
                            statusButton.setVisibility(View.VISIBLE);
                            surface_video_screenshot.setVisibility(View.VISIBLE);
                            progressBar.setVisibility(View.GONE);
                        }
                    }
                });
                Log.d(TAG, e.toString());
            } finally {
                CloseUtils.closeIOQuietly(buffer, is);
                if (connection != null) connection.disconnect();
            }
            return null;
        }


        @Override
        protected void onProgressUpdate(Integer[] values) {
            // progressBar is null after onDestroy, so late updates are dropped.
            if (progressBar == null) return;
            int value = values[0];
            progressBar.setProgerss(value, true);

            // 100 is published only when the stream ended, so the file is complete when play
            // starts.
            if (value >= 100) {
                Log.d(TAG, "开始播放 ");
                play(videoFile.getAbsolutePath());
            }
        }

        @Override
        protected void onPostExecute(String s) {
            // doInBackground always returns null, so nothing is done with the result.
            super.onPostExecute(s);
        }
    }
}
