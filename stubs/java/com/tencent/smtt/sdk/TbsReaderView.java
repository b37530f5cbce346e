// Stand-in for the Tencent TBS document reader (not served by any registry): a plain stand-in that shows a file's name and, for a text file, its content; only the members the app calls.
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * preOpen accepts the document formats the reader opens; openFile shows the name of the file
 * named by the "filePath" key and, for plain text, its content.
 */
public class TbsReaderView extends FrameLayout {

    public interface ReaderCallback {
        void onCallBackAction(Integer actionType, Object args, Object result);
    }

    private final ReaderCallback mCallback;

    public TbsReaderView(Context context, ReaderCallback callback) {
        super(context);
        mCallback = callback;
    }

    public boolean preOpen(String fileExt, boolean isTemp) {
        return java.util.Arrays.asList("doc", "docx", "ppt", "pptx", "xls", "xlsx", "pdf", "txt").contains(fileExt.toLowerCase());
    }

    public void openFile(Bundle bundle) {
        String filePath = bundle.getString("filePath");
        if (filePath == null) {
            return;
        }
        File file = new File(filePath);
        StringBuilder text = new StringBuilder(file.getName());
        if (file.getName().toLowerCase().endsWith(".txt")) {
            try {
                text.append("\n\n").append(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            } catch (IOException e) {
                text.append("\n\n").append(e.getMessage());
            }
        }
        TextView textView = new TextView(getContext());
        textView.setText(text);
        ScrollView scrollView = new ScrollView(getContext());
        scrollView.addView(textView);
        removeAllViews();
        addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void onStop() {
    }
}
