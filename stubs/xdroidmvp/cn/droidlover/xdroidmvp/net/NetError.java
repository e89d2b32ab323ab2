/*
 * Stand-in for XDroidMvp's cn.droidlover.xdroidmvp.net.NetError (not served here): a failed request,
 * with the kind of failure.
 */
package cn.droidlover.xdroidmvp.net;

public class NetError extends Exception {
    public static final int ParseError = 0;   //数据解析异常
    public static final int NoConnectError = 1;   //无连接异常
    public static final int AuthError = 2;   //用户验证异常
    public static final int NoDataError = 3;   //无数据返回异常
    public static final int BusinessError = 4;   //业务异常
    public static final int OtherError = 5;   //其他异常

    private final int type;

    public NetError(Throwable cause, int type) {
        super(cause);
        this.type = type;
    }

    public NetError(String message, int type) {
        super(message);
        this.type = type;
    }

    @Override
    public String getMessage() {
        if (getCause() != null) {
            return getCause().getMessage();
        }
        return super.getMessage();
    }

    public int getType() {
        return type;
    }
}
