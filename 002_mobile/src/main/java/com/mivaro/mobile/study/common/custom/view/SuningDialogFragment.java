/*
 * An abstract dialog fragment base that requires each subclass to return a name through getName.
 */
package com.mivaro.mobile.study.common.custom.view;

import android.app.DialogFragment;

public abstract class SuningDialogFragment extends DialogFragment {



    public abstract String getName();

}
