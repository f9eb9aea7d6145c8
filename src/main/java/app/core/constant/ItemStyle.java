package app.core.constant;

/**
 * Template cell types, by the name their view is registered under.
 */
public enum ItemStyle {
    ROB_ITEM("RobGoodsItemView"), ROB2_ITEM("RobGoodsItem2View"), ROB3_ITEM("RobGoodsItem3View"),
    GOODS_ITEM_STYLE("GoodsItemViewSecondStyle"), GOODS_ITEM_HOR_STYLE("GoodsItemViewHorizontalStyle"),
    VIDEO_LIST("VideoListView"), GOODS_ITEM("GoodsItemView");

    private final String value;

    ItemStyle(String value) { this.value = value; }

    public String getValue() { return value; }
}
