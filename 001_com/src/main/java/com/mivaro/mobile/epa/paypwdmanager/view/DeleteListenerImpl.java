package com.mivaro.mobile.epa.paypwdmanager.view;

/**
 * The delete key removes the last digit.
 */
class DeleteListenerImpl implements PpmSecurityEditText.OnDeleteListener {
    private final PpmSimplePasswordEditText view;

    DeleteListenerImpl(PpmSimplePasswordEditText view) {
        this.view = view;
    }

    @Override
    public void onDelete() {
        view.onDigitDeleted();
    }
}
