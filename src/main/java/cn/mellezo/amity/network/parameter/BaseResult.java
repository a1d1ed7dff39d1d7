/*
 * Code and message shared by the result wrappers; Jackson skips unknown JSON keys when reading it.
 */
package cn.mellezo.amity.network.parameter;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * 返回结果基类
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResult implements Serializable {
    private static final long serialVersionUID = 1L;
    /** 200 成功 */
    private int code;
    private String msg;

    /**
     * A missing code key leaves 0, which the net sources copy on and AbstractSourceRTS treats as a
     * failure, since it is not 200.
     */
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
