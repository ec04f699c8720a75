package com.seltevan.oa.application;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;

import com.garnedor.mp.commonkit.ui.activity.GlobalSearchActivity;
import com.garnedor.mp.commonkit.ui.activity.LoginActivity;
import com.garnedor.mp.commonkit.ui.activity.MineActivity;
import com.garnedor.mp.commonkit.ui.activity.MineInfoActivity;
import com.garnedor.mp.commonkit.ui.activity.MineInfoJXDActivity;
import com.garnedor.mp.commonkit.ui.activity.PubPlatSearchActivity;
import com.garnedor.mp.commonkit.ui.activity.SetTextSizeActivity;
import com.garnedor.mp.commonkit.ui.crossmodule.IMServiceImpl;
import com.garnedor.mp.commonkit.ui.service.CommonServiceImpl;
import com.garnedor.mp.contactkit.activity.AddContactActivity;
import com.garnedor.mp.contactkit.activity.ChooseOrgsActivity;
import com.garnedor.mp.contactkit.activity.ChoosePersonActivity;
import com.garnedor.mp.contactkit.activity.ContactInfoActivity;
import com.garnedor.mp.contactkit.activity.ContactInfoJXDActivity;
import com.garnedor.mp.contactkit.fragment.OrganizationFragment;
import com.garnedor.mp.contactkit.service.ContactServiceImpl;
import com.garnedor.mp.pluginkit.contactselect.activity.PluginSelectContactActivity;
import com.garnedor.mp.pluginkit.selectfile.activity.FileSelectionListActivity;
import com.garnedor.mp.pubplatkit.activity.PubPlatDetailActivity;
import com.garnedor.mp.pubplatkit.activity.PubPlatManageAcitivity;
import com.garnedor.mp.pubplatkit.crossmodule.PubPlatServiceImpl;
import com.garnedor.mp.sdk.basebusiness.client.SDKInit;
import com.garnedor.mp.sdk.basebusiness.client.options.SDKOptions;
import com.garnedor.mp.sdk.basebusiness.config.AppConfig;
import com.garnedor.mp.sdk.basebusiness.config.AppConfigUtil;
import com.garnedor.mp.sdk.commonlib.client.CommonClient;
import com.garnedor.mp.sdk.contact.client.ContactClient;
import com.garnedor.mp.sdk.core.base.BaseApp;
import com.garnedor.mp.sdk.core.network.manager.NetworkStateReceive;
import com.garnedor.mp.sdk.pubplat.client.PubPlatClient;
import com.garnedor.mp.sdk.todo.client.TodoClient;
import com.garnedor.mp.todokit.ui.activity.TodoAddActivity;
import com.garnedor.mp.todokit.ui.activity.TodoDetailActivity;
import com.garnedor.mp.todokit.ui.service.TodoServiceImpl;
import com.garnedor.mp.uicore.crossmodule.ICommonService;
import com.garnedor.mp.uicore.crossmodule.IContactService;
import com.garnedor.mp.uicore.crossmodule.IIMService;
import com.garnedor.mp.uicore.crossmodule.IJqxService;
import com.garnedor.mp.uicore.crossmodule.IPubPlatService;
import com.garnedor.mp.uicore.crossmodule.ITodoService;
import com.garnedor.mp.uicore.crossmodule.JqxServiceImpl;
import com.garnedor.mp.uicore.ui.showphoto.PhotoActivity;
import com.garnedor.mp.uicore.ui.web.WebActivity;
import com.seltevan.oa.ui.MainActivity;
import com.therouter.InnerTheRouterContentProviderKt;
import com.therouter.TheRouter;
import com.therouter.flow.Digraph;
import com.therouter.inject.Interceptor;
import com.therouter.router.RouteItem;
import com.therouter.router.RouteMapKt;

/**
 * The application: reads the server settings from the manifest, starts the SDK and its clients,
 * and registers the routes and cross-module services (the code carries no generated route table).
 */
public class App extends BaseApp {

    /**
     * Set at the start of onCreate and never cleared. getInstance() returns null until the
     * application has been created.
     */
    private static App instance;

    /**
     * Cleared when the app has to show the login page instead of signing in by itself.
     */
    private boolean autoLogin = true;

    public static App getInstance() {
        return instance;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    @Override
    public void onCreate() {
        // Assigned before super.onCreate(), so getInstance() already returns this app while
        // BaseApp's start-up and everything after it runs.
        instance = this;
        super.onCreate();
        // WEB_URL is joined to "noservice/" as it stands, so it has to end with a slash for the
        // no-token address to form correctly.
        AppConfig config = AppConfigUtil.INSTANCE.getAppConfig(this);
        // business calls without a token go to {WEB_URL}noservice/params
        SDKOptions options = new SDKOptions.Builder()
                .setWebUrl(config.WEB_URL)
                .setTokenUrl(config.getTOKEN_WEB_URL())
                .setNoTokenUrl(config.WEB_URL + "noservice/")
                .setFileServerUrl(config.getEFSSERVICE())
                .setAccountId4FileServer(config.getEFSACCOUNTID())
                .setSecretKey4FileServer(config.getEFSSECRETKEY())
                .build();
        // The SDK starts with these options before any client is set up. Each client then receives
        // null as its argument.
        SDKInit.INSTANCE.initSDK(this, options);
        TodoClient.INSTANCE.init(null);
        PubPlatClient.INSTANCE.init(null);
        CommonClient.INSTANCE.init(null);
        ContactClient.INSTANCE.init(null);
        // Runs after every client is set up, so any service the interceptor creates is built after
        // its client's init.
        registerRoutes();
        // network changes reach NetworkStateManager, which the screens observe to reconnect
        registerReceiver(new NetworkStateReceive(), new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Routes to the screens of this build, and the providers of the cross-module services.
     */
    private void registerRoutes() {
        InnerTheRouterContentProviderKt.setContext(this);
        TheRouter.init(this);
        // Each call adds one entry that maps a path to a class. A later navigation must use the
        // same path string.
        route("/main/mainActivity", MainActivity.class);
        route("/login/loginactivity", LoginActivity.class);
        route("/uicore/webactivity", WebActivity.class);
        route("/common/mineinfoactivity", MineInfoActivity.class);
        route("/common/mineinfojxdactivity", MineInfoJXDActivity.class);
        route("/common/mineActivity", MineActivity.class);
        route("/common/settextsizeactivity", SetTextSizeActivity.class);
        route("/common/globalSearchActivity", GlobalSearchActivity.class);
        route("/common/pubplatSearchActivity", PubPlatSearchActivity.class);
        route("/contact/select_user", ChoosePersonActivity.class);
        route("/contact/select_orgs", ChooseOrgsActivity.class);
        route("/contact/contactInfoactivity", ContactInfoActivity.class);
        route("/contact/contactinfojxdactivity", ContactInfoJXDActivity.class);
        route("/contact/addcontactfragment", AddContactActivity.class);
        route("/contact/organizefragment", OrganizationFragment.class);
        route("/im/PhotoActivity", PhotoActivity.class);
        route("/pubplat/pubplatManageActivity", PubPlatManageAcitivity.class);
        route("/pubplat/pubplatDetailActivity", PubPlatDetailActivity.class);
        route("/todo/addtodoactivity", TodoAddActivity.class);
        route("/todo/tododetailactivity", TodoDetailActivity.class);
        route("/plugin/select_contact", PluginSelectContactActivity.class);
        route("/plugin/fileselectionlistactivity", FileSelectionListActivity.class);
        // the map is complete: TheRouter need not scan the dex for generated route tables
        RouteMapKt.setInitedRouteMap(true);
        // Consulted whenever a service is requested. Every matching call here creates a new
        // implementation object.
        TheRouter.getRouterInject().addInterceptor(new Interceptor() {
            @Override
            @SuppressWarnings("unchecked")
            public <T> T interception(Class<T> clazz, Object... params) {
                Object service = null;
                // Interfaces are compared by class identity, so only these six exact interfaces
                // are served, not their subtypes.
                if (clazz == IIMService.class) {
                    service = new IMServiceImpl();
                } else if (clazz == ICommonService.class) {
                    service = new CommonServiceImpl();
                } else if (clazz == IJqxService.class) {
                    service = new JqxServiceImpl();
                } else if (clazz == IPubPlatService.class) {
                    service = new PubPlatServiceImpl();
                } else if (clazz == ITodoService.class) {
                    service = new TodoServiceImpl();
                } else if (clazz == IContactService.class) {
                    service = new ContactServiceImpl();
                }
                // For any other class the interceptor returns null.
                return (T) service;
            }

            // No flow tasks are added to the digraph.
            @Override
            public void initFlowTask(Context context, Digraph digraph) {
            }
        });
    }

    private static void route(String path, Class<?> target) {
        RouteMapKt.addRouteItem(new RouteItem(path, target.getName(), "", ""));
    }
}
