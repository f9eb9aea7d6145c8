/*
 * Like HdkBean, but fcode is held as a String; Lombok generates the accessors.
 */
package app.core.bean;

import lombok.Data;

@Data
public class HdkRankBean {
    private String itemid;
    private String itemtitle;
    private String itempic;
    private String itemendprice;
    private String fcode;
    private String shoptype;
}
