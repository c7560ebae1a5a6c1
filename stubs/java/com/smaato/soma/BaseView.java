/** Stand-in for the Smaato SOMA SDK: only the members this app calls. */
package com.smaato.soma;

public class BaseView {
}
