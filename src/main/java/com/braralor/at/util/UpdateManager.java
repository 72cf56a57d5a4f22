/*
 * Runs an in-app update: a notice dialog shows the supplied description, and on accept a progress
 * dialog opens while a background thread streams the APK from the URL into the public Downloads
 * directory. The worker reports progress, completion or failure to mHandler on the main thread,
 * which updates the NumberProgressBar and shows toasts. On completion the downloaded archive is
 * installed only if it is this app's package signed with the same certificates. Declining at
 * either dialog finishes all activities through App. Calls must begin with checkUpdateInfo, which
 * sets the fields the dialogs and the worker read.
 */
package com.braralor.at.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.braralor.at.R;
import com.braralor.at.application.App;
import com.braralor.at.widget.MaterialDialog;
import com.braralor.at.widget.NumberProgressBar;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;

public class UpdateManager {

	/**
	 * Message codes from the download thread to mHandler: DOWN_UPDATE after each chunk read,
	 * DOWN_OVER once at end of stream, DOWN_FAILED on a URL or I/O exception.
	 */
	private static final int DOWN_UPDATE = 1;

	private static final int DOWN_OVER = 2;

	private static final int DOWN_FAILED = 3;

	private ProgressBar mProgressBar;

	private Context mContext;
	
	private String mApkUrl = "";
	
	private String newupdateDescription = "";

	/**
	 * Written by the download thread and read by mHandler on the main thread; for example, 51200
	 * of 204800 bytes gives (51200/204800)*100 = 25.
	 */
	private int progress;

	private Thread downLoadThread;

	/**
	 * The worker checks this only after writing each chunk, so the read in progress completes
	 * before the loop stops.
	 */
	private boolean interceptFlag = false;

	private Dialog noticeDialog;

	/**
	 * Kept so mHandler can dismiss the progress dialog once the download ends or fails.
	 */
	private Dialog downloadDialog;

	/**
	 * Assigned in showDownloadDialog before the worker starts, because mHandler updates it for
	 * every progress message.
	 */
	private NumberProgressBar mProgress;

	private Button btn_cancel;

	public UpdateManager(Context context) {
		this.mContext = context;
	}

	/**
	 * The URL and description are stored before any dialog is shown, because both dialogs and the
	 * worker read these fields.
	 */
	public void checkUpdateInfo(String apkUrl,String updateDescription) {
		mApkUrl = apkUrl;
		newupdateDescription = updateDescription;
		showNoticeDialog();
	}

	private void showNoticeDialog() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.check,null);
		TextView tv_message = view.findViewById(R.id.newupdate_description);
		tv_message.setText(newupdateDescription);
		MaterialDialog dialog = new MaterialDialog(mContext, "软件版本更新", view, false);
		// Returning true consumes every key event, including back, so the dialog can be left only
		// through its buttons.
		dialog.setOnKeyListener((dialogInterface, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_SEARCH) {
                return true;
            }

            return true;
        });
		dialog.setOnCancelButtonClickListener(v -> {
            dialog.dismiss();
            // Declining the update closes the whole app, not just the dialog.
            App.getInstance().finishAllActivity();
        });
		dialog.setOnAcceptButtonClickListener(v -> {
            dialog.dismiss();
            showDownloadDialog();
        });
		dialog.show();
		dialog.getButtonAccept().setText("下载");
		dialog.getButtonCancel().setText("取消");
	}

	private void showDownloadDialog() {
		View view = LayoutInflater.from(mContext).inflate(R.layout.progress,null);
		mProgress = view.findViewById(R.id.progressbar1);
		TextView tv_message = view.findViewById(R.id.newupdate_description);
		tv_message.setText(newupdateDescription);
		MaterialDialog dialog = new MaterialDialog(mContext, "软件版本更新", view, false);
		downloadDialog = dialog;
		// Until the download ends or fails, the only way out is the accept button, relabelled "取消".
		// It sets interceptFlag, which stops the download loop after the current chunk, and then
		// finishes all activities.
		dialog.setCancelable(false);
		dialog.setOnAcceptButtonClickListener(v -> {
            dialog.dismiss();
            interceptFlag = true;
            App.getInstance().finishAllActivity();
        });
		dialog.show();
		dialog.getButtonAccept().setText("取消");
		// With the cancel button hidden, the relabelled accept button is the only control.
		dialog.getButtonCancel().setVisibility(View.GONE);
		// The download starts as soon as the dialog is visible, on its own thread.
		downloadApk();
	}

	private Runnable mdownApkRunnable = new Runnable() {
		@Override
		public void run() {
			try {
				URL url = new URL(mApkUrl);

				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				// Asking for identity encoding keeps the body uncompressed, so the reported
				// content length matches the bytes read and progress can reach 100.
				conn.setRequestProperty("Accept-Encoding", "identity");
				conn.connect();
				int length = conn.getContentLength();
				// A positive length is required because it is the divisor for progress. Without it the
				// download fails as a network error does.
				if (length > 0) {
				} else {
					throw new IOException("无法获知文件大小 ");
				}
				InputStream is = conn.getInputStream();
				LogUtil.e("fileSize:" + length);
				is.available();

				// Creates the Downloads directory if it is missing, so the output stream below can
				// open its file.
				File file = new File(
						Environment
								.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
								+ "");
				if (!file.exists()) {
					file.mkdir();
				}
				String apkPath = Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
						+ "/ajiaAt.apk";
				// The file name is fixed, so each download overwrites the last one, and installApk
				// looks up the same path.
				File apkFile = new File(apkPath);
				FileOutputStream fos = new FileOutputStream(apkFile);

				int count = 0;
				byte buf[] = new byte[1024];

				// Each pass reads up to 1024 bytes, posts the new percentage and then writes the
				// chunk. A read of zero or less means end of stream: DOWN_OVER is sent once and
				// the loop exits.
				do {
					int numread = is.read(buf);
					count += numread;
					progress = (int) (((float) count / length) * 100);

					Message msg = mHandler.obtainMessage();
					msg.what = DOWN_UPDATE;
					msg.arg1 = progress;
					mHandler.sendMessage(msg);

					if (numread <= 0) {
						mHandler.sendEmptyMessage(DOWN_OVER);
						break;
					}
					fos.write(buf, 0, numread);
				} while (!interceptFlag);

				// This is reached at end of stream or after a cancel. After a cancel no DOWN_OVER
				// is sent, so the partial file is never installed.
				fos.close();
				is.close();
			} catch (MalformedURLException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(DOWN_FAILED);
			} catch (IOException e) {
				e.printStackTrace();
				mHandler.sendEmptyMessage(DOWN_FAILED);
			}

		}
	};

	private void downloadApk() {
		downLoadThread = new Thread(mdownApkRunnable);
		downLoadThread.start();
	}

	/**
	 * The no-argument Handler is bound to the looper of the thread that creates the UpdateManager,
	 * so all UI changes from the download happen there.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
				case DOWN_UPDATE:
					// Reads the shared progress field rather than msg.arg1, so every queued
					// message shows the latest value.
					mProgress.setProgress(progress);
					break;
				case DOWN_OVER:
					mProgress.setProgress(100);
					Toast.makeText(mContext, "下载完成", Toast.LENGTH_LONG).show();
					// The install is attempted before the dialog is dismissed, and installApk may
					// still decline to launch the installer.
					installApk();
					if (downloadDialog != null) {
						downloadDialog.dismiss();
					}
					break;
				case DOWN_FAILED:
					Toast.makeText(mContext, "下载失败", Toast.LENGTH_LONG).show();
					downloadDialog.dismiss();
					break;
				default:
					break;
			}
		};
	};

	private void installApk() {
		File apkFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "ajiaAt.apk");
		// Missing file: nothing happens. A package or signature mismatch deletes the file rather
		// than offering it for install.
		if (!apkFile.exists()) {
			return;
		}
		if (!isSignedAsInstalledApp(apkFile)) {
			apkFile.delete();
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			Uri apkUri =
					FileProvider.getUriForFile(mContext, "com.braralor.at.fileprovider", apkFile);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
			intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
		}else{
			intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		}
		mContext.startActivity(intent);
	}

	/**
	 * Returns true only when the archive parses, names this app's package, and has the same
	 * signature set as the installed app. Order and duplicates don't matter. A null or empty
	 * array, or an installed package that can't be found, gives false.
	 */
	private boolean isSignedAsInstalledApp(File apkFile) {
		PackageManager pm = mContext.getPackageManager();
		String packageName = mContext.getPackageName();
		PackageInfo archiveInfo = pm.getPackageArchiveInfo(apkFile.getAbsolutePath(), PackageManager.GET_SIGNATURES);
		if (archiveInfo == null || !packageName.equals(archiveInfo.packageName)) {
			return false;
		}
		try {
			PackageInfo installedInfo = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
			Signature[] archiveSignatures = archiveInfo.signatures;
			Signature[] installedSignatures = installedInfo.signatures;
			if (archiveSignatures == null || installedSignatures == null
					|| archiveSignatures.length == 0 || installedSignatures.length == 0) {
				return false;
			}
			return new HashSet<>(Arrays.asList(archiveSignatures))
					.equals(new HashSet<>(Arrays.asList(installedSignatures)));
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
