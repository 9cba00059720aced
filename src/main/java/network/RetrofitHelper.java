/*
 * Builds one ApiService through RetrofitClient's create2 when getInstance first creates the
 * helper, and every later caller receives that same service.
 */
package network;

import com.mg.base.http.http.RetrofitClient;

/**
 * The app server's ApiService, made once on RetrofitClient.
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;

    private final ApiService apiService;

    private RetrofitHelper() {
        apiService = RetrofitClient.getInstance().create2(ApiService.class);
    }

    /**
     * Synchronized so that two threads making the first call cannot each build a separate helper.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    public ApiService getApiService() {
        return apiService;
    }
}
