/*
 * Pairs two stars, with a flag marking whether the link is active.
 */
package com.renvenia.stargazer;

public final class Link {

    public Star from, to;
    public boolean active;

    public Link(Star from1, Star to1) {
        from = from1;
        to = to1;
    }

}
