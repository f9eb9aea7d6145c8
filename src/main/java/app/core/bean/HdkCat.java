/*
 * Serializable category with its name and its subcategories, kept as a list of HdkSubCat.
 */
package app.core.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HdkCat implements Serializable {
    private int cid;
    private String mainName;
    private List<HdkSubCat> list;
}
