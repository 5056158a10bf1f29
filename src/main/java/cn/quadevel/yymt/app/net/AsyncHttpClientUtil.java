/*
 * Wraps one shared loopj AsyncHttpClient behind a lazily built singleton and gives each server
 * endpoint its own method. Each method builds a RequestParams form from its arguments, fixed
 * values and optional keys, then hands it and the caller's callback to client.get or client.post.
 * Nothing here blocks or returns data; results reach the callbacks asynchronously on the library's
 * terms. Many methods read the static MyApp.uid and MyApp.code at call time and send them as yhid
 * and code, so those values must already be set when such a call is made. Every request is
 * registered under the context kept by the constructor, which lets cancelRequests abort them all,
 * and cookies go through a persistent store.
 */
package cn.quadevel.yymt.app.net;

import android.content.Context;

import cn.quadevel.yymt.app.MyApp;
import cn.quadevel.yymt.app.dialog.LoadingDialog;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;

import cz.msebera.android.httpclient.client.methods.HttpUriRequest;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.protocol.HttpContext;

import java.io.InputStream;

public class AsyncHttpClientUtil {
    /**
     * Static, so every getInstance call in the process gets this same object until it is rebuilt.
     */
    private static AsyncHttpClientUtil instance;
    /**
     * Static and shared across instances; only a constructor call that finds it null builds it, so
     * any later instance reuses it together with its cookie store.
     */
    private static AsyncHttpClient client;
    /**
     * Key under which every request is registered and later cancelled; it is assigned only in the
     * constructor branch that builds the client.
     */
    private Context mContext;
    private LoadingDialog mLoadingDialog;

    public static AsyncHttpClientUtil getInstance(Context context) {
        // A new wrapper is built when either static is null. Because the first constructor run
        // sets client, this normally builds once and then keeps returning the same instance,
        // ignoring the context passed on later calls.
        if (instance == null || client == null) {
            instance = new AsyncHttpClientUtil(context);
        }
        return instance;
    }

    private AsyncHttpClientUtil(Context context) {
        if (client == null) {
            // The get and post calls in this class pass no context of their own, so this subclass
            // puts one fixed key on every request they send.
            client = new AsyncHttpClient() {
                //每个请求都记在 mContext 下，cancelRequests() 才能取消它们
                @Override
                protected RequestHandle sendRequest(DefaultHttpClient client, HttpContext httpContext,
                                                    HttpUriRequest uriRequest, String contentType,
                                                    ResponseHandlerInterface responseHandler, Context context) {
                    // mContext is read each time a request is sent, not when the client is built,
                    // and by then the constructor has set it; the context parameter the library
                    // passed in is discarded.
                    return super.sendRequest(client, httpContext, uriRequest, contentType, responseHandler, mContext);
                }
            };
            // PersistentCookieStore keeps cookies in the app's shared preferences, so cookies set
            // by the server survive process restarts; it needs the context before any request goes
            // out.
            client.setCookieStore(new PersistentCookieStore(context));
            // Assigned right after the client is built and before the constructor returns, so no
            // request can be sent from this instance before the key exists.
            mContext = context;
        }
    }

    public void cancelRequests() {
        // The true flag lets the library interrupt requests already running as well as drop
        // pending ones; only requests keyed to mContext are affected, which through the
        // sendRequest override covers every request made here.
        client.cancelRequests(mContext, true);
    }

    //网络加载幻灯片
    public void loadAds(final DefaultAsyncCallback callback) {
        // GET with no query parameters; loadCates and loadMsg also use GET, and every other
        // endpoint in this class uses POST.
        client.get("http://www.shop.example/?/app/mobile/slides", callback);
    }

    //得到分类标题
    public void loadCates(final DefaultAsyncCallback callback) {
        client.get("http://www.shop.example/?/app/mobile/yydg_column", callback);
    }

    //获得最新揭晓的店铺列表
    public void loadHomeNewShopList(final DefaultAsyncCallback callback) {


        // POST with no RequestParams, so the body carries no form fields; the other
        // single-argument post calls here behave the same way.
        client.post("http://www.shop.example/?/app/mobile/sylottery", callback);
    }

    //人气列表
    public void loadHomePopList(final DefaultAsyncCallback callback) {
        // Same form-less POST as loadHomeNewShopList; only the endpoint differs.
        client.post("http://www.shop.example/?/app/mobile/popularity", callback);
    }

    //首页最新列表
    public void loadHomeNewList(final DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        // order and p are fixed at "20" and "1", so this always sends the same form to glist;
        // loadShopList, loadSearchList and loadClassifyList hit the same endpoint with
        // caller-chosen values.
        params.put("order", "20");
        params.put("p", "1");
        client.post("http://www.shop.example/?/app/mobile/glist", params, callback);
    }

    //首页相购列表
    public void loadHomeXiangou(final DefaultAsyncCallback callback) {
        client.post("http://www.shop.example/?/app/mobile/syfenlei", callback);
    }

    //首页晒单列表
    public void loadHomeBask(final DefaultAsyncCallback callback) {
        client.post("http://www.shop.example/?/app/mobile/syshaidan", callback);
    }

    //消息
    public void loadMsg(final DefaultAsyncCallback callback) {
        client.get("http://www.shop.example/?/app/mobile/notice", callback);
    }

    //商品列表，参数 cateid、order、p
    public void loadShopList(String class_tid, String order, String p, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        // class_tid is sent under the key cateid, and all three values pass through unchanged as
        // strings.
        params.put("cateid", class_tid);

        params.put("order", order);

        params.put("p", p);

        System.out.println("-------商品列表par ：" + params);

        // Shares the glist endpoint with loadHomeNewList, loadSearchList and loadClassifyList;
        // only the form contents tell the requests apart.
        client.post("http://www.shop.example/?/app/mobile/glist", params, callback);

    }

    //晒单问答
    public void loadQuestion(final DefaultAsyncCallback callback) {

        client.post("http://www.shop.example/?/app/mobile/article", callback);
    }

    //商品详情

    public void loadShopDetails(String id, String prizeId, String qishu, String sid, String biaoshi, DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();

        // id is always sent; each other argument becomes a key only when it is non-null. For
        // example, prizeId "7" with the rest null posts just id and yhid=7, because prizeId
        // travels under yhid.
        params.put("id", id);
        if (prizeId != null) {
            params.put("yhid", prizeId);
        }
        if (biaoshi != null) {
            params.put("biaoshi", biaoshi);
        }
        if (sid != null) {
            params.put("sid", sid);
        }
        if (qishu != null) {
            params.put("qishu", qishu);

        }
        // logonuid carries the logged-in MyApp.uid when one is set, separate from yhid, which here
        // holds prizeId.
        if (MyApp.uid != null) {
            params.put("logonuid", MyApp.uid);
        }
        System.out.println("----------商品详情par：" + params);
        client.post("http://www.shop.example/?/app/mobile/detail", params, callback);

    }


    //揭晓结果

    public void loadShopDetailsResult(String id, String prizeId, String qishu, String sid, String biaoshi, DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        // Only id is put in the form; the other arguments do not reach the request.
        params.put("id", id);

        System.out.println("----------商品详情揭晓结果par：" + params);

        client.post("http://www.shop.example/?/app/mobile/jxjieguo", params, callback);

    }


    //所有参与记录
    public void loadAllRecord(String shopid, int p, final DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("shopid", shopid);
        // p is converted with String.valueOf, so p=3 posts "3". LoadAllRecord near the end posts
        // to the same endpoint with p already a String; the two names differ only in the case of
        // the first letter.
        params.put("p", String.valueOf(p));
        System.out.println("-----------所有参与记录par：" + params);
        client.post("http://www.shop.example/?/app/mobile/buyrecords", params, callback);
    }

    //往期揭晓
    public void loadBefore(String sid, final DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        // The past-issues list is selected by sid alone; no user fields are sent.
        params.put("sid", sid);

        System.out.println("-----------往期揭晓par：" + params);

        client.post("http://www.shop.example/?/app/mobile/agoshop", params, callback);
    }


    //热门搜索
    public void loadHotSearch(final DefaultAsyncCallback callback) {

        client.post("http://www.shop.example/?/app/mobile/search", callback);

    }

    //发现
    public void loadFind(final DefaultAsyncCallback callback) {

        client.post("http://www.shop.example/?/app/mobile/find", callback);

    }

    //晒单列表，传入 sid（商品id）时只加载该商品的晒单
    public void loadBaskList(int p, String sid, final DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        params.put("p", String.valueOf(p));
        // yhid is added only when MyApp.uid is non-null, so the request still goes out without a
        // logged-in user.
        if (MyApp.uid != null) {
            params.put("yhid", MyApp.uid);
        }
        // A non-null sid chooses the sp_shaidan endpoint and adds sid to the form; null chooses
        // the general shaidan endpoint without it.
        if (sid != null) {
            params.put("sid", sid);
            client.post("http://www.shop.example/?/app/shaidan/sp_shaidan", params, callback);
        } else {
            client.post("http://www.shop.example/?/app/shaidan/shaidan", params, callback);
        }
        // The print runs after the post call has already queued the request.
        System.out.println("-----------晒单分享par ：" + params);
    }

    //晒单详情
    public void loadBaskDetails(String id, final DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        // The id argument is sent under the key sd_id.
        params.put("sd_id", id);
        if (MyApp.uid != null) {
            params.put("yhid", MyApp.uid);
        }
        System.out.println("-----------晒单详情par ：" + params);
        client.post("http://www.shop.example/?/app/shaidan/detail", params, callback);
    }


    //晒单详情评论列表，参数 sd_id p
    public void loadBaskComment(String sdId, int p, final DefaultAsyncCallbackShare callback) {


        RequestParams params = new RequestParams();
        params.put("sd_id", sdId);
        params.put("p", String.valueOf(p));
        System.out.println("-----------晒单评论列表par ：" + params);
        // Takes a DefaultAsyncCallbackShare rather than a DefaultAsyncCallback; post accepts
        // either as the response handler.
        client.post("http://www.shop.example/?/app/shaidan/comment", params, callback);

    }


    //晒单详情评论，参数 sd_id yhid code content
    public void loadBaskAddComment(String sdId, String content, final DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("sd_id", sdId);
        // MyApp.uid and MyApp.code are read unconditionally here, unlike the bask list and detail
        // loaders that check uid for null first.
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        params.put("content", content);
        System.out.println("-----------晒单添加评论par ：" + params);
        client.post("http://www.shop.example/?/app/shaidan/addcomment", params, callback);

    }

    //晒单点赞，参数 sd_id yhid code
    public void loadBaskParise(String sdId, final DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        params.put("sd_id", sdId);
        params.put("yhid", MyApp.uid);
        // Same yhid and code pair as loadBaskAddComment, with no content field.
        params.put("code", MyApp.code);
        System.out.println("-----------晒单点赞par ：" + params);
        client.post("http://www.shop.example/?/app/shaidan/dian_zan", params, callback);
    }

    //发送验证
    public void SendSMS(String mobile, final DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        // Posts to sendCode; sendSMScode below posts the same form to send_code, and sendSMSfind
        // to findpass, so the three differ only in endpoint.
        params.put("mobile", mobile);
        System.out.println("------------发送验证par：" + params);
        client.post("http://www.shop.example/?/app/user/sendCode", params, callback);
    }

    //注册
    public void reg(String phone, String password, String name, String acode, String recommend,
                    DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();

        // name and recommend must be non-null, since equals is called on them; an empty string
        // leaves its key out, so recommend "" posts no tid.
        if (!name.equals("")) {
            params.put("nickname", name);
        }
        params.put("mobile", phone);
        params.put("password", password);
        params.put("code", acode);
        if (!recommend.equals("")) {
            params.put("tid", recommend);
        }
        // Only the mobile is printed here, not the whole form with the password.
        System.out.println("-----------注册par ：mobile=" + phone);
        client.post("http://www.shop.example/?/app/user/addUser", params, callback);
    }

    //登录
    public void login(String loginName, String password, final DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        // loginName is sent under the key mobile.
        params.put("mobile", loginName);
        params.put("password", password);
        System.out.println("---------登陆par：mobile=" + loginName);
        client.post("http://www.shop.example/?/app/user/userLogin", params, callback);
    }

    //注销
    public void logout(String uid, String code, final DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        // uid and code come from the caller here instead of being read from MyApp.
        params.put("yhid", uid);
        params.put("code", code);
        client.post("http://www.shop.example/?/app/user/cook_end", params, callback);
    }

    //修改，检查号码
    public void sendSMSfind(String phone, final DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        System.out.println("-----------修改，检查号码par：" + params);
        // Same single mobile field as sendSMScode; only the endpoint differs.
        client.post("http://www.shop.example/?/app/user/findpass", params, callback);
    }

    //修改，发验证码
    public void sendSMScode(String phone, final DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        System.out.println("-----------修改，发验证码par：" + params);
        client.post("http://www.shop.example/?/app/user/send_code", params, callback);
    }

    //检测验证码
    public void CheckCode(String phone, String acode, final DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        // The code argument is sent as yzm here, while reg sends its code under the key code.
        params.put("yzm", acode);

        System.out.println("---------------检测验证码par：" + params);

        client.post("http://www.shop.example/?/app/user/_checkcode", params, callback);

    }


    //修改，修改密码
    public void fixPwd(String phone, String password, final DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("mobile", phone);
        // The new password goes under pass, whereas login and reg use the key password.
        params.put("pass", password);
        System.out.println("-----------修改，修改密码par：mobile=" + phone);
        client.post("http://www.shop.example/?/app/user/editpass", params, callback);
    }

    //修改用户昵称
    public void modifyNickName(String nickname, final DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // The nickname argument is sent under the key username.
        params.put("username", nickname);

        client.post("http://www.shop.example/?/app/home/nickname", params, callback);
    }

    //修改手机号发送验证码
    public void ModifyPhoneNumSendCode(String phonenumber, final DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // Sends the new number without yzm; ModifyPhoneNum then repeats the number together with
        // acode as yzm.
        params.put("mobile", phonenumber);
        client.post("http://www.shop.example/?/app/home/phone", params, callback);
    }

    //修改；用户绑定手机
    public void ModifyPhoneNum(String phonenumber, String acode, final DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        params.put("mobile", phonenumber);
        params.put("yzm", acode);
        client.post("http://www.shop.example/?/app/home/editPhone", params, callback);
    }


    //获得我的晒单列表，参数 yhid code p
    public void MyBaskList(int pgnm, final DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // pgnm is converted with String.valueOf, e.g. 2 posts p="2".
        params.put("p", String.valueOf(pgnm));
        System.out.println("-----------------我的晒单par：" + params);
        client.post("http://www.shop.example/?/app/home/myShaidan", params, callback);
    }


    //修改头像
    public void FixHeadImg(InputStream is, final DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);

        // Putting an InputStream makes loopj send the form as multipart; the stream is read while
        // the request is sent, not when this method returns.
        params.put("img", is);
        System.out.println("----------修改头像：" + params);
        client.post("http://www.shop.example/?/app/home/editPhoto", params, callback);
    }

    //晒单上传图片
    public void UpLoadImg(InputStream is, final DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();

        // Multipart upload of the stream alone; unlike FixHeadImg, no yhid or code is added.
        params.put("img", is);
        System.out.println("----------上传图片：" + params);
        client.post("http://www.shop.example/?/app/home/uploadimg", params, callback);
    }

    //添加或修改收货地址

    public void SaveAddress(String adName, String adNumber, String adAddress, String province, String city, String area,
                            String isDefaultAd, String type, String id, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // Every argument is put unconditionally; province, city and area go under sheng, shi and
        // xian, and both type and id are always included.
        params.put("sheng", province);
        params.put("shi", city);
        params.put("xian", area);
        params.put("shouhuoren", adName);
        params.put("mobile", adNumber);
        params.put("jiedao", adAddress);
        params.put("moren", isDefaultAd);
        params.put("type", type);
        params.put("id", id);
        System.out.println("----------保存/修改 par:" + params);
        client.post("http://www.shop.example/?/app/home/modification", params, callback);
    }

    //获得秒淘记录，参数 yhid code type p
    public void IndianaList(String type, int pgnm, final DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        params.put("type", type);
        // pgnm becomes the string p, e.g. 1 posts "1"; type is passed through as given.
        params.put("p", String.valueOf(pgnm));
        System.out.println("----------秒淘记录" + params);

        client.post("http://www.shop.example/?/app/home/myBuyList", params, callback);
    }


    //搜索
    public void loadSearchList(String search, int pgnm, final DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("search", search);
        // Uses the int overload of put, where its siblings convert with String.valueOf first; no
        // cateid or order is sent, only search and p.
        params.put("p", pgnm);

        client.post("http://www.shop.example/?/app/mobile/glist", params, callback);
    }

    //分类列表
    public void loadClassifyList(String cateid, String order, int pgnm, final DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("cateid", cateid);
        params.put("order", order);
        // Same glist form as loadShopList, except p arrives as an int and is converted here.
        params.put("p", String.valueOf(pgnm));
        System.out.println("----------分类列表par：" + params);
        client.post("http://www.shop.example/?/app/mobile/glist", params, callback);
    }

    //获取个人资料
    public void LoadInfo(DefaultAsyncCallback callback) {
        // LoadInfo posts to myhome, while loadInfo further down posts the same yhid and code to
        // tongzhi; the names differ only in the case of the first letter.
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        System.out.println("----------个人资料par:" + params);
        client.post("http://www.shop.example/?/app/home/myhome", params, callback);

    }

    //分类页面
    public void loadClassify(DefaultAsyncCallback callback) {
        // Form-less POST; the category data comes entirely from the endpoint.
        client.post("http://www.shop.example/?/app/mobile/category", callback);
    }

    //秒淘详情
    public void LoadIndanaDetailData(String shop_id, String user_id, String ta, DefaultAsyncCallback callback) {
        //ta 为 "1" 时用传入的 user_id，否则用当前登录用户的 uid
        RequestParams params = new RequestParams();
        params.put("shopid", shop_id);
        // ta must be non-null. With ta "1" and user_id "42" the form carries yhid=42; any other
        // ta, for example "0", sends MyApp.uid instead and ignores user_id.
        if (ta.equals("1")) {
            params.put("yhid", user_id);
        } else {
            params.put("yhid", MyApp.uid);
        }
        System.out.println("-----------秒淘详情par" + params);

        client.post("http://www.shop.example/?/app/mobile/buyDetail", params, callback);

    }

    //参与号码，参数 id
    public void LoadIndanaNumberData(String id, DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        // Looks numbers up by id alone at buynumber; LoadIndanaNumberData1 adds an explicit yhid
        // and uses jx_number.
        params.put("id", id);
        System.out.println("-------秒淘号码par:" + params);
        client.post("http://www.shop.example/?/app/mobile/buynumber", params, callback);
    }

    //指定用户的参与号码，参数 id yhid
    public void LoadIndanaNumberData1(String id, String uid, DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        params.put("id", id);
        // The uid argument is sent as yhid instead of MyApp.uid.
        params.put("yhid", uid);
        System.out.println("-------秒淘号码par:" + params);
        client.post("http://www.shop.example/?/app/mobile/jx_number", params, callback);
    }


    //中奖纪录，参数 yhid code p
    public void LoadWinRecord(int p, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // p is converted with String.valueOf, e.g. 1 posts "1".
        params.put("p", String.valueOf(p));
        System.out.println("-------中奖纪录par" + params);
        client.post("http://www.shop.example/?/app/home/orderlist", params, callback);
    }

    //中奖纪录详情，参数 yhid code id

    public void LoadWinRecordDetails(String id, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        params.put("id", id);
        System.out.println("----++++中奖纪录详情par" + params);
        // Same orderlist endpoint as LoadWinRecord; this form carries id where that one carries p.
        client.post("http://www.shop.example/?/app/home/orderlist", params, callback);
    }

    //检查版本更新
    public void LoadVersion(String version, DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        params.put("version", version);
        // type is always "1", and version is passed through as given.
        params.put("type", "1");
        System.out.println("----------升级par：" + params);
        client.post("http://www.shop.example/?/app/home/version", params, callback);

    }

    //个人中心
    public void LoadUserCenter(String id, String type, int pgnm, DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        // now_yhid is the logged-in MyApp.uid and yhid the id being viewed, so the two can differ.
        params.put("now_yhid", MyApp.uid);
        params.put("yhid", id);
        params.put("type", type);
        params.put("p", String.valueOf(pgnm));
        System.out.println("----------个人中心par：" + params);
        client.post("http://www.shop.example/?/app/mobile/getUserBuyList", params, callback);
    }

    //最新揭晓列表，cateID 为空时加载全部
    public void LoadNew(String p, String cateID, final DefaultAsyncCallbackShare callback) {
        RequestParams params = new RequestParams();
        // Only null leaves cateid out; an empty string is still sent as cateid with an empty
        // value.
        if (cateID != null)
            params.put("cateid", cateID);
        // p is already a String here and passes through unchanged.
        params.put("p", p);
        System.out.println("----------最新揭晓par：" + params);
        client.post("http://www.shop.example/?/app/mobile/lottery", params, callback);
    }

    //购物车列表
    public void LoadCarList(String shopid, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("shopid", shopid);

        // yhid is added only when MyApp.uid is non-null; shopid is always sent.
        if (MyApp.uid != null) {
            params.put("yhid", MyApp.uid);
        }
        System.out.println("----------购物车清单页par：" + params);
        client.post("http://www.shop.example/?/app/cart/cartlist", params, callback);

    }

    //接受通知
    public void loadInfo(final DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // Only yhid and code are sent, read from MyApp at call time.
        client.post("http://www.shop.example/?/app/home/tongzhi", params, callback);
    }

    //地址列表
    public void LoadAddress(String id, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // The id argument is sent as given, alongside yhid and code.
        params.put("id", id);
        System.out.println("----------地址列表" + params);
        client.post("http://www.shop.example/?/app/home/site", params, callback);
    }

    //删除地址
    public void DeleteAddress(String id, DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // The address to delete is chosen by id; yhid and code come from MyApp.
        params.put("id", id);
        System.out.println("----------删除地址" + params);
        client.post("http://www.shop.example/?/app/home/remove", params, callback);

    }

    //充值记录
    public void LoadRechargeRecord(int p, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // p is converted with String.valueOf before sending.
        params.put("p", String.valueOf(p));
        System.out.println("----------充值记录par：" + params);
        client.post("http://www.shop.example/?/app/home/getUserRecharge", params, callback);
    }

    //我的红包
    public void LoadMyPacketInfo(String type, DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // The type argument is sent under the key status.
        params.put("status", type);
        System.out.println("-----我的红包" + params);
        client.post("http://www.shop.example/?/app/home/hongbao", params, callback);
    }

    //图文详情
    public void LoadContentDet(String id, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        // The id argument is sent under the key shopid.
        params.put("shopid", id);
        System.out.println("--------图文详情par:" + params);
        client.post("http://www.shop.example/?/app/mobile/content", params, callback);
    }

    //用户个人中心
    public void LoadUserCenterInfo(String id, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        // Only the given id is sent as yhid; no code accompanies it.
        params.put("yhid", id);
        client.post("http://www.shop.example/?/app/mobile/userindex", params, callback);
    }

    //兑换积分，参数 yhid code jifen
    public void LoadExchangScore(String score, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // score is sent under jifen as the caller's string, unchanged.
        params.put("jifen", score);
        System.out.println("------------兑换积分par：" + params);
        client.post("http://www.shop.example/?/app/home/getjifen", params, callback);
    }

    //兑换红包，参数 yhid code number
    public void LoadExchangeRedBeg(String exchangeNum, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // exchangeNum is sent under the key number.
        params.put("number", exchangeNum);
        System.out.println("------------兑换红包par：" + params);
        client.post("http://www.shop.example/?/app/home/gethongbao", params, callback);

    }

    //我的兑换，参数 yhid code
    public void LoadMyExchangRecord(DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        // Only yhid and code are sent, with no paging key.
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        System.out.println("++++++我的兑换par" + params);
        client.post("http://www.shop.example/?/app/home/record", params, callback);
    }


    //意见反馈，参数 type mobile content
    public void loadFeedBack(String type, String mobile, String content, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        // All three fields are sent as given, with no user fields.
        params.put("type", type);
        params.put("mobile", mobile);
        params.put("content", content);
        System.out.println("---------意见反馈par：" + params);
        client.post("http://www.shop.example/?/app/home/feedback", params, callback);
    }

    //关于我们
    public void loadAbout(DefaultAsyncCallback callback) {

        // Form-less POST, like loadServiceContract.
        client.post("http://www.shop.example/?/app/home/we", callback);
    }

    //服务协议
    public void loadServiceContract(DefaultAsyncCallback callback) {

        client.post("http://www.shop.example/?/app/home/service", callback);
    }

    //计算详情
    public void LoadCount(String shopid, DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();

        // Only shopid is posted.
        params.put("shopid", shopid);

        System.out.println("---------计算详情par：" + params);

        client.post("http://www.shop.example/?/app/mobile/calResult", params, callback);
    }

    //加载开奖页面地址
    public void loadOpenPirze(DefaultAsyncCallback callback) {

        // Form-less POST; the result goes to the callback unchanged.
        client.post("http://www.shop.example/?/app/mobile/getURL", callback);
    }

    //分享
    public void loadGeneralizeShare(final DefaultAsyncCallbackShare callback) {
        RequestParams params = new RequestParams();
        // Uses a DefaultAsyncCallbackShare and sends only yhid, without code.
        params.put("yhid", MyApp.uid);

        client.post("http://www.shop.example/?/app/home/share", params, callback);
    }


    //确定地址，siteid 为地址id，id 为订单id
    public void UpLoadShouHuoInfo(String site_id, String record_id, DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // The argument order is the reverse of the keys: record_id goes under id and site_id under
        // siteid.
        params.put("id", record_id);
        params.put("siteid", site_id);
        System.out.println("++++++确定地址par" + params);
        client.post("http://www.shop.example/?/app/home/peisong", params, callback);

    }

    //确认收货
    public void LoadAccomplishOrder(String record_id, DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        params.put("id", record_id);
        client.post("http://www.shop.example/?/app/home/accomplish", params, callback);
    }

    //添加晒单，id 为订单id
    public void SubmitShareBask(String id, String imgPath, String shopID,
                                String title, String content,
                                DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // imgPath is posted as a plain string under fileurl_tmp; no file content is attached by
        // this call.
        params.put("fileurl_tmp", imgPath);
        params.put("shopid", shopID);
        params.put("title", title);
        params.put("content", content);
        params.put("id", id);
        System.out.println("++++++添加晒单par" + params);
        client.post("http://www.shop.example/?/app/home/singleinsert", params, callback);

    }

    //结算，cart 为商品信息
    public void LoadCarJiesuan(String shopinfo, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // shopinfo is sent as one string under the key cart.
        params.put("cart", shopinfo);
        System.out.println("----------购物清单结算par：" + params);
        client.post("http://www.shop.example/?/app/cart/pay", params, callback);
    }


    //结算支付提交
    public void loadOrderSubmit(String shopinfo, String hongbaoID, String payID, String moneyID, DefaultAsyncCallback callback) {

        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        params.put("cart", shopinfo);
        // hongbaoID, payID and moneyID go under hid, pid and mid alongside the cart string.
        params.put("hid", hongbaoID);
        params.put("pid", payID);
        params.put("mid", moneyID);
        System.out.println("----------结算支付提交par：" + params);
        client.post("http://www.shop.example/?/app/cart/paysubmit", params, callback);
    }

    //订单提交回调
    public void loadCallBack(String ordernumber, int status, String shopid, String hongbaoID, String payID, String moneyID, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // The form carries only ordernumber and shopid, the latter under id; the other arguments
        // are not put into it.
        params.put("ordernumber", ordernumber);
        params.put("id", shopid);
        System.out.println("----------订单提交回调par：" + params);
        client.post("http://www.shop.example/?/app/cart/qiantai", params, callback);

    }

    //充值支付列表
    public void loadRechargePayList(DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        System.out.println("-----------充值支付列表par ：" + params);
        client.post("http://www.shop.example/?/app/home/userrecharge", params, callback);
    }

    //充值提示
    public void loadRechargePayListTishi(final DefaultAsyncCallbackShare callback) {
        RequestParams params = new RequestParams();
        // Prints an empty form; the request is a POST with no fields.
        System.out.println("-----------充值支付列表par ：" + params);
        client.post("http://www.shop.example/?/app/mobile/recharge", params, callback);
    }

    //充值提交，参数（金额和支付方式）
    public void loadRechargeSubmit(String money, String zhifu, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        params.put("money", money);
        // money and zhifu are passed through as given strings.
        params.put("zhifu", zhifu);
        System.out.println("----------充值提交par：" + params);
        client.post("http://www.shop.example/?/app/home/addmoney", params, callback);
    }

    //充值提交回调（订单号，status）
    public void loadRechargeCallBack(String ordernumber, int status, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // ordernumber goes under order, and status is converted with String.valueOf, so status 1
        // posts "1".
        params.put("order", ordernumber);
        params.put("status", String.valueOf(status));
        System.out.println("----------充值提交回调par：" + params);
        client.post("http://www.shop.example/?/app/home/appcalback", params, callback);
    }

    //积分兑换红包
    public void LoadScoreValue(DefaultAsyncCallback callback) {
        // Form-less POST with no user fields.
        client.post("http://www.shop.example/?/app/home/duihuan", callback);
    }

    //我的收益
    public void loadMyIncome(DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("yhid", MyApp.uid);
        params.put("code", MyApp.code);
        // Sends only yhid and code from MyApp.
        client.post("http://www.shop.example/?/app/home/shareList", params, callback);
    }

    /*
     * 第三方登录接口函数
     * @param openid 第三方帐号标识
     * @param uid 用户唯一标识
     * @param nickname 第三方昵称
     * @param profileImage 第三方头像url
     * @param loginType 登录方式
     */
    public void ThirdLogin(String openid, String uid, String nickname,
                           String profileImage, int loginType, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("openid", openid);
        params.put("uid", uid);
        params.put("nickname", nickname);
        params.put("profileImage", profileImage);
        // loginType is converted with String.valueOf, e.g. 2 posts "2"; the other values pass
        // through as given.
        params.put("loginType", String.valueOf(loginType));
        System.out.println("---------第三方登录par：" + params);
        client.post("http://www.shop.example/?/app/user/callback", params, callback);
    }

    //所有参与记录，参数 shopid p
    public void LoadAllRecord(String shopId, String p, DefaultAsyncCallback callback) {
        RequestParams params = new RequestParams();
        params.put("shopid", shopId);
        // p is a String here, whereas loadAllRecord near the top takes an int and converts it;
        // both post to buyrecords.
        params.put("p", p);
        System.out.println("---------所有参与记录par：" + params);
        client.post("http://www.shop.example/?/app/mobile/buyrecords", params, callback);

    }
}
