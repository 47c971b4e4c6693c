package com.mivaro.mobile.epa.advancedauth.ui;

import android.app.Fragment;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * The photo authentication page: the photo, a button to take it and one to submit it.
 */
public class LatestAdvancedAuthFragment extends Fragment {
    private ImageView photo;
    private Button submit;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        photo = new ImageView(getActivity());
        root.addView(photo, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 400));
        Button take = new Button(getActivity());
        take.setText("拍摄照片");
        take.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LatestAdvancedAuthActivity) getActivity()).checkStoragePermission();
            }
        });
        root.addView(take);
        submit = new Button(getActivity());
        submit.setText("提交");
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((LatestAdvancedAuthActivity) getActivity()).controller.submit();
            }
        });
        root.addView(submit);
        update();
        return root;
    }

    public void showImage(Bitmap bitmap) {
        if (photo != null) {
            photo.setImageBitmap(bitmap);
        }
        update();
    }

    void update() {
        if (submit != null) {
            submit.setEnabled(LatestAuthState.imageBase64 != null);
        }
    }
}
