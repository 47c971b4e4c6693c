/*
 * Lets the user review, add, replace and delete a list of product code strings passed in through
 * the launching intent, then submits them as one comma-joined string with an outInId to a
 * SaleReturnPresenter. onCreate binds the back and supplement clicks, builds the list and adapter,
 * then reads the intent; that order matters because loadIntentData uses the adapter, and
 * updateSaveVisibility uses supplementView and saveButton. New or replacement codes come back from
 * MSTInputCodeActivity in onActivityResult, where the request code tells adding from replacing and
 * editIndex holds the row being replaced. Each change to codeList is followed by a matching
 * adapter call, and the presenter reports the submit through onSaveSuccess or onSaveFailure.
 */
package com.mivaro.mobile.pscassistant.workbench.storagemanage.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.mivaro.mobile.ebuy.snsdk.util.SuningLog;
import com.mivaro.mobile.lsy.base.mvp.presenter.BasePresenter;
import com.mivaro.mobile.pscassistant.R;
import com.mivaro.mobile.pscassistant.SuningActivity;
import com.mivaro.mobile.pscassistant.common.statistics.ClickEventIds;
import com.mivaro.mobile.pscassistant.common.utils.GeneralUtils;
import com.mivaro.mobile.pscassistant.common.utils.StatisticsToolsUtil;
import com.mivaro.mobile.pscassistant.common.utils.ToastUtil;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.adapter.ProductCodeAdapter;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.mvp.view.ProductCodeView;
import com.mivaro.mobile.pscassistant.workbench.storagemanage.presenter2.SaleReturnPresenter;

import java.util.ArrayList;

public class EditProductCodeActivity extends SuningActivity implements ProductCodeView {
    /**
     * Passed to every PatchProxy.proxy call in this class; whenever that call reports isSupported,
     * the method returns early, or returns the proxied result, without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private ProductCodeAdapter adapter;
    /**
     * Shown only while fewer codes are listed than productCount; tapping it starts adding a code.
     */
    private View supplementView;
    /**
     * Codes in display order, taken from the "code_list" intent extra.
     */
    private ArrayList<String> codeList;

    /**
     * Request codes that let onActivityResult tell an added code from a replacement for an
     * existing row.
     */
    private static final int REQUEST_INPUT_CODE = 100;
    private static final int REQUEST_EDIT_CODE = 101;

    private String outInId;
    /**
     * Expected number of codes; stays 0 if the extra is missing or unparsable, and then the
     * supplement view is always hidden.
     */
    private int productCount;
    private Button saveButton;
    /**
     * Row chosen for replacement; -1 means none, and replacement results are ignored while it is
     * -1. It is not reset after a replacement.
     */
    private int editIndex = -1;

    @Override
    public BasePresenter createPresenter() {
        // The save click handler casts presenter to SaleReturnPresenter, which relies on this
        // returning buildPresenter's result.
        return buildPresenter();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.proxy(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, 29935, new Class[]{Bundle.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.edit_product_code_layout, R.color.pub_color_545266);

        bindClickListeners();
        initViews();
        loadIntentData();

        findViewById(R.id.btn_edit_save).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (PatchProxy.proxy(new Object[]{v}, this, changeQuickRedirect, false, 29947, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // Joins the codes with commas, e.g. ["A1","B2","C3"] gives "A1,B2,C3"; an empty
                // list gives "", though the save button is hidden then.
                StringBuilder builder = new StringBuilder();
                int i = 0;
                final int len = codeList.size();
                for (; i < len; i++) {
                    builder.append(codeList.get(i));
                    if (i != len - 1) {
                        builder.append(",");
                    }
                }
                ((SaleReturnPresenter) presenter).submitSaleReturn(outInId, builder.toString());
            }
        });

    }

    public SaleReturnPresenter buildPresenter() {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 29936, new Class[0], SaleReturnPresenter.class);
        // Uses the proxied presenter if one is supplied, otherwise a new one bound to this
        // activity as its view.
        return result.isSupported ? (SaleReturnPresenter) result.result : new SaleReturnPresenter(this);
    }

    private void loadIntentData() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29937, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (getIntent() != null) {
            outInId = getIntent().getStringExtra("outInId");
            codeList = getIntent().getStringArrayListExtra("code_list");
            // Set before parsing so a failed parse leaves the count at 0.
            productCount = 0;
            try {
                // A NumberFormatException here is logged and the count stays 0.
                productCount = GeneralUtils.parseInt(getIntent().getStringExtra("product_count"));
            } catch (NumberFormatException ex) {
                SuningLog.e(TAG, "parseData: " + ex);
            }

            // Without a code list extra, the adapter and both views keep their initial state.
            if (codeList != null) {
                adapter.setCodeList(codeList);
                updateSaveVisibility();
            }
        }
    }

    private void updateSaveVisibility() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29938, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // With productCount 5, three codes show the supplement view and five or more hide it.
        if (codeList.size() < productCount) {
            supplementView.setVisibility(View.VISIBLE);
        } else {
            supplementView.setVisibility(View.GONE);
        }
        // Nothing can be submitted from an empty list, so the save button is hidden.
        if (codeList.size() == 0) {
            saveButton.setVisibility(View.GONE);
        } else {
            saveButton.setVisibility(View.VISIBLE);
        }
    }

    private void initViews() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29939, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        saveButton = (Button) findViewById(R.id.btn_edit_save);

        RecyclerView list = (RecyclerView) findViewById(R.id.rv_product_code_list);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new ProductCodeAdapter();
        adapter.setItemActionListener(new ProductCodeAdapter.ItemActionListener() {

            @Override
            public void onDeleteClick(final int index) {
                if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 29948, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_CODE_DELETE);
                deleteCode(index);
            }

            @Override
            public void onEditClick(int index) {
                if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 29949, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_CODE_MODIFY);
                // The row is remembered now because the new code arrives later, in
                // onActivityResult.
                editIndex = index;
                startCodeInput(REQUEST_EDIT_CODE);
            }
        });

        list.setAdapter(adapter);


    }

    private void deleteCode(final int index) {
        if (PatchProxy.proxy(new Object[]{new Integer(index)}, this, changeQuickRedirect, false, 29940, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // The delete is confirmed first; the cancel listener does nothing, so the list only
        // changes on confirm.
        displayDialog("", getString(R.string.should_delete_this_code), getString(R.string.edit_product_save_cancel), new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
            }
        }, getString(R.string.edit_product_save_sure), new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 29950, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                // The list is changed first and then handed to the adapter, and visibility is
                // recomputed because the count dropped and may now fall below productCount or
                // reach zero.
                codeList.remove(index);
                adapter.removeCode(index, codeList);
                updateSaveVisibility();

            }
        });

    }

    private void bindClickListeners() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29941, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        //返回
        findViewById(R.id.edit_prod_code_back).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 29951, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                finish();

            }
        });
        // Opens the input screen in adding mode.
        supplementView = findViewById(R.id.edit_prod_code_bulu);
        supplementView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                if (PatchProxy.proxy(new Object[]{arg0}, this, changeQuickRedirect, false, 29952, new Class[]{View.class}, Void.TYPE).isSupported) {
                    return;
                }
                StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_CODE_SUPPLEMENT);
                startCodeInput(REQUEST_INPUT_CODE);
            }
        });
    }

    private void startCodeInput(int requestCode) {
        if (PatchProxy.proxy(new Object[]{requestCode}, this, changeQuickRedirect, false, 29942, new Class[]{Integer.TYPE}, Void.TYPE).isSupported) {
            return;
        }
        // No extras are sent; the same input screen serves both adding and replacing, and only the
        // request code differs.
        Intent intent = new Intent(this, MSTInputCodeActivity.class);

        startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.proxy(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, 29943, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE).isSupported) {
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or empty results change nothing.
        if (resultCode == RESULT_OK && data != null) {
            // Only the first entry of the returned "codelist" is used.
            String code = data.getStringArrayListExtra("codelist").get(0);
            if (requestCode == REQUEST_INPUT_CODE) {
                // A code already in the list is dropped without notice.
                if (!codeList.contains(code)) {
                    codeList.add(code);
                    adapter.refresh();
                    updateSaveVisibility();
                }
            } else if (requestCode == REQUEST_EDIT_CODE && editIndex > -1) {
                // Removing and re-inserting at the same index replaces the row, keeping the size
                // unchanged, so visibility is not recomputed. Unlike adding, no contains check is
                // made here.
                codeList.remove(editIndex);
                codeList.add(editIndex, code);
                adapter.updateCode(editIndex, codeList);
            }

        }
    }

    /**
     * No loading indicator is shown while the submit runs.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }


    @Override
    public void onSaveSuccess() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29944, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Closes the screen once the presenter reports the codes were saved.
        ToastUtil.showMessage("保存成功");
        finish();
    }

    @Override
    public void onSaveFailure() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29945, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // The screen stays open with the list intact, so the save can be tried again.
        ToastUtil.showMessage("保存失败");
    }

    @Override
    public String getStatisticsTitle() {
        // Page identifier reported to the statistics tools for this screen.
        return "pageid:lsypos00055_pgcate:10009_pgtitle:编辑标识_lsyshopid_roleid";
    }

    @Override
    public void onDestroy() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 29946, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        // Recorded on every destroy, whether the user pressed back or the save succeeded.
        StatisticsToolsUtil.setClickEvent(ClickEventIds.EDIT_CODE_EXIT);
        super.onDestroy();
    }
}
