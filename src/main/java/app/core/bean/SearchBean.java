package app.core.bean;

import app.core.util.WareUtils;

/**
 * A goods found by the title of a link that is not an affiliate product.
 */
public class SearchBean extends HdkBean {

    public static WareBean parse(SearchBean bean) {
        return WareUtils.toWareBean(bean);
    }
}
