/*
 * Shows the banks supported for the current pay order in a list that can switch between credit and
 * debit cards and can be jumped through with a side letter index. onCreateView builds the views
 * and the initial tab state. onActivityCreated then shows a loading indicator and requests the
 * bank list for the order id and type held in CashierPrepareResponseBean. BankDataListener splits
 * the pipe-separated names and icon urls from the response and fills the list through showBanks.
 * The banks field is shared between the adapter and the letter index: entries equal to a letter
 * render as section headers, and indexOfBank finds them to scroll the list.
 */
package com.mivaro.mobile.paysdk.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.mivaro.mobile.paysdk.BaseActivity;
import com.mivaro.mobile.paysdk.CashierApplication;
import com.mivaro.mobile.paysdk.PayBaseFragment;
import com.mivaro.mobile.paysdk.R;
import com.mivaro.mobile.paysdk.utils.ActivityStateUtil;
import com.mivaro.mobile.paysdk.utils.MessageUtil;
import com.mivaro.mobile.paysdk.utils.ResourceUtil;
import com.mivaro.mobile.paysdk.utils.log.LogUtil;
import com.mivaro.mobile.paysdk.core.imagework.ImageNetListener;
import com.mivaro.mobile.paysdk.core.imagework.ImageWorker;
import com.mivaro.mobile.paysdk.core.net.NetDataListener;
import com.mivaro.mobile.paysdk.model.CashierBean;
import com.mivaro.mobile.paysdk.model.sdk.CashierPrepareResponseBean;
import com.mivaro.mobile.paysdk.ui.net.BankListRequest;
import com.mivaro.mobile.paysdk.view.LettersListView;
import com.mivaro.mobile.paysdk.view.LoadingHelper;

import java.util.Map;

/**
 * <p>
 * 银行卡列表fragment
 */
public class BankListFragment extends PayBaseFragment implements
        View.OnClickListener {
    private BaseActivity activity;
    private TextView creditTab;  //信用卡按钮
    private TextView debitTab; //储蓄卡按钮
    private TextView onlyDebitTab; //只支持储蓄卡时显示
    private LinearLayout debitCreditLayout; // 信用卡和储蓄卡按钮布局

    /**
     * A names array may hold single letters among the bank names, and ListAdapter draws those as
     * section headers. Each names array is indexed by the same position as its icon url array.
     */
    private String[] debitBankNames; //储蓄卡名称
    private String[] debitBankIconUrls; //储蓄卡icon图片url地址
    private String[] creditBankNames;  //信用卡名称
    private String[] creditBankIconUrls; //信用卡icon图片url地址

    private LettersListView lettersListView; //字母列表视图
    private TextView letterHintView; //字母浮动提示
    /**
     * Loaded through the application instance at field initialisation, so no fragment context is
     * needed. letters[0] is handled specially as the top of the list.
     */
    private String[] letters = CashierApplication.getInstance().getResources()
            .getStringArray(R.array.sdk_uppercase_letters); // 字母
    /**
     * Starts as a resource array but is replaced by showBanks with whichever list is displayed,
     * which is what indexOfBank searches.
     */
    private String[] banks = CashierApplication.getInstance().getResources().getStringArray(R.array.sdk_bank_array); // 银行
    private ListView bankListView; // 银行卡列表
    private LoadingHelper loadingHelper;

    private BankListRequest bankListRequest;

    private BankDataListener bankDataListener;

    /**
     * Static, so every instance shares it; onCreateView resets it to SELECT_CREDIT each time.
     * switchTab reads it to know which tab to re-enable.
     */
    static int selectedTab = 0; //当前选中的tab 信用卡or储蓄卡
    /**
     * The value 0 means no tab, which switchTab's default branch ignores.
     */
    private static final int SELECT_CREDIT = 1,SELECT_DEBIT = 2;

    /**
     * 关闭按钮：结束当前页面
     */
    View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            activity.finish();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.sdk_fragment_banklist_layout, viewGroup, false);
        bindTitleBar(view);
        // Credit starts selected, matching initTabState, which disables the credit tab and colours
        // it white.
        selectedTab = SELECT_CREDIT; //初始选中信用卡
        initViews(view);
        setupListeners();

        // 初始化tab的显示状态
        initTabState();

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Created here rather than in onCreateView because loadBankList, called next, shows it
        // immediately.
        loadingHelper = new LoadingHelper(getActivity(), R.id.layout_frament);
        loadBankList();
    }

    private void initViews(View view){
        activity = (BaseActivity) getActivity();
        onlyDebitTab = (TextView)view.findViewById(R.id.bank_only_debit_list);
        debitCreditLayout= (LinearLayout)view.findViewById(R.id.bank_debit_credit);
        creditTab = (TextView)view.findViewById(R.id.bank_credit_list);
        debitTab = (TextView)view.findViewById(R.id.bank_debit_list);
        letterHintView = (TextView)view.findViewById(R.id.uppercase_letter);
        bankListView = (ListView)view.findViewById(R.id.switchlistview);
        lettersListView = (LettersListView)view.findViewById(R.id.letterlistview);
        bankListRequest = new BankListRequest();
    }

    /**
     * 视图事件处理
     */
    private void setupListeners(){

        // Must run after initViews, which sets the activity field used for the right button.
        setTitleText(ResourceUtil.getString(R.string.sdk_bank_title));
        initTitleLeft();
        activity.setRightButton(R.string.sdk_close, backClickListener);
        creditTab.setOnClickListener(this);
        debitTab.setOnClickListener(this);
        onlyDebitTab.setOnClickListener(this);
        lettersListView.setOnLetterChangeListener(new LetterScrollListener());
    }

    /**
     * 发起银行卡列表请求
     */
    private void loadBankList(){
        loadingHelper.show();
        bankDataListener = new BankDataListener();
        bankListRequest.setListener(bankDataListener);
        final CashierPrepareResponseBean cashierPrepareResponseBean = CashierPrepareResponseBean.getInstance();
        // The order comes from the shared singleton, which CashierPrepareActivity fills before it
        // opens the channel screen.
        String payOrderId = cashierPrepareResponseBean.getOrderInfo().getPayOrderId();
        String orderType = cashierPrepareResponseBean.getOrderInfo().getOrderType();
        bankListRequest.requestBankList(payOrderId,orderType);
        // Both tab areas stay hidden until handlerBankResponse decides which one the reply
        // supports.
        onlyDebitTab.setVisibility(View.GONE);
        debitCreditLayout.setVisibility(View.GONE);
    }

        /**
        * 显示银行列表
     *
     * @param bankNames 银行名称
     */
    private void showBanks(String[] bankNames, String[] bankIconUrls){
        // Replacing banks keeps the letter index searching the list that is actually on screen.
        banks = bankNames;
        ListAdapter adapter = new ListAdapter(banks,bankIconUrls);
        if (bankListView != null) {
            bankListView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 查找银行列表中是否有该字母关键字开头的银行
     *
     * @param str 字母转换成的index
     * @return -1 没有该字母的起始银行名
     */
    private int indexOfBank(String str) {
        // A linear search for an exact match, so a letter is found only if the list holds it as a
        // header entry. For example, with banks {"A","Bank1","B","Bank2"}, "B" returns 2 and "C"
        // returns -1.
        int index = -1;
        for (int i = 0; i < banks.length; i++) {
            if (str.equals(banks[i])) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 判断传入的内容是不是字母
     *
     * @param str 查找元素
     * @return true是字母，false不是字母
     */
    private boolean isLetter(String str) {
        // An exact match against the resource letters; a bank name that happens to be one
        // character from that array would also count.
        boolean res = false;
        for (int i = 0; i < letters.length; i++) {
            if (str.equals(letters[i])) {
                res = true;
                break;
            }
        }
        return res;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lettersListView = null;
        letters = null;
        bankListView = null;
        // Cancels any outstanding bank list request when the fragment is destroyed.
        if (bankListRequest != null) {
            bankListRequest.cancelPendingRequests();
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();
        if(id == R.id.bank_credit_list){
            // The tapped tab is disabled and turned white to mark it selected, and switchTab
            // re-enables the old one. For example, moving from credit to debit calls switchTab(2),
            // which sees selectedTab 1, restores credit to blue and enabled, then stores 2.
            creditTab.setEnabled(false);
            creditTab.setTextColor(ResourceUtil.getColor(R.color.sdk_colorWhite));
            switchTab(SELECT_CREDIT);
            showBanks(creditBankNames,creditBankIconUrls);
        } else if (id == R.id.bank_debit_list){
            debitTab.setEnabled(false);
            debitTab.setTextColor(ResourceUtil.getColor(R.color.sdk_colorWhite));
            switchTab(SELECT_DEBIT);
            showBanks(debitBankNames, debitBankIconUrls);
        }else if(id == R.id.bank_only_debit_list){
            // In the debit-only layout the debit list is already shown, so the tap only keeps this
            // tab disabled.
            onlyDebitTab.setEnabled(false);
        }
    }

    /**
     * 初始化tab的显示状态
     */
    private void initTabState(){
        creditTab.setEnabled(false);
        debitTab.setEnabled(true);
        creditTab.setTextColor(ResourceUtil.getColor(R.color.sdk_colorWhite));
        debitTab.setTextColor(ResourceUtil.getColor(R.color.sdk_color_blue));
    }

    /**
     * 切换银行类型。
     * @param type 点击的类型
     */
    private void switchTab(int type){
        // The previously selected tab is restored before the new type is recorded, so exactly one
        // tab stays disabled.
        switch (selectedTab){
            case SELECT_CREDIT:
                creditTab.setEnabled(true);
                creditTab.setTextColor(ResourceUtil.getColor(R.color.sdk_color_blue));
                break;
            case SELECT_DEBIT:
                debitTab.setEnabled(true);
                debitTab.setTextColor(ResourceUtil.getColor(R.color.sdk_color_blue));
                break;
            default:
                break;
        }
        selectedTab = type;
    }


    /**
     * 选择银行列表的适配类
     * <p/>
     * {@link #getView} 根据传入值不同展示不同的银行或字母列表
     */
    class ListAdapter extends BaseAdapter {
        ImageLoader imageWorker;
        AbsListView.LayoutParams banksParams;
        private String[] bankArray;
        private String[] bankIconUrl;

        public ListAdapter(String[] banks,String[] bankIconUrls) {
            super();
            bankArray = banks;
            bankIconUrl = bankIconUrls;
            imageWorker = new ImageWorker();
            banksParams = new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT);
        }

        @Override
        public int getCount() {
            return bankArray.length;
        }

        @Override
        public Object getItem(int position) {
            return bankArray[position];
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is ignored, so a fresh row view is built on every call.
            View itemView = null;
            TextView alphaTxt = new TextView(activity);
            itemView = alphaTxt;
            alphaTxt.setGravity(Gravity.LEFT);
            alphaTxt.setPadding(8, 10, 8, 10);

            //显示字母
            if (isLetter(bankArray[position])) {
                alphaTxt.setLayoutParams(banksParams);
                alphaTxt.setText(bankArray[position]);
                alphaTxt.setBackgroundColor(ResourceUtil.getColor(R.color.sdk_color_bg_letter));
                alphaTxt.setTextColor(ResourceUtil.getColor(R.color.sdk_color_little_black));
                // A first letter at position 0 is coloured blue as the top header.
                if (position == 0
                        && (bankArray[position].equals(letters[0]))) {
                    alphaTxt.setTextColor(ResourceUtil.getColor(R.color.sdk_color_blue));
                }
                alphaTxt.setTextSize(15F);
            } else {
                itemView= LayoutInflater.from(getActivity()).inflate(R.layout.sdk_bank_list_item,null );
                ImageView bankIcon = (ImageView)itemView. findViewById(R.id.bank_icon);
                TextView bankName = (TextView)itemView.  findViewById(R.id.bank_name);
                View dividerLine = itemView.findViewById(R.id.divider_line);
                //设置银行列表下方下划线的显示情况
                if(position+1 < bankArray.length) {
                    if (isLetter(bankArray[position + 1])) {
                        dividerLine.setVisibility(View.GONE);
                    }
                }
                ImageLoader.ImageListener listener = ImageNetListener.getImageListener(bankIcon,R.drawable.sdk_bank_default);
                // The icon url is read at the same position as the name, so the url array must
                // line up with the names array entry for entry.
                imageWorker.get(bankIconUrl[position],listener); //加载icon
                LogUtil.logWithTag("bankIcon",bankIconUrl[position]);
                bankName.setText(bankArray[position]);
                bankName.setTextColor(ResourceUtil.getColor(R.color.sdk_color_little_gray));
            }
            return itemView;
        }
    }

    /**
     * 字符列表滑动事件响应器
     * <p/>
     * {@link #onLetterChanged} 显示或隐藏浮动显示标识、回调响应式处理
     */
    class LetterScrollListener implements LettersListView.OnLetterChangeListener {
        @Override
        public void onLetterChanged(String letter, MotionEvent event) {
            if (TextUtils.isEmpty(letter)) {
                // An empty letter schedules message 5, which hideLetterHandler handles by hiding
                // the floating hint 500 ms later.
                hideLetterHandler.sendEmptyMessageDelayed(5, 500);
            } else {
                //显示字符浮动标识
                letterHintView.setText(letter);
                // The first letter always scrolls to the top, even when indexOfBank finds no
                // header for it.
                if(letter.equals(letters[0])){
                    bankListView.setSelection(0);
                }
                final int selection = indexOfBank(letter);
                letterHintView.setVisibility(View.VISIBLE);
                if (selection != -1) {
                    bankListView.setSelection(selection);
                }
                // The first test is implied by the second, so the hint is scheduled to hide only
                // when the finger lifts with ACTION_UP.
                if (event.getAction() !=event.ACTION_DOWN &&
                        event.getAction()  == event.ACTION_UP) {
                    hideLetterHandler.sendEmptyMessageDelayed(5, 500);
                }
            }
        }
    }

    /**
     * 隐藏字符列表的浮动显示标识
     */
    private Handler hideLetterHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 5:
                    // The delayed message can arrive after the fragment has been detached; the
                    // getActivity check skips view updates then.
                    if (getActivity() != null) {
                        lettersListView.setBackgroundColor(ResourceUtil.getColor(R.color.sdk_transparent));
                        letterHintView.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * 数据访问的监听类。
     * <p/>
     * {@link #handlerBankResponse(CashierBean)} 业务处理，log打印，根据响应结果填充银行列表
     */
    private class BankDataListener implements NetDataListener {

        @Override
        public void onUpdate(Object object) {
            handlerBankResponse((CashierBean)object);

        }

        public void handlerBankResponse(CashierBean bean){

            // Returns before dismissing the loader or touching any view when the fragment is no
            // longer valid.
            if (ActivityStateUtil.isFragmentInvalid(getActivity(), BankListFragment.this)) {
                return;
            }
            loadingHelper.dismiss();
            if (bean != null) {
                Map bankMap = (Map) bean.getData();
                //解析返回的银行列表
                if(bankMap.containsKey("creditBank")) {
                    String credit = (String) bankMap.get("creditBank");
                    String creditCardIcon = (String) bankMap.get("creditCardUrl");
                    LogUtil.log("credit"+credit);
                    creditBankNames = credit.split("\\|");
                    creditBankIconUrls = creditCardIcon.split("\\|");
                }
                if(bankMap.containsKey("depositBank")){
                    String debit = (String)bankMap.get("depositBank");
                    String debitCardIcon = (String)bankMap.get("depositCardUrl");
                    LogUtil.log("deposit"+debit);
                    debitBankNames = debit.split("\\|");
                    debitBankIconUrls = debitCardIcon.split("\\|");
                    // With debit data but no credit names, only the debit tab is shown, and the
                    // branch below at 519 then displays the debit list.
                    if(creditBankNames== null){
                        debitCreditLayout.setVisibility(View.GONE);
                        onlyDebitTab.setVisibility(View.VISIBLE);
                        onlyDebitTab.setEnabled(false); //直接显示储蓄卡列表
                        creditBankIconUrls = creditBankNames = null;
                    }
                }

                //展示银行列表
                if(creditBankNames != null && creditBankIconUrls!= null ){//信用卡和储蓄卡都支持
                    showBanks(creditBankNames, creditBankIconUrls);
                    debitCreditLayout.setVisibility(View.VISIBLE);
                    debitTab.setVisibility(debitBankNames != null ? View.VISIBLE : View.GONE);
                    onlyDebitTab.setVisibility(View.GONE);
                    debitTab.setEnabled(true);
                    creditTab.setEnabled(false);
                    creditTab.setPressed(true);
                }else if (debitBankNames != null) {  // 展示支持的银行卡类型
                    showBanks(debitBankNames,debitBankIconUrls);
                } else {
                    // Neither key yielded names.
                    MessageUtil.showMessage("bank error");
                }
            } else {
                MessageUtil.showMessage("bank error");
            }
        }

    }

}
