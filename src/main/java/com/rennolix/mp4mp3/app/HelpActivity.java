/*
 * Shows a help or share web page below a toolbar. onCreate sets the theme and night mode, inflates
 * main2act, picks the toolbar title, builds a NestedScrollWebView inside the webViewStub frame,
 * and sets up its cookies and client. It then asks AppState.pageLoader to load the help page or
 * the share page. Both the page and the title depend only on fromShareIntent. The static isActive
 * and instance fields let other code reach the live screen; onCreate and onResume set them and
 * onDestroy clears them before tearing down the web view.
 */
package com.rennolix.mp4mp3.app;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.rennolix.mp4mp3.videodownloader.R;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;

import app.jsbridge.DeviceInfo2;
import app.jsbridge.NavigationClient;

import json.JsonParser;

import nr.StringDecoder;

import compat.WindowStyle;

import app.extractor.HtmlUtils;
import app.extractor.PageStartClient;

import app.web.NestedScrollWebView;

import ui.style.EdgeToEdgeSupport;

import app.common.AppConfig;

import app.ui3.AppState;
import app.ui3.HelpPostRunnable;
import app.ui3.WebViewClientAdapter;

import app.webintercept.WebInterceptor;

public final class HelpActivity extends AppCompatActivity {
    /**
     * Set once in onCreate from the intent action. It picks the toolbar title and which
     * page-loader call runs.
     */
    public boolean fromShareIntent;
    /**
     * Static handles to the running screen: set in onCreate (instance again in onResume) and
     * cleared in onDestroy, so they read false and null once it is gone.
     */
    public static boolean isActive = false;
    public static HelpActivity instance;
    public NestedScrollWebView webView;

    public Toolbar toolbar;
    public NavigationClient webCallback;

    public ProgressBar progressBar;

    /**
     * Title used for a normal launch; onCreate replaces it with WebInterceptor.customTitle when
     * that is non-empty.
     */
    public String defaultTitle = StringDecoder.decode(-1715063523576948L, StringDecoder.table);

    /**
     * Title used for a share launch; it is replaced only when both custom titles are non-empty.
     */
    public String alternateTitle = StringDecoder.decode(-1715145127955572L, StringDecoder.table);

    public HelpActivity() {
        new PageStartClient(1);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isActive = true;
        instance = this;


        // The decoded constant is the receiver of equals, so an intent with a null action gives
        // false instead of throwing.
        fromShareIntent = StringDecoder.decode(-1715226732334196L, StringDecoder.table).equals(getIntent().getAction());
        // The theme is set before setContentView so the inflated views use it, and the font
        // overlay below is applied on top of it.
        setTheme(JsonParser.getThemeResId(this));

        if (EdgeToEdgeSupport.isNightModeSupported()) {
            AppCompatDelegate.setDefaultNightMode(JsonParser.getNightMode(this));
        }

        if (EdgeToEdgeSupport.isFontOverlayEnabled()) {
            setTheme(R.style.FontThemeOverlay);
        }


        WindowStyle.updateStatusBarVisibility(this);

        setContentView(R.layout.main2act);

        WindowStyle.applyKeepScreenOn(this);

        WindowStyle.setLightNavigationBar(this, true);
        WindowStyle.setLightStatusBar(this, true);

        this.progressBar = findViewById(R.id.progressBar);
        this.progressBar.setMax(100);

        this.toolbar = findViewById(R.id.toolbarnaw2);

        // Custom titles work as a pair: a non-empty customAlternateTitle is ignored unless
        // customTitle is also non-empty.
        if (!TextUtils.isEmpty(WebInterceptor.customTitle)) {

            this.defaultTitle = WebInterceptor.customTitle;

            if (!TextUtils.isEmpty(WebInterceptor.customAlternateTitle)) {
                this.alternateTitle = WebInterceptor.customAlternateTitle;
            }
        }

        // For example, a share launch with customTitle "A" and customAlternateTitle "B" shows "B";
        // with only customTitle set it shows the decoded alternate title.
        this.toolbar.setTitle(fromShareIntent ? alternateTitle : defaultTitle);

        setSupportActionBar(this.toolbar);

        // setSupportActionBar has just installed the toolbar, so getSupportActionBar returns it
        // here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().show();


        // keeps the help page out of screenshots and recent-apps previews
        try {
            String screenshotControl = AppConfig.screenshotControl;
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception ignored) {
        }

        // The web view is built in code and placed into the layout's frame instead of being
        // inflated.
        this.webView = new NestedScrollWebView(this);

        ((FrameLayout) findViewById(R.id.webViewStub)).addView(this.webView);

        if (this.webView != null) {
            CookieManager cookieManager = CookieManager.getInstance();

            cookieManager.setAcceptCookie(true);

            cookieManager.acceptThirdPartyCookies(this.webView);


            // DeviceInfo2 is given the loadListener adapter, the web view and the creation time.
            // Only its webViewClient is kept, as webCallback, and that is what the page loader
            // receives.
            DeviceInfo2 clientBuilder = new DeviceInfo2(this.loadListener, this.webView, System.currentTimeMillis());
            clientBuilder.cookieManager = cookieManager;
            this.webCallback = clientBuilder.webViewClient;


        }

        // When helpPageEnabled is false, nothing is loaded and the progress bar keeps its layout
        // visibility.
        if (this.webView != null && AppConfig.helpPageEnabled) {

            this.progressBar.setVisibility(View.VISIBLE);

            if (!this.fromShareIntent) {

                // Each load gets a HelpPostRunnable bound to this screen: mode 0 for the help
                // page, mode 1 for the share page.
                AppState.pageLoader.loadHelpPage(this.webView, this.webCallback, new HelpPostRunnable(this, 0), null);
            } else {

                AppState.pageLoader.loadSharePage(this.webView, this.webCallback, new HelpPostRunnable(this, 1));
            }
        }

        crash.CrashReporter.getInstance().report(new Exception(StringDecoder.decode(-1715239617236084L, StringDecoder.table)));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        HtmlUtils.setupOptionsMenu(this, this.toolbar, menu, q3.ToolbarHelper.getMenuStyle(this.toolbar));
        return true;
    }


    @Override
    public final void onDestroy() {
        // The statics are cleared first, so other code stops reaching this screen while its web
        // view is torn down.
        super.onDestroy();

        isActive = false;

        instance = null;

        try {
            if (this.webView != null) {

                // The web view stops loading and is detached from its parent before destroy(); any
                // exception in teardown is printed, not thrown.
                this.webView.stopLoading();

                this.webView.removeAllViews();

                ViewGroup parentView = (ViewGroup) this.webView.getParent();

                if (parentView != null) {
                    parentView.removeView(this.webView);
                }

                this.webView.removeAllViews();

                this.webView.destroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        // The up arrow finishes the screen, and the call still falls through to super for default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onResume() {
        super.onResume();

        // Restores the static after another HelpActivity's onDestroy may have set it to null.
        instance = this;
    }

    /**
     * Field initializers run before the constructor body, so this adapter already exists when
     * onCreate passes it to DeviceInfo2.
     */
    public final WebViewClientAdapter loadListener = new WebViewClientAdapter(this, 0);
}
