/*
 * Entry point that ignores its arguments and prints one fixed line to standard output.
 */
package test;

public class Main {

    public static void main(String[] args) {
        System.out.println("Hello world!");
    }

}
