package com.talsadex.client.webchrome;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * WebChromeClient that hands every web file-chooser request to the FileChooserCallback given at
 * construction. The three openFileChooser overloads all end in chooseFile with the single-Uri
 * callback: the one-argument form passes an empty accept type and the three-argument form drops
 * capture. onShowFileChooser goes to chooseFiles with the Uri array callback, ignores
 * fileChooserParams and returns true.
 */
public class FileChooserChromeClient extends WebChromeClient {

    public interface FileChooserCallback {

        public void chooseFile(ValueCallback<Uri> fileLink,
                               String acceptMediaType);

        public void chooseFiles(ValueCallback<Uri[]> filePathCallback);
    }

    private FileChooserCallback delegate;

    /**
     * The delegate is called without a null check, so it must be non-null before any chooser
     * opens.
     */
    public FileChooserChromeClient(FileChooserCallback delegate) {
        this.delegate = delegate;
    }

    public void openFileChooser(ValueCallback<Uri> filePathCallback,
                                String acceptType) {
        delegate.chooseFile(filePathCallback, acceptType);
    }

    public void openFileChooser(ValueCallback<Uri> filePathCallback) {
        openFileChooser(filePathCallback, "");
    }

    public void openFileChooser(ValueCallback<Uri> filePathCallback,
                                String acceptType, String capture) {
        openFileChooser(filePathCallback, acceptType);
    }

    @Override
    public boolean onShowFileChooser(
            WebView webView,
            ValueCallback<Uri[]> filePathCallback,
            final WebChromeClient.FileChooserParams fileChooserParams){
        delegate.chooseFiles(filePathCallback);

        return true;
    }
}
