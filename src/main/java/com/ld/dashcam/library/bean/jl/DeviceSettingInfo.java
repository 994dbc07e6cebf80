/*
 * Plain holder of the JieLi camera's settings and state. Each private field has one getter and one
 * setter that store and return the value as is, with no checks, conversions or links between
 * fields. Until a setter runs, booleans read false, ints 0 and strings null, except cameraType,
 * which starts at 1. Several option values (lanIndex, volume, videoParCarIndex) are kept as text,
 * so code that compares them with numbers has to parse them first.
 */
package com.ld.dashcam.library.bean.jl;

/**
 * Settings and state of the connected JieLi camera, as its notices report them
 * (CommunicationService writes them; the app reads them, storage in MB).
 * cameraType is 1 for the front camera and 2 for the rear one.
 */
public class DeviceSettingInfo {
    private boolean antiTremor;
    /**
     * 0 until set, and the setter takes any int, so a 0 read before the first notice cannot be
     * told apart from a 0 the camera reported.
     */
    private int autoShutdown;
    private int batStatus;
    private boolean burstShot;
    /**
     * Starts at 1, so a fresh instance reads as the front camera before any notice sets it;
     * setCameraType accepts any int, so values other than 1 and 2 pass through unchecked.
     */
    private int cameraType = 1;
    private int currentH;
    /**
     * Null until set, and kept as the text it was given with no format check.
     */
    private String deviceMacAddress;
    /**
     * doubleVideo, existRearView and rear are separate flags: setting one changes neither of the
     * others nor cameraType, so code that needs them to agree must set each one itself.
     */
    private boolean doubleVideo;
    private boolean edog;
    private boolean existRearView;
    private int frontFormat;
    private int frontLevel;
    private int frontRate;
    private int frontRecordLevel;
    private int frontSampleRate;
    /**
     * Null until a notice sets it, so callers that show or compare the firmware version must
     * handle null.
     */
    private String fwVersion;
    private int gravitySensor;
    private boolean keyVoice;
    /**
     * This index is kept as a String, unlike the int options around it, and is null until set.
     */
    private String lanIndex;
    /**
     * Free space in MB, 0 until set; nothing keeps it at or below totalStorage. Used space is
     * totalStorage minus leftStorage, e.g. 30528 - 12000 = 18528 MB, and a percentage needs
     * totalStorage checked for 0 first, since both start at 0.
     */
    private int leftStorage;
    private int lightFrequece;
    private boolean moveCheck;
    private boolean openBootSound;
    private boolean openProjection;
    /**
     * path1 and path2 start null and hold whatever text is set, with no check on its form.
     */
    private String path1;
    private String path2;
    private String pgm;
    private String pgt;
    private boolean photoDate;
    private int photoExp;
    private int photoIso;
    private int photoQualityIndex;
    private int photoReso;
    private int photoSharpness;
    private boolean rtVoice;
    private String rder;
    private boolean rear;
    private int rearFormat;
    private int rearLevel;
    private int rearRate;
    private int rearRecordLevel;
    private int rearSampleRate;
    /**
     * 0 until set; the setter stores any int, so the meaning of each value rests on the code that
     * writes it.
     */
    private int recordState;
    private int screenOn;
    private int selfTime;
    private boolean statesync;
    private String timezone;
    /**
     * Card size in MB; an int holds up to 2147483647 MB, about 2 PB, so real card sizes fit
     * without overflow.
     */
    private int totalStorage;
    private int tvMode;
    private boolean videoDate;
    private int videoExp;
    private int videoInv;
    private int videoLoop;
    private boolean videoMic;
    private boolean videoParCar;
    /**
     * Kept as text beside the boolean videoParCar; the two are set separately and nothing keeps
     * them in step.
     */
    private String videoParCarIndex;
    private boolean videoWdr;
    /**
     * Unlike the int levels, volume is a String, so it is stored and returned exactly as written.
     */
    private String volume;
    private String wifiName;
    /**
     * The Wi-Fi name and password are held as plain strings and returned unchanged; the class does
     * not override toString, so Object's default output shows neither.
     */
    private String wifiPwd;

    public boolean isAntiTremor() {
        return antiTremor;
    }

    public void setAntiTremor(boolean antiTremor) {
        this.antiTremor = antiTremor;
    }

    public int getAutoShutdown() {
        return autoShutdown;
    }

    public void setAutoShutdown(int autoShutdown) {
        this.autoShutdown = autoShutdown;
    }

    public int getBatStatus() {
        return batStatus;
    }

    public void setBatStatus(int batStatus) {
        this.batStatus = batStatus;
    }

    public boolean isBurstShot() {
        return burstShot;
    }

    public void setBurstShot(boolean burstShot) {
        this.burstShot = burstShot;
    }

    public int getCameraType() {
        return cameraType;
    }

    /**
     * No range check: any int is stored, and nothing else in the class changes with it.
     */
    public void setCameraType(int cameraType) {
        this.cameraType = cameraType;
    }

    public int getCurrentH() {
        return currentH;
    }

    public void setCurrentH(int currentH) {
        this.currentH = currentH;
    }

    public String getDeviceMacAddress() {
        return deviceMacAddress;
    }

    /**
     * Stored as given, with no check on length or separators.
     */
    public void setDeviceMacAddress(String deviceMacAddress) {
        this.deviceMacAddress = deviceMacAddress;
    }

    public boolean isDoubleVideo() {
        return doubleVideo;
    }

    public void setDoubleVideo(boolean doubleVideo) {
        this.doubleVideo = doubleVideo;
    }

    public boolean isEdog() {
        return edog;
    }

    public void setEdog(boolean edog) {
        this.edog = edog;
    }

    public boolean isExistRearView() {
        return existRearView;
    }

    public void setExistRearView(boolean existRearView) {
        this.existRearView = existRearView;
    }

    public int getFrontFormat() {
        return frontFormat;
    }

    public void setFrontFormat(int frontFormat) {
        this.frontFormat = frontFormat;
    }

    public int getFrontLevel() {
        return frontLevel;
    }

    public void setFrontLevel(int frontLevel) {
        this.frontLevel = frontLevel;
    }

    public int getFrontRate() {
        return frontRate;
    }

    public void setFrontRate(int frontRate) {
        this.frontRate = frontRate;
    }

    public int getFrontRecordLevel() {
        return frontRecordLevel;
    }

    public void setFrontRecordLevel(int frontRecordLevel) {
        this.frontRecordLevel = frontRecordLevel;
    }

    public int getFrontSampleRate() {
        return frontSampleRate;
    }

    public void setFrontSampleRate(int frontSampleRate) {
        this.frontSampleRate = frontSampleRate;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public int getGravitySensor() {
        return gravitySensor;
    }

    public void setGravitySensor(int gravitySensor) {
        this.gravitySensor = gravitySensor;
    }

    public boolean isKeyVoice() {
        return keyVoice;
    }

    public void setKeyVoice(boolean keyVoice) {
        this.keyVoice = keyVoice;
    }

    public String getLanIndex() {
        return lanIndex;
    }

    public void setLanIndex(String lanIndex) {
        this.lanIndex = lanIndex;
    }

    public int getLeftStorage() {
        return leftStorage;
    }

    /**
     * Stores the value as given, with no check against totalStorage and none for negatives.
     */
    public void setLeftStorage(int leftStorage) {
        this.leftStorage = leftStorage;
    }

    public int getLightFrequece() {
        return lightFrequece;
    }

    public void setLightFrequece(int lightFrequece) {
        this.lightFrequece = lightFrequece;
    }

    public boolean isMoveCheck() {
        return moveCheck;
    }

    public void setMoveCheck(boolean moveCheck) {
        this.moveCheck = moveCheck;
    }

    public boolean isOpenBootSound() {
        return openBootSound;
    }

    public void setOpenBootSound(boolean openBootSound) {
        this.openBootSound = openBootSound;
    }

    public boolean isOpenProjection() {
        return openProjection;
    }

    public void setOpenProjection(boolean openProjection) {
        this.openProjection = openProjection;
    }

    public String getPath1() {
        return path1;
    }

    public void setPath1(String path1) {
        this.path1 = path1;
    }

    public String getPath2() {
        return path2;
    }

    public void setPath2(String path2) {
        this.path2 = path2;
    }

    public String getPgm() {
        return pgm;
    }

    public void setPgm(String pgm) {
        this.pgm = pgm;
    }

    public String getPgt() {
        return pgt;
    }

    public void setPgt(String pgt) {
        this.pgt = pgt;
    }

    public boolean isPhotoDate() {
        return photoDate;
    }

    public void setPhotoDate(boolean photoDate) {
        this.photoDate = photoDate;
    }

    public int getPhotoExp() {
        return photoExp;
    }

    public void setPhotoExp(int photoExp) {
        this.photoExp = photoExp;
    }

    public int getPhotoIso() {
        return photoIso;
    }

    public void setPhotoIso(int photoIso) {
        this.photoIso = photoIso;
    }

    public int getPhotoQualityIndex() {
        return photoQualityIndex;
    }

    public void setPhotoQualityIndex(int photoQualityIndex) {
        this.photoQualityIndex = photoQualityIndex;
    }

    public int getPhotoReso() {
        return photoReso;
    }

    public void setPhotoReso(int photoReso) {
        this.photoReso = photoReso;
    }

    public int getPhotoSharpness() {
        return photoSharpness;
    }

    public void setPhotoSharpness(int photoSharpness) {
        this.photoSharpness = photoSharpness;
    }

    /**
     * The accessors are named isRTVoice/setRTVoice while the field is rtVoice. Tools that find
     * bean properties by accessor name see a property called RTVoice, because a name whose first
     * two letters are capitals keeps its case.
     */
    public boolean isRTVoice() {
        return rtVoice;
    }

    public void setRTVoice(boolean rtVoice) {
        this.rtVoice = rtVoice;
    }

    public String getRder() {
        return rder;
    }

    public void setRder(String rder) {
        this.rder = rder;
    }

    public boolean isRear() {
        return rear;
    }

    /**
     * Only this flag changes; existRearView and cameraType stay as they were.
     */
    public void setRear(boolean rear) {
        this.rear = rear;
    }

    public int getRearFormat() {
        return rearFormat;
    }

    public void setRearFormat(int rearFormat) {
        this.rearFormat = rearFormat;
    }

    public int getRearLevel() {
        return rearLevel;
    }

    public void setRearLevel(int rearLevel) {
        this.rearLevel = rearLevel;
    }

    public int getRearRate() {
        return rearRate;
    }

    public void setRearRate(int rearRate) {
        this.rearRate = rearRate;
    }

    public int getRearRecordLevel() {
        return rearRecordLevel;
    }

    public void setRearRecordLevel(int rearRecordLevel) {
        this.rearRecordLevel = rearRecordLevel;
    }

    public int getRearSampleRate() {
        return rearSampleRate;
    }

    public void setRearSampleRate(int rearSampleRate) {
        this.rearSampleRate = rearSampleRate;
    }

    public int getRecordState() {
        return recordState;
    }

    public void setRecordState(int recordState) {
        this.recordState = recordState;
    }

    public int getScreenOn() {
        return screenOn;
    }

    public void setScreenOn(int screenOn) {
        this.screenOn = screenOn;
    }

    public int getSelfTime() {
        return selfTime;
    }

    public void setSelfTime(int selfTime) {
        this.selfTime = selfTime;
    }

    public boolean isStatesync() {
        return statesync;
    }

    public void setStatesync(boolean statesync) {
        this.statesync = statesync;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public int getTotalStorage() {
        return totalStorage;
    }

    /**
     * Stores the value as given; a 0 here, which is the default, must be checked before anything
     * divides by it.
     */
    public void setTotalStorage(int totalStorage) {
        this.totalStorage = totalStorage;
    }

    public int getTvMode() {
        return tvMode;
    }

    public void setTvMode(int tvMode) {
        this.tvMode = tvMode;
    }

    public boolean isVideoDate() {
        return videoDate;
    }

    public void setVideoDate(boolean videoDate) {
        this.videoDate = videoDate;
    }

    public int getVideoExp() {
        return videoExp;
    }

    public void setVideoExp(int videoExp) {
        this.videoExp = videoExp;
    }

    public int getVideoInv() {
        return videoInv;
    }

    public void setVideoInv(int videoInv) {
        this.videoInv = videoInv;
    }

    public int getVideoLoop() {
        return videoLoop;
    }

    public void setVideoLoop(int videoLoop) {
        this.videoLoop = videoLoop;
    }

    public boolean isVideoMic() {
        return videoMic;
    }

    public void setVideoMic(boolean videoMic) {
        this.videoMic = videoMic;
    }

    public boolean isVideoParCar() {
        return videoParCar;
    }

    public void setVideoParCar(boolean videoParCar) {
        this.videoParCar = videoParCar;
    }

    public String getVideoParCarIndex() {
        return videoParCarIndex;
    }

    public void setVideoParCarIndex(String videoParCarIndex) {
        this.videoParCarIndex = videoParCarIndex;
    }

    public boolean isVideoWdr() {
        return videoWdr;
    }

    public void setVideoWdr(boolean videoWdr) {
        this.videoWdr = videoWdr;
    }

    public String getVolume() {
        return volume;
    }

    /**
     * Keeps the given reference, null included, so a null set here reads back as null from
     * getVolume.
     */
    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiPwd() {
        return wifiPwd;
    }

    /**
     * Stores the password text unchanged; nothing here hides or clears it, so it stays in memory
     * until it is overwritten or the object is dropped.
     */
    public void setWifiPwd(String wifiPwd) {
        this.wifiPwd = wifiPwd;
    }
}
