/*
 * Declares the Retrofit HTTP endpoints used to talk to several dashcam firmware families and a few
 * remote services. Each call returns an RxJava Observable that sends the request when subscribed.
 * One group hits the host root with numeric custom and cmd query values and typed responses.
 * Another calls named .cgi pages with hyphen-prefixed parameters and mostly String bodies, and a
 * third uses Config.cgi and cammenu.xml. Paths without a leading slash resolve against the base
 * URL set where the Retrofit instance is built, so one interface can serve different hosts.
 */
package com.ld.dashcam.library.api;

import com.ld.dashcam.library.bean.CamDongleDataBean;
import com.ld.dashcam.library.bean.DongleDataBean;
import com.ld.dashcam.library.bean.hi.HiGetSettingBean;
import com.ld.dashcam.library.bean.hi.HiSettingListBean;
import com.ld.dashcam.library.bean.jl.JlSettingListBean;
import com.ld.dashcam.library.bean.jl.OtaVersionResponse;
import com.ld.dashcam.library.bean.mstar.MStarCamBean;
import com.ld.dashcam.library.bean.mstar.MstarCamMenu;
import com.ld.dashcam.library.bean.mstar.MstarMenu2;
import com.ld.dashcam.library.bean.nova.CamCmdBean;
import com.ld.dashcam.library.bean.nova.CamFileBean;
import com.ld.dashcam.library.bean.nova.CamListCmdBean;
import com.ld.dashcam.library.bean.nova.CamResolutionBean;
import com.ld.dashcam.library.bean.nova.CamRtspBean;
import com.ld.dashcam.library.bean.nova.CamVersion58Bean;
import com.ld.dashcam.library.bean.nova.CamVersionBean;
import com.ld.dashcam.library.bean.nova.CamVersionMS02Bean;
import com.ld.dashcam.library.bean.nova.CamWiFiCmdBean;
import com.ld.dashcam.library.bean.nova.NovaCamBean;
import com.ld.dashcam.library.bean.nova.NovaCamGetBean;
import com.ld.dashcam.library.bean.nova.NovaCamPhotoBean;
import com.ld.dashcam.library.bean.nova.NovaCamSDBean;
import com.ld.dashcam.library.bean.nova.OnlineGpsInfo;
import com.ld.dashcam.library.bean.nova.RemainTimeCmdBean;
import com.ld.dashcam.library.bean.nova.TfCardStateCmdBean;
import com.ld.dashcam.library.bean.nova.VersionCmdBean;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

/**
 * @ClassName Api
 * @Description api接口
 */
public interface Api {
    // -------------------新星微-------------------//-----封装
    @GET("/")
    Observable<NovaCamBean> getSetting(@Query("custom") int custom, @Query("cmd") int cmd, @Query("str") String str);

    /**
     * Every call in this group sends GET / with custom and cmd as query values. The leading slash
     * makes Retrofit drop any path in the base URL, and only the cmd number tells the calls apart,
     * so the response type must fit what that cmd returns.
     */
    @GET("/")
    Observable<CamVersionBean> getCamVersion(@Query("custom") int custom, @Query("cmd") int cmd);//----封装

    /**
     * Same request shape as getCamVersion; only the parse target differs, so the caller picks the
     * model that fits a given firmware's reply.
     */
    @GET("/")
    Observable<CamVersion58Bean> getCamVersion58(@Query("custom") int custom, @Query("cmd") int cmd);//----封装

    @GET("/")
    Observable<CamVersionMS02Bean> getCamVersionMS02(@Query("custom") int custom, @Query("cmd") int cmd);//----封装

    @GET("/")
    Observable<CamCmdBean> getDeviceInfo(@Query("custom") int custom, @Query("cmd") int cmd);//----封装

    /**
     * Overload of getSetting without str, chosen by argument count; it parses into NovaCamGetBean
     * rather than NovaCamBean.
     */
    @GET("/")
    Observable<NovaCamGetBean> getSetting(@Query("custom") int custom, @Query("cmd") int cmd);//----封装

    @GET("/")
    Observable<VersionCmdBean> getVersionNum(@Query("custom") int custom, @Query("cmd") int cmd);//----封装

    @GET("/")
    Observable<TfCardStateCmdBean> getTfCardState(@Query("custom") int custom, @Query("cmd") int cmd);//----封装

    @GET("/")
    Observable<CamResolutionBean> getResolution(@Query("custom") int custom, @Query("cmd") int cmd);//----封装

    @GET("/")
    Observable<CamRtspBean> getRtsp(@Query("custom") int custom, @Query("cmd") int cmd);//----封装

    @GET("/")
    Observable<CamWiFiCmdBean> getWiFi(@Query("custom") int custom, @Query("cmd") int cmd);//----封装

    @GET("/")
    Observable<NovaCamSDBean> getSD(@Query("custom") int custom, @Query("cmd") int cmd);//----封装

    /**
     * Sends the same request shape as getDeviceInfo and parses into the same CamCmdBean.
     */
    @GET("/")
    Observable<CamCmdBean> getSdStatus(@Query("custom") int custom, @Query("cmd") int cmd);

    @GET("/")
    Observable<CamListCmdBean> getIMAGE(@Query("custom") int custom, @Query("cmd") int cmd);//----封装

    /**
     * par goes out as a third query value after custom and cmd.
     */
    @GET("/")
    Observable<CamListCmdBean> getWIFI(@Query("custom") int custom, @Query("cmd") int cmd, @Query("par") int par);//----封装

    @GET("/")
    Observable<NovaCamPhotoBean> getCapture(@Query("custom") int custom, @Query("cmd") int cmd);//----封装

    @GET("/")
    Observable<RemainTimeCmdBean> getRecordRemaintime(@Query("custom") int custom, @Query("cmd") int cmd);//----封装   录制剩余

    /**
     * str is URL-encoded by Retrofit, and a null str is left out of the query.
     */
    @GET("/")
    Observable<CamFileBean> filterFile(@Query("custom") int custom, @Query("cmd") int cmd, @Query("str") String str);//查询文件

    @GET("/")
    Observable<CamListCmdBean> getDel(@Query("custom") int custom, @Query("cmd") int cmd, @Query("str") String filename);//-----封装  删除

    @GET("/")
    Observable<CamListCmdBean> resetSystem(@Query("custom") int custom, @Query("cmd") int cmd);//-----封装  重置

    @GET("/")
    Observable<CamFileBean> getNFile(@Query("custom") int custom, @Query("cmd") int cmd);

    @GET("/")
    Observable<OnlineGpsInfo> getVideoGps(@Query("custom") int custom, @Query("cmd") int cmd, @Query("str") String str);//-----封装

    // --------------------------------------------------------------------- 以上是新星微系列接口-----------------------------------------------------------------------------------------------------------------------------

    //--------------------HiVieW---------------------------//------封装
    @GET("getcamparamcapability.cgi?")
    Observable<String> getCamparam(@Query("-workmode") String mode, @Query("-type") String type);

    /**
     * Hyphenated names are sent as written, e.g. getCommparam("x") requests
     * getcommparamcapability.cgi?-type=x.
     */
    @GET("getcommparamcapability.cgi?")
    Observable<String> getCommparam(@Query("-type") String type);

    @GET("getdircapability.cgi?")
    Observable<String> getDircapability();

    @GET("getworkmode.cgi")
    Observable<String> getWorkmode();

    @GET("getsdstatus.cgi")
    Observable<String> getSdstatus();

    @GET("getpreviewcamid.cgi?")
    Observable<String> getSwitchStatus();

    @GET("getrecordtimecounter.cgi")
    Observable<String> getRecordTime();

    @GET("getworkstate.cgi")
    Observable<String> getWorkState();

    /**
     * count and from are primitives, so they are always sent; the six-argument overload below adds
     * backward.
     */
    @GET("Config.cgi")
    Observable<MStarCamBean> getProperty(@Query("action") String action, @Query("property") String property,
                                         @Query("format") String format, @Query("count") int count, @Query("from") int from);


    @GET("Config.cgi")
    Observable<MStarCamBean> getProperty(@Query("action") String action, @Query("property") String property,
                                         @Query("format") String format, @Query("count") int count, @Query("from") int from, @Query("backward") int backward);

    @GET("getcameracapability.cgi")
    Observable<HiSettingListBean> getCameracapability();//---封装

    @GET("getcameravalues.cgi")
    Observable<HiGetSettingBean> getCameravalues();//---封装

    /**
     * The setSetting overloads choose the page by argument count: three arguments go to
     * setcamparam.cgi with a work mode, two go to setcommparam.cgi.
     */
    @GET("setcamparam.cgi")
    Observable<String> setSetting(@Query("-workmode") String mode, @Query("-type") String type, @Query("-value") String value);

    @GET("setcommparam.cgi")
    Observable<String> setSetting(@Query("-type") String type, @Query("-value") String value);

    @GET("getdeviceattr.cgi?")
    Observable<String> getAbout();

    @GET("getcamchnl.cgi?get")
    Observable<String> getChnl();//-----封装

    @GET("workmodecmd.cgi")
    Observable<String> setWork(@Query("-cmd") String cmd);

    /**
     * Same split for reads: one argument calls getcommparam.cgi, two call getcamparam.cgi with a
     * work mode.
     */
    @GET("getcommparam.cgi?")
    Observable<String> getSetting(@Query("-type") String type);

    @GET("getcamparam.cgi?")
    Observable<String> getSetting(@Query("-workmode") String mode, @Query("-type") String type);

    /**
     * A null channel drops -wifichannel from the query; setWifiap never sends it.
     */
    @GET("setwifi.cgi?")
    Observable<String> setWifi(@Query("-wifissid") String ssid, @Query("-wifikey") String key, @Query("-wifichannel") String channel);

    @GET("setwifi.cgi?")
    Observable<String> setWifiap(@Query("-wifissid") String ssid, @Query("-wifikey") String key);

    @GET("getwifi.cgi?")
    Observable<String> getWifi();//-----封装

    /**
     * start and end bound the slice of the listing requested for dir.
     */
    @GET("getdirfilelist.cgi")
    Observable<String> setFile(@Query("-dir") String dir, @Query("-start") int start, @Query("-end") int end);

    @GET("getdirfilecount.cgi")
    Observable<String> setFileSize(@Query("-dir") String dir);

    /**
     * -format is already part of the fixed path, so this call takes no arguments.
     */
    @GET("sdcommand.cgi?&-format")
    Observable<String> getSdCommand();

    @GET("setsystime.cgi?")
    Observable<String> setTime(@Query("-time") String time, @Query("-timezone") String timezone);

    @GET("voswitch.cgi")
    Observable<String> getSwitch();

    /**
     * Overload of getSwitch that sends -camid to getcamchnl.cgi instead of calling voswitch.cgi.
     */
    @GET("getcamchnl.cgi?")
    Observable<String> getSwitch(@Query("-camid") int id);

    @GET("deletefile.cgi")
    Observable<String> setDel(@Query("-name") String name);

    @GET("client.cgi")
    Observable<String> setClient(@Query("-operation") String name, @Query("-ip") String ip);

    @GET("setworkmode.cgi?")
    Observable<String> setWorkMode(@Query("-workmode") String workmode);
    //-----------------------以上是HiVieW系列接口请求-------------------------------------------------------------------


    //------------------------以下是jieli提供的接口-------------------------------
    @GET
    Observable<JlSettingListBean> getJlListData(@Url String urlpath);

    @GET
    Observable<String> getJlFile(@Url String urlpath);

    //----------------------以上是jieli提供的接口命令----------------------------------------------

    //-----------------------以下是mstar请求接口------------------------------------------
    @GET("Config.cgi")
    Observable<String> getProperty(@Query("action") String action, @Query("property") String property, @Query("value") String value);

    /**
     * property and value each appear twice, so Retrofit emits two property and two value pairs in
     * argument order.
     */
    @GET("Config.cgi")
    Observable<String> getProperty(@Query("action") String action, @Query("property") String property, @Query("value") String value,
                                   @Query("property") String property1, @Query("value") String value1);

    @GET("Config.cgi")//来连接摄像头
    Observable<String> connectInMstar(@Query("action") String action, @Query("property") String property);

    @GET("cammenu.xml")//设置信息获取
    Observable<MstarCamMenu> mstarGetCammenu();

    /**
     * Fetches the same cammenu.xml as mstarGetCammenu; only the parse target differs.
     */
    @GET("cammenu.xml")//获取Mstar更多内容
    Observable<MstarMenu2> getPropertyMenu2();

    @GET("Config.cgi")
    Observable<String> getProperty(@Query("action") String action, @Query("property") String property);

    /**
     * Builds exactly the same Config.cgi request as the two-argument getProperty above; only the
     * name differs.
     */
    @GET("Config.cgi")
    Observable<String> getDeviceVersion(@Query("action") String action, @Query("property") String property);//获取Mstar软件版本

    /**
     * The dl value is appended after the trailing ? of the fixed path.
     */
    @GET("8oj0rstgwl5jzdu/metadata.json?")
    Observable<DongleDataBean> getMetadata(@Query("dl") int download);

    /**
     * Each segment is filled from its argument and URL-encoded; Retrofit rejects a null path value
     * instead of sending the request.
     */
    @GET("rest/api/v2/fw/dig/{did}/{bdt}/{mac}/{uid}/{lng}")
    Observable<OtaVersionResponse> queryOtaVersion(@Path("did") String did,@Path("bdt") String bdt,@Path("mac") String mac ,@Path("uid") String uid,@Path("lng") String lng);

    //------------------------行车记录仪End-----------------------------------------

    /**
     * 上传固件（bin文件）
     *
     * @param file bin file
     */
    @Multipart
    @POST("downloadedogdata.cgi")
    Observable<String> uploadFile(@Part MultipartBody.Part file);

    /**
     * Same getcommparam.cgi -type request as the one-argument getSetting, but the body is parsed
     * into CamDongleDataBean.
     */
    @GET("getcommparam.cgi?")
    Observable<CamDongleDataBean> getDongSetting(@Query("-type") String type);



}
