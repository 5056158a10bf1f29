package cn.quadevel.yymt.app.net;

//分享等界面传入的回调
public abstract class DefaultAsyncCallbackShare extends DefaultAsyncCallback {
}
