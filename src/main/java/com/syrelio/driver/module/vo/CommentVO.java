/*
 * Reads createOn as a long, which is 0 when missing, and content as a string, which is null when
 * missing.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSONObject;

/**
 * 乘客的一条评价
 */
public class CommentVO {
    public long createOn;
    public String content;

    public static CommentVO createFrom(JSONObject json) {
        CommentVO vo = new CommentVO();
        vo.createOn = json.getLongValue("createOn");
        vo.content = json.getString("content");
        return vo;
    }
}
