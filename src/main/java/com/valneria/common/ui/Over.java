/*
 * Generic holder of three lists of added, deleted and updated items; its constructor stores the
 * given references without copying them.
 */
package com.valneria.common.ui;

import lombok.Data;

import java.util.List;

@Data
public class Over<T> {
    private List<T> adds;
    private List<T> dels;
    private List<T> updates;

    public Over(List<T> adds, List<T> dels, List<T> updates) {
        this.adds = adds;
        this.dels = dels;
        this.updates = updates;
    }

}
