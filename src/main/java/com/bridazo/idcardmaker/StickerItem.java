/*
 * Pairs two path strings for one sticker, read directly by same-package code.
 */
package com.bridazo.idcardmaker;

public class StickerItem {

    String smallPath, normalPath;

    public StickerItem(String smallPath, String normalPath) {
        this.smallPath = smallPath;
        this.normalPath = normalPath;
    }
}
