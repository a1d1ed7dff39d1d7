/*
 * Generic single-object result that adds obj and token to the code and msg of BaseResult.
 */
package cn.mellezo.amity.network.parameter.result;

import cn.mellezo.amity.network.parameter.BaseResult;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 对象结果 {"code","msg","obj","token"}
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ResultObject<T> extends BaseResult {
    private static final long serialVersionUID = 1L;
    /**
     * The class of obj has to be passed with the call, as in json2Obj(json, ResultObject.class,
     * SysUser.class) in the net sources.
     */
    private T obj;
    /** 登录/注册时返回 */
    private String token;

    public T getObj() {
        return obj;
    }

    public void setObj(T obj) {
        this.obj = obj;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
