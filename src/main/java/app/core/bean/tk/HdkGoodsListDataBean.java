package app.core.bean.tk;

import lombok.Data;

/**
 * A video goods list; each entry is a GoodsData.
 */
public class HdkGoodsListDataBean {

    @Data
    public static class GoodsData {
        private String itemid;
        private String itemtitle;
        private String itempic;
        private String itemendprice;
        private String video;
    }
}
