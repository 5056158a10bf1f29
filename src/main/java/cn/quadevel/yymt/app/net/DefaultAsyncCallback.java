package cn.quadevel.yymt.app.net;

import com.loopj.android.http.TextHttpResponseHandler;

//界面传入的回调，把服务器返回的文本交给界面
public abstract class DefaultAsyncCallback extends TextHttpResponseHandler {
}
