/*
 * Product that DetailActivity parses from JSON and shows through getSname, getSid and getPrice.
 */
package app.core.bean;

import lombok.Data;

@Data
public class WareBean {
    private String sid;
    private String sname;
    private String pic;
    private String price;
    private float fcode;
}
