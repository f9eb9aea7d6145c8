package app.core.bean;

import app.core.util.WareUtils;

/**
 * The affiliate product a link points at.
 */
public class SmartSearchBean extends HdkBean {

    public static WareBean parse(SmartSearchBean bean) {
        return WareUtils.toWareBean(bean);
    }
}
