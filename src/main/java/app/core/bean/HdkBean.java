/*
 * Goods fields; the search list reads the title and end price. SearchBean and SmartSearchBean
 * extend it.
 */
package app.core.bean;

import lombok.Data;

@Data
public class HdkBean {
    private String itemid;
    private String itemtitle;
    private String itempic;
    private String itemendprice;
    private String tkmoney;
    private String shoptype;
    private float fcode;
}
