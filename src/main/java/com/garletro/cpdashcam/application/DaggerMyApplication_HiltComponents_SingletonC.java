/*
 * Wires the app's object graph by hand-coded dependency injection for Hilt: one singleton
 * component builds and caches the network stack, data stores, loggers and repositories, and child
 * components for retained activities, activities, fragments, views, view models and services read
 * from it. Control starts at builder(), which needs an ApplicationContextModule and yields
 * SingletonCImpl; every child is then made through a builder that its parent returns, so each
 * child keeps references to all of its ancestors. Objects are made lazily by switch-based
 * providers keyed by an integer id. Singleton providers cache their first result, while view-model
 * providers build a new instance on every call.
 */
package com.garletro.cpdashcam.application;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.garletro.cpdashcam.azdome.presentation.azdome_settings.AzdomeSettingsActivity;
import com.garletro.cpdashcam.azdome.presentation.azdome_settings.AzdomeSettingsActivity_MembersInjector;
import com.garletro.cpdashcam.common.handler.CustomCrashHandler;
import com.garletro.cpdashcam.common.logger.LogHelper;
import com.garletro.cpdashcam.data.datastore.DataStoreManager;
import com.garletro.cpdashcam.data.datastore.DataStoreRepository;
import com.garletro.cpdashcam.data.datastore.DataStoreViewModel;
import com.garletro.cpdashcam.data.datastore.DataStoreViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager;
import com.garletro.cpdashcam.data.di.NetworkModule;
import com.garletro.cpdashcam.data.di.NetworkModule_DataStoreManagerFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_DeviceDetailStoreManagerFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_DeviceManagerFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_GetApplicationContextFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_GetInterceptorFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_ProvideApiServiceFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_ProvideAuthApiServiceFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_ProvideAuthenticationRetrofitFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_ProvideF12F32ApiServiceFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_ProvideF12F32RetrofitFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_ProvideGPSDataFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_ProvideGsonConverterFactoryFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_ProvideHttpClientFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_ProvideLogConfiguratorFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_ProvideLogHelperFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_ProvideRetrofitFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_ProvideSSLSocketFactoryFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_ProvideTrustManagerArrayFactory;
import com.garletro.cpdashcam.data.di.NetworkModule_ProvideTrustManagerFactory;
import com.garletro.cpdashcam.data.gps_data.GPSData;
import com.garletro.cpdashcam.data.managers.DeviceManager;
import com.garletro.cpdashcam.data.network_services.CPDashCamAuthService;
import com.garletro.cpdashcam.data.network_services.CPDashCamServices;
import com.garletro.cpdashcam.data.network_services.DvrDeviceImpl;
import com.garletro.cpdashcam.data.network_services.F12F32DashCamServices;
import com.garletro.cpdashcam.data.network_services.UnknownDevice;
import com.garletro.cpdashcam.data.repository.AddDeviceRepository;
import com.garletro.cpdashcam.data.repository.DeviceListRepository;
import com.garletro.cpdashcam.data.repository.FeedbackRepository;
import com.garletro.cpdashcam.data.repository.GalleryRepository;
import com.garletro.cpdashcam.data.repository.GalleryScreenRepository;
import com.garletro.cpdashcam.data.repository.LiveScreenRepository;
import com.garletro.cpdashcam.data.repository.LoginRepository;
import com.garletro.cpdashcam.data.repository.NewPasswordRepository;
import com.garletro.cpdashcam.data.repository.OTPRepository;
import com.garletro.cpdashcam.data.repository.ParkingModeRepository;
import com.garletro.cpdashcam.data.repository.PlayBackRepository;
import com.garletro.cpdashcam.data.repository.ProfileRepository;
import com.garletro.cpdashcam.data.repository.SettingRepository;
import com.garletro.cpdashcam.data.repository.SingUpRepository;
import com.garletro.cpdashcam.data.repository.StorageRepository;
import com.garletro.cpdashcam.data.repository.WiFiSettingRepository;
import com.garletro.cpdashcam.data.repository_f12f32.F12F32AddDeviceRepository;
import com.garletro.cpdashcam.data.repository_f12f32.F12F32SettingsRepository;
import com.garletro.cpdashcam.data.service.LocationUploadService;
import com.garletro.cpdashcam.presentation.view.activity.PlaybackFullScreenActivity;
import com.garletro.cpdashcam.presentation.view.activity.PlaybackFullScreenActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.X21EventPlayerViewModel;
import com.garletro.cpdashcam.presentation.view.activity.X21EventPlayerViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.about.AboutActivity;
import com.garletro.cpdashcam.presentation.view.activity.about.AboutActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.AddDeviceViewModel;
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.AddDeviceViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.AddNewDeviceActivity;
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.AddNewDeviceActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.dashboard.BroadcastViewModel;
import com.garletro.cpdashcam.presentation.view.activity.dashboard.BroadcastViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity;
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivityViewModel;
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivityViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.display_photo.DisplayPhotoActivity;
import com.garletro.cpdashcam.presentation.view.activity.display_photo.DisplayPhotoActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.feedback.FeedbackActivity;
import com.garletro.cpdashcam.presentation.view.activity.feedback.FeedbackActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.feedback.view_model.FeedbackViewModel;
import com.garletro.cpdashcam.presentation.view.activity.feedback.view_model.FeedbackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade.FirmwareUpdateActivity;
import com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade.FirmwareUpdateActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade.FirmwareUpdateViewModel;
import com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade.FirmwareUpdateViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.forgot_password.ForgotPasswordActivity;
import com.garletro.cpdashcam.presentation.view.activity.forgot_password.ForgotPasswordActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.forgot_password.ForgotPasswordViewModel;
import com.garletro.cpdashcam.presentation.view.activity.forgot_password.ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.help.HelpActivity;
import com.garletro.cpdashcam.presentation.view.activity.help_guide.F12F32HelpGuideActivity;
import com.garletro.cpdashcam.presentation.view.activity.help_guide.HelpGuideActivity;
import com.garletro.cpdashcam.presentation.view.activity.help_guide.M200HelpGuideActivity;
import com.garletro.cpdashcam.presentation.view.activity.help_guide.M580HelpGuideActivity;
import com.garletro.cpdashcam.presentation.view.activity.login.LoginActivity;
import com.garletro.cpdashcam.presentation.view.activity.login.LoginActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.login.LoginViewModel;
import com.garletro.cpdashcam.presentation.view.activity.login.LoginViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.new_passord.NewPasswordActivity;
import com.garletro.cpdashcam.presentation.view.activity.new_passord.NewPasswordActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.new_passord.NewPasswordViewModel;
import com.garletro.cpdashcam.presentation.view.activity.new_passord.NewPasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.otp.OTPVerificationActivity;
import com.garletro.cpdashcam.presentation.view.activity.otp.OTPVerificationActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.otp.OTPVerificationViewModel;
import com.garletro.cpdashcam.presentation.view.activity.otp.OTPVerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.otp.login_otp.LoginOTPVerificationActivity;
import com.garletro.cpdashcam.presentation.view.activity.otp.login_otp.LoginOTPVerificationActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.otp.login_otp.LoginOTPVerificationViewModel;
import com.garletro.cpdashcam.presentation.view.activity.otp.login_otp.LoginOTPVerificationViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.parking_mode.ParkingModeActivity;
import com.garletro.cpdashcam.presentation.view.activity.parking_mode.ParkingModeActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.parking_mode.ParkingModeViewModel;
import com.garletro.cpdashcam.presentation.view.activity.parking_mode.ParkingModeViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.settings.SettingViewModel;
import com.garletro.cpdashcam.presentation.view.activity.settings.SettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.settings.SettingsActivity;
import com.garletro.cpdashcam.presentation.view.activity.settings.SettingsActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.signup.CountrySearchActivity;
import com.garletro.cpdashcam.presentation.view.activity.signup.CountrySearchActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.signup.CountryViewModel;
import com.garletro.cpdashcam.presentation.view.activity.signup.CountryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.signup.PrivacyPolicyActivity;
import com.garletro.cpdashcam.presentation.view.activity.signup.SignUpActivity;
import com.garletro.cpdashcam.presentation.view.activity.signup.SignUpActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.signup.SignUpViewModel;
import com.garletro.cpdashcam.presentation.view.activity.signup.SignUpViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.splash.StartActivity;
import com.garletro.cpdashcam.presentation.view.activity.splash.StartActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.storage.StorageActivity;
import com.garletro.cpdashcam.presentation.view.activity.storage.StorageActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.storage.StorageViewModel;
import com.garletro.cpdashcam.presentation.view.activity.storage.StorageViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.video_player.VideoPlayerActivity;
import com.garletro.cpdashcam.presentation.view.activity.video_player.VideoPlayerActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.webview_activity.WebViewActivity;
import com.garletro.cpdashcam.presentation.view.activity.webview_activity.WebViewActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.activity.wifi_setting.WiFiSettingViewModel;
import com.garletro.cpdashcam.presentation.view.activity.wifi_setting.WiFiSettingViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.activity.wifi_setting.WifiSettingActivity;
import com.garletro.cpdashcam.presentation.view.activity.wifi_setting.WifiSettingActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.f12_f32.activity.F12F32SettingsActivity;
import com.garletro.cpdashcam.presentation.view.f12_f32.activity.F12F32SettingsActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.f12_f32.view_model.F12F32SettingsViewModel;
import com.garletro.cpdashcam.presentation.view.f12_f32.view_model.F12F32SettingsViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.fragment.DeviceFragment;
import com.garletro.cpdashcam.presentation.view.fragment.DeviceFragmentViewModel;
import com.garletro.cpdashcam.presentation.view.fragment.DeviceFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.fragment.DeviceFragment_MembersInjector;
import com.garletro.cpdashcam.presentation.view.fragment.MoreFragment;
import com.garletro.cpdashcam.presentation.view.fragment.MoreFragment_MembersInjector;
import com.garletro.cpdashcam.presentation.view.fragment.PlayBackFragment;
import com.garletro.cpdashcam.presentation.view.fragment.PlayBackFragment_MembersInjector;
import com.garletro.cpdashcam.presentation.view.fragment.X21PlaybackFragment;
import com.garletro.cpdashcam.presentation.view.fragment.X21PlaybackFragment_MembersInjector;
import com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment.GalleryFragmentNew;
import com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment.GalleryFragmentNew_MembersInjector;
import com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment.GalleryViewModel;
import com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment.GalleryViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.GalleryFragmentViewModel;
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.GalleryFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.fragment.live.LiveFragment;
import com.garletro.cpdashcam.presentation.view.fragment.live.LiveFragmentViewModel;
import com.garletro.cpdashcam.presentation.view.fragment.live.LiveFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.fragment.live.LiveFragment_MembersInjector;
import com.garletro.cpdashcam.presentation.view.fragment.live.LiveViewFullscreenActivity;
import com.garletro.cpdashcam.presentation.view.fragment.live.LiveViewFullscreenActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.fragment.more.MoreFragmentViewModel;
import com.garletro.cpdashcam.presentation.view.fragment.more.MoreFragmentViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.fragment.more.ProfileActivity;
import com.garletro.cpdashcam.presentation.view.fragment.more.ProfileActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.fragment.more.change_password.ChangePasswordActivity;
import com.garletro.cpdashcam.presentation.view.fragment.more.change_password.ChangePasswordActivity_MembersInjector;
import com.garletro.cpdashcam.presentation.view.fragment.more.change_password.ChangePasswordViewModel;
import com.garletro.cpdashcam.presentation.view.fragment.more.change_password.ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.fragment.more.profile.ProfileViewModel;
import com.garletro.cpdashcam.presentation.view.fragment.more.profile.ProfileViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.fragment.playback.ExoPlayerFragment;
import com.garletro.cpdashcam.presentation.view.fragment.playback.GPSDataViewModel;
import com.garletro.cpdashcam.presentation.view.fragment.playback.GPSDataViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.fragment.playback.PlayBackViewModel;
import com.garletro.cpdashcam.presentation.view.fragment.playback.PlayBackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.fragment.playback.X21PlaybackViewModel;
import com.garletro.cpdashcam.presentation.view.fragment.playback.X21PlaybackViewModel_HiltModules_KeyModule_ProvideFactory;
import com.garletro.cpdashcam.presentation.view.fragment.widget.PlayBackNewFragmentKotlin;
import com.garletro.cpdashcam.presentation.view.fragment.widget.PlayBackNewFragmentKotlin_MembersInjector;
import com.garletro.cpdashcam.x21.settings.X21SettingsActivity;
import com.garletro.cpdashcam.x21.settings.X21SettingsActivity_MembersInjector;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import de.mindpipe.android.logging.log4j.LogConfigurator;

import java.util.Map;
import java.util.Set;

import javax.inject.Provider;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Root of the component tree: the only way in is the static builder(), and every other class here
 * is a nested private type reached through the object that builder returns.
 */
public final class DaggerMyApplication_HiltComponents_SingletonC {
  /**
   * Private so that no instance of the outer class exists; it serves only as a namespace for the
   * static builder() and the nested component types.
   */
  private DaggerMyApplication_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call, so two calls followed by build() give two independent
   * singleton graphs with separate caches, for example two different DataStoreManager instances.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the modules for the singleton component. Only the application-context module is kept;
   * the other two setters check their argument and then drop it, since the graph never reads an
   * instance of those modules.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() refuses to continue while
     * it is still null.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder networkModule(NetworkModule networkModule) {
      // The argument is checked for null and then discarded, so passing a configured module here
      // has no effect on what the graph provides. A null argument still throws
      // NullPointerException.
      Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * The one required setter. Calling it again replaces the earlier module, and only the last
     * value reaches build().
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException on null, so the field can only hold a real module
      // or stay unset.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule(
        HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule) {
      // Same pattern as networkModule(...): the null check is the only effect, and the wrapper
      // module instance is never stored.
      Preconditions.checkNotNull(hiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule);
      return this;
    }

    /**
     * Creates the singleton component. All of its providers are set up in the constructor, but no
     * object is made until something first asks a provider for it.
     */
    public MyApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule if the setter was never
      // called. Every Context-dependent binding below, such as the data stores, GPS data and the
      // log helper, reads this module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The module is handed straight to SingletonCImpl, which keeps it for the life of the graph
      // and passes it to every factory call that needs the application Context.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the activity-retained component. It needs no input beyond the parent, so build()
   * can be called at once and returns a new component on every call.
   */
  private static final class ActivityRetainedCBuilder implements MyApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public MyApplication_HiltComponents.ActivityRetainedC build() {
      // Each call yields a new ActivityRetainedCImpl with its own cached
      // ActivityRetainedLifecycle. Any sharing across configuration changes depends on the caller
      // reusing the returned object.
      return new ActivityRetainedCImpl(singletonCImpl);
    }
  }

  /**
   * Builder for a per-activity component. It carries both ancestors so the resulting component can
   * reach singleton providers and create view-model builders tied to the same retained component.
   */
  private static final class ActivityCBuilder implements MyApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required input, set through activity(...). ActivityCImpl receives it but does not store it,
     * because no binding here depends on the Activity itself.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Null is rejected right away with NullPointerException instead of failing later in build().
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was never called, even though the activity
      // is not used after construction.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Passes the retained component along, so every activity built from one retained component
      // shares the same view-model builder parent.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for a per-fragment component under a given activity component. It holds all three
   * ancestors so the fragment component can reach the activity's view-model factory and the
   * singleton providers.
   */
  private static final class FragmentCBuilder implements MyApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Stores the fragment after a null check; as with the activity builder, the value is needed
      // only to satisfy the builder contract.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException when fragment(...) was skipped. This is the only check
      // between the caller and a new FragmentCImpl.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for views hosted directly by an activity. There is no fragment ancestor here; views
   * inside fragments use ViewWithFragmentCBuilder instead.
   */
  private static final class ViewCBuilder implements MyApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewC build() {
      // Requires view(...) to have been called; the View is then passed to ViewCImpl, which
      // ignores it.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for one view model's component. It hangs off the retained component rather than the
   * activity component, and it needs both a SavedStateHandle and a ViewModelLifecycle.
   */
  private static final class ViewModelCBuilder implements MyApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private SavedStateHandle savedStateHandle;

    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null handles are rejected here, so the later requirement check only catches a setter that
      // was never called.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewModelC build() {
      // Both inputs are required. Omitting either one throws IllegalStateException naming the
      // missing class, and the handle is checked first.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // ViewModelCImpl takes both values but only passes them to its initialize method, where
      // neither is read; no view model below takes a SavedStateHandle.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for a view inside a fragment. It needs the full chain of four ancestors, and
   * FragmentCImpl is its only source.
   */
  private static final class ViewWithFragmentCBuilder implements MyApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ViewWithFragmentC build() {
      // The view must be set, or IllegalStateException is thrown.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Builder for a per-service component. Services attach directly to the singleton component, with
   * no activity or retained ancestors.
   */
  private static final class ServiceCBuilder implements MyApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MyApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was skipped; the Service is then passed to
      // ServiceCImpl, which ignores it.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Component for views inside fragments. It has no bindings of its own and no inject methods, so
   * it only holds its ancestors.
   */
  private static final class ViewWithFragmentCImpl extends MyApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference kept so every component has the same shape, in which the current component
     * can be passed to child builders by field name.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * viewParam is accepted to match the builder's contract but is not stored, because nothing in
     * this component needs it.
     */
    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  private static final class FragmentCImpl extends MyApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference passed as the fragment ancestor when a ViewWithFragmentCBuilder is created
     * below.
     */
    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    /**
     * Fragments use their activity's view-model factory, so a fragment and its host activity
     * resolve view models against the same key set and the same retained component.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call returns a new builder carrying this fragment component as parent, so views in
      // different fragments never share a view component.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    @Override
    public void injectDeviceFragment(DeviceFragment deviceFragment) {
      // The public override ignores the instance that the private helper returns; the helper
      // returns it only so the same helper shape works where a return value is wanted.
      injectDeviceFragment2(deviceFragment);
    }

    /**
     * Empty on purpose in the sense that the shown code injects nothing into ExoPlayerFragment, so
     * calling this has no effect.
     */
    @Override
    public void injectExoPlayerFragment(ExoPlayerFragment exoPlayerFragment) {
    }

    @Override
    public void injectMoreFragment(MoreFragment moreFragment) {
      injectMoreFragment2(moreFragment);
    }

    @Override
    public void injectPlayBackFragment(PlayBackFragment playBackFragment) {
      injectPlayBackFragment2(playBackFragment);
    }

    @Override
    public void injectX21PlaybackFragment(X21PlaybackFragment x21PlaybackFragment) {
      injectX21PlaybackFragment2(x21PlaybackFragment);
    }

    @Override
    public void injectGalleryFragmentNew(GalleryFragmentNew galleryFragmentNew) {
      injectGalleryFragmentNew2(galleryFragmentNew);
    }

    @Override
    public void injectLiveFragment(LiveFragment liveFragment) {
      injectLiveFragment2(liveFragment);
    }

    @Override
    public void injectPlayBackNewFragmentKotlin(PlayBackNewFragmentKotlin playBackNewFragmentKotlin) {
      injectPlayBackNewFragmentKotlin2(playBackNewFragmentKotlin);
    }

    /**
     * Sets three fields, each from a provider that caches its first result. Every DeviceFragment
     * therefore gets the same DataStoreManager, DeviceDetailStoreManager and LogHelper objects as
     * every other consumer in the app.
     */
    private DeviceFragment injectDeviceFragment2(DeviceFragment instance) {
      DeviceFragment_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      DeviceFragment_MembersInjector.injectDeviceDetailStoreManager(instance, singletonCImpl.deviceDetailStoreManagerProvider.get());
      DeviceFragment_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    private MoreFragment injectMoreFragment2(MoreFragment instance) {
      MoreFragment_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      MoreFragment_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    /**
     * The GPS data object comes from provideGPSDataProvider, which is scoped to the singleton. All
     * playback fragments that take it, here, in X21PlaybackFragment and in
     * PlayBackNewFragmentKotlin, share one GPSData instance.
     */
    private PlayBackFragment injectPlayBackFragment2(PlayBackFragment instance) {
      PlayBackFragment_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      PlayBackFragment_MembersInjector.injectGpsDataObject(instance, singletonCImpl.provideGPSDataProvider.get());
      PlayBackFragment_MembersInjector.injectDeviceDetailStoreManager(instance, singletonCImpl.deviceDetailStoreManagerProvider.get());
      PlayBackFragment_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    private X21PlaybackFragment injectX21PlaybackFragment2(X21PlaybackFragment instance) {
      X21PlaybackFragment_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      X21PlaybackFragment_MembersInjector.injectGpsDataObject(instance, singletonCImpl.provideGPSDataProvider.get());
      X21PlaybackFragment_MembersInjector.injectDeviceDetailStoreManager(instance, singletonCImpl.deviceDetailStoreManagerProvider.get());
      X21PlaybackFragment_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    private GalleryFragmentNew injectGalleryFragmentNew2(GalleryFragmentNew instance) {
      GalleryFragmentNew_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    /**
     * LiveFragment is the only fragment that takes DeviceManager. That manager is built once from
     * a DvrDeviceImpl and an UnknownDevice, and the same instance reaches LiveFragmentViewModel
     * too.
     */
    private LiveFragment injectLiveFragment2(LiveFragment instance) {
      LiveFragment_MembersInjector.injectDeviceManager(instance, singletonCImpl.deviceManagerProvider.get());
      LiveFragment_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      LiveFragment_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      LiveFragment_MembersInjector.injectDeviceDetailStoreManager(instance, singletonCImpl.deviceDetailStoreManagerProvider.get());
      return instance;
    }

    /**
     * Fields are set in this order: logger, data store, then GPS data. The first get() on any of
     * those providers during this call also triggers the creation of that object and of anything
     * it depends on.
     */
    private PlayBackNewFragmentKotlin injectPlayBackNewFragmentKotlin2(PlayBackNewFragmentKotlin instance) {
      PlayBackNewFragmentKotlin_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      PlayBackNewFragmentKotlin_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      PlayBackNewFragmentKotlin_MembersInjector.injectGpsDataObject(instance, singletonCImpl.provideGPSDataProvider.get());
      return instance;
    }
  }

  /**
   * Component for views owned directly by an activity. It holds its ancestors only and provides
   * nothing of its own.
   */
  private static final class ViewCImpl extends MyApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  private static final class ActivityCImpl extends MyApplication_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to the fragment and view builders as their activity ancestor.
     */
    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Builds a new factory holder on every call from the current key set and a new
     * ViewModelCBuilder. No factory object is cached, so repeated calls return distinct objects
     * over the same inputs.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // The key set marks which ViewModel classes this graph can create; the builder is used later
      // to make a ViewModelCImpl whose map supplies the actual provider.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * Lists one key per view model handled by ViewModelCImpl, 29 in all. Adding a view model means
     * adding its key here, an entry in getHiltViewModelMap and a new case in that component's
     * SwitchingProvider.
     */
    @Override
    public Set<String> getViewModelKeys() {
      // ImmutableSet.of keeps the first occurrence and drops equal later elements, so two
      // factories returning the same key would shrink the set without an error.
      return ImmutableSet.<String>of(AddDeviceViewModel_HiltModules_KeyModule_ProvideFactory.provide(), BroadcastViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ChangePasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), CountryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DashboardActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DataStoreViewModel_HiltModules_KeyModule_ProvideFactory.provide(), DeviceFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), F12F32SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FeedbackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), FirmwareUpdateViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ForgotPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GPSDataViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GalleryFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), GalleryViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LiveFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginOTPVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), LoginViewModel_HiltModules_KeyModule_ProvideFactory.provide(), MoreFragmentViewModel_HiltModules_KeyModule_ProvideFactory.provide(), NewPasswordViewModel_HiltModules_KeyModule_ProvideFactory.provide(), OTPVerificationViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ParkingModeViewModel_HiltModules_KeyModule_ProvideFactory.provide(), PlayBackViewModel_HiltModules_KeyModule_ProvideFactory.provide(), ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), SignUpViewModel_HiltModules_KeyModule_ProvideFactory.provide(), StorageViewModel_HiltModules_KeyModule_ProvideFactory.provide(), WiFiSettingViewModel_HiltModules_KeyModule_ProvideFactory.provide(), X21EventPlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide(), X21PlaybackViewModel_HiltModules_KeyModule_ProvideFactory.provide());
    }

    /**
     * Returns a new view-model builder bound to this activity's retained component, so view models
     * created from it read the same singleton providers as the activity does.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // A new FragmentCBuilder per call, so each fragment gets its own FragmentCImpl under this
      // activity.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // A new ViewCBuilder per call; these are for views attached directly to the activity, not
      // inside a fragment.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public void injectAzdomeSettingsActivity(AzdomeSettingsActivity azdomeSettingsActivity) {
      // Same delegation pattern as the fragment inject methods: the public override discards what
      // the private helper returns.
      injectAzdomeSettingsActivity2(azdomeSettingsActivity);
    }

    /**
     * Injects nothing. This help-guide activity and the four empty ones that follow declare no
     * fields that this component fills.
     */
    @Override
    public void injectF12F32HelpGuideActivity(F12F32HelpGuideActivity f12F32HelpGuideActivity) {
    }

    @Override
    public void injectHelpActivity(HelpActivity helpActivity) {
    }

    @Override
    public void injectHelpGuideActivity(HelpGuideActivity helpGuideActivity) {
    }

    @Override
    public void injectM200HelpGuideActivity(M200HelpGuideActivity m200HelpGuideActivity) {
    }

    @Override
    public void injectM580HelpGuideActivity(M580HelpGuideActivity m580HelpGuideActivity) {
    }

    @Override
    public void injectPlaybackFullScreenActivity(PlaybackFullScreenActivity playbackFullScreenActivity) {
      injectPlaybackFullScreenActivity2(playbackFullScreenActivity);
    }

    @Override
    public void injectAboutActivity(AboutActivity aboutActivity) {
      injectAboutActivity2(aboutActivity);
    }

    @Override
    public void injectAddNewDeviceActivity(AddNewDeviceActivity addNewDeviceActivity) {
      injectAddNewDeviceActivity2(addNewDeviceActivity);
    }

    @Override
    public void injectDashboardActivity(DashboardActivity dashboardActivity) {
      injectDashboardActivity2(dashboardActivity);
    }

    @Override
    public void injectDisplayPhotoActivity(DisplayPhotoActivity displayPhotoActivity) {
      injectDisplayPhotoActivity2(displayPhotoActivity);
    }

    @Override
    public void injectFeedbackActivity(FeedbackActivity feedbackActivity) {
      injectFeedbackActivity2(feedbackActivity);
    }

    @Override
    public void injectFirmwareUpdateActivity(FirmwareUpdateActivity firmwareUpdateActivity) {
      injectFirmwareUpdateActivity2(firmwareUpdateActivity);
    }

    @Override
    public void injectForgotPasswordActivity(ForgotPasswordActivity forgotPasswordActivity) {
      injectForgotPasswordActivity2(forgotPasswordActivity);
    }

    @Override
    public void injectLoginActivity(LoginActivity loginActivity) {
      injectLoginActivity2(loginActivity);
    }

    @Override
    public void injectNewPasswordActivity(NewPasswordActivity newPasswordActivity) {
      injectNewPasswordActivity2(newPasswordActivity);
    }

    @Override
    public void injectOTPVerificationActivity(OTPVerificationActivity otpVerificationActivity) {
      injectOTPVerificationActivity2(otpVerificationActivity);
    }

    @Override
    public void injectLoginOTPVerificationActivity(LoginOTPVerificationActivity loginOTPVerificationActivity) {
      injectLoginOTPVerificationActivity2(loginOTPVerificationActivity);
    }

    @Override
    public void injectParkingModeActivity(ParkingModeActivity parkingModeActivity) {
      injectParkingModeActivity2(parkingModeActivity);
    }

    /**
     * Injects nothing into PrivacyPolicyActivity; the method exists only to satisfy the component
     * interface.
     */
    @Override
    public void injectPrivacyPolicyActivity(PrivacyPolicyActivity privacyPolicyActivity) {
    }

    @Override
    public void injectSettingsActivity(SettingsActivity settingsActivity) {
      injectSettingsActivity2(settingsActivity);
    }

    @Override
    public void injectCountrySearchActivity(CountrySearchActivity countrySearchActivity) {
      injectCountrySearchActivity2(countrySearchActivity);
    }

    @Override
    public void injectSignUpActivity(SignUpActivity signUpActivity) {
      injectSignUpActivity2(signUpActivity);
    }

    @Override
    public void injectStartActivity(StartActivity startActivity) {
      injectStartActivity2(startActivity);
    }

    @Override
    public void injectStorageActivity(StorageActivity storageActivity) {
      injectStorageActivity2(storageActivity);
    }

    @Override
    public void injectVideoPlayerActivity(VideoPlayerActivity videoPlayerActivity) {
      injectVideoPlayerActivity2(videoPlayerActivity);
    }

    @Override
    public void injectWebViewActivity(WebViewActivity webViewActivity) {
      injectWebViewActivity2(webViewActivity);
    }

    @Override
    public void injectWifiSettingActivity(WifiSettingActivity wifiSettingActivity) {
      injectWifiSettingActivity2(wifiSettingActivity);
    }

    @Override
    public void injectF12F32SettingsActivity(F12F32SettingsActivity f12F32SettingsActivity) {
      injectF12F32SettingsActivity2(f12F32SettingsActivity);
    }

    @Override
    public void injectLiveViewFullscreenActivity(LiveViewFullscreenActivity liveViewFullscreenActivity) {
      injectLiveViewFullscreenActivity2(liveViewFullscreenActivity);
    }

    @Override
    public void injectProfileActivity(ProfileActivity profileActivity) {
      injectProfileActivity2(profileActivity);
    }

    @Override
    public void injectChangePasswordActivity(ChangePasswordActivity changePasswordActivity) {
      injectChangePasswordActivity2(changePasswordActivity);
    }

    @Override
    public void injectX21SettingsActivity(X21SettingsActivity x21SettingsActivity) {
      injectX21SettingsActivity2(x21SettingsActivity);
    }

    /**
     * Sets the device-detail store and the logger. Both are singleton-scoped, so the settings
     * screen reads the same DeviceDetailStoreManager that fragments and other settings activities
     * see.
     */
    private AzdomeSettingsActivity injectAzdomeSettingsActivity2(AzdomeSettingsActivity instance) {
      AzdomeSettingsActivity_MembersInjector.injectDeviceDetailStoreManager(instance, singletonCImpl.deviceDetailStoreManagerProvider.get());
      AzdomeSettingsActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    private PlaybackFullScreenActivity injectPlaybackFullScreenActivity2(
        PlaybackFullScreenActivity instance) {
      PlaybackFullScreenActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    private AboutActivity injectAboutActivity2(AboutActivity instance) {
      AboutActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      AboutActivity_MembersInjector.injectDeviceDetailStoreManager(instance, singletonCImpl.deviceDetailStoreManagerProvider.get());
      AboutActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    private AddNewDeviceActivity injectAddNewDeviceActivity2(AddNewDeviceActivity instance) {
      AddNewDeviceActivity_MembersInjector.injectDeviceDetailStoreManager(instance, singletonCImpl.deviceDetailStoreManagerProvider.get());
      AddNewDeviceActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      AddNewDeviceActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      return instance;
    }

    /**
     * The dashboard gets only the logger and the data store here. Its view models are resolved
     * separately through the factory from getHiltInternalFactoryFactory.
     */
    private DashboardActivity injectDashboardActivity2(DashboardActivity instance) {
      DashboardActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      DashboardActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      return instance;
    }

    private DisplayPhotoActivity injectDisplayPhotoActivity2(DisplayPhotoActivity instance) {
      DisplayPhotoActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    private FeedbackActivity injectFeedbackActivity2(FeedbackActivity instance) {
      FeedbackActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      FeedbackActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      return instance;
    }

    /**
     * One of three activities that take DeviceManager, along with LiveViewFullscreenActivity and
     * LiveFragment. All of them get the single cached instance.
     */
    private FirmwareUpdateActivity injectFirmwareUpdateActivity2(FirmwareUpdateActivity instance) {
      FirmwareUpdateActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      FirmwareUpdateActivity_MembersInjector.injectDeviceManager(instance, singletonCImpl.deviceManagerProvider.get());
      return instance;
    }

    private ForgotPasswordActivity injectForgotPasswordActivity2(ForgotPasswordActivity instance) {
      ForgotPasswordActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      ForgotPasswordActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      return instance;
    }

    /**
     * The logger's first get() also builds LogConfigurator through provider id 2, because the
     * LogHelper binding depends on it.
     */
    private LoginActivity injectLoginActivity2(LoginActivity instance) {
      LoginActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      LoginActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    /**
     * Only the data store is set. NewPasswordActivity takes no logger from this component.
     */
    private NewPasswordActivity injectNewPasswordActivity2(NewPasswordActivity instance) {
      NewPasswordActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      return instance;
    }

    private OTPVerificationActivity injectOTPVerificationActivity2(OTPVerificationActivity instance) {
      OTPVerificationActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      return instance;
    }

    private LoginOTPVerificationActivity injectLoginOTPVerificationActivity2(
        LoginOTPVerificationActivity instance) {
      LoginOTPVerificationActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      return instance;
    }

    private ParkingModeActivity injectParkingModeActivity2(ParkingModeActivity instance) {
      ParkingModeActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      ParkingModeActivity_MembersInjector.injectDeviceDetailStoreManager(instance, singletonCImpl.deviceDetailStoreManagerProvider.get());
      ParkingModeActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    private SettingsActivity injectSettingsActivity2(SettingsActivity instance) {
      SettingsActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      SettingsActivity_MembersInjector.injectDeviceDetailStoreManager(instance, singletonCImpl.deviceDetailStoreManagerProvider.get());
      SettingsActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    private CountrySearchActivity injectCountrySearchActivity2(CountrySearchActivity instance) {
      CountrySearchActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      return instance;
    }

    private SignUpActivity injectSignUpActivity2(SignUpActivity instance) {
      SignUpActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      SignUpActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    private StartActivity injectStartActivity2(StartActivity instance) {
      StartActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      StartActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      return instance;
    }

    /**
     * StorageActivity receives only the logger; its repository reaches it through
     * StorageViewModel.
     */
    private StorageActivity injectStorageActivity2(StorageActivity instance) {
      StorageActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    private VideoPlayerActivity injectVideoPlayerActivity2(VideoPlayerActivity instance) {
      VideoPlayerActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    private WebViewActivity injectWebViewActivity2(WebViewActivity instance) {
      WebViewActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      return instance;
    }

    private WifiSettingActivity injectWifiSettingActivity2(WifiSettingActivity instance) {
      WifiSettingActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      WifiSettingActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    private F12F32SettingsActivity injectF12F32SettingsActivity2(F12F32SettingsActivity instance) {
      F12F32SettingsActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      F12F32SettingsActivity_MembersInjector.injectDeviceDetailStoreManager(instance, singletonCImpl.deviceDetailStoreManagerProvider.get());
      return instance;
    }

    /**
     * Gets only DeviceManager, which it shares with LiveFragment. State held in that manager is
     * the same object on both screens.
     */
    private LiveViewFullscreenActivity injectLiveViewFullscreenActivity2(
        LiveViewFullscreenActivity instance) {
      LiveViewFullscreenActivity_MembersInjector.injectDeviceManager(instance, singletonCImpl.deviceManagerProvider.get());
      return instance;
    }

    private ProfileActivity injectProfileActivity2(ProfileActivity instance) {
      ProfileActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      ProfileActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      return instance;
    }

    private ChangePasswordActivity injectChangePasswordActivity2(ChangePasswordActivity instance) {
      ChangePasswordActivity_MembersInjector.injectDataStoreManager(instance, singletonCImpl.dataStoreManagerProvider.get());
      return instance;
    }

    /**
     * Sets the logger and then the device-detail store, each from its singleton provider.
     */
    private X21SettingsActivity injectX21SettingsActivity2(X21SettingsActivity instance) {
      X21SettingsActivity_MembersInjector.injectLogHelper(instance, singletonCImpl.provideLogHelperProvider.get());
      X21SettingsActivity_MembersInjector.injectDeviceDetailStoreManager(instance, singletonCImpl.deviceDetailStoreManagerProvider.get());
      return instance;
    }
  }

  /**
   * Component made once per view model. It maps ViewModel class names to providers that build a
   * new instance on each call, feeding constructors with singleton-scoped repositories.
   */
  private static final class ViewModelCImpl extends MyApplication_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each of these 29 provider fields is a SwitchingProvider without caching. Calling get() twice
     * on one of them builds two separate view models.
     */
    private Provider<AddDeviceViewModel> addDeviceViewModelProvider;

    private Provider<BroadcastViewModel> broadcastViewModelProvider;

    private Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    private Provider<CountryViewModel> countryViewModelProvider;

    private Provider<DashboardActivityViewModel> dashboardActivityViewModelProvider;

    private Provider<DataStoreViewModel> dataStoreViewModelProvider;

    private Provider<DeviceFragmentViewModel> deviceFragmentViewModelProvider;

    private Provider<F12F32SettingsViewModel> f12F32SettingsViewModelProvider;

    private Provider<FeedbackViewModel> feedbackViewModelProvider;

    private Provider<FirmwareUpdateViewModel> firmwareUpdateViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<GPSDataViewModel> gPSDataViewModelProvider;

    private Provider<GalleryFragmentViewModel> galleryFragmentViewModelProvider;

    private Provider<GalleryViewModel> galleryViewModelProvider;

    private Provider<LiveFragmentViewModel> liveFragmentViewModelProvider;

    private Provider<LoginOTPVerificationViewModel> loginOTPVerificationViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<MoreFragmentViewModel> moreFragmentViewModelProvider;

    private Provider<NewPasswordViewModel> newPasswordViewModelProvider;

    private Provider<OTPVerificationViewModel> oTPVerificationViewModelProvider;

    private Provider<ParkingModeViewModel> parkingModeViewModelProvider;

    private Provider<PlayBackViewModel> playBackViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    private Provider<SettingViewModel> settingViewModelProvider;

    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<StorageViewModel> storageViewModelProvider;

    private Provider<WiFiSettingViewModel> wiFiSettingViewModelProvider;

    private Provider<X21EventPlayerViewModel> x21EventPlayerViewModelProvider;

    private Provider<X21PlaybackViewModel> x21PlaybackViewModelProvider;

    /**
     * Both parameters travel only to initialize, which sets up the providers; the providers
     * themselves never read the handle or the lifecycle.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Must run in the constructor, before getHiltViewModelMap is ever called, otherwise the map
      // would be built from null provider fields.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * Not scoped: every call makes a new LoginRepository around the shared singleton auth service.
     * For example, LoginViewModel and ForgotPasswordViewModel each get their own repository over
     * the same CPDashCamAuthService.
     */
    private LoginRepository loginRepository() {
      return new LoginRepository(singletonCImpl.provideAuthApiServiceProvider.get());
    }

    /**
     * Creates one SwitchingProvider per view model. The integer passed must equal the switch case
     * that builds that field's type, because get() casts its result to T without a check.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 28 follow the alphabetical order of the view models' simple names, which matches
      // both the key set and the map entries.
      this.addDeviceViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.broadcastViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.countryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.dashboardActivityViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.dataStoreViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.deviceFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.f12F32SettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.feedbackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.firmwareUpdateViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.forgotPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.gPSDataViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.galleryFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.galleryViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.liveFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.loginOTPVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.loginViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.moreFragmentViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.newPasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.oTPVerificationViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.parkingModeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.playBackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.profileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.settingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.storageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.wiFiSettingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.x21EventPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      // The last id is 28, so valid ids run 0 to 28 and any other id reaches the AssertionError in
      // get().
      this.x21PlaybackViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
    }

    /**
     * Builds a new immutable map on every call, pairing fully qualified class names with
     * providers. The raw (Provider) casts let typed providers sit in a map of Provider<ViewModel>.
     */
    @Override
    public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // Presized for 29 entries. Guava's ImmutableMap builder throws IllegalArgumentException at
      // build() if the same class-name key is put twice, so a duplicated entry fails here rather
      // than silently replacing one provider with another.
      return ImmutableMap.<String, Provider<ViewModel>>builderWithExpectedSize(29).put("com.garletro.cpdashcam.presentation.view.activity.add_new_device.AddDeviceViewModel", ((Provider) addDeviceViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.activity.dashboard.BroadcastViewModel", ((Provider) broadcastViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.fragment.more.change_password.ChangePasswordViewModel", ((Provider) changePasswordViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.activity.signup.CountryViewModel", ((Provider) countryViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivityViewModel", ((Provider) dashboardActivityViewModelProvider)).put("com.garletro.cpdashcam.data.datastore.DataStoreViewModel", ((Provider) dataStoreViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.fragment.DeviceFragmentViewModel", ((Provider) deviceFragmentViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.f12_f32.view_model.F12F32SettingsViewModel", ((Provider) f12F32SettingsViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.activity.feedback.view_model.FeedbackViewModel", ((Provider) feedbackViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade.FirmwareUpdateViewModel", ((Provider) firmwareUpdateViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.activity.forgot_password.ForgotPasswordViewModel", ((Provider) forgotPasswordViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.fragment.playback.GPSDataViewModel", ((Provider) gPSDataViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.GalleryFragmentViewModel", ((Provider) galleryFragmentViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment.GalleryViewModel", ((Provider) galleryViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.fragment.live.LiveFragmentViewModel", ((Provider) liveFragmentViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.activity.otp.login_otp.LoginOTPVerificationViewModel", ((Provider) loginOTPVerificationViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.activity.login.LoginViewModel", ((Provider) loginViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.fragment.more.MoreFragmentViewModel", ((Provider) moreFragmentViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.activity.new_passord.NewPasswordViewModel", ((Provider) newPasswordViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.activity.otp.OTPVerificationViewModel", ((Provider) oTPVerificationViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.activity.parking_mode.ParkingModeViewModel", ((Provider) parkingModeViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.fragment.playback.PlayBackViewModel", ((Provider) playBackViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.fragment.more.profile.ProfileViewModel", ((Provider) profileViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.activity.settings.SettingViewModel", ((Provider) settingViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.activity.signup.SignUpViewModel", ((Provider) signUpViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.activity.storage.StorageViewModel", ((Provider) storageViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.activity.wifi_setting.WiFiSettingViewModel", ((Provider) wiFiSettingViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.activity.X21EventPlayerViewModel", ((Provider) x21EventPlayerViewModelProvider)).put("com.garletro.cpdashcam.presentation.view.fragment.playback.X21PlaybackViewModel", ((Provider) x21PlaybackViewModelProvider)).build();
    }

    /**
     * A single provider class that serves all 29 view models by switching on an id, so each
     * binding does not need its own class.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Selects the switch branch in get(); it is fixed at construction and never changes.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Each call runs the selected constructor again. Its singleton arguments come from caching
       * providers, so only the view model itself is new. Unknown ids throw AssertionError.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.garletro.cpdashcam.presentation.view.activity.add_new_device.AddDeviceViewModel 
          // For id 0 the view model gets two repositories. The F12/F32 one pulls in the F12/F32
          // service, its Retrofit and the shared OkHttpClient on the first call, and later calls
          // reuse them.
          return (T) new AddDeviceViewModel(singletonCImpl.addDeviceRepositoryProvider.get(), singletonCImpl.f12F32AddDeviceRepositoryProvider.get());

          case 1: // com.garletro.cpdashcam.presentation.view.activity.dashboard.BroadcastViewModel 
          // BroadcastViewModel has no constructor arguments, so this branch touches no other
          // provider.
          return (T) new BroadcastViewModel();

          case 2: // com.garletro.cpdashcam.presentation.view.fragment.more.change_password.ChangePasswordViewModel 
          // ChangePasswordViewModel shares NewPasswordRepository (singleton id 21) with
          // NewPasswordViewModel at id 18, so both see one repository instance.
          return (T) new ChangePasswordViewModel(singletonCImpl.newPasswordRepositoryProvider.get());

          case 3: // com.garletro.cpdashcam.presentation.view.activity.signup.CountryViewModel 
          return (T) new CountryViewModel(singletonCImpl.singUpRepositoryProvider.get());

          case 4: // com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivityViewModel 
          // The dashboard view model takes both the live-screen and the device-list repository.
          // Between them they depend on all three API services, so its first creation can build
          // the whole network stack.
          return (T) new DashboardActivityViewModel(singletonCImpl.liveScreenRepositoryProvider.get(), singletonCImpl.deviceListRepositoryProvider.get());

          case 5: // com.garletro.cpdashcam.data.datastore.DataStoreViewModel 
          // DataStoreRepository wraps the same singleton DataStoreManager that activities and
          // fragments receive through field injection.
          return (T) new DataStoreViewModel(singletonCImpl.dataStoreRepositoryProvider.get());

          case 6: // com.garletro.cpdashcam.presentation.view.fragment.DeviceFragmentViewModel 
          return (T) new DeviceFragmentViewModel(singletonCImpl.deviceListRepositoryProvider.get());

          case 7: // com.garletro.cpdashcam.presentation.view.f12_f32.view_model.F12F32SettingsViewModel 
          return (T) new F12F32SettingsViewModel(singletonCImpl.f12F32SettingsRepositoryProvider.get());

          case 8: // com.garletro.cpdashcam.presentation.view.activity.feedback.view_model.FeedbackViewModel 
          return (T) new FeedbackViewModel(singletonCImpl.feedbackRepositoryProvider.get());

          case 9: // com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade.FirmwareUpdateViewModel 
          return (T) new FirmwareUpdateViewModel(singletonCImpl.settingRepositoryProvider.get());

          case 10: // com.garletro.cpdashcam.presentation.view.activity.forgot_password.ForgotPasswordViewModel 
          // Unlike most branches, this one calls loginRepository() on the view-model component, so
          // the repository is new for each ForgotPasswordViewModel.
          return (T) new ForgotPasswordViewModel(viewModelCImpl.loginRepository());

          case 11: // com.garletro.cpdashcam.presentation.view.fragment.playback.GPSDataViewModel 
          return (T) new GPSDataViewModel(singletonCImpl.playBackRepositoryProvider.get());

          case 12: // com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.GalleryFragmentViewModel 
          return (T) new GalleryFragmentViewModel(singletonCImpl.galleryScreenRepositoryProvider.get());

          case 13: // com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment.GalleryViewModel 
          // GalleryViewModel and GPSDataViewModel (id 11) both receive the one cached
          // PlayBackRepository, so their requests go through the same repository object.
          return (T) new GalleryViewModel(singletonCImpl.galleryRepositoryProvider.get(), singletonCImpl.playBackRepositoryProvider.get());

          case 14: // com.garletro.cpdashcam.presentation.view.fragment.live.LiveFragmentViewModel 
          // A worked chain: liveScreenRepositoryProvider (23) needs the API service (16), which
          // needs the default Retrofit (17) and the OkHttpClient (10).
          // f12F32SettingsRepositoryProvider (26) needs the F12/F32 service (19) and Retrofit
          // (20), which reuse that same client.
          return (T) new LiveFragmentViewModel(singletonCImpl.liveScreenRepositoryProvider.get(), singletonCImpl.deviceManagerProvider.get(), singletonCImpl.f12F32SettingsRepositoryProvider.get());

          case 15: // com.garletro.cpdashcam.presentation.view.activity.otp.login_otp.LoginOTPVerificationViewModel 
          return (T) new LoginOTPVerificationViewModel(singletonCImpl.oTPRepositoryProvider.get());

          case 16: // com.garletro.cpdashcam.presentation.view.activity.login.LoginViewModel 
          // Same loginRepository() path as id 10: each LoginViewModel gets a new LoginRepository
          // around the shared auth service.
          return (T) new LoginViewModel(viewModelCImpl.loginRepository());

          case 17: // com.garletro.cpdashcam.presentation.view.fragment.more.MoreFragmentViewModel 
          // MoreFragmentViewModel and FeedbackViewModel at id 8 share the singleton
          // FeedbackRepository.
          return (T) new MoreFragmentViewModel(singletonCImpl.feedbackRepositoryProvider.get());

          case 18: // com.garletro.cpdashcam.presentation.view.activity.new_passord.NewPasswordViewModel 
          return (T) new NewPasswordViewModel(singletonCImpl.newPasswordRepositoryProvider.get());

          case 19: // com.garletro.cpdashcam.presentation.view.activity.otp.OTPVerificationViewModel 
          return (T) new OTPVerificationViewModel(singletonCImpl.oTPRepositoryProvider.get());

          case 20: // com.garletro.cpdashcam.presentation.view.activity.parking_mode.ParkingModeViewModel 
          return (T) new ParkingModeViewModel(singletonCImpl.parkingModeRepositoryProvider.get());

          case 21: // com.garletro.cpdashcam.presentation.view.fragment.playback.PlayBackViewModel 
          return (T) new PlayBackViewModel(singletonCImpl.playBackRepositoryProvider.get());

          case 22: // com.garletro.cpdashcam.presentation.view.fragment.more.profile.ProfileViewModel 
          return (T) new ProfileViewModel(singletonCImpl.profileRepositoryProvider.get());

          case 23: // com.garletro.cpdashcam.presentation.view.activity.settings.SettingViewModel 
          // SettingViewModel and FirmwareUpdateViewModel (id 9) both read the one
          // SettingRepository, built from the API service and the auth service.
          return (T) new SettingViewModel(singletonCImpl.settingRepositoryProvider.get());

          case 24: // com.garletro.cpdashcam.presentation.view.activity.signup.SignUpViewModel 
          return (T) new SignUpViewModel(singletonCImpl.singUpRepositoryProvider.get());

          case 25: // com.garletro.cpdashcam.presentation.view.activity.storage.StorageViewModel 
          return (T) new StorageViewModel(singletonCImpl.storageRepositoryProvider.get());

          case 26: // com.garletro.cpdashcam.presentation.view.activity.wifi_setting.WiFiSettingViewModel 
          return (T) new WiFiSettingViewModel(singletonCImpl.wiFiSettingRepositoryProvider.get());

          case 27: // com.garletro.cpdashcam.presentation.view.activity.X21EventPlayerViewModel 
          // Like id 28 below, this view model takes no arguments and is built with no provider
          // lookups.
          return (T) new X21EventPlayerViewModel();

          case 28: // com.garletro.cpdashcam.presentation.view.fragment.playback.X21PlaybackViewModel 
          return (T) new X21PlaybackViewModel();

          // Reached only if an id outside 0 to 28 was passed in initialize. The id is put into the
          // error so the bad value shows up in the trace.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that lives across the activity's configuration changes, provided the caller keeps
   * it. It owns one ActivityRetainedLifecycle and creates activity builders.
   */
  private static final class ActivityRetainedCImpl extends MyApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Wrapped in DoubleCheck, so the lifecycle object is created once per retained component and
     * then returned unchanged.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;

      initialize();

    }

    @SuppressWarnings("unchecked")
    private void initialize() {
      // DoubleCheck stores the result of the first get() and returns it after that, with locking
      // so that concurrent first calls still yield one instance.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each activity created under this retained component gets a builder pointing back here. Its
      // view models are therefore built against this same retained component.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // The first call creates the lifecycle through the switching provider, and later calls
      // return the cached object.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Switching provider with one binding, id 0. The same pattern as the other components keeps
     * all providers uniform.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Obtains the retained lifecycle from the library's lifecycle module factory. The
          // DoubleCheck wrapper around this provider keeps it to one per component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Only id 0 is valid here; any other id throws AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Per-service component under the singleton component. It stores only its parent and ignores the
   * Service argument.
   */
  private static final class ServiceCImpl extends MyApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }

    /**
     * Injects nothing into LocationUploadService; the shown code sets no fields on it.
     */
    @Override
    public void injectLocationUploadService(LocationUploadService locationUploadService) {
    }
  }

  /**
   * Root component holding every application-wide binding. Each provider field wraps a
   * SwitchingProvider in DoubleCheck, so each object is created at most once, on first request,
   * and then shared by all child components.
   */
  private static final class SingletonCImpl extends MyApplication_HiltComponents.SingletonC {
    /**
     * Kept for the whole life of the graph, because several switch cases call the context factory
     * with it each time they run.
     */
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference passed to switching providers and child builders so they can read this
     * component's provider fields later.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Goes through NetworkModule's getApplicationContext. Other Context users below call
     * ApplicationContextModule directly, so only the crash handler reads this provider.
     */
    private Provider<Context> getApplicationContextProvider;

    private Provider<LogConfigurator> provideLogConfiguratorProvider;

    private Provider<LogHelper> provideLogHelperProvider;

    private Provider<DeviceDetailStoreManager> deviceDetailStoreManagerProvider;

    private Provider<DataStoreManager> dataStoreManagerProvider;

    private Provider<DeviceManager> deviceManagerProvider;

    private Provider<GPSData> provideGPSDataProvider;

    private Provider<Interceptor> getInterceptorProvider;

    /**
     * A single cached array shared by the SSL socket factory (id 12) and the X509 trust manager
     * (id 14), so both are built from the same array object.
     */
    private Provider<TrustManager[]> provideTrustManagerArrayProvider;

    private Provider<SSLSocketFactory> provideSSLSocketFactoryProvider;

    private Provider<X509TrustManager> provideTrustManagerProvider;

    /**
     * One OkHttpClient serves all three Retrofit instances: authentication, default and F12/F32.
     */
    private Provider<OkHttpClient> provideHttpClientProvider;

    private Provider<GsonConverterFactory> provideGsonConverterFactoryProvider;

    /**
     * The first of three Retrofit providers. They share a type, so each is its own field and id
     * (9, 17 and 20), and the right one is chosen by which field a service provider reads.
     */
    private Provider<Retrofit> provideAuthenticationRetrofitProvider;

    private Provider<CPDashCamAuthService> provideAuthApiServiceProvider;

    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<CPDashCamServices> provideApiServiceProvider;

    private Provider<AddDeviceRepository> addDeviceRepositoryProvider;

    private Provider<Retrofit> provideF12F32RetrofitProvider;

    private Provider<F12F32DashCamServices> provideF12F32ApiServiceProvider;

    private Provider<F12F32AddDeviceRepository> f12F32AddDeviceRepositoryProvider;

    private Provider<NewPasswordRepository> newPasswordRepositoryProvider;

    private Provider<SingUpRepository> singUpRepositoryProvider;

    private Provider<LiveScreenRepository> liveScreenRepositoryProvider;

    private Provider<DeviceListRepository> deviceListRepositoryProvider;

    private Provider<DataStoreRepository> dataStoreRepositoryProvider;

    private Provider<F12F32SettingsRepository> f12F32SettingsRepositoryProvider;

    private Provider<FeedbackRepository> feedbackRepositoryProvider;

    private Provider<SettingRepository> settingRepositoryProvider;

    private Provider<PlayBackRepository> playBackRepositoryProvider;

    private Provider<GalleryScreenRepository> galleryScreenRepositoryProvider;

    private Provider<GalleryRepository> galleryRepositoryProvider;

    private Provider<OTPRepository> oTPRepositoryProvider;

    private Provider<ParkingModeRepository> parkingModeRepositoryProvider;

    private Provider<ProfileRepository> profileRepositoryProvider;

    private Provider<StorageRepository> storageRepositoryProvider;

    private Provider<WiFiSettingRepository> wiFiSettingRepositoryProvider;

    /**
     * The module is stored before initialize runs, but nothing is created here. Providers read the
     * field only when get() is first called.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Sets up every provider field. After this returns, any provider may be asked for its value
      // in any order, because each one looks up its dependencies only when get() is called.
      initialize(applicationContextModuleParam);

    }

    /**
     * Not cached: each call makes a new CustomCrashHandler from the cached context and logger.
     */
    private CustomCrashHandler customCrashHandler() {
      return new CustomCrashHandler(getApplicationContextProvider.get(), provideLogHelperProvider.get());
    }

    /**
     * Sets the application's crash-handler field. Each call creates and assigns a fresh handler.
     */
    @Override
    public void injectMyApplication(MyApplication myApplication) {
      injectMyApplication2(myApplication);
    }

    /**
     * An empty set contributes no override value, so the fragment getContext behaviour stays at
     * the library's default.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      // ImmutableSet.of() with no elements is an empty, unmodifiable set.
      return ImmutableSet.<Boolean>of();
    }

    /**
     * A new retained-component builder per call, each pointing back to this singleton component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * A new service builder per call; services get their components directly from the singleton.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Order of assignment does not have to follow dependency order, because SwitchingProvider
     * reads sibling fields only inside get(). The requirement is only that no get() runs before
     * this method finishes.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // Ids are switch labels, not positions. For example, the context uses id 0, the LogHelper id
      // 1 and the LogConfigurator id 2, while the fields are assigned in the order context,
      // configurator, logger.
      this.getApplicationContextProvider = DoubleCheck.provider(new SwitchingProvider<Context>(singletonCImpl, 0));
      this.provideLogConfiguratorProvider = DoubleCheck.provider(new SwitchingProvider<LogConfigurator>(singletonCImpl, 2));
      // The LogHelper's case needs the LogConfigurator provider, so the first logger request also
      // creates and caches the configurator.
      this.provideLogHelperProvider = DoubleCheck.provider(new SwitchingProvider<LogHelper>(singletonCImpl, 1));
      this.deviceDetailStoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<DeviceDetailStoreManager>(singletonCImpl, 3));
      this.dataStoreManagerProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreManager>(singletonCImpl, 4));
      this.deviceManagerProvider = DoubleCheck.provider(new SwitchingProvider<DeviceManager>(singletonCImpl, 5));
      this.provideGPSDataProvider = DoubleCheck.provider(new SwitchingProvider<GPSData>(singletonCImpl, 6));
      // The network objects are set up from here on. Each one is made only when an API service is
      // first needed, for example by the first repository a view model requests.
      this.getInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<Interceptor>(singletonCImpl, 11));
      this.provideTrustManagerArrayProvider = DoubleCheck.provider(new SwitchingProvider<TrustManager[]>(singletonCImpl, 13));
      this.provideSSLSocketFactoryProvider = DoubleCheck.provider(new SwitchingProvider<SSLSocketFactory>(singletonCImpl, 12));
      this.provideTrustManagerProvider = DoubleCheck.provider(new SwitchingProvider<X509TrustManager>(singletonCImpl, 14));
      // The client provider (id 10) pulls in the interceptor (11), the SSL socket factory (12) and
      // the trust manager (14). Both 12 and 14 read the same cached trust-manager array from 13.
      this.provideHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 10));
      this.provideGsonConverterFactoryProvider = DoubleCheck.provider(new SwitchingProvider<GsonConverterFactory>(singletonCImpl, 15));
      // The authentication Retrofit is the only one that takes the Gson converter factory as a
      // parameter here; the other two receive only the client.
      this.provideAuthenticationRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 9));
      this.provideAuthApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<CPDashCamAuthService>(singletonCImpl, 8));
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 17));
      this.provideApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<CPDashCamServices>(singletonCImpl, 16));
      // Repository providers follow from here. Each one caches, so every view model that asks for,
      // say, PlayBackRepository gets the same object.
      this.addDeviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AddDeviceRepository>(singletonCImpl, 7));
      this.provideF12F32RetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 20));
      this.provideF12F32ApiServiceProvider = DoubleCheck.provider(new SwitchingProvider<F12F32DashCamServices>(singletonCImpl, 19));
      this.f12F32AddDeviceRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<F12F32AddDeviceRepository>(singletonCImpl, 18));
      this.newPasswordRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<NewPasswordRepository>(singletonCImpl, 21));
      this.singUpRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SingUpRepository>(singletonCImpl, 22));
      this.liveScreenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LiveScreenRepository>(singletonCImpl, 23));
      this.deviceListRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DeviceListRepository>(singletonCImpl, 24));
      this.dataStoreRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DataStoreRepository>(singletonCImpl, 25));
      this.f12F32SettingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<F12F32SettingsRepository>(singletonCImpl, 26));
      this.feedbackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<FeedbackRepository>(singletonCImpl, 27));
      this.settingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<SettingRepository>(singletonCImpl, 28));
      this.playBackRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<PlayBackRepository>(singletonCImpl, 29));
      this.galleryScreenRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GalleryScreenRepository>(singletonCImpl, 30));
      this.galleryRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<GalleryRepository>(singletonCImpl, 31));
      this.oTPRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<OTPRepository>(singletonCImpl, 32));
      this.parkingModeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ParkingModeRepository>(singletonCImpl, 33));
      this.profileRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ProfileRepository>(singletonCImpl, 34));
      this.storageRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<StorageRepository>(singletonCImpl, 35));
      // The last singleton id is 36, so valid ids in this component's switch run 0 to 36.
      this.wiFiSettingRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<WiFiSettingRepository>(singletonCImpl, 36));
    }

    /**
     * The only field set on the application object is the crash handler, built fresh by
     * customCrashHandler().
     */
    private MyApplication injectMyApplication2(MyApplication instance) {
      MyApplication_MembersInjector.injectCustomCrashHandler(instance, customCrashHandler());
      return instance;
    }

    /**
     * Switching provider for the singleton bindings. It has no caching of its own: each call runs
     * its branch again, and sharing comes only from the DoubleCheck wrapper around each field.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each branch pulls its dependencies through the component's cached provider fields, so
        // the first request for one object can build a whole chain. For example, asking for id 7
        // can create ids 8, 9, 10, 11, 12, 13, 14, 15, 16 and 17.
        switch (id) {
          case 0: // android.content.Context 
          // Routes the module's Context through NetworkModule's accessor. Only this binding and
          // its user, the crash handler, take that route.
          return (T) NetworkModule_GetApplicationContextFactory.getApplicationContext(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 1: // com.garletro.cpdashcam.common.logger.LogHelper 
          // Passes the module's Context directly, together with the cached LogConfigurator. That
          // makes one configurator per graph, shared by the single LogHelper.
          return (T) NetworkModule_ProvideLogHelperFactory.provideLogHelper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideLogConfiguratorProvider.get());

          case 2: // de.mindpipe.android.logging.log4j.LogConfigurator 
          // Takes no inputs. The DoubleCheck wrapper guarantees this factory runs at most once per
          // graph.
          return (T) NetworkModule_ProvideLogConfiguratorFactory.provideLogConfigurator();

          case 3: // com.garletro.cpdashcam.data.datastore.DeviceDetailStoreManager 
          return (T) NetworkModule_DeviceDetailStoreManagerFactory.deviceDetailStoreManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.garletro.cpdashcam.data.datastore.DataStoreManager 
          // Builds the data-store manager from the application Context. Every field-injected
          // DataStoreManager and the DataStoreRepository receive this one instance.
          return (T) NetworkModule_DataStoreManagerFactory.dataStoreManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 5: // com.garletro.cpdashcam.data.managers.DeviceManager 
          // Two new device objects are created right here and passed to the factory. Because this
          // provider caches, that happens only on the first request for DeviceManager.
          return (T) NetworkModule_DeviceManagerFactory.deviceManager(new DvrDeviceImpl(), new UnknownDevice());

          case 6: // com.garletro.cpdashcam.data.gps_data.GPSData 
          // GPSData is built from the module's Context; all playback fragments receive the single
          // cached result.
          return (T) NetworkModule_ProvideGPSDataFactory.provideGPSData(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 7: // com.garletro.cpdashcam.data.repository.AddDeviceRepository 
          // Uses both the auth service (8) and the general API service (16). Requesting it can
          // build the authentication Retrofit and the default Retrofit over one shared client.
          return (T) new AddDeviceRepository(singletonCImpl.provideAuthApiServiceProvider.get(), singletonCImpl.provideApiServiceProvider.get());

          case 8: // com.garletro.cpdashcam.data.network_services.CPDashCamAuthService 
          // The auth service reads the authentication Retrofit (id 9), not the default one.
          // Retrofit instances are chosen by field, because they share a type.
          return (T) NetworkModule_ProvideAuthApiServiceFactory.provideAuthApiService(singletonCImpl.provideAuthenticationRetrofitProvider.get());

          case 9: // retrofit2.Retrofit (authentication)
          // The authentication Retrofit combines the shared client with the cached Gson converter
          // factory from id 15.
          return (T) NetworkModule_ProvideAuthenticationRetrofitFactory.provideAuthenticationRetrofit(singletonCImpl.provideHttpClientProvider.get(), singletonCImpl.provideGsonConverterFactoryProvider.get());

          case 10: // okhttp3.OkHttpClient 
          // Asks for the interceptor, the socket factory and the X509 trust manager in that order.
          // The socket factory's first request also creates the trust-manager array that the trust
          // manager then reuses.
          return (T) NetworkModule_ProvideHttpClientFactory.provideHttpClient(singletonCImpl.getInterceptorProvider.get(), singletonCImpl.provideSSLSocketFactoryProvider.get(), singletonCImpl.provideTrustManagerProvider.get());

          case 11: // okhttp3.Interceptor 
          return (T) NetworkModule_GetInterceptorFactory.getInterceptor();

          case 12: // javax.net.ssl.SSLSocketFactory 
          // Reads the cached array from id 13, so a later request for id 14 finds the array
          // already made.
          return (T) NetworkModule_ProvideSSLSocketFactoryFactory.provideSSLSocketFactory(singletonCImpl.provideTrustManagerArrayProvider.get());

          case 13: // javax.net.ssl.TrustManager[] 
          return (T) NetworkModule_ProvideTrustManagerArrayFactory.provideTrustManagerArray();

          case 14: // javax.net.ssl.X509TrustManager 
          // Built from the same cached array as the socket factory, which keeps the client's two
          // TLS inputs tied to one array object.
          return (T) NetworkModule_ProvideTrustManagerFactory.provideTrustManager(singletonCImpl.provideTrustManagerArrayProvider.get());

          case 15: // retrofit2.converter.gson.GsonConverterFactory 
          return (T) NetworkModule_ProvideGsonConverterFactoryFactory.provideGsonConverterFactory();

          case 16: // com.garletro.cpdashcam.data.network_services.CPDashCamServices 
          // The general API service is built from the default Retrofit (id 17).
          return (T) NetworkModule_ProvideApiServiceFactory.provideApiService(singletonCImpl.provideRetrofitProvider.get());

          case 17: // retrofit2.Retrofit 
          // The default Retrofit receives only the shared client from this graph; any other setup
          // happens inside NetworkModule.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideHttpClientProvider.get());

          case 18: // com.garletro.cpdashcam.data.repository_f12f32.F12F32AddDeviceRepository 
          return (T) new F12F32AddDeviceRepository(singletonCImpl.provideF12F32ApiServiceProvider.get());

          case 19: // com.garletro.cpdashcam.data.network_services.F12F32DashCamServices 
          // The F12/F32 service reads its own Retrofit from id 20 rather than the default or
          // authentication one.
          return (T) NetworkModule_ProvideF12F32ApiServiceFactory.provideF12F32ApiService(singletonCImpl.provideF12F32RetrofitProvider.get());

          case 20: // retrofit2.Retrofit (F12/F32)
          // Uses the same cached OkHttpClient as ids 9 and 17, so interceptor and TLS settings
          // match across all three Retrofit instances.
          return (T) NetworkModule_ProvideF12F32RetrofitFactory.provideF12F32Retrofit(singletonCImpl.provideHttpClientProvider.get());

          case 21: // com.garletro.cpdashcam.data.repository.NewPasswordRepository 
          return (T) new NewPasswordRepository(singletonCImpl.provideAuthApiServiceProvider.get());

          case 22: // com.garletro.cpdashcam.data.repository.SingUpRepository 
          return (T) new SingUpRepository(singletonCImpl.provideAuthApiServiceProvider.get());

          case 23: // com.garletro.cpdashcam.data.repository.LiveScreenRepository 
          // Combines the general service and the F12/F32 service, so the first live-screen request
          // builds the Retrofit for each.
          return (T) new LiveScreenRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideF12F32ApiServiceProvider.get());

          case 24: // com.garletro.cpdashcam.data.repository.DeviceListRepository 
          // The only repository here that takes all three services, so it depends on every
          // Retrofit and thus on the whole network stack.
          return (T) new DeviceListRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideAuthApiServiceProvider.get(), singletonCImpl.provideF12F32ApiServiceProvider.get());

          case 25: // com.garletro.cpdashcam.data.datastore.DataStoreRepository 
          // Wraps the cached DataStoreManager from id 4 and needs nothing from the network stack.
          return (T) new DataStoreRepository(singletonCImpl.dataStoreManagerProvider.get());

          case 26: // com.garletro.cpdashcam.data.repository_f12f32.F12F32SettingsRepository 
          return (T) new F12F32SettingsRepository(singletonCImpl.provideF12F32ApiServiceProvider.get());

          case 27: // com.garletro.cpdashcam.data.repository.FeedbackRepository 
          return (T) new FeedbackRepository(singletonCImpl.provideAuthApiServiceProvider.get());

          case 28: // com.garletro.cpdashcam.data.repository.SettingRepository 
          // Settings use both the general and the auth service. SettingViewModel and
          // FirmwareUpdateViewModel share this instance.
          return (T) new SettingRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideAuthApiServiceProvider.get());

          case 29: // com.garletro.cpdashcam.data.repository.PlayBackRepository 
          return (T) new PlayBackRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideF12F32ApiServiceProvider.get());

          case 30: // com.garletro.cpdashcam.data.repository.GalleryScreenRepository 
          return (T) new GalleryScreenRepository(singletonCImpl.provideApiServiceProvider.get());

          case 31: // com.garletro.cpdashcam.data.repository.GalleryRepository 
          return (T) new GalleryRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideF12F32ApiServiceProvider.get());

          case 32: // com.garletro.cpdashcam.data.repository.OTPRepository 
          return (T) new OTPRepository(singletonCImpl.provideAuthApiServiceProvider.get());

          case 33: // com.garletro.cpdashcam.data.repository.ParkingModeRepository 
          return (T) new ParkingModeRepository(singletonCImpl.provideApiServiceProvider.get());

          case 34: // com.garletro.cpdashcam.data.repository.ProfileRepository 
          return (T) new ProfileRepository(singletonCImpl.provideAuthApiServiceProvider.get());

          case 35: // com.garletro.cpdashcam.data.repository.StorageRepository 
          return (T) new StorageRepository(singletonCImpl.provideApiServiceProvider.get());

          case 36: // com.garletro.cpdashcam.data.repository.WiFiSettingRepository 
          // Like id 28, this takes the general and the auth service, in the same argument order.
          return (T) new WiFiSettingRepository(singletonCImpl.provideApiServiceProvider.get(), singletonCImpl.provideAuthApiServiceProvider.get());

          // Any id outside 0 to 36 means a provider was set up with a wrong label in initialize;
          // the error carries that id.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
