package app.core.constant;

/**
 * TM is a Tmall shop (shop type "B"), TB any other Taobao shop.
 */
public enum ShopType {
    TM(1), TB(0);

    private final int value;

    ShopType(int value) { this.value = value; }

    public int getValue() { return value; }
}
