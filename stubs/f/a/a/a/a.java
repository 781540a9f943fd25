// Stand-in for an advanced WebView library that no registry serves: the members that
// AdultPassActivity calls, done with WebView's own methods (page loading in the view, a call to
// the host when a page has loaded, file uploads through the activity, back navigation, clean-up).
package f.a.a.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class a extends WebView {
    public static final int FILE_REQUEST = 51426;

    /** The host of the view; it hands activity results back through b(). */
    public interface a_2 {
        /** The page has finished loading. */
        void onPageFinished(String url);
    }

    public Activity activity;
    public a_2 listener;
    public ValueCallback<Uri[]> pendingUpload;

    public a(Context context) {
        super(context);
    }

    public a(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the view up for the activity: JavaScript, pages kept in the view, file uploads. */
    public void f(Activity activity, a_2 listener) {
        this.activity = activity;
        this.listener = listener;
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                a.this.listener.onPageFinished(url);
            }
        });
        setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> callback, FileChooserParams params) {
                if (pendingUpload != null) {
                    pendingUpload.onReceiveValue(null);
                }
                pendingUpload = callback;
                a.this.activity.startActivityForResult(params.createIntent(), FILE_REQUEST);
                return true;
            }
        });
    }

    public void setMixedContentAllowed(boolean allowed) {
        getSettings().setMixedContentMode(allowed ? WebSettings.MIXED_CONTENT_ALWAYS_ALLOW : WebSettings.MIXED_CONTENT_NEVER_ALLOW);
    }

    /** Hands a file chooser's result to the page that asked for it. */
    public void b(int requestCode, int resultCode, Intent data) {
        if (requestCode == FILE_REQUEST && pendingUpload != null) {
            pendingUpload.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
            pendingUpload = null;
        }
    }

    /** Goes one page back; true when there is no page to go back to. */
    public boolean c() {
        if (canGoBack()) {
            goBack();
            return false;
        }
        return true;
    }

    public void d() {
        stopLoading();
        destroy();
    }
}
