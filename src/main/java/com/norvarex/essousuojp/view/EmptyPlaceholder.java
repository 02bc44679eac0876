/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.norvarex.essousuojp.view;

class EmptyPlaceholder {
}
