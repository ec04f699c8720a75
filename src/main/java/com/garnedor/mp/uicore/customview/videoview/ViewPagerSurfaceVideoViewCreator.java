/*
 * Shows one video page for a pager: it inflates a layout into the container, makes itself every
 * listener of its SurfaceVideoView, and plays a local file or downloads it first. Starting, either
 * from the button or from autoPlay, resolves a per-file folder under the user's DCIM directory. It
 * plays the file there or a secondary cache file, and otherwise downloads into that folder,
 * directly on Wi-Fi or after a confirmation dialog on mobile data. MyAsyncTask streams bytes into
 * videoFile and publishes percent progress, and reaching 100 calls play. The shared flags
 * interceptFlag and isFinishDownload let onChange and onDestroy stop a running download and delete
 * the partial file. The player callbacks toggle keep-screen-on, audio focus and the visibility of
 * the button and screenshot.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.blankj.utilcode.util.CloseUtils;
import com.garnedor.mp.sdk.basebusiness.client.SDKInit;
import com.garnedor.mp.sdk.core.utils.FileUtil;
import com.garnedor.mp.sdk.core.utils.PublicTool;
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
import java.net.SocketException;
import java.net.URL;

/**
 * Subclasses supply the activity, the video URL, the cache path, the file id and name, the
 * auto-play switch and the thumbnail.
 */
public abstract class ViewPagerSurfaceVideoViewCreator implements SurfaceVideoView.OnPlayStateListener, MediaPlayer.OnErrorListener,
	MediaPlayer.OnPreparedListener, View.OnClickListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnInfoListener {
	public final View view;
	private static final String TAG = "zzzzz";
	public SurfaceVideoView surfaceVideoView;
	private LoadingCircleView progressBar;
	private Button statusButton;
	private final ImageView surface_video_screenshot;
	private boolean mNeedResume;
	/**
	 * Local target for the video; set by the start methods, written by the download task and
	 * deleted when a download is cancelled or fails.
	 */
	private File videoFile = null;
	/**
	 * Volatile because the background download thread writes it and UI-thread callbacks such as
	 * onChange and onDestroy read it.
	 */
	private volatile boolean isFinishDownload = false;
	private String videoPath;
	/**
	 * Set when a download begins so that onError retries playback once for that file.
	 */
	private boolean firstReplay = false;
	/**
	 * Set by play and consumed by onPrepared, so a prepared player starts only after a play
	 * request.
	 */
	private boolean isPlay = false;
	private TitleButtonDialog alertDialog;

	public ViewPagerSurfaceVideoViewCreator(Activity activity, ViewGroup container) {
		// Inflated with attachToRoot false and then added by hand, so the view is in the container
		// as soon as the constructor returns.
		view = LayoutInflater.from(activity).inflate(R.layout.mp_uicore_surface_video_viewpager_layout, container, false);
		container.addView(view);
		surfaceVideoView = (SurfaceVideoView) view.findViewById(R.id.surface_video_view);
		progressBar = (LoadingCircleView) view.findViewById(R.id.surface_video_progress);
		statusButton = (Button) view.findViewById(R.id.surface_video_button);
		surface_video_screenshot = (ImageView) view.findViewById(R.id.surface_video_screenshot);
		setThumbImage(surface_video_screenshot);
		surfaceVideoView.setOnPreparedListener(this);
		surfaceVideoView.setOnPlayStateListener(this);
		surfaceVideoView.setOnErrorListener(this);
		surfaceVideoView.setOnInfoListener(this);
		surfaceVideoView.setOnCompletionListener(this);
		// Kept for isWebUrl checks in onChange and onDestroy; prepareStart reads getVideoPath
		// afresh instead.
		videoPath = getVideoPath();
		if (statusButton != null) {
			statusButton.setVisibility(View.VISIBLE);
			surface_video_screenshot.setVisibility(View.VISIBLE);
			statusButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					prepareStart(videoPath);
				}
			});
		}
	}

	/**
	 * Same lookup as prepareStart but silent: without Wi-Fi it neither shows a toast nor asks
	 * about mobile data, it just leaves the page idle.
	 */
	private void autoStart() {
		try {
			String rootPath = FileUtil.getSDCardDCIM(getActivity(), SDKInit.getUser())
				+ File.separator + "file" + File.separator + getFileId();
			File file = new File(rootPath);
			// The folder is reused if present; only a failed mkdirs reaches the throw below, which
			// the catch turns into showing the button again.
			if (file.exists() || file.mkdirs()) {

				videoFile = new File(rootPath + File.separator + getFileName());
				videoPath = getVideoPath();
				// Any file already at this path is treated as complete and plays at once.
				if (videoFile.exists()) {
					isFinishDownload = true;
					play(videoFile.getAbsolutePath());
				} else {
					// The secondary cache is only consulted when the primary file is missing; on a
					// hit videoFile points at it, so onError retries use the same file.
					String secondVideoCachePath = getSecondVideoCachePath();
					if (!TextUtils.isEmpty(secondVideoCachePath)) {
						File videoCacheFile = new File(secondVideoCachePath);
						if (videoCacheFile != null && videoCacheFile.exists()) {
							videoFile = videoCacheFile;
							isFinishDownload = true;
							play(secondVideoCachePath);
							return;
						}
					}
					if (NetworkUtil.hasWifiConnection(getActivity())) {
						if (statusButton != null) {
							statusButton.setVisibility(View.GONE);
						}
						if (!videoFile.exists()) {
							// An empty file is created up front so the FileOutputStream in the
							// task has a target.
							videoFile.createNewFile();
						}
						new MyAsyncTask().execute(videoPath);
					}
				}
			} else {
				throw new NullPointerException("创建 rootPath 失败，注意 6.0+ 的动态申请权限");
			}
		} catch (Exception e) {
			Log.d(TAG, e.toString());
			if (statusButton != null) {
				statusButton.setVisibility(View.VISIBLE);
			}
		}
	}

	protected abstract void setThumbImage(ImageView thumbImageView);

	protected abstract int getSurfaceWidth();

	protected abstract int getSurfaceHeight();

	protected abstract String getVideoPath();

	protected abstract String getSecondVideoCachePath();

	protected abstract String getFileId();

	protected abstract String getFileName();

	protected abstract Activity getActivity();

	protected abstract boolean setAutoPlay();


	private void prepareStart(String videoPath) {
		try {
			String rootPath = FileUtil.getSDCardDCIM(getActivity(), SDKInit.getUser())
				+ File.separator + "file" + File.separator + getFileId();
			File file = new File(rootPath);
			if (file.exists() || file.mkdirs()) {
				videoFile = new File(rootPath + File.separator + getFileName());
				final String finalVideoPath = getVideoPath();
				if (videoFile.exists()) {
					isFinishDownload = true;
					play(videoFile.getAbsolutePath());
				} else {
					String secondVideoCachePath = getSecondVideoCachePath();
					if (!TextUtils.isEmpty(secondVideoCachePath)) {
						File videoCacheFile = new File(secondVideoCachePath);
						if (videoCacheFile != null && videoCacheFile.exists()) {
							videoFile = videoCacheFile;
							isFinishDownload = true;
							play(secondVideoCachePath);
							return;
						}
					}
					// Without any network, it shows a toast and returns, leaving the button
					// visible for another try.
					if (!NetworkUtil.isNetworkAvailable(getActivity())) {
						ToastUtil.show(getActivity(), getActivity().getString(R.string.network_no_connect));
						return;
					}
					if (NetworkUtil.hasWifiConnection(getActivity())) {
						if (statusButton != null) {
							statusButton.setVisibility(View.GONE);
						}
						if (!videoFile.exists()) {
							videoFile.createNewFile();
						}
						new MyAsyncTask().execute(finalVideoPath);
					} else {
						// The dialog is built once and reused; its listener is replaced on every
						// call so it captures the current finalVideoPath.
						if (alertDialog == null) {
							alertDialog = new TitleButtonDialog(getActivity(), false);
						}
						alertDialog.setTitle("系统提示");
						alertDialog.setText("您确定使用数据流量观看此视频");
						alertDialog.setButtonListener(new TitleButtonDialog.OnButtonListener() {
							@Override
							public void onLeftButtonClick(TitleButtonDialog dialog) {
								alertDialog.dismiss();
							}

							@Override
							public void onRightButtonClick(TitleButtonDialog dialog) {
								// Confirming mobile data starts the same download as the Wi-Fi
								// branch; if the file cannot be created, the button comes back.
								try {
									if (statusButton != null) {
										statusButton.setVisibility(View.GONE);
									}
									if (!videoFile.exists()) {
										videoFile.createNewFile();
									}
									new MyAsyncTask().execute(finalVideoPath);
								} catch (IOException e) {
									e.printStackTrace();
									if (statusButton != null) {
										statusButton.setVisibility(View.VISIBLE);
									}
								}
								alertDialog.dismiss();
							}
						});
						alertDialog.show();
					}
				}
			} else {
				throw new NullPointerException("创建 rootPath 失败，注意 6.0+ 的动态申请权限");
			}
		} catch (Exception e) {
			Log.d(TAG, e.toString());
			if (statusButton != null) {
				statusButton.setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Matches anywhere in the string, not just as a prefix; only paths that pass it have their
	 * partial file deleted on cancel.
	 */
	private boolean isWebUrl(String url) {
		if (url.contains("https://") || url.contains("http://") || url.contains("ftp://")) {
			return true;
		}
		return false;
	}

	/**
	 * Releases the player and drops the view references. Setting interceptFlag makes a running
	 * download stop after its current read.
	 */
	public void onDestroy() {
		PublicTool.muteAudioFocus(getActivity(), false);
		if (surfaceVideoView != null) {
			surfaceVideoView.setVisibility(View.GONE);
			surfaceVideoView.release();
			surfaceVideoView = null;
		}
		progressBar = null;
		statusButton = null;
		interceptFlag = true;
		// A download counts as partial only while isFinishDownload is false; local sources never
		// have their file deleted.
		if (!isFinishDownload && isWebUrl(videoPath)) {
			if (videoFile != null) {
				Log.d(TAG, "onDestroy 还没下载完，清空缓存文件");
				videoFile.delete();
			}
		}
		isFinishDownload = false;
	}

	/**
	 * Playback is not resumed here; after a pause it shows the button and screenshot so the user
	 * restarts, and clears interceptFlag.
	 */
	public void onResume() {
		if (surfaceVideoView != null && mNeedResume) {
			if (statusButton != null) {
				mNeedResume = false;
				interceptFlag = false;
				statusButton.setVisibility(View.VISIBLE);
				surface_video_screenshot.setVisibility(View.VISIBLE);
			}
		}
	}

	public void onPause() {
		// mNeedResume is only set when playback was actually running at pause time.
		if (surfaceVideoView != null && surfaceVideoView.isPlaying()) {
			mNeedResume = true;
			surfaceVideoView.pause();
			PublicTool.muteAudioFocus(getActivity(), false);
		}
	}

	/**
	 * Only sets the path on the view; the actual start happens in onPrepared because isPlay is set
	 * here. An already-playing view ignores the new path.
	 */
	private void play(String videoPath) {
		Log.d(TAG, "执行了播放方法");
		isPlay = true;
		if (!surfaceVideoView.isPlaying()) {
			Log.d(TAG, "surfaceVideoView没有在播放 ");
			progressBar.setVisibility(View.GONE);
			if (statusButton != null) {
				statusButton.setVisibility(View.GONE);
			}
			PublicTool.muteAudioFocus(getActivity(), true);
			surfaceVideoView.setVideoPath(videoPath);
		}
	}


	/**
	 * Checked on every pass of the download loop; once true, the loop exits and the partial file
	 * is removed.
	 */
	private volatile boolean interceptFlag = false;

	/**
	 * Called when the page is swiped away: cancels any download, deletes its partial file and
	 * hides the surface. onChangeResum reverses the visibility.
	 */
	public void onChange() {
		interceptFlag = true;
		if (!isFinishDownload && isWebUrl(videoPath)) {
			if (videoFile != null) {
				Log.d(TAG, " onChange 还没下载完，清空缓存文件");
				videoFile.delete();
			}
		}
		if (progressBar != null) {
			surface_video_screenshot.setVisibility(View.VISIBLE);
			progressBar.setVisibility(View.GONE);
		}
		if (surfaceVideoView != null) {
			surfaceVideoView.setVisibility(View.GONE);
		}
	}

	public void onChangeResum() {
		interceptFlag = false;
		if (surfaceVideoView != null) {
			surfaceVideoView.setVisibility(View.VISIBLE);
		}
		if (statusButton != null) {
			statusButton.setVisibility(View.VISIBLE);
			surface_video_screenshot.setVisibility(View.VISIBLE);
		}
	}

	public void autoPlay() {
		if(setAutoPlay()){
			autoStart();
		}
	}

	/**
	 * params[0] is the download URL; the result is always null and playback is driven from
	 * onProgressUpdate.
	 */
	private class MyAsyncTask extends AsyncTask<String, Integer, String> {


		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			firstReplay = true;
			if (statusButton != null) {
				statusButton.setVisibility(View.GONE);
			}
			progressBar.setVisibility(View.VISIBLE);
			// The progress bar is reset to zero on the UI thread before the background work
			// begins.
			progressBar.setProgerss(0, true);
		}

		@Override
		protected String doInBackground(String... params) {
			HttpURLConnection conn = null;
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				String publicUrl = params[0];
				URL url = new URL(publicUrl);
				conn = (HttpURLConnection) url.openConnection();
				conn.connect();
				int length = conn.getContentLength();
				int downLength = 0;
				is = conn.getInputStream();
				fos = new FileOutputStream(videoFile);
				int len1;
				byte[] buffer = new byte[1024];
				// Reads 1024-byte chunks until read returns -1 at end of stream or interceptFlag
				// is set.
				do {
					len1 = is.read(buffer);
					downLength += len1;
					// Example: 512000 of 1024000 bytes gives 0.5 * 100 = 50. The cap of 99 below
					// means 100 is published only after an uncancelled finish.
					int first = (int) ((float) downLength / length * 100);
					Log.d(TAG, "更新进度 " + first);
					if (len1 > 0) {
						publishProgress(Math.min(first, 99));
						fos.write(buffer, 0, len1);
					} else {
						break;
					}
				} while (!interceptFlag);
				// Only an uncancelled loop marks the download complete; a cancelled one deletes
				// what was written.
				if (!interceptFlag) {
					isFinishDownload = true;
				} else {
					if (videoFile != null && videoFile.exists()) {
						Log.d(TAG, "下载时删除文件 ");
						videoFile.delete();
					}
				}
				fos.close();
				is.close();
				if (isFinishDownload) {
					publishProgress(100);
				}
			} catch (MalformedURLException e) {
				// View and file cleanup is posted to the UI thread because doInBackground runs on
				// a worker thread.
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (videoFile != null && videoFile.exists()) {
							Log.d(TAG, "下载时删除文件 ");
							videoFile.delete();
						}
						if (statusButton != null) {
							statusButton.setVisibility(View.VISIBLE);
							surface_video_screenshot.setVisibility(View.VISIBLE);
							progressBar.setVisibility(View.GONE);
						}
					}
				});
				Log.d(TAG, e.toString());
			} catch (IOException e) {
				getActivity().runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (videoFile != null && videoFile.exists()) {
							Log.d(TAG, "下载时删除文件 ");
							videoFile.delete();
						}
						// A socket error shows the no-network toast only when connectivity is
						// actually gone.
						if (e instanceof SocketException) {

							if (!NetworkUtil.isNetworkAvailable(getActivity())) {
								ToastUtil.show(getActivity(), getActivity().getString(R.string.network_no_connect));
							}
						}
						if (statusButton != null) {
							statusButton.setVisibility(View.VISIBLE);
							surface_video_screenshot.setVisibility(View.VISIBLE);
							progressBar.setVisibility(View.GONE);
						}
					}
				});
				Log.d(TAG, e.toString());
			} finally {
				// Closes quietly again for the exception paths, where the explicit closes above
				// were skipped.
				CloseUtils.closeIOQuietly(fos, is);
				if (conn != null) {
					conn.disconnect();
				}
			}
			return null;
		}

		@Override
		protected void onProgressUpdate(Integer[] values) {
			// onDestroy nulls progressBar, so progress arriving after destruction is ignored.
			if (progressBar == null) {
				return;
			}
			int pos = values[0];
			progressBar.setProgerss(pos, true);
			// Only the final publishProgress(100) reaches this, which hands the finished file to
			// play.
			if (pos >= 100) {
				Log.d(TAG, "进度条到达100 开始播放 ");
				play(videoFile.getAbsolutePath());
			}
		}

		@Override
		protected void onPostExecute(String s) {
			super.onPostExecute(s);
		}
	}

	@Override
	public void onCompletion(MediaPlayer mediaPlayer) {
		changeLightStatus(false);
		PublicTool.muteAudioFocus(getActivity(), false);
		if (statusButton != null) {
			statusButton.setVisibility(View.VISIBLE);
			surface_video_screenshot.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
		changeLightStatus(false);
		Log.d(TAG, "播放失败 onError " + what + "    " + extra);
		PublicTool.muteAudioFocus(getActivity(), false);
		// The first error after a download retries the same file once; later errors just show the
		// button if nothing is playing.
		if (firstReplay) {
			play(videoFile.getAbsolutePath());
			firstReplay = false;
		} else {
			if (surfaceVideoView != null && !surfaceVideoView.isPlaying()) {
				if (statusButton != null) {
					statusButton.setVisibility(View.VISIBLE);
				}
			}
		}
		// Returning false makes MediaPlayer also invoke onCompletion, which resets the screen and
		// button state.
		return false;
	}

	@Override
	public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
		switch (what) {
			case MediaPlayer.MEDIA_INFO_BUFFERING_START: // MediaPlayer 暂时不播放，以缓冲更多的数据
				// Buffering pauses and resumes the view unless the activity is finishing.
				if (!getActivity().isFinishing()) {
					surfaceVideoView.pause();
				}
				break;
			case MediaPlayer.MEDIA_INFO_BUFFERING_END: // 填充缓冲区后，MediaPlayer恢复播放/暂停
				if (!getActivity().isFinishing()) {
					surfaceVideoView.start();
				}
				break;
			case MediaPlayer.MEDIA_INFO_NOT_SEEKABLE: // 媒体不可向前定位。例如，流直播
				break;
			case MediaPlayer.MEDIA_INFO_VIDEO_TRACK_LAGGING:  // 视频解码速度太慢
				break;
			case MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START: // 视频渲染了第一帧 --------- 开始渲染的时刻
				Log.d(TAG, "渲染开始 ");
				// The thumbnail stays over the surface until the first frame is rendered.
				surface_video_screenshot.setVisibility(View.GONE);
				break;
			case 800: // 媒体数据交错不好
				Log.d(TAG, "音频和视频数据不正确 ");
				ToastUtil.show(getActivity(), "视频数据不正确 ");
				break;
		}
		return false;
	}

	@Override
	public void onPrepared(MediaPlayer mediaPlayer) {
		Log.d(TAG, "播放开始 onPrepared ");
		if(isPlay){
			isPlay = false;
			surfaceVideoView.setVolume(SurfaceVideoView.getSystemVolumn(getActivity()));
			surfaceVideoView.start();
		}
	}

	@Override
	public void onStateChanged(boolean isPlaying) {
		changeLightStatus(isPlaying);
	}


	private void changeLightStatus(boolean isStart) {
		if (isStart) {
			// 播放时保持屏幕常亮
			getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} else {
			getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

}
