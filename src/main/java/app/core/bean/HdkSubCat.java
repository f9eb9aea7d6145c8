/*
 * Serializable subcategory holding only its name, listed inside HdkCat.
 */
package app.core.bean;

import java.io.Serializable;

import lombok.Data;

@Data
public class HdkSubCat implements Serializable {
    private String sonName;
}
