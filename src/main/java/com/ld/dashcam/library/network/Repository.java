/*
 * Each method except connectInMstar runs the same pipeline: get an Api instance from a
 * RetrofitCreateHelper factory for a fixed base address, call one endpoint, register its
 * Disposable through doOnSubscribe, compose RxHelper.rxSchedulerHelper, then subscribe the
 * caller's BaseCallBack. No method returns a value, so results and failures arrive only through
 * onNextResponse and onErrorResponse. The factory decides the callback type: createByHiString and
 * createByHiStringInMstar calls deliver a String, while createByJson, createByXML and
 * createByJsonByMobileData calls deliver a bean type. All registered requests of an instance share
 * one RxManager.
 */
package com.ld.dashcam.library.network;

import android.util.Log;

import com.ld.dashcam.library.api.Api;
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
import com.ld.dashcam.library.network.helper.RetrofitCreateHelper;
import com.ld.dashcam.library.network.helper.RxHelper;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class Repository {
    /**
     * Owned by this instance alone, so one Repository's unSubscribe leaves requests started
     * through another Repository running.
     */
    private RxManager mRxManager = new RxManager();

    /**
     * Passed as the doOnSubscribe action by every request method except connectInMstar. It is the
     * only place a request's Disposable is kept, because BaseCallBack.onSubscribe discards the one
     * it receives.
     */
    private void addDisposable(Disposable disposable){
        mRxManager.register(disposable);
    }

    /**
     * Cancels only requests registered through addDisposable. Those started by connectInMstar
     * are never registered and keep running.
     */
    public void unSubscribe(){
        // RxManager clears its set rather than disposing it, so this Repository can keep starting
        // and registering requests after this call.
        mRxManager.unSubscribe();
    }

    /**
     * username and password go to Api.setClient unchanged, in that order, and the reply reaches
     * callBack as a String with no check of its content here.
     */
    public void getClient(String username, String password, BaseCallBack<String> callBack) {
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .setClient(username, password)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * getSwitchStatus and both getSwitch overloads below call separate Api methods, and each
     * delivers its reply as a String.
     */
    public void getSwitchStatus(BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getSwitchStatus()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * No-argument form. The overload below forwards an int to Api.getSwitch(int) on the same base
     * address.
     */
    public void getSwitch(BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getSwitch()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * n is forwarded as given with no range check, so any int value reaches the Api call.
     */
    public void getSwitch(int n, BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getSwitch(n)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * One-key getSetting. The String overload below adds an option. The int-based overloads
     * further down use another base address and deliver NovaCamBean or NovaCamGetBean instead of a
     * String.
     */
    public void getSetting(String key, BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getSetting(key)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Same endpoint name as the one-key form, with option sent as a second argument.
     */
    public void getSetting(String key, String option, BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getSetting(key, option)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * key, option and value are forwarded by position. All three are Strings, so swapped arguments
     * still compile but send a different request.
     */
    public void setSetting(String key, String option, String value, BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .setSetting(key, option, value)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Maps to the two-argument Api.setSetting, not the three-argument one above, so no option is
     * sent.
     */
    public void setSetting(String param, String value, BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .setSetting(param, value)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Takes no input. Its reply is handed to callBack as a String.
     */
    public void getSdCommand(BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getSdCommand()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Not the same as getSdStatus(int, int) further down, which uses createByXML on another base
     * address and delivers a CamCmdBean.
     */
    public void getSdstatus(BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getSdstatus()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    public void getWorkmode(BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getWorkmode()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Calls Api.getWorkState, a separate method from Api.getWorkmode above. Both deliver a String.
     */
    public void getWorkState(BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getWorkState()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * paramName is the only input and goes straight to Api.setWork. setWorkMode below sends its
     * action to a different Api method.
     */
    public void setWork(String paramName, BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .setWork(paramName)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Uses createByJson on the same base address as the String calls around it, which is why
     * callBack takes a HiSettingListBean.
     */
    public void getCameracapability(BaseCallBack<HiSettingListBean> callBack){
        RetrofitCreateHelper.createByJson("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getCameracapability()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Registered through doOnSubscribe, so unSubscribe cancels this request.
     */
    public void setTime(String tokenId, String time, BaseCallBack<String> callBack){
        // tokenId is passed first and time second, matching the argument order of Api.setTime.
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .setTime(tokenId, time)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    public void setWorkMode(String action, BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .setWorkMode(action)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Also built with createByJson on this base address, like getCameracapability, but the reply
     * arrives as a HiGetSettingBean.
     */
    public void getCameravalues(BaseCallBack<HiGetSettingBean> callBack){
        RetrofitCreateHelper.createByJson("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getCameravalues()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    public void getRecordTime(BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getRecordTime()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    public void getDircapability(BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getDircapability()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * key is the single input to Api.getCommparam. getCamparam below takes a method and a
     * parameter name instead.
     */
    public void getCommparam(String key, BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getCommparam(key)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * method and paramName are forwarded in that order, so swapping them changes the request.
     */
    public void getCamparam(String method, String paramName, BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getCamparam(method, paramName)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    public void getAbout(BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getAbout()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * param and oldPassword are forwarded unchanged to Api.setWifiap, and this class keeps
     * neither.
     */
    public void setWifiap(String param, String oldPassword, BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .setWifiap(param, oldPassword)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Last call on the first base address. The calls that follow use another fixed address and
     * mostly createByXML.
     */
    public void getChnl(BaseCallBack<String> callBack){
        RetrofitCreateHelper.createByHiString("http://192.168.0.1/cgi-bin/hisnet/", Api.class)
                .getChnl()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }


    /**
     * index and rand are forwarded unchanged, and the reply arrives as a CamRtspBean.
     */
    public void getRtsp(int index, int rand, BaseCallBack<CamRtspBean> callBack){
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getRtsp(index,rand)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * The first argument is an int named currentTimeMillis. It is passed exactly as the caller
     * gives it; this method does not read the clock.
     */
    public void getSD(int currentTimeMillis, int r, BaseCallBack<NovaCamSDBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getSD(currentTimeMillis,r)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Takes two ints and delivers a CamCmdBean, unlike the argument-free getSdstatus on the first
     * base address.
     */
    public void getSdStatus(int n, int r, BaseCallBack<CamCmdBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getSdStatus(n,r)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Shares CamCmdBean as its callback type with getSdStatus, but calls Api.getDeviceInfo.
     */
    public void getDeviceInfo(int n, int r, BaseCallBack<CamCmdBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getDeviceInfo(n,r)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * getWiFi(int, int, int) below makes this same Api.getWIFI call with the same arguments and
     * callback type.
     */
    public void getWIFI(int n, int r, int p, BaseCallBack<CamListCmdBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getWIFI(n,r,p)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * filename is the third argument to Api.getDel. The reply is a CamListCmdBean, the type also
     * used by getWIFI, getIMAGE and resetSystem.
     */
    public void getDel(int n, int r, String filename, BaseCallBack<CamListCmdBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getDel(n,r,filename)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * getCamVersion, getCamVersionMS02 and getCamVersion58 take the same two ints but call three
     * separate Api methods. They differ in the bean the reply is delivered as.
     */
    public void getCamVersion(int n, int r, BaseCallBack<CamVersionBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getCamVersion(n,r)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    public void getCamVersionMS02(int n, int r, BaseCallBack<CamVersionMS02Bean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getCamVersionMS02(n,r)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Delivers a CamVersion58Bean. Callers pick among the three version calls by the bean type
     * they expect.
     */
    public void getCamVersion58(int n, int r, BaseCallBack<CamVersion58Bean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getCamVersion58(n,r)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * The two ints are forwarded without change, and the reply arrives as a NovaCamPhotoBean.
     */
    public void getCapture(int n, int r, BaseCallBack<NovaCamPhotoBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getCapture(n,r)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    public void getIMAGE(int n, int r, BaseCallBack<CamListCmdBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getIMAGE(n,r)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * With two ints this calls Api.getWiFi and delivers a CamWiFiCmdBean. Adding a third int
     * selects the overload below, which calls Api.getWIFI and delivers a CamListCmdBean.
     */
    public void getWiFi(int n, int r, BaseCallBack<CamWiFiCmdBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getWiFi(n,r)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Sends the same request as getWIFI(int, int, int) above: same Api method, same argument order
     * and same callback type.
     */
    public void getWiFi(int n, int r, int p, BaseCallBack<CamListCmdBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getWIFI(n, r, p)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * filepath is the third argument to Api.filterFile. The reply is a CamFileBean, the same type
     * getNFile delivers.
     */
    public void filterFile(int n, int r, String filepath, BaseCallBack<CamFileBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .filterFile(n,r,filepath)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * The String type argument makes this overload deliver a NovaCamBean. The two-int getSetting
     * further down delivers a NovaCamGetBean, and the String-keyed ones near the top deliver text.
     */
    public void getSetting(int n, int r, String type, BaseCallBack<NovaCamBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getSetting(n,r,type)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * get_file_key, r and filepath are forwarded in that order to Api.getVideoGps, and the reply
     * arrives as an OnlineGpsInfo.
     */
    public void getVideoGps(int get_file_key, int r, String filepath, BaseCallBack<OnlineGpsInfo> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getVideoGps(get_file_key,r,filepath)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Overload resolution picks this version for two ints and a callback. A String third argument
     * selects the NovaCamBean version above.
     */
    public void getSetting(int n, int r, BaseCallBack<NovaCamGetBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getSetting(n,r)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Same two-int shape as its neighbours, but calls Api.getResolution and delivers a
     * CamResolutionBean.
     */
    public void getResolution(int n, int r, BaseCallBack<CamResolutionBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getResolution(n,r)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    public void getNFile(int n, int r, BaseCallBack<CamFileBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getNFile(n,r)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * First call on a third base address, again built with createByHiString, so the reply is a
     * String. The four getProperty overloads are told apart only by argument count and types.
     */
    public void getProperty(String commandFileForm, String cammand, BaseCallBack<String> callBack) {
        RetrofitCreateHelper.createByHiString("http://192.72.1.1/cgi-bin/", Api.class)
                .getProperty(commandFileForm, cammand)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }
    /**
     * Uses createByHiStringInMstar and applies only subscribeOn(Schedulers.io()), skipping
     * rxSchedulerHelper. callBack therefore runs on whatever thread emits the reply; this method
     * chooses no thread for it.
     */
    public void connectInMstar(String commandFileForm, String command, BaseCallBack<String> callBack) {
        RetrofitCreateHelper.createByHiStringInMstar("http://192.72.1.1/cgi-bin/", Api.class)
                .connectInMstar(commandFileForm, command)
                .subscribeOn(Schedulers.io())
                .subscribe(callBack);
    }

    /**
     * Three-String form. The Strings are forwarded by position, so their order must match that of
     * the Api.getProperty overload.
     */
    public void getProperty(String commandFileForm, String cammand, String value, BaseCallBack<String> callBack) {
        RetrofitCreateHelper.createByHiString("http://192.72.1.1/cgi-bin/", Api.class)
                .getProperty(commandFileForm, cammand, value)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Registered through doOnSubscribe, so unSubscribe cancels this request, like the other
     * getProperty overloads.
     */
    public void getProperty(String commandFileForm, String cammand, String value, int type, int index, int param_type, BaseCallBack<MStarCamBean> callBack) {
        // Its three int arguments route this overload to createByXML, so the reply arrives as an
        // MStarCamBean rather than a String.
        RetrofitCreateHelper.createByXML("http://192.72.1.1/cgi-bin/", Api.class)
                .getProperty(commandFileForm, cammand, value, type, index, param_type)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Five-String form with a String reply. Here type and param_type are Strings, unlike the int
     * versions in the MStarCamBean overload above.
     */
    public void getProperty(String commandFileForm, String cammand, String type, String param_type, String num, BaseCallBack<String> callBack) {
        RetrofitCreateHelper.createByHiString("http://192.72.1.1/cgi-bin/", Api.class)
                .getProperty(commandFileForm, cammand, type, param_type, num)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Takes no arguments and uses a different base path from getProperty. The reply is delivered
     * as an MstarMenu2.
     */
    public void getPropertyMenu2(BaseCallBack<MstarMenu2> callBack ) {
        RetrofitCreateHelper.createByXML("http://192.72.1.1/cdv/", Api.class)
                .getPropertyMenu2()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * command and r go to Api.resetSystem on the second base address, and the reply arrives as a
     * CamListCmdBean.
     */
    public void resetSystem(int command,int r, BaseCallBack<CamListCmdBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .resetSystem(command,r)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * The public name differs from the Api method: this calls Api.getVersionNum and delivers a
     * VersionCmdBean.
     */
    public void getVersion(int n, int r, BaseCallBack<VersionCmdBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getVersionNum(n,r)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * getRecordRemaintime and getTfCardState both take two ints on the second base address. They
     * differ only in Api method and reply bean.
     */
    public void getRecordRemaintime(int n, int r, BaseCallBack<RemainTimeCmdBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getRecordRemaintime(n,r)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    public void getTfCardState(int n, int r, BaseCallBack<TfCardStateCmdBean> callBack) {
        RetrofitCreateHelper.createByXML("http://192.168.1.254", Api.class)
                .getTfCardState(n,r)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }


    /**
     * Calls Api.mstarGetCammenu, spelled differently from this method, on the same base path as
     * getPropertyMenu2. The reply arrives as an MstarCamMenu.
     */
    public void mstarGetCamMenu(BaseCallBack<MstarCamMenu> callBack) {
        RetrofitCreateHelper.createByXML("http://192.72.1.1/cdv/", Api.class)
                .mstarGetCammenu()
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    /**
     * Takes the same two Strings as the first getProperty but calls Api.getDeviceVersion. The
     * reply is a String.
     */
    public void getPropertyDeviceVersion(String commandFileForm, String cammand, BaseCallBack<String> callBack) {
        RetrofitCreateHelper.createByHiString("http://192.72.1.1/cgi-bin/", Api.class)
                .getDeviceVersion(commandFileForm, cammand)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }
    /**
     * Uses createByJson against a public HTTPS host rather than a local address and forwards index
     * to Api.getMetadata. It is still registered, so unSubscribe also cancels it.
     */
    public void getMetadata(int index,BaseCallBack<DongleDataBean> callBack){
        RetrofitCreateHelper.createByJson("https://www.dropbox.com/s/", Api.class)
                .getMetadata(index)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);

    }

    //JL
    public void getJlListData(String type, BaseCallBack<JlSettingListBean> callBack){
        // Logs at error level on each call, while getJLPlayBackData logs at debug level. Each log
        // tag is its method's name.
        Log.e("getJlListData","start");
        // createByJson on this base address makes the reply a JlSettingListBean. getJLPlayBackData
        // uses createByHiString on the same address and gets a String.
        RetrofitCreateHelper.createByJson("http://192.168.1.1:8080/", Api.class)
                .getJlListData(type)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    };

    public void getJLPlayBackData(String type, BaseCallBack<String> callBack){
        Log.d("getJLPlayBackData","start");
        // type goes to Api.getJlFile, not to Api.getJlListData, and the reply comes back as a
        // String.
        RetrofitCreateHelper.createByHiString("http://192.168.1.1:8080/", Api.class)
                .getJlFile(type)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

    // OTA - 固件更新
    public void getOTAFirmwareInfo(String productId,String firmwareVersion,String language,String culture,String userKey,BaseCallBack<OtaVersionResponse> callBack){
        // createByJsonByMobileData is a factory that no other call here uses. The five Strings go
        // to Api.queryOtaVersion in order, and the reply arrives as an OtaVersionResponse.
        RetrofitCreateHelper.createByJsonByMobileData("https://ota.dashcam-vendor.example", Api.class)
                .queryOtaVersion(productId,firmwareVersion,language,culture,userKey)
                .doOnSubscribe(this::addDisposable)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(callBack);
    }

}
