package com.mg.base.http.http;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {
  /**
   * Timeouts in seconds: the short one for the shared client, the long one for createLongTimeout.
   * callTimeout bounds the whole call, while the other three bound single phases.
   */
  private static final int SHORT_TIMEOUT = 5;
  private static final int LONG_TIMEOUT = 20;
  private final String tag = RetrofitClient.class.getSimpleName();
  private final Retrofit retrofit;
  private OkHttpClient shortTimeoutClient;
  private OkHttpClient longTimeoutClient;

  private RetrofitClient() {
    HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
    //根据需求更改此类  这里设置不输出请求和返回日志
    interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
    OkHttpClient.Builder builder = new OkHttpClient.Builder();
    // Only this client has HeaderInterceptor. It is added as a network interceptor, so it runs for
    // each network attempt, including redirects.
    shortTimeoutClient = builder
        .addInterceptor(interceptor)//--请求日志拦截器
        .callTimeout(SHORT_TIMEOUT, TimeUnit.SECONDS)//设置 请求超时的时间
        .connectTimeout(SHORT_TIMEOUT, TimeUnit.SECONDS)//设置连接超时时间
        .readTimeout(SHORT_TIMEOUT, TimeUnit.SECONDS)//设置读取超时时间
        .writeTimeout(SHORT_TIMEOUT, TimeUnit.SECONDS)//设置写入超时时间
        .dns(Ipv4FirstDns.getInstance())//设置dns优先使用 ipv4
        .addNetworkInterceptor(new HeaderInterceptor())//请求头拦截器 设置堆jsonParams 进行设置请求头
        .build();
  
    // Services from create2 share this one Retrofit and its fixed base URL. Retrofit requires a
    // base URL that ends in '/'.
    retrofit = new Retrofit
        .Builder().client(this.shortTimeoutClient)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .baseUrl(resolveUrl("https://api.example/")) // 请求基地址 在service层 设置的为当前请求的地址
        .build();
  
    // A separate builder, so the long client gets no HeaderInterceptor and its requests carry no
    // jsonParams or token header.
    OkHttpClient.Builder builderLong = new OkHttpClient.Builder();
    longTimeoutClient = builderLong
        .addInterceptor(interceptor)
        .callTimeout(LONG_TIMEOUT, TimeUnit.SECONDS)//设置 请求超时的时间
        .connectTimeout(LONG_TIMEOUT, TimeUnit.SECONDS)//设置连接超时时间
        .readTimeout(LONG_TIMEOUT, TimeUnit.SECONDS)//设置读取超时时间
        .writeTimeout(LONG_TIMEOUT, TimeUnit.SECONDS)//设置写入超时时间
        .dns(Ipv4FirstDns.getInstance())//设置dns优先使用 ipv4
        .build();
  }

  /**
   * The address to call for an outside URL (http(s) or ws(s)). It is the URL itself unless the
   * system property "app.server" names a host:port, such as the stand-in servers on this machine,
   * which then answers for every outside host under a path that begins with that host:
   * https://api.example/user/login becomes http://127.0.0.1:8090/api.example/user/login.
   */
  public static String resolveUrl(String url) {
    String server = System.getProperty("app.server");
    if (server == null || server.isEmpty()) {
      return url;
    }
    return (url.startsWith("ws") ? "ws://" : "http://") + server + "/" + url.substring(url.indexOf("://") + 3);
  }

  /** The host to reach for an outside host name: the stand-ins' host when "app.server" is set. */
  public static String resolveHost(String host) {
    String server = System.getProperty("app.server");
    return server == null || server.isEmpty() ? host : server.substring(0, server.lastIndexOf(':'));
  }

  /**
   * 获取此类的单例
   */
  public static RetrofitClient getInstance() {
    return InstanceHolder.instance;
  }

  /**
   * 创建具体的服务
   *
  * @param serviceClass 传入接口类
   * @return 返回Retrofit 动态代理实现的接口对象
   */
  public <T> T create2(Class<T> serviceClass) {
    return this.retrofit.create(serviceClass);
  }
  /**
     * 创建具体的服务
     *
    * @param serviceClass 传入接口类
     * @return 返回Retrofit 动态代理实现的接口对象
     */
    public <T> T createLongTimeout(String baseUrl,Class<T> serviceClass) {
        // Each call builds a new Retrofit, so callers should keep the returned service rather than
        // call this for every request.
        Retrofit retrofit1 = new Retrofit
                .Builder().client(longTimeoutClient)//设置 OkHttpClient 对象
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())// 设置为rxjava2 的观察者模式
                .addConverterFactory(GsonConverterFactory.create())//设置结果转化 为bean
                .baseUrl(resolveUrl(baseUrl))
                .build();
        return retrofit1.create(serviceClass);
    }
  /**
   * 使用短超时请求和字符串结果转换创建接口
   * @param baseUrl 定义请求的基地址
   * @param serviceClass 返回接口 通过此接口实现的接口 调用此接口 进行和 当前地址请求
   * @param <T> 泛型 Class<T>
   * @return 唯一对象
   */
  public <T> T createScalars(String baseUrl, Class<T> serviceClass) {
    // The scalars converter returns response bodies as String or primitives instead of parsed
    // objects.
    Retrofit retrofit = new Retrofit
        .Builder().client(shortTimeoutClient)//设置 OkHttpClient 对象
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())// 设置为rxjava2 的观察者模式
        .addConverterFactory(ScalarsConverterFactory.create())//设置结果转化 为字符串
        .baseUrl(resolveUrl(baseUrl))
        .build();
    return retrofit.create(serviceClass);
  }

  /**
   * 使用短超时请求创建接口
   * @param baseUrl 定义请求的基地址
   * @param serviceClass 返回接口 通过此接口实现的接口 调用此接口 进行和 当前地址请求
   * @param <T> 泛型 Class<T>
   * @return 唯一对象
   */
  public <T> T createWithShortTimeout(String baseUrl, Class<T> serviceClass) {
    Retrofit retrofit = new Retrofit
        .Builder().client(shortTimeoutClient)//设置 OkHttpClient 对象
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())// 设置为rxjava2 的观察者模式
        .addConverterFactory(GsonConverterFactory.create())//设置结果转化 为bean
        .baseUrl(resolveUrl(baseUrl))
        .build();
    return retrofit.create(serviceClass);
  }

  /**
   * 单例持有类
   */
  private static class InstanceHolder {
    /**
     * Created on the first getInstance call; the JVM runs class initialization only once, even
     * with several threads.
     */
    private static final RetrofitClient instance = new RetrofitClient();
  }
}
