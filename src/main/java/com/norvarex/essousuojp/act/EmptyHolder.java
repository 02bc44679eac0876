/*
 * Declares an empty package-private class with no members and no behaviour.
 */
package com.norvarex.essousuojp.act;

class EmptyHolder {}
