/*
 * Prints one fixed line to standard output, then exits normally.
 */
package com.alnelin.test;

public class Test {

    public static void main(String[] args) {
        System.out.println("I from binay source");
    }

}
