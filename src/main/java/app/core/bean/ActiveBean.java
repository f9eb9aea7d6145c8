/*
 * Plain data holder; Lombok's @Data generates accessors, equals, hashCode and toString.
 */
package app.core.bean;

import lombok.Data;

@Data
public class ActiveBean {
    private String cid;
    private String imei;
    private String date;
    private int vscode;
    private String token;
}
