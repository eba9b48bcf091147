/*
 * Callback for a list item click, passing the position and an int type.
 */
package com.ixradex.adapter;

public interface AdapterInterfaceWithType {
    public abstract void OnClick(int position,int type);
}
