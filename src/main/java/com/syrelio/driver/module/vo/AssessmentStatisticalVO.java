/*
 * Copies assessment statistics from a fastjson JSONObject. getIntValue and getDoubleValue give 0
 * for missing keys, while order_probability, read with getString, stays null when its key is
 * missing.
 */
package com.syrelio.driver.module.vo;

import com.alibaba.fastjson.JSONObject;

/**
 * 考评统计
 */
public class AssessmentStatisticalVO {
    public int order_count;
    public int complete_order_count;
    public String order_probability;
    public double order_recode;
    public double income_recode;
    public String average_score;
    public int complaints_count;

    public static AssessmentStatisticalVO createFrom(JSONObject json) {
        AssessmentStatisticalVO vo = new AssessmentStatisticalVO();
        vo.order_count = json.getIntValue("order_count");
        vo.complete_order_count = json.getIntValue("complete_order_count");
        vo.order_probability = json.getString("order_probability");
        vo.order_recode = json.getDoubleValue("order_recode");
        vo.income_recode = json.getDoubleValue("income_recode");
        // The score is read as a double and then turned into text, so a missing key becomes "0.0"
        // and 4.5 becomes "4.5".
        vo.average_score = String.valueOf(json.getDoubleValue("average_score"));
        vo.complaints_count = json.getIntValue("complaints_count");
        return vo;
    }
}
