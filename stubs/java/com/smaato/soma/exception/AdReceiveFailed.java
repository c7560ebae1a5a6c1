/** Stand-in for the Smaato SOMA SDK: only the members this app calls. */
package com.smaato.soma.exception;

public class AdReceiveFailed extends Exception {
}
