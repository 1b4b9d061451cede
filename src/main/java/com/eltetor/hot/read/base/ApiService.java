/*
 * Declares the server endpoints as a Retrofit interface. Each method maps to one relative path
 * constant and returns an RxJava 1 Observable, and every method except getVideoHtml wraps its
 * payload in ResultResponse. Calls that need a session take the token explicitly, as a form field
 * or query parameter, and list calls page with p. Login takes two steps: getCode asks for a
 * dynamic code by telephone, then postLogin submits that code together with device details.
 */
package com.eltetor.hot.read.base;

import com.eltetor.hot.read.model.Code;
import com.eltetor.hot.read.model.News;
import com.eltetor.hot.read.model.NewsDetil;
import com.eltetor.hot.read.model.SearchNews;
import com.eltetor.hot.read.model.User;
import com.eltetor.hot.read.model.UserInfo;
import com.eltetor.hot.read.model.VideoModel;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

/**
 * Retrofit generates the implementation at runtime. With the RxJava adapter, each call sends its
 * request only when the returned Observable is subscribed.
 */
public interface ApiService {

    /**
     * Server root ending in a slash. The endpoint paths below have no leading slash, so they
     * append to it when it is used as the base URL.
     */
    String HOST = "http://203.0.113.10:82/";

    /**
     * getCode sends the telephone number as a query parameter on a GET. postLogin then posts that
     * code with the device fields as a form body.
     */
    String URL_GET_CODE = "login/get-dynamic-code";
    String URL_USER_LOGIN = "login/login";
    /**
     * Most user paths take the token as a form field. The collected-news list instead sends the
     * token and its page as query strings, with the page passed as a String.
     */
    String URL_USER_COLLECT_LIST = "user/collected-news";
    String URL_GET_USER_INFO = "user/get-user-info";
    /**
     * postImg has no form encoding and sends the caller-built RequestBody as the whole body, so
     * the caller must put every field it needs into that body.
     */
    String URL_UPLOAD_IMG = "user/upload";
    String URL_CHANGE_SEX = "user/change-sex";
    String URL_CHANGE_NAME = "user/change-name";
    String URL_CHANGE_AGE = "user/change-age";
    String URL_USER_CHANGE_AREA = "user/change-area";


    /**
     * getNews and getSearchNews page with an int p. getNewsDetail also needs the category cid, the
     * item id and the token.
     */
    String URL_NEWS_CATEGORY = "news/get-news-cate";
    String URL_NEWS_LISTS = "news/get-news-lists";
    String URL_NEWS_LIST_DETAIL = "news/get-news-detail";
    String URL_NEWS_SEARCH = "news/search";
    String URL_NEWS_COLLECT = "news/collect";
    String URL_NEWS_GET_NEWS_COM = "news/get-news-com";
    String URL_NEWS_GET_BANNERS = "news/get-banners";
    /**
     * The path sits under user/ even though it is listed with the news paths. cleanCollects posts
     * only the token.
     */
    String URL_CLEAN_COLLECT_LIST = "user/empty-news";

    @GET
    Observable<String> getVideoHtml(@Url String url);

    /**
     * 获取视频数据
     */
    @GET
    Observable<ResultResponse<VideoModel>> getVideoData(@Url String url);


    /**
     * 获取验证码
     */
    @GET(URL_GET_CODE)
    Observable<ResultResponse<List<Code>>> getCode(@Query("telephone") String telephone);

    /**
     * 手机号码登录
     *
     * @param telephone       手机号
     * @param code            验证码
     * @param imei            设备标识
     * @param device_name     设备名
     * @param android_version 安卓版本号
     * @param manufacturer    手机厂商
     * @param imsi            IMSI
     * @param mac             MAC地址
     * @param user_agent      User-Agent
     * @param uuid            设备序列号
     */
    @FormUrlEncoded
    @POST(URL_USER_LOGIN)
    Observable<ResultResponse<User>> postLogin(@Field("telephone") String telephone,
                                               @Field("code") String code,
                                               @Field("imei") String imei,
                                               @Field("device_name") String device_name,
                                               @Field("android_version") String android_version,
                                               @Field("manufacturer") String manufacturer,
                                               @Field("imsi") String imsi,
                                               @Field("mac") String mac,
                                               @Field("user_agent") String user_agent,
                                               @Field("uuid") String uuid
    );


    /**
     * 收藏或取消收藏
     */
    @FormUrlEncoded
    @POST(URL_NEWS_COLLECT)
    Observable<ResultResponse<String>> postCollect(@Field("s") String s, @Field("id") String id, @Field("token") String token);

    /**
     * 获取分类新闻
     */

    @GET(URL_NEWS_LISTS)
    Observable<ResultResponse<List<News>>> getNews(@Query("cid") String cid, @Query("p") int p);

    /**
     * 获取新闻详情
     */
    @GET(URL_NEWS_LIST_DETAIL)
    Observable<ResultResponse<NewsDetil>> getNewsDetail(@Query("cid") String cid, @Query("id") int id, @Query("p") int p, @Query("token") String token);

    /**
     * 搜索新闻
     */
    @GET(URL_NEWS_SEARCH)
    Observable<ResultResponse<List<SearchNews>>> getSearchNews(@Query("title") String title, @Query("p") int p);


    /**
     * 获取用户信息
     */
    @FormUrlEncoded
    @POST(URL_GET_USER_INFO)
    Observable<ResultResponse<UserInfo>> getUserInfo(@Field("token") String token);

    /**
     * 上传图片
     */
    @POST(URL_UPLOAD_IMG)
    Observable<ResultResponse<String>> postImg(@Body RequestBody multipartBody);

    /**
     * 修改性别
     */
    @FormUrlEncoded
    @POST(URL_CHANGE_SEX)
    Observable<ResultResponse<String>> postChangeSex(@Field("sex") String sex, @Field("token") String token);


    /**
     * 修改姓名
     */
    @FormUrlEncoded
    @POST(URL_CHANGE_NAME)
    Observable<ResultResponse<String>> postChangeName(@Field("name") String name, @Field("token") String token);

    /**
     * 修改年龄
     */
    @FormUrlEncoded
    @POST(URL_CHANGE_AGE)
    Observable<ResultResponse<String>> postChangeAge(@Field("age") String age, @Field("token") String token);

    /**
     * 修改城市
     */
    @FormUrlEncoded
    @POST(URL_USER_CHANGE_AREA)
    Observable<ResultResponse<String>> postChangeCity(@Field("area_code") String areaCode, @Field("area_name") String areaName, @Field("longitude") String lng, @Field("latitude") String lat, @Field("token") String token);

    /**
     * 获取收藏列表
     */
    @GET(URL_USER_COLLECT_LIST)
    Observable<ResultResponse<List<News>>> getCollectList(@Query("token") String token, @Query("p") String p);

    /**
     * 清空收藏列表
     */
    @FormUrlEncoded
    @POST(URL_CLEAN_COLLECT_LIST)
    Observable<ResultResponse<String>> cleanCollects(@Field("token") String token);
}
