/*
 * Serializable root of the request beans; it adds no fields.
 */
package cn.mellezo.amity.network.parameter;

import java.io.Serializable;

/**
 * 请求参数基类
 */
public class BaseRequest implements Serializable {
    private static final long serialVersionUID = 1L;
}
