/*
 * Assigns integer ids to the binding variable names "_all" and "viewModel".
 */
package br.com.alvoto.coletor;

public class BR {
	public static final int _all = 0;
	public static final int viewModel = 1;
}
