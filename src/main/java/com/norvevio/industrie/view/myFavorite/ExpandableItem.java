/*
 * Holds one row of the favorites list: a display name, an id, a type code that tells an exhibitor
 * from a show, and a checked flag that starts false.
 */
package com.norvevio.industrie.view.myFavorite;

public class ExpandableItem {

    // type :
    // 0 - exposant
    // 1 - show
    String name;
    String id;
    int type;
    boolean checked;

    ExpandableItem(String name, String id, int type) {
        this.id = id;
        this.name = name;
        this.type = type;
        this.checked = false;
    }

    @Override
    public String toString() {
        return "ExpandableItem{name='" + name + "', id='" + id + "', type=" + type + "}";
    }
}
