/*
 * Minimal Serializable pair of a boxed id and a description, with fluent setters.
 */
package com.ixradex.module.in;

import java.io.Serializable;

public class BtocDetailResult implements Serializable {

    private Long id;

    private String description;

    public Long getId() {
        return id;
    }

    /**
     * Returns this so setters can be chained, for example new
     * BtocDetailResult().setId(3L).setDescription(d).
     */
    public BtocDetailResult setId(Long id) {
        this.id = id;
        return this;
    }

    public String getDescription() {
        return description;
    }

    public BtocDetailResult setDescription(String description) {
        this.description = description;
        return this;
    }

}
