/*
 * Declares the app's HTTP API as a Retrofit service: RetrofitSingleton turns it into a live
 * implementation, and each method returns a Call that does nothing until it is executed or
 * enqueued. Almost every method is a POST whose body is a bean from module.out, serialized to JSON
 * by the Gson converter. The reply is parsed into the module.in or module.base type named in the
 * return signature. Because the annotations carry absolute URLs, they override the Retrofit base
 * URL. Most methods share url, the scheduling and appointment calls use liurl, and the image
 * upload uses liaot.
 */
package com.ixradex.net.retrofit;

import com.ixradex.module.base.BaseResult;
import com.ixradex.module.base.HttpResult;
import com.ixradex.module.in.AccountResult;
import com.ixradex.module.in.BcapiVideoResult;
import com.ixradex.module.in.BtocDetailResult;
import com.ixradex.module.in.BtocResult;
import com.ixradex.module.in.CaptchaResult;
import com.ixradex.module.in.CustomerServiceListResult;
import com.ixradex.module.in.DePartVoListResult;
import com.ixradex.module.in.DocVoListResult;
import com.ixradex.module.in.DzSymptomListResult;
import com.ixradex.module.in.GhGuideListResult;
import com.ixradex.module.in.HomeResult;
import com.ixradex.module.in.HosNewsForumResult;
import com.ixradex.module.in.HosNewsInfoListResult;
import com.ixradex.module.in.HospitalListListResult;
import com.ixradex.module.in.HosptialVoListResult;
import com.ixradex.module.in.HtmlListResult;
import com.ixradex.module.in.InforTypeListData;
import com.ixradex.module.in.LoginVoListResult;
import com.ixradex.module.in.MedicalRecordResult;
import com.ixradex.module.in.MessageListResult;
import com.ixradex.module.in.OutOrderObjResult;
import com.ixradex.module.in.PackOrderInfoListResult;
import com.ixradex.module.in.PaibanhaoyuanListResult;
import com.ixradex.module.in.PartListResult;
import com.ixradex.module.in.PatIntegralRechargeRecordListResult;
import com.ixradex.module.in.PatRechargeRecordListResult;
import com.ixradex.module.in.PatWalletListResult;
import com.ixradex.module.in.PemedyInfoListResult;
import com.ixradex.module.in.PhysicalExaminationListResult;
import com.ixradex.module.in.PhysicalPackListResult;
import com.ixradex.module.in.PrescriptionInfoListResult;
import com.ixradex.module.in.SchemeVoListResult;
import com.ixradex.module.in.SchemeVoListResultlic;
import com.ixradex.module.in.SelectMyCheckInRecordListResult;
import com.ixradex.module.in.TeamDocListResult;
import com.ixradex.module.in.TeamListResult;
import com.ixradex.module.in.VersionUrl;
import com.ixradex.module.in.VerticalMarqueeListResult;
import com.ixradex.module.in.YhxxListResult;
import com.ixradex.module.in.YuyueguahaoOrderListResult;
import com.ixradex.module.in.YyghDdxxListResult;
import com.ixradex.module.in.ZyHealthDiaryListResult;
import com.ixradex.module.out.AddHealthDataBean;
import com.ixradex.module.out.AppdzpartBean;
import com.ixradex.module.out.AppdzsymptomBean;
import com.ixradex.module.out.AutoRegisterBean;
import com.ixradex.module.out.BtocBean;
import com.ixradex.module.out.BtocDetailBean;
import com.ixradex.module.out.BuyPhysicalPackBean;
import com.ixradex.module.out.CancelTeamBean;
import com.ixradex.module.out.CancelYueyueBean;
import com.ixradex.module.out.CancelYueyueBeanWs;
import com.ixradex.module.out.CaptchaBean;
import com.ixradex.module.out.ChangeSignBean;
import com.ixradex.module.out.ChatRewardBean;
import com.ixradex.module.out.CustomerBean;
import com.ixradex.module.out.CustomerServiceBean;
import com.ixradex.module.out.DocAllBean;
import com.ixradex.module.out.DocListBean;
import com.ixradex.module.out.DocSchemeBean;
import com.ixradex.module.out.DocSchemeBeanlic;
import com.ixradex.module.out.GhGuideListBean;
import com.ixradex.module.out.HomeBean;
import com.ixradex.module.out.HosNewsInfoBean;
import com.ixradex.module.out.HtmlAddressBean;
import com.ixradex.module.out.InforTypeBean;
import com.ixradex.module.out.InformationBean;
import com.ixradex.module.out.InformationBean1;
import com.ixradex.module.out.InformationBean2;
import com.ixradex.module.out.InsertMyCheckInBean;
import com.ixradex.module.out.LoginBean;
import com.ixradex.module.out.MedicalrecordBean;
import com.ixradex.module.out.ModperinfoBean;
import com.ixradex.module.out.MsgBean;
import com.ixradex.module.out.MsgChronicDiseaseBean;
import com.ixradex.module.out.NewsCanceCollectbean;
import com.ixradex.module.out.NewsCollectListbean;
import com.ixradex.module.out.NewsCollectbean;
import com.ixradex.module.out.NewsIsCollectbean;
import com.ixradex.module.out.OutorderBean;
import com.ixradex.module.out.PackOrderInfoListBean;
import com.ixradex.module.out.PaibanhaoyuanBean;
import com.ixradex.module.out.PaySuccessBean;
import com.ixradex.module.out.PemedyInfoListBean;
import com.ixradex.module.out.PhysicalPackBean;
import com.ixradex.module.out.QueryZyHealthBean;
import com.ixradex.module.out.RechargeMyWalletBean;
import com.ixradex.module.out.RedeemBean;
import com.ixradex.module.out.RegisterBcapiVideoBean;
import com.ixradex.module.out.RegisterBean;
import com.ixradex.module.out.ResetDialogueListBean;
import com.ixradex.module.out.ResetOrderListBean;
import com.ixradex.module.out.ResetpwdBean;
import com.ixradex.module.out.SearchDepartBean;
import com.ixradex.module.out.SearchHospitalBean;
import com.ixradex.module.out.SelectCommunityBean;
import com.ixradex.module.out.SelectMyCheckInRecordBean;
import com.ixradex.module.out.SelectMyWalletBalanceBean;
import com.ixradex.module.out.SelectPatRechargeRecordBean;
import com.ixradex.module.out.SelectVerticalMarqueeBean;
import com.ixradex.module.out.SendMessageBean;
import com.ixradex.module.out.SignTeamBean;
import com.ixradex.module.out.StateYueyueBean;
import com.ixradex.module.out.TeamBean;
import com.ixradex.module.out.TeamDocBean;
import com.ixradex.module.out.UpdateTpBean;
import com.ixradex.module.out.UpdateUserMediaIDBean;
import com.ixradex.module.out.VersionCodeBean;
import com.ixradex.module.out.YuyueguahaoBean;
import com.ixradex.module.out.YuyueguahaoOrderListBean;
import com.ixradex.module.out.YuyueguahaoWsBean;
import com.ixradex.module.out.motifypaypwdBean;
import com.ixradex.module.out.motifypwdBean;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * Retrofit's proxy is the only implementation. A new method needs an HTTP annotation such as POST
 * or GET, or Retrofit rejects it with an exception the first time that method is called.
 */
public interface ApiInterface {
    /**
     * Interface fields are implicitly public static final, so these strings are compile-time
     * constants, which is what allows them inside the POST annotations below.
     */
    String liaot="http://203.0.113.10:8080/api/";
    String linurl = "http://192.168.0.142:8080/gh_ws_webfep/app/";
    /**
     * The scheduling, appointment and marquee methods post here, so they reach a different host
     * than the url methods.
     */
    String liurl = "http://192.168.0.166:8080/gh_ws_webfep/app/";
    String liuurl= "http://192.168.0.128:8080/gh_ws_webfep/app/";
    String tj="";
    String url="http://203.0.113.10:8080/app/";


    /**
     * Gson picks the reply class from this declared return type, so changing it changes how the
     * response JSON is mapped.
     */
    @POST(url)
    Call<HospitalListListResult> selectCommunity(@Body SelectCommunityBean selectCommunityBean);


    /**
     * The reply is wrapped in the generic HttpResult. Retrofit reads the full parameterized type
     * from this signature, so Gson still sees List<AccountResult> rather than an erased raw list.
     */
    @POST(url)
    Call<HttpResult<List<AccountResult>>> getCustomer(@Body CustomerBean customerBean);

     //获取图形验证码
    @POST(url)
    Call<CaptchaResult> getCaptcha(@Body CaptchaBean captchaBean);

    //验证码验证
    @POST(url)
    Call<BaseResult> getMsg(@Body MsgBean msgBean);

    /**
     * Same address and BaseResult reply as getMsg; only the bean's class, and so its JSON fields,
     * differ.
     */
    @POST(url)
    Call<BaseResult> getMsgChronicDisease(@Body MsgChronicDiseaseBean msgChronicDiseaseBean);


    //注册接口
    @POST(url)
    Call<YhxxListResult> getRegister(@Body RegisterBean registerBean);

    //自动注册
    @POST(url)
    Call<YhxxListResult> getAutoRegister(@Body AutoRegisterBean autoRegisterBean);

    //登录接口
    @POST(url)
    Call<LoginVoListResult> getLogin(@Body LoginBean loginBean);

    //修改支付密码接口
    @POST(url)
    Call<BaseResult> modifypay(@Body motifypaypwdBean motifypaypwdbean);

    //重置密码接口
    @POST(url)
    Call<BaseResult> updatePwd(@Body ResetpwdBean resetpwdBean);

    //修改密码接口
    @POST(url)
    Call<BaseResult> modify(@Body motifypwdBean motifypwdbean);

    /**
     * Replies with YhxxListResult, the same type the two register calls return.
     */
    @POST(url)
    Call<YhxxListResult> modinfo(@Body ModperinfoBean modperinfoBean);
    //添加收藏接口
    @POST(url)
    Call<BaseResult> newscollect(@Body NewsCollectbean newsCollectbean);
    //取消收藏接口
    @POST(url)
    Call<BaseResult> newscancecollect(@Body NewsCanceCollectbean newsCanceCollectbean);
    //判断是否收藏接口
    @POST(url)
    Call<BaseResult> newsiscollect(@Body NewsIsCollectbean newsCollectbean);
    //查询收藏列表
    @POST(url)
    Call<InforTypeListData> newscollectlist(@Body NewsCollectListbean newsCollectListbean);
    //获取客服列表
    @POST(url)
    Call<CustomerServiceListResult> getServiceList(@Body CustomerServiceBean customerServiceBean);

    //资讯
    @POST(url)
    Call<InforTypeListData> getNews(@Body InforTypeBean inforTypeBean);

    /**
     * Returns an HtmlListResult for the given HtmlAddressBean; like the rest it posts to url.
     */
    @POST(url)
    Call<HtmlListResult> getHtmlAddress(@Body HtmlAddressBean htmlAddressBean);


    /**
     * Sent to url with the plain scheme bean and result types.
     */
    @POST(url)
    Call<SchemeVoListResult> getDocScheme(@Body DocSchemeBean docSchemeBean);
    /**
     * Unlike getDocScheme, this goes to liurl with the lic bean and lic result, so the two are
     * separate endpoints rather than aliases.
     */
    @POST(liurl)
    Call<SchemeVoListResultlic> getScheme(@Body DocSchemeBeanlic docSchemeBeanlic);

    // 以 multipart 上传图片，其余参数放在查询串中
    @Multipart
    @POST(liaot)
    Call<BaseResult> uploadImg(@Part("file\"; filename=\"image.png\" ") RequestBody file
            , @Query("service") String service, @Query("type") String type, @Query("spid") String spid, @Query("oper") String oper
            , @Query("channel") String channel, @Query("random") String random, @Query("token") String token, @Query("clientStr") String clientStr
            , @Query("sign") String sign);

    //首页列表
    @POST(url)
    Call<HomeResult> getHome(@Body HomeBean homeBean);


    //科室列表
    @POST(url)
    Call<DePartVoListResult> getDepart(@Body SearchDepartBean searchDepartBean);

    /**
     * Returns the part list for an AppdzpartBean; querySymptom below uses its own bean and result
     * type at the same address.
     */
    @POST(url)
    Call<PartListResult> getPart(@Body AppdzpartBean appdzpartBean);


    //症状列表
    @POST(url)
    Call<DzSymptomListResult> querySymptom(@Body AppdzsymptomBean appdzsymptomBean);

    /**
     * Takes a GhGuideListBean, the same body type as getGhGuideList. On the wire the two differ
     * only in the field values the caller sets in that bean.
     */
    @POST(url)
    Call<PrescriptionInfoListResult> getPrescriptionInfoList(@Body GhGuideListBean ghGuideListBean);
    /**
     * Returns PackOrderInfoListResult, the same reply type buyPhysicalPack uses.
     */
    @POST(url)
    Call<PackOrderInfoListResult> getPackOrderList(@Body PackOrderInfoListBean packOrderInfoListBean);


    //医院列表
    @POST(url)
    Call<HosptialVoListResult> getHosptial(@Body SearchHospitalBean searchHospitalBean);


    //支付成功之后的操作
    @POST(url)
    Call<BaseResult> getPaySuccess(@Body PaySuccessBean paySuccessBean);

    /**
     * Only a BaseResult comes back, so the caller learns success or failure from its code and
     * message.
     */
    @POST(url)
    Call<BaseResult> getSendMessage(@Body SendMessageBean sendMessageBean);

    @POST(url)
    Call<HosNewsInfoListResult> getHosNewsInfo(@Body HosNewsInfoBean hosNewsInfoBean);

    /**
     * Returns a single order object, not a list, wrapped in OutOrderObjResult.
     */
    @POST(url)
    Call<OutOrderObjResult> getOutOrder(@Body OutorderBean outorderbean);


    /**
     * Order list call. It takes a ResetOrderListBean and returns YyghDdxxListResult;
     * getMessageList below follows the same pattern with its own types.
     */
    @POST(url)
    Call<YyghDdxxListResult> getDdxxList(@Body ResetOrderListBean resetOrderListBean);

    @POST(url)
    Call<MessageListResult> getMessageList(@Body ResetDialogueListBean resetDialogueListBean);



    /**
     * getNewForum and getNewForum1 both parse a list of HosNewsForumResult inside HttpResult and
     * differ only in the bean class they send.
     */
    @POST(url)
    Call<HttpResult<List<HosNewsForumResult>>> getNewForum(@Body InformationBean informationBean);

    @POST(url)
    Call<HttpResult<List<HosNewsForumResult>>> getNewForum1(@Body InformationBean1 informationBean1);

    /**
     * Same address as the two calls above, but the reply is a plain BaseResult with no forum list.
     */
    @POST(url)
    Call<BaseResult> getNewForum2(@Body InformationBean2 informationBean2);

    //医生资料
    @POST(url)
    Call<DocVoListResult> getDoc(@Body DocListBean docListBean);

    @POST(url)
    Call<GhGuideListResult> getGhGuideList(@Body GhGuideListBean ghGuideListBean);

    /**
     * Slot lookup is served from liurl, like the appointment calls that follow, so moving that
     * host moves all of them together.
     */
    @POST(liurl)
    Call<PaibanhaoyuanListResult> selectPaibanhaoyuan(@Body PaibanhaoyuanBean paibanhaoyuanBean);

    //视频问诊注册
    @POST(url)
    Call<BcapiVideoResult> getVideoID(@Body RegisterBcapiVideoBean registerBean);
    //更新用户视频id
    @POST(url)
    Call<BcapiVideoResult> updateUserVideoID(@Body UpdateUserMediaIDBean updateUserMediaIDBean);
    //预约挂号
    @POST(liurl)
    Call<BaseResult> insertYueyue(@Body YuyueguahaoBean yuyueguahaoBean);

    /**
     * insertYueyue and this Ws variant post to the same liurl address but with different bean
     * classes, so they send different JSON shapes.
     */
    @POST(liurl)
    Call<BaseResult> insertYueyueWs(@Body YuyueguahaoWsBean yuyueguahaoWsBean);

    /**
     * The reply is BaseResult, so only a code and message come back.
     */
    @POST(liurl)
    Call<BaseResult> StateYueyueGuahao(@Body StateYueyueBean stateYueyueBean);

    /**
     * The two cancel calls pair up like the insert calls: same address and reply, but a different
     * bean class for each.
     */
    @POST(liurl)
    Call<BaseResult> CancelYueyueGuahaoWs(@Body CancelYueyueBeanWs cancelYueyueBean);

    @POST(liurl)
    Call<BaseResult> CancelYueyueGuahao(@Body CancelYueyueBean cancelYueyueBean);

    //预约挂号订单列表
    @POST(liurl)
    Call<YuyueguahaoOrderListResult> selectYueyueguahaoList(@Body YuyueguahaoOrderListBean yuyueguahaoOrderListBean);

    @POST(liurl)
    Call<VerticalMarqueeListResult> selectVerticalMarquee(@Body SelectVerticalMarqueeBean selectVerticalMarqueeBean);

    /**
     * submitJZ and submitCheck both send a DocAllBean to the same url. Which action runs depends
     * only on the bean's contents.
     */
    @POST(url)
    Call<BaseResult> submitJZ(@Body DocAllBean docAllBean);

    /**
     * Same request shape as submitJZ above.
     */
    @POST(url)
    Call<BaseResult> submitCheck(@Body DocAllBean docAllBean);

    @POST(url)
    Call<PemedyInfoListResult> getPemedyInfoList(@Body PemedyInfoListBean pemedyInfoListBean);

    @POST(url)
    Call<PhysicalPackListResult> getPhysicalPack(@Body PhysicalPackBean physicalPackBean);

    @POST(url)
    Call<PackOrderInfoListResult> buyPhysicalPack(@Body BuyPhysicalPackBean buyPhysicalPackBean);

    /**
     * The list call wraps a List<BtocResult> in HttpResult. The detail call below wraps a single
     * BtocDetailResult instead.
     */
    @POST(url)
    Call<HttpResult<List<BtocResult>>> getBtocList(@Body BtocBean btocBean);

    @POST(url)
    Call<HttpResult<BtocDetailResult>> getBtocDetail(@Body BtocDetailBean btocDetailBean);

    /**
     * Team lookups return typed lists, while the sign, cancel and change calls further down return
     * only a BaseResult.
     */
    @POST(url)
    Call<TeamListResult> getTeam(@Body TeamBean teamBean);

    @POST(url)
    Call<TeamDocListResult> getTeamDoc(@Body TeamDocBean teamDocBean);
//签约团队
    @POST(url)
    Call<BaseResult> signTeam(@Body SignTeamBean signTeamBean);

    /**
     * Each of cancelTeam and changeTeam has its own bean class, and both reply with a plain
     * status.
     */
    @POST(url)
    Call<BaseResult> cancelTeam(@Body CancelTeamBean cancelTeamBean);

    @POST(url)
    Call<BaseResult> changeTeam(@Body ChangeSignBean changeSignBean);

    @POST(url)
    Call<MedicalRecordResult> getmedicalrecord(@Body MedicalrecordBean medicalrecordBean);

    @POST(url)
    Call<ZyHealthDiaryListResult> getChartData(@Body QueryZyHealthBean queryZyHealthBean);

    @POST(url)
    Call<BaseResult> addHealthData(@Body AddHealthDataBean addHealthDataBean);

    /**
     * Sends an UpdateTpBean and gets back only a status code and message.
     */
    @POST(url)
    Call<BaseResult> updateTp(@Body UpdateTpBean UpdateTpBean);

    @GET
    Call<PhysicalExaminationListResult> getPhysicalExaminationList(@Url String url);

    /**
     * Posts a VersionCodeBean and parses the reply as VersionUrl.
     */
    @POST(url)
    Call<VersionUrl> geturl(@Body VersionCodeBean versionCodeBean);

    @POST(url)
    Call<BaseResult> insertMyCheckIn(@Body InsertMyCheckInBean bean);

    /**
     * Reads back the check-in records that insertMyCheckIn above stores, as a
     * SelectMyCheckInRecordListResult.
     */
    @POST(url)
    Call<SelectMyCheckInRecordListResult> selectMyCheckIn(@Body SelectMyCheckInRecordBean bean);


    /**
     * The wallet calls that change a balance reply with BaseResult only. The selectors below
     * return typed lists.
     */
    @POST(url)
    Call<BaseResult> redeemMyWalletBalance(@Body RedeemBean redeemBean);

    @POST(url)
    Call<PatWalletListResult> selectMyWalletBalance(@Body SelectMyWalletBalanceBean selectMyWalletBalanceBean);

    @POST(url)
    Call<PatRechargeRecordListResult> selectPatRechargeRecord(@Body SelectPatRechargeRecordBean bean);

    /**
     * Shares SelectPatRechargeRecordBean with selectPatRechargeRecord but parses a different
     * result type, so the same request shape yields integral records here.
     */
    @POST(url)
    Call<PatIntegralRechargeRecordListResult> selectIntegralRechargeRecord(@Body SelectPatRechargeRecordBean selectPatRechargeRecordBean);

    @POST(url)
    Call<BaseResult> rechargeMyWallet(@Body RechargeMyWalletBean rechargeMyWalletBean);

    /**
     * Last wallet operation; like redeem and recharge it reports only a status code and message.
     */
    @POST(url)
    Call<BaseResult> chatRewardMyWalletBalance(@Body ChatRewardBean chatRewardBean);

}
