package com.dravirex.zhongqing.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A rich-text editor: a contenteditable div in a page of its own. Every edit reports the div's
 * html back, which getHtml returns and OnTextChangeListener receives. Tapping an image gives it
 * an id and calls android.showDialog(id, html) on the interface the host registers as "android";
 * deleteImage(id) then removes that image. The page is loaded when the view is attached, so
 * interfaces the host adds before that are visible to it.
 */
public class JsWebView extends WebView {

    private static final String BRIDGE = "JsWebViewBridge";
    private static final String PAGE = "<!DOCTYPE html><html><head>"
            + "<meta name=\"viewport\" content=\"width=device-width,user-scalable=no\">"
            + "<style>"
            + "body{margin:0;padding:8px;}"
            + "#editor{outline:none;min-height:100px;font-size:15px;color:#333;word-wrap:break-word;}"
            + "#editor:empty:before{content:attr(placeholder);color:#999;}"
            + "img{max-width:100%;}"
            + "</style></head><body>"
            + "<div id=\"editor\" contenteditable=\"true\"></div>"
            + "<script>"
            + "var editor=document.getElementById('editor');"
            + "function report(){" + BRIDGE + ".onHtml(editor.innerHTML);}"
            + "editor.addEventListener('input',report);"
            + "editor.addEventListener('click',function(e){var t=e.target;"
            + "if(t.tagName=='IMG'&&window.android){if(!t.id){t.id='img'+new Date().getTime();}"
            + "android.showDialog(t.id,editor.innerHTML);}});"
            + "function setHtml(h){editor.innerHTML=h;report();}"
            + "function deleteImage(id){var i=document.getElementById(id);"
            + "if(i){i.parentNode.removeChild(i);report();}}"
            + "</script></body></html>";

    /**
     * Receives the editor's html after every change.
     */
    public interface OnTextChangeListener {
        void onTextChange(String text);
    }

    private final List<String> mPendingScripts = new ArrayList<>();
    private boolean mPageRequested;
    private boolean mPageReady;
    private String mHtml = "";
    private OnTextChangeListener mOnTextChangeListener;

    public JsWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public JsWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
        addJavascriptInterface(new Bridge(), BRIDGE);
        setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                mPageReady = true;
                for (String script : mPendingScripts) {
                    evaluateJavascript(script, null);
                }
                mPendingScripts.clear();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!mPageRequested) {
            mPageRequested = true;
            loadDataWithBaseURL(null, PAGE, "text/html", "UTF-8", null);
        }
    }

    /**
     * Minimum height of the editing area in CSS pixels.
     */
    public void setEditorHeight(int height) {
        exec("editor.style.minHeight='" + height + "px';");
    }

    /**
     * Text shown while the editor is empty.
     */
    public void setPlaceholder(String placeholder) {
        exec("editor.setAttribute('placeholder'," + quote(placeholder) + ");");
    }

    public void setHtml(String html) {
        mHtml = html == null ? "" : html;
        exec("setHtml(" + quote(mHtml) + ");");
    }

    public String getHtml() {
        return mHtml;
    }

    /**
     * Removes the image whose id the page passed to android.showDialog.
     */
    public void deleteImage(Object id) {
        exec("deleteImage(" + quote(String.valueOf(id)) + ");");
    }

    public void setOnTextChangeListener(OnTextChangeListener listener) {
        mOnTextChangeListener = listener;
    }

    private void exec(String script) {
        if (mPageReady) {
            evaluateJavascript(script, null);
        } else {
            mPendingScripts.add(script);
        }
    }

    private static String quote(String text) {
        return JSONObject.quote(text).replace("\u2028", "\\u2028").replace("\u2029", "\\u2029");
    }

    private class Bridge {
        @JavascriptInterface
        public void onHtml(final String html) {
            post(new Runnable() {
                @Override
                public void run() {
                    mHtml = html == null ? "" : html;
                    if (mOnTextChangeListener != null) {
                        mOnTextChangeListener.onTextChange(mHtml);
                    }
                }
            });
        }
    }
}
