/*
 * Stand-in for DSVOrientation of the carousel library com.yarolegovich:discrete-scrollview, which
 * no registry here serves. Written from the app's calls alone: only the horizontal orientation.
 */
package com.yarolegovich.discretescrollview;

public enum DSVOrientation {
    HORIZONTAL
}
