/*
 * Shows a web page in a WebView whose address comes from the "url" intent extra, with JavaScript
 * and zoom enabled, and closes itself when a navigation starts at the finish URL held in
 * PayConfig. onCreate configures the settings, removes three named JavaScript interfaces, reads
 * the optional "shift" flag, installs the two inner clients and then loads the page. The view
 * client keeps navigation inside the WebView, cancels loads on SSL errors and stops loading on
 * errors. The chrome client sets the title bar's visibility from shiftEnabled, turns JavaScript
 * alerts into a native dialog and absorbs prompts.
 */
package com.mivaro.mobile.transfersdk.pay.wap;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.mivaro.mobile.transfersdk.pay.R;
import com.mivaro.mobile.transfersdk.pay.common.BaseActivity;
import com.mivaro.mobile.transfersdk.pay.common.util.log.LogUtil2;
import com.mivaro.mobile.transfersdk.pay.config.PayConfig;

public class TransferWapViewActivity extends BaseActivity {

	WebView webView;
	TextView titleView ;
	/**
	 * Defaults to false and is set only from the "shift" extra; onReceivedTitle reads it to decide
	 * whether the title bar is shown.
	 */
	boolean shiftEnabled;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sheet_transfer_wap);
		titleView =(TextView) findViewById(R.id.sheet_wapview_title_tv);
		webView = (WebView) findViewById(R.id.wapview);
	    WebSettings webSetting = webView.getSettings();
	    
		webSetting.setBuiltInZoomControls(true);
		webSetting.setJavaScriptEnabled(true);
		webSetting.setSupportZoom(true);
//关闭密码保存提醒功能
        webSetting.setSavePassword(false);
		/**
		*屏蔽长按网页事件以免网页复制用
		*/
		webView.setOnLongClickListener(new View.OnLongClickListener(){
			@Override
			public boolean onLongClick(View v) {
				return true;
			}});

		try {
			// removeJavascriptInterface exists only from API 11, hence the version check; any
			// exception is swallowed so page setup still continues.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				webView.removeJavascriptInterface("searchBoxJavaBridge_");
				webView.removeJavascriptInterface("accessibilityTraversal");
				webView.removeJavascriptInterface("accessibility");
			}
		} catch (Exception e) {
		}
		
		
		// The flag is read only when extras exist and contain the key; otherwise shiftEnabled
		// keeps its false default.
		if(getIntent().getExtras() != null && getIntent().getExtras().containsKey("shift")) {
			shiftEnabled=getIntent().getExtras().getBoolean("shift");
		}
		webView.setWebViewClient(new TransferWebViewClient());
		webView.setWebChromeClient(new TransferWebChromeClient());
		webView.loadUrl(getIntent().getExtras().getString("url"));
	}

	/**
	 * The OK button calls result.confirm(), which releases the page's waiting alert call. Because
	 * the dialog is not cancelable, OK is the only way to close it.
	 */
	private void showJsAlert(String message, final JsResult result) {  
		  
        AlertDialog.Builder builder = new AlertDialog.Builder(this);  
        builder.setTitle("提示");  
        builder.setMessage(message);  
        builder.setPositiveButton(android.R.string.ok,  
                new AlertDialog.OnClickListener() {  
                    public void onClick(DialogInterface dialog, int which) {
                        result.confirm();  
                    }  
                });  
        builder.setCancelable(false);  
        builder.create();  
        builder.show();  
    }  

	private class TransferWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets this WebView load every URL itself instead of handing the link
			// to another app.
			return false;
		}

		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// cancel() aborts the load whenever the certificate check reports any SSL error.
			handler.cancel();
		}

		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			LogUtil2.debug("errorCode",""+errorCode);
			try {
				// Stops the activity's own webView (the same view the callback receives); a
				// failure is only logged, so the super call still runs.
				webView.stopLoading();
			} catch (Exception e) {
				LogUtil2.error(e);
			}
			super.onReceivedError(view, errorCode, description, failingUrl);
		}

		/**
		 * 开始加载页面调用，到达结束地址时关闭页面.
		 */
		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			LogUtil2.info("WapViewActivity", "onPageStarted-url=" + url);
		      // Requires an exact string match, so a URL that differs from finishUrl only by a
		      // query string or a trailing slash does not close the activity.
		      if(PayConfig.getInstance().finishUrl.equals(url)){
                    finish();
            }
			super.onPageStarted(view, url, favicon);
		}

		/**
		 * 加载页面结束时调用.
		 */
		@Override
		public void onPageFinished(WebView view, String url) {
			LogUtil2.debug("WebViewClient", "pageFinish");
			LogUtil2.debug("currentUrl pageFinish", url);
			super.onPageFinished(view, url);
		}
	}

	private class TransferWebChromeClient extends WebChromeClient {
		@Override
		public void onProgressChanged(WebView view, int newProgress) {
			super.onProgressChanged(view, newProgress);
		}

		@Override
		public void onReceivedTitle(WebView view, String title) {
			LogUtil2.debug("ChromeClient", title);
			// The bar is hidden first and shown with fixed text only when shiftEnabled; the page's
			// own title is logged but never displayed.
			titleView.setVisibility(View.GONE);
			if (shiftEnabled) {
				titleView.setVisibility(View.VISIBLE);
				titleView.setText("账户类别");
			}
			super.onReceivedTitle(view, title);
		}
        @Override
        public boolean onJsAlert(WebView view, String url, String message,  
                JsResult result) {  
			showJsAlert(message, result);
            // Returning true tells the WebView the alert is handled, so it shows no dialog of its
            // own; showJsAlert confirms the result later.
            return true;  
        }  
  
        // 拦截并忽略javascript prompt
        @Override  
        public boolean onJsPrompt(WebView view, String url, String message,  
                String defaultValue, JsPromptResult result) {  
					// Returning true marks every prompt as handled, so no prompt dialog appears
					// and the result object is left untouched.
					return true;
        }  
	}
}
