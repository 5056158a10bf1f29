package cn.quadevel.yymt.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import cn.quadevel.yymt.app.MyApp;

import cz.msebera.android.httpclient.Header;

import java.io.ByteArrayInputStream;
import java.net.Socket;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

// One test per part of the app's calls, through the stand-in stubs/ShopServer.java, which echoes what it received.
@RunWith(RobolectricTestRunner.class)
public class AsyncHttpClientUtilTest {
    private AsyncHttpClientUtil util;

    @BeforeClass
    public static void startShopServer() throws Exception {
        Process server = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/ShopServer.java")
                .inheritIO().start();
        Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        for (int i = 0; ; i++) {
            try (Socket socket = new Socket("127.0.0.1", 80)) {
                return;
            } catch (Exception notYet) {
                if (i == 300) throw notYet;
                Thread.sleep(100);
            }
        }
    }

    @Before
    public void signIn() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApp);
        util = AsyncHttpClientUtil.getInstance(RuntimeEnvironment.getApplication());
        MyApp.uid = "u1";
        MyApp.code = "c1";
    }

    // makes the call with a screen's callback; returns "METHOD route {fields}" of the echo
    private String call(Consumer<DefaultAsyncCallbackShare> request) throws Exception {
        String[] reply = new String[1];
        request.accept(new DefaultAsyncCallbackShare() {
            @Override
            public void onSuccess(int status, Header[] headers, String text) {
                reply[0] = text;
            }

            @Override
            public void onFailure(int status, Header[] headers, String text, Throwable error) {
                reply[0] = "failure " + status + " " + error;
            }
        });
        for (int i = 0; i < 1000 && reply[0] == null; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        JSONObject echo = new JSONObject(reply[0]);
        JSONObject params = echo.getJSONObject("params");
        Map<String, String> fields = new TreeMap<>();
        for (Iterator<String> names = params.keys(); names.hasNext(); ) {
            String name = names.next();
            fields.put(name, params.getString(name));
        }
        return echo.getString("method") + " " + echo.getString("route") + " " + fields;
    }

    @Test
    public void cancelRequestsStopsARequestInFlight() throws Exception {
        CountDownLatch sent = new CountDownLatch(1);
        CountDownLatch done = new CountDownLatch(1);
        boolean[] seen = new boolean[2];
        DefaultAsyncCallback callback = new DefaultAsyncCallback() {
            @Override
            public void onStart() {
                try {
                    sent.await();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
                util.cancelRequests();
            }

            @Override
            public void onCancel() {
                seen[0] = true;
                done.countDown();
            }

            @Override
            public void onSuccess(int status, Header[] headers, String text) {
                seen[1] = true;
                done.countDown();
            }

            @Override
            public void onFailure(int status, Header[] headers, String text, Throwable error) {
                done.countDown();
            }
        };
        callback.setUsePoolThread(true);
        util.loadAds(callback);
        sent.countDown();
        done.await(10, TimeUnit.SECONDS);
        assertTrue("onCancel", seen[0]);
        assertFalse("onSuccess", seen[1]);
    }

    @Test
    public void homePage() throws Exception {
        assertEquals("GET /app/mobile/slides {}", call(util::loadAds));
        assertEquals("GET /app/mobile/yydg_column {}", call(util::loadCates));
        assertEquals("GET /app/mobile/notice {}", call(util::loadMsg));
        assertEquals("POST /app/mobile/sylottery {}", call(util::loadHomeNewShopList));
        assertEquals("POST /app/mobile/popularity {}", call(util::loadHomePopList));
        assertEquals("POST /app/mobile/glist {order=20, p=1}", call(util::loadHomeNewList));
        assertEquals("POST /app/mobile/syfenlei {}", call(util::loadHomeXiangou));
        assertEquals("POST /app/mobile/syshaidan {}", call(util::loadHomeBask));
        assertEquals("POST /app/mobile/find {}", call(util::loadFind));
        assertEquals("POST /app/mobile/article {}", call(util::loadQuestion));
    }

    @Test
    public void browseCategoriesAndSearch() throws Exception {
        assertEquals("POST /app/mobile/glist {cateid=3, order=10, p=2}", call(c -> util.loadShopList("3", "10", "2", c)));
        assertEquals("POST /app/mobile/glist {cateid=3, order=10, p=2}", call(c -> util.loadClassifyList("3", "10", 2, c)));
        assertEquals("POST /app/mobile/glist {p=2, search=茶}", call(c -> util.loadSearchList("茶", 2, c)));
        assertEquals("POST /app/mobile/category {}", call(util::loadClassify));
        assertEquals("POST /app/mobile/search {}", call(util::loadHotSearch));
        assertEquals("POST /app/mobile/lottery {cateid=3, p=1}", call(c -> util.LoadNew("1", "3", c)));
    }

    @Test
    public void productPage() throws Exception {
        assertEquals("POST /app/mobile/detail {biaoshi=b1, id=7, logonuid=u1, qishu=5, sid=s1, yhid=u9}",
                call(c -> util.loadShopDetails("7", "u9", "5", "s1", "b1", c)));
        assertEquals("POST /app/mobile/jxjieguo {id=7}", call(c -> util.loadShopDetailsResult("7", "u9", "5", "s1", "b1", c)));
        assertEquals("POST /app/mobile/content {shopid=7}", call(c -> util.LoadContentDet("7", c)));
        assertEquals("POST /app/mobile/calResult {shopid=7}", call(c -> util.LoadCount("7", c)));
        assertEquals("POST /app/mobile/agoshop {sid=s1}", call(c -> util.loadBefore("s1", c)));
        assertEquals("POST /app/mobile/buyrecords {p=2, shopid=7}", call(c -> util.loadAllRecord("7", 2, c)));
        assertEquals("POST /app/mobile/buyrecords {p=2, shopid=7}", call(c -> util.LoadAllRecord("7", "2", c)));
        assertEquals("POST /app/mobile/getURL {}", call(util::loadOpenPirze));
    }

    @Test
    public void sharedOrders() throws Exception {
        assertEquals("POST /app/shaidan/shaidan {p=1, yhid=u1}", call(c -> util.loadBaskList(1, null, c)));
        assertEquals("POST /app/shaidan/detail {sd_id=9, yhid=u1}", call(c -> util.loadBaskDetails("9", c)));
        assertEquals("POST /app/shaidan/comment {p=2, sd_id=9}", call(c -> util.loadBaskComment("9", 2, c)));
        assertEquals("POST /app/shaidan/addcomment {code=c1, content=好, sd_id=9, yhid=u1}",
                call(c -> util.loadBaskAddComment("9", "好", c)));
        assertEquals("POST /app/shaidan/dian_zan {code=c1, sd_id=9, yhid=u1}", call(c -> util.loadBaskParise("9", c)));
        assertEquals("POST /app/home/myShaidan {code=c1, p=2, yhid=u1}", call(c -> util.MyBaskList(2, c)));
        assertEquals("POST /app/home/uploadimg {img=5}", call(c -> util.UpLoadImg(new ByteArrayInputStream(new byte[5]), c)));
        assertEquals("POST /app/home/singleinsert {code=c1, content=x, fileurl_tmp=/tmp/a.jpg, id=4, shopid=7, title=t, yhid=u1}",
                call(c -> util.SubmitShareBask("4", "/tmp/a.jpg", "7", "t", "x", c)));
    }

    @Test
    public void signUpAndSignIn() throws Exception {
        assertEquals("POST /app/user/sendCode {mobile=138}", call(c -> util.SendSMS("138", c)));
        assertEquals("POST /app/user/addUser {code=1234, mobile=138, nickname=nick, password=pw, tid=88}",
                call(c -> util.reg("138", "pw", "nick", "1234", "88", c)));
        assertEquals("POST /app/user/userLogin {mobile=138, password=pw}", call(c -> util.login("138", "pw", c)));
        assertEquals("POST /app/user/callback {loginType=2, nickname=nick, openid=o1, profileImage=http://img, uid=u2}",
                call(c -> util.ThirdLogin("o1", "u2", "nick", "http://img", 2, c)));
        assertEquals("POST /app/user/cook_end {code=c1, yhid=u1}", call(c -> util.logout("u1", "c1", c)));
    }

    @Test
    public void passwordRecovery() throws Exception {
        assertEquals("POST /app/user/findpass {mobile=138}", call(c -> util.sendSMSfind("138", c)));
        assertEquals("POST /app/user/send_code {mobile=138}", call(c -> util.sendSMScode("138", c)));
        assertEquals("POST /app/user/_checkcode {mobile=138, yzm=1234}", call(c -> util.CheckCode("138", "1234", c)));
        assertEquals("POST /app/user/editpass {mobile=138, pass=pw}", call(c -> util.fixPwd("138", "pw", c)));
    }

    @Test
    public void profile() throws Exception {
        assertEquals("POST /app/home/myhome {code=c1, yhid=u1}", call(util::LoadInfo));
        assertEquals("POST /app/home/nickname {code=c1, username=nick, yhid=u1}", call(c -> util.modifyNickName("nick", c)));
        assertEquals("POST /app/home/phone {code=c1, mobile=139, yhid=u1}", call(c -> util.ModifyPhoneNumSendCode("139", c)));
        assertEquals("POST /app/home/editPhone {code=c1, mobile=139, yhid=u1, yzm=1234}",
                call(c -> util.ModifyPhoneNum("139", "1234", c)));
        assertEquals("POST /app/home/editPhoto {code=c1, img=5, yhid=u1}",
                call(c -> util.FixHeadImg(new ByteArrayInputStream(new byte[5]), c)));
        assertEquals("POST /app/home/tongzhi {code=c1, yhid=u1}", call(util::loadInfo));
    }

    @Test
    public void participationAndWins() throws Exception {
        assertEquals("POST /app/home/myBuyList {code=c1, p=2, type=1, yhid=u1}", call(c -> util.IndianaList("1", 2, c)));
        assertEquals("POST /app/mobile/buyDetail {shopid=7, yhid=u9}", call(c -> util.LoadIndanaDetailData("7", "u9", "1", c)));
        assertEquals("POST /app/mobile/buynumber {id=7}", call(c -> util.LoadIndanaNumberData("7", c)));
        assertEquals("POST /app/mobile/jx_number {id=7, yhid=u9}", call(c -> util.LoadIndanaNumberData1("7", "u9", c)));
        assertEquals("POST /app/home/orderlist {code=c1, p=2, yhid=u1}", call(c -> util.LoadWinRecord(2, c)));
        assertEquals("POST /app/home/orderlist {code=c1, id=4, yhid=u1}", call(c -> util.LoadWinRecordDetails("4", c)));
        assertEquals("POST /app/mobile/getUserBuyList {now_yhid=u1, p=2, type=1, yhid=u9}",
                call(c -> util.LoadUserCenter("u9", "1", 2, c)));
        assertEquals("POST /app/mobile/userindex {yhid=u9}", call(c -> util.LoadUserCenterInfo("u9", c)));
    }

    @Test
    public void addressesAndDelivery() throws Exception {
        assertEquals("POST /app/home/site {code=c1, id=3, yhid=u1}", call(c -> util.LoadAddress("3", c)));
        assertEquals("POST /app/home/modification {code=c1, id=3, jiedao=路1号, mobile=139, moren=1, sheng=省, shi=市, "
                        + "shouhuoren=张三, type=2, xian=区, yhid=u1}",
                call(c -> util.SaveAddress("张三", "139", "路1号", "省", "市", "区", "1", "2", "3", c)));
        assertEquals("POST /app/home/remove {code=c1, id=3, yhid=u1}", call(c -> util.DeleteAddress("3", c)));
        assertEquals("POST /app/home/peisong {code=c1, id=4, siteid=3, yhid=u1}", call(c -> util.UpLoadShouHuoInfo("3", "4", c)));
        assertEquals("POST /app/home/accomplish {code=c1, id=4, yhid=u1}", call(c -> util.LoadAccomplishOrder("4", c)));
    }

    @Test
    public void cartAndCheckout() throws Exception {
        assertEquals("POST /app/cart/cartlist {shopid=7, yhid=u1}", call(c -> util.LoadCarList("7", c)));
        assertEquals("POST /app/cart/pay {cart=[7], code=c1, yhid=u1}", call(c -> util.LoadCarJiesuan("[7]", c)));
        assertEquals("POST /app/cart/paysubmit {cart=[7], code=c1, hid=h1, mid=m1, pid=p1, yhid=u1}",
                call(c -> util.loadOrderSubmit("[7]", "h1", "p1", "m1", c)));
        assertEquals("POST /app/cart/qiantai {code=c1, id=7, ordernumber=o1, yhid=u1}",
                call(c -> util.loadCallBack("o1", 1, "7", "h1", "p1", "m1", c)));
    }

    @Test
    public void recharge() throws Exception {
        assertEquals("POST /app/home/userrecharge {code=c1, yhid=u1}", call(util::loadRechargePayList));
        assertEquals("POST /app/mobile/recharge {}", call(util::loadRechargePayListTishi));
        assertEquals("POST /app/home/addmoney {code=c1, money=50, yhid=u1, zhifu=1}", call(c -> util.loadRechargeSubmit("50", "1", c)));
        assertEquals("POST /app/home/appcalback {code=c1, order=o1, status=1, yhid=u1}", call(c -> util.loadRechargeCallBack("o1", 1, c)));
        assertEquals("POST /app/home/getUserRecharge {code=c1, p=2, yhid=u1}", call(c -> util.LoadRechargeRecord(2, c)));
    }

    @Test
    public void rewards() throws Exception {
        assertEquals("POST /app/home/hongbao {code=c1, status=1, yhid=u1}", call(c -> util.LoadMyPacketInfo("1", c)));
        assertEquals("POST /app/home/duihuan {}", call(util::LoadScoreValue));
        assertEquals("POST /app/home/getjifen {code=c1, jifen=100, yhid=u1}", call(c -> util.LoadExchangScore("100", c)));
        assertEquals("POST /app/home/gethongbao {code=c1, number=2, yhid=u1}", call(c -> util.LoadExchangeRedBeg("2", c)));
        assertEquals("POST /app/home/record {code=c1, yhid=u1}", call(util::LoadMyExchangRecord));
        assertEquals("POST /app/home/shareList {code=c1, yhid=u1}", call(util::loadMyIncome));
        assertEquals("POST /app/home/share {yhid=u1}", call(util::loadGeneralizeShare));
    }

    @Test
    public void appInformation() throws Exception {
        assertEquals("POST /app/home/version {type=1, version=1.0}", call(c -> util.LoadVersion("1.0", c)));
        assertEquals("POST /app/home/feedback {content=好, mobile=139, type=1}", call(c -> util.loadFeedBack("1", "139", "好", c)));
        assertEquals("POST /app/home/we {}", call(util::loadAbout));
        assertEquals("POST /app/home/service {}", call(util::loadServiceContract));
    }

    @Test
    public void fieldsNotGivenOrSignedOutAreLeftOut() throws Exception {
        MyApp.uid = null;
        MyApp.code = null;
        assertEquals("POST /app/mobile/detail {id=7}", call(c -> util.loadShopDetails("7", null, null, null, null, c)));
        assertEquals("POST /app/shaidan/shaidan {p=1}", call(c -> util.loadBaskList(1, null, c)));
        assertEquals("POST /app/shaidan/detail {sd_id=9}", call(c -> util.loadBaskDetails("9", c)));
        assertEquals("POST /app/cart/cartlist {shopid=7}", call(c -> util.LoadCarList("7", c)));
        assertEquals("POST /app/user/addUser {code=1234, mobile=138, password=pw}", call(c -> util.reg("138", "pw", "", "1234", "", c)));
        assertEquals("POST /app/mobile/lottery {p=1}", call(c -> util.LoadNew("1", null, c)));
    }

    @Test
    public void otherBranches() throws Exception {
        assertEquals("POST /app/shaidan/sp_shaidan {p=1, sid=7, yhid=u1}", call(c -> util.loadBaskList(1, "7", c)));
        assertEquals("POST /app/mobile/buyDetail {shopid=7, yhid=u1}", call(c -> util.LoadIndanaDetailData("7", "u9", "0", c)));
    }
}
