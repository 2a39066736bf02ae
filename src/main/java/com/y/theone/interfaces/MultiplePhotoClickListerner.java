/*
 * Reports a photo tap by position, remove flag and URL.
 */
package com.y.theone.interfaces;

public interface MultiplePhotoClickListerner
{
    void click(int position, boolean remove,String url);
}
