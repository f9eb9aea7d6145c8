/*
 * Banner fields held as plain data; Lombok generates the accessors.
 */
package app.core.bean;

import lombok.Data;

@Data
public class BannerBean {
    private String bname;
    private int btype;
    private String links;
    private String image;
}
