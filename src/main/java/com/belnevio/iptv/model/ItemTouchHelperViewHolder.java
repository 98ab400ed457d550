/*
 * Two-method callback contract for a holder that reacts to being selected and to being cleared.
 */
package com.belnevio.iptv.model;

public interface ItemTouchHelperViewHolder {

    public void onItemSelected();

    public void onItemClear();
}
