/*
 * Stand-in for the html-textview library (not served by the registries): a TextView that shows HTML
 * through the system's Html.fromHtml.
 */
package org.sufficientlysecure.htmltextview;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

public class HtmlTextView extends TextView {
    public HtmlTextView(Context context) {
        super(context);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 显示 HTML 文本；null 时清空。 */
    public void setHtml(String html) {
        setText(html == null ? "" : Html.fromHtml(html));
    }
}
