/*
 * Message stored in Realm and keyed by id. MessageActivity marks state 0 as unread. Lombok
 * generates the accessors.
 */
package app.core.bean;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import lombok.Data;

@Data
public class MessageBean extends RealmObject {
    @PrimaryKey
    private String id;
    private String title;
    private String content;
    private int state;
    private String time;
}
