/*
 * Contract an adapter implements to supply a title for each page position.
 */
package com.galvivex.slidetounlock.vpi;

/**
 * Gives the title of each page; the pager's adapter implements it for TitlePageIndicator.
 */
public interface TitleProvider {
    String getTitle(int position);
}
