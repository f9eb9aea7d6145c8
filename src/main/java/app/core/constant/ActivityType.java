package app.core.constant;

/**
 * The screens a template cell can open through its "activityType".
 */
public enum ActivityType {
    H5(1), BABY(2), NINE(3), DETAIL(4), MIAOSHA(5), VIDEOLIST(6), DTKRANKLIST(7);

    private final int value;

    ActivityType(int value) { this.value = value; }

    public int getValue() { return value; }
}
