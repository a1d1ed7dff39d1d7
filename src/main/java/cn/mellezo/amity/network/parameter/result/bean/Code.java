/*
 * Result type for the captcha call; it inherits code and msg and adds nothing.
 */
package cn.mellezo.amity.network.parameter.result.bean;

import cn.mellezo.amity.network.parameter.BaseResult;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 验证码结果: 只有 code 与 msg
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Code extends BaseResult {
    private static final long serialVersionUID = 1L;
}
