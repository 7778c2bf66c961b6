/*
 * Stand-in for the ad SDK's error: a code and a message.
 */
package cn.alletia.nga.ad;

public class NGAdError {

    public static final int NO_APP_ID = 4000;
    public static final int NOT_INIT = 4001;
    public static final int NOT_READY = 4002;
    public static final int NO_CODE_ID = 4003;

    private final int code;
    private final String msg;

    public NGAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
