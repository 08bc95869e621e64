package top.sydedor.dms.model.download;

import com.liulishuo.filedownloader.FileDownloadConnectListener;
import com.liulishuo.filedownloader.FileDownloader;

/**
 * Runs a screen's redraw whenever the FileDownloader service connects or drops. One screen is
 * watched at a time: watching a new one replaces the earlier listener.
 */
abstract class ServiceWatcher {

    private FileDownloadConnectListener mListener;

    /**
     * The redraw runs on FileDownloader's event thread.
     */
    void watch(final Runnable redraw) {
        onDestroy();
        mListener = new FileDownloadConnectListener() {
            @Override
            public void connected() {
                redraw.run();
            }

            @Override
            public void disconnected() {
                redraw.run();
            }
        };
        FileDownloader.getImpl().addServiceConnectListener(mListener);
    }

    public void onDestroy() {
        if (mListener != null) {
            FileDownloader.getImpl().removeServiceConnectListener(mListener);
            mListener = null;
        }
    }
}
