/*
 * Abstract Application that publishes itself as a static singleton in onCreate. It lazily holds
 * the shared AppExecutors and the current PhoneUser, plus an ApiKeyVO set by callers; subclasses
 * supply the AppInfoProvider.
 */
package com.mg.base;

import android.app.Application;

import com.mg.base.http.leancloud.phone.PhoneUser;
import com.mg.base.vo.ApiKeyVO;

public abstract class BaseApplication extends Application {

    private static BaseApplication instance;
    private ApiKeyVO apiKey;
    private AppExecutors executors=null;
    /**
     * Null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }
    private PhoneUser phoneUser;


    public ApiKeyVO getApiKey() {
        return apiKey;
    }

    public AppExecutors getExecutors() {
        if(executors==null){
            executors=new AppExecutors();
        }
        return executors;
    }

    public PhoneUser getPhoneUser() {
        // Loaded from the provider's UserStore on first access; if that returns null, the next
        // call tries again.
        if(phoneUser==null){
            phoneUser=getComponent().getUserStore().loadUser(this.getApplicationContext());
        }
        return phoneUser;
    }

    public void setApiKey(ApiKeyVO mApiKeyVO) {
        this.apiKey = mApiKeyVO;
    }

    public void setPhoneUser(PhoneUser phoneUser) {
        this.phoneUser = phoneUser;
    }

    public abstract AppInfoProvider getComponent();


    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

    }


}
