/*
 * Bottom-sheet product picker that loads purchasable items from PayViewModel, shows them in a
 * horizontal list and pays for the chosen one. onCreate inflates the layout, wires the list and
 * buttons, registers the WeChat API and requests the list. The first loaded item, or the one the
 * user taps, becomes selectedPay, and its price is written on the buy button. Tapping that button
 * opens a PayDialog confirmation whose listener sends the item down one of two paths: WeChat,
 * where the server returns prepay fields for the WeChat SDK, or Alipay, where the server returns
 * an order string that is paid on a worker thread and reported to payHandler. A 401 from any of
 * the three requests clears the user session and opens the login screen.
 */
package com.daldetro.subtitle.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.mg.base.AppHelper;
import com.mg.base.ScreenUtils;
import com.mg.base.LogUtils;
import com.mg.base.http.http.HttpResult;
import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.vo.PayVO;
import com.mg.yurao.R;
import com.mg.yurao.databinding.ProgressListBinding;
import com.daldetro.subtitle.BasicApp;
import com.daldetro.subtitle.data.req.PayListReq;
import com.daldetro.subtitle.data.req.PayParamerReq;
import com.daldetro.subtitle.data.result.PayResult;
import com.daldetro.subtitle.data.result.PayWxResult;
import com.daldetro.subtitle.datapter.PayAdapter;
import com.daldetro.subtitle.module.home.PayViewModel;
import com.daldetro.subtitle.module.userinfo.login.LoginActivity;
import com.daldetro.subtitle.utils.AppConstants;
import com.daldetro.subtitle.web.activity.WebActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.List;
import java.util.Map;

import session.UserSession;

public class PayDialog2 extends BottomSheetDialog  {

    /**
     * Message code that marks Alipay results sent from the payment thread to payHandler;
     * handleMessage ignores any other what value.
     */
    private final static int PAY_MSG_WHAT=1;

    private ProgressListBinding binding;
    private PayViewModel viewModel;

    private List<PayVO> payList;
    /**
     * Item the buy button pays for. It stays null until the list loads with at least one entry or
     * an item is tapped, and startPay does nothing while it is null.
     */
    private PayVO selectedPay;
    private boolean fullHeight;
    private Activity activity;

    private ViewModelProvider.Factory viewModelFactory;
    private LifecycleOwner lifecycleOwner;
    private ViewModelStore viewModelStore;

    private PayAdapter adapter;
    private PhoneUser user;

    private IWXAPI wxApi;
    /**
     * Confirmation dialog that is currently open, if any. startPay and its confirm listener
     * dismiss and clear it, so no more than one is shown at a time.
     */
    private PayDialog paymentDialog;

    /**
     * Passed to both createWXAPI and registerApp, here and again whenever wxRegisterReceiver
     * fires.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";


    /**
     * Takes the ViewModel store, factory and lifecycle owner from the host, so PayViewModel is
     * shared with that scope and the LiveData observers below stop with the host's lifecycle.
     */
    public PayDialog2(@NonNull Activity activity, ViewModelStore viewModelStore, LifecycleOwner lifecycleOwner, ViewModelProvider.Factory viewModelFactory, int themeResId, boolean fullHeight) {
        super(activity, themeResId);
        this.activity = activity;
        this.viewModelFactory = viewModelFactory;
        this.lifecycleOwner = lifecycleOwner;
        this.viewModelStore = viewModelStore;
        this.fullHeight = fullHeight;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then set as the content view, so the binding's views exist
        // before any init method below reads them.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.progress_list, null, false);
        viewModel =new ViewModelProvider(viewModelStore, viewModelFactory).get(PayViewModel.class);
        setContentView(binding.getRoot());
        user= BasicApp.getInstance2().getPhoneUser();
        initRecyclerView();
        initHooks();
        bindClickListeners();
        registerWxApp();
        initWindow();
        initAgreement();
        // Requests products of type 2; the progress indicator stays visible until the response
        // arrives.
        loadPayList(2);
        // The root's parent is the sheet container, which exists only after setContentView.
        // Forcing STATE_EXPANDED opens the sheet at full content height rather than at peek
        // height.
        BottomSheetBehavior behavior=BottomSheetBehavior.from((View) binding.getRoot().getParent());
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }



    public void bindClickListeners() {
        // The title text doubles as the buy button: it pays for whatever selectedPay holds at
        // click time.
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startPay(selectedPay);
            }
        });

        binding.iconImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void initHooks() {

    }


    public void initRecyclerView(){
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        int itemWSpace=activity.getResources().getDimensionPixelSize(R.dimen.item_space);
        // Four items fit across the screen after removing both side margins and six item gaps. For
        // example, a width of 1080 px, a margin of 32 px and a gap of 8 px give (1080 - 64 - 48) /
        // 4 = 242 px per item.
        int itemWidth=(ScreenUtils.getScreenWidth(activity)-activity.getResources().getDimensionPixelSize(R.dimen.margin)*2-itemWSpace*6)/4;
        // Created with no data; showPayList fills it when the request returns.
        adapter=new PayAdapter(activity,null, itemWidth);
        binding.listRecycler.setLayoutManager(layoutManager);
        binding.listRecycler.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                LogUtils.logDebug("===onItemClick==设置："+i);
                // Marks the tapped position, then the full redraw below clears the previous
                // highlight and draws the new one.
                adapter.setSelectedPosition(i);
                selectedPay=(PayVO) baseQuickAdapter.getItem(i);
                // The button label shows the tapped item's price, formatted by
                // AppHelper.formatMoney.
                binding.titleText.setText("立即购买("+ AppHelper.formatMoney(selectedPay.getPrice())+"元)");
                adapter.notifyDataSetChanged();
            }
        });
    }


    public void loadPayList(int prodType){
        PayListReq req = new PayListReq();
        req.setProdType(prodType);
        binding.progressIndicator.setVisibility(View.VISIBLE);
        // Each call attaches a new observer tied to lifecycleOwner. The indicator is hidden on
        // every response, success or not.
        viewModel.getPayList(req).observe(lifecycleOwner, new Observer<HttpResult<List<PayVO>>>() {
            @Override
            public void onChanged(HttpResult<List<PayVO>> result) {
                binding.progressIndicator.setVisibility(View.GONE);
                if (result != null && result.isSuccessful()) {
                    payList = result.getData();
                    showPayList(payList);
                } else {
                    // On a 401 the stored session is cleared before the login screen opens; any
                    // other failure only shows the server message.
                    if(result.getCode() ==401){
                        //重新登录
                        UserSession.getInstance(activity).clear();
                        Toast.makeText(activity,result.getMsg(),Toast.LENGTH_SHORT).show();
                        LoginActivity.startLoginActivity(activity);
                    }else{
                        Toast.makeText(activity,result.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public void initAgreement() {
        // Colour and click both cover characters 8 to 14 exclusive, which is the agreement title
        // without its surrounding book-title brackets.
        SpannableStringBuilder ssb = new SpannableStringBuilder("开通即表示接受《会员服务协议》");
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(activity,R.color.privacy_link)), 8, 14,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Clicking that range opens the agreement page in WebActivity.
        ssb.setSpan(new ClickableSpan() {
            // 可点击的文字
            @Override
            public void onClick(View widget) {
                // 实现点击的事件的跳转
                WebActivity.start(activity, null, "https://app.example/privacy/privacy-policy.html");
            }
        }, 8, 14,  Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the ClickableSpan would be drawn but would never receive
        // taps.
        binding.subtitleText.setMovementMethod(LinkMovementMethod.getInstance());
        binding.subtitleText.setText(ssb);
    }

    public void initWindow() {
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // The window spans the full display width and sits at the bottom. The transparent
        // background leaves only the inflated layout's own background visible.
        params.width = wm.getDefaultDisplay().getWidth();
        window.setAttributes(params);
        window.setGravity(Gravity.BOTTOM);
        this.setCanceledOnTouchOutside(true);
        this.setCancelable(true);
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    public void showPayList(List<PayVO> payVOList){
        // The adapter is given the list even when it is null or empty, which clears any previous
        // items; in that case selectedPay keeps its previous value.
        adapter.setNewInstance(payVOList);
        if(payVOList==null || payVOList.size()<=0){
            return ;
        }
        // The first item is the default selection, so the buy button works without a tap. Its
        // label is filled the same way as on a tap.
        selectedPay=payVOList.get(0);
        binding.titleText.setText("立即购买("+ AppHelper.formatMoney(selectedPay.getPrice())+"元)");
    }

    @SuppressLint("HandlerLeak")
    private Handler payHandler=new Handler(){
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case PAY_MSG_WHAT:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResultInfo();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        LogUtils.logDebug("支付成功："+payResult);
                        Toast.makeText(activity,"支付成功",Toast.LENGTH_SHORT).show();
                        // On success, posts "pay" on the payChangeKey channel for any LiveEventBus
                        // subscribers.
                        LiveEventBus.get(AppConstants.payChangeKey, String.class).post("pay");
                    } else {
                        LogUtils.logDebug("支付失败");
                        // Any other status shows the SDK's result info in the toast.
                        Toast.makeText(activity,"支付失败:"+payResult.getResultInfo(),Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    private void registerWxApp() {
        // Registers this app with the WeChat SDK, then listens for WeChat's refresh broadcast so
        // registration is repeated whenever it arrives.
        wxApi = WXAPIFactory.createWXAPI(activity, WX_APP_ID, true);
        wxApi.registerApp(WX_APP_ID);
        // The registerReceiver overload with a flags argument is used from API 26; older versions
        // use the two-argument form.
        if (Build.VERSION.SDK_INT >= 26) {
            activity.registerReceiver(wxRegisterReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"), Context.RECEIVER_EXPORTED);
        } else {
            activity.registerReceiver(wxRegisterReceiver, new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP"));
        }
    }


    /**
     * The receiver registered in onCreate is let go when the sheet closes.
     */
    @Override
    protected void onStop() {
        super.onStop();
        activity.unregisterReceiver(wxRegisterReceiver);
    }

    /**
     * Public so onStop can unregister it. Each refresh broadcast registers WX_APP_ID again on the
     * same wxApi instance.
     */
    public BroadcastReceiver wxRegisterReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.logDebug("注册微信、。。");
            wxApi.registerApp(WX_APP_ID);
        }
    };

    /**
     * Shows a confirmation PayDialog for the item; a null item does nothing.
     */
    public void startPay(PayVO payVO){
        if(payVO==null){
            return;
        }
        // Dismisses an already open confirmation first, so repeated taps never stack dialogs.
        if(this.paymentDialog != null){
            paymentDialog.dismiss();
            paymentDialog=null;
        }
        this.paymentDialog= new PayDialog(activity, R.style.Theme_SubV2_Dialog_Rounded, payVO, new PayDialog.OnPayConfirmListener() {
            @Override
            public void onConfirm(PayVO payVO, boolean isWechat) {
                // The confirmation closes before payment starts; isWechat then chooses between the
                // two payment flows.
                if(PayDialog2.this.paymentDialog != null){
                    PayDialog2.this.paymentDialog.dismiss();
                    PayDialog2.this.paymentDialog=null;
                }
                if (isWechat) {
                    payWithWechat(payVO);
                } else {
                    payWithAlipay(payVO);
                }
            }
        });
        paymentDialog.show();
    }

    public void payWithWechat(PayVO payVO){
        // Returns early with a toast when WeChat is not installed, before any server request is
        // made.
        if (!wxApi.isWXAppInstalled()) {
            Toast.makeText(activity, "您还未安装" + activity.getString(R.string.ranslability_weixin), Toast.LENGTH_SHORT).show();
            return;
        }
        PayParamerReq req=new PayParamerReq();
        req.setProdId(payVO.getProdId());
        // The server creates the WeChat order for this product. Its prepay fields go straight to
        // sendWechatRequest, and a null payload is ignored without a message.
        viewModel.payWx(req).observe(lifecycleOwner, new Observer<HttpResult<PayWxResult>>() {
            @Override
            public void onChanged(HttpResult<PayWxResult> result) {
                if (result.isSuccessful()) {
                    PayWxResult wxResult = result.getData();
                    if(wxResult!=null){
                        sendWechatRequest(wxResult);
                    }
                }else{
                    if(result.getCode() ==401){
                        //重新登录
                        Toast.makeText(activity,result.getMsg(),Toast.LENGTH_SHORT).show();
                        UserSession.getInstance(activity).clear();
                        LoginActivity.startLoginActivity(activity);
                    }else{
                        Toast.makeText(activity,result.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public void payWithAlipay(PayVO payVO){
        PayParamerReq req=new PayParamerReq();
        req.setProdId(payVO.getProdId());
        // The server returns an Alipay order string for this product, which is passed unchanged to
        // PayTask.
        viewModel.createPayOrder(req).observe(lifecycleOwner, new Observer<HttpResult<String>>() {
            @Override
            public void onChanged(HttpResult<String> result) {
                if (result.isSuccessful()) {
                    String orderInfo  = result.getData();
                    Runnable payRunnable = new Runnable() {

                        @Override
                        public void run() {
                            // payV2 blocks until the Alipay flow ends, so it runs on a new thread;
                            // the result map goes to payHandler under PAY_MSG_WHAT.
                            PayTask alipay = new PayTask(activity);
                            Map<String, String> result = alipay.payV2(orderInfo, true);
                            Message msg = new Message();
                            msg.what = PAY_MSG_WHAT;
                            msg.obj = result;
                            payHandler.sendMessage(msg);
                        }
                    };
                    new Thread(payRunnable).start();
                }else{
                    if(result.getCode() ==401){
                        //重新登录
                        UserSession.getInstance(activity).clear();
                        Toast.makeText(activity,result.getMsg(),Toast.LENGTH_SHORT).show();
                        LoginActivity.startLoginActivity(activity);
                    }else{
                        Toast.makeText(activity,result.getMsg(),Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    public void sendWechatRequest(PayWxResult result) {
        // Copies the server's prepay fields one to one into the SDK request. The WeChat outcome is
        // not reported back to this class; only Alipay results pass through payHandler.
        PayReq req = new PayReq();
        //应用ID
        req.appId = result.getAppid();
        //商户ID
        req.partnerId = result.getPartnerid();
        //微信返回的支付交易会话ID
        req.prepayId = result.getPrepayid();
        req.packageValue = result.getPackageValue();
        //随机字符串
        req.nonceStr = result.getNoncestr();
        // The timestamp is turned into a string because the SDK request field is a string.
        req.timeStamp = ""+result.getTimestamp();
        //签名
        req.sign = result.getSign();
        // Hands the request to the WeChat app through wxApi, which registerWxApp set up in
        // onCreate.
        wxApi.sendReq(req);
    }

}
