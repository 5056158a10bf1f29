package cn.quadevel.yymt.app;

import android.app.Application;

public class MyApp extends Application {
    //登录用户的 id 和 code，未登录时为 null
    public static String uid;
    public static String code;
}
