/*
 * Declares the app's remote calls as a Retrofit interface that ApiClient turns into a shared
 * implementation, each returning an RxJava Flowable. Relative paths resolve against ApiClient's
 * base URL and come back in OKBaseResponse, while absolute URLs reach other hosts with other
 * wrappers: OKResponse for the live and CMS hosts, OKDataResponse and BaseModel for the account
 * host. Several paths are reused by more than one method, told apart by their annotation or by
 * which parameters they send.
 */
package com.qd.gre.network;

import com.qd.gre.model.ActiveBean;
import com.qd.gre.model.BaseModel;
import com.qd.gre.model.BookBean;
import com.qd.gre.model.BookDetailsBean;
import com.qd.gre.model.ByIPBean;
import com.qd.gre.model.CalenderDetailsBean;
import com.qd.gre.model.ClassVideoBean;
import com.qd.gre.model.ClockInDetailBean;
import com.qd.gre.model.ClockInStatusBean;
import com.qd.gre.model.CollectStatusBean;
import com.qd.gre.model.CountryCodeBean;
import com.qd.gre.model.CourseBean;
import com.qd.gre.model.ForgetSizeBean;
import com.qd.gre.model.LiveDetailsBean;
import com.qd.gre.model.MessageBean;
import com.qd.gre.model.MessageUnReadBean;
import com.qd.gre.model.OKBaseResponse;
import com.qd.gre.model.OKDataResponse;
import com.qd.gre.model.OKResponse;
import com.qd.gre.model.PageInfoBean;
import com.qd.gre.model.ResultActiveListBean;
import com.qd.gre.model.ResultBookListBean;
import com.qd.gre.model.ResultMessageListBean;
import com.qd.gre.model.ResultUserBookBean;
import com.qd.gre.model.TokenBean;
import com.qd.gre.model.UpFileBean;
import com.qd.gre.model.UserActionEventBean;
import com.qd.gre.model.UserBean;
import com.qd.gre.model.UserBookBean;
import com.qd.gre.model.UserBookIdBean;
import com.qd.gre.model.VersionBean;
import com.qd.gre.model.WatchRecordBean;

import io.reactivex.Flowable;

import okhttp3.RequestBody;
import okhttp3.MultipartBody;

import i.s.f_2;
import i.s.i_2;
import i.s.l;
import i.s.o;
import i.s.q;
import i.s.t;

import java.util.List;

public interface ApiService {
    /**
     * Keyed by bookId, while the memorize, clock-in and forget calls are keyed by userBookId.
     */
    @f_2(value = "vocabulary/all")
    Flowable<OKBaseResponse<List<BookDetailsBean>>> getAllVocabulary(@t(value = "bookId") int bookId);

    /**
     * The date goes out as a plain string in whatever format the caller supplies.
     */
    @f_2(value = "clockIn/record")
    Flowable<OKBaseResponse<List<CalenderDetailsBean>>> getClockInRecords(@t(value = "userBookId") int userBookId,@t(value = "date") String date);

    @f_2(value = "memorize")
    Flowable<OKBaseResponse<List<BookDetailsBean>>> getMemorizeDetails(@t(value = "userBookId") int userBookId);

    /**
     * Same "collect" path as collectVocabulary, which carries a body instead of a bookId and
     * returns a CollectStatusBean.
     */
    @f_2(value = "collect")
    Flowable<OKBaseResponse<List<BookDetailsBean>>> listCollects(@t(value = "bookId") int bookId);

    @f_2(value = "clockIn/detail")
    Flowable<OKBaseResponse<ClockInDetailBean>> getClockInDetail(@t(value = "id") int id);

    @f_2(value = "clockIn/status")
    Flowable<OKBaseResponse<ClockInStatusBean>> getClockInStatus(@t(value = "userBookId") int userBookId);

    /**
     * Same pageInfo path as getPageInfosByType, which adds a pageInfoTypeId filter; this variant
     * sends only moduleType and relationId.
     */
    @f_2(value = "pageInfo")
    Flowable<OKBaseResponse<List<PageInfoBean>>> getPageInfos(@t(value = "moduleType") int moduleType,@t("relationId") int relationId);

    @f_2(value = "pageInfo")
    Flowable<OKBaseResponse<List<PageInfoBean>>> getPageInfosByType(@t(value = "moduleType") int moduleType,@t("relationId") int relationId,@t(value = "pageInfoTypeId") int pageInfoTypeId);

    /**
     * Absolute URL on the account host with no parameters; the result is wrapped in OKDataResponse
     * rather than OKBaseResponse.
     */
    @f_2("https://account.example/api/v1/Company/ByIP")
    Flowable<OKDataResponse<ByIPBean>> getCompanyByIp();

    /**
     * The fullest of three GetLiveList variants: besides sort and paging it sends ids, categoryId,
     * status and keyword.
     */
    @f_2(value = "https://live.example/WxApp/GetLiveList")
    Flowable<OKResponse<List<CourseBean>>> listLiveCourses(
            @t(value = "ids") String ids,
            @t(value = "categoryId") String categoryId,
            @t(value = "contentTypeId") int contentTypeId,
            @t(value = "isTeacherInfo") int isTeacherInfo,
            @t(value = "sortType") int sortType,
            @t(value = "status") int status,
            @t(value = "keyword") String keyword,
            @t(value = "page") int page,
            @t(value = "pageSize") int pageSize);

    /**
     * Same endpoint as listLiveCourses without ids and categoryId, leaving status, keyword, sort
     * and paging.
     */
    @f_2(value = "https://live.example/WxApp/GetLiveList")
    Flowable<OKResponse<List<CourseBean>>> searchLiveCourses(
            @t(value = "contentTypeId") int contentTypeId,
            @t(value = "isTeacherInfo") int isTeacherInfo,
            @t(value = "sortType") int sortType,
            @t(value = "status") int status,
            @t(value = "keyword") String keyword,
            @t(value = "page") int page,
            @t(value = "pageSize") int pageSize);

    /**
     * Narrowest GetLiveList variant: no status or keyword, only content type, teacher-info flag,
     * sort and paging.
     */
    @f_2(value = "https://live.example/WxApp/GetLiveList")
    Flowable<OKResponse<List<CourseBean>>> listLiveCoursesPaged(
            @t(value = "contentTypeId") int contentTypeId,
            @t(value = "isTeacherInfo") int isTeacherInfo,
            @t(value = "sortType") int sortType,
            @t(value = "page") int page,
            @t(value = "pageSize") int pageSize);

    /**
     * Like getLiveDetail and getVideoUrl, takes the token as the X-EICCHANNEL-TOKEN value on every
     * call; the id is a String here, unlike the int ids of the relative-path detail calls.
     */
    @f_2(value = "https://live.example/WxApp/GetLiveUrl")
    Flowable<OKResponse<ClassVideoBean>> getLiveUrl(
            @i_2(value = "X-EICCHANNEL-TOKEN") String token,
            @t(value = "id") String id,
            @t(value = "playType") int playType,
            @t(value = "platformType") int platformType);

    @f_2(value = "https://live.example/WxApp/GetLiveDetail")
    Flowable<OKResponse<LiveDetailsBean>> getLiveDetail(@i_2(value = "X-EICCHANNEL-TOKEN") String token,@t(value = "id") String id);

    @f_2(value = "https://live.example/WxApp/GetVideoUrl")
    Flowable<OKResponse<ClassVideoBean>> getVideoUrl(
            @i_2(value = "X-EICCHANNEL-TOKEN") String token,
            @t(value = "id") String id);

    /**
     * Watch and subscribe records share the WatchRecordBean payload type.
     */
    @f_2(value = "live/watchRecord")
    Flowable<OKBaseResponse<WatchRecordBean>> getWatchRecord();

    /**
     * Raw OKBaseResponse with no type argument gives callers only the wrapper with no typed
     * payload; most body-carrying calls here are declared this way.
     */
    @o(value = "live/watch")
    Flowable<OKBaseResponse> reportLiveWatch(@i.s.a_2 RequestBody body);

    @f_2(value = "live/subscribeRecord")
    Flowable<OKBaseResponse<WatchRecordBean>> getSubscribeRecord();

    /**
     * Registration and login by mobile code both return a TokenBean, as does refreshToken.
     */
    @o(value = "register/mobileCode")
    Flowable<OKBaseResponse<TokenBean>> registerByMobileCode(@i.s.a_2 RequestBody body);

    @o(value = "login/mobileCode")
    Flowable<OKBaseResponse<TokenBean>> loginByMobileCode(@i.s.a_2 RequestBody body);

    @o(value = "forget")
    Flowable<OKBaseResponse> reportForgotten(@i.s.a_2 RequestBody body);

    @o(value = "user/activateLead")
    Flowable<OKBaseResponse> activateLead(@i.s.a_2 RequestBody body);

    @o(value = "user/update")
    Flowable<OKBaseResponse> updateUser(@i.s.a_2 RequestBody body);


    /**
     * The only method taking a MultipartBody.Part instead of a RequestBody, carrying the extra l
     * annotation, and it returns an UpFileBean.
     */
    @l
    @o(value = "upload")
    Flowable<OKBaseResponse<UpFileBean>> uploadFile(@q MultipartBody.Part file);

    @o(value = "feedback")
    Flowable<OKBaseResponse> submitFeedback(@i.s.a_2 RequestBody body);

    @o(value = "study")
    Flowable<OKBaseResponse> submitStudy(@i.s.a_2 RequestBody body);

    @o(value = "review")
    Flowable<OKBaseResponse> submitReview(@i.s.a_2 RequestBody body);

    @o(value = "userBook/switchBook")
    Flowable<OKBaseResponse> switchBook(@i.s.a_2 RequestBody body);

    @f_2(value = "userBook/currStudy")
    Flowable<OKBaseResponse<UserBookBean>> getCurrentStudyBook();

    /**
     * Paged by page and pageSize, like listActivities, listBooks and listMessages.
     */
    @f_2(value = "userBook")
    Flowable<OKBaseResponse<ResultUserBookBean>> listUserBooks(@t(value = "page") int page, @t(value = "pageSize") int pageSize);

    @f_2(value = "userBook/bookIds")
    Flowable<OKBaseResponse<UserBookIdBean>> getUserBookIds();



    /**
     * Shares the memorize path with getMemorizeDetails, which sends a userBookId and returns a
     * list of BookDetailsBean.
     */
    @o(value = "memorize")
    Flowable<OKBaseResponse> saveMemorize(@i.s.a_2 RequestBody body);

    /**
     * Returns a fresh TokenBean in exchange for a caller-built body.
     */
    @o(value = "user/refreshToken")
    Flowable<OKBaseResponse<TokenBean>> refreshToken(@i.s.a_2 RequestBody body);

    @f_2(value = "user")
    Flowable<OKBaseResponse<UserBean>> getUser();

    @f_2(value = "activity")
    Flowable<OKBaseResponse<ResultActiveListBean>> listActivities(@t(value = "page") int page, @t(value = "pageSize") int pageSize);

    @f_2(value = "activity/detail")
    Flowable<OKBaseResponse<ActiveBean>> getActivityDetail(@t(value = "id") int id);

    @o(value = "collect")
    Flowable<OKBaseResponse<CollectStatusBean>> collectVocabulary(@i.s.a_2 RequestBody body);

    @f_2(value = "https://cms.example/api/CmsCodeApi/GetAreaCode")
    Flowable<OKResponse<List<CountryCodeBean>>> getCountryCodes();

    @f_2(value = "version")
    Flowable<OKBaseResponse<VersionBean>> getVersion(@t(value = "clientType") int clientType);

    /**
     * Account-host call whose result is a bare BaseModel, not one of the OK wrappers.
     */
    @o(value = "https://account.example/api/v1/MobileCode/SendSmsCode")
    Flowable<BaseModel> sendSmsCode(@i.s.a_2 RequestBody body);

    @o(value = "userBook/makePlan")
    Flowable<OKBaseResponse> makePlan(@i.s.a_2 RequestBody body);

    /**
     * Same userBook path as listUserBooks, which takes page and pageSize and returns a
     * ResultUserBookBean.
     */
    @o(value = "userBook")
    Flowable<OKBaseResponse> addUserBook(@i.s.a_2 RequestBody body);

    @o(value = "userBook/delete")
    Flowable<OKBaseResponse> deleteUserBook(@i.s.a_2 RequestBody body);

    /**
     * The three vocabularyIds calls differ in key and payload: collected ids take a bookId and
     * return Integers, memorize and forget take a userBookId, and forget returns ForgetSizeBean
     * items.
     */
    @f_2(value = "collect/vocabularyIds")
    Flowable<OKBaseResponse<List<Integer>>> getCollectedVocabularyIds(@t(value = "bookId") int bookId);

    @f_2(value = "memorize/vocabularyIds")
    Flowable<OKBaseResponse<List<Integer>>> getMemorizeVocabularyIds(@t(value = "userBookId") int userBookId);

    @f_2(value = "forget/vocabularyIds")
    Flowable<OKBaseResponse<List<ForgetSizeBean>>> getForgetVocabularyIds(@t(value = "userBookId") int userBookId);

    @f_2(value = "book/defaultBook")
    Flowable<OKBaseResponse<BookBean>> getDefaultBook();

    @f_2(value = "book")
    Flowable<OKBaseResponse<ResultBookListBean>> listBooks(@t(value = "page") int page, @t(value = "pageSize") int pageSize);

    @o(value = "user/writeOff")
    Flowable<OKBaseResponse> deleteUser(@i.s.a_2 RequestBody body);

    @f_2(value = "message")
    Flowable<OKBaseResponse<ResultMessageListBean>> listMessages(@t(value = "page") int page, @t(value = "pageSize") int pageSize);

    /**
     * The Java parameter messageId is sent under the name id.
     */
    @f_2(value = "message/detail")
    Flowable<OKBaseResponse<MessageBean>> getMessageDetail(@t(value = "id") int messageId);

    @f_2(value = "message/unread")
    Flowable<OKBaseResponse<MessageUnReadBean>> getUnreadMessages();

    /**
     * The payload is a plain String looked up by key, left for the caller to interpret.
     */
    @f_2(value = "cacheData/detail")
    Flowable<OKBaseResponse<String>> getCacheData(@t(value = "key") String key);

    @o(value = "live/subscribe")
    Flowable<OKBaseResponse> subscribeLive(@i.s.a_2 RequestBody body);

    /**
     * Unlike most body-carrying calls here, this one returns a typed payload, a
     * UserActionEventBean.
     */
    @o(value = "userActionEventInfo")
    Flowable<OKBaseResponse<UserActionEventBean>> reportUserAction(@i.s.a_2 RequestBody body);
}
