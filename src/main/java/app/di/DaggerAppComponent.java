/*
 * Connects the app's services, repositories and view models, and injects them into the application
 * object, its activities and its dialog fragments. The constructor assigns every provider in
 * dependency order. Long-lived objects such as the HTTP client, Gson, the repositories, the
 * executor and the UI helpers are wrapped in DoubleCheck, so each is built on first use and then
 * reused, while each view-model provider makes a fresh object per request. A screen gets its
 * fields in one of two ways: through a direct inject overload, or through a
 * DispatchingAndroidInjector. That injector maps the screen's class to a builder, and the
 * subcomponent the builder creates copies the shared objects onto the screen. Builder collects the
 * two modules and the Application before build() creates the component.
 */
package app.di;

import app.dashboard.ApiRepository;
import app.dashboard.FairListingRepository;
import app.dashboard.JsonConverter;
import app.dashboard.RequestMapper;
import app.di2.AdvertiseListingSubcomponent;
import app.di2.AppModule;
import app.di2.AppSettingsProvider;
import app.di2.ApplicationContextProvider;
import app.di2.ApiRepositoryProvider;
import app.di2.CompanyEnquirySubcomponent;
import app.di2.CompanyListingFragmentSubcomponent;
import app.di2.CompanyListingSubcomponent;
import app.di2.CompanyProfileSubcomponent;
import app.di2.CompanySearchSubcomponent;
import app.di2.ConfigProvider;
import app.di2.ConnectionDetectorProvider;
import app.di2.ContactUsSubcomponent;
import app.di2.DataModule;
import app.di2.DialogHelperProvider;
import app.di2.EnquiryDialogSubcomponent;
import app.di2.ExecutorProvider;
import app.di2.FairListingSubcomponent;
import app.di2.FairSubcomponent;
import app.di2.FreeListingSubcomponent;
import app.di2.GalleryViewSubcomponent;
import app.di2.RequestMapperProvider;
import app.di2.LocationSearchDialog2Subcomponent;
import app.di2.LocationSearchSubcomponent;
import app.di2.MainSubcomponent;
import app.di2.FairListingRepositoryProvider;
import app.di2.ProfileProvider;
import app.di2.RepositoryProvider;
import app.di2.SplashScreenSubcomponent;
import app.di2.SubmitListingSubcomponent;
import app.di2.TopPickSubcomponent;
import app.ui.dialog.AdvertiseListingFragment;
import app.ui.dialog.CompanyEnquiryDialog;
import app.ui.dialog.CompanyListingFragment;
import app.ui.dialog.CompanySearchDialog;
import app.ui.dialog.ContactUsDialog;
import app.ui.dialog.EnquiryDialogFragment;
import app.ui.dialog.FreeListingFragment;
import app.ui.dialog.GalleryViewDialog;
import app.ui.dialog.LocationSearchDialog;
import app.ui.dialog.LocationSearchDialog2;
import app.ui.dialog2.DialogHelper;
import app.util.AppSettings;
import app.util.ConnectionDetector;

import com.google.gson.Gson;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;

import android.app.Application;
import android.content.Context;

import com.lanvonex.MyApp;
import com.lanvonex.viewModels.CompanyListingViewModel;
import com.lanvonex.viewModels.CompanyListingViewModel_Factory;
import com.lanvonex.viewModels.CompanyProfileViewModel;
import com.lanvonex.viewModels.CompanyProfileViewModel_Factory;
import com.lanvonex.viewModels.ContactUsViewModel;
import com.lanvonex.viewModels.ContactUsViewModel_Factory;
import com.lanvonex.viewModels.EnquiryViewModel;
import com.lanvonex.viewModels.EnquiryViewModel_Factory;
import com.lanvonex.viewModels.FairDetailViewModel;
import com.lanvonex.viewModels.FairDetailViewModel_Factory;
import com.lanvonex.viewModels.FairListingViewModel;
import com.lanvonex.viewModels.FairListingViewModel_Factory;
import com.lanvonex.viewModels.MainActViewModel;
import com.lanvonex.viewModels.MainActViewModel_Factory;
import com.lanvonex.viewModels.MainSearchViewModel;
import com.lanvonex.viewModels.MainSearchViewModel_Factory;
import com.lanvonex.viewModels.MyViewModelFactory;
import com.lanvonex.viewModels.MyViewModelFactory_Factory;
import com.lanvonex.viewModels.SplashActViewModel;
import com.lanvonex.viewModels.SplashActViewModel_Factory;
import com.lanvonex.views.activities.CompanyListingActivity;
import com.lanvonex.views.activities.CompanyProfileActivity;
import com.lanvonex.views.activities.FairActivity;
import com.lanvonex.views.activities.FairListingActivity;
import com.lanvonex.views.activities.MainActivity;
import com.lanvonex.views.activities.SplashScreenActivity;
import com.lanvonex.views.activities.SubmitListingActivity;
import com.lanvonex.views.activities.TopPickActivity;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.MapBuilder;
import dagger.internal.MapProviderFactory;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Every subcomponent class below is an inner, non-static class, so its inject method reads this
 * instance's provider fields. Every screen injected by the same component instance therefore
 * receives the same cached singletons.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * These builder providers are field initializers, so they run before the constructor body and
     * need none of the providers it assigns. Each factory is handed this component. Eighteen of
     * them back the map built in getMapOfClassOfAndProviderOfFactoryOf.
     */
    public Provider<LocationSearchSubcomponent.LocationSearchSubcomponentBuilder> locationSearchDialogSubcomponentBuilderProvider = new LocationSearchBuilderFactory(this);
    public Provider<LocationSearchDialog2Subcomponent.LocationSearchDialog2SubcomponentBuilder> locationSearchDialog2SubcomponentBuilderProvider = new LocationSearchDialog2BuilderFactory(this);
    public Provider<CompanySearchSubcomponent.CompanySearchSubcomponentBuilder> companySearchDialogSubcomponentBuilderProvider = new CompanySearchBuilderFactory(this);
    public Provider<ContactUsSubcomponent.ContactUsSubcomponentBuilder> contactUsDialogSubcomponentBuilderProvider = new ContactUsBuilderFactory(this);
    public Provider<EnquiryDialogSubcomponent.EnquiryDialogSubcomponentBuilder> enquiryDialogFragmentSubcomponentBuilderProvider = new EnquiryDialogBuilderFactory(this);
    public Provider<CompanyEnquirySubcomponent.CompanyEnquirySubcomponentBuilder> companyEnquiryDialogSubcomponentBuilderProvider = new CompanyEnquiryBuilderFactory(this);
    public Provider<FreeListingSubcomponent.FreeListingSubcomponentBuilder> freeListingFragmentSubcomponentBuilderProvider = new FreeListingBuilderFactory(this);
    public Provider<AdvertiseListingSubcomponent.AdvertiseListingSubcomponentBuilder> advertiseListingFragmentSubcomponentBuilderProvider = new AdvertiseListingBuilderFactory(this);
    public Provider<GalleryViewSubcomponent.GalleryViewSubcomponentBuilder> galleryViewDialogSubcomponentBuilderProvider = new GalleryViewBuilderFactory(this);
    public Provider<CompanyListingFragmentSubcomponent.CompanyListingFragmentSubcomponentBuilder> companyListingFragmentSubcomponentBuilderProvider = new CompanyListingFragmentBuilderFactory(this);
    public Provider<MainSubcomponent.MainSubcomponentBuilder> mainSubcomponentBuilderProvider = new MainBuilderFactory(this);
    public Provider<SplashScreenSubcomponent.SplashScreenSubcomponentBuilder> splashScreenSubcomponentBuilderProvider = new SplashScreenBuilderFactory(this);
    public Provider<SubmitListingSubcomponent.SubmitListingSubcomponentBuilder> submitListingSubcomponentBuilderProvider = new SubmitListingBuilderFactory(this);
    public Provider<CompanyListingSubcomponent.CompanyListingSubcomponentBuilder> companyListingSubcomponentBuilderProvider = new CompanyListingBuilderFactory(this);
    public Provider<CompanyProfileSubcomponent.CompanyProfileSubcomponentBuilder> companyProfileSubcomponentBuilderProvider = new CompanyProfileBuilderFactory(this);
    public Provider<FairListingSubcomponent.FairListingSubcomponentBuilder> fairListingSubcomponentBuilderProvider = new FairListingBuilderFactory(this);
    public Provider<FairSubcomponent.FairSubcomponentBuilder> fairSubcomponentBuilderProvider = new FairBuilderFactory(this);
    public Provider<TopPickSubcomponent.TopPickSubcomponentBuilder> topPickSubcomponentBuilderProvider = new TopPickBuilderFactory(this);
    /**
     * This field and every one below it is assigned in the constructor body, not at its
     * declaration. Each stays null until the constructor reaches its assignment, which is why the
     * order of the assignments there matters.
     */
    public Provider<OkHttpClient> okHttpClientProvider;
    public Provider<Gson> appModuleGsonProvider;
    public Provider<ApiRepository> appModuleApiRepositoryProvider;
    public Provider<Application> applicationProvider;
    /**
     * The nine view-model providers are left unwrapped, so each get() builds a new view model. The
     * repositories and services passed into them come from DoubleCheck providers and are shared.
     */
    public Provider<MainActViewModel> mainActViewModelProvider;
    public Provider<SplashActViewModel> splashActViewModelProvider;
    public Provider<RequestMapper> appModuleRequestMapperProvider;
    public Provider<Executor> appModuleExecutorProvider;
    public Provider<MainSearchViewModel> mainSearchViewModelProvider;
    public Provider<ContactUsViewModel> contactUsViewModelProvider;
    public Provider<EnquiryViewModel> enquiryViewModelProvider;
    public Provider<JsonConverter> appModuleJsonConverterProvider;
    public Provider<CompanyListingViewModel> companyListingViewModelProvider;
    public Provider<CompanyProfileViewModel> companyProfileViewModelProvider;
    public Provider<FairListingRepository> appModuleFairListingRepositoryProvider;
    public Provider<FairListingViewModel> fairListingViewModelProvider;
    public Provider<FairDetailViewModel> fairDetailViewModelProvider;
    /**
     * Keyed by view-model class, with providers as values rather than instances. Looking up a
     * class builds nothing until get() is called on the provider found.
     */
    public Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
    public Provider<MyViewModelFactory> myViewModelFactoryProvider;
    public Provider<Context> appModuleApplicationContextProvider;
    public Provider<ConnectionDetector> appModuleConnectionDetectorProvider;
    public Provider<DialogHelper> appModuleDialogHelperProvider;
    public Provider<AppSettings> appModuleAppSettingsProvider;

    // the last parameter is never read
    public DaggerAppComponent(AppModule appModuleParam, DataModule dataModuleParam, Application applicationParam,
            LocationSearchBuilderFactory unused) {
        // DoubleCheck.provider wraps the module-backed provider: the first get() builds the
        // client, and later calls from any thread return that same object.
        this.okHttpClientProvider = DoubleCheck.provider(new ConfigProvider(appModuleParam));
        this.appModuleGsonProvider = DoubleCheck.provider(new ProfileProvider(appModuleParam));
        // Depends on appModuleGsonProvider, assigned on the line above. The RequestMapper,
        // JsonConverter and FairListingRepository providers below depend on it in the same way.
        this.appModuleApiRepositoryProvider = DoubleCheck.provider(new ApiRepositoryProvider(dataModuleParam, appModuleGsonProvider));
        // InstanceFactory returns the Application handed to the builder on every get(). No
        // DoubleCheck is needed because the object already exists.
        this.applicationProvider = InstanceFactory.create(applicationParam);
        // Example: two screens that each ask for MainActViewModel get two distinct objects. Both
        // hold the one ApiRepository cached by the DoubleCheck above, and the same Application.
        this.mainActViewModelProvider = MainActViewModel_Factory.create(appModuleApiRepositoryProvider, applicationProvider);
        this.splashActViewModelProvider = SplashActViewModel_Factory.create(appModuleApiRepositoryProvider, applicationProvider);
        this.appModuleRequestMapperProvider = DoubleCheck.provider(new RequestMapperProvider(dataModuleParam, appModuleGsonProvider));
        // Shared executor. The main-search, company-listing and fair-listing view models each
        // receive this same cached object.
        this.appModuleExecutorProvider = DoubleCheck.provider(new ExecutorProvider(appModuleParam));
        // Needs both appModuleRequestMapperProvider and appModuleExecutorProvider, so it must
        // stay below both.
        this.mainSearchViewModelProvider = MainSearchViewModel_Factory.create(appModuleRequestMapperProvider, appModuleExecutorProvider, applicationProvider);
        // The contact-us and enquiry view models take the same two inputs as the main and splash
        // ones: the shared API repository and the Application.
        this.contactUsViewModelProvider = ContactUsViewModel_Factory.create(appModuleApiRepositoryProvider, applicationProvider);
        this.enquiryViewModelProvider = EnquiryViewModel_Factory.create(appModuleApiRepositoryProvider, applicationProvider);
        this.appModuleJsonConverterProvider = DoubleCheck.provider(new RepositoryProvider(dataModuleParam, appModuleGsonProvider));
        // Uses four providers: the JsonConverter from above, the API repository, the executor
        // and the application. All of them must be assigned before this line.
        this.companyListingViewModelProvider = CompanyListingViewModel_Factory.create(appModuleJsonConverterProvider, appModuleApiRepositoryProvider, appModuleExecutorProvider, applicationProvider);
        this.companyProfileViewModelProvider = CompanyProfileViewModel_Factory.create(appModuleJsonConverterProvider, applicationProvider);
        // Only the two fair view models that follow take this repository, so it is assigned just
        // before them rather than with the other Gson-based providers.
        this.appModuleFairListingRepositoryProvider = DoubleCheck.provider(new FairListingRepositoryProvider(dataModuleParam, appModuleGsonProvider));
        // Must follow the line above, because that line assigns appModuleFairListingRepositoryProvider.
        this.fairListingViewModelProvider = FairListingViewModel_Factory.create(appModuleFairListingRepositoryProvider, appModuleExecutorProvider, applicationProvider);
        this.fairDetailViewModelProvider = FairDetailViewModel_Factory.create(appModuleFairListingRepositoryProvider, applicationProvider);
        // The builder is sized for nine entries, matching the nine put calls, one for each
        // view-model provider assigned above, so all nine must already be non-null here. The raw
        // (Provider) casts let Provider<MainActViewModel> and the rest be stored as
        // Provider<ViewModel>, which Java generics would otherwise reject because Provider is
        // invariant. Adding a view model means assigning its provider above, adding a put here and
        // keeping the count in step.
        this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(9).put(MainActViewModel.class, (Provider) mainActViewModelProvider).put(SplashActViewModel.class, (Provider) splashActViewModelProvider).put(MainSearchViewModel.class, (Provider) mainSearchViewModelProvider).put(ContactUsViewModel.class, (Provider) contactUsViewModelProvider).put(EnquiryViewModel.class, (Provider) enquiryViewModelProvider).put(CompanyListingViewModel.class, (Provider) companyListingViewModelProvider).put(CompanyProfileViewModel.class, (Provider) companyProfileViewModelProvider).put(FairListingViewModel.class, (Provider) fairListingViewModelProvider).put(FairDetailViewModel.class, (Provider) fairDetailViewModelProvider).build();
        // One factory is shared by every screen, because of DoubleCheck. It is handed the map
        // provider, so the map above must already be assigned.
        this.myViewModelFactoryProvider = DoubleCheck.provider(MyViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
        // Wraps the Application as a Context provider. The three DoubleCheck providers after it
        // are each handed this provider, so it must be assigned before them.
        this.appModuleApplicationContextProvider = DoubleCheck.provider(new ApplicationContextProvider(appModuleParam, applicationProvider));
        // The connection detector, dialog helper and settings all take the context provider rather
        // than the Application provider. All three are cached, so each screen that receives one
        // gets the same instance.
        this.appModuleConnectionDetectorProvider = DoubleCheck.provider(new ConnectionDetectorProvider(appModuleParam, appModuleApplicationContextProvider));
        this.appModuleDialogHelperProvider = DoubleCheck.provider(new DialogHelperProvider(appModuleParam, appModuleApplicationContextProvider));
        this.appModuleAppSettingsProvider = DoubleCheck.provider(new AppSettingsProvider(appModuleParam, appModuleApplicationContextProvider));
    }

    @Override
    public void inject(MyApp myApp) {
        // Builds a DispatchingAndroidInjector from the eighteen-entry class map and an empty
        // string-keyed map, so lookups go by the screen's class alone. Each call creates a fresh
        // map and injector, but the builder providers inside them are this component's own fields.
        myApp.dispatchingAndroidInjector = DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
        // If no earlier get() has run, this call makes the DoubleCheck build the client. Every
        // later get() anywhere in the component returns the same client stored here.
        myApp.okHttpClient = okHttpClientProvider.get();
    }

    /**
     * Entry point: chain appModule, dataModule and application, then call build().
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Holds only the constructor arguments. Each setter overwrites any earlier value and returns
     * this for chaining.
     */
    public static final class Builder {
        private AppModule appModule;
        private DataModule dataModule;
        private Application application;

        /**
         * No check is made, so a null is stored as given. The same holds for the other two
         * setters.
         */
        public Builder appModule(AppModule appModule) {
            this.appModule = appModule;
            return this;
        }

        public Builder dataModule(DataModule dataModule) {
            this.dataModule = dataModule;
            return this;
        }

        public Builder application(Application application) {
            this.application = application;
            return this;
        }

        public AppComponent build() {
            // The values are passed on exactly as set: a setter that was never called leaves null,
            // and that null goes straight to the constructor and on into the providers. The fourth
            // argument is passed as null.
            return new DaggerAppComponent(appModule, dataModule, application, null);
        }
    }

    // Screens that inject themselves run the same body as the dispatching injector.
    @Override
    public void inject(LocationSearchDialog instance) {
        // Creates a throwaway subcomponent and injects at once, bypassing the builder and its null
        // check. The constructor keeps nothing from its argument, so all the work happens in the
        // inject call.
        new LocationSearchDialogSubcomponentImpl(instance).inject(instance);
    }

    @Override
    public void inject(LocationSearchDialog2 instance) {
        // Same pattern for the second location dialog: a new impl on each call, then the same
        // five-field inject the builder route would run.
        new LocationSearchDialog2SubcomponentImpl(instance).inject(instance);
    }

    @Override
    public void inject(CompanySearchDialog instance) {
        new CompanySearchDialogSubcomponentImpl(instance).inject(instance);
    }

    @Override
    public void inject(EnquiryDialogFragment instance) {
        new EnquiryDialogFragmentSubcomponentImpl(instance).inject(instance);
    }

    @Override
    public void inject(CompanyEnquiryDialog instance) {
        new CompanyEnquiryDialogSubcomponentImpl(instance).inject(instance);
    }

    @Override
    public void inject(FreeListingFragment instance) {
        new FreeListingFragmentSubcomponentImpl(instance).inject(instance);
    }

    @Override
    public void inject(CompanyListingFragment instance) {
        // The fragment ends up holding its own fragment injector, which is set inside the impl,
        // plus four shared services.
        new CompanyListingFragmentSubcomponentImpl(instance).inject(instance);
    }

    @Override
    public void inject(MainActivity instance) {
        // Example: a MainActivity injected here, or through the map entry keyed by
        // MainActivity.class, ends with the same four fields set. These are a new fragment
        // dispatching injector, plus the shared view-model factory, connection detector and dialog
        // helper.
        new MainActivitySubcomponentImpl(instance).inject(instance);
    }

    @Override
    public void inject(SplashScreenActivity instance) {
        // On the splash screen this direct route fills five fields, including the app settings,
        // which no other activity here receives.
        new SplashScreenActivitySubcomponentImpl(instance).inject(instance);
    }

    @Override
    public void inject(SubmitListingActivity instance) {
        // The submit-listing activity receives only a fragment injector, whichever route is used.
        new SubmitListingActivitySubcomponentImpl(instance).inject(instance);
    }

    @Override
    public void inject(CompanyProfileActivity instance) {
        new CompanyProfileActivitySubcomponentImpl(instance).inject(instance);
    }

    @Override
    public void inject(FairListingActivity instance) {
        new FairListingActivitySubcomponentImpl(instance).inject(instance);
    }

    @Override
    public void inject(FairActivity instance) {
        new FairActivitySubcomponentImpl(instance).inject(instance);
    }

    @Override
    public void inject(TopPickActivity instance) {
        // Like the other overloads, this constructs a new impl on every call, so no state carries
        // over between injections of different TopPickActivity instances.
        new TopPickActivitySubcomponentImpl(instance).inject(instance);
    }

    /**
     * Returns a new map on every call. Its eighteen keys are screen classes and its values are the
     * matching builder providers. A DispatchingAndroidInjector uses it by looking up the
     * instance's class, getting a builder from the provider, calling create(instance) and then
     * running the injector it returns.
     */
    public final Map<Class<?>, Provider<AndroidInjector.Factory<?>>> getMapOfClassOfAndProviderOfFactoryOf() {
        // Example: a FairActivity has the class key FairActivity.class, which maps to
        // fairSubcomponentBuilderProvider. The builder that provider yields creates an injector
        // for the activity, and that injector is then run. Lookup uses the exact class, so a
        // subclass of a listed screen does not match its parent's entry.
        return MapBuilder.<Class<?>, Provider<AndroidInjector.Factory<?>>>newMapBuilder(18).put(LocationSearchDialog.class, (Provider) locationSearchDialogSubcomponentBuilderProvider).put(LocationSearchDialog2.class, (Provider) locationSearchDialog2SubcomponentBuilderProvider).put(CompanySearchDialog.class, (Provider) companySearchDialogSubcomponentBuilderProvider).put(ContactUsDialog.class, (Provider) contactUsDialogSubcomponentBuilderProvider).put(EnquiryDialogFragment.class, (Provider) enquiryDialogFragmentSubcomponentBuilderProvider).put(CompanyEnquiryDialog.class, (Provider) companyEnquiryDialogSubcomponentBuilderProvider).put(FreeListingFragment.class, (Provider) freeListingFragmentSubcomponentBuilderProvider).put(AdvertiseListingFragment.class, (Provider) advertiseListingFragmentSubcomponentBuilderProvider).put(GalleryViewDialog.class, (Provider) galleryViewDialogSubcomponentBuilderProvider).put(CompanyListingFragment.class, (Provider) companyListingFragmentSubcomponentBuilderProvider).put(MainActivity.class, (Provider) mainSubcomponentBuilderProvider).put(SplashScreenActivity.class, (Provider) splashScreenSubcomponentBuilderProvider).put(SubmitListingActivity.class, (Provider) submitListingSubcomponentBuilderProvider).put(CompanyListingActivity.class, (Provider) companyListingSubcomponentBuilderProvider).put(CompanyProfileActivity.class, (Provider) companyProfileSubcomponentBuilderProvider).put(FairListingActivity.class, (Provider) fairListingSubcomponentBuilderProvider).put(FairActivity.class, (Provider) fairSubcomponentBuilderProvider).put(TopPickActivity.class, (Provider) topPickSubcomponentBuilderProvider).build();
    }

    /**
     * Typed for Fragment, but built the same way as the application's injector. Each call gives a
     * separate injector over a fresh copy of the same eighteen-entry map.
     */
    public final DispatchingAndroidInjector<Fragment> dispatchingAndroidInjectorOfFragment() {
        return DispatchingAndroidInjector_Factory.newInstance(getMapOfClassOfAndProviderOfFactoryOf(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
    }

    // nothing to inject
    public void injectAdvertiseListingFragment(AdvertiseListingFragment instance) {
    }

    // nothing to inject
    public void injectGalleryViewDialog(GalleryViewDialog instance) {
    }

    /**
     * Builder for LocationSearchDialog injection.
     */
    public final class LocationSearchBuilder implements LocationSearchSubcomponent.LocationSearchSubcomponentBuilder {

        public LocationSearchBuilder() {
        }

        @Override
        public AndroidInjector<LocationSearchDialog> create(LocationSearchDialog instance) {
            // A null dialog throws NullPointerException before any subcomponent is built. Every
            // builder class in this component repeats the same check.
            if (instance == null){throw new NullPointerException();}
            // This is the same type the direct inject overload constructs, so both routes set
            // identical fields.
            return new LocationSearchDialogSubcomponentImpl(instance);
        }

    }

    /**
     * Keeps no state: the constructor discards its argument, and inject reads the outer
     * component's providers each time it runs.
     */
    public final class LocationSearchDialogSubcomponentImpl implements LocationSearchSubcomponent {
        public LocationSearchDialogSubcomponentImpl(LocationSearchDialog instance) {
        }

        @Override
        public void inject(LocationSearchDialog instance) {
            // Each get() here returns the component-wide cached object. This dialog therefore
            // shares its dialog helper, Gson, settings and connection detector with every other
            // screen injected by the same component.
            instance.dialogMsg = appModuleDialogHelperProvider.get();
            instance.gson = appModuleGsonProvider.get();
            instance.sharedPrefs = appModuleAppSettingsProvider.get();
            instance.connectionDetector = appModuleConnectionDetectorProvider.get();
            // The factory is the single DoubleCheck-cached instance. The map it was built from
            // holds the unwrapped view-model providers.
            instance.viewModelFactory = myViewModelFactoryProvider.get();
        }
    }

    public final class LocationSearchDialog2Builder implements LocationSearchDialog2Subcomponent.LocationSearchDialog2SubcomponentBuilder {

        public LocationSearchDialog2Builder() {
        }

        @Override
        public AndroidInjector<LocationSearchDialog2> create(LocationSearchDialog2 instance) {
            if (instance == null){throw new NullPointerException();}
            return new LocationSearchDialog2SubcomponentImpl(instance);
        }

    }

    public final class LocationSearchDialog2SubcomponentImpl implements LocationSearchDialog2Subcomponent {
        public LocationSearchDialog2SubcomponentImpl(LocationSearchDialog2 instance) {
        }

        @Override
        public void inject(LocationSearchDialog2 instance) {
            // Sets the same five fields as the first location dialog, in the same order.
            // LocationSearchDialog2 must declare fields with these exact names for this to
            // compile.
            instance.dialogMsg = appModuleDialogHelperProvider.get();
            instance.gson = appModuleGsonProvider.get();
            instance.sharedPrefs = appModuleAppSettingsProvider.get();
            instance.connectionDetector = appModuleConnectionDetectorProvider.get();
            instance.viewModelFactory = myViewModelFactoryProvider.get();
        }
    }

    public final class CompanySearchBuilder implements CompanySearchSubcomponent.CompanySearchSubcomponentBuilder {

        public CompanySearchBuilder() {
        }

        @Override
        public AndroidInjector<CompanySearchDialog> create(CompanySearchDialog instance) {
            if (instance == null){throw new NullPointerException();}
            return new CompanySearchDialogSubcomponentImpl(instance);
        }

    }

    public final class CompanySearchDialogSubcomponentImpl implements CompanySearchSubcomponent {
        public CompanySearchDialogSubcomponentImpl(CompanySearchDialog instance) {
        }

        @Override
        public void inject(CompanySearchDialog instance) {
            // Unlike the location dialogs, this dialog gets no settings object. Only four fields
            // are filled.
            instance.dialogMsg = appModuleDialogHelperProvider.get();
            instance.connectionDetector = appModuleConnectionDetectorProvider.get();
            instance.gson = appModuleGsonProvider.get();
            instance.viewModelFactory = myViewModelFactoryProvider.get();
        }
    }

    public final class ContactUsBuilder implements ContactUsSubcomponent.ContactUsSubcomponentBuilder {

        public ContactUsBuilder() {
        }

        @Override
        public AndroidInjector<ContactUsDialog> create(ContactUsDialog instance) {
            if (instance == null){throw new NullPointerException();}
            return new ContactUsDialogSubcomponentImpl(instance);
        }

    }

    public final class ContactUsDialogSubcomponentImpl implements ContactUsSubcomponent {
        public ContactUsDialogSubcomponentImpl(ContactUsDialog instance) {
        }

        @Override
        public void inject(ContactUsDialog instance) {
            // Built by ContactUsBuilder.create. Only three fields are set here, with no Gson and
            // no settings.
            instance.viewModelFactory = myViewModelFactoryProvider.get();
            instance.dialogMsg = appModuleDialogHelperProvider.get();
            instance.connectionDetector = appModuleConnectionDetectorProvider.get();
        }
    }

    public final class EnquiryDialogBuilder implements EnquiryDialogSubcomponent.EnquiryDialogSubcomponentBuilder {

        public EnquiryDialogBuilder() {
        }

        @Override
        public AndroidInjector<EnquiryDialogFragment> create(EnquiryDialogFragment instance) {
            if (instance == null){throw new NullPointerException();}
            return new EnquiryDialogFragmentSubcomponentImpl(instance);
        }

    }

    public final class EnquiryDialogFragmentSubcomponentImpl implements EnquiryDialogSubcomponent {
        public EnquiryDialogFragmentSubcomponentImpl(EnquiryDialogFragment instance) {
        }

        @Override
        public void inject(EnquiryDialogFragment instance) {
            // Only the view-model factory and the dialog helper are set. The company-enquiry and
            // free-listing impls below fill these same two fields.
            instance.viewModelFactory = myViewModelFactoryProvider.get();
            instance.dialogMsg = appModuleDialogHelperProvider.get();
        }
    }

    public final class CompanyEnquiryBuilder implements CompanyEnquirySubcomponent.CompanyEnquirySubcomponentBuilder {

        public CompanyEnquiryBuilder() {
        }

        @Override
        public AndroidInjector<CompanyEnquiryDialog> create(CompanyEnquiryDialog instance) {
            if (instance == null){throw new NullPointerException();}
            return new CompanyEnquiryDialogSubcomponentImpl(instance);
        }

    }

    public final class CompanyEnquiryDialogSubcomponentImpl implements CompanyEnquirySubcomponent {
        public CompanyEnquiryDialogSubcomponentImpl(CompanyEnquiryDialog instance) {
        }

        @Override
        public void inject(CompanyEnquiryDialog instance) {
            // Same two shared objects as the enquiry dialog. Nothing is specific to the dialog
            // passed in.
            instance.viewModelFactory = myViewModelFactoryProvider.get();
            instance.dialogMsg = appModuleDialogHelperProvider.get();
        }
    }

    public final class FreeListingBuilder implements FreeListingSubcomponent.FreeListingSubcomponentBuilder {

        public FreeListingBuilder() {
        }

        @Override
        public AndroidInjector<FreeListingFragment> create(FreeListingFragment instance) {
            if (instance == null){throw new NullPointerException();}
            return new FreeListingFragmentSubcomponentImpl(instance);
        }

    }

    public final class FreeListingFragmentSubcomponentImpl implements FreeListingSubcomponent {
        public FreeListingFragmentSubcomponentImpl(FreeListingFragment instance) {
        }

        @Override
        public void inject(FreeListingFragment instance) {
            // The free-listing fragment gets the same pair as the two enquiry dialogs, so all
            // three share one view-model factory and one dialog helper.
            instance.viewModelFactory = myViewModelFactoryProvider.get();
            instance.dialogMsg = appModuleDialogHelperProvider.get();
        }
    }

    public final class AdvertiseListingBuilder implements AdvertiseListingSubcomponent.AdvertiseListingSubcomponentBuilder {

        public AdvertiseListingBuilder() {
        }

        @Override
        public AndroidInjector<AdvertiseListingFragment> create(AdvertiseListingFragment instance) {
            if (instance == null){throw new NullPointerException();}
            return new AdvertiseListingFragmentSubcomponentImpl(instance);
        }

    }

    public final class AdvertiseListingFragmentSubcomponentImpl implements AdvertiseListingSubcomponent {
        public AdvertiseListingFragmentSubcomponentImpl(AdvertiseListingFragment instance) {
        }

        /**
         * The map still holds an entry for AdvertiseListingFragment, so a dispatch that reaches
         * this method completes but sets no field.
         */
        @Override
        public void inject(AdvertiseListingFragment instance) {
        }
    }

    public final class GalleryViewBuilder implements GalleryViewSubcomponent.GalleryViewSubcomponentBuilder {

        public GalleryViewBuilder() {
        }

        @Override
        public AndroidInjector<GalleryViewDialog> create(GalleryViewDialog instance) {
            if (instance == null){throw new NullPointerException();}
            return new GalleryViewDialogSubcomponentImpl(instance);
        }

    }

    public final class GalleryViewDialogSubcomponentImpl implements GalleryViewSubcomponent {
        public GalleryViewDialogSubcomponentImpl(GalleryViewDialog instance) {
        }

        /**
         * As with the advertise-listing impl, inject runs but assigns nothing to the gallery
         * dialog.
         */
        @Override
        public void inject(GalleryViewDialog instance) {
        }
    }

    public final class CompanyListingFragmentBuilder implements CompanyListingFragmentSubcomponent.CompanyListingFragmentSubcomponentBuilder {

        public CompanyListingFragmentBuilder() {
        }

        @Override
        public AndroidInjector<CompanyListingFragment> create(CompanyListingFragment instance) {
            if (instance == null){throw new NullPointerException();}
            return new CompanyListingFragmentSubcomponentImpl(instance);
        }

    }

    public final class CompanyListingFragmentSubcomponentImpl implements CompanyListingFragmentSubcomponent {
        public CompanyListingFragmentSubcomponentImpl(CompanyListingFragment instance) {
        }

        @Override
        public void inject(CompanyListingFragment instance) {
            // This fragment is given its own fragment injector, built fresh from the class map,
            // alongside four shared services.
            instance.dispatchingAndroidInjector = dispatchingAndroidInjectorOfFragment();
            instance.viewModelFactory = myViewModelFactoryProvider.get();
            instance.dialogMsg = appModuleDialogHelperProvider.get();
            instance.gson = appModuleGsonProvider.get();
            instance.connectionDetector = appModuleConnectionDetectorProvider.get();
        }
    }

    public final class MainBuilder implements MainSubcomponent.MainSubcomponentBuilder {

        public MainBuilder() {
        }

        @Override
        public AndroidInjector<MainActivity> create(MainActivity instance) {
            if (instance == null){throw new NullPointerException();}
            return new MainActivitySubcomponentImpl(instance);
        }

    }

    public final class MainActivitySubcomponentImpl implements MainSubcomponent {
        public MainActivitySubcomponentImpl(MainActivity instance) {
        }

        @Override
        public void inject(MainActivity instance) {
            // Each assignment reads an independent provider, so their order here does not change
            // the result. The dispatching injector is a new object on every injection.
            instance.dispatchingAndroidInjector = dispatchingAndroidInjectorOfFragment();
            instance.viewModelFactory = myViewModelFactoryProvider.get();
            instance.connectionDetector = appModuleConnectionDetectorProvider.get();
            instance.dialogMsg = appModuleDialogHelperProvider.get();
        }
    }

    public final class SplashScreenBuilder implements SplashScreenSubcomponent.SplashScreenSubcomponentBuilder {

        public SplashScreenBuilder() {
        }

        @Override
        public AndroidInjector<SplashScreenActivity> create(SplashScreenActivity instance) {
            if (instance == null){throw new NullPointerException();}
            return new SplashScreenActivitySubcomponentImpl(instance);
        }

    }

    public final class SplashScreenActivitySubcomponentImpl implements SplashScreenSubcomponent {
        public SplashScreenActivitySubcomponentImpl(SplashScreenActivity instance) {
        }

        @Override
        public void inject(SplashScreenActivity instance) {
            instance.viewModelFactory = myViewModelFactoryProvider.get();
            instance.dialogMsg = appModuleDialogHelperProvider.get();
            instance.connectionDetector = appModuleConnectionDetectorProvider.get();
            // The splash screen is the only activity here that receives AppSettings, and it goes
            // into the field appSettings. The location dialogs take the same cached object under
            // the name sharedPrefs.
            instance.appSettings = appModuleAppSettingsProvider.get();
            instance.gson = appModuleGsonProvider.get();
        }
    }

    public final class SubmitListingBuilder implements SubmitListingSubcomponent.SubmitListingSubcomponentBuilder {

        public SubmitListingBuilder() {
        }

        @Override
        public AndroidInjector<SubmitListingActivity> create(SubmitListingActivity instance) {
            if (instance == null){throw new NullPointerException();}
            return new SubmitListingActivitySubcomponentImpl(instance);
        }

    }

    public final class SubmitListingActivitySubcomponentImpl implements SubmitListingSubcomponent {
        public SubmitListingActivitySubcomponentImpl(SubmitListingActivity instance) {
        }

        @Override
        public void inject(SubmitListingActivity instance) {
            // Only the fragment injector is set. This activity receives none of the shared
            // services directly.
            instance.dispatchingAndroidInjector = dispatchingAndroidInjectorOfFragment();
        }
    }

    public final class CompanyListingBuilder implements CompanyListingSubcomponent.CompanyListingSubcomponentBuilder {

        public CompanyListingBuilder() {
        }

        @Override
        public AndroidInjector<CompanyListingActivity> create(CompanyListingActivity instance) {
            if (instance == null){throw new NullPointerException();}
            return new CompanyListingActivitySubcomponentImpl(instance);
        }

    }

    /**
     * Holds nothing of its own. The three steps in inject are everything this component sets on
     * CompanyListingActivity.
     */
    public final class CompanyListingActivitySubcomponentImpl implements CompanyListingSubcomponent {
        public CompanyListingActivitySubcomponentImpl(CompanyListingActivity instance) {
        }

        @Override
        public void inject(CompanyListingActivity instance) {
            instance.dispatchingAndroidInjector = dispatchingAndroidInjectorOfFragment();
            instance.viewModelFactory = myViewModelFactoryProvider.get();
            // The connection detector arrives through a setter rather than a field assignment, so
            // any logic inside setConnectionDetector runs during injection.
            instance.setConnectionDetector(appModuleConnectionDetectorProvider.get());
        }
    }

    public final class CompanyProfileBuilder implements CompanyProfileSubcomponent.CompanyProfileSubcomponentBuilder {

        public CompanyProfileBuilder() {
        }

        @Override
        public AndroidInjector<CompanyProfileActivity> create(CompanyProfileActivity instance) {
            if (instance == null){throw new NullPointerException();}
            return new CompanyProfileActivitySubcomponentImpl(instance);
        }

    }

    public final class CompanyProfileActivitySubcomponentImpl implements CompanyProfileSubcomponent {
        public CompanyProfileActivitySubcomponentImpl(CompanyProfileActivity instance) {
        }

        @Override
        public void inject(CompanyProfileActivity instance) {
            instance.dispatchingAndroidInjector = dispatchingAndroidInjectorOfFragment();
            instance.viewModelFactory = myViewModelFactoryProvider.get();
            instance.gson = appModuleGsonProvider.get();
            // On this screen the dialog helper goes into a field named dialogMessage, not
            // dialogMsg as on the other screens.
            instance.dialogMessage = appModuleDialogHelperProvider.get();
            instance.connectionDetector = appModuleConnectionDetectorProvider.get();
        }
    }

    public final class FairListingBuilder implements FairListingSubcomponent.FairListingSubcomponentBuilder {

        public FairListingBuilder() {
        }

        @Override
        public AndroidInjector<FairListingActivity> create(FairListingActivity instance) {
            if (instance == null){throw new NullPointerException();}
            return new FairListingActivitySubcomponentImpl(instance);
        }

    }

    public final class FairListingActivitySubcomponentImpl implements FairListingSubcomponent {
        public FairListingActivitySubcomponentImpl(FairListingActivity instance) {
        }

        @Override
        public void inject(FairListingActivity instance) {
            // Sets the same five fields as FairActivitySubcomponentImpl below, in the same order.
            instance.dispatchingAndroidInjector = dispatchingAndroidInjectorOfFragment();
            instance.viewModelFactory = myViewModelFactoryProvider.get();
            instance.gson = appModuleGsonProvider.get();
            instance.dialogMsg = appModuleDialogHelperProvider.get();
            instance.connectionDetector = appModuleConnectionDetectorProvider.get();
        }
    }

    public final class FairBuilder implements FairSubcomponent.FairSubcomponentBuilder {

        public FairBuilder() {
        }

        @Override
        public AndroidInjector<FairActivity> create(FairActivity instance) {
            if (instance == null){throw new NullPointerException();}
            return new FairActivitySubcomponentImpl(instance);
        }

    }

    public final class FairActivitySubcomponentImpl implements FairSubcomponent {
        public FairActivitySubcomponentImpl(FairActivity instance) {
        }

        @Override
        public void inject(FairActivity instance) {
            // Like CompanyListingFragment, this activity is handed a newly built dispatching
            // injector each time it is injected.
            instance.dispatchingAndroidInjector = dispatchingAndroidInjectorOfFragment();
            instance.viewModelFactory = myViewModelFactoryProvider.get();
            instance.gson = appModuleGsonProvider.get();
            instance.dialogMsg = appModuleDialogHelperProvider.get();
            instance.connectionDetector = appModuleConnectionDetectorProvider.get();
        }
    }

    public final class TopPickBuilder implements TopPickSubcomponent.TopPickSubcomponentBuilder {

        public TopPickBuilder() {
        }

        @Override
        public AndroidInjector<TopPickActivity> create(TopPickActivity instance) {
            if (instance == null){throw new NullPointerException();}
            return new TopPickActivitySubcomponentImpl(instance);
        }

    }

    public final class TopPickActivitySubcomponentImpl implements TopPickSubcomponent {
        public TopPickActivitySubcomponentImpl(TopPickActivity instance) {
        }

        @Override
        public void inject(TopPickActivity instance) {
            // TopPickActivity gets four shared services but no fragment injector, unlike
            // MainActivity and the fair and company activities.
            instance.viewModelFactory = myViewModelFactoryProvider.get();
            instance.gson = appModuleGsonProvider.get();
            instance.dialogMsg = appModuleDialogHelperProvider.get();
            instance.connectionDetector = appModuleConnectionDetectorProvider.get();
        }
    }
}
