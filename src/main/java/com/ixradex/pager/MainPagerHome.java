/*
 * Home tab page for a signed-in patient: a list of news items under a header with the patient's
 * avatar, name, doctor-signing status, an auto-rotating image carousel, a marquee and a grid of
 * shortcut tiles. onCreateView builds the views, starts the carousel timer and calls setReload,
 * which fires four network requests. Their results come back through onRequestSuccess, keyed by
 * each request's success code, and fill the list, the status text, shared globals and the
 * customer-service list that the tiles read. The home response also registers and logs the patient
 * into the Hyphenate chat client on a background thread.
 */
package com.ixradex.pager;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.ixradex.framework.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.util.Util;
import com.common.utile.DataSave;
import com.common.utile.ToastUtils;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.exceptions.HyphenateException;
import com.ixradex.activity.DocFamilyActivity;
import com.ixradex.activity.account.NewKeFuActivity;
import com.ixradex.activity.account.PrescriptionHistoryRecordActivity;
import com.ixradex.activity.base.BaseActivity;
import com.ixradex.activity.order.SelectHospitalActivity;
import com.ixradex.activity.orderconsult.ReportConsultActivity;
import com.ixradex.activity.service.HealthNewsActivity;
import com.ixradex.activity.service.TastePackageActivity;
import com.ixradex.activity.signdoc.SignDocActivity;
import com.ixradex.activity.signdoc.SignWaitActivity;
import com.ixradex.adapter.InformationAdapter;
import com.ixradex.adapter.ViewImageAdapter;
import com.ixradex.dialog.DialogInterface;
import com.ixradex.dialog.DialogUtils;
import com.ixradex.dialog.NormalDialog;
import com.ixradex.module.in.CustomerServiceListResult;
import com.ixradex.module.in.CustomerServiceResult;
import com.ixradex.module.in.GhDocTeamResult;
import com.ixradex.module.in.HomeResult;
import com.ixradex.module.in.HosNewsResult;
import com.ixradex.module.in.HtmlListResult;
import com.ixradex.module.in.HtmlsResult;
import com.ixradex.module.in.LoginUserResult;
import com.ixradex.module.in.VerticalMarqueeListResult;
import com.ixradex.module.in.VerticalMarqueeResult;
import com.ixradex.net.CustomerServiceRequest;
import com.ixradex.net.HomeRequest;
import com.ixradex.net.HtmlAddressRequest;
import com.ixradex.net.SelectVerticalMarqueeRequest;
import com.ixradex.net.base.Constraint;
import com.ixradex.net.base.INotificationDataCallBack;
import com.ixradex.net.base.ZFBConstraint;
import com.ixradex.pager.base.BasePager;
import com.ixradex.utile.ActivityUtile;
import com.ixradex.utile.GlideCircleTransform;
import com.ixradex.utile.SavehxUtile;
import com.ixradex.view.MarqueeTextView;
import com.ixradex.view.RefreshList;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import retrofit2.Response;

/**
 * Acts as its own click, refresh, list-item, network-callback and dialog listener, so every screen
 * event and every request result is routed back into this one object.
 */
public class MainPagerHome extends BasePager implements View.OnClickListener, RefreshList.OnRenovationBack, AdapterView.OnItemClickListener,INotificationDataCallBack, DialogInterface{

	private TextView mPatStatusTv;
	private TextView mPatNameTv;
	private TextView mHosNameTv;
	private ImageView hosIv;

	/**
	 * Starts at 1, so the first scroll callback resets dot 1 before highlighting the current page.
	 */
	private int oldPosition = 1;// 记录上一次点的位置


	private MarqueeTextView mtv;//跑马灯

	private List<VerticalMarqueeResult> verticalMarqueeResults;

	private RefreshList mRefreshLv;

	/**
	 * The length of this array sets both the number of carousel pages and the wrap point in
	 * ViewPageTask. The dots list is built with exactly three entries, so the two must stay the
	 * same size.
	 */
	private int[] imageIDs = {R.drawable.img_index_summer_1, R.drawable.img_index_summer_2, R.drawable.img_index_summer_3};
	
	private ViewPager mViewPager;// 可以换的头

	private InformationAdapter mInformationAdapter;//自定义适配器

	/**
	 * Read from the application when the page is constructed. lodingData replaces it, and the home
	 * response rewrites its sign status.
	 */
	private LoginUserResult mUser = mainApplication.getUser_2();

	private List<View> dots;// 存放小圆点的集合

	private List<ImageView> images;// 存放轮播图的集合

	private ViewImageAdapter adapter;// 自定义的适配器

	private View mHeaderView;

	private HomeRequest mHomeRequest;

	private HtmlAddressRequest htmlAddressRequest;

	private CustomerServiceRequest mCustomerServiceRequest;

	private String patId;
	private ImageView iv;

	/**
	 * Only the agents whose online state is "0". It stays null until the customer-service request
	 * succeeds, so the third tile shows the busy toast until then.
	 */
	private List<CustomerServiceResult> listCustomerService;

	private List<CustomerServiceResult> allCustomerServices;

	private NormalDialog normalDialog;

	/**
	 * doc holds the doctor mobile from the last home response; goDoc copies it into docMobile
	 * before opening the doctor screen.
	 */
	private String doc,docMobile;

	private OnGoRecord goRecord;

	private String patsjhm;

	private String patyhid;
	private String[] tags;

	/**
	 * Field initializers run after super(activity), so mUser is already loaded here; patyhid
	 * becomes the chat account name used by Signup and Signin.
	 */
	public MainPagerHome(BaseActivity activity, OnGoRecord goRecord) {
		super(activity);
		this.goRecord=goRecord;
		patsjhm=mUser.getSjhm();
		patyhid=mUser.getYhid().toString();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.pat_status_layout:
		case R.id.home_one_il:
				goDoc();
		break;
		case R.id.home_two_il:
			ActivityUtile.startActivityCommon(SelectHospitalActivity.class);
		break;
		case R.id.home_three_il:
			// Opens the chat screen only when at least one agent was reported online; a null or
			// empty list gives a toast instead.
			if (listCustomerService != null && listCustomerService.size() != 0) {
				ActivityUtile.startActivityCommon(NewKeFuActivity.class);
			}else {
				ToastUtils.showToast("当前所有客服都在忙碌中，请稍后再进行咨询！");
			}
		break;
		case R.id.home_four_il:
			ActivityUtile.startActivityCommon(PrescriptionHistoryRecordActivity.class);
		break;
		case R.id.home_five_il:
			ActivityUtile.startActivityCommon(ReportConsultActivity.class);
		break;
		case R.id.home_six_il:
			ActivityUtile.startActivityCommon(TastePackageActivity.class);
		break;
		case R.id.infor_layout://健康资讯
			ActivityUtile.startActivityCommon(HealthNewsActivity.class);
		break;
		default:
			break;
		}
	}

	private ScheduledExecutorService scheduledExecutorService;
	private SelectVerticalMarqueeRequest selectVerticalMarqueeRequest;

	/**
	 *  轮播图
	 */
	private int currentItem;
	/**
	 * A Handler built with no Looper is bound to the thread that creates it. The carousel task
	 * runs on the executor thread, so it only sends an empty message and the page change happens
	 * here.
	 */
	final Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			mViewPager.setCurrentItem(currentItem);
		};
	};


	/**
	 * Advances the carousel index. With three images it goes 0, 1, 2, then -1 at the last page.
	 * onPageScrolled then writes the pager's actual position back into currentItem.
	 */
	private class ViewPageTask implements Runnable {

		@Override
		public void run() {
			if (currentItem == imageIDs.length - 1)
				currentItem = -1;
			else
				currentItem = (currentItem + 1) % imageIDs.length;
			mHandler.sendEmptyMessage(0);
		}

	}

	@Override
	public View onCreateView() {

		// Passing this as the DialogInterface makes the dialog's two buttons call onConfirm and
		// onCancel below.
		normalDialog=DialogUtils.normalDialog(activity,"呼叫客服400-0000-000","呼叫","取消","center",this);

		View view = LayoutInflater.from(activity).inflate(R.layout.list_view_renovation, null);

		mHeaderView = LayoutInflater.from(activity).inflate(R.layout.main_page_home_head, null);

		iv = (ImageView) mHeaderView.findViewById(R.id.pat_iv);

		// Glide is asked to load only when running on the main thread; otherwise the avatar keeps
		// whatever it showed before.
		if(Util.isOnMainThread()){
			Glide.with(activity).load(mainApplication.getUser_2().getYhtp())
					.transform(new GlideCircleTransform(activity))
					.placeholder(R.drawable.default_head_pat)
					.crossFade()
					.into(iv);
		}

		mPatStatusTv = (TextView) ButterKnife.findById(mHeaderView, R.id.pat_status);
		mPatNameTv = (TextView) ButterKnife.findById(mHeaderView, R.id.pat_name);
		mHosNameTv = (TextView) ButterKnife.findById(mHeaderView, R.id.hospital_name_tv);
		hosIv=(ImageView) ButterKnife.findById(mHeaderView, R.id.top_panel_iv);
		mtv = (MarqueeTextView) ButterKnife.findById(mHeaderView, R.id.home_marquee_mtv);

		mPatNameTv.setText(mUser.getYhxm());

		selectVerticalMarqueeRequest = new SelectVerticalMarqueeRequest(this);

		mViewPager = (ViewPager) ButterKnife.findById(mHeaderView, R.id.vp);
		images = new ArrayList<ImageView>();

		for (int i = 0; i < imageIDs.length; i++) {
			ImageView imageView = new ImageView(mHeaderView.getContext());
			imageView.setBackgroundResource(imageIDs[i]);
			images.add(imageView);
		}

		dots = new ArrayList<View>();
		dots.add(ButterKnife.findById(mHeaderView, R.id.dot_0));
		dots.add(ButterKnife.findById(mHeaderView, R.id.dot_1));
		dots.add(ButterKnife.findById(mHeaderView, R.id.dot_2));

		adapter = new ViewImageAdapter(images);
		mViewPager.setAdapter(adapter);//设置适配器


		// Only onPageScrolled does work. It records the position as the carousel index and moves
		// the focused-dot drawable from oldPosition to the new page, so position must stay below
		// the three dots.
		mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}



			@Override
			public void onPageScrolled(int position, float positionOffset,
									   int positionOffsetPixels) {

				currentItem = position;

				//小圆点变色
				//原来的变灰
				dots.get(oldPosition).setBackgroundResource(
						R.drawable.dot_normal);
				//现在的变色
				dots.get(position).setBackgroundResource(
						R.drawable.dot_focused);
				/*原来的编程现在的*/
				oldPosition = position;
			}

			@Override
			public void onPageSelected(int position) {

			}
		});

		// Called after the adapter is set, so the first tick one second later moves a pager that
		// already has pages.
		Start();

		ButterKnife.findById(mHeaderView, R.id.pat_status_layout)
				.setOnClickListener(this);
		ButterKnife.findById(mHeaderView, R.id.home_one_il)
				.setOnClickListener(this);
		ButterKnife.findById(mHeaderView, R.id.home_two_il)
				.setOnClickListener(this);
		ButterKnife.findById(mHeaderView, R.id.home_three_il)
				.setOnClickListener(this);
		ButterKnife.findById(mHeaderView, R.id.home_four_il)
				.setOnClickListener(this);
		ButterKnife.findById(mHeaderView, R.id.home_five_il)
				.setOnClickListener(this);
		ButterKnife.findById(mHeaderView, R.id.home_six_il)
				.setOnClickListener(this);
		ButterKnife.findById(mHeaderView, R.id.infor_layout)
				.setOnClickListener(this);

		mRefreshLv = (RefreshList) ButterKnife.findById(view, R.id.list_lv);
		// Registers this page for pull-to-refresh, so a swipe on the given layout ends up in
		// onRefresh and reloads all four requests.
		mRefreshLv.setStart(this,(SwipeRefreshLayout) view.findViewById(R.id.swipe_refresh_layout),true);

		// The header takes list position 0, which is why onItemClick shifts positions down by one.
		mRefreshLv.addHeaderView(mHeaderView);

		mInformationAdapter=new InformationAdapter(activity,0);

		mRefreshLv.setAdapter(mInformationAdapter);

		mRefreshLv.setOnItemClickListener(this);


		mHomeRequest = new HomeRequest(this);

		htmlAddressRequest=new HtmlAddressRequest(this);

		mCustomerServiceRequest= new CustomerServiceRequest(this);

		// The user id is passed as a string; setReload just below then sends the request with it.
		mHomeRequest.setData("" + mUser.getYhid());
		patId=mUser.getYhid().toString();
		System.out.println("patId000000000"+patId);

		setReload();

		return view;
	}



	/**
	 *  每隔4秒钟切换一张图片
	 */
	public void Start (){
		// Each call builds a new single-thread scheduler. The first switch comes after one second,
		// then four seconds after each previous run finishes.
		scheduledExecutorService = Executors
				.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleWithFixedDelay(
				new ViewPageTask(), 1, 4, TimeUnit.SECONDS);
	}

	/**
	 *  停止切换图片: the screen calls it when it drops this page or is destroyed
	 */
	public void stop() {
		if (scheduledExecutorService != null) {
			scheduledExecutorService.shutdown();
		}
	}

	@Override
	public void onConfirm(Object object) {
		// Confirming the customer-service dialog starts a direct phone call to the number shown in
		// its title.
		Intent intent=new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-0000-000"));
		activity.startActivity(intent);
	}

	@Override
	public void onCancel(Object object) {

	}


	/**
	 * Maps the sign status code "0" to "4" to coloured HTML text. The hospital name is cleared
	 * first, so only status "1" shows it, and that case needs a non-null team. Any other code
	 * leaves the status text unchanged.
	 */
	private void initStatus(String status,GhDocTeamResult doc){
		String str;
		mHosNameTv.setText("");
		switch (status) {
		case "0":
			str="<html><p><font color=\"#666666\">您正在申请</p><p><font color=\"#FBB039\">签约医生</p><p><font color=\"#666666\">，无法享受全部服务</p></html>";
			mPatStatusTv.setText(Html.fromHtml(str));
			break;
		case "1":
			str="<html><p><font color=\"#666666\">您已</p><p><font color=\"#FBB039\">签约"+ doc.getTeamName() +"</p><p><font color=\"#666666\">";
			mPatStatusTv.setText(Html.fromHtml(str));
			mHosNameTv.setText(doc.getYymc());
			break;
		case "2":
			str="<html><p><font color=\"#666666\">您已取消</p><p><font color=\"#FBB039\">签约医生</p><p><font color=\"#666666\">，享受全部服务</p></html>";
			mPatStatusTv.setText(Html.fromHtml(str));
			break;
		case "3":
			str="<html><p><font color=\"#666666\">您尚未</p><p><font color=\"#FBB039\">签约医生</p><p><font color=\"#666666\">，无法享受全部服务</p></html>";
			mPatStatusTv.setText(Html.fromHtml(str));
			break;
		case "4":
			str="<html><p><font color=\"#666666\">你正在申请</p><p><font color=\"#FBB039\">解约医生</p><p><font color=\"#666666\">，无法享受全部服务</p></html>";
			mPatStatusTv.setText(Html.fromHtml(str));
		default:
			break;
		}
	}

	/**
	 * Chooses the screen from the user's sign status: "0" goes to the waiting screen, "1" to the
	 * family-doctor screen with the doctor mobile, and "2" or "3" to signing. doc is only set once
	 * a home response has arrived.
	 */
	private void goDoc(){
		docMobile=doc;
		switch (mUser.getSignStatue()) {
			case "0":
				ActivityUtile.startActivityCommon(SignWaitActivity.class);
				break;
			case "1":
				ActivityUtile.startActivityString(DocFamilyActivity.class,docMobile);
				break;
			case "2"://已取消签约
				ActivityUtile.startActivityCommon(SignDocActivity.class);
				break;
			case "3"://从没签约过
				ActivityUtile.startActivityCommon(SignDocActivity.class);
				break;
			case "4"://申请解约医生
				ToastUtils.showToast("你正在申请解约医生");
				break;
			default:
				break;
		}
	}


	@Override
	public void OnRenovationStart() {

	}

	@Override
	public void onRefresh() {
		setReload();// 更新数据
	}

	/**
	 * Sends the home, customer-service, page-address and marquee requests together. Each result is
	 * handled on its own in onRequestSuccess, so none waits for another.
	 */
	@Override
	public void setReload() {
		mHomeRequest.doRequest();
		mCustomerServiceRequest.doRequest();
		htmlAddressRequest.doRequest();
		selectVerticalMarqueeRequest.doRequest();
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

		// Returns when the list is empty or position 0, the header, was tapped. For example,
		// position 3 becomes message index 2, and any index past the last message is ignored.
		if (mInformationAdapter.messages.size() == 0
				|| arg2 == 0) {
			return;
		}
		arg2 = arg2 - 1;
		if (arg2 > mInformationAdapter.messages.size() - 1) {
			return;
		}
		HosNewsResult postBean = mInformationAdapter.messages.get(arg2);

		ActivityUtile.informationDetails(postBean,activity);
	}
	@Override
	public void lodingData() {

		// Builds a fresh home request instead of reusing the field. The status is then drawn at
		// once from the cached global team, before the new response arrives.
		mHomeRequest=new HomeRequest(this);
		mHomeRequest.setData("" + mUser.getYhid());
		mHomeRequest.doRequest();

		mUser=mainApplication.getUser_2();

		initStatus(mUser.getSignStatue(),mainApplication.getGhDocTeamResult());
		Log.e("签约状态:",mUser.getSignStatue());

		if(Util.isOnMainThread()){
			Glide.with(activity).load(mainApplication.getUser_2().getYhtp())
					.transform(new GlideCircleTransform(activity))
					.placeholder(R.drawable.default_head_pat)
					.crossFade()
					.into(iv);
		}

	}
	@SuppressWarnings("unchecked")
	@Override
	public void onRequestSuccess(int onSuccessCode, Response response) {
		switch (onSuccessCode) {
		// Hands the marquee items from the response straight to the scrolling text view.
		case SelectVerticalMarqueeRequest.onRequestSuccessCode:
			verticalMarqueeResults=new ArrayList<>();

			VerticalMarqueeListResult verticalResult = (VerticalMarqueeListResult) response.body();

			verticalMarqueeResults=verticalResult.getVerticalMarqueeResult();

			mtv.startWithList(verticalMarqueeResults);

			break;
		case HomeRequest.onRequestSuccessCode:
				HomeResult mResult = (HomeResult) response.body();
				mInformationAdapter.setData(mResult.getList());

				//缓存
			DataSave.saveObjToData(mInformationAdapter.messages, "home_message_hot");

			    // The team is stored globally, so lodingData can draw the status later without
			    // waiting for a request.
			    GhDocTeamResult ghDocTeamResult=mResult.getTeam();
				//设置全局变量，保存最新
				mainApplication.setGhDocTeamResult(ghDocTeamResult);
				mainApplication.getUser_2().setYhtp(mResult.getUrl());
				///更新签约状态
				mUser.setSignStatue(mResult.getSignStatue().toString());
				// Starts chat registration and login off the main thread on every home response.
				Signup();
				doc=mResult.getDocMobile();
				// Also published in a shared static field, so code outside this page can read the
				// doctor mobile.
				ZFBConstraint.docMoblie=doc;
				//状态判断
				initStatus(mResult.getSignStatue().toString(),ghDocTeamResult);

			if(Util.isOnMainThread()){
				Glide.with(activity).load(mainApplication.getUser_2().getYhtp())
						.transform(new GlideCircleTransform(activity))
						.placeholder(R.drawable.default_head_pat)
						.crossFade()
						.into(iv);
			}


				// Ends the pull-to-refresh spinner and the loading state only after a successful
				// home response.
				mRefreshLv.OnRenovationComplete();

				setShowLoading(false);

			// Saves chat profile data for the patient and, when the status is "1", for the signed
			// team's doctor too, presumably so chat screens can show their names and avatars.
			SavehxUtile.initHxuser(mainApplication.getUser_2().getYhxm(),
					mainApplication.getUser_2().getYhid().toString(),
					mainApplication.getUser_2().getYhtp(),
					false);

			if(mUser.getSignStatue().equals("1")){

					SavehxUtile.initHxuser(ghDocTeamResult.getYsxm(),
							ghDocTeamResult.getYsid().toString(),
							ghDocTeamResult.getDocfaceImage(),
							false);
			}

			break;
		case HtmlAddressRequest.onRequestSuccessCode:

			HtmlListResult htmlListResult=(HtmlListResult) response.body();
			HtmlsResult htmlsResult=htmlListResult.getUris();

			Constraint.HtmlUriList=htmlsResult;

			// Builds the examination-booking address from the returned URI plus the user's
			// ID-number query parameter, for example uri?sfzh=<zjhm>.
			Constraint.tjyyList=htmlsResult.getTjyy_tjyyInfoList().getUri()
					+"?sfzh="+mainApplication.getUser_2().getZjhm();
			break;

		case CustomerServiceRequest.onRequestSuccessCode:
			// The list is rebuilt from scratch on each response, so agents who have gone offline
			// drop out.
			listCustomerService = new ArrayList<>();

			CustomerServiceListResult customerServiceResult=(CustomerServiceListResult)response.body();

			allCustomerServices=customerServiceResult.getList();

			for (int i = 0; i < allCustomerServices.size(); i++) {
				if (allCustomerServices.get(i).getDocOnlineState().equals("0")) {
					listCustomerService.add(allCustomerServices.get(i));
				}
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Any failed request shows its message as a toast and goes to the base page's failure
	 * handling.
	 */
	@Override
	public void onRequestFailure(int onFailureCode, String message) {
		Log.e("HOME",message);
		ToastUtils.showToast(message);
		failuer();
	}


	/**
	 * 登录
	 */
	public void Signin(){
		//环信登录

		EMClient.getInstance().login(patyhid.trim(), "123", new EMCallBack() {//回调
			@Override
			public void onSuccess() {
				// After login, loads the stored conversations into the chat manager's memory.
				EMClient.getInstance().chatManager().loadAllConversations();
				Log.e("登录成功","环信登录成功");
			}

			@Override
			public void onError(int code, String error) {
				System.out.println("登入失败1");
			}

			@Override
			public void onProgress(int progress, String status) {
				System.out.println("登入失败2");
			}
		});
	}

	//注册方法
	public void Signup(){

		// createAccount blocks, so it runs on its own thread. Signin is called whether creation
		// succeeds or throws, which covers an account that already exists.
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					EMClient.getInstance().createAccount(patyhid.trim(), "123");
					System.out.println("注册成功");
					Signin();
				} catch (HyphenateException e) {
					e.printStackTrace();
					System.out.println("注册异常");
					Signin();
				}


			}
		}).start();
	}

	//定义接口的方法
	public interface OnGoRecord{
		/**
		 * Callback the owner passes in through the constructor; it is kept in goRecord.
		 */
		void goRecord();
	}
}
