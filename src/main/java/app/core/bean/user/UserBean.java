/*
 * Parsed from the login response with fastjson and stored by UserModel. The points are boxed
 * Longs, so they can be null.
 */
package app.core.bean.user;

import lombok.Data;

@Data
public class UserBean {
    private String pid;
    private String utoken;
    private String phone;
    private String wechat;
    private String zwechat;
    private Long points;
    private Long wpoints;
    private String amount;
}
