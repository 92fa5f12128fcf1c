/*
 * Declares an empty public class with no fields or methods.
 */
package br.com.alvoto.coletor;

public class DataBindingTriggerClass {
}
