/*
 * Lombok @Data generates accessors, equals, hashCode and toString for one string and a list of
 * HdkSubCat entries.
 */
package rlm.jvx.bmj.mxdlxd.core.bean;

import java.util.List;

import lombok.Data;

@Data
public class HdkData {
    private String nextNmae;
    private List<HdkSubCat> info;
}
