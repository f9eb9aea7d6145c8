/*
 * Serializable, so it can travel in a Bundle; H5Fragment reads its link and name.
 */
package app.core.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class BottomButtonBean implements Serializable {
    private int pageType;
    private String name;
    private String link;
}
