/*
 * Declares the Dagger component tree that Hilt uses to inject this app, with a singleton root and
 * child components for the service, retained activity state, activities, ViewModels, fragments and
 * views. Each nested builder module names one child component and binds its builder to Hilt's
 * generic builder type for that level. Whichever component lists the module in its modules array
 * becomes that child's parent. The injector interfaces each component implements decide which
 * activities, fragments, service or application it can fill.
 */
package com.garletro.cpdashcam.application;

import com.garletro.cpdashcam.azdome.presentation.azdome_settings.AzdomeSettingsActivity_GeneratedInjector;
import com.garletro.cpdashcam.data.datastore.DataStoreViewModel_HiltModules;
import com.garletro.cpdashcam.data.di.DVRModule;
import com.garletro.cpdashcam.data.di.NetworkModule;
import com.garletro.cpdashcam.data.service.LocationUploadService_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.PlaybackFullScreenActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.X21EventPlayerViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.about.AboutActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.AddDeviceViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.add_new_device.AddNewDeviceActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.dashboard.BroadcastViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivityViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.dashboard.DashboardActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.display_photo.DisplayPhotoActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.feedback.FeedbackActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.feedback.view_model.FeedbackViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade.FirmwareUpdateActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.firmware_upgrade.FirmwareUpdateViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.forgot_password.ForgotPasswordActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.forgot_password.ForgotPasswordViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.help.HelpActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.help_guide.F12F32HelpGuideActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.help_guide.HelpGuideActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.help_guide.M200HelpGuideActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.help_guide.M580HelpGuideActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.login.LoginActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.login.LoginViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.new_passord.NewPasswordActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.new_passord.NewPasswordViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.otp.OTPVerificationActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.otp.OTPVerificationViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.otp.login_otp.LoginOTPVerificationActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.otp.login_otp.LoginOTPVerificationViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.parking_mode.ParkingModeActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.parking_mode.ParkingModeViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.settings.SettingViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.settings.SettingsActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.signup.CountrySearchActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.signup.CountryViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.signup.PrivacyPolicyActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.signup.SignUpActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.signup.SignUpViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.splash.StartActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.storage.StorageActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.storage.StorageViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.video_player.VideoPlayerActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.webview_activity.WebViewActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.activity.wifi_setting.WiFiSettingViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.activity.wifi_setting.WifiSettingActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.f12_f32.activity.F12F32SettingsActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.f12_f32.view_model.F12F32SettingsViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.fragment.DeviceFragmentViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.fragment.DeviceFragment_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.fragment.MoreFragment_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.fragment.PlayBackFragment_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.fragment.X21PlaybackFragment_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment.GalleryFragmentNew_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.fragment.gallery_fragment.GalleryViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.fragment.gallery_viewmodel.GalleryFragmentViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.fragment.live.LiveFragmentViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.fragment.live.LiveFragment_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.fragment.live.LiveViewFullscreenActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.fragment.more.MoreFragmentViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.fragment.more.ProfileActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.fragment.more.change_password.ChangePasswordActivity_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.fragment.more.change_password.ChangePasswordViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.fragment.more.profile.ProfileViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.fragment.playback.ExoPlayerFragment_GeneratedInjector;
import com.garletro.cpdashcam.presentation.view.fragment.playback.GPSDataViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.fragment.playback.PlayBackViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.fragment.playback.X21PlaybackViewModel_HiltModules;
import com.garletro.cpdashcam.presentation.view.fragment.widget.PlayBackNewFragmentKotlin_GeneratedInjector;
import com.garletro.cpdashcam.x21.settings.X21SettingsActivity_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Dagger reads the annotations on these nested types at build time and generates the concrete
 * components, so every parent and child link below is fixed only by which component lists which
 * builder module. The tree is SingletonC over ServiceC and ActivityRetainedC; ActivityRetainedC
 * over ActivityC and ViewModelC; ActivityC over FragmentC and ViewC; FragmentC over
 * ViewWithFragmentC. A child sees all bindings of its ancestors, so anything NetworkModule or
 * DVRModule provides can be injected at any level. The application itself is filled through
 * SingletonC's injectMyApplication.
 */
public final class MyApplication_HiltComponents {
  /**
   * Private, so the holder is never instantiated; only its nested types are used.
   */
  private MyApplication_HiltComponents() {
  }

  /**
   * A component whose lifetime is the life of the application.
   */
  @Component(
      modules = {
          ApplicationContextModule.class, 
          DVRModule.class, 
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class, 
          MyApplication_HiltComponents.ActivityRetainedCBuilderModule.class, 
          MyApplication_HiltComponents.ServiceCBuilderModule.class, 
          NetworkModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements MyApplication_GeneratedInjector,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
       SingletonComponent,
       GeneratedComponent {
  }

  /**
   * A component whose lifetime is the life of the service.
   */
  @Subcomponent
  public abstract static class ServiceC implements LocationUploadService_GeneratedInjector,
      ServiceComponent,
       GeneratedComponent {
    /**
     * A builder of {@link ServiceC}.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }    
  }

  /**
   * A component whose lifetime is the life of the activity retained component.
   */
  @Subcomponent(
      modules = {
          AddDeviceViewModel_HiltModules.KeyModule.class, 
          BroadcastViewModel_HiltModules.KeyModule.class, 
          ChangePasswordViewModel_HiltModules.KeyModule.class, 
          CountryViewModel_HiltModules.KeyModule.class, 
          DashboardActivityViewModel_HiltModules.KeyModule.class, 
          DataStoreViewModel_HiltModules.KeyModule.class, 
          DeviceFragmentViewModel_HiltModules.KeyModule.class, 
          F12F32SettingsViewModel_HiltModules.KeyModule.class, 
          FeedbackViewModel_HiltModules.KeyModule.class, 
          FirmwareUpdateViewModel_HiltModules.KeyModule.class, 
          ForgotPasswordViewModel_HiltModules.KeyModule.class, 
          GPSDataViewModel_HiltModules.KeyModule.class, 
          GalleryFragmentViewModel_HiltModules.KeyModule.class, 
          GalleryViewModel_HiltModules.KeyModule.class, 
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, 
          LiveFragmentViewModel_HiltModules.KeyModule.class, 
          LoginOTPVerificationViewModel_HiltModules.KeyModule.class, 
          LoginViewModel_HiltModules.KeyModule.class, 
          MoreFragmentViewModel_HiltModules.KeyModule.class, 
          MyApplication_HiltComponents.ActivityCBuilderModule.class, 
          MyApplication_HiltComponents.ViewModelCBuilderModule.class, 
          NewPasswordViewModel_HiltModules.KeyModule.class, 
          OTPVerificationViewModel_HiltModules.KeyModule.class, 
          ParkingModeViewModel_HiltModules.KeyModule.class, 
          PlayBackViewModel_HiltModules.KeyModule.class, 
          ProfileViewModel_HiltModules.KeyModule.class, 
          SettingViewModel_HiltModules.KeyModule.class, 
          SignUpViewModel_HiltModules.KeyModule.class, 
          StorageViewModel_HiltModules.KeyModule.class, 
          WiFiSettingViewModel_HiltModules.KeyModule.class, 
          X21EventPlayerViewModel_HiltModules.KeyModule.class, 
          X21PlaybackViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
       GeneratedComponent {
    /**
     * A builder of {@link ActivityRetainedC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }    
  }

  /**
   * A component whose lifetime is the life of the activity.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class, 
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class, 
          MyApplication_HiltComponents.FragmentCBuilderModule.class, 
          MyApplication_HiltComponents.ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements AzdomeSettingsActivity_GeneratedInjector,
      PlaybackFullScreenActivity_GeneratedInjector,
      AboutActivity_GeneratedInjector,
      AddNewDeviceActivity_GeneratedInjector,
      DashboardActivity_GeneratedInjector,
      DisplayPhotoActivity_GeneratedInjector,
      FeedbackActivity_GeneratedInjector,
      FirmwareUpdateActivity_GeneratedInjector,
      ForgotPasswordActivity_GeneratedInjector,
      HelpActivity_GeneratedInjector,
      F12F32HelpGuideActivity_GeneratedInjector,
      HelpGuideActivity_GeneratedInjector,
      M200HelpGuideActivity_GeneratedInjector,
      M580HelpGuideActivity_GeneratedInjector,
      LoginActivity_GeneratedInjector,
      NewPasswordActivity_GeneratedInjector,
      OTPVerificationActivity_GeneratedInjector,
      LoginOTPVerificationActivity_GeneratedInjector,
      ParkingModeActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector,
      CountrySearchActivity_GeneratedInjector,
      PrivacyPolicyActivity_GeneratedInjector,
      SignUpActivity_GeneratedInjector,
      StartActivity_GeneratedInjector,
      StorageActivity_GeneratedInjector,
      VideoPlayerActivity_GeneratedInjector,
      WebViewActivity_GeneratedInjector,
      WifiSettingActivity_GeneratedInjector,
      F12F32SettingsActivity_GeneratedInjector,
      LiveViewFullscreenActivity_GeneratedInjector,
      ProfileActivity_GeneratedInjector,
      ChangePasswordActivity_GeneratedInjector,
      X21SettingsActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
       GeneratedComponent {
    /**
     * A builder of {@link ActivityC}.
     */
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }    
  }

  @dagger.Module(subcomponents = ServiceC.class)
  interface ServiceCBuilderModule {
    /**
     * Maps ServiceC's own builder to Hilt's generic ServiceComponentBuilder, the type returned by
     * the ServiceComponentBuilderEntryPoint that SingletonC implements. Hilt's service component
     * manager only knows that generic type and builds ServiceC through that entry point. Without
     * this binding the entry point has nothing to return, and the graph fails to compile.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * SingletonC lists this module, which makes ActivityRetainedC the singleton component's second
   * child. ActivityRetainedC in turn installs the ViewModel key modules, the retained lifecycle
   * module and the builder modules for activities and ViewModels, so both of those levels hang
   * below it.
   */
  @dagger.Module(subcomponents = ActivityRetainedC.class)
  interface ActivityRetainedCBuilderModule {
    /**
     * Backs the ActivityRetainedComponentBuilderEntryPoint on SingletonC. Hilt's
     * retained-component manager calls it to build an ActivityRetainedC that outlives
     * configuration changes of its activity, so ActivityC and ViewModelC instances created under
     * it share that retained parent.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * ActivityRetainedC installs this module, not SingletonC. Each ActivityC is therefore built
   * inside a retained component and sees the retained bindings, such as the ViewModel key set, as
   * well as every singleton binding.
   */
  @dagger.Module(subcomponents = ActivityC.class)
  interface ActivityCBuilderModule {
    /**
     * Supplies the ActivityComponentBuilder returned by the ActivityComponentBuilderEntryPoint on
     * ActivityRetainedC. Hilt's activity component manager uses it to build the ActivityC that
     * injects any activity whose injector interface ActivityC implements. An activity missing from
     * that list gets no injection method.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * ActivityRetainedC also installs this module, so ViewModelC is a sibling of ActivityC rather
   * than its child. ViewModels can use retained and singleton bindings but nothing bound only in
   * ActivityC, FragmentC or the view components.
   */
  @dagger.Module(subcomponents = ViewModelC.class)
  interface ViewModelCBuilderModule {
    /**
     * HiltViewModelFactory builds a ViewModelC through this builder when it creates a ViewModel,
     * then reads the ViewModel map from the ViewModelFactoriesEntryPoint that ViewModelC
     * implements. Each ViewModel is registered in two places: its KeyModule on ActivityRetainedC
     * marks the class as built by Hilt, and its BindsModule on ViewModelC adds the map entry that
     * produces it. The same ViewModels appear in both lists, and a new one needs an entry in each.
     */
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * ActivityC installs this module, so a ViewC hangs under an activity's component. It sees
   * activity, retained and singleton bindings, but nothing bound in FragmentC.
   */
  @dagger.Module(subcomponents = ViewC.class)
  interface ViewCBuilderModule {
    /**
     * Returned by the ViewComponentBuilderEntryPoint on ActivityC. Hilt's view component manager
     * uses it for views whose bindings come from the host activity rather than a fragment.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ActivityC installs this module, making FragmentC the activity's child so fragments can inject
   * activity-level and higher bindings. FragmentC in turn installs the view-with-fragment builder
   * module, which adds the last level of the tree.
   */
  @dagger.Module(subcomponents = FragmentC.class)
  interface FragmentCBuilderModule {
    /**
     * Backs the FragmentComponentBuilderEntryPoint on ActivityC. Hilt's fragment component manager
     * reaches this builder through the host activity's component, so a fragment whose injector
     * FragmentC implements is filled only while it is attached to an activity whose component is
     * an ActivityC.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Only FragmentC installs this module, so ViewWithFragmentC sits below a fragment. It sees
   * fragment bindings as well as those of the activity, retained and singleton levels.
   */
  @dagger.Module(subcomponents = ViewWithFragmentC.class)
  interface ViewWithFragmentCBuilderModule {
    /**
     * Returned by the ViewWithFragmentComponentBuilderEntryPoint on FragmentC. Hilt's view
     * component manager uses it for views that ask for fragment bindings, building the view's
     * component from the host fragment's component.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * A component whose lifetime is the life of the view with fragment that it is injected in.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
       GeneratedComponent {
    /**
     * A builder of {@link ViewWithFragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }    
  }

  /**
   * A component whose lifetime is the life of the view that it is injected in.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
       GeneratedComponent {
    /**
     * A builder of {@link ViewC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }    
  }

  /**
   * A component whose lifetime is the life of the fragment that it is injected in.
   */
  @Subcomponent(
      modules = {
          MyApplication_HiltComponents.ViewWithFragmentCBuilderModule.class
      }
  )
  public abstract static class FragmentC implements DeviceFragment_GeneratedInjector,
      MoreFragment_GeneratedInjector,
      PlayBackFragment_GeneratedInjector,
      X21PlaybackFragment_GeneratedInjector,
      GalleryFragmentNew_GeneratedInjector,
      LiveFragment_GeneratedInjector,
      ExoPlayerFragment_GeneratedInjector,
      PlayBackNewFragmentKotlin_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
       GeneratedComponent {
    /**
     * A builder of {@link FragmentC}.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }    
  }

  /**
   * A component whose lifetime is the life of the ViewModel.
   */
  @Subcomponent(
      modules = {
          AddDeviceViewModel_HiltModules.BindsModule.class, 
          BroadcastViewModel_HiltModules.BindsModule.class, 
          ChangePasswordViewModel_HiltModules.BindsModule.class, 
          CountryViewModel_HiltModules.BindsModule.class, 
          DashboardActivityViewModel_HiltModules.BindsModule.class, 
          DataStoreViewModel_HiltModules.BindsModule.class, 
          DeviceFragmentViewModel_HiltModules.BindsModule.class, 
          F12F32SettingsViewModel_HiltModules.BindsModule.class, 
          com.garletro.cpdashcam.presentation.view.activity.feedback.view_model.FeedbackViewModel_HiltModules.BindsModule.class, 
          FirmwareUpdateViewModel_HiltModules.BindsModule.class, 
          ForgotPasswordViewModel_HiltModules.BindsModule.class, 
          GPSDataViewModel_HiltModules.BindsModule.class, 
          GalleryFragmentViewModel_HiltModules.BindsModule.class, 
          GalleryViewModel_HiltModules.BindsModule.class, 
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class, 
          LiveFragmentViewModel_HiltModules.BindsModule.class, 
          LoginOTPVerificationViewModel_HiltModules.BindsModule.class, 
          LoginViewModel_HiltModules.BindsModule.class, 
          MoreFragmentViewModel_HiltModules.BindsModule.class, 
          NewPasswordViewModel_HiltModules.BindsModule.class, 
          OTPVerificationViewModel_HiltModules.BindsModule.class, 
          ParkingModeViewModel_HiltModules.BindsModule.class, 
          PlayBackViewModel_HiltModules.BindsModule.class, 
          ProfileViewModel_HiltModules.BindsModule.class, 
          SettingViewModel_HiltModules.BindsModule.class, 
          SignUpViewModel_HiltModules.BindsModule.class, 
          StorageViewModel_HiltModules.BindsModule.class, 
          WiFiSettingViewModel_HiltModules.BindsModule.class, 
          X21EventPlayerViewModel_HiltModules.BindsModule.class, 
          X21PlaybackViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
       GeneratedComponent {
    /**
     * A builder of {@link ViewModelC}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }    
  }
}
