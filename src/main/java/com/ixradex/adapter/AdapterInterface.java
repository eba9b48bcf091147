/*
 * Callback for a list item click, given the item's position.
 */
package com.ixradex.adapter;

public interface AdapterInterface {

    public abstract void OnClick(int position);
}
