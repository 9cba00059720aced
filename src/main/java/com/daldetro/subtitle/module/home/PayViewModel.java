/*
 * Three of the calls share one path: the request object is flattened into a string map, sent
 * through the Retrofit ApiService, and subscribed with a new HttpResultObserver whose LiveData is
 * returned. getServerTime instead opens a plain URL connection inside an RxJava Observable, reads
 * the response's Date header and delivers it through ApiObserver.fetch. Each call creates its own
 * observer, so every invocation starts a separate request with its own LiveData. As a
 * LoginViewModel subclass it also carries the login calls.
 */
package com.daldetro.subtitle.module.home;

import network.RetrofitHelper;

import androidx.lifecycle.LiveData;

import com.mg.base.http.http.HttpResult;
import com.mg.base.http.http.HttpResultObserver;
import com.mg.base.http.leancloud.ApiObserver;
import com.mg.base.http.leancloud.ApiResponse;
import com.mg.base.AppHelper;
import com.mg.base.RequestUtils;
import com.mg.base.vo.PayVO;
import com.daldetro.subtitle.data.req.PayListReq;
import com.daldetro.subtitle.data.req.PayParamerReq;
import com.daldetro.subtitle.data.result.PayWxResult;
import com.daldetro.subtitle.module.LoginViewModel;
import com.daldetro.subtitle.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Date;
import java.util.List;

/**
 * Network calls for the payment screens. Each request object is turned into a parameter map by
 * RequestUtils, and the result is exposed as LiveData.
 */
public class PayViewModel extends LoginViewModel {

        /**
         * Fetches the list of payment plans described by the request object.
         */
        public LiveData<HttpResult<List<PayVO>>> getPayList(PayListReq req) {
            return new HttpResultObserver<List<PayVO>>().subscribe2(
                    RetrofitHelper.getInstance()
                            .getApiService()
                            .getPayList(RequestUtils.toStringParamMap(req))
            ).getLiveData();
        }

        /**
         * Emits the clock of a remote server as epoch milliseconds taken from the HTTP Date
         * header, with a 2000 ms connect timeout.
         */
        public LiveData<ApiResponse<Long>> getServerTime() {
            Observable<Long> timeObservable = Observable.create((ObservableOnSubscribe<Long>) emitter -> {
                // Built outside the try, so a malformed URL throws out of the lambda, and
                // Observable.create passes that to onError.
                URL url = new URL(AppHelper.getBaiduUrl()); //取得资源对象
                URLConnection uc = null;
                try {
                    uc = url.openConnection();//生成连接对象
                    uc.setConnectTimeout(2000);//设置超时
                    uc.connect(); //发出连接
                    // URLConnection.getDate returns 0 when the response has no Date header, so 0
                    // can be emitted as a time.
                    long ld = uc.getDate(); //取得网站日期时间
                    Date date = new Date(ld);
                    LogUtils.error("获取时间正常：" + date.getHours() + "时" + date.getMinutes() + "分" + date.getSeconds() + "秒\t" + ld);
                    emitter.onNext(ld);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.error("获取时间出差:" + e.getMessage());
                    emitter.onError(e);
                } finally {
                    // Only HTTP connections are disconnected; other connection types are left as
                    // they are.
                    if (uc instanceof HttpURLConnection) {
                        ((HttpURLConnection) uc).disconnect();
                    }
                }

            });
            return new ApiObserver<Long>().fetch(timeObservable);
        }



        /**
         * Sends the payment parameters and returns the server's PayWxResult.
         */
        public LiveData<HttpResult<PayWxResult>> payWx(PayParamerReq req) {

            return new HttpResultObserver<PayWxResult>().subscribe2(
                    RetrofitHelper.getInstance()
                            .getApiService()
                            .payWx(RequestUtils.toStringParamMap(req))
            ).getLiveData();
        }

        /**
         * Uses the same request type as payWx but returns the server's reply as a plain string.
         */
        public LiveData<HttpResult<String>> createPayOrder(PayParamerReq req) {

            return new HttpResultObserver<String>().subscribe2(
                    RetrofitHelper.getInstance()
                            .getApiService()
                            .createPayOrder(RequestUtils.toStringParamMap(req))
            ).getLiveData();
        }

    }
