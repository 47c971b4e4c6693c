/*
 * Builds a one-shot alert with a title, up to three text blocks, an optional checkbox and up to
 * two buttons, shown as a DialogFragment. showAlertDetailed removes any earlier fragment tagged
 * "CustomAlertDialog", stores the click listeners in static fields, puts every text into the
 * arguments Bundle and adds the fragment. onCreateView then reads that Bundle, shows each view
 * only when its text is non-empty, chooses a button layout from the labels that are present and
 * wires both buttons to dismiss before calling a listener. Showing and dismissing both allow state
 * loss, so neither throws after the activity's state has been saved.
 */
package com.mivaro.mobile.epa.kits.view;

import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import com.mivaro.mobile.epa.kits.R;
import com.mivaro.mobile.epa.kits.utils.LogUtil;

import java.util.HashMap;

public class CustomAlertDialog extends DialogFragment {

	/**
	 * Filled in onCreateView and stay null until the view exists; the button click handlers later
	 * read checkBox from here.
	 */
	private TextView titleView;
	private TextView smallContentView;
	private TextView contentView;
	private Button leftButton;
	private Button rightButton;
	private CheckBox checkBox;
	/**
	 * The content argument goes into the small-content slot, so it appears in the small-content
	 * view while the large-content and main-content views stay hidden.
	 */
	public static CustomAlertDialog showAlert(FragmentManager manager, String title, String content, String leftButtonStr, View.OnClickListener leftButtonClick,
                                              String rightButtonStr, View.OnClickListener rightButtonClick, boolean cancelable){
		return showAlertDetailed(manager, title, content, null, null, leftButtonStr, leftButtonClick, rightButtonStr, rightButtonClick, cancelable);
	}
	
	/**
	 * Steps run in a fixed order: remove the old dialog, store the listeners, then build the
	 * arguments and show. Texts travel in the Bundle, but listeners sit in static fields, so each
	 * call also replaces the listeners of any instance still on screen.
	 */
	public static CustomAlertDialog showAlertDetailed(FragmentManager manager, String title, String smallContent, String largeContent, String content, String leftButtonStr, View.OnClickListener leftButtonClick,
													  String rightButtonStr, View.OnClickListener rightButtonClick, boolean cancelable){
		removeExisting(manager);
		leftClickListener = leftButtonClick;
		rightClickListener = rightButtonClick;
		CustomAlertDialog dialog=createInstance();
		dialog.setCancelable(cancelable);
		Bundle bundle = new Bundle();
		bundle.putString("txtTitle", title);
		bundle.putString("smallContent", smallContent);
		bundle.putString("largeContent", largeContent);
		bundle.putString("txtContent", content);
		bundle.putString("leftBtnContent", leftButtonStr);
		bundle.putString("rightBtnContent", rightButtonStr);
		dialog.setArguments(bundle);
		dialog.show(manager, "CustomAlertDialog");
		return dialog;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.kits_dialog_custom_alert, container, false);
		contentView=(TextView) root.findViewById(R.id.kits_dialog_content);
		titleView=(TextView) root.findViewById(R.id.kits_dialog_title);
		smallContentView=(TextView) root.findViewById(R.id.kits_dialog_small_content);
		TextView largeContentView=(TextView) root.findViewById(R.id.kits_dialog_large_content);
		leftButton=(Button) root.findViewById(R.id.kits_dialog_left_btn);
		rightButton=(Button) root.findViewById(R.id.kits_dialog_right_btn);
		checkBox = (CheckBox) root.findViewById(R.id.kits_dialog_checkbox);
		Bundle bundle = getArguments();
		// Without arguments, every view keeps the visibility set in the layout and neither button
		// gets a click listener.
		if(bundle!=null){
			String title = bundle.getString("txtTitle", "");
			// Each block is hidden first and shown only for non-empty text; getString with a
			// default returns "" both for a missing key and for a stored null, so either case
			// leaves the view hidden.
			titleView.setVisibility(View.GONE);
			if(!TextUtils.isEmpty(title)){
				titleView.setText(title);
				titleView.setVisibility(View.VISIBLE);
			}
			
			String smallContent = bundle.getString("smallContent", "");
			smallContentView.setVisibility(View.GONE);
			if(!TextUtils.isEmpty(smallContent)){
				smallContentView.setText(smallContent);
				smallContentView.setVisibility(View.VISIBLE);
			}
			
			String largeContent = bundle.getString("largeContent", "");
			largeContentView.setVisibility(View.GONE);
			if(!TextUtils.isEmpty(largeContent)){
				largeContentView.setText(largeContent);
				largeContentView.setVisibility(View.VISIBLE);
			}
			
			String content = bundle.getString("txtContent", "");
			contentView.setVisibility(View.GONE);
			if(!TextUtils.isEmpty(content)){
				// When the optional txtContentPlace flag is true, the main text is left-aligned;
				// otherwise the layout's gravity is kept.
				boolean localLeft = bundle.getBoolean("txtContentPlace", false);
				if(localLeft){
					contentView.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
				}
				contentView.setText(content);
				contentView.setVisibility(View.VISIBLE);
			}
			
			// The checkbox is visible only when checkBoxContent is set, and the click handlers
			// read its state only while it is visible.
			String checkBoxContent = bundle.getString("checkBoxContent", "");
			if(TextUtils.isEmpty(checkBoxContent)){
				checkBox.setVisibility(View.GONE);
			}else{
				checkBox.setVisibility(View.VISIBLE);
				checkBox.setText(checkBoxContent);
			}
			
			String leftButtonStr = bundle.getString("leftBtnContent", "");
			String rightButtonStr = bundle.getString("rightBtnContent", "");
			// Labels choose the layout: ("OK", "") shows only the left button and ("", "OK") shows
			// only the right, each with the single-button background; two labels use the left and
			// right drawables; two empty labels hide both buttons.
			if(TextUtils.isEmpty(leftButtonStr) && TextUtils.isEmpty(rightButtonStr)){
				leftButton.setVisibility(View.GONE);
				rightButton.setVisibility(View.GONE);
			} else if(TextUtils.isEmpty(leftButtonStr) || TextUtils.isEmpty(rightButtonStr)){
				if(TextUtils.isEmpty(rightButtonStr)){
					leftButton.setVisibility(View.VISIBLE);
					leftButton.setText(leftButtonStr);
					leftButton.setBackgroundResource(R.drawable.kits_dialog_btn_normal);
					rightButton.setVisibility(View.GONE);
					// A text colour is applied only when its key is present in the arguments, so
					// otherwise the layout colour stays.
					if (bundle.containsKey("leftBtnTextColor")) {
						int leftTxtColor = bundle.getInt("leftBtnTextColor");
						leftButton.setTextColor(leftTxtColor);
					}
				}else{
					leftButton.setVisibility(View.GONE);
					rightButton.setVisibility(View.VISIBLE);
					rightButton.setText(rightButtonStr);
					rightButton.setBackgroundResource(R.drawable.kits_dialog_btn_normal);
					if (bundle.containsKey("rightBtnTextColor")) {
						int rightTxtColor = bundle.getInt("rightBtnTextColor");
						rightButton.setTextColor(rightTxtColor);
					}
				}
			} else {
				leftButton.setVisibility(View.VISIBLE);
				
				leftButton.setText(leftButtonStr);
				leftButton.setBackgroundResource(R.drawable.kits_dialog_btn_left);
				
				rightButton.setVisibility(View.VISIBLE);
				rightButton.setText(rightButtonStr);
				rightButton.setBackgroundResource(R.drawable.kits_dialog_btn_right);
				if (bundle.containsKey("leftBtnTextColor")) {
					int leftTxtColor = bundle.getInt("leftBtnTextColor");
					leftButton.setTextColor(leftTxtColor);
				}
				if (bundle.containsKey("rightBtnTextColor")) {
					int rightTxtColor = bundle.getInt("rightBtnTextColor");
					rightButton.setTextColor(rightTxtColor);
				}
			}
			// The dialog is dismissed before the callback runs. A plain click listener wins over a
			// confirm listener, which receives false when the checkbox is hidden and null for
			// params.
			leftButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					if (leftClickListener != null) {
						leftClickListener.onClick(v);
					} else if (leftConfirmListener != null) {
						boolean isChecked = false;
						if(checkBox != null && checkBox.getVisibility() == View.VISIBLE){
							isChecked = checkBox.isChecked();
						}
						leftConfirmListener.onClick(v, isChecked, null);
					}
				}
			});
			rightButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dismiss();
					if (rightClickListener != null) {
						rightClickListener.onClick(v);
					} else if (rightConfirmListener != null) {
						boolean isChecked = false;
						if(checkBox != null && checkBox.getVisibility() == View.VISIBLE){
							isChecked = checkBox.isChecked();
						}
						rightConfirmListener.onClick(v, isChecked, null);
					}
				}
			});
		}
		return root;
	}
	
	/**
	 * Shared by every instance; showAlertDetailed overwrites them, and the button handlers read
	 * them when clicked.
	 */
	private static View.OnClickListener leftClickListener;
	private static View.OnClickListener rightClickListener;

	/**
	 * The old fragment is looked up by tag, pending transactions are flushed, and then it is
	 * removed with state loss allowed. Any exception is logged and swallowed, so the new dialog is
	 * still shown.
	 */
	private static void removeExisting(FragmentManager manager) {
		CustomAlertDialog prev = (CustomAlertDialog) manager.findFragmentByTag("CustomAlertDialog");

		try {
			manager.executePendingTransactions();
			FragmentTransaction ft = prev != null ? manager.beginTransaction() : null;

			if(ft != null) {
				ft.remove(prev).commitAllowingStateLoss();
			}
		} catch (IllegalStateException e) {
			LogUtil.log("Double remove of error dialog fragment: " + prev);
		} catch (Exception e) {
			LogUtil.log(e);
		}
	}
	
	private static CustomAlertDialog createInstance(){
		CustomAlertDialog errorDialogFragment = new CustomAlertDialog();
	    // STYLE_NO_FRAME drops the window frame, leaving the look to the kits_dialog theme and the
	    // layout.
	    errorDialogFragment.setStyle(DialogFragment.STYLE_NO_FRAME, R.style.kits_dialog);
		return errorDialogFragment;
	}

	@Override
	public void show(FragmentManager manager, String tag) {
		FragmentTransaction ft = manager.beginTransaction();
		ft.add(this, tag);
		ft.commitAllowingStateLoss();
	}
	
	@Override
	public void dismiss() {
		dismissAllowingStateLoss();
	}
	
	/**
	 * Lets a button callback receive the checkbox state along with the clicked view.
	 */
	public interface ConfirmListener{
		void onClick(View view, boolean isChecked, HashMap<String, Object> params);
	}
	
	/**
	 * Consulted only when the matching View.OnClickListener is null.
	 */
	private static ConfirmListener leftConfirmListener;
	private static ConfirmListener rightConfirmListener;
}
