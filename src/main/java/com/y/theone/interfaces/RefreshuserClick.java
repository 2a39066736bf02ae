package com.y.theone.interfaces;

/**
 * It is listener for the user refresh.
 */

public interface RefreshuserClick {

    /**
     * Takes no arguments, and the implementer decides what data to reload.
     */
    void refreshClick();


}
