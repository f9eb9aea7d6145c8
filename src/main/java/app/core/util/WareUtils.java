/*
 * Builds a new WareBean from a HdkBean, copying only its item id, title, picture, end price and
 * fcode.
 */
package app.core.util;

import app.core.bean.HdkBean;
import app.core.bean.WareBean;

public class WareUtils {

    public static WareBean toWareBean(HdkBean hdk) {
        WareBean ware = new WareBean();
        ware.setSid(hdk.getItemid());
        ware.setSname(hdk.getItemtitle());
        ware.setPic(hdk.getItempic());
        ware.setPrice(hdk.getItemendprice());
        ware.setFcode(hdk.getFcode());
        return ware;
    }
}
